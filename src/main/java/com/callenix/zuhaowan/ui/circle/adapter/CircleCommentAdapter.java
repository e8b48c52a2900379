/*
 * Shows the comment list for a circle post on a RecyclerView built on BaseRecyclerAdapter. Each
 * BaseItem carries a CircleCommentBean. onBind copies its author, time, text, praise count and
 * floor into the cached ViewHolder views. It also compares the comment's uid with the user id
 * stored in SharedPreferences to decide whether the delete button appears. Four optional
 * listeners, set through the On… methods, receive the row position when their views are tapped. A
 * tap does nothing while its listener is null, so listeners can be set before or after data is
 * bound.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * 圈子评论列表
 */

public class CircleCommentAdapter extends BaseRecyclerAdapter {
    /**
     * Used to inflate rows and to load the praise icons. It is fixed at construction.
     */
    private Context context;
    private OnCommentClickListener onCommentClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnLikeClickListener onLikeClickListener;
    private OnUserClickListener onUserClickListener;

    public CircleCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both "查看回复" taps and reply-icon taps go to this listener.
     */
    public void OnCommentClick(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void OnDeleteClickClick(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void OnLikeClick(OnLikeClickListener onCommentClickListener) {
        this.onLikeClickListener = onCommentClickListener;
    }
    public void OnUserClick(OnUserClickListener onCommentClickListener) {
        this.onUserClickListener = onCommentClickListener;
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, BaseItem item) {
        ViewHolder holders = (ViewHolder) holder;
        CircleCommentBean bean = (CircleCommentBean) item.getData();
        // Read on every bind. If nothing is stored, the default is an empty string.
        String myuid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        DFImage.getInstance().display(holders.iv_comment_head, bean.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        holders.tv_comment_username.setText(bean.getJkx_userid());
        holders.tv_comment_time.setText(bean.getAdd_time());
        holders.tv_comment_message.setText(bean.getContent());
        // Appending "" passes a String to setText. An int there would be read as a resource id.
        holders.tv_comment_like.setText(bean.getPraise_num() + "");
        // A boolean chooses between the praised and unpraised icon, drawn to the left of the
        // count.
        if (bean.getIs_praise()) {
            holders.tv_comment_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_praised),
                    null, null, null);//设置左图标
        } else {
            holders.tv_comment_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_unpraised),
                    null, null, null);//设置左图标
        }

        // The comparison runs on the current user's id, so a comment whose uid is null simply gets
        // no delete button. INVISIBLE keeps the button's space, so the row layout does not shift.
        if (myuid.equals(bean.getUid())) {//当前账户的评论才有删除按钮
            holders.iv_comment_delete.setVisibility(View.VISIBLE);
        } else {
            holders.iv_comment_delete.setVisibility(View.INVISIBLE);
        }
        // For example, floor 1 by the original poster shows "楼主" and "1楼" on two lines. Any other
        // author shows just "1楼".
        if (bean.getIs_floor_host() == 1) {//判断是否是楼主
            holders.tv_comment_floor.setText("楼主" + '\n' + bean.getFloor_num() + "楼");
        } else {
            holders.tv_comment_floor.setText(bean.getFloor_num() + "楼");
        }
        //有回复时显示"查看回复"
        if (!TextUtils.isEmpty(bean.getCommentNum()) && !"0".equals(bean.getCommentNum())) {
            holders.ll_check_comment.setVisibility(View.VISIBLE);
            holders.tv_check_comment.setText("查看" + bean.getCommentNum() + "条回复");
        } else {
            holders.ll_check_comment.setVisibility(View.GONE);
        }

        // The avatar and the username both report the same user click for this position.
        holders.iv_comment_head.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(position);
            }
        });
        holders.tv_comment_username.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(position);
            }
        });

        // The position given to each callback is the one passed to this bind call.
        holders.iv_comment_delete.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });

        holders.tv_comment_like.setOnClickListener(v -> {
            if (onLikeClickListener != null) {
                onLikeClickListener.onLikeClickListener(position);
            }
        });

        holders.ll_check_comment.setOnClickListener(v -> {
            if (onCommentClickListener != null) {
                onCommentClickListener.onCommentClickListener(position);
            }
        });
        holders.iv_comment_comment.setOnClickListener(view -> {
            if (onCommentClickListener != null) {
                onCommentClickListener.onCommentClickListener(position);
            }

        });
    }

    /**
     * The row is inflated with attachToRoot false, so the RecyclerView attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_circle_comment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once when the row is created, so onBind can skip findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        CircleImageView iv_comment_head;
        TextView tv_comment_username;
        TextView tv_comment_time;
        TextView tv_comment_like;
        EmojiconTextView tv_comment_message;
        ImageView iv_comment_delete;
        ImageView iv_comment_comment;
        TextView tv_comment_floor;//评论楼层
        LinearLayout ll_check_comment;//查看更多评论
        TextView tv_check_comment;//查看更多评论

        public ViewHolder(View view) {
            super(view);
            tv_comment_floor = view.findViewById(R.id.tv_comment_floor);
            iv_comment_head = view.findViewById(R.id.iv_comment_head);
            tv_comment_username = view.findViewById(R.id.tv_comment_username);
            tv_comment_time = view.findViewById(R.id.tv_comment_time);
            tv_comment_like = view.findViewById(R.id.tv_comment_like);
            tv_comment_message = view.findViewById(R.id.tv_comment_message);
            iv_comment_delete = view.findViewById(R.id.iv_comment_delete);
            ll_check_comment = view.findViewById(R.id.ll_check_comment);
            tv_check_comment = view.findViewById(R.id.tv_check_comment);
            iv_comment_comment = view.findViewById(R.id.iv_comment_comment);

        }
    }

    /**
     * Fired by both the "查看回复" block and the reply icon.
     */
    public interface OnCommentClickListener {
        void onCommentClickListener(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnLikeClickListener {
        void onLikeClickListener(int position);
    }
    public interface OnUserClickListener {
        void onUserClick(int position);
    }
}
