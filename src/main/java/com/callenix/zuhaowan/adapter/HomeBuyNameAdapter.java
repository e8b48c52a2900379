/*
 * Lists game titles as selectable items. The row whose position equals the static selectPos gets
 * white text and the btn_orange_full_long_bg background; the others get btn_main_function_color
 * text and the circular background. Clicks go to an optional listener together with the row's
 * current layout position.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBuyNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.SaleHotGameListBean.GameListBean> gameBeans=new ArrayList<>();
    private Context context;
    /**
     * Shared by every instance and never changed in this class; callers set it and then refresh
     * the adapter to move the highlight.
     */
    public static int selectPos=0;

    public HomeBuyNameAdapter(Context context, List<HomeBean.SaleHotGameListBean.GameListBean> gameBeans) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so it must be non-null, and later changes to
        // it show after a notify call.
        this.gameBeans = gameBeans;
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }

    private OnItemClickerListener onItemClickerListener;

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            LayoutInflater inflater = LayoutInflater.from(context);
            return new MyViewHolder(inflater.inflate(R.layout.item_homebuy_name, parent, false));
        }

        @Override
        public void onBindViewHolder ( final RecyclerView.ViewHolder holder, final int position){
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_game.setText(gameBeans.get(position).gtitle);
            if (selectPos == position) {
                viewHolder.tv_game.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_game.setBackgroundResource(R.drawable.btn_orange_full_long_bg);
            } else {
                viewHolder.tv_game.setTextColor(context.getResources().getColor(R.color.btn_main_function_color));
                viewHolder.tv_game.setBackgroundResource(R.drawable.btn_orange_circular_long_bg);
            }

            // The click listener is attached only at bind time, so it must be set before rows are
            // bound. The position is read on click rather than captured, because rows can move
            // after binding.
            if (onItemClickerListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getLayoutPosition();
                        onItemClickerListener.OnItemClicker(holder.itemView, p);
                    }
                });
            }
        }


        @Override
        public int getItemCount () {
            return gameBeans.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_game;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_game = itemView.findViewById(R.id.tv_game);
            }

        }

    }
