/*
 * Shows the followed-users feed of the circle section in a pull-to-refresh, paged list, and
 * switches to a horizontal strip of recommended users when that feed comes back empty. Requests go
 * through CircleHomePresenter, which answers through the CircleHomeContract.View callbacks here.
 * loadData and onRefresh start at page 1, doLoadGameCricleResult advances page after each answer,
 * and loadMore sends the advanced value. Row and child clicks either open post, profile, circle
 * and message screens or send follow, praise, report, collect and delete requests. Fields such as
 * index, delPosition and followedUid carry the tapped row from each request to its callback, and a
 * bottom popup built by getShareView offers post actions and sharing through a prepared
 * ShareWebMedia.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleItemNewMessageNumBean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleAttentionUserAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CircleHomeAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleHomeContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleHomePresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.fragment.CircleFragment;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.ContentRecycleView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that is both the MVP view of CircleHomePresenter and the refresh listener of its own
 * SwipeRefreshLayout, so a pull gesture calls onRefresh here directly.
 */
public class CircleAttentionFragment extends BaseMvpFragment<CircleHomePresenter> implements CircleHomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared by most methods of this class and its inner listeners: each first asks
     * PatchProxy.isSupport with this field, and when that answers true the call goes to
     * PatchProxy.accessDispatch and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new fragment with no arguments set, unless PatchProxy redirects the call, in which
     * case the redirected result is returned.
     */
    public static CircleAttentionFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2895, new Class[0], CircleAttentionFragment.class)) {
            return (CircleAttentionFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2895, new Class[0], CircleAttentionFragment.class);
        }
        return new CircleAttentionFragment();
    }

    private View rootView;

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRvList;
    private LinearLayout mLlRecommend;
    private ContentRecycleView mRvListRecommed;

    /**
     * objLists backs mAdapter; a rebuilt feed clears and refills it and may put a message-count
     * row in front of the posts, so adapter positions do not always equal indexes in the server's
     * post list.
     */
    private CircleHomeAdapter mAdapter;
    private List<MultiItemEntity> objLists;

    /**
     * Request state shared by loadData, loadMore and onRefresh: url is reassigned to the same feed
     * endpoint on each call, type is sent as the feed type, and page is the next page to ask for.
     */
    private String url;
    private String type = "watch";
    private int page = 1;
    /**
     * Query parameters reused between calls; loadMore and onRefresh only overwrite keys, so
     * entries set by the last loadData, such as pageSize, stay in place until loadData replaces
     * the map.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Login token from shared preferences; it stays null until onResume or a load method first
     * reads it, and onResume uses that null to tell the first resume from later ones.
     */
    private String token;
    /**
     * index holds the row of the praise request in flight and delPosition the row of the delete in
     * flight; the callbacks read them later, so a second request before the answer arrives
     * replaces the remembered row.
     */
    private int index, delPosition;
    /**
     * Bottom action popup last built by showPopSort; the listeners created in getShareView dismiss
     * whichever popup this field holds when they are clicked.
     */
    private PopupWindow pop;
    /**
     * Share payload for the four share methods: shareBitmap is the thumbnail, set on the UI thread
     * for text-only posts or by the download thread in getShareImage, and getShareMedia copies it
     * into a new shareMedia.
     */
    private ShareWebMedia shareMedia;
    private Bitmap shareBitmap;
    /**
     * True while a pull refresh waits for its answer, so onRefresh ignores repeated pulls until
     * hideProgress clears it.
     */
    private boolean refresh = false;
    private CircleBean circleBean;
    private CircleAttentionUserAdapter userAdapter;
    /**
     * Uid of the user in the latest follow or unfollow request; onAttentionSuccess matches rows
     * against it, so it has to be set before each request is sent.
     */
    private String followedUid;
    /**
     * Cached login flag; most click handlers reread it from shared preferences, and onResume
     * compares the stored value against it to detect a login change.
     */
    private boolean islogin;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_attention;
    }

    @Override
    public void initData() {
        // Caching the login flag here gives onResume a baseline to compare against, and decides
        // whether loadData attaches a token.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2898, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2898, new Class[0], Void.TYPE);
            return;
        }
        super.initData();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2896, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2896, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Views are looked up before any adapter or listener is attached, because every setup step
        // below works on these references.
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mLlRecommend = (LinearLayout) findViewById(R.id.ll_recommend);
        mRvListRecommed = (ContentRecycleView) findViewById(R.id.rv_list_recommed);
        //设置下拉加载背景色
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        // Registering this fragment makes each pull call onRefresh, which is guarded by the
        // refresh flag.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10)));
        objLists = new ArrayList<>();
        mAdapter = new CircleHomeAdapter(getContext(), objLists, getFragmentManager());
        // The empty view is the not-network layout, shown whenever the adapter has no rows; its
        // retry button, wired below, restarts the feed through loadData.
        mAdapter.setEmptyView(R.layout.not_network, (ViewGroup) mRvList.getRootView());
        // Reaching the end of the list asks for the next page through loadMore, which uses the
        // page value advanced by the previous answer.
        mAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2947, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2947, new Class[0], Void.TYPE);
                return;
            }
            loadMore();
        });
        mAdapter.bindToRecyclerView(mRvList);
        // The retry button restarts from page 1 with a fresh parameter map rather than repeating
        // the failed request.
        mAdapter.getEmptyView().findViewById(R.id.trywork_btn).setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2946, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2946, new Class[]{View.class}, Void.TYPE);
                return;
            }
            loadData();
        });

        // Recommended users scroll horizontally in their own list, with dp_19 passed as the first
        // spacing value of the decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvListRecommed.setLayoutManager(linearLayoutManager);
        mRvListRecommed.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_19), 0, 0, 0));

        // The user adapter is created with its row layout only; its data arrives later from
        // doLoadGameCricleResult when the followed feed is empty.
        userAdapter = new CircleAttentionUserAdapter(R.layout.item_circle_watch_recommed);
        mRvListRecommed.setAdapter(userAdapter);

        // Releases the shared video player when the row holding the currently playing player
        // leaves the window, so playback does not continue for a row scrolled off screen.
        mRvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2948, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2948, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.videoplayer);
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2945, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2945, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                return;
            }
            // Row type 98 opens the message screen and type 9 does nothing; every other row is
            // treated as a post and opens its detail by id, so a new row type must be filtered
            // here before the cast to ListsBean.
            if (mAdapter.getItem(position).getItemType() == 98) {   //跳转至通知界面
                startActivity(MessageActivity.class);
                return;
            }
            if (mAdapter.getItem(position).getItemType() == 9) {
                return;
            }
            Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
            intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2944, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2944, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                return;
            }
            // Same type filter as the row click, because the cast to ListsBean that follows is
            // only valid for post rows.
            if (mAdapter.getItem(position).getItemType() == 98) {
                return;
            }
            if (mAdapter.getItem(position).getItemType() == 9) {
                return;
            }
            CircleBean.ListsBean listsBean = (CircleBean.ListsBean) adapter.getItem(position);

            // The login flag is reread on every child click, so a login completed on another
            // screen counts at once without waiting for onResume.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            Intent intent;
            switch (view.getId()) {
                case R.id.td_transpond:     //转发
                    // Posts whose uid is "0" cannot be forwarded; the avatar and name clicks below
                    // stop on the same value.
                    if (((CircleBean.ListsBean) mAdapter.getItem(position)).getUid().equals("0")) {
                        showToastMsg("该帖子不能转发！");
                        return;
                    }
                    intent = new Intent(getContext(), CircleForwadActivity.class);
                    intent.putExtra("noteid", listsBean.getId());
                    // note_type is parsed as an int here, so a non-numeric value would throw
                    // NumberFormatException before the forward screen opens.
                    intent.putExtra("notetype", Integer.parseInt(listsBean.getNote_type()));
                    startActivity(intent);
                    break;
                case R.id.iv_head:   //头像
                case R.id.tv_name:    //名称
                    // Fast double taps are dropped first; followedUid is then overwritten even
                    // when the click goes on to stop at the uid "0" or login check.
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    followedUid = listsBean.getUid();
                    if ("0".equals(followedUid)) {
                        return;
                    }
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        return;
                    }
                    String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                    // The signed-in user's own uid opens the self profile and any other uid the
                    // public profile; the stored id defaults to an empty string, which matches no
                    // post uid.
                    if (uid.equals(listsBean.getUid())) {
                        intent = new Intent(getContext(), CircleMineCenterActivity.class);
                    } else {
                        intent = new Intent(getContext(), CircleUserCenterActivity.class);
                    }
                    intent.putExtra("uid", listsBean.getUid());
                    intent.putExtra("head", String.valueOf(listsBean.getAvatar()));
                    startActivity(intent);
                    break;
                // Both followed states open the unfollow confirmation; the unfollow request is
                // only sent if the dialog is confirmed.
                case R.id.btn_eachother_followed:   //已相互关注
                case R.id.btn_followed:     //已关注
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    cancelDialog(listsBean);
                    break;
                case R.id.btn_add_followed:     //＋关注
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // followedUid is set before the request so onAttentionSuccess can mark every
                    // row by that user; the token is the one read at the last resume, load or
                    // refresh.
                    followedUid = listsBean.getUid();
                    Map<String, Object> followMap = new HashMap<>();
                    followMap.put("token", token);
                    followMap.put("followUid", listsBean.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, followMap);
                    break;
                case R.id.tv_circlename:    //圈子名称
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        return;
                    }
                    // The circle name opens the game circle detail keyed by the post's qid, behind
                    // the same double-tap and login checks as the other actions.
                    intent = new Intent(getContext(), CircleGameDetailActivity.class);
                    intent.putExtra("gameId", listsBean.getQid());
                    startActivity(intent);
                    break;
                case R.id.tv_comment:   //评论
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // The comment button opens the same detail screen as the row click, but only
                    // for a signed-in user.
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", listsBean.getId());
                    startActivity(intent);
                    break;
                case R.id.tv_content://内容
                    // Tapping the text opens the post with no double-tap or login check, matching
                    // the plain row click.
                    Log.e("点击4", "点击");
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
                    startActivity(intent);
                    break;
                case R.id.td_praise:    //点赞
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // val toggles the praise: 1 asks to add it when isPraise is 0, and 2 asks to
                    // remove it otherwise. index keeps the row so onDoPraise or onDoPraiseFail can
                    // update it; for example, a post with isPraise 0 at position 4 sends val 1 and
                    // stores 4.
                    HashMap<String, Object> praiseMap = new HashMap<>();
                    praiseMap.put("praiseInfoId", listsBean.getId());
                    praiseMap.put("type", "note");
                    praiseMap.put("token", token);
                    praiseMap.put("val", listsBean.getIsPraise() == 0 ? 1 : 2);//是否 0 未点赞 1已点赞
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, praiseMap);
                    break;
                case R.id.iv_more:
                    // The more button builds the popup for the row's own post (ifRepeat false), so
                    // report, collect, delete and sharing all target this row.
                    showPopSort(getShareView(position, false), true);
                    break;
                case R.id.ll_transpond_content: //转发
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    // Tapping the embedded forwarded post opens the source post's detail by the id
                    // of getSource_node.
                    intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node().getId());
                    startActivity(intent);
                    break;
            }
        });

        mAdapter.setOnshareClickListener((v, position) -> {
            if (PatchProxy.isSupport(new Object[]{v, position}, this, changeQuickRedirect, false, 2942, new Class[]{View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v, position}, this, changeQuickRedirect, false, 2942, new Class[]{View.class, int.class}, Void.TYPE);
                return;
            }
            // The share popup opens 500 ms after the share click through a Handler on the calling
            // thread, with ifRepeat true so a forwarded post shares its source.
            new Handler().postDelayed(() -> {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 2943, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 2943, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                showPopSort(getShareView(position, true), true);
            }, 500);
        });

        // A double tap only ever adds a praise: rows already praised are ignored and val is fixed
        // at 1, unlike the praise button, which toggles.
        mAdapter.setOnDoubleClickListener((view, position) -> {
            if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, false, 2941, new Class[]{View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, false, 2941, new Class[]{View.class, int.class}, Void.TYPE);
                return;
            }
            //双击点赞
            CircleBean.ListsBean listsBean = (CircleBean.ListsBean) mAdapter.getItem(position);
            if (listsBean.getIsPraise() == 0) {
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }
                HashMap<String, Object> praiseMap = new HashMap<>();
                praiseMap.put("praiseInfoId", listsBean.getId());
                praiseMap.put("type", "note");
                praiseMap.put("token", token);
                praiseMap.put("val", 1);
                index = position;
                getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, praiseMap);
            }
        });

        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2940, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2940, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                return;
            }
            // A recommended user opens the self or public profile, chosen the same way as the
            // avatar click but with no login check.
            String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            Intent intent;
            if (uid.equals(userAdapter.getItem(position).getId())) {
                intent = new Intent(getContext(), CircleMineCenterActivity.class);
            } else {
                intent = new Intent(getContext(), CircleUserCenterActivity.class);
            }
            intent.putExtra("uid", userAdapter.getItem(position).getId());
            intent.putExtra("head", String.valueOf(userAdapter.getItem(position).getAvatar()));
            startActivity(intent);
        });

        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2939, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 2939, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                return;
            }
            switch (view.getId()) {
                // Follows a recommended user; this strip is visible only while the post list is
                // hidden, so onAttentionSuccess answers by refreshing the whole feed.
                case R.id.btn_add_followed:
                    followedUid = userAdapter.getItem(position).getId();
                    Map<String, Object> followMap = new HashMap<>();
                    followMap.put("token", token);
                    followMap.put("followUid", userAdapter.getItem(position).getId());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, followMap);
                    break;
            }
        });

        // Scroll forwarding to the parent fragment is installed last, after both lists have their
        // adapters.
        scrolledListener();
    }

    /**
     * 滚动监听
     */
    private void scrolledListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2897, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2897, new Class[0], Void.TYPE);
            return;
        }
        // setOnScrollListener keeps a single listener, so calling it again would replace this one
        // instead of adding a second.
        mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2949, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2949, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2950, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2950, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);

                // Only scroll steps above 25 px in either direction reach the parent; dy of 30 or
                // -40 is forwarded, dy of 20 is not. The cast needs this fragment to be hosted
                // inside CircleFragment.
                if (Math.abs(dy) > 25) {
                    ((CircleFragment) (getParentFragment())).setOnScrolled(dy);
                }
            }
        });
    }

    private View getShareView(int position, boolean ifRepeat) {
        // Builds the popup content for the post at position and, as a side effect, starts
        // preparing shareMedia, so the share buttons need that preparation to have finished. With
        // ifRepeat true the upper item row is hidden and a forwarded post shares its source_node,
        // while report, private message, collect and delete still act on the row's own post.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(ifRepeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2915, new Class[]{Integer.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(ifRepeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2915, new Class[]{Integer.TYPE, Boolean.TYPE}, View.class);
        }
        CircleBean.ListsBean listsBean = (CircleBean.ListsBean) mAdapter.getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView mTvDel = (TextView) view.findViewById(R.id.tv_del);
        String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // Delete is shown only when the post's uid equals the stored user id.
        if (listsBean.getUid().equals(uid)) {
            mTvDel.setVisibility(View.VISIBLE);
        } else {
            mTvDel.setVisibility(View.GONE);
        }
        if (ifRepeat)
            view.findViewById(R.id.ll_item).setVisibility(View.GONE);
        // Example: for a forward of post P with ifRepeat true, P's title, link and image are
        // shared; with ifRepeat false or no source_node, the forward itself is shared.
        CircleBean.ListsBean item = ifRepeat && listsBean.getSource_node() != null ? listsBean.getSource_node() : listsBean;
        // 判断帖子中是否包含图片或视频
        if (TextUtils.isEmpty(item.getVideo_img()) && item.getPics_arr().size() == 0) {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(item);
        } else {
            getShareImage(item);
        }
        view.findViewById(R.id.tv_report).setOnClickListener(v -> { //举报
            if (PatchProxy.isSupport(new Object[]{position, v}, this, changeQuickRedirect, false, 2937, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position, v}, this, changeQuickRedirect, false, 2937, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
                return;
            }
            // Reports the row's own post as type note and closes the popup before the answer
            // arrives; onReportSuccess only shows the returned message.
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("reportObjectId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
            map.put("type", "note");
            getPresenter().onReport(Api.POST_CANCELREPORT, map);
            pop.dismiss();
        });
        view.findViewById(R.id.tv_perter).setOnClickListener(v -> { //发私信

            if (PatchProxy.isSupport(new Object[]{listsBean, v}, this, changeQuickRedirect, false, 2936, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listsBean, v}, this, changeQuickRedirect, false, 2936, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE);
                return;
            }
            // An unsigned user is sent to login, with fast repeated taps skipped; the popup stays
            // open in that case.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            // canSay defaults to 1 when nothing is stored; 0 blocks private messages and shows the
            // stored reason instead, leaving the popup open.
            int canSay = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
            if (canSay == 0) {
                String showMsg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                showToastMsg(showMsg);
            } else {
                Intent intent = new Intent(getContext(), SendLetterActivity.class);
                intent.putExtra("uid", listsBean.getUid());
                intent.putExtra("uname", listsBean.getNickName());
                getContext().startActivity(intent);
                pop.dismiss();
            }
        });
        view.findViewById(R.id.tv_collect).setOnClickListener(v -> { //收藏
            if (PatchProxy.isSupport(new Object[]{listsBean, v}, this, changeQuickRedirect, false, 2935, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listsBean, v}, this, changeQuickRedirect, false, 2935, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE);
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            // Always sends type 2 with val 1, so this entry only adds a collection and never
            // removes one; the popup closes before the answer.
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("gid", listsBean.getId());
            map.put("type", 2);
            map.put("val", 1);
            getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, map);
            pop.dismiss();
        });
        view.findViewById(R.id.tv_del).setOnClickListener(v -> { //删除
            if (PatchProxy.isSupport(new Object[]{position, listsBean, v}, this, changeQuickRedirect, false, 2934, new Class[]{Integer.TYPE, CircleBean.ListsBean.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position, listsBean, v}, this, changeQuickRedirect, false, 2934, new Class[]{Integer.TYPE, CircleBean.ListsBean.class, View.class}, Void.TYPE);
                return;
            }
            // delPosition is stored before the confirmation dialog and read by onDeleteSuccess, so
            // the row is removed by this index rather than by post id.
            delPosition = position;
            delDialog(listsBean);
            pop.dismiss();
        });
        view.findViewById(R.id.td_wx_share).setOnClickListener(v -> { //微信
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2933, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2933, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The four share entries each send the shareMedia prepared when this popup was built.
            shareByWechat();
        });
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> { //朋友圈
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2932, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2932, new Class[]{View.class}, Void.TYPE);
                return;
            }
            shareByWXCircle();
        });
        view.findViewById(R.id.td_qq_share).setOnClickListener(v -> {//qq
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2931, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2931, new Class[]{View.class}, Void.TYPE);
                return;
            }
            shareByQQ();
        });
        view.findViewById(R.id.td_qzone_share).setOnClickListener(v -> {//qq空间
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2930, new Class[]{View.class}, Void.TYPE);
                return;
            }
            shareByQZone();
        });
        return view;
    }

    /**
     * 获取分享链接图片
     */
    private void getShareImage(CircleBean.ListsBean item) {
        // Fetches the share thumbnail for a post with a video cover or at least one picture,
        // preferring the cover. The caller guarantees one of them exists, since get(0) would throw
        // on an empty list. Loading is shown from the worker through runOnUiThread, and after
        // every attempt, failed or not, getShareMedia and hideLoading run on the UI thread.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2921, new Class[]{CircleBean.ListsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2921, new Class[]{CircleBean.ListsBean.class}, Void.TYPE);
            return;
        }
        String url = "";
        if (!TextUtils.isEmpty(item.getVideo_img())) {
            url = item.getVideo_img();
        } else {
            url = item.getPics_arr().get(0);
        }
        String finalUrl = url;
        // The activity is captured once before the thread starts so the worker never calls
        // getActivity itself.
        Activity activity = getActivity();
        new Thread(() -> {
            if (PatchProxy.isSupport(new Object[]{finalUrl, item}, this, changeQuickRedirect, false, 2927, new Class[]{String.class, CircleBean.ListsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{finalUrl, item}, this, changeQuickRedirect, false, 2927, new Class[]{String.class, CircleBean.ListsBean.class}, Void.TYPE);
                return;
            }
            activity.runOnUiThread(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2929, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2929, new Class[0], Void.TYPE);
                    return;
                }
                showLoading();
            });
            URL picUrl = null;
            try {
                picUrl = new URL(finalUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves picUrl null; shareBitmap is cleared and shareMedia is built
            // without a thumbnail, which also shows the failure toast from getShareMedia.
            if (picUrl == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(item);
                    hideLoading();
                });
                return;
            }
            InputStream is = null;
            try {
                // The download happens on the worker thread because network access on the UI
                // thread throws on Android.
                HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, which getShareMedia then
                // reports like a failed download.
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                shareBitmap = null;
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Whatever shareBitmap holds now, a decoded image or null, is wrapped into shareMedia
            // back on the UI thread.
            activity.runOnUiThread(() -> {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2928, new Class[]{CircleBean.ListsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2928, new Class[]{CircleBean.ListsBean.class}, Void.TYPE);
                    return;
                }
                getShareMedia(item);
                hideLoading();
            });
        }).start();
    }

    private void getShareMedia(CircleBean.ListsBean item) {
        // Rebuilds shareMedia from item and the current shareBitmap; a null bitmap shows a failure
        // toast but the media is still built, with a null thumb.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2920, new Class[]{CircleBean.ListsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2920, new Class[]{CircleBean.ListsBean.class}, Void.TYPE);
            return;
        }
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // note_type "1" or an empty note_title makes the content the title with a fixed
        // description. Otherwise the title is note_title and the description is the content, or a
        // fixed line when the content is empty; for example, note_type "2" with title "A" and
        // empty content gives title "A" and the fallback line.
        if("1".equals(item.getNote_type()) || TextUtils.isEmpty(item.getNote_title())){
            shareMedia.setTitle(item.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        }else{
            shareMedia.setTitle(item.getNote_title());
            String s = TextUtils.isEmpty(item.getContent())?"游戏与我相伴！":item.getContent();
            shareMedia.setDescription(s);
        }
        // The share link comes from the post itself, so a forwarded post shared as its source uses
        // the source's link.
        shareMedia.setWebPageUrl(item.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * 分享
     */
    private void shareByWechat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2916, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2916, new Class[0], Void.TYPE);
        } else {
            // Each share method sends whatever shareMedia getShareMedia built last to one
            // platform, so it relies on that build having finished for the current post.
            App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, shareMedia, new MyShareListener());
        }
    }

    private void shareByWXCircle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2917, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
        }
    }

    private void shareByQQ() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2918, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2918, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(getActivity(), PlatformType.QQ, shareMedia, new MyShareListener());
        }
    }

    private void shareByQZone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2919, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2919, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, shareMedia, new MyShareListener());
        }
    }

    /**
     * 显示popWin
     */
    private void showPopSort(View view, boolean needClick) {
        // Shows view as a full-screen, focusable popup placed at the top-left of the swipe layout.
        // With needClick true, a click on the view itself dismisses the popup and clears pop;
        // clicks taken by child views with their own listeners do not reach it.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(needClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2914, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(needClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2914, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (needClick)
            view.setOnClickListener((View v) -> {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2938, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2938, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (this.isPopShowing()) {
                    this.pop.dismiss();
                    this.pop = null;
                }
            });
        // pop is replaced before showing, which is why the listeners created earlier in
        // getShareView dismiss this new window.
        this.pop = new PopupWindow(this.getContext());
        this.pop.setContentView(view);
        this.pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.pop.setFocusable(true);
        this.pop.setTouchable(true);
        this.pop.setAnimationStyle(R.style.PopAnimationBottom);
        this.pop.setBackgroundDrawable(new BitmapDrawable());
        this.pop.setOnDismissListener(() -> {
        });
        // Nothing is shown once the activity is finishing, though pop still refers to the new,
        // unshown window.
        if (!getActivity().isFinishing())
            this.pop.showAtLocation((View) findViewById(R.id.swipeLayout), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 取消关注dialog
     */
    public void cancelDialog(CircleBean.ListsBean item) {
        // Asks for confirmation and only then sends the unfollow request; followedUid is set
        // inside the confirm handler, so cancelling the dialog leaves it unchanged.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2922, new Class[]{CircleBean.ListsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2922, new Class[]{CircleBean.ListsBean.class}, Void.TYPE);
            return;
        }
        // The handler runs only on the confirming button, sends the cancel-follow endpoint and
        // closes the dialog; the result arrives in onAttentionSuccess.
        DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?",
                (Dialog dialog, View view) -> {
                    if (PatchProxy.isSupport(new Object[]{item, dialog, view}, this, changeQuickRedirect, false, 2926, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{item, dialog, view}, this, changeQuickRedirect, false, 2926, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE);
                        return;
                    }
                    followedUid = item.getUid();
                    Map<String, Object> followMap = new HashMap<>();
                    followMap.put("token", token);
                    followMap.put("followUid", item.getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, followMap);
                    dialog.dismiss();
                }).show();
    }

    /**
     * 删除dialog
     */
    public void delDialog(CircleBean.ListsBean item) {
        // Confirms before deleting; the row to remove was already stored in delPosition by the
        // popup's delete entry.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 2923, new Class[]{CircleBean.ListsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 2923, new Class[]{CircleBean.ListsBean.class}, Void.TYPE);
            return;
        }
        DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除帖子?",
                (Dialog dialog, View view) -> {
                    if (PatchProxy.isSupport(new Object[]{item, dialog, view}, this, changeQuickRedirect, false, 2925, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{item, dialog, view}, this, changeQuickRedirect, false, 2925, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE);
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("noteId", item.getId());
                    // The delete request is keyed by the post id, while onDeleteSuccess removes
                    // the adapter row by the stored position.
                    getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, map);
                    dialog.dismiss();
                }).show();
    }

    /**
     * 销毁播放器
     */
    @Override
    public void onStop() {
        // Stopping the fragment also releases any playing video, alongside the per-row release in
        // the detach listener.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2924, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2924, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 检查popWin是否显示
     */
    public boolean isPopShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2913, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2913, new Class[0], Boolean.TYPE);
        }
        // False while no popup has been built, or after a click on the popup background cleared
        // pop.
        return pop != null ? pop.isShowing() : false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2900, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2900, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The feed is reloaded only when the stored login flag differs from the cached one and
        // token is non-null, meaning an earlier resume or load already ran; the first resume only
        // records the token. For example, after a login elsewhere b is true while islogin was
        // false, so islogin is updated and loadData runs.
        boolean b = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (islogin != b && token != null) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            loadData();
        }
        // The token is read on every resume, after any reload, so later clicks send the current
        // value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2899, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2899, new Class[0], Void.TYPE);
            return;
        }
        super.loadData();


        url = Api.POST_GAMECIRCLE_INDEX;
        // A fresh map drops any token or page from earlier requests; page returns to 1 with a page
        // size of 10, the same count doLoadGameCricleResult uses to decide whether more pages
        // exist.
        map = new HashMap<>();
        page = 1;
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("pageSize", "10");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The token is attached only for a signed-in user, so a signed-out request carries just
        // type, page and pageSize.
        if (islogin)
            map.put("token", token);
        getPresenter().doRefreshCircleGameList(url, map);
    }

    private void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2912, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2912, new Class[0], Void.TYPE);
            return;
        }
        // Login and token are reread before paging so a login since the last load adds the token
        // to the reused map.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_GAMECIRCLE_INDEX;
        // Sends the page advanced by the last answer; after loadData asked for page 1 and its
        // answer raised page to 2, this sends "2", while type and pageSize carry over in map.
        map.put("page", "" + page);
        if (islogin)
            map.put("token", token);
        getPresenter().doLoadMoreCircleGameList(url, map);
    }

    @Override
    public CircleHomePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2901, new Class[0], CircleHomePresenter.class)) {
            return (CircleHomePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2901, new Class[0], CircleHomePresenter.class);
        }
        // The presenter is given this fragment as its view, so its answers land in the callbacks
        // below.
        return new CircleHomePresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2902, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2902, new Class[0], Void.TYPE);
            return;
        }
        // Ends a refresh: clearing the guard lets the next pull start a request, and the spinner
        // stops.
        refresh = false;
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * 回调
     */
    @Override
    public void doLoadGameCricleResult(boolean loadMore, CircleBean circleBean) {
        // Applies one feed answer. An empty or missing watch list hides the post list and shows
        // recommended users; otherwise, with loadMore true the rows are rebuilt and the list
        // scrolls to the top, and with loadMore false the new posts are appended. lineNumber
        // counts the posts received and decides whether paging goes on.
        if (PatchProxy.isSupport(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0), circleBean}, this, changeQuickRedirect, false, 2903, new Class[]{Boolean.TYPE, CircleBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0), circleBean}, this, changeQuickRedirect, false, 2903, new Class[]{Boolean.TYPE, CircleBean.class}, Void.TYPE);
            return;
        }
        // The page counter advances on every result, including the empty-feed case and the first
        // load. The next loadMore therefore asks for page + 1, and only onRefresh and loadData
        // reset it to 1.
        page++;
        int lineNumber = 0;
        // getRecommend() is used without a null check on this path, so an answer with an empty
        // watch list must carry a recommend block.
        if (circleBean.getWatch() == null || circleBean.getWatch().getLists().size() == 0) {
            mRvList.setVisibility(View.GONE);
            mLlRecommend.setVisibility(View.VISIBLE);
            userAdapter.setNewData(circleBean.getRecommend().getSys_recommend_user());
        } else {
            mRvList.setVisibility(View.VISIBLE);
            mLlRecommend.setVisibility(View.GONE);
            // Only answers that contain posts replace the cached circleBean.
            this.circleBean = circleBean;
            if (loadMore) {
                // A rebuild clears objLists and hands the same list back to setNewData, with a
                // message-count row first when read_num is above zero; for example, read_num 3
                // with 10 posts gives 11 rows, the first being the count row.
                objLists.clear();
                if (circleBean.getWatch().getLists() != null && circleBean.getWatch().getLists().size() > 0) {
                    if (circleBean.getRead_num() > 0) {//关注的帖子内容包含消息通知
                        CircleItemNewMessageNumBean numBean = new CircleItemNewMessageNumBean();
                        numBean.setRead_num(circleBean.getRead_num());
                        objLists.add(numBean);
                    }
                    objLists.addAll(circleBean.getWatch().getLists());

                    mAdapter.setNewData(objLists);
                    lineNumber = circleBean.getWatch().getLists().size();
                } else {
                    if (circleBean.getRead_num() > 0) {//关注的帖子内容包含消息通知
                        CircleItemNewMessageNumBean numBean = new CircleItemNewMessageNumBean();
                        numBean.setRead_num(circleBean.getRead_num());
                        objLists.add(numBean);
                    }
                    objLists.add(circleBean.getWatch());
                    objLists.addAll(circleBean.getRecommend().getLists());

                    mAdapter.setNewData(objLists);
                    lineNumber = circleBean.getRecommend().getLists().size();
                }
                // Scrolling back to the top only happens when posts were added.
                if (lineNumber > 0)
                    mRvList.smoothScrollToPosition(0);
            } else {
                if (circleBean.getWatch().getLists() != null && circleBean.getWatch().getLists().size() > 0) {
                    // Appended posts go after the rows already shown, so the message-count row
                    // stays at the top.
                    mAdapter.addData(circleBean.getWatch().getLists());
                    lineNumber = circleBean.getWatch().getLists().size();
                } else {
                    mAdapter.addData(circleBean.getRecommend().getLists());
                    lineNumber = circleBean.getRecommend().getLists().size();
                }
            }
            // Fewer than 10 posts, the page size sent by loadData, is taken as the last page and
            // ends load-more; 10 or more lets the next scroll call loadMore. For example, 7 posts
            // end the list and 10 posts keep paging.
            if (lineNumber < 10) {
                mAdapter.loadMoreEnd(loadMore);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2911, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2911, new Class[0], Void.TYPE);
            return;
        }
        // Pull path: ignored while a refresh is pending; otherwise it restarts at page 1 on the
        // existing map, unlike loadData, so other keys already there are kept.
        if (!refresh) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            url = Api.POST_GAMECIRCLE_INDEX;
            refresh = true;
            page = 1;
            map.put("page", "" + page);
            map.put("type", "" + type);
            if (islogin)
                map.put("token", token);
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 2910, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 2910, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The no-network panel on the empty view appears only for messages containing the
        // no-network text; every error is also shown as a toast.
        if (errorMsg != null && errorMsg.contains("无网络服务")) {
            mAdapter.getEmptyView().findViewById(R.id.ll_not_network).setVisibility(View.VISIBLE);
        }
        showToastMsg(errorMsg);
    }

    @Override
    public void onAttentionSuccess(String message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2904, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2904, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // While the recommend strip is shown the post list is hidden, so a follow from there
        // reloads the whole feed through onRefresh instead of updating rows.
        if (mRvList.getVisibility() == View.GONE) {
            onRefresh();
        } else {
            // Every post by followedUid gets the new follow state, not only the one that was
            // tapped. Item types 9, 98 and 99 are skipped because they are not ListsBean posts.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                // Types 9, 98 and 99 are skipped before the cast because those rows are not posts
                // and have no uid.
                int itemType = ((MultiItemEntity) mAdapter.getData().get(i)).getItemType();
                if (itemType == 9 || itemType == 98 || itemType == 99) {
                    continue;
                }
                CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getData().get(i);
                if (followedUid.equals(item.getUid())) {
                    // The callback's message string is stored as the row's is_follow value.
                    item.setIs_follow(message);
                }
            }
            // A single full notify redraws every row whose follow state changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReportSuccess(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2905, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2905, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Report and collect answers only show the returned message; no row changes.
        showToastMsg(message);
    }

    @Override
    public void onCollectSuccess(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2906, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2906, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(message);
    }

    @Override
    public void onDeleteSuccess(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2907, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2907, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(message);
        // The row removed is the one at the position stored when delete was chosen in the popup.
        mAdapter.remove(delPosition);
    }

    @Override
    public void onDoPraise(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2908, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2908, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(message);
        // Updates the row at index in place rather than reloading: an add raises praise_num by one
        // and sets isPraise 1, a removal lowers it, floored at 0, and sets isPraise 0. For
        // example, 5 praises with isPraise 0 become 6 and 1, and 0 praises with isPraise 1 stay at
        // 0.
        CircleBean.ListsBean listsBean = (CircleBean.ListsBean) mAdapter.getItem(index);
        if (listsBean.getIsPraise() == 0) {
            listsBean.setPraise_num(listsBean.getPraise_num() + 1);
            listsBean.setIsPraise(1);
        } else if (listsBean.getIsPraise() == 1) {
            listsBean.setPraise_num(listsBean.getPraise_num() - 1 > 0 ? listsBean.getPraise_num() - 1 : 0);
            listsBean.setIsPraise(0);
        }
        // getViewByPosition returns null when the row is not bound on screen; then only the data
        // changes, and the next bind of that row shows it.
        TextDrawable textDrawable = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        if (textDrawable != null) {
            textDrawable.setText("" + listsBean.getPraise_num());
            if (listsBean.getIsPraise() == 1) {
                textDrawable.setDrawableLeft(R.mipmap.circle_zaned, true);
            } else {
                textDrawable.setDrawableLeft(R.mipmap.postdetail_dz, true);
            }
        }
    }

    @Override
    public void onDoPraiseFail(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 2909, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 2909, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(message);
        // The failure callback flips isPraise on the row at index and redraws the praise view with
        // the unchanged praise_num.
        CircleBean.ListsBean listsBean = (CircleBean.ListsBean) mAdapter.getItem(index);
        if (listsBean.getIsPraise() == 0) {
            listsBean.setIsPraise(1);
        } else if (listsBean.getIsPraise() == 1) {
            listsBean.setIsPraise(0);
        }
        TextDrawable textDrawable = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        // When the row is not bound on screen there is no view to redraw, so only the data
        // changes.
        if (textDrawable == null) {
            return;
        }
        textDrawable.setText("" + listsBean.getPraise_num());
        if (listsBean.getIsPraise() == 1) {
            textDrawable.setDrawableLeft(R.mipmap.circle_zaned, true);
        } else {
            textDrawable.setDrawableLeft(R.mipmap.postdetail_dz, true);
        }
    }

    /**
     * Reports each share outcome with a short toast and a log line tagged with the platform; each
     * share method passes a new instance to doShare.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onCancel(PlatformType platformType) {
            if (PatchProxy.isSupport(new Object[]{platformType}, this, changeQuickRedirect, false, 2953, new Class[]{PlatformType.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platformType}, this, changeQuickRedirect, false, 2953, new Class[]{PlatformType.class}, Void.TYPE);
                return;
            }
            // Uses ToastUtils with the fragment's context; getContext returns null once the
            // fragment is detached, so a late callback depends on how ToastUtils handles that.
            ToastUtils.showToast(getContext(), "取消分享", 0);
            L.i("分享失败：", "" + platformType);
        }

        @Override
        public void onComplete(PlatformType platformType) {
            if (PatchProxy.isSupport(new Object[]{platformType}, this, changeQuickRedirect, false, 2951, new Class[]{PlatformType.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platformType}, this, changeQuickRedirect, false, 2951, new Class[]{PlatformType.class}, Void.TYPE);
                return;
            }
            ToastUtils.showToast(getContext(), "分享成功", 0);
            L.i("分享成功：", "" + platformType);
        }

        @Override
        public void onError(PlatformType platformType, String throwable) {
            if (PatchProxy.isSupport(new Object[]{platformType, (Object) throwable}, this, changeQuickRedirect, false, 2952, new Class[]{PlatformType.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platformType, (Object) throwable}, this, changeQuickRedirect, false, 2952, new Class[]{PlatformType.class, String.class}, Void.TYPE);
                return;
            }
            ToastUtils.showToast(getContext(), "分享失败", 0);
            // The error text from the share library is logged next to the platform, while the
            // toast shows only a fixed failure message.
            L.i("分享失败：", platformType + ":" + throwable);
        }
    }

}
