/*
 * Shows one category of circle posts in a paged RecyclerView with pull-to-refresh and load-more.
 * Taps on a post lead to navigation, praise, follow, report, collect, delete and share actions.
 * Requests go through CircleHomePresenter, and its callbacks (doLoadGameCricleResult, onDoPraise,
 * onAttentionSuccess, onDeleteSuccess and the others) edit the adapter's items in place. Fields
 * such as index, followedUid and delPosition carry an action's target from the tap that sends a
 * request to the callback that applies its result, so only the latest such target is remembered.
 * Sharing builds a bottom popup, fetches a thumbnail on a worker thread, then stores a
 * ShareWebMedia that the share buttons pass to App.mSocialApi.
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
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.callenix.zuhaowan.ui.circle.adapter.CircleHomeAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleHomeContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleHomePresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.activity.CircleGzUpActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.fragment.CircleFragment;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
 * The fragment is both the MVP view that CircleHomePresenter reports to and the SwipeRefreshLayout
 * listener, so a pull gesture lands in onRefresh below.
 */
public class CircleHomeFragment extends BaseMvpFragment<CircleHomePresenter> implements CircleHomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each method first hands its arguments to PatchProxy.proxy with this field; when that call
     * reports isSupported, the method returns at once (with the proxy's result where it has one)
     * and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRvList;

    private View rootView;
    private CircleHomeAdapter mAdapter;
    private PopupWindow pop;
    private String url;//请求链接
    private int index;//点赞条目索引
    private String type;//分类，如 new 最新
    private String token;
    /**
     * Next page to request. loadData and onRefresh reset it to 1, and doLoadGameCricleResult adds
     * 1 per received page, so after the first page arrives it holds 2 for the next loadMore.
     */
    private int page = 1;
    /**
     * Shared request parameters. loadData replaces the whole map, while onRefresh and loadMore
     * only overwrite keys, so type and pageSize put in by loadData stay for later pages.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * True from onRefresh until hideProgress, so a second pull while a refresh request is still
     * open sends nothing.
     */
    private boolean refresh = false;
    /**
     * Login flag copied from shared preferences; initData, loadMore, onRefresh and onResume
     * refresh it, and every action that needs an account checks it first.
     */
    private boolean islogin;
    private CircleBean circleBean;
    /**
     * Uid of the author last targeted by a follow, unfollow, avatar or name tap;
     * onAttentionSuccess compares every post's uid with it, so it must be set before a follow
     * request is sent.
     */
    private String followedUid;

    /**
     * Backing list given to the adapter at creation and again by setNewData; a refresh clears and
     * refills it, while load-more pages are appended through mAdapter.addData.
     */
    private List<MultiItemEntity> objLists;
    /**
     * Adapter position captured when the delete entry of the popup is tapped; onDeleteSuccess
     * removes the row at this position.
     */
    private int delPosition;

    // 分享
    private ShareWebMedia shareMedia;//分享链接
    /**
     * Thumbnail for the next share. getShareImage writes it from its worker thread, and
     * getShareMedia reads it on the UI thread after the download step has finished.
     */
    private Bitmap shareBitmap;
    /**
     * Copied from App.ISCIR_TAB on each list result; it is one of the conditions for opening the
     * follow onboarding screen.
     */
    private boolean iscirTab;//是否为游戏圈首页

    /**
     * The category is stored straight into type; every list request sends it as the type
     * parameter, and the value "new" also allows the onboarding screen.
     */
    public static CircleHomeFragment newInstance(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 3071, new Class[]{String.class}, CircleHomeFragment.class);
        if (result.isSupported) {
            return (CircleHomeFragment) result.result;
        }
        CircleHomeFragment f = new CircleHomeFragment();
        f.type = type;
        return f;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_home;
    }

    /**
     * Sets up the list, its empty view and all click, share, double-click and scroll listeners. It
     * creates objLists and mAdapter, which every later callback uses, so it must run before any
     * data arrives.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3072, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        mSwipeLayout.setOnRefreshListener(this);//设置下拉刷新监听
        mSwipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a gap of the dp_10 dimension below each row only; the left, top and right offsets
        // are zero.
        int bottom = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        mRvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, bottom));
        objLists = new ArrayList<>();
        // objLists is the same list the result callback later clears and refills, so the adapter
        // and this fragment share one list.
        mAdapter = new CircleHomeAdapter(getContext(), objLists, getFragmentManager());
        // The not_network layout appears while the list is empty; its trywork_btn button (wired
        // below) starts loadData again from page 1.
        mAdapter.setEmptyView(R.layout.not_network, (ViewGroup) mRvList.getRootView());
        // Called by the adapter when the user reaches the end of the list and more data is
        // allowed; loadMore asks for the page held in page.
        mAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3122, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            loadMore();
        });
        // Attaches the adapter to mRvList; getViewByPosition in the praise callbacks finds rows
        // through this RecyclerView.
        mAdapter.bindToRecyclerView(mRvList);
        mAdapter.getEmptyView().findViewById(R.id.trywork_btn).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3121, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            loadData();
        });
        // When a row leaves the window, the shared player is released if that row holds the one
        // now playing. A row with no videoplayer view gives null, which matches only while no
        // player is current.
        mRvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3123, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.videoplayer);
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        // Whole-row taps: a type 98 row opens MessageActivity with fragment_type 1, a type 9 row
        // does nothing, and any other row is cast to ListsBean and opens its post detail by id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 3120, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (mAdapter.getItem(position).getItemType() == 98) {
                Intent intent = new Intent(getContext(), MessageActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
                return;
            }
            if (mAdapter.getItem(position).getItemType() == 9) {
                return;
            }
            Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
            intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
            startActivity(intent);
        });
        // Taps on views inside a row. Types 9 and 98 return first because only post rows can be
        // cast to ListsBean below.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 3119, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (mAdapter.getItem(position).getItemType() == 9) {
                return;
            }

            if (mAdapter.getItem(position).getItemType() == 98) {
                return;
            }

            // Each case below acts on this post; the login-guarded cases open the login choice
            // through OuatchConfig and show a toast instead of acting.
            CircleBean.ListsBean item = (CircleBean.ListsBean) adapter.getItem(position);
            Intent intent;
            switch (view.getId()) {
                case R.id.td_praise://点赞
                    if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                        return;
                    }

                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("praiseInfoId", item.getId());
                    map.put("type", "note");
                    map.put("token", token);
                    // val is 1 to praise and 2 to cancel, chosen from the post's current flag; for
                    // example, a post with isPraise 1 sends 2. The flag itself changes only in
                    // onDoPraise once the server answers.
                    map.put("val", item.getIsPraise() != 0 ? 2 : 1);//val为1点赞，2取消点赞
                    // Remembered so onDoPraise or onDoPraiseFail can find the row the answer
                    // belongs to.
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, map);
                    break;
                case R.id.td_transpond://转发
                    // Posts whose uid is "0" cannot be forwarded; the test runs before the forward
                    // screen opens.
                    if (((CircleBean.ListsBean) mAdapter.getItem(position)).getUid().equals("0")) {
                        showToastMsg("该帖子不能转发！");
                        break;
                    }
                    // A forwarded post whose source post has status "2" is also refused, with its
                    // own message.
                    if (((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node() != null) {
                        if (((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node().getStatus().equals("2")) {
                            showToastMsg("原贴已删除，不能转发！");
                            break;
                        }
                    }
                    intent = new Intent(getContext(), CircleForwadActivity.class);
                    intent.putExtra("noteid", item.getId());
                    // note_type must be numeric text here, or Integer.parseInt throws before the
                    // forward screen opens.
                    intent.putExtra("notetype", Integer.parseInt(item.getNote_type()));
                    startActivity(intent);
                    break;
                case R.id.tv_comment://显示评论
                    if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                        return;
                    }

                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", item.getId());
                    startActivity(intent);
                    break;
                // A tap on the quoted block of a forwarded post opens the source post, so this
                // view is expected only on posts whose getSource_node() is non-null.
                case R.id.ll_transpond_content:
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node().getId());
                    startActivity(intent);
                    break;
                case R.id.tv_content:
                    Log.e("点击4","点击");
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
                    startActivity(intent);
                    break;
                // Both followed buttons lead to the same confirm dialog; the unfollow request is
                // sent only if the user confirms.
                case R.id.btn_followed://取消关注
                case R.id.btn_eachother_followed:
                    if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                        return;
                    }

                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    cancelDialog(item);
                    break;
                // followedUid is set before the request so onAttentionSuccess can mark every post
                // by this author with the returned state.
                case R.id.btn_add_followed: // 关注
                    if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                        return;
                    }

                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    followedUid = item.getUid();
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("token", token);
                    map1.put("followUid", item.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, map1);
                    break;
                // A uid of "0" opens no profile. Otherwise the stored user id (empty by default)
                // decides between the own profile screen and another user's.
                case R.id.iv_head://跳转到个人中心
                case R.id.tv_name:
                    followedUid = item.getUid();
                    if ("0".equals(followedUid)) {
                        return;
                    }
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        return;
                    } else {
                        String spuid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                        if (spuid.equals(item.getUid())) {
                            intent = new Intent(getContext(), CircleMineCenterActivity.class);
                        } else {
                            intent = new Intent(getContext(), CircleUserCenterActivity.class);
                        }
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("head", String.valueOf(item.getAvatar()));
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_circlename://跳转到游戏圈详情
                    if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                        return;
                    }

                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        return;
                    } else {
                        intent = new Intent(getContext(), CircleGameDetailActivity.class);
                        intent.putExtra("gameId", item.getQid());
                        startActivity(intent);
                    }
                    break;
                // Opens the popup with the ll_item row shown and share content taken from the post
                // itself, not its source post.
                case R.id.iv_more:
                    showPopSort(getShareView(position, false), true);
                    break;
            }

        });

        // The share button opens the popup 500 ms later through a Handler on the current thread's
        // looper, with the ll_item row hidden and share content taken from the source post when
        // the item is a forward.
        mAdapter.setOnshareClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 3117, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            new Handler().postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3118, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                showPopSort(getShareView(position, true), true);
            }, 500);
        });
        // A double tap on a video only ever praises (val 1); a post already praised is left alone,
        // and the fast-click check runs before the login check.
        mAdapter.setOnDoubleClickListener((videoPlayer, position) -> {
            if (PatchProxy.proxy(new Object[]{videoPlayer, position}, this, changeQuickRedirect, false, 3116, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                return;
            }
            CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getItem(position);
            if (item.getIsPraise() == 0) {//执行点赞
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("praiseInfoId", item.getId());
                map.put("type", "note");
                map.put("token", token);
                map.put("val", 1);//val为1点赞
                index = position;
                getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, map);
            }
        });

        // 滑动监听
        scrolledListener();
    }

    /**
     * Reads only the login flag; the token is read later, by loadData, onRefresh, loadMore and
     * onResume.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    /**
     * Starts over from page 1. The request holds type, page, pageSize 10 and, only when logged in,
     * the token; the pageSize of 10 matches the num < 10 end test in doLoadGameCricleResult.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        url = Api.POST_GAMECIRCLE_INDEX;
        // A fresh map means no token key is sent while logged out.
        map = new HashMap<>();
        page = 1;
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("pageSize", "10");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            map.put("token", token);
        }
        getPresenter().doRefreshCircleGameList(url, map);
    }

    /**
     * Asks for the next page using the map kept from the last loadData or onRefresh, so only page
     * and, when logged in, token are updated here.
     */
    private void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_GAMECIRCLE_INDEX;
        // page was already advanced by the last result; for example, after the first page arrives
        // it is 2, and after that page arrives it is 3.
        map.put("page", "" + page);
        if (islogin) {
            map.put("token", token);
        }
        getPresenter().doLoadMoreCircleGameList(url, map);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        boolean sploginstate = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Reload only when the stored login state changed since last seen and a token was already
        // read (empty while logged out). The token is re-read only after this check, so the check
        // sees the token from before this resume.
        if (islogin != sploginstate && token != null) {//判断是否是登录状态
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            loadData();
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * The presenter receives this fragment as its view, and its results come back through the
     * callbacks below.
     */
    @Override
    public CircleHomePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3077, new Class[0], CircleHomePresenter.class);
        if (result.isSupported) {
            return (CircleHomePresenter) result.result;
        }
        return new CircleHomePresenter(this);
    }


    @Override
    public void showProgress() {
    }

    /**
     * Clears the refresh guard set in onRefresh and stops the spinner; until it runs, further
     * pulls send no request.
     */
    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refresh = false;
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Applies one page of results. page grows by one for both a refresh and a load-more result,
     * which is what lets loadMore ask for the following page.
     */
    @Override
    public void doLoadGameCricleResult(boolean isRefresh, CircleBean circleBean) {
        if (PatchProxy.proxy(new Object[]{isRefresh, circleBean}, this, changeQuickRedirect, false, 3079, new Class[]{boolean.class, CircleBean.class}, Void.TYPE).isSupported) {
            return;
        }
        page++;
        this.circleBean = circleBean;
        //自动打开新手关注流程
        iscirTab = App.ISCIR_TAB;
        boolean isentry_cirgz = (boolean) SharedPreferencesUtils.getParam("spnameuser", "isentry_cirgz", false);
        // The follow onboarding screen opens only for type "new", a logged-in user, an
        // isSysRecommendFollow value of 1, App.ISCIR_TAB true and a false isentry_cirgz
        // preference. This is tested on every result, load-more pages included.
        if ("new".equals(type) && islogin && circleBean.getIsSysRecommendFollow() == 1 && iscirTab && !isentry_cirgz) {
            startActivity(new Intent(getActivity(), CircleGzUpActivity.class));
        }


        int num = 0;
        // A refresh rebuilds the list: clear it, add a message-count entry when read_num is above
        // 0, then add the posts.
        if (isRefresh) {
            objLists.clear();
            //是否有新消息
            if (circleBean.getRead_num() > 0) {
                CircleItemNewMessageNumBean bean = new CircleItemNewMessageNumBean();
                bean.setRead_num(circleBean.getRead_num());
                objLists.add(bean);
            }
            if (circleBean.getLists() != null) {
                objLists.addAll(circleBean.getLists());
            }
            mAdapter.setNewData(objLists);
            // num counts posts only, not the message-count entry; a null list counts as 0.
            num = circleBean.getLists() == null ? 0 : circleBean.getLists().size();
        } else {
            // Load-more appends through the adapter; a null list adds nothing and leaves num at 0,
            // which ends paging below.
            if (circleBean.getLists() != null) {
                mAdapter.addData(circleBean.getLists());
                num = circleBean.getLists().size();
            }
        }
        // Fewer than 10 posts means no further page. The flag is the library's gone argument, so
        // after a refresh the end footer is hidden, while after a load-more it shows; for example,
        // 7 posts on page 3 give loadMoreEnd(false).
        if (num < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Shows the no-network block inside the empty view when the message contains the no-network
     * text; the toast is shown in every case.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3086, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msg != null && msg.contains("无网络服务")) {
            View view = mAdapter.getEmptyView().findViewById(R.id.ll_not_network);
            view.setVisibility(View.VISIBLE);
        }
        showToastMsg(msg);
    }

    /**
     * 下拉刷新，刷新进行中时不重复请求
     */
    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped while an earlier refresh is still open. Unlike loadData it keeps the current
        // map, so pageSize is present only if loadData filled the map before.
        if (!refresh) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            url = Api.POST_GAMECIRCLE_INDEX;
            refresh = true;
            page = 1;
            map.put("page", "" + page);
            map.put("type", "" + type);
            if (islogin) {
                map.put("token", token);
            }
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    @Override
    public void onAttentionSuccess(String state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 3080, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every post whose uid matches followedUid gets the returned state. Items of type 9, 98 and
        // 99 are skipped before the cast to ListsBean.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getItemType() == 9 || mAdapter.getData().get(i).getItemType() == 98 || mAdapter.getData().get(i).getItemType() == 99) {
                continue;
            }
            CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getData().get(i);
            // followedUid must have been set by the tap that started the request; each post by
            // that author takes the returned follow state.
            if (followedUid.equals(item.getUid())) {
                item.setIs_follow(state);
            }
        }
        // Redraws every row, because the same author may have several visible posts.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Report and collect results change no item; only the server message is shown.
     */
    @Override
    public void onReportSuccess(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3081, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(value);
    }

    @Override
    public void onCollectSuccess(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3082, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(value);
    }

    /**
     * delPosition comes from the popup tap, so the list must not have shifted between that tap and
     * this answer, or a different row is removed.
     */
    @Override
    public void onDeleteSuccess(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3083, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(value);
        mAdapter.remove(delPosition);
    }

    /**
     * The row's flag and count change only here, after the server agrees. For example, 5 praises
     * with isPraise 0 become 6 with isPraise 1; cancelling from 0 stays at 0 because of the floor.
     */
    @Override
    public void onDoPraise(String state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 3084, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(state);
        CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getItem(index);
        if (item.getIsPraise() == 0) {
            item.setPraise_num(item.getPraise_num() + 1);
            item.setIsPraise(1);
        } else if (item.getIsPraise() == 1) {
            int num = item.getPraise_num();
            item.setPraise_num(num - 1 > 0 ? num - 1 : 0);
            item.setIsPraise(0);
        }
        // The row may be off screen, giving null; the item data is already updated, so the row
        // shows the new values when it is bound again.
        TextDrawable tdPraise = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        if (tdPraise == null) {
            return;
        }
        tdPraise.setText(item.getPraise_num() + "");
        if (item.getIsPraise() == 1) {
            tdPraise.setDrawableLeft(R.mipmap.circle_zaned, true);
        } else {
            tdPraise.setDrawableLeft(R.mipmap.postdetail_dz, true);
        }
    }

    /**
     * Flips isPraise for the row at index and redraws its praise view, leaving praise_num
     * unchanged.
     */
    @Override
    public void onDoPraiseFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3085, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getItem(index);
        if (item.getIsPraise() == 0) {
            item.setIsPraise(1);
        } else if (item.getIsPraise() == 1) {
            item.setIsPraise(0);
        }
        TextDrawable tdPraise = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        if (tdPraise == null) {
            return;
        }
        tdPraise.setText(item.getPraise_num() + "");
        if (item.getIsPraise() == 1) {
            tdPraise.setDrawableLeft(R.mipmap.circle_zaned, true);
        } else {
            tdPraise.setDrawableLeft(R.mipmap.postdetail_dz, true);
        }
    }


    /**
     * 弹出底部操作窗口
     */
    private void showPopSort(View view, boolean isBackgroundAlpha) {
        if (PatchProxy.proxy(new Object[]{view, isBackgroundAlpha}, this, changeQuickRedirect, false, 3090, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With isBackgroundAlpha, a tap on the full-screen content outside the buttons dismisses
        // the popup and clears pop, so isPopShowing returns false afterwards.
        if (isBackgroundAlpha) {
            view.setOnClickListener(view1 -> {
                if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3115, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // A new PopupWindow is made on each call, and pop is pointed at it; the report, letter,
        // collect and delete handlers dismiss whichever popup pop refers to at the time of their
        // tap.
        pop = new PopupWindow(getContext());
        pop.setContentView(view);
        // Width and height MATCH_PARENT make the content cover the whole screen, which is why a
        // tap outside the buttons reaches the content view's own listener.
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {

        });
        // Not shown if the activity is finishing; otherwise it is placed at the top-left of the
        // window holding swipeLayout.
        if (!getActivity().isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.swipeLayout), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * False when no popup was made yet or after a tap on the content cleared pop.
     */
    public boolean isPopShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3089, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return pop != null && pop.isShowing();
    }

    /**
     * 获取需要展示的视图
     */
    private View getShareView(int position, boolean isShareVisible) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, isShareVisible}, this, changeQuickRedirect, false, 3091, new Class[]{int.class, boolean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates the bottom action layout for the post at position and wires each entry; the
        // share thumbnail work also starts from here.
        CircleBean.ListsBean item = (CircleBean.ListsBean) mAdapter.getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        //删除操作
        final TextView tvDel = (TextView) view.findViewById(R.id.tv_del);
        String spuid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // The delete entry is visible only when the post's uid equals the stored user id.
        if (item.getUid().equals(spuid)) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }

        //分享功能外层隐藏
        if (isShareVisible) {
            // The share-button path hides the ll_item row, leaving the share targets.
            view.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }

        /**获取分享内容的图片**/
        final CircleBean.ListsBean mData = isShareVisible && item.getSource_node() != null ? item.getSource_node() : item;
        // With no video image and an empty picture list, the launcher icon becomes the thumbnail
        // and shareMedia is built at once; otherwise getShareImage builds it after a download, so
        // share taps before that finish send the previous shareMedia.
        if (TextUtils.isEmpty(mData.getVideo_img()) && mData.getPics_arr().size() == 0) {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(mData);//无图片时使用默认图标
        } else {
            getShareImage(mData);
        }

        //举报功能
        view.findViewById(R.id.tv_report).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{position, view1}, this, changeQuickRedirect, false, 3114, new Class[]{int.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("reportObjectId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
            map.put("type", "note");
            getPresenter().onReport(Api.POST_CANCELREPORT, map);
            pop.dismiss();
        });
        //发送私信
        view.findViewById(R.id.tv_perter).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{item, view1}, this, changeQuickRedirect, false, 3113, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                return;
            }
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            int isSay = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
            if (isSay == 0) {
                String say_msg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                showToastMsg(say_msg);
            } else {
                Intent intent1 = new Intent(getContext(), SendLetterActivity.class);
                intent1.putExtra("uid", item.getUid());
                intent1.putExtra("uname", item.getNickName());
                getContext().startActivity(intent1);
                pop.dismiss();
            }
        });
        //收藏功能
        view.findViewById(R.id.tv_collect).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{item, view1}, this, changeQuickRedirect, false, 3112, new Class[]{CircleBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {//快速点击判断
                return;
            }
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("gid", item.getId());
                map.put("type", 2);
                map.put("val", 1);
                getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, map);
                pop.dismiss();
            }
        });
        //删除操作
        view.findViewById(R.id.tv_del).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{position, item, view1}, this, changeQuickRedirect, false, 3111, new Class[]{int.class, CircleBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            delPosition = position;
            delDialog(item);
            pop.dismiss();
        });
        // Each share target sends whatever shareMedia holds at the moment of the tap.
        view.findViewById(R.id.td_wx_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3110, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByWechat();
        });
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3109, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByWXCircle();
        });
        view.findViewById(R.id.td_qq_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3108, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByQQ();
        });
        view.findViewById(R.id.td_qzone_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3107, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByQZone();
        });
        return view;
    }


    public void cancelDialog(final CircleBean.ListsBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3098, new Class[]{CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String ss = "你确定需要取消关注?";
        // The unfollow request goes out only when the confirm button is pressed, and followedUid
        // is set first so onAttentionSuccess can update that author's posts.
        DialogUtils.selectDialog(getContext(), "取消关注", ss, (dialog1, view) -> {
            if (PatchProxy.proxy(new Object[]{item, dialog1, view}, this, changeQuickRedirect, false, 3103, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            followedUid = item.getUid();
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("followUid", item.getUid());
            getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, map);
            dialog1.dismiss();
        }).show();
    }

    /**
     * 删除提示
     *
     * @param item
     */
    public void delDialog(final CircleBean.ListsBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3099, new Class[]{CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String ss = "你确定需要删除帖子?";
        DialogUtils.selectDialog(getContext(), "温馨提示", ss, (dialog, view) -> {
            if (PatchProxy.proxy(new Object[]{item, dialog, view}, this, changeQuickRedirect, false, 3102, new Class[]{CircleBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Sent only on confirm; the row removed on success is the one recorded in delPosition.
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("noteId", item.getId());
            getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, map);
            dialog.dismiss();
        }).show();
    }

    /**
     * 获取图片后生成分享内容
     */
    private void getShareImage(CircleBean.ListsBean mData) {
        if (PatchProxy.proxy(new Object[]{mData}, this, changeQuickRedirect, false, 3097, new Class[]{CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The video cover image wins over the pictures; with no cover, the first picture is used,
        // so the caller makes sure one of them exists.
        final String finalUrl = !TextUtils.isEmpty(mData.getVideo_img()) ? mData.getVideo_img() : (String) mData.getPics_arr().get(0);
        // Captured on the UI thread before the worker starts, so the worker posts its UI steps
        // through this activity.
        Activity activity = getActivity();
        new Thread(() -> {
            if (PatchProxy.proxy(new Object[]{finalUrl, mData}, this, changeQuickRedirect, false, 3104, new Class[]{String.class, CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // The loading indicator is posted to the UI thread, and both paths below post
            // hideLoading after building the share content.
            activity.runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3106, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLoading();
            });
            URL myFileUrl = null;
            try {
                // A malformed URL skips the download below, and shareMedia is built with no
                // thumbnail.
                myFileUrl = new URL(finalUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (myFileUrl == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(mData);
                    hideLoading();
                });
                return;
            }
            InputStream is = null;
            try {
                // A plain HTTP download of the image; BitmapFactory.decodeStream returns null when
                // the bytes are not an image, which getShareMedia then reports with a toast.
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                // On any I/O failure the thumbnail is null, and shareMedia is still built without
                // one.
                shareBitmap = null;
                e.printStackTrace();
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
            activity.runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[]{mData}, this, changeQuickRedirect, false, 3105, new Class[]{CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                getShareMedia(mData);
                hideLoading();
            });
        }).start();
    }

    /**
     * 生成分享连接
     */
    private void getShareMedia(CircleBean.ListsBean mData) {
        if (PatchProxy.proxy(new Object[]{mData}, this, changeQuickRedirect, false, 3096, new Class[]{CircleBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing thumbnail only shows a toast; the share content is still built so the share
        // targets have something to send.
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // A post whose note_type is not "1" and that has a title uses the title, with the content
        // (or a fixed slogan when empty) as description; all other posts use the content as title
        // with a fixed app description.
        if (!"1".equals(mData.getNote_type()) && !TextUtils.isEmpty(mData.getNote_title())) {
            shareMedia.setTitle(mData.getNote_title());
            String ss = "游戏与我相伴！";
            if (!TextUtils.isEmpty(mData.getContent())) {
                ss = mData.getContent();
            }
            shareMedia.setDescription(ss);
        } else {
            shareMedia.setTitle(mData.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        }
        // The link comes from the post's share link, and the thumbnail is whatever getShareImage
        // or getShareView left in shareBitmap.
        shareMedia.setWebPageUrl(mData.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }


    /**
     * 微信分享
     */
    private void shareByWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each share method sends the current shareMedia through the app-wide social API; a new
        // MyShareListener reports the outcome.
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * 朋友圈分享
     */
    private void shareByWXCircle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    /**
     * QQ分享
     */
    private void shareByQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.QQ, shareMedia, new MyShareListener());
    }

    /**
     * QQ空间分享
     */
    private void shareByQZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * 分享回调接口
     */
    public class MyShareListener implements ShareListener {
        /**
         * Each callback shows a short toast for the share outcome and logs the platform; onError
         * also logs the error text.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCancel(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 3128, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", platformType + "");
        }

        @Override
        public void onComplete(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 3126, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", platformType + "");

        }

        @Override
        public void onError(PlatformType platformType, String throwable) {
            if (PatchProxy.proxy(new Object[]{platformType, throwable}, this, changeQuickRedirect, false, 3127, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platformType + ":" + throwable + "");

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Releasing the shared player on stop keeps a video from playing while the fragment is not
     * visible.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 游戏圈首页滑动监听，滑动距离较大时通知父 Fragment
     */
    private void scrolledListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Forwards larger vertical scrolls to the parent fragment, which therefore must be a
        // CircleFragment, or the cast in onScrolled throws.
        mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 3125, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Only moves above 25 pixels per callback are passed on; for example, dy 30 or -40
                // reaches setOnScrolled, while dy 10 does not.
                if (Math.abs(dy) > 25) {
                    ((CircleFragment) getParentFragment()).setOnScrolled(dy);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3124, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the default behaviour runs here; scroll state changes are not forwarded.
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }
}
