/*
 * Renders hot-search entries through BaseQuickAdapter. For each item, convert writes the name into
 * tv_gamename and passes the logo value to DFImage to load into img_logo. A Robust patch, when
 * supported, takes over first.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameSearchBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GameSearchHotAdapter extends BaseQuickAdapter<NewGameSearchBean.HotSearchEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<NewGameSearchBean.HotSearchEntity> list;
    private Context context;

    /**
     * The same possibly-null list is handed to the base adapter and also kept in the list field.
     */
    public GameSearchHotAdapter(int layoutResId,  @Nullable List<NewGameSearchBean.HotSearchEntity> list, Context context) {
        super(layoutResId,list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void convert(BaseViewHolder helper,  NewGameSearchBean.HotSearchEntity item) {
        // When a patch supports convert, the row is left to the patch and nothing below runs.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 961, new Class[]{BaseViewHolder.class, NewGameSearchBean.HotSearchEntity.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_gamename,item.getName());
        // getView is cast to ImageView because DFImage.display needs the image view for img_logo.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.img_logo),item.getLogo());
    }
}
