/*
 * Builds a sidebar game list for a RecyclerView: an optional first row holds every hot game in a
 * horizontal strip, and one row per normal game follows. getHotState decides whether the hot row
 * exists, and getMinuend turns that into a 0 or 1 offset. getItemCount, getItemViewType and
 * onBindViewHolder all use that offset to map adapter positions onto normalList. Normal rows show
 * a letter header only where the supplied map points at that row, and taps are passed on as list
 * indexes through two optional listeners set after construction. Each method first asks PatchProxy
 * whether changeQuickRedirect routes the call elsewhere and, if so, returns the dispatched result
 * instead of running its body.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiao.nicevideoplayer.NiceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSideBarGameRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static hook consulted by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Hot games shown together in the first row; a null or empty list removes that row.
     */
    private List<RentTypeGameBean> hotList;
    /**
     * Games shown one per row after the optional hot row; it must be non-null, since getItemCount
     * reads its size directly.
     */
    private List<RentTypeGameBean> normalList;
    /**
     * Maps an index letter to the normalList index whose row shows that letter as a header; the
     * constructor replaces this initial empty map with its argument.
     */
    private Map<String, Integer> map = new HashMap<>();

    /**
     * Keeps references to the given lists and map, so later changes to them appear once the caller
     * notifies the adapter.
     */
    public RentSideBarGameRecyclerAdapter(Context context, List<RentTypeGameBean> hotList, List<RentTypeGameBean> normalList, Map<String, Integer> map) {
        this.context = context;
        this.hotList = hotList;
        this.normalList = normalList;
        this.map = map;
    }

    private boolean getHotState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1119, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1119, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null or empty hotList turns the hot row off.
        return hotList != null && hotList.size() != 0;
    }

    @Override
    public int getItemCount() {
        // One row per normal game plus one for the hot row when it exists; with 10 normal games
        // and a non-empty hotList this gives 11.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1124, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1124, new Class[0], Integer.TYPE)).intValue() : normalList.size() + getMinuend();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the hot row, and only while hotList has items; every other
        // position, including 0 when there are no hot games, is a normal row.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1121, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1121, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (position == 0 && getHotState())
            return HOT_VIEW_TYPE;
        else
            return NORMAL_VIEW_TYPE;
    }

    /**
     * Offset between adapter positions and normalList indexes: 1 when the hot row occupies
     * position 0, otherwise 0.
     */
    public int getMinuend() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1120, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1120, new Class[0], Integer.TYPE)).intValue() : getHotState() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1123, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1123, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Adapter position minus the offset gives the normalList index; with the hot row present,
        // position 3 maps to index 2. It is final so the click lambda below can capture it.
        final int data_position = position - getMinuend();
        if (holder instanceof HotGameHolder) {
            // The hot row ignores data_position and rebuilds its whole strip from hotList.
            setHotGames((HotGameHolder) holder);
        } else if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).txtName.setText(normalList.get(data_position).getTitle());
            String ind = normalList.get(data_position).getInd();
            // The header letter shows only on the row whose index equals the map's entry for its
            // ind. With map {"B": 3}, index 3 with ind "B" shows "B", while index 4 with ind "B"
            // hides it. A row with a header hides its divider.
            if (!TextUtils.isEmpty(ind) && map.get(ind) != null && map.get(ind).equals(data_position)) {
                ((NormalHolder) holder).txtFirstLetter.setText(ind);
                ((NormalHolder) holder).txtFirstLetter.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).view_divide_line.setVisibility(View.GONE);
            } else {
                ((NormalHolder) holder).txtFirstLetter.setVisibility(View.GONE);
                // Position 1 is the first normal row when the hot row sits above it, so it gets no
                // divider either.
                if (getHotState() && position == 1) {
                    ((NormalHolder) holder).view_divide_line.setVisibility(View.GONE);
                } else {
                    ((NormalHolder) holder).view_divide_line.setVisibility(View.VISIBLE);
                }
            }
            // Turns the last-row test into one comparison. With hot games, 5 normal rows occupy
            // positions 1 to 5 and fullfill 0 selects position 5. Without them, they occupy 0 to 4
            // and fullfill 1 selects position 4.
            int fullfill = getHotState() ? 0 : 1;
            // Only the last row shows the blank spacer; both branches set visibility because
            // holders are reused for other positions.
            if (normalList.size() > 0 && position==normalList.size() - fullfill){
                ((NormalHolder) holder).view_blank.setVisibility(View.VISIBLE);
            }else {
                ((NormalHolder) holder).view_blank.setVisibility(View.GONE);
            }

            // Loads the logo center-cropped and rounded, with the same image used as placeholder
            // while loading and on error.
            Glide.with(context).load(normalList.get(data_position).getApp_logo()).transform(new CenterCrop(context), new GlideRoundTransform(context, 6)).placeholder(R.mipmap.select_game_item_pic).error(R.mipmap.select_game_item_pic).into(((NormalHolder) holder).iv_head);
            ((NormalHolder) holder).view.setOnClickListener(v -> {
                // A new listener is set on every bind, so the captured index always matches the
                // row's current data.
                if (PatchProxy.isSupport(new Object[]{new Integer(data_position), v}, this, changeQuickRedirect, false, 1128, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(data_position), v}, this, changeQuickRedirect, false, 1128, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
                    return;
                }
                // Taps are ignored while no listener is set; the listener receives the normalList
                // index, not the adapter position.
                if (onNormalClickListener != null) {
                    onNormalClickListener.onNormalItemClick(data_position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1122, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1122, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else if (viewType == HOT_VIEW_TYPE) {
            // Inflated with no parent, so the hot row keeps default layout params.
            View item = getView(R.layout.item_side_hot_games);
            return new HotGameHolder(item);
        } else {
            View item = getView(R.layout.item_side_game_hot);
            // View.inflate with a null root drops the layout params of the XML root, so full width
            // and wrapped height are set here for normal rows.
            item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
            return new NormalHolder(item);
        }
    }

    private View getView(int layoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 1125, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 1125, new Class[]{Integer.TYPE}, View.class);
        }
        // No parent is passed, so the returned view carries no layout params from its XML root.
        return View.inflate(context, layoutId, null);
    }

    private void setHotGames(final HotGameHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 1126, new Class[]{HotGameHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 1126, new Class[]{HotGameHolder.class}, Void.TYPE);
            return;
        }
        LinearLayout linearLayout;
        linearLayout = holder.linearLayout;
        // Clears views left from an earlier bind, so the strip does not gain duplicates each time
        // the hot row is rebound.
        linearLayout.removeAllViews();
        // Reads hotList without a null check; this runs only for the hot row, which exists only
        // when hotList has items.
        for (int i = 0; i < hotList.size(); i++) {
            View item = View.inflate(context, R.layout.item_side_hot_game_view, null);
            ImageView iv_logo = item.findViewById(R.id.iv_logo);
            TextView tv_hotgame = item.findViewById(R.id.tv_hotgame);

            Glide.with(context).load(hotList.get(i).getApp_logo()).transform(new CenterCrop(context), new GlideRoundTransform(context, 6)).placeholder(R.mipmap.select_game_item_pic).error(R.mipmap.select_game_item_pic).into(iv_logo);
            tv_hotgame.setText(hotList.get(i).getTitle());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 4dp gap to the right of each hot game.
            params.setMargins(0, 0, NiceUtil.dp2px(context, 4), 0);
            item.setLayoutParams(params);
            item.setTag(i);

            // Copies the loop index into a local so the click lambda captures this game's value.
            int position = i;
            item.setOnClickListener(v -> {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 1127, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 1127, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
                    return;
                }

                // Reports the tapped game's index into hotList, if a listener is set.
                if (onHotItemClickListener != null) {
                    onHotItemClickListener.onHotItemClick(position);
                }
            });
            linearLayout.addView(item);
        }
    }

    /**
     * Holder for the hot row; setHotGames refills its strip container on each bind.
     */
    public static class HotGameHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;

        public HotGameHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_hotgame);
        }
    }

    /**
     * Holder for a normal game row, caching each child view looked up once at creation.
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtFirstLetter;
        TextView txtName;
        ImageView iv_head;
        View view_divide_line;
        View view_blank;

        public NormalHolder(View itemView) {
            super(itemView);
            view = itemView;
            txtFirstLetter = itemView.findViewById(R.id.t1);
            txtName = itemView.findViewById(R.id.t2);
            iv_head = itemView.findViewById(R.id.iv_head);
            view_divide_line = itemView.findViewById(R.id.view_divide_line);
            view_blank = itemView.findViewById(R.id.view_blank);
        }
    }

    public interface OnHotItemClickListener {
        void onHotItemClick(int position);
    }

    /**
     * Optional; read at tap time, so it can be set or replaced after rows are bound.
     */
    private OnHotItemClickListener onHotItemClickListener;

    public void setOnHotItemClickListener(OnHotItemClickListener onHotItemClickListener) {
        this.onHotItemClickListener = onHotItemClickListener;
    }

    public interface OnNormalClickListener {
        void onNormalItemClick(int position);
    }

    private OnNormalClickListener onNormalClickListener;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ.
     */
    private final int HOT_VIEW_TYPE = 1;
    private final int NORMAL_VIEW_TYPE = 2;

    public void setOnNormalClickListener(OnNormalClickListener onNormalClickListener) {
        this.onNormalClickListener = onNormalClickListener;
    }
}
