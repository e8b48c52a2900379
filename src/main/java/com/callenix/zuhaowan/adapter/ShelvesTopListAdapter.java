/*
 * Binds top-shelf records into rows showing number, shelf ID, status, minutes, price and end time.
 * A queued status hides the buy button and changes the time caption; any other status shows the
 * button, and taps on buy and delete go to the adapter's child click listener.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TopShelfBean;

import java.util.List;

public class ShelvesTopListAdapter extends BaseQuickAdapter<TopShelfBean, BaseViewHolder> {

    public ShelvesTopListAdapter(int layoutResId, @Nullable List<TopShelfBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopShelfBean item) {
        helper.setText(R.id.tv_hornid, "编号：" + item.id)
                .setText(R.id.tv_actid, "货架ID：" + item.haoId)
                .setText(R.id.tv_zt, item.statusStr)
                .setText(R.id.tv_top_time, item.minutes)
                .setText(R.id.tv_top_price, item.price)
                .setText(R.id.tv_horn_time, item.endTime);
        // Both branches set visibility and caption because rows are recycled, so setting only one
        // case would leave a previous row's state showing.
        if ("排队中".equals(item.statusStr)) {
            helper.setVisible(R.id.btn_buy, false);
            helper.setText(R.id.tv_time_zt, "到期时间");
        } else {
            helper.setVisible(R.id.btn_buy, true);
            helper.setText(R.id.tv_time_zt, "结束时间");
        }

        helper.addOnClickListener(R.id.btn_buy);
        helper.addOnClickListener(R.id.btn_delete);
    }
}
