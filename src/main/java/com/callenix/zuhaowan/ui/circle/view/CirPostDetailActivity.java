/*
 * Shows one circle post with its praise avatars, paged comments, an optional ad and a comment
 * input, and handles follow, praise, collect, forward, report, reply and share for it. After the
 * detail request, loadData(CirPostBean) stores the post in cirPostBean, derives the layout code
 * type when it is -1, and setDataLayout inflates the matching layout and binds it through a
 * ViewHolder kept in mHold. Network actions go through the presenter, and the result callbacks
 * (loadPraise, onAttentionSuccess, loadCollect, loadComments, getCommentsResult) patch cirPostBean
 * and the views in mHold without rebinding the post. Comment paging shares the page field: page 1
 * is requested on load and after a comment is posted, and reaching the bottom of the outer scroll
 * view requests the current value of page. Callbacks that read cirPostBean or mHold depend on the
 * detail having been bound first.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CirCommentAdapter;
import com.callenix.zuhaowan.bean.CirCommentsBean;
import com.callenix.zuhaowan.bean.CirPostBean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleItemPicAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CricleThumbsAdapter;
import com.callenix.zuhaowan.ui.circle.contract.CirPostContract;
import com.callenix.zuhaowan.ui.circle.presenter.CirPostPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.showpic.ShowPicActivity;
import com.callenix.zuhaowan.ui.showpic.utils.NormalUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.IntentUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CollapsedTextView;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.spannablestringutil.SpannableUtil;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子详情
 */
public class CirPostDetailActivity extends BaseMvpActivity<CirPostPresenter> implements CirPostContract.View {

    /**
     * Post id read from the launch intent in initData; it is sent as noteId, gid, infoId or
     * reportObjectId in the requests below and passed as noteid when forwarding.
     */
    private String noteId;
    private LinearLayout postdetail_lldetail;
    private RecyclerView rv_commlist;
    private JudgeNestedScrollView scroll;
    private LinearLayout tl_2, ll_root;
    private EditText et_message;
    private Button btn_send;
    private PopupWindow pop;
    /**
     * Thumbnail for the share card: the launcher icon when the shared node has no cover or
     * pictures, otherwise the bitmap decoded by getShareImage on its worker thread. It is read on
     * the UI thread by getShareMedia and keeps its value from one share attempt to the next.
     */
    private Bitmap shareBitmap;
    private CirCommentAdapter commentAdapter;
    /**
     * Built by getShareMedia and passed to each shareBy method; it stays null until getShareMedia
     * first runs.
     */
    private ShareWebMedia shareMedia;
    /**
     * Post detail from the last non-null detail response; the binding code, the click handlers and
     * the result callbacks all read and patch this one object.
     */
    private CirPostBean cirPostBean;

    /**
     * Layout code: 0 pictures, 1 text, 2 video, 3 discussion, 4 discussion with pictures, 10 to 15
     * the forward variants. -1 tells loadData(CirPostBean) to derive it from the post. It selects
     * both the layout inflated in setDataLayout and the views ViewHolder looks up.
     */
    private int type;
    /**
     * Cached login flag from shared preferences. Guarded handlers reread it before acting, and
     * onResume compares it with the stored value to decide whether to reload.
     */
    private boolean  islogin;
    /**
     * Backing list given to thumbsAdapter at creation; later avatar changes go through replaceData
     * and addData in setDataLayout.
     */
    private List<CirPostBean.PraiseInfoEntity.ListsEntity> listPraise;
    private RecyclerView rv_list;
    private CricleThumbsAdapter thumbsAdapter;
    /**
     * Shows the post's praise count followed by a fixed suffix; written in setDataLayout and again
     * by loadPraise after each successful post praise.
     */
    private TextView cirpost_parsenum;
    /**
     * Login token read in loadData and onResume and added to the request maps built in this class.
     */
    private String token;
    /**
     * val sent by the collect button: 0 when the post is collected, 1 when it isn't. Recomputed
     * together with collectIconRes in loadData(CirPostBean) and loadCollect.
     */
    int collectValue = 0;
    int collectIconRes = 0;
    /**
     * ViewHolder of the layout last bound by setDataLayout, stored as Object and cast back by
     * loadPraise, onAttentionSuccess and loadComments to update the same views.
     */
    private Object mHold;
    /**
     * Ad row under the post; setDataLayout shows or hides it by the ad thresholds.
     */
    private RelativeLayout postdetail_relads;
    private TextView postdetail_tvads;

    /**
     * Downloads the shared node's image on a new thread into shareBitmap, then builds shareMedia
     * on the UI thread. The video cover is preferred, otherwise the first picture URL, which is
     * why getShareView calls this only when one of the two exists.
     */
    private void getShareImage(final CirPostBean.NoteInfoEntity notePostEntity) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(notePostEntity.getVideoImg())){
            imageUrl = notePostEntity.getVideoImg();
        }else{
            imageUrl = notePostEntity.getPicsArr().get(0);
        }
        String finalImageUrl = imageUrl;
        // Loading is shown and hidden through runOnUiThread because this runs off the UI thread.
        // The share sheet is already on screen while the download runs, and shareMedia is assigned
        // only when the final runnable executes.
        new Thread(() -> {
            runOnUiThread(()->{
                showLoading();
            });

            URL url = null;
            InputStream is = null;
            try {
                url = new URL(finalImageUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL skips the download; getShareMedia still builds the card with
            // whatever shareBitmap holds at that moment.
            if (url == null){
                runOnUiThread(()->{
                    getShareMedia(notePostEntity);
                    hideLoading();
                });
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 获取链接
                conn.setDoInput(true);
                conn.connect();// 连接
                is = conn.getInputStream();// 获取输入流
                // decodeStream returns null for data it can't decode; an IOException leaves
                // shareBitmap at its earlier value. The finally block closes the stream when
                // reading throws before the close above is reached.
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();// 关闭流
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached for every valid URL, including a failed download, so loading is hidden and a
            // card is built in both cases.
            runOnUiThread(()->{
                getShareMedia(notePostEntity);
                hideLoading();
            });
        }).start();
    }

    /**
     * Fills a new ShareWebMedia from the given node: title, description, the node's share link and
     * shareBitmap as thumbnail. A missing bitmap only triggers a toast; the media is still built
     * with a null thumb.
     */
    private void getShareMedia(CirPostBean.NoteInfoEntity notePostEntity) {
        if (shareBitmap == null){
            showToastMsg("分享内容获取失败");
        }

        shareMedia = new ShareWebMedia();
        // Posts of noteType "1", and any post without a title, use the content as title and a
        // fixed slogan as description; other posts use their title, with the content as
        // description or a fixed phrase when the content is empty. Example: a discussion with a
        // title and empty content shares that title and the fallback phrase.
        if ("1".equals(notePostEntity.getNoteType()) || TextUtils.isEmpty(notePostEntity.getNoteTitle())){
            shareMedia.setTitle(notePostEntity.getContent());
            shareMedia.setDescription("畅游星,最专业的游戏账号租借平台！");
        }else{
            shareMedia.setTitle(notePostEntity.getNoteTitle());
            String desp = TextUtils.isEmpty(notePostEntity.getContent()) ? "游戏与我相伴！":notePostEntity.getContent();
            shareMedia.setDescription(desp);
        }
        shareMedia.setWebPageUrl(notePostEntity.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * Chooses the node to share, starts building shareMedia for it and returns the share sheet
     * with its four buttons wired. isVideo is true only from the video controller's share button;
     * then a forward shares its source post. The title bar share passes false, so it shares the
     * post on screen.
     */
    private View getShareView(boolean isVideo) {
        CirPostBean.NoteInfoEntity shareNode;
        if (!isVideo || cirPostBean.getNoteInfo().getSource_node() == null){
            shareNode = cirPostBean.getNoteInfo();
        }else{
            shareNode = cirPostBean.getNoteInfo().getSource_node();
        }

        // Without a cover and without pictures the launcher icon becomes the thumbnail and the
        // media is built at once; otherwise it is built after the background download.
        // getPicsArr() must be non-null when the cover is empty.
        if (TextUtils.isEmpty(shareNode.getVideoImg()) && shareNode.getPicsArr().size() == 0){
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
            shareBitmap = ((BitmapDrawable)drawable).getBitmap();
            getShareMedia(shareNode);
        }else {
            getShareImage(shareNode);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_bottom, null);
        view.findViewById(R.id.td_wx_share).setOnClickListener(v -> {
            // Both WeChat targets first check that the com.tencent.mm package is installed and
            // show a toast if it isn't; the QQ and QZone buttons share without such a check.
            if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                shareByWechat();
            } else {
                showToastMsg("未检测到微信，请确认是否已安装");
            }
        });
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> {
            if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                shareByWXCircle();
            } else {
                showToastMsg("未检测到微信，请确认是否已安装");
            }
        });
        view.findViewById(R.id.td_qq_share).setOnClickListener(v -> shareByQQ());
        view.findViewById(R.id.td_qzone_share).setOnClickListener(v -> shareByQZone());
        return view;
    }

    /**
     * Opens a profile for uid: the own-profile screen when uid equals the stored user id, another
     * user's profile otherwise. uid "0" does nothing, and without login the login flow starts
     * instead. Example: stored id "42" and uid "42" open CircleMineCenterActivity, uid "43" opens
     * CircleUserCenterActivity.
     */
    private void gotoCricleUserCenter(String uid,String avataer){
        if (!"0".equals(uid)){
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                showToastMsg("您还未登录，请登录后操作。");
                OuatchConfig.getInstance().selectOuatch(this);
            } else {
                String id = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                Intent intent;
                if (id.equals(uid)) {
                    //自己的个人中心
                    intent = new Intent(mContext, CircleMineCenterActivity.class);
                } else {
                    intent = new Intent(mContext, CircleUserCenterActivity.class);
                }
                intent.putExtra("uid",uid);
                // String.valueOf(Object) turns a null avatar into the text "null" rather than a
                // null extra.
                intent.putExtra("head",String.valueOf(avataer));
                startActivity(intent);
            }
        }

    }

    /**
     * 加载更多评论
     */
    private void loadMoreComments(){

        // Asks for the page held in page with 5 rows per page. page already points at the next
        // page because getCommentsResult raised it after the previous response; the page size must
        // stay 5 to match the fewer-than-5 end test there.
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteId", noteId);
        params.put("page", page);
        params.put("pageSize", 5);
        params.put("token", token);
        getPresenter().doCommentsListMore(Api.POST_CIRCOMMENTSLISTV3, params);
    }

    /**
     * Looks up the views of one inflated post layout. The header, counters and more button are
     * found for every code; the switch adds the views only some layouts have, so for other codes
     * those fields stay null. Example: transpondContainer and transpondContentText are set only
     * for 10 to 15, gridImage for 0, 4, 10 and 14, videoPlayer for 2 and 12.
     */
    class ViewHolder {

        com.callenix.zuhaowan.widget.CircleImageView avatar;
        TextView nameText;
        TextView timeText;
        Button followedButton;
        Button addFollowedButton;
        Button eachOtherFollowedButton;
        CollapsedTextView contentText; // 内容
        TextView circleNameText; // 圈子名
        TextView tabText; // tab
        TextView titleText; // 标题
        TextDrawable praiseDrawable; // 点赞
        TextDrawable commentDrawable; // 评论
        TextDrawable transpondDrawable; // 转发
        ImageView moreImage;
        CollapsedTextView transpondContentText;
        LinearLayout transpondContainer;
        MyGridView gridImage;
        NiceVideoPlayer videoPlayer;

        public ViewHolder(View convertView, int type) {
            avatar = convertView.findViewById(R.id.iv_head);
            nameText = convertView.findViewById(R.id.tv_name);
            timeText = convertView.findViewById(R.id.tv_time);
            followedButton = convertView.findViewById(R.id.btn_followed);
            addFollowedButton = convertView.findViewById(R.id.btn_add_followed);
            eachOtherFollowedButton = convertView.findViewById(R.id.btn_eachother_followed);
            contentText = convertView.findViewById(R.id.tv_content);
            circleNameText = convertView.findViewById(R.id.tv_circlename);
            praiseDrawable = convertView.findViewById(R.id.td_praise);
            commentDrawable = convertView.findViewById(R.id.tv_comment);
            transpondDrawable = convertView.findViewById(R.id.td_transpond);
            moreImage = convertView.findViewById(R.id.iv_more);
            switch (type) {
                case 0: // 图片
                    gridImage = convertView.findViewById(R.id.gv_image);
                    break;
                case 1: // 纯文字
                    break;
                case 2: // 视频
                    videoPlayer = convertView.findViewById(R.id.videoplayer);
                    break;
                case 3: // 讨论
                    tabText = convertView.findViewById(R.id.tv_tab);
                    titleText = convertView.findViewById(R.id.tv_title);
                    break;
                case 4: // 讨论
                    gridImage = convertView.findViewById(R.id.gv_image);
                    tabText = convertView.findViewById(R.id.tv_tab);
                    titleText = convertView.findViewById(R.id.tv_title);
                    break;
                case 10: // 带图片转发
                    gridImage = convertView.findViewById(R.id.gv_image);
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
                case 11: // 文字转发
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
                case 12: // 视频转发
                    videoPlayer = convertView.findViewById(R.id.videoplayer);
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
                case 13: // 无图片讨论转发
                    tabText = convertView.findViewById(R.id.tv_tab);
                    titleText = convertView.findViewById(R.id.tv_title);
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
                case 14: // 有图片讨论转发
                    tabText = convertView.findViewById(R.id.tv_tab);
                    titleText = convertView.findViewById(R.id.tv_title);
                    gridImage = convertView.findViewById(R.id.gv_image);
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
                case 15: // 被删除转发
                    transpondContentText = convertView.findViewById(R.id.tv_transpond_content);
                    transpondContainer = convertView.findViewById(R.id.ll_transpond_content);
                    break;
            }
        }
    }

    /**
     * Wires the views passed in the order add-follow, followed, mutual-follow, circle name,
     * praise, forward; the handlers index views[0] to views[5] by that order, so the argument
     * order in setDataLayout must not change. For a post with uid "0" the three follow buttons are
     * hidden and get no listeners.
     */
    private void setHolderListener(View... views) {
        if ("0".equals(cirPostBean.getNoteInfo().getUid())){
            views[0].setVisibility(View.GONE);
            views[1].setVisibility(View.GONE);
            views[2].setVisibility(View.GONE);
        }else{
            // Follow sends POST_FOLLOWUSER for the poster; onAttentionSuccess then switches the
            // buttons from the reply text.
            views[0].setOnClickListener(v -> {
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(this);
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }

                Map<String, Object> mapFollow = new HashMap<>();
                mapFollow.put("token",token);
                mapFollow.put("followUid",cirPostBean.getNoteInfo().getUid());
                getPresenter().onAttention(Api.POST_FOLLOWUSER, mapFollow);
            });

            // Tapping the followed button, like the mutual-follow button below, asks for
            // confirmation and then sends POST_CANCELFOLLOWUSER for the poster.
            views[1].setOnClickListener(v -> {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }

                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(this);
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }

                DialogUtils.selectDialog(mContext, "取消关注", "你确定需要取消关注?", (dialog1, dialogView1) -> {
                    Map<String, Object> mapFollow = new HashMap<>();
                    mapFollow.put("token",token);
                    mapFollow.put("followUid",cirPostBean.getNoteInfo().getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, mapFollow);
                    dialog1.dismiss();
                }).show();


            });

            views[2].setOnClickListener(v -> {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }

                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(this);
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }

                DialogUtils.selectDialog(mContext, "取消关注", "你确定需要取消关注?", (dialog1, dialogView1) -> {
                    Map<String, Object> mapFollow = new HashMap<>();
                    mapFollow.put("token",token);
                    mapFollow.put("followUid",cirPostBean.getNoteInfo().getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, mapFollow);
                    dialog1.dismiss();
                }).show();
            });

        }

        // The circle name opens the circle's detail screen with the post's qid as gameId; login is
        // required.
        views[3].setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }

            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }

            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId",cirPostBean.getNoteInfo().getQid());
            startActivity(intent);
        });

        // index -1 marks the pending praise as the post's, so loadPraise updates the header
        // instead of a comment row. val is 1 when the post isn't praised (isPraise 0) and 2
        // otherwise.
        views[4].setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }

            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }

            index = -1;
            HashMap<String, Object> paramsPraise = new HashMap<>();
            paramsPraise.put("praiseInfoId", cirPostBean.getNoteInfo().getId());
            paramsPraise.put("type", "note");
            paramsPraise.put("token", token);
            paramsPraise.put("val", cirPostBean.getNoteInfo().getIsPraise() == 0 ? 1 : 2);
            getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, paramsPraise);
        });

        // Forwarding is refused for uid "0" posts and for forwards whose source has status "2";
        // otherwise CircleForwadActivity gets this post's id and noteType.
        views[5].setOnClickListener(v -> {
            if (cirPostBean.getNoteInfo().getUid().equals("0")){
                showToastMsg("该帖子不能转发！");
                return;
            }

            if (cirPostBean.getNoteInfo().getSource_node() != null &&
                    cirPostBean.getNoteInfo().getSource_node().getStatus().equals("2")){
                showToastMsg("原贴已删除，不能转发！");
                return;
            }

            Intent intent = new Intent(mContext, CircleForwadActivity.class);
            intent.putExtra("noteid",noteId);
            intent.putExtra("notetype", cirPostBean.getNoteInfo().getNoteType());
            startActivity(intent);
        });
    }

    @Override
    public CirPostPresenter createPresenter() {
        return new CirPostPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cirpostdetail;
    }

    /**
     * Inflates the layout for the current type, fills it from cirPostBean and puts it in
     * postdetail_lldetail in place of the view of an earlier load.
     */
    private void setDataLayout() {

        // A reload (onResume) replaces the post view, the praise avatars and their spacing.
        postdetail_lldetail.removeAllViews();
        thumbsAdapter.replaceData(new ArrayList<>());
        while (rv_list.getItemDecorationCount() > 0) rv_list.removeItemDecorationAt(0);
        View view;
        // Picks the layout for the code; the view is inflated without a parent and added to
        // postdetail_lldetail only after all binding below.
        switch (type) {
            case 0:
                view = View.inflate(this, R.layout.item_circle_pics, null);
                break;
            case 1:
                view = View.inflate(this, R.layout.item_circle_only_text, null);
                break;
            case 2:
                view = View.inflate(this, R.layout.item_circle_video, null);
                break;
            case 3:
                view = View.inflate(this, R.layout.item_circle_discuss, null);
                break;
            case 4:
                view = View.inflate(this, R.layout.item_circle_discuss_pic, null);
                break;
            case 10:
                view = View.inflate(this, R.layout.item_circle_transpond_pics, null);
                break;
            case 11:
                view = View.inflate(this, R.layout.item_circle_transpond_only_text, null);
                break;
            case 12:
                view = View.inflate(this, R.layout.item_circle_transpond_video, null);
                break;
            case 13:
                view = View.inflate(this, R.layout.item_circle_transpond_discuss, null);
                break;
            case 14:
                view = View.inflate(this, R.layout.item_circle_transpond_discuss_pic, null);
                break;
            case 15:
                view = View.inflate(this, R.layout.item_circle_transpond_del, null);
                break;
            default:
                view = View.inflate(this, 0, null);
                break;
        }
        // mHold keeps this holder so later result callbacks can change the same views without
        // rebinding the post.
        ViewHolder holder = new ViewHolder(view, type);
        mHold = holder;
        // Posts with uid "0" fall back to the launcher icon for their avatar, others to the
        // default portrait.
        if(this.cirPostBean.getNoteInfo().getUid().equals("0")){
            DFImage.getInstance().display(holder.avatar,this.cirPostBean.getNoteInfo().getAvatar(),R.mipmap.ic_launcher,R.mipmap.ic_launcher);
        }else{
            DFImage.getInstance().display(holder.avatar,this.cirPostBean.getNoteInfo().getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        holder.nameText.setText(this.cirPostBean.getNoteInfo().getNickName());
        holder.timeText.setText(this.cirPostBean.getNoteInfo().getAddtimeTxt());
        holder.transpondDrawable.setText("" + this.cirPostBean.getNoteInfo().getForwardingNum());
        // isFollow 1 shows the followed button, 2 the mutual-follow button, any other value the
        // follow button; onAttentionSuccess repeats this mapping.
        if(this.cirPostBean.getNoteInfo().getIsFollow()==1){
            holder.followedButton.setVisibility(View.VISIBLE);
            holder.addFollowedButton.setVisibility(View.GONE);
            holder.eachOtherFollowedButton.setVisibility(View.GONE);

        }else if(this.cirPostBean.getNoteInfo().getIsFollow()==2){
            holder.eachOtherFollowedButton.setVisibility(View.VISIBLE);
            holder.addFollowedButton.setVisibility(View.GONE);
            holder.followedButton.setVisibility(View.GONE);
        }else{
            holder.addFollowedButton.setVisibility(View.VISIBLE);
            holder.followedButton.setVisibility(View.GONE);
            holder.eachOtherFollowedButton.setVisibility(View.GONE);
        }
        // Without a source the content is shown as HTML. With a source the code writes to
        // transpondContentText and transpondContainer, which ViewHolder finds only for codes 10 to
        // 15; a code derived in loadData(CirPostBean) is in that range whenever a source exists.
        if (this.cirPostBean.getNoteInfo().getSource_node() == null) {
            holder.contentText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getContent()));
        } else {
            // A source with status "2" shows its delete remark, or a fixed text when the remark is
            // empty, and the text gets no click listener.
            if ("2".equals(this.cirPostBean.getNoteInfo().getSource_node().getStatus())) {
                String transpondContent = "原贴删除已被删除";
                if(!TextUtils.isEmpty(this.cirPostBean.getNoteInfo().getSource_node().getDel_remark())){
                   transpondContent  = this.cirPostBean.getNoteInfo().getSource_node().getDel_remark();
                }
                holder.transpondContentText.setText(Html.fromHtml(transpondContent));
                holder.transpondContentText.setOnClickListener(null);

            } else {
                // A noteType "1" source is shown as @nickname：content through SpannableUtil; its
                // callback opens the source author's profile whatever pos is tapped.
                if ("1".equals(this.cirPostBean.getNoteInfo().getSource_node().getNoteType())) {
                    String content = "@" + this.cirPostBean.getNoteInfo().getSource_node().getNickName()+ "："
                            + this.cirPostBean.getNoteInfo().getSource_node().getContent();
                    SpannableUtil.getWeiBoContent(mContext, content, holder.transpondContentText, pos -> {
                        Intent intent = new Intent(mContext, CircleUserCenterActivity.class);
                        intent.putExtra("uid",this.cirPostBean.getNoteInfo().getSource_node().getUid());
                        startActivity(intent);
                    });
                } else {
                    holder.transpondContentText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getSource_node().getContent()));
                }
            }
            // In a forward the post's own content is parsed for mentions, and the tapped mention's
            // index pos selects a uid from noteTitle split on commas. Example: noteTitle "7,9" and
            // a tap on the second mention open uid 9.
            SpannableUtil.getWeiBoContent(mContext, this.cirPostBean.getNoteInfo().getContent(), holder.contentText, pos -> {
                String[] uid = this.cirPostBean.getNoteInfo().getNoteTitle().split(",");

                Intent intent = new Intent(mContext, CircleUserCenterActivity.class);
                intent.putExtra("uid",uid[pos]);
                startActivity(intent);
            });
            // Tapping the forwarded block opens another instance of this screen for the source
            // post; the intent carries no type, so that instance derives its own layout code.
            holder.transpondContainer.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CirPostDetailActivity.class);
                intent.putExtra("noteId", this.cirPostBean.getNoteInfo().getSource_node().getId());
                startActivity(intent);
            });
        }
        holder.circleNameText.setText(this.cirPostBean.getNoteInfo().getGname());

        holder.praiseDrawable.setText("" + this.cirPostBean.getNoteInfo().getPraiseNum());
        holder.commentDrawable.setText(this.cirPostBean.getNoteInfo().getCommentNum());

        holder.avatar.setOnClickListener(v -> {
            gotoCricleUserCenter(this.cirPostBean.getNoteInfo().getUid(),this.cirPostBean.getNoteInfo().getAvatar());
        });

        holder.nameText.setOnClickListener(v -> {
            gotoCricleUserCenter(this.cirPostBean.getNoteInfo().getUid(),this.cirPostBean.getNoteInfo().getAvatar());
        });

        // The more menu opens in post mode (0): reply to the post or report it.
        holder.moreImage.setOnClickListener(v -> showPopu(holder.moreImage, 0));
        // pariseadd copies the post's praise state at bind time; loadPraise toggles it after each
        // successful post praise.
        pariseadd = cirPostBean.getNoteInfo().getIsPraise();
        if (this.cirPostBean.getNoteInfo().getIsPraise() == 1) {
            holder.praiseDrawable.setDrawableLeft(R.mipmap.circle_zaned);
        } else {
            holder.praiseDrawable.setDrawableLeft(R.mipmap.postdetail_dz);
        }
        // Fills the part that differs per layout; cases 10, 12, 13 and 14 read the source node,
        // the others the post itself.
        switch (type) {
            case 0:
                CircleItemPicAdapter recImageAdapter = new CircleItemPicAdapter(this, this.cirPostBean.getNoteInfo().getPicsArr());
                // One picture gives one column, two or four give two, any other count three.
                // Example: four pictures show as 2×2, five as rows of three. startShowPic sends
                // the same count to the viewer.
                if(this.cirPostBean.getNoteInfo().getPicsArr().size()==1){
                    holder.gridImage.setNumColumns(1);
                }else if(this.cirPostBean.getNoteInfo().getPicsArr().size()==2||this.cirPostBean.getNoteInfo().getPicsArr().size()==4){
                    holder.gridImage.setNumColumns(2);
                }else{
                    holder.gridImage.setNumColumns(3);

                }
                holder.gridImage.setAdapter(recImageAdapter);
                // The tapped cell is taken as the grid child at the clicked position, and its
                // ic_pic image is the starting point for the viewer.
                holder.gridImage.setOnItemClickListener((mParent, mView, position, mId) -> {
                    View itemView = holder.gridImage.getChildAt(position);
                    ImageView images = itemView.findViewById(R.id.ic_pic);
                    startShowPic(images, position, this.cirPostBean.getNoteInfo().getPicsArr());
                });
                // At most three praise avatars are shown: more than three adds the first three
                // with decoration argument 2, one to three adds all with size minus one, none adds
                // nothing. Only codes 0 and 10 fill this row.
                if (this.cirPostBean.getPraiseInfo().getLists().size() > 3) {
                    rv_list.addItemDecoration(new SpaceItemDecoration(true, 2, getResources().getDimensionPixelOffset(R.dimen.dp_m_10),0,0,0));
                    thumbsAdapter.addData(this.cirPostBean.getPraiseInfo().getLists().subList(0, 3));
                } else if (this.cirPostBean.getPraiseInfo().getLists().size() > 0 && this.cirPostBean.getPraiseInfo().getLists().size() <= 3) {
                    rv_list.addItemDecoration(new SpaceItemDecoration(true, this.cirPostBean.getPraiseInfo().getLists().size()-1, getResources().getDimensionPixelOffset(R.dimen.dp_m_10),0,0,0));
                    thumbsAdapter.addData(this.cirPostBean.getPraiseInfo().getLists());
                }
                break;
            case 1:
                break;
            case 2:
                holder.videoPlayer.setPlayerType(111);
                // setUp takes the post's video URL; the controller built below supplies the cover,
                // play, share and double-tap handling.
                holder.videoPlayer.setUp(this.cirPostBean.getNoteInfo().getVideo(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setTitle("");
                controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
                // When the cover loads, the player gets true from isOrientation if the cover is
                // wider than tall, and the controller shows it; without a cover the controller
                // keeps the bg_video background.
                if (!TextUtils.isEmpty(this.cirPostBean.getNoteInfo().getVideoImg())){
                    Glide.with(mContext)
                            .load(this.cirPostBean.getNoteInfo().getVideoImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.bg_video)
                            .error(R.mipmap.bg_video)
                            .crossFade().into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            holder.videoPlayer.isOrientation(drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()?true:false);
                            controller.imageView().setImageDrawable(drawable);
                        }
                    });
                }
                ((TextView) controller.findViewById(R.id.length)).setText("");
                ((TextView) controller.findViewById(R.id.length)).setText("");
                // Playback needs a network. When IntentUtils.isWifi() returns true a confirmation
                // dialog comes first, otherwise playback starts at once. In both paths the player
                // starts only from idle and enters full screen when in normal or tiny-window mode.
                controller.findViewById(R.id.center_start).setOnClickListener(v -> {
                    if (NetUtils.isNetworkAvailable(App._context)) {
                        if (IntentUtils.isWifi()) {
                            DialogUtils.selectDialog(mContext, "温馨提示", "当前非WIFI环境，确定继续播放？",(dialog, dialogView) -> {
                                if (holder.videoPlayer.isIdle()) {
                                    holder.videoPlayer.start();
                                    if (holder.videoPlayer.isNormal() || holder.videoPlayer.isTinyWindow()) {
                                        holder.videoPlayer.enterFullScreen();
                                    }
                                }
                                dialog.dismiss();
                            }).show();

                        } else {
                            if (holder.videoPlayer.isIdle()) {
                                holder.videoPlayer.start();
                                if (holder.videoPlayer.isNormal() || holder.videoPlayer.isTinyWindow()) {
                                    holder.videoPlayer.enterFullScreen();
                                }
                            }
                        }
                    } else {
                        showToastMsg("请检查网络链接");
                    }

                });
                // The share button waits 500 ms before opening the share sheet for the video node
                // through getShareView(true).
                controller.setOnshareClickListener(v -> {
                    new Handler().postDelayed(() -> {
                        showPopSort(getShareView(true),true);
                    },500);
                });

                // A double tap praises the post with the same request and index -1 as the praise
                // button, so loadPraise updates the header.
                controller.setOnDoubleClickListener(v -> {
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }

                    index = -1;
                    HashMap<String, Object> paramsPraise = new HashMap<>();
                    paramsPraise.put("praiseInfoId", cirPostBean.getNoteInfo().getId());
                    paramsPraise.put("type", "note");
                    paramsPraise.put("token", token);
                    paramsPraise.put("val", cirPostBean.getNoteInfo().getIsPraise() == 0 ? 1 : 2);
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, paramsPraise);
                });
                holder.videoPlayer.setController(controller);
                break;
            case 3:
                holder.titleText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getNoteTitle()));
                break;
            case 4:
                // Same column rule and viewer as code 0, but this layout gets no praise avatars.
                holder.titleText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getNoteTitle()));
                holder.gridImage.setVisibility(View.VISIBLE);
                CircleItemPicAdapter recImageAdapter1 = new CircleItemPicAdapter(this, this.cirPostBean.getNoteInfo().getPicsArr());
                if(this.cirPostBean.getNoteInfo().getPicsArr().size()==1){
                    holder.gridImage.setNumColumns(1);
                }else if(this.cirPostBean.getNoteInfo().getPicsArr().size()==2||this.cirPostBean.getNoteInfo().getPicsArr().size()==4){
                    holder.gridImage.setNumColumns(2);
                }else{
                    holder.gridImage.setNumColumns(3);

                }
                holder.gridImage.setAdapter(recImageAdapter1);
                holder.gridImage.setOnItemClickListener((mParent, mView, position, mId) -> {
                    View itemView = holder.gridImage.getChildAt(position);
                    ImageView images = itemView.findViewById(R.id.ic_pic);
                    startShowPic(images, position, this.cirPostBean.getNoteInfo().getPicsArr());
                });
                break;
            case 10:
                // Forward with pictures: grid and viewer use the source's pictures, while the
                // praise avatars are this post's.
                CircleItemPicAdapter recImageAdapter2 = new CircleItemPicAdapter(this, this.cirPostBean.getNoteInfo().getSource_node().getPicsArr());
                if(this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==1){
                    holder.gridImage.setNumColumns(1);
                }else if(this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==2 || this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==4){
                    holder.gridImage.setNumColumns(2);
                }else{
                    holder.gridImage.setNumColumns(3);

                }
                holder.gridImage.setAdapter(recImageAdapter2);
                holder.gridImage.setOnItemClickListener((mParent, mView, position, mId) -> {
                    View itemView = holder.gridImage.getChildAt(position);
                    ImageView images = itemView.findViewById(R.id.ic_pic);
                    startShowPic(images, position, this.cirPostBean.getNoteInfo().getSource_node().getPicsArr());
                });
                if (this.cirPostBean.getPraiseInfo().getLists().size() > 3) {
                    rv_list.addItemDecoration(new SpaceItemDecoration(true, 2, getResources().getDimensionPixelOffset(R.dimen.dp_m_10),0,0,0));
                    thumbsAdapter.addData(this.cirPostBean.getPraiseInfo().getLists().subList(0, 3));
                } else if (this.cirPostBean.getPraiseInfo().getLists().size() > 0 && this.cirPostBean.getPraiseInfo().getLists().size() <= 3) {
                    rv_list.addItemDecoration(new SpaceItemDecoration(true, this.cirPostBean.getPraiseInfo().getLists().size()-1, getResources().getDimensionPixelOffset(R.dimen.dp_m_10),0,0,0));
                    thumbsAdapter.addData(this.cirPostBean.getPraiseInfo().getLists());
                }
                break;
            case 11:
                break;
            case 12:
                holder.videoPlayer.setPlayerType(111);
                // Forward of a video: the player gets the source's video and cover.
                holder.videoPlayer.setUp(this.cirPostBean.getNoteInfo().getSource_node().getVideo(), null);
                TxVideoPlayerController controller1 = new TxVideoPlayerController(mContext);
                controller1.setTitle("");
                controller1.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
                if (!TextUtils.isEmpty(this.cirPostBean.getNoteInfo().getSource_node().getVideoImg())){
                    Glide.with(mContext)
                            .load(this.cirPostBean.getNoteInfo().getSource_node().getVideoImg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.bg_video)
                            .error(R.mipmap.bg_video)
                            .crossFade().into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            holder.videoPlayer.isOrientation(drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()?true:false);
                            controller1.imageView().setImageDrawable(drawable);
                        }
                    });
                }
                ((TextView) controller1.findViewById(R.id.length)).setText("");
                ((TextView) controller1.findViewById(R.id.length)).setText("");
                controller1.findViewById(R.id.center_start).setOnClickListener(v -> {
                    if (NetUtils.isNetworkAvailable(App._context)) {
                        if (IntentUtils.isWifi()) {
                            DialogUtils.selectDialog(mContext, "温馨提示", "当前非WIFI环境，确定继续播放？",(dialog, dialogView) -> {
                                if (holder.videoPlayer.isIdle()) {
                                    holder.videoPlayer.start();
                                    if (holder.videoPlayer.isNormal() || holder.videoPlayer.isTinyWindow()) {
                                        holder.videoPlayer.enterFullScreen();
                                    }
                                }
                                dialog.dismiss();
                            }).show();

                        } else {
                            if (holder.videoPlayer.isIdle()) {
                                holder.videoPlayer.start();
                                if (holder.videoPlayer.isNormal() || holder.videoPlayer.isTinyWindow()) {
                                    holder.videoPlayer.enterFullScreen();
                                }
                            }
                        }
                    } else {
                        showToastMsg("请检查网络链接");
                    }

                });
                controller1.setOnshareClickListener(v -> {
                    new Handler().postDelayed(() -> {
                        showPopSort(getShareView(true),true);
                    },500);
                });

                // In the forward layout, a double tap praises the forward itself, as the praise
                // button does, so that loadPraise's index -1 update matches the praised post.
                controller1.setOnDoubleClickListener(v -> {
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }

                    index = -1;
                    HashMap<String, Object> paramsPraise = new HashMap<>();
                    paramsPraise.put("praiseInfoId", cirPostBean.getNoteInfo().getId());
                    paramsPraise.put("type", "note");
                    paramsPraise.put("token", token);
                    paramsPraise.put("val", cirPostBean.getNoteInfo().getIsPraise() == 0 ? 1 : 2);
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, paramsPraise);
                });

                holder.videoPlayer.setController(controller1);
                break;
            case 13:
                // Forward of a discussion: the title is the source's, shown as HTML.
                holder.titleText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getSource_node().getNoteTitle()));
                break;
            case 14:
                holder.titleText.setText(Html.fromHtml(this.cirPostBean.getNoteInfo().getSource_node().getNoteTitle()));
                holder.gridImage.setVisibility(View.VISIBLE);
                CircleItemPicAdapter recImageAdapter3 = new CircleItemPicAdapter(this, this.cirPostBean.getNoteInfo().getSource_node().getPicsArr());
                if(this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==1){
                    holder.gridImage.setNumColumns(1);
                }else if(this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==2 || this.cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()==4){
                    holder.gridImage.setNumColumns(2);
                }else{
                    holder.gridImage.setNumColumns(3);

                }

                holder.gridImage.setAdapter(recImageAdapter3);
                holder.gridImage.setOnItemClickListener((mParent, mView, position, mId) -> {
                    View itemView = holder.gridImage.getChildAt(position);
                    ImageView images = itemView.findViewById(R.id.ic_pic);
                    startShowPic(images, position, this.cirPostBean.getNoteInfo().getSource_node().getPicsArr());
                });
                break;
            case 15:
                break;
        }
        // Listeners are attached after the views are bound, in the argument order
        // setHolderListener indexes.
        setHolderListener(holder.addFollowedButton,holder.followedButton,holder.eachOtherFollowedButton,holder.circleNameText,holder.praiseDrawable, holder.transpondDrawable);
        postdetail_lldetail.addView(view);
        cirpost_parsenum.setText(this.cirPostBean.getNoteInfo().getPraiseNum()+"人赞过");
        // The ad shows only when the post has one and both thresholds are met: comment count at
        // least showAdCondition.commentX and praise count at least showAdCondition.praise.
        // Example: thresholds 3 and 10 with 5 comments and 12 praises show it; with 2 comments it
        // stays hidden.
        if (cirPostBean.getNoteAd()!=null && cirPostBean.showAdCondition.commentX<=cirPostBean.getNoteInfo().commentNum && cirPostBean.showAdCondition.praise<=cirPostBean.getNoteInfo().praiseNum){
            postdetail_relads.setVisibility(View.VISIBLE);
            // The slogan gets a gray label prefix through Html.fromHtml.
            String  quickCreateAd = String.format("<font color=#999999>广告  </font>%s", cirPostBean.getNoteAd().getSlogan());
            postdetail_tvads.setText(Html.fromHtml(quickCreateAd));
        }else{
            postdetail_relads.setVisibility(View.GONE);

        }
    }

    /**
     * Target of the pending praise: -1 for the post, otherwise the comment's adapter position,
     * read by loadPraise and loadPraiseFail when the result arrives. A second praise sent before
     * the first returns overwrites it.
     */
    private int index = 0;
    /**
     * 1 while the post is shown as praised, 0 otherwise; decides in loadPraise whether a success
     * removes or adds a praise.
     */
    private int pariseadd = 0 ;
    /**
     * Reply target sent with a new comment; empty means a comment on the post itself. It is set by
     * tapping or long-pressing a comment, and emptied by the post's reply and after each sent
     * comment.
     */
    private String commentId = "";
    /**
     * Adapter position of the last long-pressed comment; the comment-mode popup reads it for the
     * reply hint and the report id.
     */
    private int pos;

    /**
     * Wires the title bar, input, comment list, send button and ad listeners once from initViews;
     * the handlers read cirPostBean, token and commentAdapter when tapped, not when wired.
     */
    private void setListener() {

        // The comment list sits inside this scroll view, so paging listens here: scrollY equals
        // content height minus viewport height only at the exact bottom. Example: content 3000 px
        // in an 1800 px viewport triggers at scrollY 1200. Each arrival at the bottom sends
        // another request.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滚动到底部时加载更多评论
            if (scrollY==(v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())) {
               loadMoreComments();
            }
        });
        // The adapter's own load-more callback is empty; pages are requested by the scroll
        // listener above.
        commentAdapter.setOnLoadMoreListener(() -> {

        });
        getTitleBar().setTitleColor(R.color.white);
        getTitleBar().setLeftImage(R.drawable.backup_black, v -> finish());
        // The title bar share passes false, so it shares the post on screen even when it is a
        // forward.
        getTitleBar().setRightImage2(R.mipmap.newgame_shareblack, v -> {
            showPopSort(getShareView(false),true);
        });

        // The send button is visible only while the input holds text.
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_send.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping a comment makes it the reply target and focuses the input with its author in the
        // hint; login is required first.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }

            CirCommentsBean.ListsEntity listsEntity = (CirCommentsBean.ListsEntity) commentAdapter.getItem(position);


            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            commentId = listsEntity.getId();
            showSoftInputFromWindow(this, et_message, listsEntity.getNickName());
        });

        // A long press records the row's position and id, then opens the popup in comment mode
        // anchored to that row's praise icon. commentId stays set even if the user only reports,
        // so the next send replies to that comment. Returning true marks the long press as
        // handled.
        commentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            View itemView = commentAdapter.getViewByPosition(rv_commlist, position, R.id.detail_dzimg);
            pos = position;
            commentId = commentAdapter.getItem(position).getId();
            showPopu(itemView, 1);

            return true ;
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CirCommentsBean.ListsEntity listsEntity = (CirCommentsBean.ListsEntity) commentAdapter.getItem(position);
            switch (view.getId()) {
                // index takes the row position so loadPraise updates that row; the comment entity
                // isn't changed until the result comes back.
                case R.id.detail_dzimg:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    HashMap<String, Object> paramsPraise = new HashMap<>();
                    paramsPraise.put("praiseInfoId", listsEntity.getId());
                    paramsPraise.put("type", "comment");
                    paramsPraise.put("token", token);
                    paramsPraise.put("val", listsEntity.getIsPraise() == 0 ? 1 : 2);
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, paramsPraise);
                    break;
                // Name and avatar open the commenter's profile with the same rules as the post
                // header.
                case R.id.detail_name:
                case R.id.iv_avatar:
                    gotoCricleUserCenter(listsEntity.getUid(),listsEntity.getAvatar());
                    break;
            }
        });


        // Sends the trimmed input as a comment on noteId with type 1; an empty commentId means a
        // comment on the post, otherwise a reply to that comment. Whitespace-only input is refused
        // with a toast. loadComments handles success.
        btn_send.setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            String messageContent = et_message.getText().toString().trim();
            if (TextUtils.isEmpty(messageContent)) {
                showToastMsg("请输入你要评论的内容");
                return;
            }
            HashMap<String, Object> paramsComments = new HashMap<>();
            paramsComments.put("infoId", noteId);
            paramsComments.put("type", 1);
            paramsComments.put("commentId", commentId);
            paramsComments.put("content", messageContent);
            paramsComments.put("token",token);
            getPresenter().doComments(Api.POST_CIRADDCOMMENTSV3,paramsComments);
        });

        // Logs a StatService event and opens the rent detail for the ad's haoId; any exception
        // from this is caught and printed.
        postdetail_tvads.setOnClickListener(v -> {
           try {
               StatService.onEvent(mContext, "AndroidCircleContentDetailAd", "success");
               Intent intent = new Intent(mContext, NewRentDescActivity.class);
               intent.putExtra("id", cirPostBean.getNoteAd().getHaoId());
               startActivity(intent);
           } catch (Exception e) {
               e.printStackTrace();
           }
       });
    }

    /**
     * Each share method hands shareMedia to App.mSocialApi with its own platform and reports the
     * outcome through MyShareListener toasts; shareMedia is whatever getShareMedia last built.
     */
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());

    }

    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareByWechat() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * Shows view in a new full-screen, focusable popup placed at the window of rv_commlist. With
     * dismiss true a tap on the content view closes it, while child buttons with their own
     * listeners keep their clicks. pop always refers to the latest popup.
     */
    private void showPopSort(View view, boolean dismiss) {
        if (dismiss) {
            view.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }

        pop = new PopupWindow(mContext);
        //设置contentView
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置各个属性
        pop.setFocusable(true);
        pop.setTouchable(true);
        //动画效果
        pop.setAnimationStyle(R.style.PopAnimationBottom);

        //设置PopupWindow背景色
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });
        // Skipped once the activity is finishing, because a window can't be shown for a finishing
        // activity.
        if (!isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.rv_commlist), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Shows the reply/report menu below anchorView; the parameter type (0 post, 1 comment) shadows
     * the field type. Comment mode relies on pos and commentId having been set by the long press.
     */
    private void showPopu(View anchorView, int type) {

        View view = LayoutInflater.from(this).inflate(R.layout.circle_post_popu, null);

        final TextView tv_2 = view.findViewById(R.id.cirpopu_huif);
        final TextView tv_1 = view.findViewById(R.id.cirpopu_report);

        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(() -> {
        });
        // Post mode clears commentId so the next comment goes to the post; comment mode keeps the
        // id set by the long press and names that comment's author in the hint.
        tv_2.setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            if (type == 0) {
                commentId = "";
                showSoftInputFromWindow(this, et_message, cirPostBean.getNoteInfo().getNickName());
            } else {
                showSoftInputFromWindow(this, et_message, commentAdapter.getItem(pos).getNickName());
            }
            popupWindow.dismiss();
        });

        // Sends the post id with type "note" or the long-pressed comment's id with type
        // "noteComment" to POST_CANCELREPORT; getRepostSuccess shows the server's message.
        tv_1.setOnClickListener(v -> {
            HashMap<String, Object> paramsComments = new HashMap<>();
            if (type == 0) {
                paramsComments.put("reportObjectId", noteId);
                paramsComments.put("type", "note");
            } else {
                paramsComments.put("reportObjectId", commentAdapter.getItem(pos).getId());
                paramsComments.put("type", "noteComment");
            }
            paramsComments.put("token", token);
            getPresenter().doRepost(Api.POST_CANCELREPORT, paramsComments);
            popupWindow.dismiss();
        });


        // The menu appears below the anchor; outside taps dismiss it because outside touch is
        // enabled and a background is set.
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * 打开软键盘
     *
     * @param mEditText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText mEditText, String nickname) {
        // The view is made focusable and given focus before the input method is asked, since
        // showSoftInput acts on the focused view; the hint names the reply target as 回复@nickname:.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mEditText.setHint("回复@" + nickname + ":");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }


    /**
     * 查看大图
     *
     * @param position
     */
    private void startShowPic(ImageView imageView, int position, List<String> listPic) {


        // Sends the picture list, the tapped index, the thumbnail's window position and layout
        // size, the column count and 3 dp spacing to ShowPicActivity. The x extra takes entry 0 of
        // getLocationInWindow and the y extra entry 1.
        int[] screenLocation = new int[2];
        imageView.getLocationInWindow(screenLocation);
        int thumbnailTop = screenLocation[0];
        int thumbnailLeft = screenLocation[1];

        // Width and height come from the layout params, not from the measured size.
        int imageW = imageView.getLayoutParams().width;
        int imageH = imageView.getLayoutParams().height;

        Intent intent = new Intent(mContext, ShowPicActivity.class);

        // Same column rule as the grids in setDataLayout: one picture one column, two or four two
        // columns, otherwise three.
        if (listPic.size() == 1) {
            intent.putExtra("column_num", 1);
        }else if(listPic.size()==2||listPic.size()==4){
            intent.putExtra("column_num", 2);
        } else {
            intent.putExtra("column_num", 3);
        }

        // The cast needs a list whose runtime class is Serializable.
        intent.putExtra("listPic", (Serializable) listPic);
        intent.putExtra("x", thumbnailTop);
        intent.putExtra("y", thumbnailLeft);
        intent.putExtra("width", imageW);
        intent.putExtra("hight", imageH);
        intent.putExtra("horizontal_space", NormalUtil.dip2px(mContext, 3.0F));
        intent.putExtra("vertical_space", NormalUtil.dip2px(mContext, 3.0F));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // type defaults to -1 when the intent has none, which lets loadData(CirPostBean) derive
        // it; a caller can instead pass a fixed layout code.
        listPraise = new ArrayList<>();
        type = getIntent().getIntExtra("type", -1);
        noteId = getIntent().getStringExtra("noteId");
    }

    /**
     * The next comment page to request. loadData and loadComments set it back to 1 as they ask for
     * page 1, and getCommentsResult increments it after each response.
     */
    private int page=1;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("");
        ll_root = findViewById(R.id.ll_root);
        postdetail_lldetail = findViewById(R.id.postdetail_lldetail);
        postdetail_relads = findViewById(R.id.postdetail_relads);
        postdetail_tvads = findViewById(R.id.postdetail_tvads);
        rv_list = findViewById(R.id.rv_list);
        rv_commlist=  findViewById(R.id.rv_commlist);
        tl_2 =  findViewById(R.id.tl_2);
        cirpost_parsenum = findViewById(R.id.cirpost_parsenum);


        et_message = findViewById(R.id.et_message);
        btn_send = findViewById(R.id.btn_send);
        scroll = findViewById(R.id.scroll);

        // Praise avatars run horizontally with reverse layout and stack from end, so in a
        // left-to-right layout the first avatar sits at the right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        rv_list.setLayoutManager(linearLayoutManager);

        thumbsAdapter=new CricleThumbsAdapter(R.layout.item_cricle_thumbs, listPraise, mContext);
        rv_list.setAdapter(thumbsAdapter);
        //评论
        LinearLayoutManager linearLayoutComment = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_commlist.setLayoutManager(linearLayoutComment);
        // Nested scrolling is off so the outer scroll view moves the list and its scroll listener
        // sees the bottom.
        rv_commlist.setNestedScrollingEnabled(false);
        rv_commlist.setFocusableInTouchMode(false);
        commentAdapter = new CirCommentAdapter(R.layout.item_list_newcricle_comment, mContext);
        // The empty view shows while the comment adapter has no rows.
        commentAdapter.setEmptyView(R.layout.layout_postdetail_nocomment, (ViewGroup) rv_commlist.getRootView());
        rv_commlist.setAdapter(commentAdapter);
        rv_commlist.setItemViewCacheSize(10);

        // setListener runs last because it needs every view and both adapters found above.
        setListener();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }



    @Override
    public void getRepostSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void loadCollect(String data) {
        ToastUtils.showToast(mContext,data,1);
        cirPostBean.getNoteInfo().isCollect = cirPostBean.getNoteInfo().isCollect == 1 ? 0 : 1;

        if (cirPostBean.getNoteInfo().isCollect == 1){
            collectValue = 0;
            collectIconRes = R.mipmap.postdetail_sc_ed;
        }else{
            collectValue = 1;
            collectIconRes = R.mipmap.postdetail_sc;
        }
        getTitleBar().setRightImage1(collectIconRes,v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 2);
            params.put("gid", noteId);
            params.put("token", token);
            params.put("val", collectValue);
            getPresenter().doCollect(Api.POST_COLLECTV3,params);
        });
    }

    @Override
    public void loadData() {
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("noteId", noteId);
        params.put("token", token);
        getPresenter().doData(Api.POST_NOTESDETAILV3, params);

        page = 1;
        HashMap<String, Object> paramsComments = new HashMap<>();
        paramsComments.put("noteId", noteId);
        paramsComments.put("page", 1);
        paramsComments.put("pageSize", 5);
        paramsComments.put("token", token);
        getPresenter().doCommentsList(Api.POST_CIRCOMMENTSLISTV3, paramsComments);
    }

    @Override
    public void loadData(CirPostBean data) {
        if (data!=null) {
            cirPostBean = data;
        }

        // No source: noteType "1" gives 2 with a video, 0 with pictures, else 1; other noteTypes
        // give 4 with pictures, else 3. With a source: status "2" gives 15; otherwise the same
        // tests on the source give 12, 10, 11, 14 or 13. Example: a forward of a noteType "1" post
        // with two pictures and no video becomes 10.
        if (type == -1) {
            if (cirPostBean.getNoteInfo().getSource_node() == null) { // 无被转发信息
                if ("1".equals(cirPostBean.getNoteInfo().getNoteType())) { // 非讨论
                    if(!TextUtils.isEmpty(cirPostBean.getNoteInfo().getVideo())){ // 视频
                        type = 2;
                    }else if(cirPostBean.getNoteInfo().getPicsArr()!=null && cirPostBean.getNoteInfo().getPicsArr().size()>0){ // 图文
                        type = 0;
                    }else{ // 纯文本
                        type = 1;
                    }


                } else { // 讨论
                    if (cirPostBean.getNoteInfo().getPicsArr() != null && cirPostBean.getNoteInfo().getPicsArr().size() != 0) {
                        type = 4;
                    } else {
                        type = 3;
                    }
                }
            } else { // 有被转发信息
                if ("2".equals(cirPostBean.getNoteInfo().getSource_node().getStatus())) { // 被转发删除
                    type = 15;
                } else { // 被转发存在
                    if ("1".equals(cirPostBean.getNoteInfo().getSource_node().getNoteType())) { // 非讨论
                        if(!TextUtils.isEmpty(cirPostBean.getNoteInfo().getSource_node().getVideo())){ // 视频
                            type = 12;
                        }else if(cirPostBean.getNoteInfo().getSource_node().getPicsArr()!=null && cirPostBean.getNoteInfo().getSource_node().getPicsArr().size()>0){ // 图文
                            type = 10;
                        }else{
                            type = 11;
                        }

                    } else { // 讨论
                        if (cirPostBean.getNoteInfo().getSource_node().getPicsArr() != null && cirPostBean.getNoteInfo().getSource_node().getPicsArr().size() != 0) {
                            type = 14;
                        } else {
                            type = 13;
                        }
                    }
                }
            }
        }

        setDataLayout();
        if (cirPostBean.getNoteInfo().isCollect == 1){
            collectValue = 0;
            collectIconRes = R.mipmap.postdetail_sc_ed;
        }else{
            collectValue = 1;
            collectIconRes = R.mipmap.postdetail_sc;
        }
        // The listener reads collectValue when tapped, so the value set just above or later by
        // loadCollect is the one sent.
        getTitleBar().setRightImage1(collectIconRes,v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 2);
            params.put("gid", noteId);
            params.put("token", token);
            params.put("val", collectValue);
            getPresenter().doCollect(Api.POST_COLLECTV3,params);
        });
    }

    @Override
    public void loadPraise(String data) {
        showToastMsg(data);
        if (index == -1) {
            ViewHolder holder = (ViewHolder) mHold;
            if (pariseadd == 1) {
                holder.praiseDrawable.setDrawableLeft(R.mipmap.postdetail_dz, true);
                // getPraiseNum must hold a decimal integer; Integer.parseInt throws
                // NumberFormatException otherwise.
                int thumbCount = Integer.parseInt(cirPostBean.getNoteInfo().getPraiseNum());
                thumbCount = thumbCount <= 0 ? 0 : thumbCount - 1;
                cirPostBean.getNoteInfo().setPraiseNum(thumbCount);
                cirPostBean.getNoteInfo().setIsPraise(0);
                holder.praiseDrawable.setText("" + thumbCount);
                pariseadd=0;
                cirpost_parsenum.setText(thumbCount+"人赞过");
            } else {
                holder.praiseDrawable.setDrawableLeft(R.mipmap.circle_zaned, true);
                int thumbCount = Integer.parseInt(cirPostBean.getNoteInfo().getPraiseNum()) + 1;
                cirPostBean.getNoteInfo().setPraiseNum(thumbCount);
                cirPostBean.getNoteInfo().setIsPraise(1);
                holder.praiseDrawable.setText("" + thumbCount);
                cirpost_parsenum.setText(thumbCount+"人赞过");
                pariseadd=1;
            }
        } else {
            // Comment praise: isPraise 0 adds one and sets 1, isPraise 1 removes one without going
            // below 0 and sets 0. Example: 3 becomes 4 when adding, 2 when removing.
            CirCommentsBean.ListsEntity listsEntity = commentAdapter.getData().get(index);
            if (listsEntity.getIsPraise() == 0) {
                listsEntity.setPraiseNum(listsEntity.getPraiseNum() + 1);
                listsEntity.setIsPraise(1);
            } else if (listsEntity.getIsPraise() == 1) {
                listsEntity.setPraiseNum(listsEntity.getPraiseNum() - 1 > 0 ? listsEntity.getPraiseNum() - 1 : 0);
                listsEntity.setIsPraise(0);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadPraiseFail(String message) {
        if (index != -1) {
            CirCommentsBean.ListsEntity listsEntity = commentAdapter.getData().get(index);
            if (listsEntity.getIsPraise() == 0) {
                listsEntity.setIsPraise(1);
            } else if (listsEntity.getIsPraise() == 1) {
                listsEntity.setIsPraise(0);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Share callback that reports success, failure and cancel as toasts; one instance is created
     * per share call.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platformType) {
            showToastMsg("分享成功");
        }

        @Override
        public void onError(PlatformType platformType, String errMsg) {
            showToastMsg("分享失败");
        }

        @Override
        public void onCancel(PlatformType platformType) {
            showToastMsg("取消分享");
        }
    }

    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }

    @Override
    public void getCommentsResult(CirCommentsBean result, boolean isRefresh) {
        page++;

        if (isRefresh){
            commentAdapter.setNewData(result.getLists());
        }else{
            commentAdapter.addData(result.getLists());
        }

        if(result.getLists().size()<5){
            commentAdapter.loadMoreEnd(isRefresh);
        } else {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onAttentionSuccess(String message) {
        if(message.contains("1")){
            cirPostBean.getNoteInfo().setIsFollow(1);
        }else if(message.contains("2")){
            cirPostBean.getNoteInfo().setIsFollow(2);
        }else {
            cirPostBean.getNoteInfo().setIsFollow(0);
        }
        ViewHolder holder = (ViewHolder) mHold;
        if(cirPostBean.getNoteInfo().getIsFollow()==1){
            holder.followedButton.setVisibility(View.VISIBLE);
            holder.addFollowedButton.setVisibility(View.GONE);
            holder.eachOtherFollowedButton.setVisibility(View.GONE);

        }else if(cirPostBean.getNoteInfo().getIsFollow()==2){
            holder.eachOtherFollowedButton.setVisibility(View.VISIBLE);
            holder.addFollowedButton.setVisibility(View.GONE);
            holder.followedButton.setVisibility(View.GONE);
        }else{
            holder.addFollowedButton.setVisibility(View.VISIBLE);
            holder.followedButton.setVisibility(View.GONE);
            holder.eachOtherFollowedButton.setVisibility(View.GONE);
        }
    }

    /**
     * After a comment is posted, the local comment count is raised by one. The first comment page
     * is then reloaded from page 1 and the input, its reply hint and the reply target are cleared.
     * type returns to -1, so the next detail load derives it again.
     */
    @Override
    public void loadComments(String data) {
        showToastMsg(data);
        ViewHolder holder = (ViewHolder) mHold;
        // getCommentNum must hold a decimal integer; e.g. "12" becomes 13 and is shown at once,
        // before the comment list reloads.
        int commentCount = Integer.parseInt(cirPostBean.getNoteInfo().getCommentNum()) + 1;
        cirPostBean.getNoteInfo().setCommentNum(commentCount);
        holder.commentDrawable.setText("" + commentCount);

        page=1;
        HashMap<String, Object> paramsComments = new HashMap<>();
        paramsComments.put("noteId", noteId);
        paramsComments.put("page", page);
        paramsComments.put("pageSize", 5);
        paramsComments.put("token", token);
        getPresenter().doCommentsList(Api.POST_CIRCOMMENTSLISTV3, paramsComments);

        et_message.setText("");
        et_message.setHint(null);
        commentId = "";
        type = -1;
    }

    public boolean isPopShowing() {
        // False when no share popup has been created yet.
        return pop != null ? pop.isShowing() : false;
    }

    @Override
    public void onResume() {
        // Reloads only when the stored login flag differs from islogin and a token was already
        // held; e.g. a logout on another screen while this one had a token triggers loadData. The
        // flag and token are then reread for later requests.
        super.onResume();
        Boolean logined = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (islogin != logined && !TextUtils.isEmpty(token)) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            loadData();
        }
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video when the screen leaves the foreground.
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player once the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video manager sees back presses first; when it returns true the press is consumed
        // and the screen stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to App.mSocialApi; nothing else here handles results.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

}
