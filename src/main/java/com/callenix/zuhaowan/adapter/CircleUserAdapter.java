/*
 * Binds a user's post feed to rows of a multi-type list, choosing a layout per item type and
 * filling it from CirUserCenterBean.NotesEntity.ListsEntity data. convert dispatches each row by
 * view type to one setTypeN method. Every setTypeN first calls setType for the shared header,
 * counters, text and follow state, then fills its own part: a picture grid, a video player or a
 * title. Forwarded items read pictures, video and titles from the source node, while tv_content
 * keeps the forwarder's own text. Picture taps go through startShowPic to open a viewer, and video
 * controllers report share and double taps through the two listener interfaces.
 */
package com.callenix.zuhaowan.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.callenix.zuhaowan.bean.CirUserCenterBean;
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
import java.util.List;

/**
 *
 * 展示个人主页
 * 动态数据
 */
public class CircleUserAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,
        BaseViewHolder> {
    /**
     * Robust patch hook: each method body begins with PatchProxy.proxy, which lets an installed
     * patch take over the call. When the result reports isSupported, the original body returns at
     * once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host context used for Glide loads, dialogs, toasts and for starting the profile and
     * picture-viewer activities.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private LayoutInflater inflater;
    private OnShareClickListener onShareClickListener;
    /**
     * Codes 0 to 5 are original posts. Each value must equal what an item's getItemType returns,
     * because the base adapter looks up the layout by that value and convert switches on it.
     */
    public static final int TYPE_1 = 0; //纯图片列表
    public static final int TYPE_2 = 1; //纯文字列表
    public static final int TYPE_3 = 2; //视频列表
    public static final int TYPE_4 = 3; //讨论列表
    public static final int TYPE_5 = 4; //讨论带图列表
    public static final int TYPE_6 = 5; //图文混合列表
    public static final int TYPE_7 = 6;

    /**
     * Forwarded-post codes start at 10. TYPE_11 to TYPE_15 mirror TYPE_1 to TYPE_5 shifted by ten,
     * and TYPE_16 uses the layout for a forward whose source is deleted.
     */
    public static final int TYPE_11 = 10; //转发纯图片

    public static final int TYPE_12 = 11; //转发纯文字

    public static final int TYPE_13 = 12; //转发视频

    public static final int TYPE_14 = 13; //转发讨论

    public static final int TYPE_15 = 14; //转发讨论带图片

    public static final int TYPE_16 = 15; //转发已删除

    /**
     * Registers one layout per item type with the base adapter. TYPE_1 and TYPE_6 share
     * item_circle_pics, and convert sends both to the same picture-grid binding.
     */
    public CircleUserAdapter(List<MultiItemEntity> data, Context context, FragmentManager fragmentManager) {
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


    /**
     * Fills the parts that every row layout shares. Every setTypeN calls this first, so each
     * registered layout needs the header, counter, follow-button and icon ids used here. The item
     * is cast to ListsEntity, so any other MultiItemEntity in the data fails with
     * ClassCastException.
     */
    private void setType(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 806, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        // A uid of "0" gets the launcher icon as its placeholder and error image, and any other
        // uid gets the generic portrait. getUid must not be null, because equals is called on it.
        if (listsEntity.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), listsEntity.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), listsEntity.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        // The praise and forward counts are turned into strings by concatenation, while the
        // comment count is passed as returned.
        helper.setText(R.id.tv_name, listsEntity.getNickName())
                .setText(R.id.tv_time, listsEntity.getAddtimeTxt())
                .setText(R.id.tv_circlename, listsEntity.getGname()).
                        setText(R.id.td_praise, listsEntity.getPraiseNum() + "")
                .setText(R.id.tv_comment, listsEntity.getCommentNum()).setText(R.id.td_transpond, listsEntity.getForwardingNum() + "");

        // A null source node marks an original post, whose text goes in tv_content. Otherwise the
        // row is a forward: the source text fills tv_transpond_content and the forwarder's own
        // text fills tv_content.
        if (listsEntity.getSource_node() == null) {
            // Item types 3 and 4 (TYPE_4 discussion and TYPE_5 discussion with pictures) always
            // set the text, even when it is empty, and register no click on it. Other types hide
            // the whole ll_content block when the text is empty.
            if (listsEntity.getItemType() == 3 || listsEntity.getItemType() == 4) {
                CollapsedTextView content = helper.getView(R.id.tv_content);
                content.setText(Html.fromHtml(listsEntity.getContent()));
            } else {
                // setGone(id, false) hides the view with GONE, so an empty block takes no space.
                // setGone(id, true) shows it again, which matters because a recycled holder may
                // still carry the hidden state from an earlier row.
                if (TextUtils.isEmpty(listsEntity.getContent())) {
                    helper.setGone(R.id.ll_content, false);
                } else {
                    helper.setGone(R.id.ll_content, true);
                    CollapsedTextView content = helper.getView(R.id.tv_content);
                    content.setText(Html.fromHtml(listsEntity.getContent()));
                    // A tap on the text is registered as a child click, so it reaches the
                    // adapter's child-click listener with this row's position.
                    helper.addOnClickListener(R.id.tv_content);
                }
            }
        } else {
            //状态2：原帖已删除，显示删除原因
            if ("2".equals(listsEntity.getSource_node().getStatus())) {
                // Uses the deletion remark when it is non-empty; otherwise it uses a fixed
                // fallback text.
                String content = !TextUtils.isEmpty(listsEntity.getSource_node().getDel_remark()) ?
                        listsEntity.getSource_node().getDel_remark() : "原贴删除已被删除";
                CollapsedTextView tv_transpond_content = helper.getView(R.id.tv_transpond_content);
                tv_transpond_content.setText(Html.fromHtml(content));
                // Removes any click listener that a recycled holder left on this view, so a
                // deleted source reacts to no tap.
                tv_transpond_content.setOnClickListener(null);
            } else {
                // Source types 3 and 4 show the source content without the author prefix and
                // without tappable mentions.
                if (listsEntity.getSource_node().getItemType() == 3 || listsEntity.getSource_node().getItemType() == 4) {
                    CollapsedTextView content = helper.getView(R.id.tv_transpond_content);
                    content.setText(Html.fromHtml(listsEntity.getSource_node().getContent()));
                } else {
                    if (TextUtils.isEmpty(listsEntity.getSource_node().getContent())) {
                        // An empty source text hides the forwarded text view entirely.
                        helper.setGone(R.id.tv_transpond_content, false);
                    } else {
                        helper.setGone(R.id.tv_transpond_content, true);
                        // Prefixes the source author as "@nick：" before the content, so
                        // SpannableUtil.getWeiBoContent can turn the mention into a tappable span.
                        // For example, nick "abc" and content "hi" give "@abc：hi".
                        String str = "@" + listsEntity.getSource_node().getNickName() + "：" + listsEntity.getSource_node().getContent();
                        CollapsedTextView transpond_content = helper.getView(R.id.tv_transpond_content);
                        transpond_content.setText(Html.fromHtml(str));
                        helper.addOnClickListener(R.id.tv_content);
                        // Whichever mention index is tapped, this callback opens the source
                        // author's profile, passing the source uid as the "uid" extra.
                        SpannableUtil.getWeiBoContent(context, str, transpond_content, index -> {
                            if (PatchProxy.proxy(new Object[]{listsEntity, new Integer(index)}, this, changeQuickRedirect, false, 833, new Class[]{CirUserCenterBean.NotesEntity.ListsEntity.class, int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Intent intent = new Intent(context, CircleUserCenterActivity.class);
                            intent.putExtra("uid", listsEntity.getSource_node().getUid());
                            context.startActivity(intent);
                        });
                    }
                }
                // The source block is made clickable only when the source is not deleted, because
                // the status-"2" branch never reaches this line.
                helper.addOnClickListener(R.id.ll_transpond_content);
            }
            // For every forward, whatever the source status, the forwarder's own text is set and
            // its mentions are made tappable.
            CollapsedTextView content = helper.getView(R.id.tv_content);
            content.setText(Html.fromHtml(listsEntity.getContent()));
            helper.addOnClickListener(R.id.tv_content);
            SpannableUtil.getWeiBoContent(context, listsEntity.getContent(), content, index -> {
                if (PatchProxy.proxy(new Object[]{listsEntity, new Integer(index)}, this, changeQuickRedirect, false, 832, new Class[]{CirUserCenterBean.NotesEntity.ListsEntity.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Mention targets come from getNoteTitle as a comma-separated uid list, and the
                // tapped span's index picks one. With "12,34" and index 1, the profile for uid
                // "34" opens. The list needs at least index+1 entries, or span[index] throws.
                String[] span = listsEntity.getNoteTitle().split(",");
                Intent intent = new Intent(context, CircleUserCenterActivity.class);
                intent.putExtra("uid", span[index]);
                context.startActivity(intent);
            });

        }


        // Whatever the value, all three follow buttons end up hidden. The button matching the
        // state uses setVisible(false), which makes it INVISIBLE so it keeps its space, and the
        // other two become GONE. For example, isFollow "2" leaves btn_eachother_followed invisible
        // and the other two gone.
        if ("1".equals(listsEntity.getIsFollow())) {
            helper.setVisible(R.id.btn_followed, false);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else if ("2".equals(listsEntity.getIsFollow())) {
            helper.setVisible(R.id.btn_eachother_followed, false);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_followed, false);
        } else {
            helper.setVisible(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
            helper.setGone(R.id.btn_followed, false);
        }
        // The pin icon shows only for isTop "1". Both branches set it, so a recycled holder never
        // keeps a stale icon.
        if ("1".equals(listsEntity.getIsTop())) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setGone(R.id.iv_top, false);
        }
        // An isPraise of 1 selects the liked icon; any other value, including 0, selects the
        // default one.
        if (listsEntity.getIsPraise() == 1) {//赞了
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.circle_zaned);
        } else {
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.postdetail_dz);
        }
        // These child clicks are delivered to the base adapter's item-child click listener along
        // with the view and the row position. The handling belongs to whoever registers that
        // listener.
        helper.addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.btn_followed)
                .addOnClickListener(R.id.btn_eachother_followed)
                .addOnClickListener(R.id.btn_add_followed)
                .addOnClickListener(R.id.tv_circlename).addOnClickListener(R.id.td_praise)
                .addOnClickListener(R.id.iv_more).addOnClickListener(R.id.tv_name).addOnClickListener(R.id.td_transpond);
    }

    /**
     * Binds TYPE_1 and TYPE_6 rows: first the shared parts, then a grid of the post's own
     * pictures. getPicsArr must not be null, because its size is read.
     */
    private void setType1(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 807, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, listsEntity.getPicsArr());
        MyGridView viewById = helper.getView(R.id.gv_image);
        // One picture gives one column, and 2 or 4 pictures give two columns (4 makes a 2x2
        // block). Any other count, including 0, 3 or 5 and above, gives three columns.
        // startShowPic repeats the same rule for the viewer.
        if (listsEntity.getPicsArr().size() == 1) {
            viewById.setNumColumns(1);
        } else if (listsEntity.getPicsArr().size() == 2 || listsEntity.getPicsArr().size() == 4) {
            viewById.setNumColumns(2);
        } else {
            viewById.setNumColumns(3);
        }
        // Each bind sets a new CircleItemPicAdapter and a new click listener, replacing whatever a
        // recycled holder had.
        viewById.setAdapter(adapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{viewById, listsEntity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 831, new Class[]{MyGridView.class, CirUserCenterBean.NotesEntity.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            // Finds the tapped cell's image through the grid child at the click position, then
            // hands it, its index and the full picture list to startShowPic.
            ImageView ic_pic = parent.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(ic_pic, position, listsEntity.getPicsArr());
        });
    }

    /**
     * Binds TYPE_11 forwarded picture rows like setType1, but with the source node's pictures.
     * getSource_node must be non-null for this type.
     */
    private void setType11(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 812, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, listsEntity.getSource_node().getPicsArr());
        MyGridView viewById = helper.getView(R.id.gv_image);
        if (listsEntity.getSource_node().getPicsArr().size() == 1) {
            viewById.setNumColumns(1);
        } else if (listsEntity.getSource_node().getPicsArr().size() == 2 || listsEntity.getSource_node().getPicsArr().size() == 4) {
            viewById.setNumColumns(2);
        } else {
            viewById.setNumColumns(3);
        }
        viewById.setAdapter(adapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{viewById, listsEntity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 824, new Class[]{MyGridView.class, CirUserCenterBean.NotesEntity.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the same lookup as setType1, but the viewer receives the source node's picture
            // list.
            ImageView ic_pic = parent.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(ic_pic, position, listsEntity.getSource_node().getPicsArr());
        });
    }

    /**
     * TYPE_12 forwarded text rows need only the shared parts plus a click on the forwarded text.
     */
    private void setType12(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 813, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;

        helper.addOnClickListener(R.id.tv_transpond_content);
    }

    /**
     * Binds TYPE_13 forwarded video rows. The player is set up with the source node's video
     * address and cover, then receives a new controller on every bind that wires play, share and
     * double tap.
     */
    private void setType13(final BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 814, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        final NiceVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
        videoplayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        // Loads the source video address into the player, with null passed as the request headers.
        videoplayer.setUp(listsEntity.getSource_node().getVideo(), null);
        final TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        // The controller's cover starts as the default video background and stays that way when
        // the source has no cover URL.
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        if (!TextUtils.isEmpty(listsEntity.getSource_node().getVideoImg())) {
            // Glide loads the cover into a SimpleTarget rather than an ImageView, so the callback
            // can both report the cover's shape to the player and set the drawable on the
            // controller's image.
            Glide.with(context)
                    .load(listsEntity.getSource_node().getVideoImg())
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 835, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Passes true when the cover is wider than it is tall. For example,
                            // 1280x720 gives true and 720x1280 gives false.
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length))
                .setText("");
        // The centre play button either plays at once, asks first through a dialog, or refuses
        // with a toast.
        controller.findViewById(R.id.center_start)
                .setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{videoplayer, v}, this, changeQuickRedirect, false, 821, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An "isoff" flag stored in the "spfvideono" preferences, false by default,
                    // skips every network check once it is set. The dialog's second callback below
                    // sets it.
                    boolean isoff = (boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false);
                    if (isoff) {
                        // Playback starts only from the idle state, so taps on a player that is
                        // already running do nothing. After start, a player in normal or
                        // tiny-window mode enters full screen.
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    } else {
                        // Without a network connection, only a long toast is shown and nothing
                        // plays.
                        if (NetUtils.isNetworkAvailable(App._context)) {
                            if (IntentUtils.isWifi()) {
                                // The dialog opens when IntentUtils.isWifi() returns true; when it
                                // returns false, playback starts at once.
                                DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, view) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view}, null, changeQuickRedirect, true, 823, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The first callback plays once and closes the dialog, leaving
                                    // the stored flag unchanged.
                                    if (videoplayer.isIdle()) {
                                        videoplayer.start();
                                        if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                            videoplayer.enterFullScreen();
                                        }
                                    }
                                    dialog.dismiss();
                                }, (dialog, view) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view}, null, changeQuickRedirect, true, 822, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Storing isoff as true here means later taps on the play
                                    // button skip both the dialog and the network check.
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
                                // 开始播放
                                if (videoplayer.isIdle()) {
                                    videoplayer.start();
                                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                        videoplayer.enterFullScreen();
                                    }
                                }
                            }
                        } else {
                            // Shown when NetUtils reports no available network on the application
                            // context.
                            ToastUtils.longToast(context, "请检查网络链接");
                        }
                    }
                });
        // Share taps are forwarded with the holder's position at tap time. The listener is called
        // without a null check, so it must be set before such a tap.
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 820, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        controller.setOnDoubleClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 819, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The double-tap listener is likewise read only when the tap happens, with the
            // holder's current position.
            onDoubleClickListener.onDoubleClick(v, helper.getPosition());
        });
        // The controller is attached last, after its cover and all its listeners are in place.
        videoplayer.setController(controller);
    }

    /**
     * Binds TYPE_14 forwarded discussion rows, showing the source node's title parsed as HTML.
     */
    private void setType14(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 815, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        helper.setText(R.id.tv_title, Html.fromHtml(listsEntity.getSource_node().getNoteTitle()));
        helper.addOnClickListener(R.id.tv_content);
    }

    /**
     * Binds TYPE_15 forwarded discussions with pictures: first the source title, then a grid of
     * the source pictures built with the same column rule as setType1.
     */
    private void setType15(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 816, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;

        helper.setText(R.id.tv_title, Html.fromHtml(listsEntity.getSource_node().getNoteTitle()));

        // Forces the grid visible on every bind, so a recycled holder's earlier visibility does
        // not carry over.
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, listsEntity.getSource_node().getPicsArr());
        MyGridView viewById = (MyGridView) helper.getView(R.id.gv_image);
        if (listsEntity.getSource_node().getPicsArr().size() == 1) {
            viewById.setNumColumns(1);
        } else if (listsEntity.getSource_node().getPicsArr().size() == 2 || listsEntity.getSource_node().getPicsArr().size() == 4) {
            viewById.setNumColumns(2);
        } else {
            viewById.setNumColumns(3);
        }
        viewById.setAdapter(adapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{viewById, listsEntity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 818, new Class[]{MyGridView.class, CirUserCenterBean.NotesEntity.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView ic_pic = (ImageView) parent.getChildAt(position).findViewById(R.id.ic_pic);
            // Opens the viewer with the source node's pictures, so the index matches the grid
            // built from the same list.
            startShowPic(ic_pic, position, listsEntity.getSource_node().getPicsArr());
        });
    }

    /**
     * TYPE_16 rows bind only the shared parts. setType shows the deletion remark or the fallback
     * text when the source status is "2".
     */
    private void setType16(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 817, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);


    }

    /**
     * TYPE_2 plain-text rows need only the shared parts.
     */
    private void setType2(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 808, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
    }

    /**
     * Binds TYPE_3 video rows from the item's own video and cover. The play, share and double-tap
     * handling matches setType13.
     */
    private void setType3(final BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 809, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;

        final NiceVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
        videoplayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        videoplayer.setUp(listsEntity.getVideo(), null);
        final TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        if (!TextUtils.isEmpty(listsEntity.getVideoImg())) {
            // Unlike the forwarded case, this cover load caches all sizes on disk, shows the
            // default background while loading and on error, and cross-fades in.
            Glide.with(context).load(listsEntity.getVideoImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.bg_video).error(R.mipmap.bg_video).crossFade().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 834, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                    controller.imageView().setImageDrawable(resource);
                }
            });

        }
        ((TextView) controller.findViewById(R.id.length))
                .setText("");
        controller.findViewById(R.id.center_start)
                .setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{videoplayer, v}, this, changeQuickRedirect, false, 828, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Same decision as in setType13: the stored flag first, then the network
                    // check, then either the dialog or direct playback.
                    boolean isoff = (boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false);
                    if (isoff) {
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    } else {
                        if (NetUtils.isNetworkAvailable(App._context)) {
                            if (IntentUtils.isWifi()) {
                                DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, view) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view}, null, changeQuickRedirect, true, 830, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (videoplayer.isIdle()) {
                                        videoplayer.start();
                                        if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                            videoplayer.enterFullScreen();
                                        }
                                    }
                                    dialog.dismiss();
                                }, (dialog, view) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view}, null, changeQuickRedirect, true, 829, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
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
                                // 开始播放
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
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 827, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        controller.setOnDoubleClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 826, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(v, helper.getPosition());
        });
        videoplayer.setController(controller);
    }

    /**
     * Binds TYPE_4 discussion rows, adding the item's own note title parsed as HTML.
     */
    private void setType4(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 810, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;
        helper.setText(R.id.tv_title, Html.fromHtml(listsEntity.getNoteTitle()));
    }

    /**
     * Binds TYPE_5 discussion rows with pictures: first the title, then a grid of the item's own
     * pictures using setType1's column rule.
     */
    private void setType5(BaseViewHolder helper, final MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 811, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CirUserCenterBean.NotesEntity.ListsEntity listsEntity = (CirUserCenterBean.NotesEntity.ListsEntity) item;

        // The title is written when it is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(listsEntity.getNoteTitle())) {
            helper.setText(R.id.tv_title, Html.fromHtml(listsEntity.getNoteTitle()));
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // Forces the grid visible on every bind, for the same recycling reason as in setType15.
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter adapter = new CircleItemPicAdapter(context, listsEntity.getPicsArr());
        MyGridView viewById = helper.getView(R.id.gv_image);
        if (listsEntity.getPicsArr().size() == 1) {
            viewById.setNumColumns(1);
        } else if (listsEntity.getPicsArr().size() == 2 || listsEntity.getPicsArr().size() == 4) {
            viewById.setNumColumns(2);
        } else {
            viewById.setNumColumns(3);
        }
        viewById.setAdapter(adapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{viewById, listsEntity, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 825, new Class[]{MyGridView.class, CirUserCenterBean.NotesEntity.ListsEntity.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView ic_pic = parent.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(ic_pic, position, listsEntity.getPicsArr());
        });
    }

    /**
     * Opens ShowPicActivity for a picture list. It passes the tapped image's window position and
     * layout size, the grid's column count and spacing, and the tapped index.
     */
    private void startShowPic(ImageView iv, int position, List<String> listPic) {
        if (PatchProxy.proxy(new Object[]{iv, new Integer(position), listPic}, this, changeQuickRedirect, false, 805, new Class[]{ImageView.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        int[] location = new int[2];

        // getLocationInWindow fills the array with the view's left and top in window pixels, for
        // example {40, 600}, which become x and y below.
        iv.getLocationInWindow(location); //获取在当前窗口内的绝对坐标

        int locationX = location[0];
        int locationY = location[1];

        // Width and height come from the layout params rather than the measured size, so they
        // carry whatever the cell layout assigned.
        int width = iv.getLayoutParams().width;
        int hight = iv.getLayoutParams().height;

        Intent intent = new Intent(context, ShowPicActivity.class);
        // Repeats the grid's column rule: 1 picture gives 1, 2 or 4 give 2, and anything else
        // gives 3. The viewer therefore receives the layout the tapped grid used.
        if (listPic.size() == 1) {
            intent.putExtra("column_num", 1);
        } else if (listPic.size() == 2 || listPic.size() == 4) {
            intent.putExtra("column_num", 2);
        } else {
            intent.putExtra("column_num", 3);
        }

        // The list goes in as a Serializable extra, so its runtime class must be serializable, as
        // an ArrayList is.
        intent.putExtra("listPic", (Serializable) listPic);
        intent.putExtra("x", locationX);
        intent.putExtra("y", locationY);
        intent.putExtra("width", width);
        intent.putExtra("hight", hight);
        // Grid spacing of 3 dp is converted to pixels for the current density, for example 9 px at
        // density 3.0.
        intent.putExtra("horizontal_space", NormalUtil.dip2px(context, 3));
        intent.putExtra("vertical_space", NormalUtil.dip2px(context, 3));
        // The tapped picture's index within listPic.
        intent.putExtra("position", position);

        context.startActivity(intent);
    }

    /**
     * The base adapter calls this for each row being bound, and it switches on the holder's view
     * type, which comes from the item's getItemType. TYPE_6 reuses the TYPE_1 picture binding.
     * View types with no case, such as TYPE_7, leave the row unbound.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 804, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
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
     * Video controllers read this only when a double tap happens, so it may be set after binding
     * but must be set before the first such tap.
     */
    public void setOnDoubleClickListener(final OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    private OnDoubleClickListener onDoubleClickListener;

    /**
     * Receives the tapped view and the holder's position at the time of the tap.
     */
    public interface OnDoubleClickListener {
        void onDoubleClick(View v, int position);
    }

    /**
     * Video controllers read this only when a share tap happens, not at bind time.
     */
    public void setOnshareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;

    }

    /**
     * Receives the share view and the holder's position at the time of the tap.
     */
    public interface OnShareClickListener {
        void onShareClick(View v, int position);

    }
}
