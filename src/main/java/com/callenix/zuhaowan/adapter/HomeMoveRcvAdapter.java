/*
 * Shows VideoListBean entries as fixed-width rows, each with an appLogo image rounded by DFImage
 * with radius 10 and a servername label. Clicks go to an optional listener together with the row's
 * current layout position.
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

import java.util.ArrayList;
import java.util.List;

public class HomeMoveRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.VideoListBean> moveBeans=new ArrayList<>();
    private Context context;
    /**
     * Width given to every row's layout params, in pixels, since LayoutParams widths are pixel
     * values.
     */
    private int mItemWitdh;

    public HomeMoveRcvAdapter(Context context, List<HomeBean.VideoListBean> moveBeans,int mItemWitdh) {
        this.context = context;
        // Keeps the caller's list, not a copy; it must be non-null because getItemCount reads its
        // size.
        this.moveBeans = moveBeans;
        this.mItemWitdh=mItemWitdh;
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
            return new MyViewHolder(inflater.inflate(R.layout.item_homemove_image, parent, false));
        }

        @Override
        public void onBindViewHolder ( final RecyclerView.ViewHolder holder, final int position){
            MyViewHolder viewHolder= (MyViewHolder) holder;
            // Set on every bind so each row, including newly inflated ones, takes mItemWitdh
            // instead of the width from item_homemove_image.
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            lp.width=mItemWitdh;
            viewHolder.itemView.setLayoutParams(lp);


            DFImage.getInstance().displayRoundImg(viewHolder.iv_homemove,moveBeans.get(position).appLogo,10);
            viewHolder.tv_homemove.setText(moveBeans.get(position).servername);

            // The listener must be set before binding, since rows already bound keep whatever
            // click handler they had. The position is read at click time because rows can shift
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
