/*
 * Binds a caller-supplied list of ReleaseModelBean entries to fixed-width cells, each showing an
 * image from imgUrl or a default icon, plus the gameName text. The public isDelTem flag decides
 * whether every cell shows its delete icon, and a caller that flips it must refresh the adapter
 * before bound cells change. Click, long-click and delete listeners are stored by setters and
 * attached during binding. Each listener reports the holder's layout position at the moment of the
 * tap.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ReleaseModelBean;

import java.util.ArrayList;
import java.util.List;

public class ModelRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read on each bind, so a change has no effect on visible cells until they are bound again.
     */
    public boolean isDelTem=false;
    /**
     * Replaced in the constructor by the caller's list, so the adapter reads that same list and
     * sees the caller's later changes once notified.
     */
    private List<ReleaseModelBean> modelBeans=new ArrayList<>();
    private OnDelClickerListener onDelClickerListener;
    private OnItemClickerListener onItemClickerListener;
    private OnItemLongClickerListener onItemLongClickerListener;
    /**
     * Width in pixels written into every cell's layout params in onBindViewHolder.
     */
    private int mItemWitdh;
    public ModelRcvAdapter(Context context, List<ReleaseModelBean> modelBeans, int itemWitdh) {
        this.context = context;
        this.modelBeans = modelBeans;
        mItemWitdh = itemWitdh;
    }

    @Override
    public int getItemCount() {
        return modelBeans.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_model, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder=(MyViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = ((MyViewHolder) holder).itemView.getLayoutParams();
        // Overrides whatever width the inflated layout declared, so all cells take the width
        // passed to the constructor.
        layoutParams.width = mItemWitdh;
        ((MyViewHolder) holder).itemView.setLayoutParams(layoutParams);
        // Guards against a position beyond the list; in that case the cell's image and text stay
        // as its previous bind left them.
        if (position<modelBeans.size()){
            if (!TextUtils.isEmpty(modelBeans.get(position).imgUrl)){
                // Passes icon_model twice alongside the URL; with no URL, only that icon is
                // displayed.
                DFImage.getInstance().display(myViewHolder.mImg,modelBeans.get(position).imgUrl, R.mipmap.icon_model,R.mipmap.icon_model);
            }else {
                DFImage.getInstance().display(myViewHolder.mImg,R.mipmap.icon_model);
            }
            myViewHolder.mText.setText(modelBeans.get(position).gameName);
        }
        if (isDelTem){
            myViewHolder.iv_del.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.iv_del.setVisibility(View.GONE);
        }

        //设置点击事件
        if (onItemClickerListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind, so it follows
                // items that moved without a rebind.
                int layoutPosition = holder.getLayoutPosition();
                onItemClickerListener.OnItemClicker(holder.itemView, layoutPosition);
            });

        }
        //设置长按事件
        if (onItemLongClickerListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                onItemLongClickerListener.OnItemLongClicker(holder.itemView, layoutPosition);
                // Returning false leaves the long press unconsumed, so the view can still go on to
                // deliver a normal click.
                return false;
            });
        }
        //设置删除点击事件
        if (onDelClickerListener != null) {
            myViewHolder.iv_del.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                onDelClickerListener.OnDelClicker(holder.itemView, layoutPosition);
            });
        }
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnDelClickerListener(OnDelClickerListener onDelClickerListener) {
        this.onDelClickerListener = onDelClickerListener;
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    /**
     * 设置点击监听的方法
     */
    public void setOnItemLongClickerListener(OnItemLongClickerListener onItemLongClickerListener) {
        this.onItemLongClickerListener = onItemLongClickerListener;
    }

    public interface OnDelClickerListener {
        void OnDelClicker(View v, int posion);
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View v, int posion);
    }

    public interface OnItemLongClickerListener {
        void OnItemLongClicker(View v, int posion);
    }

    /**
     * Looks up the image, delete icon and text views once per inflated cell, so binding needs no
     * view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, iv_del;
        TextView mText;

        public MyViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_hot);
            iv_del=view.findViewById(R.id.iv_del);
            mText = view.findViewById(R.id.tv_hot);
        }
    }
}
