/*
 * Shows up to five user avatar images from a list of image source strings in a RecyclerView and
 * reports row taps to an optional listener. Each overridden method and the click lambda first asks
 * Robust's PatchProxy whether changeQuickRedirect redirects it; when the result isSupported, that
 * result is used and the local body is skipped. A listener only reaches rows bound after it is
 * set.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class UserHeadRcvAdapter extends RecyclerView.Adapter<UserHeadRcvAdapter.MyViewHolder> {
    /**
     * Static hook shared by all instances and passed to every PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private List<String> list = new ArrayList<>();
    private OnItemClickerListener onItemClickerListener;

    public UserHeadRcvAdapter(Context context, List<String> list) {
        this.context = context;
        // The caller's list is kept by reference, replacing the empty default, so a null list
        // makes getItemCount throw.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2849, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Caps the row count at five: 8 strings give 5 rows, 3 strings give 3.
        return list.size() < 5 ? list.size() : 5;
    }

    public void setOnItemClickerListener(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2848, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The portrait_user image is passed for both fallback arguments.
        DFImage.getInstance().display(holder.iv_game, list.get(position), R.mipmap.portrait_user, R.mipmap.portrait_user);
        if (onItemClickerListener != null) {
            // A recycled view bound while the listener is null keeps whatever click listener it
            // had before.
            holder.itemView.setOnClickListener((v) -> {
                if (PatchProxy.proxy(new Object[]{holder,v}, this, changeQuickRedirect, false, 2850, new Class[]{MyViewHolder.class,View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Reads the position at click time instead of capturing the bound position, so the
                // index stays current after items move.
                int pos = holder.getLayoutPosition();
                onItemClickerListener.OnItemClicker(holder.itemView, pos);
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2847, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_circle_userhead, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView iv_game;

        public MyViewHolder(View view) {
            super(view);
            // The cast needs the layout_circle_userhead view with id iv_game to be a
            // CircleImageView.
            this.iv_game = (CircleImageView) view.findViewById(R.id.iv_game);
        }
    }

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int i);
    }
}
