/*
 * Binds one feed list of game posts into rows, where each row's view type picks both its layout
 * and the method that fills it. Original posts (types 0 to 5) and forwarded posts (types 10 to 15)
 * all run through setType first, which fills the author header, counts, text, follow and like
 * state, and registers child click ids. After that, a per-type method adds pictures, video or a
 * title. Picture taps open ShowPicActivity through startShowPic. Video share and double-tap events
 * go to the two listeners set from outside, which must be assigned before those controls are used.
 */
package com.callenix.zuhaowan.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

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
import com.callenix.zuhaowan.bean.NewGameNoteBean;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器
 */
public class GameNoteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes, compared against helper.getItemViewType() in convert and against
     * getItemType() of an entity or its source node in setType. Original-post codes run 0 to 5 and
     * forwarded-post codes run 10 to 15.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;
    public static final int TYPE_3 = 2;
    public static final int TYPE_4 = 3;
    public static final int TYPE_5 = 4;
    public static final int TYPE_6 = 5;
    public static final int TYPE_7 = 6;
    public static final int TYPE_11 = 10;
    public static final int TYPE_12 = 11;
    public static final int TYPE_13 = 12;
    public static final int TYPE_14 = 13;
    public static final int TYPE_15 = 14;
    public static final int TYPE_16 = 15;

    /**
     * Callbacks for the video controller's double-tap and share actions. Both stay null until
     * their setters are called, and the video lambdas call them without a null check.
     */
    private OnDoubleClickListener onDoubleClickListener;
    private OnShareClickListener onShareClickListener;

    private List<Object> list = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Used for image loading, dialogs, toasts and every startActivity call in this adapter, so it
     * must be able to start activities.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * Registers a layout for each view-type code. TYPE_6 shares item_circle_pics with TYPE_1 and
     * is bound by setType1 too. Types 11 to 16 map to the forwarded-post layouts, with TYPE_16
     * using the layout for a deleted original.
     */
    public GameNoteAdapter(List<MultiItemEntity> data, Context context, FragmentManager fragmentManager) {
        super(data);
        this.context = context;
        this.fragmentManager = fragmentManager;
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

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // When PatchProxy reports the call as supported, the redirected code has already handled
        // it and this body is skipped. Every method and callback below opens with the same kind of
        // guard, passing its own arguments and parameter types.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 922, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A view type with no case here leaves the recycled row showing whatever it was last bound
        // with.
        switch (helper.getItemViewType()) {
            case TYPE_1:
                setType1(helper, item);
                break;
            case TYPE_2:
                setType2(helper, item);
                break;
            case TYPE_3:
                setType3(helper, item);
                break;
            case TYPE_4:
                setType4(helper, item);
                break;
            case TYPE_5:
                setType5(helper, item);
                break;
            case TYPE_6:
                setType1(helper, item);
                break;
            case TYPE_11:
                setType11(helper, item);
                break;
            case TYPE_12:
                setType12(helper, item);
                break;
            case TYPE_13:
                setType13(helper, item);
                break;
            case TYPE_14:
                setType14(helper, item);
                break;
            case TYPE_15:
                setType15(helper, item);
                break;
            case TYPE_16:
                setType16(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 公共部分
     *
     * @param helper
     * @param item
     */
    private void setType(final BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 924, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every item passed in must be a NewGameNoteBean.ListsEntity, or this cast throws
        // ClassCastException.
        final NewGameNoteBean.ListsEntity listsEntity = (NewGameNoteBean.ListsEntity) item;
        // A uid of "0" gets the launcher icon as placeholder and error image; every other author
        // gets the default portrait. getUid() must not be null here, unlike the null-safe
        // "0".equals check further down.
        if (listsEntity.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), (String) listsEntity.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), (String) listsEntity.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        // The praise count goes through + "" because setText needs text, while the comment and
        // forwarding counts are passed as they come.
        helper.setText(R.id.tv_name, listsEntity.getNickName())
                .setText(R.id.tv_time, listsEntity.getAddtime())
                .setText(R.id.tv_circlename, listsEntity.getGname())
                .setText(R.id.td_praise, listsEntity.getPraiseNum() + "")
                .setText(R.id.tv_comment, listsEntity.getCommentNum())
                .setText(R.id.td_transpond, listsEntity.getForwardingNum());
        // A null source node means an original post. Otherwise the row is a forward: the original
        // goes in tv_transpond_content and the forwarder's own words go in tv_content.
        if (listsEntity.getSource_node() == null) {//该item不是转发item
            //帖子文字内容
            if (listsEntity.getItemType() == TYPE_4 || listsEntity.getItemType() == TYPE_5) {
                ((CollapsedTextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(listsEntity.getContent()));
            } else {
                // For originals other than types 4 and 5, empty content hides the whole ll_content
                // block. In BaseViewHolder, setGone(id, false) sets GONE and true sets VISIBLE, so
                // the else branch restores a block hidden by an earlier bind. Types 4 and 5 always
                // set the text and register no tv_content click here.
                if (TextUtils.isEmpty(listsEntity.getContent())) {
                    helper.setGone(R.id.ll_content, false);
                } else {
                    helper.setGone(R.id.ll_content, true);
                    ((CollapsedTextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(listsEntity.getContent()));
                    helper.addOnClickListener(R.id.tv_content);
                }
            }
        } else {//该item是转发item
            //原贴内容
            if ("2".equals(listsEntity.getSource_node().getStatus())) {
                // Status "2" on the source node marks the original as deleted. Its text becomes
                // del_remark, or the fixed notice when that is empty. In this branch
                // ll_transpond_content gets no click registration, so tapping the original does
                // nothing.
                String del_remark = "";
                if (!TextUtils.isEmpty(listsEntity.getSource_node().getDel_remark())) {
                    del_remark = listsEntity.getSource_node().getDel_remark();
                } else {
                    del_remark = "原贴删除已被删除";
                }
                CollapsedTextView tv_transpond_content = ((CollapsedTextView) helper.getView(R.id.tv_transpond_content));
                tv_transpond_content.setText(Html.fromHtml(del_remark));
                // Clearing the listener drops any handler left from an earlier bind, because this
                // view is reused across rows.
                tv_transpond_content.setOnClickListener(null);
            } else {
                // Like the original-post branch, source types 4 and 5 show their content directly,
                // with no empty check and no author prefix.
                if (listsEntity.getSource_node().getItemType() == TYPE_4 || listsEntity.getSource_node().getItemType() == TYPE_5) {
                    ((CollapsedTextView) helper.getView(R.id.tv_transpond_content)).setText(Html.fromHtml(listsEntity.getSource_node().getContent()));
                } else {
                    // Empty original content hides only tv_transpond_content, not the whole
                    // forwarded block, so the block and its click registration stay in place.
                    if (TextUtils.isEmpty(listsEntity.getSource_node().getContent())) {
                        helper.setGone(R.id.tv_transpond_content, false);
                    } else {
                        helper.setGone(R.id.tv_transpond_content, true);
                        // The original author's name comes first, so a nickname "abc" with content
                        // "hi" gives "@abc：hi". Both Html.fromHtml and SpannableUtil read this
                        // combined string.
                        String sourceText = "@" + listsEntity.getSource_node().getNickName() + "：" + listsEntity.getSource_node().getContent();
                        CollapsedTextView collapsedTextView = ((CollapsedTextView) helper.getView(R.id.tv_transpond_content));
                        collapsedTextView.setText(Html.fromHtml(sourceText));
                        helper.addOnClickListener(R.id.tv_content);
                        //微博用户跳转
                        SpannableUtil.getWeiBoContent(context, sourceText, collapsedTextView, position -> {
                            if (PatchProxy.proxy(new Object[]{listsEntity, new Integer(position)}, this, changeQuickRedirect, false, 951, new Class[]{NewGameNoteBean.ListsEntity.class, int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Any mention tapped in the original's text opens the original
                            // author's user center; the position argument is ignored here.
                            Intent intent = new Intent(context, CircleUserCenterActivity.class);
                            intent.putExtra("uid", listsEntity.getSource_node().getUid());
                            context.startActivity(intent);
                        });
                    }
                }
                //点击原贴跳转至贴子详情
                helper.addOnClickListener(R.id.ll_transpond_content);
            }
            //转发操作理由内容
            TextView collapsedTextView = ((CollapsedTextView) helper.getView(R.id.tv_content));
            // The forwarder's own text is always shown and made clickable, even when empty. This
            // differs from the original-post branch, which hides an empty block.
            collapsedTextView.setText(Html.fromHtml(listsEntity.getContent()));
            helper.addOnClickListener(R.id.tv_content);
            //里面微博用户跳转
            SpannableUtil.getWeiBoContent(context, listsEntity.getContent(), collapsedTextView, position -> {
                if (PatchProxy.proxy(new Object[]{listsEntity, new Integer(position)}, this, changeQuickRedirect, false, 950, new Class[]{NewGameNoteBean.ListsEntity.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Mention taps in the forwarder's text are mapped by index into getNoteTitle()
                // split on commas. For a title of "12,34", a tap with position 1 opens user center
                // "34", so the title must list at least as many entries as there are mentions.
                String[] noteTitle = listsEntity.getNoteTitle().split(",");
                Intent intent = new Intent(context, CircleUserCenterActivity.class);
                intent.putExtra("uid", noteTitle[position]);
                context.startActivity(intent);
            });
        }
        //关注按钮状态 1已关注 2互相关注 其他未关注
        if ("0".equals(listsEntity.getUid())) {
            // Each branch sets all three follow buttons because a recycled holder may keep a
            // previous row's state. For uid "0", btn_followed is made INVISIBLE, so it keeps its
            // space, while the other two become GONE. IsFollow "1" means followed, "2" means
            // mutual, and anything else, null included, shows the add button.
            helper.setVisible(R.id.btn_followed, false);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else if ("1".equals(listsEntity.getIsFollow())) {
            helper.setVisible(R.id.btn_followed, true);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else if ("2".equals(listsEntity.getIsFollow())) {
            helper.setVisible(R.id.btn_eachother_followed, true);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_followed, false);
        } else {
            helper.setVisible(R.id.btn_add_followed, true);
            helper.setGone(R.id.btn_eachother_followed, false);
            helper.setGone(R.id.btn_followed, false);
        }
        //点赞状态
        if (listsEntity.getIsPraise() == 1) {
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.circle_zaned);
        } else {
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.postdetail_dz);
        }
        // The level badge shows only when getIsLevel() is exactly 1. The click ids registered
        // after this are reported to the item-child click listener set on this adapter by the
        // screen that owns it.
        if (listsEntity.getIsLevel() == 1) {
            helper.setGone(R.id.iv_level, true);
        } else {
            helper.setGone(R.id.iv_level, false);
        }
        //版块监听
        helper.addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.btn_followed)
                .addOnClickListener(R.id.btn_eachother_followed)
                .addOnClickListener(R.id.btn_add_followed)
                .addOnClickListener(R.id.tv_circlename)
                .addOnClickListener(R.id.td_praise)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.cb_choose);
    }

    /**
     * 多图帖子
     *
     * @param helper
     * @param item
     */
    private void setType1(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 925, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // setType runs first so the shared header and text are in place before the picture grid is
        // filled.
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, entity.getPicsArr());
        MyGridView mygridview = helper.getView(R.id.gv_image);
        // Column count follows the picture count: 1 picture gives 1 column, 2 or 4 give 2 columns
        // so 4 forms a 2x2 block, and 0, 3, 5 or more give 3. A null getPicsArr() throws here.
        if (entity.getPicsArr().size() == 1) {
            mygridview.setNumColumns(1);
        } else if (entity.getPicsArr().size() == 2 || entity.getPicsArr().size() == 4) {
            mygridview.setNumColumns(2);
        } else {
            mygridview.setNumColumns(3);
        }
        mygridview.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{mygridview, entity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 949, new Class[]{MyGridView.class, NewGameNoteBean.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            // The grid child at the tapped index supplies the ImageView whose window position and
            // size startShowPic passes on. This relies on child order matching adapter positions,
            // which holds only while every cell is laid out as a child.
            startShowPic((ImageView) mygridview.getChildAt(position).findViewById(R.id.ic_pic), position, entity.getPicsArr());
        });
    }

    /**
     * 只有文字
     *
     * @param helper
     * @param item
     */
    private void setType2(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 926, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A text-only post needs nothing beyond the shared header and text.
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
    }

    /**
     * 视频播放器
     *
     * @param helper
     * @param item
     */
    private void setType3(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 927, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        // A new TxVideoPlayerController is built on every bind and attached at the end, replacing
        // the one the recycled player held before.
        final NiceVideoPlayer videoplayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        videoplayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        videoplayer.setUp(entity.getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        // The bg_video background shows under the cover image until the Glide load finishes, and
        // stays when getVideoImg() is empty and no load starts.
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        if (!TextUtils.isEmpty(entity.getVideoImg())) {
            Glide.with(context)
                    .load(entity.getVideoImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bg_video)
                    .error(R.mipmap.bg_video)
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 952, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A cover wider than it is tall marks the player as landscape, so the
                            // player's layout follows the loaded image's own size. For example,
                            // 1280x720 gives true and 720x1280 gives false.
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        // The tap path tests the saved "isoff" flag first. If it is true, playback starts at once.
        // If not, the device must have a network, and then IntentUtils.isWifi() decides between a
        // confirmation dialog and starting immediately. start() runs only when the player is idle,
        // and full screen is entered only from normal or tiny-window mode, so repeated taps do not
        // restart playback.
        controller.findViewById(R.id.center_start).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{videoplayer, v}, this, changeQuickRedirect, false, 946, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if ((boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false)) {
                if (videoplayer.isIdle()) {
                    videoplayer.start();
                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                        videoplayer.enterFullScreen();
                    }
                }
            } else {
                if (NetUtils.isNetworkAvailable(App._context)) {
                    // When isWifi() returns true, playback waits for the dialog; when it returns
                    // false, the else branch starts at once.
                    if (IntentUtils.isWifi()) {// 当前使用2G/3G/4G网络
                        DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, v1) -> {
                            // These dialog callbacks pass null and true to the guard instead of
                            // this and false, since they capture no adapter instance.
                            if (PatchProxy.proxy(new Object[]{videoplayer, dialog, v1}, null, changeQuickRedirect, true, 948, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }, (dialog, v1) -> {
                            if (PatchProxy.proxy(new Object[]{videoplayer, dialog, v1}, null, changeQuickRedirect, true, 947, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Unlike the first callback, this one saves "isoff" as true, so later
                            // taps on any video skip both the network check and the dialog.
                            SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }).show();
                    } else {
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    }
                } else {//网络链接 未链接
                    // With no network at all, nothing starts and only a toast is shown, whatever
                    // the video's state.
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 945, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // helper.getPosition() is read at tap time rather than captured at bind time, so the
            // reported row stays current after items move. onShareClickListener must already be
            // set.
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        controller.setOnDoubleClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 944, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same as the share callback: the position is read at tap time and
            // onDoubleClickListener must be non-null.
            onDoubleClickListener.onDoubleClick(view, helper.getPosition());
        });
        // The controller is attached only after all its handlers are wired.
        videoplayer.setController(controller);
    }

    /**
     * 纯文字
     *
     * @param helper
     * @param item
     */
    private void setType4(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 928, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        // The title is set as plain text here, while forwarded types 14 and 15 pass the source
        // title through Html.fromHtml.
        helper.setText(R.id.tv_title, entity.getNoteTitle());
    }

    /**
     * 帖子标题+图片内容
     *
     * @param helper
     * @param item
     */
    private void setType5(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 929, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        helper.setText(R.id.tv_title, entity.getNoteTitle());
        // The grid is made visible on every bind, since a recycled type-5 row may have had it
        // hidden. The column rule and tap handling match setType1.
        helper.setVisible(R.id.gv_image, true);
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, entity.getPicsArr());
        MyGridView mygridview = helper.getView(R.id.gv_image);
        if (entity.getPicsArr().size() == 1) {
            mygridview.setNumColumns(1);
        } else if (entity.getPicsArr().size() == 2 || entity.getPicsArr().size() == 4) {
            mygridview.setNumColumns(2);
        } else {
            mygridview.setNumColumns(3);
        }
        mygridview.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{mygridview, entity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 943, new Class[]{MyGridView.class, NewGameNoteBean.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            startShowPic((ImageView) mygridview.getChildAt(position).findViewById(R.id.ic_pic), position, entity.getPicsArr());
        });
    }

    /**
     * Forwarded picture posts take their pictures from the source node, not the forward itself.
     * The source node and its picture list must both be non-null, even when the original is marked
     * deleted.
     */
    private void setType11(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 930, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, entity.getSource_node().getPicsArr());
        MyGridView mygridview = helper.getView(R.id.gv_image);
        if (entity.getSource_node().getPicsArr().size() == 1) {
            mygridview.setNumColumns(1);
        } else if (entity.getSource_node().getPicsArr().size() == 2 || entity.getSource_node().getPicsArr().size() == 4) {
            mygridview.setNumColumns(2);
        } else {
            mygridview.setNumColumns(3);
        }
        mygridview.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{mygridview, entity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 942, new Class[]{MyGridView.class, NewGameNoteBean.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            startShowPic((ImageView) mygridview.getChildAt(position).findViewById(R.id.ic_pic), position, entity.getSource_node().getPicsArr());
        });
    }

    private void setType12(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 931, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        // On top of the shared setup, the original's text box becomes a click target, even when
        // setType has hidden it for empty content.
        helper.addOnClickListener(R.id.tv_transpond_content);
    }

    private void setType13(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 932, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        // Same player wiring as setType3, but the video and cover come from the source node. The
        // Glide request here uses centerCrop with no placeholder, error image or disk-cache
        // setting, so a failed load leaves only the bg_video background.
        final NiceVideoPlayer videoplayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        videoplayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        videoplayer.setUp(entity.getSource_node().getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        if (!TextUtils.isEmpty(entity.getSource_node().getVideoImg())) {
            Glide.with(context)
                    .load(entity.getSource_node().getVideoImg())
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 953, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        controller.findViewById(R.id.center_start).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{videoplayer, v}, this, changeQuickRedirect, false, 939, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same saved-flag, network and dialog flow as the original video handler. The second
            // dialog callback also saves "isoff" as true.
            if ((boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false)) {
                if (videoplayer.isIdle()) {
                    videoplayer.start();
                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                        videoplayer.enterFullScreen();
                    }
                }
            } else {
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (IntentUtils.isWifi()) {// 当前使用2G/3G/4G网络
                        DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, v1) -> {
                            if (PatchProxy.proxy(new Object[]{videoplayer, dialog, v1}, null, changeQuickRedirect, true, 941, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }, (dialog, v1) -> {
                            if (PatchProxy.proxy(new Object[]{videoplayer, dialog, v1}, null, changeQuickRedirect, true, 940, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }).show();
                    } else {
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    }
                } else {//网络链接 未链接
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 938, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Reports the holder's tap-time position. onShareClickListener must already be set.
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        controller.setOnDoubleClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 937, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(view, helper.getPosition());
        });
        videoplayer.setController(controller);
    }

    private void setType14(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 933, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        // The title comes from the source node and is rendered as HTML. tv_content is registered
        // again here, which repeats the registration setType already made for forwarded rows.
        helper.setText(R.id.tv_title, Html.fromHtml(entity.getSource_node().getNoteTitle()));
        helper.addOnClickListener(R.id.tv_content);
    }

    private void setType15(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 934, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final NewGameNoteBean.ListsEntity entity = (NewGameNoteBean.ListsEntity) item;
        helper.setText(R.id.tv_title, Html.fromHtml(entity.getSource_node().getNoteTitle()));
        // Sets VISIBLE directly on the view, which has the same effect as helper.setVisible in
        // setType5. The grid is then filled from the source node's pictures with the usual column
        // rule.
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, entity.getSource_node().getPicsArr());
        MyGridView mygridview = helper.getView(R.id.gv_image);
        if (entity.getSource_node().getPicsArr().size() == 1) {
            mygridview.setNumColumns(1);
        } else if (entity.getSource_node().getPicsArr().size() == 2 || entity.getSource_node().getPicsArr().size() == 4) {
            mygridview.setNumColumns(2);
        } else {
            mygridview.setNumColumns(3);
        }
        mygridview.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{mygridview, entity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 936, new Class[]{MyGridView.class, NewGameNoteBean.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            startShowPic((ImageView) mygridview.getChildAt(position).findViewById(R.id.ic_pic), position, entity.getSource_node().getPicsArr());
        });
    }

    private void setType16(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 935, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A deleted-original row shows only what setType fills.
        setType(helper, item);
    }

    /**
     * 图片点击跳转
     *
     * @param ivPic
     * @param position
     * @param list
     */
    private void startShowPic(ImageView ivPic, int position, List<String> list) {
        if (PatchProxy.proxy(new Object[]{ivPic, new Integer(position), list}, this, changeQuickRedirect, false, 923, new Class[]{ImageView.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped picture's window position and size are sent along, presumably so
        // ShowPicActivity can start from where the thumbnail sits. getLocationInWindow writes x
        // into index 0 and y into index 1.
        int[] screenLocation = new int[2];
        ivPic.getLocationInWindow(screenLocation);
        int locationX = screenLocation[0];
        int locationY = screenLocation[1];
        // Width and height come from the layout params, not the measured size, so a param set to
        // MATCH_PARENT or WRAP_CONTENT arrives as that negative constant rather than pixels.
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        int width = layoutParams.width;
        int hight = layoutParams.height;
        Intent intent = new Intent(context, ShowPicActivity.class);
        // column_num follows the same rule the grid uses: 1 picture gives 1 column, 2 or 4 give 2,
        // and anything else gives 3, so the viewer can rebuild the grid's geometry.
        if (list.size() == 1) {
            intent.putExtra("column_num", 1);
        } else if (list.size() == 2 || list.size() == 4) {
            intent.putExtra("column_num", 2);
        } else {
            intent.putExtra("column_num", 3);
        }
        // The cast requires the runtime list to be Serializable, which ArrayList is. Any other
        // List implementation would fail when the extra is written.
        intent.putExtra("listPic", (Serializable) list);
        intent.putExtra("x", locationX);
        intent.putExtra("y", locationY);
        intent.putExtra("width", width);
        intent.putExtra("hight", hight);
        // The 3dp gaps are converted to pixels with the same helper for both axes, so the viewer
        // is given a 3dp gap between cells.
        intent.putExtra("horizontal_space", NormalUtil.dip2px(context, 3.0F));
        intent.putExtra("vertical_space", NormalUtil.dip2px(context, 3.0F));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Must be called before any video row is double-tapped, because the controller callback
     * invokes this listener directly.
     */
    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    /**
     * Receives the tapped view and the holder's position at tap time.
     */
    public interface OnDoubleClickListener {
        void onDoubleClick(View v, int position);
    }

    /**
     * Must be called before any video share button is used, because the controller callback
     * invokes this listener without checking for null.
     */
    public void setOnshareClickListener(OnShareClickListener onshareClickListener) {
        this.onShareClickListener = onshareClickListener;
    }

    /**
     * Receives the share view and the holder's position at tap time.
     */
    public interface OnShareClickListener {
        void onShareClick(View v, int position);
    }

    /**
     * Static, so all adapter instances share it. Every PatchProxy.proxy guard in this class,
     * including the ones in the lambdas and the anonymous Glide targets, passes this same field.
     */
    static public ChangeQuickRedirect changeQuickRedirect;
}
