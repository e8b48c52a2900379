/*
 * Binds recommended users for the follow list. Each row shows the avatar through DFImage, the
 * nickname and the personalized signature. The rb_gz view's clickable flag follows getIscheck(),
 * and rb_gz is registered as a child-click target so the host's listener on the base adapter
 * handles the follow tap.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GzUpAdapter extends BaseQuickAdapter<GzUpBean.SysRecommendUserEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<GzUpBean.SysRecommendUserEntity> list;
    private Context context;

    public GzUpAdapter(int layoutResId, @Nullable List<GzUpBean.SysRecommendUserEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    public void convert(BaseViewHolder helper, GzUpBean.SysRecommendUserEntity item) {
        // When a Robust patch supports convert, the patch renders the row and the code below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 967, new Class[]{BaseViewHolder.class, GzUpBean.SysRecommendUserEntity.class}, void.class).isSupported) {
            return;
        }
        DFImage.getInstance().display((ImageView) helper.getView(R.id.up_head), item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_jies, item.getPersonalizedSignature());
        // A value of 0 sets rb_gz clickable and any other value clears it. Both branches are
        // needed because holders are reused across users.
        if (item.getIscheck() == 0) {
            helper.getView(R.id.rb_gz).setClickable(true);
        } else {
            helper.getView(R.id.rb_gz).setClickable(false);
        }
        // Child clicks go to the base adapter's child-click listener together with the rb_gz view
        // id.
        helper.addOnClickListener(R.id.rb_gz);
    }
}
