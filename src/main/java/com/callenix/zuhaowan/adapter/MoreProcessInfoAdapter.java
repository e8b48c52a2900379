/*
 * Lists an order's progress records, each row pairing a time line with content built by
 * TsListView. The adapter reads the list given to its constructor directly and uses a single view
 * type and holder class. onBindViewHolder hands each record to the holder's bindHolder, which
 * rebuilds the row's content.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.widget.TsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多进度
 */

public class MoreProcessInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The initial empty list is replaced by the constructor argument, whose size drives
     * getItemCount.
     */
    private List<OrderDetailBean.TsListBean> tsListBeanList = new ArrayList<>();
    private LayoutInflater inflater;

    public MoreProcessInfoAdapter(Context mContext, List<OrderDetailBean.TsListBean> list) {
        // The inflater is created once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.tsListBeanList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the layout params suited to the parent
        // without adding the view, since RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_more_process_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindHolder(tsListBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return tsListBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_content;
        private TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_content = itemView.findViewById(R.id.ll_content);
        }

        /**
         * Each bind clears ll_content, builds a new TsListView for the record and adds the view it
         * returns to ll_content.
         */
        public void bindHolder(OrderDetailBean.TsListBean tracking) {
            tv_time.setText(tracking.t);
            // Clearing first matters because holders are recycled; without it, a reused row would
            // stack the previous record's content above the new one.
            ll_content.removeAllViews();
            TsListView mTsListView = new TsListView(mContext);
            View view = mTsListView.initView(tracking, false);
            ll_content.addView(view);
        }
    }
}
