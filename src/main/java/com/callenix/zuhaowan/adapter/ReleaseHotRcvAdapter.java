/*
 * Shows hot game logos in a RecyclerView, one item_release_hot row per GameBean, and loads each
 * app logo through ImageLoaderUtils. Clicks are passed to an OnItemClickerListener together with
 * the row's current layout position.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;

import java.util.List;

public class ReleaseHotRcvAdapter extends RecyclerView.Adapter<ReleaseHotRcvAdapter.MyViewHolder> {

    private List<GameBean> gameBeen;
    Context context;
    //声明监听事件
    private OnItemClickerListener onItemClickerListener;

    public ReleaseHotRcvAdapter(Context context, List<GameBean> gameBeen) {
        this.context = context;
        this.gameBeen = gameBeen;
    }

    /**
     * The listener is attached only in onBindViewHolder, so rows bound before this call get no
     * click handler until they are bound again.
     */
    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot set to false applies the row's layout params
        // without adding the row to the parent; RecyclerView adds it itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_hot, parent, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String url = gameBeen.get(position).getApp_logo();
        ImageLoaderUtils.display(context, holder.iv_release_hot, url);
        if (onItemClickerListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time. It
                    // stays correct when items above are inserted or removed without a rebind.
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
        public ImageView iv_release_hot;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_release_hot = (ImageView) itemView.findViewById(R.id.iv_release_hot);
        }
    }

    /**
     * 监听行为
     */
    public interface OnItemClickerListener {
        public void OnItemClicker(View view, int i);
    }
}
