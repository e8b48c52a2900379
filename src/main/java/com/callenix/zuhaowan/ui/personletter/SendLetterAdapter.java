/*
 * Binds personal letter items to list rows, with one row layout for sent letters and one for
 * received ones. The constructor maps each item type to its layout so that the base adapter can
 * choose the row. convert then fills the chosen row in the same way for both types: a circular
 * avatar, the send time and the letter body.
 */
package com.callenix.zuhaowan.ui.personletter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.PersonLetterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SendLetterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Values the items must report as their item type; any other value has no layout registered
     * here.
     */
    public static final int TYPE_SEND = 0;
    public static final int TYPE_RECEIVE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SendLetterAdapter(List<MultiItemEntity> lists) {
        super(lists);
        addItemType(TYPE_SEND, R.layout.item_personletter_send);
        addItemType(TYPE_RECEIVE, R.layout.item_personletter_receive);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 9175, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every item must be a PersonLetterBean.ListsBean or this cast throws ClassCastException.
        // Both row layouts must provide the same view ids.
        PersonLetterBean.ListsBean personLetterBean = (PersonLetterBean.ListsBean) item;
        // The same portrait_user image is passed for both fallback image arguments.
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_avatar), personLetterBean.fromUidAvatar, R.mipmap.portrait_user, R.mipmap.portrait_user);
        // pmContent goes through Html.fromHtml, so any markup in it is shown styled rather than as
        // literal text.
        helper.setText(R.id.tv_letter_time, personLetterBean.sendTime).setText(R.id.tv_letter_content, Html.fromHtml(personLetterBean.pmContent));
    }
}
