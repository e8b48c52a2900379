/*
 * Shows a list of GameZoneBean entries as single text rows in a RecyclerView and highlights one
 * chosen row. The caller marks the chosen position with setSeclection and registers a click
 * listener. onBindViewHolder then paints each row's name and color from that state, and a tap
 * reports the row's current position back through OnItemClickerListener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.List;

public class ZoneRcvAdapter extends RecyclerView.Adapter<ZoneRcvAdapter.MyViewHolder> {

    /**
     * Position of the highlighted row. -1 matches no position, so no row is highlighted until
     * setSeclection is called.
     */
    private int clickTemp = -1;
    private List<GameZoneBean> gameBeen;
    Context context;
    private OnItemClickerListener onItemClickerListener;

    public ZoneRcvAdapter(Context context, List<GameZoneBean> gameBeen) {
        this.context = context;
        this.gameBeen = gameBeen;
    }

    /**
     * Only records the position. Rows repaint only when they are rebound, so the caller has to
     * notify the adapter for the color change to show.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_zone, parent, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The row text is the zone's server name, and the color below depends only on whether this
        // position equals clickTemp.
        holder.tv_rent_zone.setText(gameBeen.get(position).getServername());
        if (clickTemp == position) {
            holder.tv_rent_zone.setTextColor(context.getResources().getColor(R.color.colorbg));
        } else {
            holder.tv_rent_zone.setTextColor(context.getResources().getColor(R.color.light_black));
        }
        // The click handler is attached only if a listener was registered before this row was
        // bound.
        if (onItemClickerListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound position, so the
                    // reported index follows any moves since binding.
                    int p = holder.getLayoutPosition();
                    onItemClickerListener.OnItemClicker(holder.itemView, p);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return gameBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_rent_zone;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_rent_zone = itemView.findViewById(R.id.tv_rent_zone);
        }
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View v, int postion);
    }
}
