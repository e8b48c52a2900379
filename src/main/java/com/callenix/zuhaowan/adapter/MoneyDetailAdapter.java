/*
 * Binds account transaction records to rows showing name, amount, time and balance. A type of 5,
 * given at construction, hides the balance and skips the expandable detail section. For any other
 * type, a row's isClick flag decides whether the ll_more details are filled and shown.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MoneyDetailBean;

import java.util.List;

public class MoneyDetailAdapter extends BaseQuickAdapter<MoneyDetailBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 5 changes how rows are bound.
     */
    private int type=-1;

    public MoneyDetailAdapter(int layoutResId, @Nullable List<MoneyDetailBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    public void convert(final BaseViewHolder holder, MoneyDetailBean bean) {
        holder.setText(R.id.tv1,bean.jkx_mc).setText(R.id.tv2,bean.jkx_money).setText(R.id.tv3,bean.jkx_tjtimer)
                .setText(R.id.tv4,"余额： "+bean.jkx_usermoney);
        // With type 5, ll_more's visibility is not touched at all.
        if (type==5){
            holder.getView(R.id.tv4).setVisibility(View.GONE);
        }else {
            if (bean.isClick){
                holder.setText(R.id.tv_jylx,bean.jkx_bz)
                        .setText(R.id.tv_bh,bean.id).setText(R.id.tv_jdms,bean.jkx_mc)
                        .setText(R.id.tv_zjbd,bean.jkx_money).setText(R.id.tv_ye,bean.jkx_usermoney)
                 .setText(R.id.tv_glbh,bean.jkx_charge_id)
                ;
                // Detail fields are filled only for expanded rows, since collapsed rows hide
                // ll_more.
                holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.ll_more).setVisibility(View.GONE);
            }

        }
    }
}
