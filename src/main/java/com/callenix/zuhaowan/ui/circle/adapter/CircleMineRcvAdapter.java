/*
 * Binds circle posts into a RecyclerView: each row shows a time column, the post text led by a
 * clickable game tag, either an image grid or a video player, and like, comment and delete
 * controls. onCreate inflates one row layout and caches its views in ViewHolder, and onBind fills
 * them from the GameCircleBean carried by each BaseItem. The adapter acts on no tap itself: every
 * tap is forwarded with the row position to the listener registered through the matching
 * On...Click setter, and is ignored while that listener is null. Starting a video first checks the
 * network and asks for confirmation when not on Wi-Fi.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CircleMineRcvAdapter extends BaseRecyclerAdapter{

    private OnLikeClickListener onLikeClickListener;
    private OnCommentClickListener onCommentClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnCircleGameListener onCircleGameListener;
    private OnMessageClickListener onMessageClickListener;
    private OnPicItemClickListener onPicItemClickListener;
    private FragmentManager fragmentManager;
    /**
     * Used to inflate rows, resolve drawables and colours, load images and build the video
     * controller and the confirm dialog.
     */
    private Context context;
    private boolean canGameClick = true;
    private boolean canAttention = true;


    public CircleMineRcvAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Each On...Click setter stores one listener and replaces any earlier one; passing null turns
     * that tap off again.
     */
    public void OnCircleGameClick(OnCircleGameListener onCircleGameListener){
        this.onCircleGameListener = onCircleGameListener;
    }
    public void OnCommentClick(OnCommentClickListener onCommentClickListener){
        this.onCommentClickListener = onCommentClickListener;
    }
    public void OnDeleteClick(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public void OnLikeClick(OnLikeClickListener onLikeClickListener){
        this.onLikeClickListener = onLikeClickListener;
    }
    public void OnMessageClick(OnMessageClickListener onMessageClickListener){
        this.onMessageClickListener = onMessageClickListener;
    }
    public void OnPicItemClick(OnPicItemClickListener onPicItemClickListener){
        this.onPicItemClickListener = onPicItemClickListener;
    }

    /**
     * Holders are reused across posts, so every view whose state depends on the post is set in
     * each branch here, such as grid and player visibility and the like icon. Each callback below
     * passes the position captured when this row was bound.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder baseHolder, final int position, BaseItem item) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        final GameCircleBean circleBean = (GameCircleBean) item.getData();
        // In this list the avatar and user header are always hidden and the delete icon always
        // shown.
        holder.iv_circle_head.setVisibility(View.GONE);
        holder.ll_circle_usermsg.setVisibility(View.GONE);

        holder.tv_time_right.setVisibility(View.VISIBLE);
        holder.tv_time_left.setText(circleBean.getAddtime());
        // Example: date "05" gives "05月"; indices 0 to 2 are drawn bold at 20dp, and the span from
        // 2 to 3 shrinks the suffix to 12dp. The first span always ends at index 2, so the date
        // must be at least one character long.
        Spannable spannable=new SpannableString(circleBean.getDate()+"月");
        spannable.setSpan(new AbsoluteSizeSpan(20,true) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A one-character date such as "5" gives "5月", which the bold span already covers
        // completely, so no second span is added.
        if (circleBean.getDate().length()>1){
            spannable.setSpan(new AbsoluteSizeSpan(12, true), 2, circleBean.getDate().length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.tv_time_right.setText(spannable);

        // Images take precedence over video: a post with pictures shows only the grid even if it
        // also has a video URL, and a post with neither hides both. getPics() must not return
        // null.
        if (circleBean.getPics().size() > 0) {
            CircleItemImageAdapter circleItemImageAdapter = new CircleItemImageAdapter(context, circleBean.getPics());
            holder.gv_img.setAdapter(circleItemImageAdapter);
            holder.gv_img.setVisibility(View.VISIBLE);
            holder.videoplayer1.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(circleBean.getVideo())) {
            holder.gv_img.setVisibility(View.GONE);
            holder.videoplayer1.setVisibility(View.VISIBLE);
            holder.videoplayer1.setPlayerType(111);
            holder.videoplayer1.setUp(circleBean.getVideo(), null);
            // A new controller is built on every bind and attached at the end of this branch, so
            // no title, share button or length label carries over from the post this holder showed
            // before.
            final TxVideoPlayerController controller = new TxVideoPlayerController(context);
            controller.setTitle("");
            ((ImageView) controller.findViewById(R.id.image)).setImageResource(R.mipmap.bg_video);
            // The thumbnail goes into a SimpleTarget rather than straight into a view, so that its
            // size can be read before it is shown.
            if (!TextUtils.isEmpty(circleBean.getVideo_img())) {
                Glide.with(context)
                        .load(circleBean.getVideo_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//支持通用的图片格式缓存类型,设置Glide缓存
                        .placeholder(R.mipmap.bg_video)
                        .error(R.mipmap.bg_video)
                        .crossFade().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // A thumbnail wider than it is tall marks the video as landscape for the
                        // player.
                        holder.videoplayer1.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                        controller.imageView().setImageDrawable(resource);
                    }
                });
            }
            controller.findViewById(R.id.share).setVisibility(View.GONE);
            ((TextView) controller.findViewById(R.id.length)).setText("");
            // Start only plays while the player is idle: with no network it shows a toast, and on
            // a non-Wi-Fi network it plays only after the user confirms the dialog.
            controller.findViewById(R.id.center_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkAvailable(App._context)) {
                        if (!NetUtils.isWifi(App._context)) {
                            String title = "温馨提示";
                            String msg = "当前非WIFI环境，确定继续播放？";
                            String cancle = "取消";
                            String confirm = "确定";
                            DialogConfig dialogConfig = new DialogConfig(title, msg, cancle, null, confirm, new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View v) {
                                    if (holder.videoplayer1.isIdle()) {
                                        holder.videoplayer1.start();
                                    }
                                    dialog.dismiss();

                                }
                            });
                            DialogUtils.selectDialog(context, dialogConfig).show();
                        } else {
                            if (holder.videoplayer1.isIdle()) {
                                holder.videoplayer1.start();
                            }
                        }
                    } else {
                        ToastUtils.longToast(context, "请检查网络链接");
                    }
                }
            });

            holder.videoplayer1.setController(controller);
        } else {
            holder.videoplayer1.setVisibility(View.GONE);
            holder.gv_img.setVisibility(View.GONE);
        }

        // The count is turned into a String by appending "" so it is shown as text, and the icon
        // is set in both branches so a reused row never keeps the previous post's state.
        holder.tv_like.setText(circleBean.getPraise_num() + "");
        if (circleBean.getIs_praise()) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_praised), null, null, null);
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_unpraised), null, null, null);
        }
        holder.tv_comment.setText(circleBean.getComment_num());
        holder.iv_delete.setVisibility(View.VISIBLE);

        // Example: game name "LoL" and content "hi" give "#LoL#  hi"; the tag fills indices 0 to
        // 4, and the two spaces are at 5 and 6.
        SpannableString spanCpnContent = new SpannableString("#"+circleBean.getGname()+"#  "+circleBean.getContent());
        // With end index name length + 3, the span covers "#LoL#" and the first space (indices 0
        // to 5). It is coloured with no underline, and a tap goes to the game listener.
        spanCpnContent.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.home_rent_item_amount));
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(View widget) {
                if (onCircleGameListener!=null){
                    onCircleGameListener.onCircleGameClick(position);
                }
            }

        }, 0, circleBean.getGname().length() + 3,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts at name length + 4 (index 7 in the example), so the second space is in neither
        // span and a tap on it does nothing. The rest of the text opens the message callback.
        spanCpnContent.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onMessageClickListener!=null){
                    onMessageClickListener.onMessageClick(position);
                }
            }

        }, circleBean.getGname().length() + 4, spanCpnContent.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);




        // Long posts are cut to three lines with an ellipsis at the end; the spans stay on the
        // visible part.
        holder.tv_circle_message.setMaxLines(3);
        holder.tv_circle_message.setEllipsize( TextUtils.TruncateAt.END);
        holder.tv_circle_message.setText(spanCpnContent);
        holder.tv_circle_message.setOnTouchListener(new LinkMovementMethodOverride());

        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener!=null){
                    onCommentClickListener.onCommentClickListener(position);
                }
            }
        });
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeClickListener!=null){
                    onLikeClickListener.onLikeClickListener(position);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener!=null){
                    onDeleteClickListener.onDeleteClickListener(position);
                }
            }
        });
        // Reports both the post position and the index of the tapped picture within that post's
        // grid.
        holder.gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (onPicItemClickListener!=null){
                    onPicItemClickListener.onPicItemClick(position,pos);
                }
            }
        });
    }

    /**
     * Inflates with the parent but does not attach, so RecyclerView can add the row itself with
     * the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_message, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each row view once when the row is created, so onBind never calls findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time_left, tv_time_right, tv_like, tv_comment;
        public ImageView iv_delete;
        public EmojiconTextView tv_circle_message;
        public MyGridView gv_img;
        public CircleImageView iv_circle_head;
        public NiceVideoPlayer videoplayer1;
        public RelativeLayout ll_circle_usermsg;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_circle_head = (CircleImageView) itemView.findViewById(R.id.iv_circle_head);
            ll_circle_usermsg = (RelativeLayout) itemView.findViewById(R.id.ll_circle_usermsg);
            tv_time_right = (TextView) itemView.findViewById(R.id.tv_time_right);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tv_circle_message = (EmojiconTextView) itemView.findViewById(R.id.tv_circle_message);
            gv_img = (MyGridView) itemView.findViewById(R.id.gv_img);
            videoplayer1 = (NiceVideoPlayer) itemView.findViewById(R.id.videoplayer1);
            tv_time_left = (TextView) itemView.findViewById(R.id.tv_time_left);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);
            tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);

        }
    }

    /**
     * Each callback gets the adapter position of the row that was tapped.
     */
    public interface OnCircleGameListener{
        void onCircleGameClick(int pos);
    }

    public interface OnCommentClickListener{
        void onCommentClickListener(int pos);
    }

    public interface OnDeleteClickListener{
        void onDeleteClickListener(int pos);
    }

    public interface OnLikeClickListener{
        void onLikeClickListener(int pos);
    }

    public interface OnMessageClickListener{
        void onMessageClick(int pos);
    }

    /**
     * itemPos is the post's row and picPos is the picture's index within that post's image list.
     */
    public interface OnPicItemClickListener{
        void onPicItemClick(int itemPos,int picPos);
    }




}
