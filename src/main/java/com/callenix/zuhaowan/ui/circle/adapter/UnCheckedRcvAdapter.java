package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class UnCheckedRcvAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnAlterClickListener onAlterClickListener;

    public void OnAlterClick(OnAlterClickListener onAlterClickListener) {
        this.onAlterClickListener = onAlterClickListener;
    }
    public interface OnAlterClickListener{
        void onAlterClick(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public EmojiconTextView tv_circle_message;
        public MyGridView gv_img;
        public NiceVideoPlayer videoplayer1;
        public TextView tv_time;
        public TextView tv_alter;
        public LinearLayout ll_official_reply, ll_post_botoom;
        public RelativeLayout rl_official_reply, rl_unchecked;
        public ViewHolder(View convertView) {
            super(convertView);
            tv_circle_message = convertView.findViewById(R.id.tv_circle_message);
            gv_img = convertView.findViewById(R.id.gv_img);
            videoplayer1 = convertView.findViewById(R.id.videoplayer);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_alter = convertView.findViewById(R.id.tv_alter);
            ll_official_reply = convertView.findViewById(R.id.ll_official_reply);
            ll_post_botoom = convertView.findViewById(R.id.ll_post_botoom);
            rl_official_reply = convertView.findViewById(R.id.rl_official_reply);
            rl_unchecked = convertView.findViewById(R.id.rl_unchecked);
        }
    }

    private OnCircleGameListener onCircleGameListener;

    public void OnCircleGameClick(OnCircleGameListener onCircleGameListener) {
        this.onCircleGameListener = onCircleGameListener;
    }

    public interface OnCircleGameListener{
        void onCircleGameClick(int pos);
    }

    private OnPicItemClickListener onPicItemClickListener;

    public void OnPicItemClick(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public interface OnPicItemClickListener{
        void onPicItemClick(int postion, int pos);
    }


    private Context context;
    private boolean canGameClick = true;
    private boolean canAttention = true;
    private FragmentManager fragmentManager;

    public UnCheckedRcvAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int pos, BaseItem item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(pos), item}, this, changeQuickRedirect, false, 2837, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, BaseItem.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewHolder myHolder = (ViewHolder)holder;
        GameCircleBean post = (GameCircleBean) item.getData();
        myHolder.tv_time.setVisibility(View.GONE);
        myHolder.ll_post_botoom.setVisibility(View.GONE);
        myHolder.rl_unchecked.setVisibility(View.VISIBLE);
        if (post.getStatus() == 0) {
            myHolder.rl_official_reply.setVisibility(View.GONE);
        } else if (post.getStatus() == -1) {
            myHolder.rl_official_reply.setVisibility(View.VISIBLE);
            myHolder.ll_official_reply.removeAllViews();
            TextView tv = new TextView(context);
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_text_dotted_text));
            tv.setPadding(5,10,5,10);
            tv.setText("官方回复：" + post.getNoteRecord().refuse_reasons);
            myHolder.ll_official_reply.addView(tv);
        }
        //判断是视频还是图片
        if (post.getPics().size() > 0) {// 该动态为图片
            CircleItemImageAdapter adapter = new CircleItemImageAdapter(context, post.getPics());
            myHolder.gv_img.setAdapter(adapter);
            myHolder.gv_img.setVisibility(View.VISIBLE);
            myHolder.videoplayer1.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(post.getVideo())) {// 该条动态为视频
            myHolder.gv_img.setVisibility(View.GONE);
            myHolder.videoplayer1.setVisibility(View.VISIBLE);
            myHolder.videoplayer1.setPlayerType(NiceVideoPlayer.TYPE_IJK);
            myHolder.videoplayer1.setUp(post.getVideo(), null);
            TxVideoPlayerController controller = new TxVideoPlayerController(context);
            controller.setTitle("");
            ImageView iv = controller.findViewById(R.id.image);
            iv.setImageResource(R.mipmap.bg_video);
            if (!TextUtils.isEmpty(post.getVideo_img())) {
                Glide.with(context)
                        .load(post.getVideo_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.bg_video)
                        .error(R.mipmap.bg_video)
                        .crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2841, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                boolean isLandscape = resource.getIntrinsicWidth() > resource.getIntrinsicHeight();
                                myHolder.videoplayer1.isOrientation(isLandscape);
                                controller.imageView().setImageDrawable(resource);
                            }
                        });
            }
            TextView length = controller.findViewById(R.id.length);
            length.setText("");
            controller.findViewById(R.id.share).setVisibility(View.GONE);
            controller.findViewById(R.id.center_start).setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{myHolder, view}, this, changeQuickRedirect, false, 2840, new Class[]{ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (!NetUtils.isWifi(App._context)) {
                        NiceDialog.init()
                                .setLayoutId(R.layout.dialog_normal_select)
                                .setConvertListener(new ViewConvertListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void convertView(com.shehuan.nicedialog.ViewHolder holder,BaseNiceDialog dialog) {
                                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 2842, new Class[]{com.shehuan.nicedialog.ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        holder.setText(R.id.tv_dialog_message, "当前非WIFI环境，确定继续播放？");
                                        holder.setText(R.id.tv_dialog_title, "温馨提示");
                                        holder.setOnClickListener(R.id.btn_dialog_ok, view1 -> {
                                            if (PatchProxy.proxy(new Object[]{myHolder, dialog, view1}, null, changeQuickRedirect, true, 2844, new Class[]{ViewHolder.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            if (myHolder.videoplayer1.isIdle()) {
                                                myHolder.videoplayer1.start();
                                            }
                                            dialog.dismiss();
                                        });
                                        holder.setOnClickListener(R.id.btn_dialog_cacle, view1 -> {
                                            if (PatchProxy.proxy(new Object[]{dialog, view1}, null, changeQuickRedirect, true, 2843, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            dialog.dismiss();
                                        });
                                    }
                                })
                                .setMargin(30)
                                .setOutCancel(false)
                                .show(fragmentManager);
                    } else {
                        if (myHolder.videoplayer1.isIdle()) {
                            myHolder.videoplayer1.start();
                        }
                    }
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            });

            myHolder.videoplayer1.setController(controller);
        } else {
            myHolder.videoplayer1.setVisibility(View.GONE);
            myHolder.gv_img.setVisibility(View.GONE);
        }

        SpannableString spanableInfo = new SpannableString("#" + post.getGname() + "#  " + post.getContent());

        spanableInfo.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2846, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (onCircleGameListener != null) {
                    onCircleGameListener.onCircleGameClick(pos);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 2845, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.home_rent_item_amount));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 0, 3 + post.getGname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        myHolder.tv_circle_message.setMaxLines(3);
        myHolder.tv_circle_message.setEllipsize(TextUtils.TruncateAt.END);
        myHolder.tv_circle_message.setText(spanableInfo);
        myHolder.tv_circle_message.setOnTouchListener(new LinkMovementMethodOverride()); //使话题可点击

        myHolder.tv_alter.setOnClickListener((v) -> {
            if (PatchProxy.proxy(new Object[]{pos, v}, this, changeQuickRedirect, false, 2839, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (onAlterClickListener != null) {
                onAlterClickListener.onAlterClick(pos);
            }
        });

        myHolder.gv_img.setOnItemClickListener((parent, vi, position, id) -> {
            ChangeQuickRedirect changeQuickRedirect = UnCheckedRcvAdapter.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{pos, parent, vi, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 2838, new Class[]{Integer.TYPE, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (onPicItemClickListener != null) {
                onPicItemClickListener.onPicItemClick(pos, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2836, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_my_circle_message, parent, false));
    }
}
