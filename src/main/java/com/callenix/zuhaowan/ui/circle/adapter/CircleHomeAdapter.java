/*
 * Binds a mixed feed of game-circle posts into a RecyclerView, one layout per item type. The
 * constructor maps each type constant to a layout, and convert switches on the holder's view type
 * to a per-type binder. Most post binders first call setType for the shared header, text, follow
 * and praise state, then add their own part: an image grid, a video player or a title. The
 * forwarded types read from the item's source node. Taps on child views are routed to the host
 * screen's item-child listener, while video share, double-tap and join-circle taps go to listeners
 * that the host registers through the setters at the end.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFImage;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleItemNewMessageNumBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;
import com.callenix.zuhaowan.ui.circle.view.CircleChooseActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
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
 * The element type is MultiItemEntity, but each binder casts the item to the bean its type
 * expects: ListsBean for the post types, WatchBean for TYPE_10, JoinCircleBean for TYPE_98 and
 * CircleItemNewMessageNumBean for TYPE_99. An item whose getItemType does not match its bean class
 * throws ClassCastException during binding.
 */
public class CircleHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each constant's value must equal what the beans return from getItemType. The values jump
     * from 5 to 9 and then to 97, so the names and values differ: TYPE_10 is 9 and TYPE_99 is 98.
     */
    public static final int TYPE_1 = 0;

    public static final int TYPE_2 = 1;
    public static final int TYPE_3 = 2;
    public static final int TYPE_4 = 3;
    public static final int TYPE_5 = 4;
    public static final int TYPE_6 = 5;

    public static final int TYPE_10 = 9;
    public static final int TYPE_11 = 10;
    public static final int TYPE_12 = 11;
    public static final int TYPE_13 = 12;
    public static final int TYPE_14 = 13;
    public static final int TYPE_15 = 14;
    public static final int TYPE_16 = 15;


    public static final int TYPE_98 = 97;
    public static final int TYPE_99 = 98;
    /**
     * Static, so it is shared by every adapter instance. Every method and callback first passes
     * its arguments to PatchProxy.proxy with this field, and when the result reports isSupported
     * the rest of that body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Object> list = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private FragmentManager fragmentManager;

    /**
     * The context starts activities, shows dialogs and toasts, and drives Glide. It should be an
     * Activity context, because startActivity is called on it without a new-task flag. The data
     * list goes straight to the base adapter, which owns it from then on.
     */
    public CircleHomeAdapter(Context context, List<MultiItemEntity> data, FragmentManager fragmentManager) {
        super(data);
        this.context = context;
        this.fragmentManager = fragmentManager;
        // TYPE_1 and TYPE_6 share the same picture layout, and convert sends both to setType1.
        addItemType(TYPE_1, R.layout.item_circle_pics);
        addItemType(TYPE_2, R.layout.item_circle_only_text);
        addItemType(TYPE_3, R.layout.item_circle_video);
        addItemType(TYPE_4, R.layout.item_circle_discuss);
        addItemType(TYPE_5, R.layout.item_circle_discuss_pic);
        addItemType(TYPE_6, R.layout.item_circle_pics);
        addItemType(TYPE_10, R.layout.item_circle_watchnone);

        // Types 10 to 14 are the forwarded forms of types 0 to 4, and their layouts carry an extra
        // area for the source post. TYPE_16 is the forwarded post whose source was deleted.
        addItemType(TYPE_11, R.layout.item_circle_transpond_pics);
        addItemType(TYPE_12, R.layout.item_circle_transpond_only_text);
        addItemType(TYPE_13, R.layout.item_circle_transpond_video);
        addItemType(TYPE_14, R.layout.item_circle_transpond_discuss);
        addItemType(TYPE_15, R.layout.item_circle_transpond_discuss_pic);
        addItemType(TYPE_16, R.layout.item_circle_transpond_del);
        addItemType(TYPE_98, R.layout.item_circle_join_game);
        addItemType(TYPE_99, R.layout.item_circle_new_message);
    }

    /**
     * Shared binding for every ListsBean row: avatar, name, time, circle name, counters, post
     * text, follow button and praise icon. Each post binder calls it before its own part, so
     * type-specific code can rely on these views already being filled.
     */
    private void setType(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2746, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        // Uses equals on the uid itself, so uid must not be null here, unlike the null-safe check
        // further down. A uid of "0" gets the launcher icon as its placeholder, and every other
        // uid gets the user portrait.
        if (item.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        // The praise and forward counts are turned into strings by appending an empty string, so
        // the numbers are shown as text.
        helper.setText(R.id.tv_name, item.getNickName()).setText(R.id.tv_time, item.getAddtime_txt()).setText(R.id.tv_circlename, item.getGname())
                .setText(R.id.td_praise, item.getPraise_num() + "").setText(R.id.tv_comment, item.getComment_num())
                .setText(R.id.td_transpond, item.getForwardingNum() + "");
        // A null source node marks an original post. A non-null source node marks a forward, whose
        // own text is the forwarder's comment.
        if (item.getSource_node() == null) {//非转发
            // Item types 3 and 4 (TYPE_4 and TYPE_5, the forum posts) always set their text and
            // never hide it here. setType4 and setType5 register the tv_content click themselves.
            if (item.getItemType() == 3 || item.getItemType() == 4) {
                ((CollapsedTextView) helper.getView(R.id.tv_content)).setText(Html.fromHtml(item.getContent()));
            } else {
                // Empty or null content collapses the whole ll_content block to GONE. Every row
                // sets it explicitly, so a recycled holder never keeps the previous row's
                // visibility.
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setGone(R.id.ll_content, false);
                } else {
                    helper.setGone(R.id.ll_content, true);
                    CollapsedTextView textView = helper.getView(R.id.tv_content);
                    // This null check lets layouts without a tv_content view still bind.
                    if (textView != null) {
                        textView.setText(Html.fromHtml(item.getContent()));
                    }
                    helper.addOnClickListener(R.id.tv_content);
                }
            }
        } else {//转发
            // A source status of "2" means the original was deleted. The row then shows the
            // deletion remark, or a fixed fallback when the remark is empty, and registers no
            // click for the forwarded area.
            if ("2".equals(item.getSource_node().getStatus())) {
                String content = TextUtils.isEmpty(item.getSource_node().getDel_remark()) ? "原贴删除已被删除" : item.getSource_node().getDel_remark();
                CollapsedTextView textView = helper.getView(R.id.tv_transpond_content);
                textView.setText(Html.fromHtml(content));
                // Clears any listener left on this recycled view so the deleted-source text does
                // not react to taps.
                textView.setOnClickListener(null);
            } else {
                if (item.getSource_node().getItemType() == 3 || item.getSource_node().getItemType() == 4) {
                    ((CollapsedTextView) helper.getView(R.id.tv_transpond_content)).setText(Html.fromHtml(item.getSource_node().getContent()));
                } else {
                    // An empty source text hides only the forwarded text view, leaving the rest of
                    // the forwarded block in place.
                    if (TextUtils.isEmpty(item.getSource_node().getContent())) {
                        helper.setGone(R.id.tv_transpond_content, false);
                    } else {
                        helper.setGone(R.id.tv_transpond_content, true);
                        // Prefixes the source author as a mention, so nickname "abc" and content
                        // "hi" become "@abc：hi". The mention callback below ignores pos, so any
                        // tapped mention opens the source author's user center.
                        String transImgContent = "@" + item.getSource_node().getNickName() + "：" + item.getSource_node().getContent();
                        CollapsedTextView textView = helper.getView(R.id.tv_transpond_content);
                        textView.setText(Html.fromHtml(transImgContent));
                        helper.addOnClickListener(R.id.tv_content);
                        SpannableUtil.getWeiBoContent(context, transImgContent, textView, pos -> {
                            if (PatchProxy.proxy(new Object[]{item, pos}, this, changeQuickRedirect, false, 2779, new Class[]{CircleBean.ListsBean.class, int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Intent intent = new Intent(context, CircleUserCenterActivity.class);
                            intent.putExtra("uid", item.getSource_node().getUid());
                            context.startActivity(intent);
                        });
                    }
                }
                // Registered for every source that is not deleted, including the types 3 and 4
                // branch, so tapping the forwarded block reaches the host's item-child listener.
                helper.addOnClickListener(R.id.ll_transpond_content);
            }

            // For forwards, tv_content holds the forwarder's comment and is always shown, even
            // when empty. Mentions inside it are made tappable.
            CollapsedTextView textView = helper.getView(R.id.tv_content);
            textView.setText(Html.fromHtml(item.getContent()));
            helper.addOnClickListener(R.id.tv_content);
            SpannableUtil.getWeiBoContent(context, item.getContent(), textView, pos -> {
                if (PatchProxy.proxy(new Object[]{item, pos}, this, changeQuickRedirect, false, 2778, new Class[]{CircleBean.ListsBean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The note title is read as a comma-separated list of uids, one per mention in
                // order. With note title "12,34", tapping the second mention gives pos 1 and opens
                // uid "34". A pos beyond the list throws ArrayIndexOutOfBoundsException.
                String[] strings = item.getNote_title().split(",");
                Intent intent = new Intent(context, CircleUserCenterActivity.class);
                intent.putExtra("uid", strings[pos]);
                context.startActivity(intent);
            });
        }


        // Exactly one follow button is shown per row, and each branch sets all three so recycled
        // holders carry no stale state. For uid "0" the followed button becomes INVISIBLE, still
        // taking space, while the other two become GONE. An is_follow of "1" shows followed, "2"
        // shows mutual follow, and any other value, null included, shows the add button.
        if ("0".equals(item.getUid())) {
            helper.setVisible(R.id.btn_followed, false);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else if ("1".equals(item.getIs_follow())) {
            helper.setVisible(R.id.btn_followed, true);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_eachother_followed, false);
        } else if ("2".equals(item.getIs_follow())) {
            helper.setVisible(R.id.btn_eachother_followed, true);
            helper.setGone(R.id.btn_add_followed, false);
            helper.setGone(R.id.btn_followed, false);
        } else {
            helper.setVisible(R.id.btn_add_followed, true);
            helper.setGone(R.id.btn_eachother_followed, false);
            helper.setGone(R.id.btn_followed, false);
        }
        // Only an isPraise value of exactly 1 shows the filled praise icon; every other value
        // shows the outline one.
        if (item.getIsPraise() == 1) {
            TextDrawable textDrawable = helper.getView(R.id.td_praise);
            textDrawable.setDrawableLeft(R.mipmap.circle_zaned);
        } else {
            TextDrawable textDrawable = helper.getView(R.id.td_praise);
            textDrawable.setDrawableLeft(R.mipmap.postdetail_dz);
        }
        // These ids reach the host's item-child listener along with the row position, which is how
        // follow, praise, comment, forward, more and the profile taps are handled outside this
        // adapter.
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.btn_followed).addOnClickListener(R.id.btn_eachother_followed).addOnClickListener(R.id.btn_add_followed).addOnClickListener(R.id.tv_circlename)
                .addOnClickListener(R.id.td_praise)
                .addOnClickListener(R.id.iv_more).addOnClickListener(R.id.tv_name).addOnClickListener(R.id.td_transpond);
    }


    /**
     * Binds the picture rows (TYPE_1 and TYPE_6) from the post's own pics_arr. The list must not
     * be null, and a new grid adapter is created on every bind.
     */
    private void setType1(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2747, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, item.getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        // The column count depends on the number of pictures: 1 gives one column, 2 or 4 give two
        // (so four images form a 2x2 block), and any other count, 0 included, gives three. For
        // example, 5 pictures lay out as two rows of three.
        if (item.getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (item.getPics_arr().size() == 2 || item.getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, item, parent, view, position, id}, this, changeQuickRedirect, false, 2777, new Class[]{MyGridView.class, CircleBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }

            // Takes the tapped cell's ImageView so the viewer can start from where that picture
            // sits on screen.
            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, item.getPics_arr());

        });
    }

    //进入查看图片
    private void startShowPic(ImageView imgIcon, int position, List<String> imgList) {
        if (PatchProxy.proxy(new Object[]{imgIcon, position, imgList}, this, changeQuickRedirect, false, 2745, new Class[]{ImageView.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        int[] location = new int[2];
        // The window coordinates are taken at tap time, so they reflect the current scroll
        // position.
        imgIcon.getLocationInWindow(location);//获取当前控件在窗口中的位置

        int x = location[0];
        int y = location[1];

        // These are layout-param values, not measured sizes, so a cell sized by MATCH_PARENT or
        // WRAP_CONTENT passes those negative constants instead of pixels.
        final int width = imgIcon.getLayoutParams().width;
        final int hight = imgIcon.getLayoutParams().height;
        Intent intentPic = new Intent(context, ShowPicActivity.class);
        // Repeats the grid's column rule, so the viewer's column count matches what was on screen.
        if (imgList.size() == 1) {
            intentPic.putExtra("column_num", 1);
        } else if (imgList.size() == 2 || imgList.size() == 4) {
            intentPic.putExtra("column_num", 2);
        } else {
            intentPic.putExtra("column_num", 3);
        }
        // The cast throws ClassCastException unless the list's runtime class implements
        // Serializable. The extra keys, including the "hight" spelling, must match what
        // ShowPicActivity reads.
        intentPic.putExtra("listPic", (Serializable) imgList);
        intentPic.putExtra("x", x);
        intentPic.putExtra("y", y);
        intentPic.putExtra("width", width);
        intentPic.putExtra("hight", hight);
        // Cell gaps are sent in pixels, converted from 3 dp for this device's density.
        intentPic.putExtra("horizontal_space", NormalUtil.dip2px(context, 3));
        intentPic.putExtra("vertical_space", NormalUtil.dip2px(context, 3));
        intentPic.putExtra("position", position);

        context.startActivity(intentPic);

    }

    /**
     * Binds the placeholder row shown with recommendations. An isWatch of 0 shows the message for
     * not following anyone yet, and any other value shows the message that followed users have not
     * posted. No shared binding is applied, since the item is a WatchBean.
     */
    private void setType10(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2752, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        CircleBean.WatchBean item = (CircleBean.WatchBean) item1;
        if (item.getIsWatch() == 0) {
            helper.setText(R.id.tv_text, "还没有想关注的，来看看这些");
        } else {
            helper.setText(R.id.tv_text, "很遗憾，您关注的用户还没有发过任何游戏圈，来看看这些");
        }
    }

    /**
     * Same as setType1, except the pictures come from the forwarded source node. That node and its
     * pics_arr must be non-null.
     */
    private void setType11(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2753, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, item.getSource_node().getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        if (item.getSource_node().getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (item.getSource_node().getPics_arr().size() == 2 || item.getSource_node().getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, item, parent, view, position, id}, this, changeQuickRedirect, false, 2770, new Class[]{MyGridView.class, CircleBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }

            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, item.getSource_node().getPics_arr());

        });
    }

    /**
     * Forwarded text post. setType has already filled both texts, so only the click on the
     * forwarded text is added.
     */
    private void setType12(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2754, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        helper.addOnClickListener(R.id.tv_transpond_content);
    }

    /**
     * Forwarded video: it plays the source node's video and shows the source's cover. A new
     * controller is built on every bind and replaces the player's previous one when setController
     * runs at the end.
     */
    private void setType13(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2755, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        NiceVideoPlayer videoPlayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        videoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(item.getSource_node().getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        // The cover loads only when its URL is non-empty; otherwise the bg_video background set
        // just above stays. When the image arrives, the orientation flag is true if it is wider
        // than it is tall, so a 1280x720 cover gives true and 720x1280 gives false.
        if (!TextUtils.isEmpty(item.getSource_node().getVideo_img())) {
            Glide.with(context)
                    .load(item.getSource_node().getVideo_img())
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2781, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            videoPlayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight() ? true : false);
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        // Clears the duration label, since no length is supplied here.
        TextView length = controller.findViewById(R.id.length);
        length.setText("");
        // Start tap. When the "isoff" preference in "spfvideono" is true, playback starts at once.
        // Otherwise, with no network a toast is shown; when IntentUtils.isWifi() is true a
        // two-button dialog is shown first; in every other case playback starts directly. In each
        // path start only runs while the player is idle, and it then enters full screen from the
        // normal or tiny-window state.
        controller.findViewById(R.id.center_start).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{videoPlayer, v}, this, changeQuickRedirect, false, 2767, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // getParam returns an Object typed by its default value, so the false default makes
            // the Boolean cast safe while the key is unset.
            if ((Boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false)) {
                if (videoPlayer.isIdle()) {
                    videoPlayer.start();
                    if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                        videoPlayer.enterFullScreen();
                    }
                }
            } else {
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (IntentUtils.isWifi()) {
                        DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, view) -> {
                            if (PatchProxy.proxy(new Object[]{videoPlayer, dialog, view}, null, changeQuickRedirect, true, 2769, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (videoPlayer.isIdle()) {
                                videoPlayer.start();
                                if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                    videoPlayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }, (dialog, view) -> {
                            if (PatchProxy.proxy(new Object[]{videoPlayer, dialog, view}, null, changeQuickRedirect, true, 2768, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Unlike the other dialog callback, this one also saves "isoff" as
                            // true, so later start taps skip the dialog and the network checks.
                            SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                            if (videoPlayer.isIdle()) {
                                videoPlayer.start();
                                if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                    videoPlayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }).show();
                    } else {
                        if (videoPlayer.isIdle()) {
                            videoPlayer.start();
                            if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                videoPlayer.enterFullScreen();
                            }
                        }
                    }
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }
        });
        // The position is read when the tap happens, not captured at bind time, so it matches the
        // holder's current place. The listener field has no null check here, so
        // setOnshareClickListener must be called before a video row can be shared.
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 2766, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        // Same rule as share: setOnDoubleClickListener must have been called first, because the
        // field is used without a null check.
        controller.setOnDoubleClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 2765, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(v, helper.getPosition());

        });
        videoPlayer.setController(controller);

    }

    /**
     * Forwarded forum post. Its title comes from the source node and is parsed as HTML, so the
     * source's note_title must be non-null.
     */
    private void setType14(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2756, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        helper.setText(R.id.tv_title, Html.fromHtml(item.getSource_node().getNote_title()));
        helper.addOnClickListener(R.id.tv_content);
    }

    /**
     * Forwarded title-and-pictures post. The grid is forced visible and uses the same column rule
     * as setType1, with the pictures taken from the source node.
     */
    private void setType15(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2757, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        helper.setText(R.id.tv_title, Html.fromHtml(item.getSource_node().getNote_title()));
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, item.getSource_node().getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        if (item.getSource_node().getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (item.getSource_node().getPics_arr().size() == 2 || item.getSource_node().getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, item, parent, view, position, id}, this, changeQuickRedirect, false, 2764, new Class[]{MyGridView.class, CircleBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }

            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, item.getSource_node().getPics_arr());

        });
    }

    /**
     * Deleted-source forward. Only the shared binding runs, and setType shows the deletion remark
     * when the source status is "2".
     */
    private void setType16(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2758, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
    }

    //只有文字
    private void setType2(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2748, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // setType has already set and registered tv_content when the content is non-empty. It is
        // registered again here so an empty-text row still reports taps.
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        helper.addOnClickListener(R.id.tv_content);
    }

    //视频
    private void setType3(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2749, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Original video post. It matches setType13 except that the video URL and cover come from
        // the item itself instead of its source node.
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        NiceVideoPlayer videoPlayer = (NiceVideoPlayer) helper.getView(R.id.videoplayer);
        videoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(item.getVideo(), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.setTitle("");
        controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
        if (!TextUtils.isEmpty(item.getVideo_img())) {
            Glide.with(context)
                    .load(item.getVideo_img())
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2780, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            videoPlayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight() ? true : false);
                            controller.imageView().setImageDrawable(resource);
                        }
                    });
        }
        TextView length = controller.findViewById(R.id.length);
        length.setText("");
        controller.findViewById(R.id.center_start).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{videoPlayer, v}, this, changeQuickRedirect, false, 2774, new Class[]{NiceVideoPlayer.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if ((Boolean) SharedPreferencesUtils.getParam("spfvideono", "isoff", false)) {
                if (videoPlayer.isIdle()) {
                    videoPlayer.start();
                    if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                        videoPlayer.enterFullScreen();
                    }
                }
            } else {
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (IntentUtils.isWifi()) {
                        DialogUtils.selectDialog(context, "温馨提示", 1, "当前非WIFI环境，确定继续播放？", (dialog, view) -> {
                            if (PatchProxy.proxy(new Object[]{videoPlayer, dialog, view}, null, changeQuickRedirect, true, 2776, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (videoPlayer.isIdle()) {
                                videoPlayer.start();
                                if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                    videoPlayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }, (dialog, view) -> {
                            if (PatchProxy.proxy(new Object[]{videoPlayer, dialog, view}, null, changeQuickRedirect, true, 2775, new Class[]{NiceVideoPlayer.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SharedPreferencesUtils.setParam("spfvideono", "isoff", true);
                            if (videoPlayer.isIdle()) {
                                videoPlayer.start();
                                if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                    videoPlayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }).show();
                    } else {
                        if (videoPlayer.isIdle()) {
                            videoPlayer.start();
                            if (videoPlayer.isNormal() || videoPlayer.isTinyWindow()) {
                                videoPlayer.enterFullScreen();
                            }
                        }
                    }
                } else {
                    ToastUtils.longToast(context, "请检查网络链接");
                }
            }

        });
        controller.setOnshareClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 2773, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onShareClickListener.onShareClick(v, helper.getPosition());
        });
        controller.setOnDoubleClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{helper, v}, this, changeQuickRedirect, false, 2772, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            onDoubleClickListener.onDoubleClick(v, helper.getPosition());

        });
        videoPlayer.setController(controller);
    }

    //论坛帖子
    private void setType4(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2750, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        // The title must be non-null, because it is passed to Html.fromHtml without an emptiness
        // check, unlike setType5.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getNote_title()));
        helper.addOnClickListener(R.id.tv_content);
    }

    //图片+标题+内容
    private void setType5(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2751, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        setType(helper, item1);
        CircleBean.ListsBean item = (CircleBean.ListsBean) item1;
        // An empty or null title is set to "" explicitly, so a recycled holder does not keep the
        // previous row's title.
        if (!TextUtils.isEmpty(item.getNote_title())) {
            helper.setText(R.id.tv_title, Html.fromHtml(item.getNote_title()));
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // Forced visible, since the layout's grid is not relied on to be visible by default.
        helper.getView(R.id.gv_image).setVisibility(View.VISIBLE);
        CircleItemPicAdapter circleItemPicAdapter = new CircleItemPicAdapter(context, item.getPics_arr());
        MyGridView gridView = helper.getView(R.id.gv_image);
        if (item.getPics_arr().size() == 1) {
            gridView.setNumColumns(1);
        } else if (item.getPics_arr().size() == 2 || item.getPics_arr().size() == 4) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setAdapter(circleItemPicAdapter);
        ((MyGridView) helper.getView(R.id.gv_image)).setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{gridView, item, parent, view, position, id}, this, changeQuickRedirect, false, 2771, new Class[]{MyGridView.class, CircleBean.ListsBean.class, AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                return;
            }

            ImageView imageView = gridView.getChildAt(position).findViewById(R.id.ic_pic);
            startShowPic(imageView, position, item.getPics_arr());

        });
    }

    //选择加入的圈子
    private void setType98(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2759, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        JoinCircleBean item = (JoinCircleBean) item1;
        List list = new ArrayList<>();
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        RecyclerView rv_circle = helper.getView(R.id.rv_cricle);
        TextView tv_join = helper.getView(R.id.tv_join);
        TextView tv_more_game = helper.getView(R.id.tv_more_game);
        // Disabled so the inner horizontal list does not take part in the outer feed's nested
        // scrolling.
        rv_circle.setNestedScrollingEnabled(false);
        rv_circle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter cricleGameAttentionAdapter;
        if (item.getMyJoinQuan().size() > 0) {
            list.addAll(item.getMyJoinQuan());
            tv_join.setText("加入的圈子");
            cricleGameAttentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, false);
            cricleGameAttentionAdapter.setNewData(list);
            rv_circle.setAdapter(cricleGameAttentionAdapter);
        } else {
            list.addAll(item.getRecommend());
            tv_join.setText("圈子推荐");
            cricleGameAttentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, true);
            cricleGameAttentionAdapter.setNewData(list);
            rv_circle.setAdapter(cricleGameAttentionAdapter);
        }
        // Only taps on the join button are forwarded, with the position inside this inner strip,
        // not the feed. Unlike the video listeners, a missing listener is tolerated.
        cricleGameAttentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2763, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            if (view.getId() == R.id.tv_join) {
                if (joinGameJoinListener != null)
                    joinGameJoinListener.onJoinGameJoinClick(view, position);
            }
        });
        // Both list sources must hold CircleChooseBean.ListBean items, because the tapped item is
        // cast to that type to read the game id.
        cricleGameAttentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2762, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(context, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            context.startActivity(intent);
        });
        tv_more_game.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2761, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(context, CircleChooseActivity.class);
            context.startActivity(intent);
        });
    }

    //新消息
    private void setType99(BaseViewHolder helper, MultiItemEntity item1) {
        if (PatchProxy.proxy(new Object[]{helper, item1}, this, changeQuickRedirect, false, 2760, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        String header = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserheadpicurl", "");
        CircleItemNewMessageNumBean item = (CircleItemNewMessageNumBean) item1;
        helper.setText(R.id.tv_unread_message, item.getRead_num() + "条新消息");
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_user_head), header, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    /**
     * Called by the base adapter for every row. It dispatches on the holder's view type, which was
     * set from the item's getItemType. Every type registered in the constructor has a case, with
     * TYPE_6 sharing the TYPE_1 binder.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, multiItemEntity}, this, changeQuickRedirect, false, 2744, new Class[]{BaseViewHolder.class, MultiItemEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (baseViewHolder.getItemViewType()) {

            case TYPE_1:
            case TYPE_6://带图
                setType1(baseViewHolder, multiItemEntity);
                break;
            case TYPE_2://只有文字
                setType2(baseViewHolder, multiItemEntity);
                break;
            case TYPE_3://视频
                setType3(baseViewHolder, multiItemEntity);
                break;
            case TYPE_4://论坛帖子
                setType4(baseViewHolder, multiItemEntity);
                break;
            case TYPE_5://图片+标题+内容
                setType5(baseViewHolder, multiItemEntity);
                break;
            case TYPE_10://没有特关注的用户
                setType10(baseViewHolder, multiItemEntity);
                break;
            case TYPE_11://转发图片
                setType11(baseViewHolder, multiItemEntity);
                break;
            case TYPE_12://转发文字
                setType12(baseViewHolder, multiItemEntity);
                break;
            case TYPE_13://转发视频
                setType13(baseViewHolder, multiItemEntity);
                break;
            case TYPE_14://转发论坛帖子
                setType14(baseViewHolder, multiItemEntity);
                break;
            case TYPE_15://转发标题+图片
                setType15(baseViewHolder, multiItemEntity);
                break;
            case TYPE_16://删贴
                setType16(baseViewHolder, multiItemEntity);
                break;
            case TYPE_98:
                setType98(baseViewHolder, multiItemEntity);
                break;
            case TYPE_99:
                setType99(baseViewHolder, multiItemEntity);
                break;
        }
    }

    /**
     * Both stay null until the host calls the matching setter, and the video controllers invoke
     * them without a null check.
     */
    private OnDoubleClickListener onDoubleClickListener;
    private OnShareClickListener onShareClickListener;

    /**
     * Receives double taps on a video row, with the row's position at tap time.
     */
    public interface OnDoubleClickListener {
        void onDoubleClick(View v, int position);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    /**
     * Receives taps on a video row's share control, with the row's position at tap time.
     */
    public interface OnShareClickListener {
        void onShareClick(View v, int position);
    }

    public void setOnshareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }


    /**
     * May stay null: the join-circle strip checks it before use.
     */
    private JoinGameJoinListener joinGameJoinListener;

    /**
     * Receives taps on a circle's join button. The position indexes the inner circle strip, not
     * the feed.
     */
    public interface JoinGameJoinListener {
        void onJoinGameJoinClick(View v, int position);
    }

    public void setJoinGameJoinListener(JoinGameJoinListener joinGameJoinListener) {
        this.joinGameJoinListener = joinGameJoinListener;
    }
}
