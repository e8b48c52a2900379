/*
 * Binds a mixed feed of circle rows to RecyclerView views through BaseMultiItemQuickAdapter,
 * choosing one layout per item type: picture posts, text posts, videos, forum posts, their
 * forwarded variants, an info card and a circle header. convert reads the holder's view type and
 * hands the row to one setTypeN method. Post and forwarded rows first pass through setType, which
 * fills the shared author, counter, content and follow views; each type then adds its own grid,
 * title or video player. Picture grids open ShowPicActivity through startShowPic, and mention
 * links open CircleUserCenterActivity. Most other taps are only registered as child clicks for the
 * owner's item-child listener, and the share and double-tap listeners must be set before a video
 * controller reports those gestures.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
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
 * Items must be MultiItemEntity objects whose getItemType matches a registered constant. The
 * TYPE_100 header is cast to CircleGameDetailBean.CircleInfoBean and every other bound row to
 * CircleGameDetailBean.NotesBean.ListsBean, so a mismatched item fails with a ClassCastException
 * at bind time.
 */
public class CircleGameDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys that convert compares with viewHolder.getItemViewType(), so a bean's
     * getItemType must return one of these values. setType also tests the raw values 3 and 4,
     * which equal TYPE_4 and TYPE_5.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;
    public static final int TYPE_3 = 2;
    public static final int TYPE_4 = 3;
    public static final int TYPE_5 = 4;
    public static final int TYPE_6 = 5;
    public static final int TYPE_7 = 6;
    public static final int TYPE_8 = 7;
    public static final int TYPE_11 = 10;
    public static final int TYPE_12 = 11;
    public static final int TYPE_13 = 12;
    public static final int TYPE_14 = 13;
    public static final int TYPE_15 = 14;
    public static final int TYPE_16 = 15;
    public static final int TYPE_100 = 99;
    /**
     * Every method reads this as its first step. PatchProxy.proxy is called with the method's
     * arguments and changeQuickRedirect, and when the result reports the call as supported, the
     * method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to build the Intents started from this adapter, to load images and to create each video
     * controller.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<Object> list = new ArrayList<>();
    /**
     * Stays null until setOnDoubleClickListener is called, and is read only inside the video
     * controller callbacks.
     */
    private OnDoubleClickListener onDoubleClickListener;
    private OnShareClickListener onShareClickListener;
    private FragmentManager fragmentManager;

    /**
     * The data list goes to the superclass, which owns it. Each addItemType call pairs a view type
     * with the layout inflated for rows of that type.
     */
    public CircleGameDetailAdapter(Context context, List<MultiItemEntity> data, FragmentManager manager) {
        super(data);
        this.context = context;
        fragmentManager = manager;
        addItemType(TYPE_1, R.layout.item_circle_pics);
        addItemType(TYPE_2, R.layout.item_circle_only_text);
        addItemType(TYPE_3, R.layout.item_circle_video);
        addItemType(TYPE_4, R.layout.item_circle_discuss);
        addItemType(TYPE_5, R.layout.item_circle_discuss_pic);
        // TYPE_7 reuses the picture layout, and convert binds it with setType1, so both types
        // render the same way.
        addItemType(TYPE_7, R.layout.item_circle_pics);
        addItemType(TYPE_8, R.layout.item_circle_info);
        addItemType(TYPE_11, R.layout.item_circle_transpond_pics);
        addItemType(TYPE_12, R.layout.item_circle_transpond_only_text);
        addItemType(TYPE_13, R.layout.item_circle_transpond_video);
        addItemType(TYPE_14, R.layout.item_circle_transpond_discuss);
        addItemType(TYPE_15, R.layout.item_circle_transpond_discuss_pic);
        addItemType(TYPE_100, R.layout.item_circle_gamedetail);
        addItemType(TYPE_16, R.layout.item_circle_transpond_del);
    }


    //通用类
    private void setType(final BaseViewHolder helper, MultiItemEntity item) {
        // Fills the views shared by every post and forwarded-post layout, so each layout routed
        // here must contain every id touched below (iv_head, tv_name, td_praise, the three follow
        // buttons and so on). Holders are recycled, so the follow buttons and the praise icon are
        // set in every branch; a reused row therefore never keeps them from the item bound there
        // before.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2712, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        // Uid "0" uses the launcher icon as placeholder and error image, and any other uid uses
        // the user portrait. The same uid test further down hides the follow buttons for such
        // rows.
        if (listsBean.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), listsBean.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), listsBean.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        // The praise and forward counts are joined with "" to make strings, because setText with
        // an int would treat the int as a string resource id. The comment count is passed exactly
        // as getComment_num returns it.
        helper.setText(R.id.tv_name, listsBean.getNickName())
                .setText(R.id.tv_time, listsBean.getAddtime_txt())
                .setText(R.id.tv_circlename, listsBean.getGname())
                .setText(R.id.td_praise, listsBean.getPraise_num() + "")
                .setText(R.id.tv_comment, listsBean.getComment_num())
                .setText(R.id.td_transpond, listsBean.getForwardingNum() + "");

        // A null source node marks an original post. A non-null one marks a forward: its own text
        // goes to tv_content, and the forwarded post goes to tv_transpond_content.
        if (listsBean.getSource_node() == null) {
            // Item types 3 and 4 (the forum layouts of TYPE_4 and TYPE_5) always set tv_content
            // from HTML. They never hide ll_content and never make tv_content clickable; other
            // types hide ll_content when the content is empty.
            if (listsBean.getItemType() == 3 || listsBean.getItemType() == 4) {
                ((CollapsedTextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(listsBean.getContent()));
            } else {
                // Empty or null content removes the whole ll_content block with setGone(false).
                // Otherwise the block is shown again, in case a recycled holder had hidden it, and
                // the text becomes a child-click target.
                if (TextUtils.isEmpty(listsBean.getContent())) {
                    helper.setGone(R.id.ll_content, false);
                } else {
                    helper.setGone(R.id.ll_content, true);
                    ((CollapsedTextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(listsBean.getContent()));
                    helper.addOnClickListener(R.id.tv_content);
                }
            }
        } else {
            // Source status "2" replaces the forwarded text with a removal notice. The notice is
            // the source's del_remark when that is non-empty and a fixed message otherwise; either
            // one goes through Html.fromHtml.
            if ("2".equals(listsBean.getSource_node().getStatus())) {
                String delRemark = "";
                if (!TextUtils.isEmpty(listsBean.getSource_node().getDel_remark())) {
                    delRemark = listsBean.getSource_node().getDel_remark();
                } else {
                    delRemark = "原贴删除已被删除";
                }
                CollapsedTextView tvContent = (CollapsedTextView) helper.getView(R.id.tv_transpond_content);
                tvContent.setText(Html.fromHtml(delRemark));
                // Drops whatever click listener tv_transpond_content holds at this point.
                // setType12 runs after this method and registers the view again as a child-click
                // target.
                tvContent.setOnClickListener(null);
            } else {
                // Forwarded posts of item type 3 or 4 show only the source content. Other
                // forwarded types prefix the source author's nickname as "@nick：", which
                // SpannableUtil turns into a tappable link.
                if (listsBean.getSource_node().getItemType() == 3 || listsBean.getSource_node().getItemType() == 4) {
                    ((CollapsedTextView) helper.getView(R.id.tv_transpond_content)).setText(Html.fromHtml(listsBean.getSource_node().getContent()));
                } else {
                    if (TextUtils.isEmpty(listsBean.getSource_node().getContent())) {
                        helper.setGone(R.id.tv_transpond_content, false);
                    } else {
                        helper.setGone(R.id.tv_transpond_content, true);
                        // Example: nickname "ann" and content "hi" give "@ann：hi", where the
                        // full-width colon is literal text. The string also goes through
                        // Html.fromHtml before SpannableUtil styles it.
                        String wieboContent = "@" + listsBean.getSource_node().getNickName() + "：" + listsBean.getSource_node().getContent();
                        TextView contentTextView = (CollapsedTextView) helper.getView(R.id.tv_transpond_content);
                        contentTextView.setText(Html.fromHtml(wieboContent));
                        helper.addOnClickListener(R.id.tv_content);
                        // SpannableUtil.getWeiBoContent styles the string onto the TextView and
                        // calls back with an int when a link is tapped. The int is ignored here:
                        // the profile opened always belongs to the source node's uid.
                        SpannableUtil.getWeiBoContent(context, wieboContent, contentTextView, userId -> {
                            if (PatchProxy.proxy(new Object[]{listsBean, new Integer(userId)}, this, changeQuickRedirect, false, 2741, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Intent intent = new Intent(context, CircleUserCenterActivity.class);
                            intent.putExtra("uid", listsBean.getSource_node().getUid());
                            context.startActivity(intent);
                        });
                    }
                }
                // The forwarded block becomes a child-click target only when the source is not in
                // status "2".
                helper.addOnClickListener(R.id.ll_transpond_content);
            }
            // The forwarder's own text is always written to tv_content, even when empty. The
            // original-post branch, by contrast, hides ll_content when the text is empty.
            TextView contentTextView = (CollapsedTextView) helper.getView(R.id.tv_content);
            contentTextView.setText(Html.fromHtml(listsBean.getContent()));
            helper.addOnClickListener(R.id.tv_content);
            // Here the callback's int indexes the comma-separated uids held in note_title. For
            // example, note_title "12,34" with index 1 opens the profile for uid "34". An index
            // past the end of that list throws ArrayIndexOutOfBoundsException.
            SpannableUtil.getWeiBoContent(context, listsBean.getContent(), contentTextView, position -> {
                if (PatchProxy.proxy(new Object[]{listsBean, new Integer(position)}, this, changeQuickRedirect, false, 2740, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                String[] uids = listsBean.getNote_title().split(",");
                Intent intent = new Intent(context, CircleUserCenterActivity.class);
                intent.putExtra("uid", uids[position]);
                context.startActivity(intent);
            });
        }
        // Rows from uid "0" hide btn_followed with setVisible(false), which keeps its space, and
        // remove the other two buttons with setGone(false). For any other uid, exactly one of the
        // three buttons is shown.
        if ("0".equals(listsBean.getUid())) {
            helper.setVisible(R.id.btn_followed, false);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else {
            // is_follow "1" shows btn_followed, "2" shows btn_eachother_followed, and any other
            // value, null included, shows btn_add_followed. Writing the literal first, as
            // "1".equals(...), keeps a null value from throwing.
            if ("1".equals(listsBean.getIs_follow())) {
                helper.setVisible(R.id.btn_followed, true);
                helper.setGone(R.id.btn_add_followed, false);
                helper.setGone(R.id.btn_eachother_followed, false);
            } else if ("2".equals(listsBean.getIs_follow())) {
                helper.setVisible(R.id.btn_eachother_followed, true);
                helper.setGone(R.id.btn_add_followed, false);
                helper.setGone(R.id.btn_followed, false);
            } else {
                helper.setVisible(R.id.btn_add_followed, true);
                helper.setGone(R.id.btn_eachother_followed, false);
                helper.setGone(R.id.btn_followed, false);
            }
        }
        // Only isPraise 1 shows the liked icon; any other value shows the default one. The
        // drawable is therefore reset on every bind.
        if (listsBean.getIsPraise() == 1) {
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.circle_zaned);
        } else {
            ((TextDrawable) helper.getView(R.id.td_praise)).setDrawableLeft(R.mipmap.postdetail_dz);
        }

        // These ids, like every id passed to addOnClickListener, are reported to the item-child
        // click listener that the owner sets on this adapter. That listener receives the view and
        // the row position and decides what each tap does.
        helper.addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.btn_followed)
                .addOnClickListener(R.id.btn_eachother_followed)
                .addOnClickListener(R.id.btn_add_followed)
                .addOnClickListener(R.id.tv_circlename)
                .addOnClickListener(R.id.td_praise)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.tv_name);
    }


    //圈子发布多张图的通用类
    private void setType1(BaseViewHolder helper, MultiItemEntity item) {
        // The shared fields come from setType first. The grid then gets a fresh
        // CircleItemPicAdapter over the post's own pics_arr, which must be non-null because its
        // size is read directly.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2713, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;

        CircleItemPicAdapter mCircleItemPicAdapter = new CircleItemPicAdapter(context, listsBean.getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);

        // The column count follows the picture count: 1 picture gives one column, 2 or 4 give two
        // (a 2x2 block for four), and every other count, including 0, 3 and 5 or more, gives
        // three. startShowPic applies the same rule to column_num.
        if (listsBean.getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (listsBean.getPics_arr().size() == 2 || listsBean.getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(mCircleItemPicAdapter);

        // The holder attaches an AdapterView item listener to the grid. The tapped position
        // indexes both the grid's children and pics_arr.
        helper.setOnItemClickListener(R.id.gv_image, (parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, listsBean, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2739, new Class[]{MyGridView.class, CircleGameDetailBean.NotesBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            // The grid child at the tapped position supplies the ImageView whose window position
            // and layout size are passed to the viewer.
            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, listsBean.getPics_arr());
        });
    }

    //资讯
    private void setType8(BaseViewHolder helper, MultiItemEntity item) {
        // Info rows skip setType entirely. They fill only the info image, title, time, view count
        // and circle name, so their layout does not need the post header views.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2718, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_info), listsBean.getInformation_imgpath());
        // Circle id 0 removes the circle name. Any other id shows the name, sets its text and
        // makes it a child-click target.
        if (listsBean.getCircle_id() == 0) {
            helper.setGone(R.id.tv_circlename, false);
        } else {
            helper.setVisible(R.id.tv_circlename, true);
            helper.setText(R.id.tv_circlename, listsBean.getCircle_name());
            helper.addOnClickListener(R.id.tv_circlename);
        }
        // The view count is shown with a middle dot before it and a fixed label after it; for
        // example, 15 becomes "·15" followed by the label.
        helper.setText(R.id.tv_info_title, listsBean.getInformation_title())
                .setText(R.id.tv_info_time, listsBean.getInformation_time_txt())
                .setText(R.id.tv_info_see, "·" + listsBean.getInformation_views() + "浏览");
    }

    //圈子头部
    private void setType100(BaseViewHolder helper, MultiItemEntity item) {
        // The header item is a CircleInfoBean, not a ListsBean. This binder loads the background
        // and a rounded icon, shows the member count between two fixed texts and sets up the join
        // button.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2725, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        CircleGameDetailBean.CircleInfoBean infoBean = (CircleGameDetailBean.CircleInfoBean) item;
        DFImage.getInstance().display((ImageView) helper.getView(R.id.ic_circle_bg), infoBean.getBack_pic());
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_circle_icon), infoBean.getPic());
        helper.setText(R.id.tv_circle_name, infoBean.getGname())
                .setText(R.id.tv_joinnum, "已加入" + infoBean.getFollow_num() + "人");
        Button button = helper.getView(R.id.btn_join);
        // btn_join is made visible in both cases, and only its label depends on IsWatch. Taps on
        // it always go to the child-click listener.
        if (infoBean.IsWatch()) {
            helper.setVisible(R.id.btn_join, true);
            button.setText("取消加入");
        } else {
            helper.setVisible(R.id.btn_join, true);
            button.setText("加 入");
        }
        helper.addOnClickListener(R.id.btn_join);
    }


    //圈子发布纯文本的通用类
    private void setType2(BaseViewHolder helper, MultiItemEntity item) {
        // Text-only rows need nothing beyond the shared views that setType fills.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2714, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
    }

    //圈子视频的通用类
    private void setType3(final BaseViewHolder helper, MultiItemEntity item) {
        // Rebuilds the player on every bind. It creates a new TxVideoPlayerController, loads the
        // post's video URL and cover, and wires the start, share and double-tap handlers; only at
        // the end is the controller attached to the player.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2715, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        final NiceVideoPlayer videoplayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        // Player type 111 and a null header map are passed unchanged to NiceVideoPlayer.
        videoplayer.setPlayerType(111);
        videoplayer.setUp(listsBean.getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        // bg_video is set as the background of the controller's image view. It stays visible while
        // no cover drawable has arrived, including when the post has no cover.
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        // An empty or null cover skips the Glide request entirely. Otherwise the cover is cached
        // on disk in all forms, with bg_video as both placeholder and error image.
        final String cover = listsBean.getVideo_img();
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(context)
                    .load(cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bg_video)
                    .error(R.mipmap.bg_video)
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2742, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A cover wider than it is tall marks the video as landscape: 1280x720
                            // passes true and 720x1280 passes false. The drawable then becomes the
                            // controller's preview image.
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        // Tapping the centre start button decides whether to play. When the stored "isoff" flag in
        // the "spfvideono" preferences is true, playback starts at once. Otherwise the network is
        // checked first, and a toast is shown when no network is available.
        controller.findViewById(R.id.center_start).setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{videoplayer, view}, this, changeQuickRedirect, false, 2736, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The flag defaults to false, so every tap takes the network path until true has been
            // stored.
            boolean isoff = (boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false);
            if (isoff) {
                // Playback starts only from the idle state, so a tap on a player that has already
                // left idle does nothing here. After start, the player enters full screen when it
                // is in normal or tiny-window mode.
                if (videoplayer.isIdle()) {
                    videoplayer.start();
                    if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                        videoplayer.enterFullScreen();
                    }
                }
            } else {
                // When IntentUtils.isWifi() returns true, a two-button dialog appears before
                // playing. When it returns false, playback starts at once.
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (IntentUtils.isWifi()) {
                        // The first button plays this one video. The second button also stores
                        // isoff=true, so later taps on any video skip the network check and this
                        // dialog.
                        DialogUtils.selectDialog(context,
                                "温馨提示",
                                1,
                                "当前非WIFI环境，确定继续播放？",
                                (dialog, view1) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view1}, null, changeQuickRedirect, true, 2738, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (videoplayer.isIdle()) {
                                        videoplayer.start();
                                        if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                            videoplayer.enterFullScreen();
                                        }
                                    }
                                    dialog.dismiss();
                                },
                                (dialog, view1) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view1}, null, changeQuickRedirect, true, 2737, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The flag is written before the idle check, so the choice is
                                    // saved whether or not playback actually starts.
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
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        // The share gesture is forwarded with the holder's position as read at tap time.
        // onShareClickListener must already be set, because it is called without a null check.
        controller.setOnshareClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 2735, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(view, helper.getPosition());
        });
        // Double taps follow the same pattern through onDoubleClickListener, which must likewise
        // be set before any double tap arrives.
        controller.setOnDoubleClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 2734, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(view, helper.getPosition());
        });
        videoplayer.setController(controller);
    }

    //圈子论坛帖子的通用类
    private void setType4(final BaseViewHolder helper, MultiItemEntity item) {
        // Forum posts add their title to the shared views, reading it from note_title as plain
        // text.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2716, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        helper.setText(R.id.tv_title, listsBean.getNote_title());
    }

    //圈子发布论坛帖子的通用类
    private void setType5(final BaseViewHolder helper, MultiItemEntity item) {
        // Combines setType4's plain-text title with setType1's picture grid and column rule, over
        // the post's own pics_arr.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2717, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        helper.setText(R.id.tv_title, listsBean.getNote_title());
        helper.setVisible(R.id.gv_image, true);

        CircleItemPicAdapter mCircleItemPicAdapter = new CircleItemPicAdapter(context, listsBean.getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        if (listsBean.getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (listsBean.getPics_arr().size() == 2 || listsBean.getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(mCircleItemPicAdapter);

        // Grid taps open the viewer on this post's pictures, starting at the tapped index.
        helper.setOnItemClickListener(R.id.gv_image, (parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, listsBean, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2733, new Class[]{MyGridView.class, CircleGameDetailBean.NotesBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, listsBean.getPics_arr());
        });
    }

    /**
     * Forwarded picture posts build the grid from the source node's pics_arr, so source_node must
     * be non-null for this type. The column rule is the same as for original posts.
     */
    private void setType11(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2719, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;

        CircleItemPicAdapter mCircleItemPicAdapter = new CircleItemPicAdapter(context, listsBean.getSource_node().getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);

        if (listsBean.getSource_node().getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (listsBean.getSource_node().getPics_arr().size() == 2 || listsBean.getSource_node().getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(mCircleItemPicAdapter);

        // Taps pass the source node's list, so the viewer shows the forwarded pictures.
        helper.setOnItemClickListener(R.id.gv_image, (parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, listsBean, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2732, new Class[]{MyGridView.class, CircleGameDetailBean.NotesBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, listsBean.getSource_node().getPics_arr());
        });
    }

    /**
     * Forwarded text posts add only a child click on the forwarded text. This runs after setType,
     * so it registers the view even when setType cleared its listener for a source in status "2".
     */
    private void setType12(BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2720, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        helper.addOnClickListener(R.id.tv_transpond_content);
    }

    /**
     * Uses the same player setup as setType3, but the URL and cover come from the source node. The
     * cover request uses centerCrop with Glide's default caching and sets no placeholder or error
     * image.
     */
    private void setType13(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2721, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        final NiceVideoPlayer videoplayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        videoplayer.setPlayerType(111);
        videoplayer.setUp(listsBean.getSource_node().getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        final String cover = listsBean.getSource_node().getVideo_img();
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(context)
                    .load(cover)
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2743, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        ((TextView) controller.findViewById(R.id.length)).setText("");
        // The start button follows the same rules as in setType3: first the stored isoff flag,
        // then the network check and the isWifi dialog, and playback starts only from idle.
        controller.findViewById(R.id.center_start).setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{videoplayer, view}, this, changeQuickRedirect, false, 2729, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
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
                        DialogUtils.selectDialog(context,
                                "温馨提示",
                                1,
                                "当前非WIFI环境，确定继续播放？",
                                (dialog, view1) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view1}, null, changeQuickRedirect, true, 2731, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (videoplayer.isIdle()) {
                                        videoplayer.start();
                                        if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                            videoplayer.enterFullScreen();
                                        }
                                    }
                                    dialog.dismiss();
                                },
                                (dialog, view1) -> {
                                    if (PatchProxy.proxy(new Object[]{videoplayer, dialog, view1}, null, changeQuickRedirect, true, 2730, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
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
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        // Share and double-tap use the same listener fields and tap-time position lookup as
        // setType3.
        controller.setOnshareClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 2728, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(view, helper.getPosition());
        });
        controller.setOnDoubleClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{helper, view}, this, changeQuickRedirect, false, 2727, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(view, helper.getPosition());
        });
        videoplayer.setController(controller);
    }


    /**
     * Forwarded forum posts show the source node's note_title as HTML in tv_title. setType4, by
     * contrast, sets the post's own note_title as plain text.
     */
    private void setType14(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2722, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        helper.setText(R.id.tv_title, Html.fromHtml(listsBean.getSource_node().getNote_title()));
        helper.addOnClickListener(R.id.tv_content);
    }

    /**
     * Forwarded forum posts with pictures take an HTML title from the source node, then build the
     * source node's picture grid with the shared column rule.
     */
    private void setType15(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2723, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
        final CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) item;
        helper.setText(R.id.tv_title, Html.fromHtml(listsBean.getSource_node().getNote_title()));
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);

        CircleItemPicAdapter mCircleItemPicAdapter = new CircleItemPicAdapter(context, listsBean.getSource_node().getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        if (listsBean.getSource_node().getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (listsBean.getSource_node().getPics_arr().size() == 2 || listsBean.getSource_node().getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(mCircleItemPicAdapter);

        helper.setOnItemClickListener(R.id.gv_image, (parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, listsBean, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2726, new Class[]{MyGridView.class, CircleGameDetailBean.NotesBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, listsBean.getSource_node().getPics_arr());
        });
    }

    /**
     * Rows of this type get only what setType fills; no type-specific view is set here.
     */
    private void setType16(final BaseViewHolder helper, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2724, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item);
    }

    // 打开大图浏览，传入图片位置、尺寸和列数
    private void startShowPic(ImageView imageView, int position, List<String> list) {
        // Collects the tapped image's window position and layout size, the column count and the
        // picture list, and passes them as extras to ShowPicActivity. The position extra selects
        // the picture the viewer opens first.
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(position), list}, this, changeQuickRedirect, false, 2711, new Class[]{ImageView.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // getLocationInWindow writes the view's left and top, in window coordinates, into the
        // two-element array.
        int location[] = new int[2];
        imageView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        // Width and height come from the layout params, not the measured size. A view sized with
        // match_parent or wrap_content therefore passes Android's negative constants for those.
        int width = imageView.getLayoutParams().width;
        int hight = imageView.getLayoutParams().height;
        Intent intent = new Intent(context, ShowPicActivity.class);
        // Applies the same rule as the grid: for example, 4 pictures give column_num 2, and 3 or 5
        // give 3.
        if (list.size() == 1) {
            intent.putExtra("column_num", 1);
        } else if (list.size() == 2 || list.size() == 4) {
            intent.putExtra("column_num", 2);
        } else {
            intent.putExtra("column_num", 3);
        }
        // The cast to Serializable throws ClassCastException for a List implementation that is not
        // serializable. All keys, including "hight", are used exactly as spelled here, so the
        // receiver must read the same names.
        intent.putExtra("listPic", (Serializable) list);
        intent.putExtra("x", x);
        intent.putExtra("y", y);
        intent.putExtra("width", width);
        intent.putExtra("hight", hight);
        // Both spacings are 3 dp, converted to pixels by NormalUtil.dip2px.
        intent.putExtra("horizontal_space", NormalUtil.dip2px(context, 3));//水平间距
        intent.putExtra("vertical_space", NormalUtil.dip2px(context, 3));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * The base adapter calls this for each row it binds. The switch on the holder's view type
     * picks the binder, and a type with no matching case leaves the row's views as they were.
     */
    @Override
    public void convert(final BaseViewHolder viewHolder, MultiItemEntity item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, item}, this, changeQuickRedirect, false, 2710, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (viewHolder.getItemViewType()) {
            case TYPE_1://普通图片
                setType1(viewHolder, item);
                break;
            case TYPE_2://只有文字
                setType2(viewHolder, item);
                break;
            case TYPE_3://视频
                setType3(viewHolder, item);
                break;
            case TYPE_4://帖子
                setType4(viewHolder, item);
                break;
            case TYPE_5://帖子图片
                setType5(viewHolder, item);
                break;
            case TYPE_8:
                setType8(viewHolder, item);
                break;
            case TYPE_7:
                setType1(viewHolder, item);
                break;
            case TYPE_11:
                setType11(viewHolder, item);
                break;
            case TYPE_12:
                setType12(viewHolder, item);
                break;
            case TYPE_13:
                setType13(viewHolder, item);
                break;
            case TYPE_14:
                setType14(viewHolder, item);
                break;
            case TYPE_15:
                setType15(viewHolder, item);
                break;
            case TYPE_100:
                setType100(viewHolder, item);
                break;
            case TYPE_16:
                setType16(viewHolder,item);
                break;
        }
    }

    /**
     * Callback for a double tap on a video row's controller, given the tapped view and the
     * holder's position at tap time.
     */
    public interface OnDoubleClickListener {
        void onDoubleClick(View view, int position);
    }

    /**
     * Stores a single listener, replacing any earlier one. setType3 and setType13 call it
     * directly, so it must be set before any double tap arrives.
     */
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    /**
     * Callback for a video controller's share action, with the same view and position arguments as
     * the double-tap callback.
     */
    public interface OnShareClickListener {
        void onShareClick(View view, int position);
    }

    /**
     * Single-listener setter like setOnDoubleClickListener. It must be called before any video
     * row's share action fires.
     */
    public void setOnshareClickListener(OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

}
