/*
 * Binds a list of GameEntry items to RecyclerView rows and keeps one row highlighted, tracked by
 * the public index field. onCreateViewHolder inflates item_home_game into a MyViewHolder.
 * onBindViewHolder then writes the title, shows or hides the tag badge, attaches the click and
 * long-click callbacks, and paints the row as selected or unselected. A click stores the tapped
 * position in index and calls notifyDataSetChanged, so every visible row rebinds and the highlight
 * moves. Each overridden method first offers the call to Robust's PatchProxy, and a supported
 * patch result replaces the method body.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; Robust redirects these
     * methods through it when a patch is loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor replaces this empty list with the caller's list reference, so changes the
     * caller makes later show after a notify call.
     */
    private List<GameEntry> modelBeans = new ArrayList<>();
    final HashMap<Integer, Boolean> states = new HashMap<>();
    private Context context;
    private OnItemClickerListener onItemClickerListener;
    private OnItemLongClickerListener onItemLongClickerListener;
    public boolean isDelTem = false;
    private OnDelClickerListener onDelClickerListener;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * click; callers that set it directly must notify so rows repaint.
     */
    public int index = 0;

    public interface OnItemClickerListener {
        void OnItemClicker(View view, int position);
    }

    public void setOnDelClickerListener(OnDelClickerListener onDelClickerListener) {
        this.onDelClickerListener = onDelClickerListener;
    }

    public interface OnItemLongClickerListener {
        void OnItemLongClicker(View view, int position);
    }

    public interface OnDelClickerListener {
        void OnDelClicker(View view, int position);
    }

    public void setOnItemClickerListener(
            OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    public void setOnItemLongClickerListener(
            OnItemLongClickerListener onItemLongClickerListener) {
        this.onItemLongClickerListener = onItemLongClickerListener;
    }

    /**
     * Keeps the given list itself rather than a copy; a null list would make getItemCount throw.
     */
    public GameRcvAdapter(Context context, List<GameEntry> modelBeans) {
        this.context = context;
        this.modelBeans = modelBeans;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 958, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return modelBeans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 957, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Safe only because onCreateViewHolder is the sole source of holders and always returns
        // MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.mImg.setText(modelBeans.get(position).getTitle());
        // Reset to visible on every bind, because a recycled holder may still carry GONE from a
        // row with no tag.
        myViewHolder.mTxt.setVisibility(View.VISIBLE);
        // The badge background depends only on position: 0 and any position from 3 up use wz_one,
        // 1 uses lol_zk, 2 uses cj_pl. For example, position 5 with a non-empty tag gets the same
        // background as position 0. In every branch an empty or null tag hides the badge.
        if (position == 0) {
            if (TextUtils.isEmpty(modelBeans.get(position).getTag())) {
                myViewHolder.mTxt.setVisibility(View.GONE);
            } else {
                myViewHolder.mTxt.setText(modelBeans.get(position).getTag());
                myViewHolder.mTxt.setBackgroundResource(R.mipmap.wz_one);
            }
        } else if (position == 1) {
            if (TextUtils.isEmpty(modelBeans.get(position).getTag())) {
                myViewHolder.mTxt.setVisibility(View.GONE);
            } else {
                myViewHolder.mTxt.setText(modelBeans.get(position).getTag());
                myViewHolder.mTxt.setBackgroundResource(R.mipmap.lol_zk);
            }
        } else if (position == 2) {
            if (TextUtils.isEmpty(modelBeans.get(position).getTag())) {
                myViewHolder.mTxt.setVisibility(View.GONE);
            } else {
                myViewHolder.mTxt.setText(modelBeans.get(position).getTag());
                myViewHolder.mTxt.setBackgroundResource(R.mipmap.cj_pl);
            }
        } else {
            if (TextUtils.isEmpty(modelBeans.get(position).getTag())) {
                myViewHolder.mTxt.setVisibility(View.GONE);
            } else {
                myViewHolder.mTxt.setText(modelBeans.get(position).getTag());
                myViewHolder.mTxt.setBackgroundResource(R.mipmap.wz_one);
            }
        }
        // The click listener is attached only if one was registered before this bind, so setting
        // it later takes effect when rows next rebind.
        if (onItemClickerListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false, 960, new Class[]{RecyclerView.ViewHolder.class, View.class}, void.class).isSupported) {
                    return;
                }
                // Reads the position when the click happens rather than capturing the bind-time
                // position, which may be stale after the holder is reused or moved.
                int pos = holder.getLayoutPosition();
                onItemClickerListener.OnItemClicker(holder.itemView, pos);
                // Set index before notifyDataSetChanged so the full rebind unhighlights the old
                // row and highlights this one.
                index = pos;
                notifyDataSetChanged();
            });
        }
        // Selection styling is applied on every bind so that recycled holders drop an earlier
        // highlight.
        if (index == position) {
            myViewHolder.mImg.setBackgroundResource(R.mipmap.dlhome_rbselect);
            myViewHolder.mImg.setTextColor(Color.rgb(255, 255, 255));
        } else {
            myViewHolder.mImg.setBackgroundResource(R.drawable.home_round_white_bg);
            myViewHolder.mImg.setTextColor(Color.rgb(168, 168, 168));
        }

        if (onItemLongClickerListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{holder, v}, this, changeQuickRedirect, false, 959, new Class[]{RecyclerView.ViewHolder.class, View.class}, boolean.class);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                int pos = holder.getLayoutPosition();
                onItemLongClickerListener.OnItemLongClicker(holder.itemView, pos);
                // Returns false, reporting the long press as not consumed.
                return false;
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 956, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_home_game, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    /**
     * mImg shows the game title and mTxt shows the tag badge; both are TextViews from
     * item_home_game.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mImg;
        TextView mTxt;

        public MyViewHolder(View v) {
            super(v);
            mImg = (TextView) v
                    .findViewById(R.id.item_game_name);
            mTxt = (TextView) v
                    .findViewById(R.id.item_game_rule);
        }
    }
}
