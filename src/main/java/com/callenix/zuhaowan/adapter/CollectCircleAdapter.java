/*
 * Binds rows of a multi-type list of collected circle posts, where each item is cast to
 * CollectCircleBean.ListEntity and shown with a layout chosen by its item type. convert picks a
 * setTypeN method by view type. Each of those first calls setType for the parts every row shares
 * (header, text, praise, follow buttons, selection checkbox) and then binds its own part: a
 * picture grid, a video player or a title. Taps on most child views are only registered with the
 * base adapter for the host to handle, but picture and mention taps start activities here. The
 * sdel flag and selectMap decide checkbox state, and setSdel redraws every row.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFImage;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectCircleBean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleItemPicAdapter;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.showpic.ShowPicActivity;
import com.callenix.zuhaowan.ui.showpic.utils.NormalUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.IntentUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CollapsedTextView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.spannablestringutil.SpannableUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items must be CollectCircleBean.ListEntity instances, because every bind method casts the
 * MultiItemEntity to that class. Values 0 to 5 are the poster's own posts and 10 to 15 are
 * forwarded posts, whose forwarded-post fields come from getSource_node().
 */
public class CollectCircleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 帖子类型1
     */
    public static final int TYPE_1 = 0;
    /**
     * The TYPE_ values are the keys that addItemType maps to layouts and that convert switches on,
     * so a new value needs both a layout registration and a switch case.
     */
    public static final int TYPE_2 = 1;

    public static final int TYPE_3 = 2;

    public static final int TYPE_4 = 3;

    public static final int TYPE_5 = 4;
    public static final int TYPE_6 = 5;
    public static final int TYPE_7 = 6;
        /**
     * 转发类型
     */
    public static final int TYPE_11 = 10;

    public static final int TYPE_12 = 11;

    public static final int TYPE_13 = 12;

    public static final int TYPE_14 = 13;

    public static final int TYPE_15 = 14;

    public static final int TYPE_16 = 15;
    private LayoutInflater inflater;
    /**
     * Used to start activities, to load cover images with Glide and to build the video controller,
     * so it should be an Activity context for startActivity to work without extra flags.
     */
    private Context context;
    private List<Object> list = new ArrayList<>();
    /**
     * The selectMap argument replaces the empty map from the field initializer, because field
     * initializers run before the constructor body. The caller therefore shares the same map,
     * keyed by post id, and can read the chosen posts from it.
     */
    public CollectCircleAdapter(List<MultiItemEntity> data, Context context, HashMap<String, CollectCircleBean.ListEntity> selectMap) {
        super(data);
        this.context = context;
        this.selectMap=selectMap;
        // TYPE_6 reuses the picture layout of TYPE_1, and convert binds it with setType1 as well.
        addItemType(TYPE_1, R.layout.item_circle_pics);
        addItemType(TYPE_2, R.layout.item_circle_only_text);
        addItemType(TYPE_3, R.layout.item_circle_video);
        addItemType(TYPE_4, R.layout.item_circle_discuss);
        addItemType(TYPE_5, R.layout.item_circle_discuss_pic);
        addItemType(TYPE_6, R.layout.item_circle_pics);
        addItemType(TYPE_11, R.layout.item_circle_transpond_pics);
        addItemType(TYPE_12, R.layout.item_circle_transpond_only_text);
        addItemType(TYPE_13, R.layout.item_circle_transpond_video);
        addItemType(TYPE_14, R.layout.item_circle_transpond_discuss);
        addItemType(TYPE_15, R.layout.item_circle_transpond_discuss_pic);
        addItemType(TYPE_16, R.layout.item_circle_transpond_del);
    }
    /**
     * Callback fired by the video controller of video rows with the adapter position taken when
     * the tap happens.
     */
    public interface OnDoubleClickListener {
        public void onDoubleClick(View v, int position);
    }

    private OnDoubleClickListener onDoubleClickListener;

    /**
     * Must be set before any video row is tapped, because the controller callbacks call this
     * listener without a null check.
     */
    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public interface OnShareClickListener {
        public void onShareClick(View v, int position);
    }

    private OnShareClickListener onShareClickListener;

    /**
     * Like setOnDoubleClickListener, this must be called before a video row's share control is
     * used, since the call is made without a null check.
     */
    public void setOnshareClickListener(OnShareClickListener onDoubleClickListener) {
        this.onShareClickListener = onDoubleClickListener;
    }
    /**
     * Shared binding for every row type, called first by each setTypeN. Rows without a source node
     * show their own content. Rows with one show the forwarded post, or its deletion note, plus
     * the forwarder's own text with clickable mentions. The same holder is reused across items, so
     * every branch sets visibility explicitly instead of relying on the layout's default.
     */
    private void setType(BaseViewHolder holder, MultiItemEntity entity) {
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        // A uid of "0" marks a post that is shown with the launcher icon and has no follow
        // buttons; every other uid gets the user portrait.
        if(bean.getUid().equals("0")){
            DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_head), bean.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher
            );
        }else{
            DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_head), bean.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user
            );
        }
        // The praise and forward counts have an empty string appended so they reach the String
        // overload of setText, not the resource-id overload that an int would pick.
        holder.setText(R.id.tv_name, bean.getNickName())
                .setText(R.id.tv_time, bean.getAddtime())
                .setText(R.id.tv_circlename, bean.getGname())
                .setText(R.id.td_praise, bean.getPraiseNum() + "")
                .setText(R.id.tv_comment, bean.getCommentNum())
                .setText(R.id.td_transpond, bean.getForwardingNum() + "");
        if (bean.getSource_node() == null) {
            // Item types 3 and 4 are TYPE_4 and TYPE_5, the title layouts. Their text is set even
            // when it is empty, while other types hide the whole ll_content block on empty text.
            if (bean.getItemType() == 3 || bean.getItemType() == 4) {
                CollapsedTextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setText(Html.fromHtml(bean.getContent()));//设置文本
            } else {
                if (TextUtils.isEmpty(bean.getContent())) {
                    // setGone with false sets the view to GONE, so it takes no space in the row.
                    holder.setGone(R.id.ll_content,false);
                }else{
                    holder.setGone(R.id.ll_content,true);
                    //添加文本设置，并且是可以点击的
                    CollapsedTextView tv_content = holder.getView(R.id.tv_content);
                    tv_content.setText(Html.fromHtml(bean.getContent()));//设置文本
                    holder.addOnClickListener(R.id.tv_content);
                }
            }
        } else {
            // A source status of "2" means the forwarded post is gone. The row shows its removal
            // remark, or a fixed fallback message when the remark is empty, and removes the click
            // listener so a recycled row cannot keep a stale handler.
            if ("2".equals(bean.getSource_node().getStatus())){
                String del_remark="";
                if (!TextUtils.isEmpty(bean.getSource_node().getDel_remark())) {
                    del_remark=bean.getSource_node().getDel_remark();
                }else{
                    del_remark="原贴删除已被删除";
                }
                CollapsedTextView tv_content = holder.getView(R.id.tv_transpond_content);
                tv_content.setText(Html.fromHtml(del_remark));//设置文本
                tv_content.setOnClickListener(null);
            }else {
                // Source types 3 and 4 have their own title layouts, so only the plain content is
                // shown. Other types get an "@nickname：content" line with clickable mention spans.
                if (bean.getSource_node().getItemType() == 3 || bean.getSource_node().getItemType() == 4) {
                    CollapsedTextView tv_transpond_content = holder.getView(R.id.tv_transpond_content);
                    tv_transpond_content.setText(Html.fromHtml(bean.getSource_node().getContent()));//设置文本
                } else {
                    if (TextUtils.isEmpty(bean.getSource_node().getContent())) {
                        holder.setGone(R.id.tv_transpond_content,false);
                    }else{
                        holder.setGone(R.id.tv_transpond_content,true);
                        //添加文本设置，并且是可以点击的
                        String strContent = "@" + bean.getSource_node().getNickName() + "：" + bean.getSource_node().getContent();
                        CollapsedTextView tv_transpond_content = holder.getView(R.id.tv_transpond_content);
                        tv_transpond_content.setText(Html.fromHtml(strContent));//设置文本
                        holder.addOnClickListener(R.id.tv_content);
                        // SpannableUtil turns the mention parts of strContent into spans. Every
                        // span opens the user centre of the forwarded post's author, whatever span
                        // position is passed.
                        SpannableUtil.getWeiBoContent(context, strContent, tv_transpond_content, new SpannableUtil.OnClickSpanItemListener() {
                            @Override
                            public void onClickSpan(int position) {
                                Intent intent = new Intent(context, CircleUserCenterActivity.class);
                                intent.putExtra("uid", bean.getSource_node().getUid());
                                context.startActivity(intent);
                            }
                        });
                    }
                }
                // The forwarded block is clickable only when the source still exists.
                holder.addOnClickListener(R.id.ll_transpond_content);
            }
            // In a forwarded row, tv_content holds the forwarder's own comment. Unlike the
            // original-post branch, it is set even when empty.
            CollapsedTextView tv_content = holder.getView(R.id.tv_content);
            tv_content.setText(Html.fromHtml(bean.getContent()));//设置文本
            holder.addOnClickListener(R.id.tv_content);
            SpannableUtil.getWeiBoContent(context, bean.getContent(), tv_content, new SpannableUtil.OnClickSpanItemListener() {
                @Override
                public void onClickSpan(int position) {
                    // Span positions map to uids through the comma-separated noteTitle. For
                    // example, with noteTitle "12,34", tapping the second span (position 1) opens
                    // the user centre for uid "34". This relies on noteTitle having at least as
                    // many entries as there are spans.
                    String noteTitleArr[] = bean.getNoteTitle().split(",");
                    Intent intent = new Intent(context, CircleUserCenterActivity.class);
                    intent.putExtra("uid", noteTitleArr[position]);
                    context.startActivity(intent);
                }
            });
        }
        // Only an isPraise value of exactly 1 shows the filled praise icon; any other value shows
        // the empty one.
        if(bean.getIsPraise()==1){//点赞成功
            ((TextDrawable)holder.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.circle_zaned);
        }else{
            ((TextDrawable)holder.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.postdetail_dz);
        }
        // Exactly one of the three follow buttons is shown. "1" shows followed, "2" shows mutual
        // follow, and any other value, null included, shows add-follow. For uid "0", btn_followed
        // is made INVISIBLE, which keeps its space, while the other two are made GONE.
        if ("0".equals(bean.getUid())){
            holder.setVisible(R.id.btn_followed, false);
            holder.setGone(R.id.btn_add_followed, false);
            holder.setGone(R.id.btn_eachother_followed,  false);
        }else{
            if ("1".equals(bean.getIsFollow())) {
                holder.setVisible(R.id.btn_followed, true);
                holder.setGone(R.id.btn_add_followed, false);
                holder.setGone(R.id.btn_eachother_followed,false);
            } else if("2".equals(bean.getIsFollow())){
                holder.setVisible(R.id.btn_eachother_followed, true);
                holder.setGone(R.id.btn_add_followed, false);
                holder.setGone(R.id.btn_followed, false);
            } else {
                holder.setVisible(R.id.btn_add_followed, true);
                holder.setGone(R.id.btn_eachother_followed,false);
                holder.setGone(R.id.btn_followed, false);
            }
        }
        // These ids are only registered with the base adapter. Taps on them go to the host's
        // item-child click listener, which tells them apart by view id.
        holder.addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.btn_followed)
                .addOnClickListener(R.id.btn_eachother_followed)
                .addOnClickListener(R.id.btn_add_followed)
                .addOnClickListener(R.id.tv_circlename)
                .addOnClickListener(R.id.td_praise)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.cb_choose)
                .addOnClickListener(R.id.td_transpond);
        CheckBox cb_choose = holder.getView(R.id.cb_choose);
        // In selection mode, the checkbox state is rebuilt from selectMap on every bind, so
        // recycled rows never keep another post's check mark. The checkbox toggling itself is left
        // to the host through the cb_choose child click.
        if(sdel){
            cb_choose.setChecked(selectMap.containsKey(bean.getId()));
            holder.getView(R.id.cb_choose).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.cb_choose).setVisibility(View.GONE);
        }
    }
    /**
     * Binds the picture grid for TYPE_1 and TYPE_6 from the post's own getPic list.
     */
    private void setType1(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, bean.getPic());
        MyGridView gv_image = holder.getView(R.id.gv_image);
        // The column count follows the picture count: 1 picture gives 1 column, 2 or 4 give 2
        // columns (so 4 makes a 2×2 grid), and any other count, 0 included, gives 3. For example,
        // 5 pictures fill a 3-column grid as rows of 3 and 2.
        if (bean.getPic().size() == 1) {
            gv_image.setNumColumns(1);
        } else if (bean.getPic().size() == 2 || bean.getPic().size() == 4) {
            gv_image.setNumColumns(2);
        } else {
            gv_image.setNumColumns(3);
        }
        gv_image.setAdapter(adapter);
        ((MyGridView) holder.getView(R.id.gv_image)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startShowPic((ImageView) parent.getChildAt(position).findViewById(R.id.ic_pic), position, bean.getPic());
            }
        });
    }
    /**
     * Same grid as setType1, but the pictures come from the forwarded post's getPics_arr. This
     * needs a non-null source node, which TYPE_11 rows are expected to have.
     */
    private void setType11(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, bean.getSource_node().getPics_arr());
        MyGridView gv_image = holder.getView(R.id.gv_image);
        if (bean.getSource_node().getPics_arr().size() == 1) {
            gv_image.setNumColumns(1);
        } else if (bean.getSource_node().getPics_arr().size() == 2 || bean.getSource_node().getPics_arr().size() == 4) {
            gv_image.setNumColumns(2);
        } else {
            gv_image.setNumColumns(3);
        }
        gv_image.setAdapter(adapter);
        ((MyGridView) holder.getView(R.id.gv_image)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startShowPic((ImageView) parent.getChildAt(position).findViewById(R.id.ic_pic), position, bean.getSource_node().getPics_arr());
            }
        });
    }
    /**
     * Forwarded text-only rows add just a click on the forwarded content to the shared binding.
     */
    private void setType12(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        holder.addOnClickListener(R.id.tv_transpond_content);
    }
    /**
     * Binds the forwarded post's video into a NiceVideoPlayer with a new TxVideoPlayerController
     * on each bind, so no controller state carries over when the holder is reused.
     */
    private void setType13(final BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        final NiceVideoPlayer videoplayer =holder.getView(R.id.videoplayer);
        videoplayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoplayer.setUp(bean.getSource_node().getVideo(), null);
        final TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);

        // When a cover URL exists, Glide loads it into a custom target. The player is told it is
        // landscape when the cover is wider than tall, for example 1280×720 gives true, and the
        // cover is shown in the controller.
        if (!TextUtils.isEmpty(bean.getSource_node().getVideo_img())) {
            Glide.with(context)
                    .load(bean.getSource_node().getVideo_img())
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight() ? true : false);
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        controller.findViewById(R.id.center_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "isoff" flag of true skips the network and dialog checks and plays at
                // once. It defaults to false, so the first tap goes through the checks below.
                Object o = SharedPreferencesUtils.getParam("spfvideono", "isoff",false);
                if (((Boolean) o)) {
                    // Playback starts only from the idle state, so a second tap on a running
                    // player does nothing. A player that is still in its normal or tiny-window
                    // mode is then moved to full screen.
                    if (videoplayer.isIdle()) {
                        videoplayer.start();
                        if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                            videoplayer.enterFullScreen();
                        }
                    }
                } else {
                    if (NetUtils.isNetworkAvailable(App._context)) {
                        if (IntentUtils.isWifi()) {
                            // The dialog offers two callbacks. The first plays this one time only.
                            // The second also stores "isoff" as true, so later taps on any TYPE_13
                            // row skip this prompt.
                            DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (mDialog, dialogView) -> {
                                if (videoplayer.isIdle()) {
                                    videoplayer.start();
                                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                        videoplayer.enterFullScreen();
                                    }
                                }
                                mDialog.dismiss();
                            }, (mDialog, dialogView) -> {
                                SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                                if (videoplayer.isIdle()) {
                                    videoplayer.start();
                                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                        videoplayer.enterFullScreen();
                                    }
                                }
                                mDialog.dismiss();
                            }).show();
                        } else {
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                        }
                    } else {
                        // With no network, playback is not attempted and only a long toast is
                        // shown.
                        ToastUtils.longToast(context, "请检查网络链接");
                    }
                }
            }
        });
        controller.setOnshareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition is read when the tap happens, so the host gets the row's current
                // position even after the list has changed.
                onShareClickListener.onShareClick(v, holder.getPosition());
            }
        });
        controller.setOnDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoubleClickListener.onDoubleClick(v, holder.getPosition());
               }
        });

        // The controller is attached last, after its listeners and cover are set up.
        videoplayer.setController(controller);
    }
    /**
     * Forwarded title rows show the source post's note title, parsed as HTML so tags in it are
     * rendered instead of shown as text.
     */
    private void setType14(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        holder.setText(R.id.tv_title,Html.fromHtml(bean.getSource_node().getNote_title()));
        holder.addOnClickListener(R.id.tv_content);
    }
    /**
     * Forwarded title-with-pictures rows. The grid is made visible explicitly and filled from the
     * source post's getPics_arr, using the same column rule as setType1.
     */
    private void setType15(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        holder.setText(R.id.tv_title,Html.fromHtml(bean.getSource_node().getNote_title()));
        holder.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, bean.getSource_node().getPics_arr());
        MyGridView gv_image = holder.getView(R.id.gv_image);
        if (bean.getSource_node().getPics_arr().size() == 1) {
            gv_image.setNumColumns(1);
        } else if (bean.getSource_node().getPics_arr().size() == 2 || bean.getSource_node().getPics_arr().size() == 4) {
            gv_image.setNumColumns(2);
        } else {
            gv_image.setNumColumns(3);
        }
        gv_image.setAdapter(adapter);
        ((MyGridView) holder.getView(R.id.gv_image)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startShowPic((ImageView) parent.getChildAt(position).findViewById(R.id.ic_pic), position, bean.getSource_node().getPics_arr());
            }
        });
    }
    /**
     * Forwarded rows whose source was deleted need nothing beyond the shared binding, which shows
     * the removal remark.
     */
    private void setType16(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
    }
    /**
     * Text-only rows are fully bound by setType.
     */
    private void setType2(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
    }
    /**
     * Video rows for the post's own video. They differ from setType13 in using getVideo and
     * getVideoImg, in adding Glide disk caching with a bg_video placeholder and error image, and
     * in always checking the network with no stored skip flag.
     */
    private void setType3(final BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        final NiceVideoPlayer videoplayer =holder.getView(R.id.videoplayer);
        videoplayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoplayer.setUp(bean.getVideo(), null);
       final TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);

        if (!TextUtils.isEmpty(bean.getVideoImg())) {
            Glide.with(context)
                    .load(bean.getVideoImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bg_video)
                    .error(R.mipmap.bg_video)
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight() ? true : false);
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        controller.findViewById(R.id.center_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs on each tap. The dialog here has a single callback that
                // plays without storing any preference.
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (IntentUtils.isWifi()) {
                        DialogUtils.selectDialog(context, "温馨提示", "当前非WIFI环境，确定继续播放？", (mDialog, dialogView) -> {
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            mDialog.dismiss();
                        }).show();
                    } else {
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    }
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        controller.setOnshareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClickListener.onShareClick(v, holder.getPosition());
            }
        });
        controller.setOnDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoubleClickListener.onDoubleClick(v, holder.getPosition());
            }
        });
        videoplayer.setController(controller);
    }
    /**
     * Title rows set the note title as plain text, unlike the forwarded title types, which parse
     * it as HTML.
     */
    private void setType4(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        holder.setText(R.id.tv_title, bean.getNoteTitle());
    }
    /**
     * Title-with-pictures rows hide the single image view and show the grid. setGone hides
     * iv_image fully, while setVisible true makes the grid VISIBLE.
     */
    private void setType5(BaseViewHolder holder, MultiItemEntity entity) {
        setType(holder, entity);
        final CollectCircleBean.ListEntity bean = (CollectCircleBean.ListEntity) entity;
        holder.setText(R.id.tv_title, bean.getNoteTitle());
        holder.setGone(R.id.iv_image, false);
        holder.setVisible(R.id.gv_image, true);
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, bean.getPic());
        MyGridView gv_image = holder.getView(R.id.gv_image);
        if (bean.getPic().size() == 1) {
            gv_image.setNumColumns(1);
        } else if (bean.getPic().size() == 2 || bean.getPic().size() == 4) {
            gv_image.setNumColumns(2);
        } else {
            gv_image.setNumColumns(3);
        }
        gv_image.setAdapter(adapter);
        ((MyGridView) holder.getView(R.id.gv_image)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startShowPic((ImageView) parent.getChildAt(position).findViewById(R.id.ic_pic), position, bean.getPic());
            }
        });
    }
    /**
     * Opens ShowPicActivity with the tapped image's position in the window, its layout width and
     * height, the grid layout (column count and 3dp spacing converted to pixels) and the tapped
     * index. The viewer can then start from where the thumbnail sits on screen.
     */
    private void startShowPic(ImageView simpleDraweeView, int position, final List<String> listPic) {
        int[] location = new int[2];
        simpleDraweeView.getLocationInWindow(location);
        int x = location[0];//必须是在整个窗口中的绝对位置。
        int y = location[1];
        // These are the layout-param sizes, not the measured ones, so they are the values set in
        // the item layout or by the picture adapter.
        int width = simpleDraweeView.getLayoutParams().width;
        int hight = simpleDraweeView.getLayoutParams().height;
        Intent intent = new Intent(context, ShowPicActivity.class);
        // Same column rule as the grids: 1 picture gives 1, 2 or 4 give 2, anything else gives 3,
        // so the viewer matches the grid it was opened from.
        if (listPic.size() == 1) {
            intent.putExtra("column_num", 1);
        } else if (listPic.size() == 2 || listPic.size() == 4) {
            intent.putExtra("column_num", 2);
        } else {
            intent.putExtra("column_num", 3);
        }

        // The list is passed as Serializable, so it must be a serializable List implementation
        // such as ArrayList, or putExtra will fail at runtime.
        intent.putExtra("listPic", (Serializable) listPic);
        intent.putExtra("x", x);
        intent.putExtra("y", y);
        intent.putExtra("width", width);
        // The extra key "hight" is kept as written, since the viewer reads extras by these exact
        // keys.
        intent.putExtra("hight", hight);
        intent.putExtra("horizontal_space", NormalUtil.dip2px(context,

                3.0F));
        intent.putExtra("vertical_space", NormalUtil.dip2px(context, 3.0F));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    /**
     * Selection mode flag; when true, setType shows each row's checkbox.
     */
    private boolean sdel=false;
    /**
     * Post ids mapped to the selected posts. The constructor replaces this with the caller's map,
     * so the host and the adapter share one selection.
     */
    private HashMap<String, CollectCircleBean.ListEntity> selectMap=new HashMap<>();

    public boolean isSdel() {
        return sdel;
    }

    /**
     * notifyDataSetChanged re-runs convert for every visible row, so all checkboxes appear or hide
     * at once when the mode changes.
     */
    public void setSdel(boolean sdel) {
        this.sdel = sdel;
        notifyDataSetChanged();
    }
    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity object) {
        switch (holder.getItemViewType()) {
            case TYPE_1:
                setType1(holder, object);
                break;
            case TYPE_2:
                setType2(holder, object);
                break;
            case TYPE_3:
                setType3(holder, object);
                break;
            case TYPE_4:
                setType4(holder, object);
                break;
            case TYPE_5:
                setType5(holder, object);
                break;
            // TYPE_6 is bound exactly like TYPE_1 and shares its layout.
            case TYPE_6:
                setType1(holder, object);
                break;
            case TYPE_11:
                setType11(holder, object);
                break;
            case TYPE_12:
                setType12(holder, object);
                break;
            case TYPE_13:
                setType13(holder, object);
                break;
            case TYPE_14:
                setType14(holder, object);
                break;
            case TYPE_15:
                setType15(holder, object);
                break;
            // Forwarded rows whose source was deleted use their own layout and only the shared
            // binding.
            case TYPE_16:
                setType16(holder, object);
                break;
        }
    }
}
