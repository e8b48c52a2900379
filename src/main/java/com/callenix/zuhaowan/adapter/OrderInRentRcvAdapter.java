package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.bean.ReletOrderBean;

import java.util.List;

/**
 * Periods in which the account is already rented, one line each as "start - end". Reads the
 * caller's list, so the caller adds rows and calls notifyDataSetChanged().
 */
public class OrderInRentRcvAdapter extends RecyclerView.Adapter<OrderInRentRcvAdapter.ViewHolder> {

    private final Context context;
    private final List<ReletOrderBean.OrderInRentBean> list;

    public OrderInRentRcvAdapter(Context context, List<ReletOrderBean.OrderInRentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF666666);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReletOrderBean.OrderInRentBean bean = list.get(position);
        holder.textView.setText(bean.getStimer() + " - " + bean.getEtimer());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
