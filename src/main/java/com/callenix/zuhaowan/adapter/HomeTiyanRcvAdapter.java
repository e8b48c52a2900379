/*
 * Uses the same row layout as the video list but fills it from TiyanListBean entries. Each row is
 * forced to mItemWitdh and shows imgurl as an image rounded by DFImage and title as text. Clicks
 * go to an optional listener with the row's current position.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HomeBean;
import com.callenix.zuhaowan.ui.circle.adapter.UserHeadRcvAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTiyanRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.TiyanListBean> moveBeans=new ArrayList<>();
    private Context context;
    private int mItemWitdh;

    public HomeTiyanRcvAdapter(Context context, List<HomeBean.TiyanListBean> moveBeans,int mItemWitdh) {
        this.context = context;
        this.moveBeans = moveBeans;
        // Keeps the caller's list itself; it must be non-null for getItemCount.
        this.mItemWitdh=mItemWitdh;
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }

        /**
         * Typed as UserHeadRcvAdapter's listener interface, so callers of setOnItemClickerListener
         * pass that type rather than the one declared in this class.
         */
        private UserHeadRcvAdapter.OnItemClickerListener onItemClickerListener;

    public void setOnItemClickerListener(UserHeadRcvAdapter.OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            LayoutInflater inflater = LayoutInflater.from(context);
            return new MyViewHolder(inflater.inflate(R.layout.item_homemove_image, parent, false));
        }

        @Override
        public void onBindViewHolder ( final RecyclerView.ViewHolder holder, final int position){
            MyViewHolder viewHolder= (MyViewHolder) holder;
            // Set on every bind so each row takes mItemWitdh, in pixels, over the layout's own
            // width.
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            lp.width=mItemWitdh;
            viewHolder.itemView.setLayoutParams(lp);


            DFImage.getInstance().displayRoundImg(viewHolder.iv_homemove,moveBeans.get(position).imgurl,10);
            viewHolder.tv_homemove.setText(moveBeans.get(position).title);

            // Attached only if a listener was set before this row was bound. Any exception from
            // the listener is caught and printed, so a failing handler does not propagate out of
            // the click event.
            if (onItemClickerListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read at click time because the row can have moved since binding.
                            int p = holder.getLayoutPosition();
                            onItemClickerListener.OnItemClicker(holder.itemView, p);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }


        @Override
        public int getItemCount () {
            return  moveBeans.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_homemove;
            TextView tv_homemove;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_homemove = itemView.findViewById(R.id.iv_homemove);
                tv_homemove = itemView.findViewById(R.id.tv_homemove);
            }

        }

    }
