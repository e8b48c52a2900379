/*
 * Shows each EquipmentSetBean's name as a RecyclerView row, orange when the bean reports itself
 * selected and gray otherwise. Row taps go to an OnItemClickerListener with the tapped row's
 * position, so the caller decides what a tap changes and then rebinds the rows.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.List;

public class EquipmentLevel3Adapter extends RecyclerView.Adapter<EquipmentLevel3Adapter.MyViewHolder> {
    private List<EquipmentSetBean> list;
    Context context;
    private int clickTemp = -1;


    /**
     * The list is stored by reference, so changes the caller makes to it appear once the adapter
     * is notified.
     */
    public EquipmentLevel3Adapter(Context context, List<EquipmentSetBean> list){
        this.context = context;

        this.list = list;
    }

    public void setSeclection(int position){
        clickTemp = position;
    }

    private OnItemClickerListener onItemClickerListener;
    /**
     * Receives the tapped row view and its current layout position.
     */
    public interface OnItemClickerListener{
        void OnItemClicker(View v, int position);
    }

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener){
        this.onItemClickerListener = onItemClickerListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_level3,parent,false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }



    /**
     * Color is set in both branches because a recycled holder keeps the color of the row it showed
     * before.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder,  final int position) {
         holder.tv_level3.setText(list.get(position).getData_name());
        if (list.get(position).isSelect()){
            holder.tv_level3.setTextColor(context.getResources().getColor(R.color.bg_orange_text));
        }else {
            holder.tv_level3.setTextColor(context.getResources().getColor(R.color.txt_gray_color));
        }

        // A click handler is attached only if a listener was set before this row was bound, so
        // rows bound earlier get none until rebound.
        if(onItemClickerListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, because the bound position can be stale after items
                    // move.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickerListener.OnItemClicker(holder.itemView , layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_level3;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_level3 = (TextView) itemView.findViewById(R.id.tv_level3);
        }
    }
}
