/*
 * Binds a list of strings to rows inflated from item_equipment_check, writing each string into the
 * row's only TextView; the row count follows the list's current size.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.MyViewHolder> {
    private OnItemClickerListener onItemClickerListener;
    private List<String> list;
    /**
     * -1 means no position has been recorded yet; setSeclection overwrites it with any value
     * given.
     */
    private int clickTemp = -1;
    Context context;


    public interface OnItemClickerListener {
        void OnItemClicker(View v, int position);
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }


    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }


    public EquipmentAdapter(Context context, List<String> list) {
        this.context = context;
        // Only the reference is stored, so later edits by the caller appear once the adapter is
        // told to refresh.
        this.list = list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_equipment_level1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_equipment_level1 = (TextView) itemView.findViewById(R.id.tv_equipment_level1);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_check, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Position comes from within getItemCount, so it indexes the same list.
        holder.tv_equipment_level1.setText(list.get(position));

    }

    @Override
    public int getItemCount() {
        // The constructor does not check the list, so it must not be null.
        return list.size();
    }
}
