/*
 * Lists time-limited shelf entries. Each row has a checkbox that opens a details section and a buy
 * button. Row text and the open state come from the TimeLimitShelfBean at that position. The
 * adapter never changes bean.selected itself; it only reports checkbox and buy clicks, by
 * position, to the listeners given through the two setListener overloads. To open or close a row,
 * the show listener has to update the bean and refresh the list.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;

import java.util.List;

public class ShelfLimitTimeListAdapter extends BaseAdapter {

    private List<TimeLimitShelfBean> list;
    private Context context;
    private OnShowListener onShowListener;
    private OnBuyListener onBuyListener;
    private LayoutInflater mLayoutInflater;

    public ShelfLimitTimeListAdapter(Context context, List<TimeLimitShelfBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_shelveslimit, null);
            holder.cb_show = (CheckBox) view.findViewById(R.id.cb_show);
            holder.tv_shelf_id = (TextView) view.findViewById(R.id.tv_shelf_id);
            holder.ll_descdata = (LinearLayout) view.findViewById(R.id.ll_descdata);
            holder.tv_goods_id = (TextView) view.findViewById(R.id.tv_goods_id);
            holder.tv_timelong = (TextView) view.findViewById(R.id.tv_timelong);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_timeend = (TextView) view.findViewById(R.id.tv_timeend);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.tv_buy = (TextView) view.findViewById(R.id.tv_buy);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        TimeLimitShelfBean bean = list.get(i);
        holder.tv_shelf_id.setText(bean.id);
        holder.tv_goods_id.setText(bean.haoId);
        holder.tv_timelong.setText(bean.days);
        holder.tv_price.setText(bean.money);
        holder.tv_timeend.setText(bean.endTime);
        holder.tv_status.setText(bean.status);
        // Both the checkbox state and the visibility of the details follow bean.selected, so a
        // reused row shows the state of its current bean.
        holder.cb_show.setChecked(bean.selected);
        if (bean.selected) {
            holder.ll_descdata.setVisibility(View.VISIBLE);
        } else {
            holder.ll_descdata.setVisibility(View.GONE);
        }

        // The click handlers are replaced on each bind, so they capture this row's position i
        // rather than the position the reused view held before. A listener set later is still
        // seen, because the field is read when the click happens.
        holder.cb_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowListener != null) {
                    onShowListener.onItemClick(i);
                }
            }
        });

        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBuyListener != null) {
                    onBuyListener.onItemClick(i);
                }
            }
        });
        return view;
    }

    /**
     * The two overloads are told apart by the listener's type. Both interfaces have the same
     * method shape, so a lambda argument needs a cast to pick one.
     */
    public void setListener(OnShowListener showlistener) {
        onShowListener = showlistener;
    }

    public void setListener(OnBuyListener buylistener) {
        onBuyListener = buylistener;
    }

    /**
     * Both interfaces report only the position of the clicked row.
     */
    public interface OnShowListener {
        void onItemClick(int postion);
    }

    public interface OnBuyListener {
        void onItemClick(int postion);
    }

    class ViewHolder {
        CheckBox cb_show;
        LinearLayout ll_descdata;
        TextView tv_status;
        TextView tv_shelf_id, tv_goods_id,
                tv_timelong, tv_price, tv_timeend, tv_buy;
    }
}
