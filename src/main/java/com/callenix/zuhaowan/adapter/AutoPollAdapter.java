/*
 * Feeds a RecyclerView that scrolls a short list as if it had no end. getItemCount reports
 * Integer.MAX_VALUE whenever there is data, and onBindViewHolder wraps each adapter position back
 * into the real list with a modulo. onCreateViewHolder inflates the row layout, and the inner
 * holder caches its three text views, which binding fills with user id, title and time. The list
 * passed in is held by reference, so later changes to it show on the next bind.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RollNeedsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private final List<RollNeedsBean> mData;

    public AutoPollAdapter(Context mContext, List<RollNeedsBean>data) {
        this.mContext = mContext;
        mData = data;
    }
    /**
     * Patch redirect slot consulted by both adapter callbacks before their own bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 792,
                new Class[]{BaseViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // Maps the huge virtual position onto a real index: with 3 entries, position 7 binds entry
        // 1. An empty list gives a count of 0, so no bind reaches this division.
        position %= mData.size();
        //防止下标越界
        RollNeedsBean model = mData.get(position);
        holder. tv_user.setText(model.getUserid());
        holder.tv_title.setText(model.getTitle());
        holder.     tv_time.setText(model.getNowtime());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If a patch handles creation, the holder it returns is used as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 791, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if(result.isSupported){
            return (BaseViewHolder)result.result;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_one_autopoll, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is effectively endless when there are items, so the list keeps scrolling in a loop.
        // The real items repeat through the modulo in onBindViewHolder.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;//让循环滑动
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user;
        TextView tv_title;
        TextView tv_time;
        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_user = (TextView) itemView.findViewById(R.id.tv_user);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
        }
    }
}
