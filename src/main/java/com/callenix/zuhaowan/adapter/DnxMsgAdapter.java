/*
 * Binds web-message settings to rows that hold a title and a switch. convert sets the switch from
 * the entry's string value and registers the switch for child clicks, so the owning screen handles
 * toggles through the adapter's item-child click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.Switch;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.List;

public class DnxMsgAdapter extends BaseQuickAdapter<UserEntrty.WebMsgEntity, BaseViewHolder> {
    private Context context;

    public DnxMsgAdapter(@LayoutRes int layoutResId, @Nullable List<UserEntrty.WebMsgEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserEntrty.WebMsgEntity item) {
        helper.setText(R.id.tv_titlename, item.getName());
        Switch swhich = helper.getView(R.id.sw_rent_msg);
        // getVal must parse as an integer, or parseInt throws. Only 1 checks the switch and any
        // other number unchecks it, which also clears a checked state left over from a recycled
        // row.
        if (Integer.parseInt(item.getVal()) == 1) {
            swhich.setChecked(true);
        } else {
            swhich.setChecked(false);
        }
        helper.addOnClickListener(R.id.sw_rent_msg);
    }


}
