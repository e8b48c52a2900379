/*
 * Does the same row binding as the web-message adapter but for SMS settings entries. Each row
 * shows the entry name and a switch that reflects its value, and the switch is registered as a
 * clickable child for the hosting screen.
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

public class DxMsgAdapter extends BaseQuickAdapter<UserEntrty.SmsMsgEntity, BaseViewHolder> {
   private Context context;

    public DxMsgAdapter(@LayoutRes int layoutResId, @Nullable List<UserEntrty.SmsMsgEntity> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, UserEntrty.SmsMsgEntity item) {
        helper.setText(R.id.tv_titlename,item.getName());
        Switch swhich= helper.getView(R.id.sw_rent_msg);
        // A value of "1" turns the switch on and every other integer turns it off. A non-numeric
        // or null value makes parseInt throw.
        if(Integer.parseInt(item.getVal())==1){
            swhich.setChecked(true);
        }else{
            swhich.setChecked(false);
        }
        helper.addOnClickListener(R.id.sw_rent_msg);
    }


}
