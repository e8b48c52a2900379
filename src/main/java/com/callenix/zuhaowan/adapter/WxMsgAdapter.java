/*
 * Lists message settings as rows of a name and an on/off switch, one row per WxMsgEntity. convert
 * writes the name, sets the switch from the entity's value and registers the switch as a child
 * click, so the change itself is handled by whoever listens for item-child clicks on this adapter.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WxMsgAdapter extends BaseQuickAdapter<UserEntrty.WxMsgEntity, BaseViewHolder> {

    private Context context;

    public WxMsgAdapter(int layoutResId, @Nullable List<UserEntrty.WxMsgEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserEntrty.WxMsgEntity entity) {
        if (PatchProxy.proxy(new Object[]{helper, entity}, this, changeQuickRedirect, false, 1201, new Class[]{BaseViewHolder.class, UserEntrty.WxMsgEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        helper.setText(R.id.tv_titlename, entity.getName());
        Switch goneSwitch = helper.getView(R.id.sw_rent_msg);
        // getVal must be an integer string: "1" checks the switch, any other number unchecks it,
        // and a null or non-numeric value throws NumberFormatException, which is not caught here.
        if (Integer.parseInt(entity.getVal()) == 1) {
            goneSwitch.setChecked(true);
        } else {
            goneSwitch.setChecked(false);
        }
        helper.addOnClickListener(R.id.sw_rent_msg);
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
