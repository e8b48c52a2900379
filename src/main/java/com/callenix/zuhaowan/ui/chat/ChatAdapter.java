/*
 * Binds ChatActionBean messages to two row layouts, received and sent, and each bean's getItemType
 * picks the layout. For each row, convert fills the time and the HTML message text, toggles the
 * time and filter labels, and loads the sender's avatar with Glide.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;

import java.util.List;

/**
 * description: 聊天适配器
 */

public class ChatAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private Context context;
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_SELF = 1;

    /**
     * Each type id must be registered with its layout before rows bind: TYPE_OTHER maps to the
     * receive layout and TYPE_SELF to the send layout.
     */
    public ChatAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_OTHER, R.layout.item_chat_receive);
        addItemType(TYPE_SELF, R.layout.item_chat_send);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Every item in the list must be a ChatActionBean, or this cast fails.
        ChatActionBean chatActionBean = (ChatActionBean) item;
        Log.e("聊天", "position:" + getData().indexOf(item));
        // message is parsed as HTML, and DFImageGetter, bound to the content TextView, supplies
        // the drawables for img tags.
        holder.setText(R.id.tv_letter_time, chatActionBean.getAdd_time())
                .setText(R.id.tv_letter_content, Html.fromHtml(chatActionBean.message, new DFImageGetter((TextView) holder.getView(R.id.tv_letter_content), context), null));
        // In this adapter library, setGone's second argument means visible: true shows the view
        // and false collapses it.
        if (chatActionBean.isshowtime) {
            holder.setGone(R.id.tv_letter_time, true);
        } else {
            holder.setGone(R.id.tv_letter_time, false);
        }
        if (chatActionBean.filter != 0) {
            holder.setGone(R.id.tv_isfilter, true);
        } else {
            holder.setGone(R.id.tv_isfilter, false);
        }
        ImageView view = (ImageView) holder.getView(R.id.iv_avatar);
        // Center-crops the avatar, then rounds its corners with radius 7; portrait_user shows
        // while the image loads and if loading fails.
        Glide.with(context).load(chatActionBean.getAvatar())
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 7))
                .placeholder(R.mipmap.portrait_user).error(R.mipmap.portrait_user)
                .into(view);
    }
}
