/*
 * Shows a list of SpecialFilterBean.GameBean entries in a RecyclerView, with each row holding a
 * game name and a rounded logo loaded through Glide. onCreateViewHolder inflates
 * item_special_zone_game and builds a MyViewHolder, which keeps whatever listener is set at that
 * moment. onBindViewHolder then fills that row for a position. A tap on the row goes back through
 * OnItemClickListener with the holder's position. Each of the four overridden methods first asks
 * the Robust PatchProxy whether a loaded patch takes over the call, and returns the patch's result
 * when it does.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SpecialZoneSelectGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnItemClickListener mClickListener;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list. The adapter then reads
     * that list directly, so changes the caller makes to it appear after a notify call.
     */
    private List<SpecialFilterBean.GameBean> list = new ArrayList<>();

    public SpecialZoneSelectGameAdapter(Context context, List<SpecialFilterBean.GameBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1181, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 1180, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        SpecialFilterBean.GameBean gameBean = list.get(position);

        if (gameBean instanceof SpecialFilterBean.GameBean) {
            MyViewHolder myviewholder = (MyViewHolder) holder;
            String topic_name = gameBean.getGame_name();
            myviewholder.tv_circle_name.setText(topic_name);


            ImageView iv_circle_pic = myviewholder.iv_circle_pic;
            String topic_pic = gameBean.getLogo();
            if (!TextUtils.isEmpty(topic_pic)) {
                // A logo that does not begin with http gets the prefix http: added, so a value
                // starting with two slashes becomes a full http address. Values already starting
                // with http or https are left as they are.
                if (!topic_pic.startsWith("http")) {
                    topic_pic = "http:" + topic_pic;
                }
                // CenterCrop runs before the rounding transform, so the corners are rounded on the
                // cropped bitmap that fills the view. The same default drawable shows while
                // loading and when the load fails.
                Glide.with(context)
                        .load(topic_pic)
                        .transform(new CenterCrop(context), new GlideRoundTransform(context, 7))
                        .placeholder(R.drawable.preload_default)
                        .error(R.drawable.preload_default)
                        .into(iv_circle_pic);
            } else {
                // No logo: replace any earlier request on this recycled view and show the default.
                Glide.with(context)
                        .load((String) null)
                        .placeholder(R.drawable.preload_default)
                        .error(R.drawable.preload_default)
                        .into(iv_circle_pic);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1179, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        View view = null;
        RecyclerView.ViewHolder holder = null;

        view = LayoutInflater.from(context).inflate(R.layout.item_special_zone_game, parent, false);
        // The listener is read once per holder, here, so a later call to setOnItemClickListener
        // reaches only holders created after it.
        holder = new MyViewHolder(view, mClickListener);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ImageView iv_circle_pic;
        TextView tv_circle_name;
        private OnItemClickListener mListener;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            iv_circle_pic = (ImageView) itemView.findViewById(R.id.iv_circle_pic);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1182, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            // getPosition gives this holder's position at the time of the tap, which the listener
            // uses to find the tapped game in its own list.
            mListener.onItemClick(v, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
