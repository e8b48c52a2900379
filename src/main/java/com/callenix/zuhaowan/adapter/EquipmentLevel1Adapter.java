/*
 * Plain RecyclerView adapter for a first-level equipment category list. Each row shows a name and
 * is coloured as selected or unselected by comparing its position with clickTemp. Taps are
 * forwarded, with the row's current layout position, to a listener that the host sets.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.List;

public class EquipmentLevel1Adapter extends RecyclerView.Adapter<EquipmentLevel1Adapter.MyViewHolder> {

    Context context;
    private List<EquipmentSetBean> list;
    private OnItemClickerListener onItemClickerListener;
    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until
     * setSeclection is called.
     */
    private int clickTemp = -1;

    public EquipmentLevel1Adapter(Context context, List<EquipmentSetBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View v, int Position);
    }

    /**
     * 设置默认点击
     */
    public void setSeclection(int position) {
        // Only stores the index and does not notify the adapter. The highlight therefore changes
        // only when rows are bound again, for example after notifyDataSetChanged.
        clickTemp = position;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_equipment_level1.setText(list.get(position).getDt_name());
        // Both branches set the text colour and the background so that a recycled row never keeps
        // the selected style.
        if (clickTemp == position) {
            holder.tv_equipment_level1.setTextColor(context.getResources().getColor(R.color.bg_orange_text));
            holder.tv_equipment_level1.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_equipment_level1.setTextColor(context.getResources().getColor(R.color.txt_title_color));
            holder.tv_equipment_level1.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
        }

        // The click handler is attached only if the listener was set before this bind. Rows bound
        // earlier have no handler until they are bound again.
        if (onItemClickerListener != null) {

            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after items are inserted or moved.
                int layoutPosition = holder.getLayoutPosition();
                onItemClickerListener.OnItemClicker(holder.itemView, layoutPosition);
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHold = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_level1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(viewHold);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_equipment_level1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_equipment_level1 = itemView.findViewById(R.id.tv_equipment_level1);
        }
    }
}
