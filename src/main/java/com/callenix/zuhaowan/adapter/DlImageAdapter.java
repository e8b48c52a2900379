/*
 * Shows order images in a RecyclerView, each with its caption, and reports taps through an
 * optional item-click listener. The listener must be set before rows are bound, because binding
 * only attaches a click handler when one is present. The adapter works on the caller's list
 * itself, so the item count and binding follow later changes to that list.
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
import com.callenix.zuhaowan.bean.DlOrderImgBean;

import java.util.List;

public class DlImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DlOrderImgBean> list;
    private OnDeletePicClickListener onDeletePicClickListener;
    private OnItemClickerListener onItemClickerListener;
    private boolean canPicDelete = false;

    public DlImageAdapter(Context context, List<DlOrderImgBean> list) {
        this.context = context;
        // The list is stored by reference, not copied, so callers must notify the adapter after
        // changing it.
        this.list = list;
    }

    public void OnDeleteClick(OnDeletePicClickListener onDeletePicClickListener) {
        this.onDeletePicClickListener = onDeletePicClickListener;
    }
    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    public boolean getCanPicDelete() {
        return canPicDelete;
    }

    public void setCanPicDelete(boolean canPicDelete) {
        this.canPicDelete = canPicDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dl_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder2 = (MyViewHolder) holder;
        // A URL holding "|" is cut at its first "|", so "a.jpg|b.jpg" loads only "a.jpg". A URL
        // without one is loaded whole.
        if(list.get(position).getImgUrl().contains("|")){
            DFImage.getInstance().display(holder2.iv_bug, list.get(position).getImgUrl().substring(0,list.get(position).getImgUrl().indexOf("|")),
                    R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        }else{
            DFImage.getInstance().display(holder2.iv_bug, list.get(position).getImgUrl(),
                    R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        }
        holder2.ivtxt.setText(list.get(position).getExplain());
        // A row bound while no listener is set gets no click handler until it is bound again.
        if (onItemClickerListener != null) {
            holder2.itemView.setOnClickListener(view -> {
                // Reads the position when the tap happens rather than reusing the bound position,
                // so a row that has moved since binding reports where it is now.
                int layoutPosition = holder2.getLayoutPosition();
                onItemClickerListener.OnItemClicker(holder2.itemView, layoutPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when earlier items are inserted or
        // removed.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_bug;
        TextView ivtxt;

        /**
         * Looks up the image and caption views once per inflated row so later bindings can reuse
         * them.
         */
        public MyViewHolder(View view) {
            super(view);
            iv_bug = (ImageView) view.findViewById(R.id.iv_bug);
            ivtxt = (TextView) view.findViewById(R.id.iv_txt);
        }
    }

    //接口暴露
    public interface OnDeletePicClickListener {
        void onDeletePicClickListener(int position);
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }
}
