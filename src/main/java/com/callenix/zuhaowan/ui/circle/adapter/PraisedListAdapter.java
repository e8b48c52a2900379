/*
 * Binds users who liked something to rows that hold an avatar, a user id and a follow button,
 * whose text, colour and background reflect whether the user is followed. It plugs into
 * BaseRecyclerAdapter through onCreate, which inflates item_praised_list, and onBind, which reads
 * a PraisedBean from each item. A tap on the follow button is passed as a row position to the
 * listener set through setDealListener, and the follow action itself is left to the caller.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;

public class PraisedListAdapter extends BaseRecyclerAdapter {

    private Context context;
    private OnDealListener onDealListener;

    public PraisedListAdapter(Context context) {
        this.context = context;
    }

    public interface OnDealListener {
        void onItemClick(int position);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BaseItem item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every item's data must be a PraisedBean, or this cast throws.
        PraisedBean data = (PraisedBean) item.getData();
        DFImage.getInstance().display(viewHolder.iv_avatar,data.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        viewHolder.tv_username.setText(data.getUserid());
        // Only the values 0 and 1 restyle the button. Any other value keeps the text, colour and
        // background that the recycled view last showed.
        switch (data.getIs_follow()) {
            case 0://未关注
                viewHolder.tv_follow.setText("关注");
                viewHolder.tv_follow.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_follow.setBackgroundResource(R.drawable.button_style_pink_line);
                break;
            case 1://已关注
                viewHolder.tv_follow.setText("已关注");
                viewHolder.tv_follow.setTextColor(context.getResources().getColor(R.color.txt_gray_color));
                viewHolder.tv_follow.setBackgroundResource(R.drawable.button_style_followed);
                break;
        }
        // The lambda captures the position given at bind time, and each bind replaces the previous
        // listener. The reported position is therefore the one from the row's latest bind.
        viewHolder.tv_follow.setOnClickListener(v -> {
            if (onDealListener != null) {
                onDealListener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_praised_list,viewGroup,false);
        return new ViewHolder(view);
    }

    public void setDealListener(OnDealListener onDealListener) {
        this.onDealListener = onDealListener;
    }

    /**
     * Looks up the three views once for each inflated row, so onBind can reuse them without
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_avatar;
        TextView tv_username, tv_follow;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_follow = itemView.findViewById(R.id.tv_follow);
        }
    }
}
