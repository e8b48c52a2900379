/*
 * Shows a paged, refreshable feed of circle posts inside a parent fragment, and handles follow,
 * praise, forward, report, collect, delete, private-message and social-share actions on each post.
 * Requests go through the presenter. Results come back through the view callbacks, which update
 * the adapter's list in place. Fields such as followedUid, index and delPosition are set just
 * before a request so that the matching success callback knows which rows to change. The query
 * map, the page counter and the token are shared by the first load, pull-to-refresh, load-more and
 * circle-join reloads, so loadData must run before the others reuse the map. Share popups are
 * built per post; their thumbnail may be downloaded on a worker thread before the share media
 * object is filled in.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Activity;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleHomeAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseHomeContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleChooseHomePresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.fragment.CircleFragment;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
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

public class CircleChooseHomeFragment extends BaseMvpFragment<CircleChooseHomePresenter> implements CircleChooseHomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRvList;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Not read anywhere in this class; the adapter is backed by objLists instead.
     */
    private List<CircleChooseBean> beans = new ArrayList<>();
    private CircleHomeAdapter mAdapter;
    /**
     * Cached login flag, re-read from shared preferences before most actions because login can
     * change while this fragment is alive.
     */
    private boolean islogin;
    /**
     * Next page to request: reset to 1 on every refresh and incremented once per successful load
     * result, so after the first page arrives it already points at page 2.
     */
    private int page = 1;
    private String token;
    private String url;
    /**
     * Query parameters created by loadData and then reused and mutated by onRefresh, loadMore and
     * loadAddCircle.
     */
    private Map<String, Object> map;
    /**
     * True while a pull-to-refresh request is in flight; cleared in hideProgress, so a second
     * swipe before then sends no duplicate request.
     */
    private boolean refresh = false;
    /**
     * User id of the author last followed or unfollowed, used by onAttentionSuccess to update
     * every post by that author.
     */
    private String followedUid;
    private CircleChooseBean bean;
    /**
     * Last load result; the join-circle listener reads its recommend list by row position.
     */
    private JoinCircleBean joinCircleBean;
    /**
     * Adapter position of the post whose praise request is pending, read by onDoPraise and
     * onDoPraiseFail.
     */
    private int index;
    /**
     * Adapter position to remove once the server confirms the delete.
     */
    private int delPosition;
    /**
     * Backing list handed to the adapter; on refresh it holds the JoinCircleBean header first,
     * followed by the posts.
     */
    private List<MultiItemEntity> objLists;

    @Override
    public void initData() {
        super.initData();
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public CircleChooseHomePresenter createPresenter() {
        return new CircleChooseHomePresenter(this);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // When the failure text contains the no-network message, the no-network block inside the
        // adapter's empty view is shown; any other failure only produces the toast.
        if (msg!=null&&msg.contains("无网络服务")){
            mAdapter.getEmptyView().findViewById(R.id.ll_not_network).setVisibility(View.VISIBLE);
        }
        showToastMsg(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_choose;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a dp_10 bottom gap between rows and no other spacing.
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10));
        mRvList.addItemDecoration(itemDecoration);
        objLists=new ArrayList<>();
        mAdapter = new CircleHomeAdapter( getContext(), objLists,getFragmentManager());
        // The empty view is the not_network layout, which contains both the no-network block and
        // the retry button used below.
        mAdapter.setEmptyView(R.layout.not_network,(ViewGroup) mRvList.getRootView());
        // Triggered by the adapter when the list end is reached, unless loadMoreEnd has already
        // been called.
        mAdapter.setOnLoadMoreListener(() -> CircleChooseHomeFragment.this.loadMore());
        // Binding must happen before getEmptyView and getViewByPosition are used, since both rely
        // on the attached RecyclerView.
        mAdapter.bindToRecyclerView(mRvList);

        // The retry button repeats the full first-page load, which also rebuilds the query map.
        mAdapter.getEmptyView().findViewById(R.id.trywork_btn).setOnClickListener(v -> loadData());
        initListeners();
    }
    public void initListeners() {
        mRvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding the currently playing video scrolls off screen, the shared
                // player is released so playback does not continue out of view; rows without a
                // player give null, which never matches a current player.
                NiceVideoPlayer video = view.findViewById(R.id.videoplayer);
                if (video == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Items of type 9 and 98 are not ListsBean posts, so they return before the cast
            // below.
            if (mAdapter.getItem(position).getItemType()==9){
                return;
            }
            if (mAdapter.getItem(position).getItemType()==98){
                return;
            }
            CircleBean.ListsBean bean = (CircleBean.ListsBean) baseQuickAdapter.getItem(position);
            // Login is read again on every click so a login made elsewhere takes effect without a
            // reload.
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            Intent intent;
            Map<String, Object> map;
            switch (view.getId()) {
                case R.id.btn_add_followed:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // Remembered before the request so onAttentionSuccess can find all posts by
                    // this author.
                    followedUid = bean.getUid();
                    map = new HashMap<>();
                    map.put("token", token);
                    map.put("followUid", bean.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, map);
                    break;
                case R.id.btn_followed:
                case R.id.btn_eachother_followed:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    cancelDialog(bean);
                    break;
                case R.id.tv_name:
                case R.id.iv_head:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    followedUid = bean.getUid();
                    // A uid of "0" marks a post with no user page to open, so the click is
                    // ignored.
                    if ("0".equals(followedUid)) {
                        return;
                    }
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                    } else {
                        // The user's own posts open the personal center; anyone else's open the
                        // public user center.
                        if (((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "")).equals(bean.getUid())) {
                            intent = new Intent(getContext(), CircleMineCenterActivity.class);
                        } else {
                            intent = new Intent(getContext(), CircleUserCenterActivity.class);
                        }
                        intent.putExtra("uid", bean.getUid());
                        intent.putExtra("head", String.valueOf(bean.getAvatar()));
                        startActivity(intent);
                    }
                    break;
                case R.id.td_transpond:
                    // Posts with uid "0" cannot be forwarded, and neither can a forwarded post
                    // whose source has status "2".
                    if (((CircleBean.ListsBean) mAdapter.getItem(position)).getUid().equals("0")) {
                        showToastMsg("该帖子不能转发！");
                        break;
                    }
                    if (((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node() != null && ((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node().getStatus().equals("2")) {
                        showToastMsg("原贴已删除，不能转发！");
                        break;
                    }
                    intent = new Intent(getContext(), CircleForwadActivity.class);
                    intent.putExtra("noteid", bean.getId());
                    intent.putExtra("notetype", bean.getNote_type());
                    startActivity(intent);
                    break;
                case R.id.td_praise:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    HashMap<String, Object> praiseParam = new HashMap<>();
                    praiseParam.put("praiseInfoId", bean.getId());
                    praiseParam.put("type", "note");
                    praiseParam.put("token", token);
                    // val toggles the praise: 2 removes an existing praise (isPraise not 0) and 1
                    // adds one. For example, isPraise 1 sends 2.
                    praiseParam.put("val", bean.getIsPraise() != 0 ? 2 : 1);
                    // The position is stored so the praise callbacks can update this row after the
                    // response.
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, praiseParam);
                    break;
                case R.id.tv_circlename:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                    } else {
                        intent = new Intent(getContext(), CircleGameDetailActivity.class);
                        intent.putExtra("gameId", bean.getQid());
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_more:
                    // Opens the more-actions sheet with the action row visible, using this post's
                    // own content for sharing.
                    showPopSort(getShareView(position, false), true);
                    break;
                case R.id.tv_content:
                    Log.e("点击4","点击");
                    Intent intent1 = new Intent(getContext(), CirPostDetailActivity.class);
                    intent1.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
                    startActivity(intent1);
                    break;
                case R.id.tv_comment:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    Intent intent2 = new Intent(getContext(), CirPostDetailActivity.class);
                    intent2.putExtra("noteId", bean.getId());
                    startActivity(intent2);
                    break;
                case R.id.ll_transpond_content:
                    Intent sourceIntent = new Intent(getContext(), CirPostDetailActivity.class);
                    // Opens the forwarded source post rather than the forwarding post.
                    sourceIntent.putExtra("noteId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getSource_node().getId());
                    startActivity(sourceIntent);
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnshareClickListener((view, position) -> {
            // The share sheet opens after a 500 ms delay with the action row hidden, and the
            // source post's content is used for sharing when there is one.
            new Handler().postDelayed(() -> showPopSort(getShareView(position, true), true), 500);
        });
        mAdapter.setOnDoubleClickListener((view, position) -> {
            CircleBean.ListsBean bean = (CircleBean.ListsBean) mAdapter.getItem(position);
            // A double tap only ever adds a praise; if the post is already praised, nothing is
            // sent.
            if (bean.getIsPraise() == 0) {
                islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                } else {
                    HashMap<String, Object> praiseParam = new HashMap<>();
                    praiseParam.put("praiseInfoId", bean.getId());
                    praiseParam.put("type", "note");
                    praiseParam.put("token", token);
                    praiseParam.put("val", 1);
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, praiseParam);
                }
            }
        });
        mAdapter.setJoinGameJoinListener((view, position) -> {
            // Rows in the recommend list map directly to indexes in the last result's recommend
            // list, so joinCircleBean must already be loaded.
            String qid = joinCircleBean.getRecommend().get(position).getId();
            Map<String, Object> maps = new HashMap<>();
            maps.put("token", token);
            maps.put("circleId", qid);
            getPresenter().loadAddCircle(Api.POST_ADDCIRCLE, maps);
        });
        scrolledListener();
    }

    /**
     * Reuses the map from loadData, so page, token and pageSize carry over and only page and token
     * are refreshed here.
     */
    private void loadMore() {
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_GAMECIRCLE_CIRCLEINDEX;
        map.put("page", "" + page);
        map.put("token", token);
        getPresenter().doLoadMoreCircleGameList(url, map);
    }

    private void scrolledListener() {
        mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls larger than 25 px per event are passed to the parent; the parent
                // must be a CircleFragment for the cast.
                if (Math.abs(dy) > 25) {
                    ((CircleFragment) getParentFragment()).setOnScrolled(dy);
                }
            }
        });
    }

    /**
     * Sets followedUid only when the user confirms, so cancelling the dialog sends no request and
     * changes no state.
     */
    public void cancelDialog(CircleBean.ListsBean bean) {
        DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?", (dialog, view) -> {
            followedUid = bean.getUid();
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("followUid", bean.getUid());
            getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, map);
            dialog.dismiss();
        }).show();
    }

    /**
     * The row to remove is taken from delPosition, which the delete button sets before opening
     * this dialog.
     */
    public void delDialog(CircleBean.ListsBean bean) {
        DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除帖子?", (dialog, view) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("noteId", bean.getId());
            getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, map);
            dialog.dismiss();
        }).show();
    }

    @Override
    public void loadData() {
        super.loadData();
        url = Api.POST_GAMECIRCLE_CIRCLEINDEX;
        // A fresh map is built here with pageSize 10; every later request reuses this map.
        map = new HashMap<>();
        page = 1;
        map.put("page", "" + page);
        map.put("pageSize", "10");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map.put("token", token);
        getPresenter().doRefreshCircleGameList(url, map);
    }

    /**
     * Called after joining a circle: the feed reloads from page 1, which rebuilds the header and
     * the post list. Unlike the other paths, page is stored here as an Integer rather than a
     * String.
     */
    @Override
    public void loadAddCircle(String entity) {
        page = 1;
        map.put("token", token);
        map.put("page", page);
        getPresenter().doRefreshCircleGameList(Api.POST_GAMECIRCLE_CIRCLEINDEX, map);
    }

    @Override
    public void hideProgress() {
        // Clearing refresh here is what lets onRefresh accept the next swipe.
        refresh = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onRefresh() {
        if (!refresh) {
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            url = Api.POST_GAMECIRCLE_CIRCLEINDEX;
            refresh = true;
            page = 1;
            map.put("page", "" + page);
            // The token is added only when logged in; otherwise the map keeps whatever token it
            // already held.
            if (islogin) {
                map.put("token", token);
            }
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    /**
     * A refresh replaces the list with the header bean followed by its posts, but the posts are
     * added only when the user has joined at least one circle. Load-more appends the posts. Paging
     * stays open only when at least 10 posts came back and joined circles exist. For example, a
     * refresh with 10 posts calls loadMoreComplete, while 7 posts, or an empty joined list, ends
     * paging.
     */
    @Override
    public void doLoadGameCricleResult(boolean isRefresh, JoinCircleBean bean) {
        int size = 0;
        // Incremented on both refresh and load-more results, so page always points at the next
        // page to fetch.
        page++;
        joinCircleBean = bean;
        if (isRefresh) {
            objLists.clear();
            objLists.add(bean);
            if (bean.getMyJoinQuan().size()>0){
                objLists.addAll(bean.getLists());
            }
           mAdapter.setNewData(objLists);
            if (bean.getLists()!=null){
                size=bean.getLists().size();
                if (size>0){
                    // Scrolls back to the top only when a refresh actually returned posts.
                    mRvList.smoothScrollToPosition(0);
                }
            }
        } else {
            mAdapter.addData (bean.getLists ());
            size = bean.getLists().size();
        }
        if (size >= 10&&bean.getMyJoinQuan().size()!=0) {
            mAdapter.loadMoreComplete();
        } else {
            // The flag is true on refresh and false on load-more.
            mAdapter.loadMoreEnd(isRefresh);
        }
    }

    @Override
    public void onAttentionSuccess(String entity) {
        // Every loaded post by followedUid gets the server's follow state string, so all their
        // rows change their button together; types 9 and 99 are skipped because they are not
        // posts.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            int type=mAdapter.getData().get(i).getItemType();
            if (type==9||type==99){
                continue;
            }
            CircleBean.ListsBean bean = (CircleBean.ListsBean) mAdapter.getData().get(i);
            if (followedUid.equals(bean.getUid())) {
                bean.setIs_follow(entity);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess(String entity) {
        showToastMsg(entity);
    }

    @Override
    public void onCollectSuccess(String entity) {
        showToastMsg(entity);
    }

    @Override
    public void onDeleteSuccess(String entity) {
        showToastMsg(entity);
        // Removes the row recorded when delete was tapped.
        mAdapter.remove(delPosition);
    }

    @Override
    public void onDoPraise(String entity) {
        showToastMsg(entity);
        CircleBean.ListsBean bean = (CircleBean.ListsBean) mAdapter.getItem(index);
        // Updates the model optimistically from the old state. Praising 5 gives 6 with isPraise 1;
        // unpraising 1 gives 0, and the count never goes below 0.
        if (bean.getIsPraise() == 0) {
            bean.setPraise_num(bean.getPraise_num() + 1);
            bean.setIsPraise(1);
        } else if (bean.getIsPraise() == 1) {
            bean.setPraise_num(bean.getPraise_num() - 1 > 0 ? bean.getPraise_num() - 1 : 0);
            bean.setIsPraise(0);
        }
        // When the row is off screen, getViewByPosition returns null; the model is already
        // updated, so the row shows the new state when it is rebound.
        TextDrawable praise = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        if (praise == null) {
            return;
        }
        praise.setText("" + bean.getPraise_num());
        if (bean.getIsPraise() == 1) {
            praise.setDrawableLeft(R.mipmap.circle_zaned, true);
        } else {
            praise.setDrawableLeft(R.mipmap.postdetail_dz, true);
        }
    }

    @Override
    public void onDoPraiseFail(String entity) {
        showToastMsg(entity);
        CircleBean.ListsBean bean = (CircleBean.ListsBean) mAdapter.getItem(index);
        // The isPraise flag is flipped and the icon redrawn, while praise_num is left unchanged.
        if (bean.getIsPraise() == 0) {
            bean.setIsPraise(1);
        } else if (bean.getIsPraise() == 1) {
            bean.setIsPraise(0);
        }
        TextDrawable praise = (TextDrawable) mAdapter.getViewByPosition(index, R.id.td_praise);
        if (praise == null) {
            return;
        }
        praise.setText("" + bean.getPraise_num());
        if (bean.getIsPraise() == 1) {
            praise.setDrawableLeft(R.mipmap.circle_zaned, true);
        } else {
            praise.setDrawableLeft(R.mipmap.postdetail_dz, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean newIsLogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Reloads only when the stored login state differs from the cached one. A null token means
        // no load or resume has run yet, which skips the reload on first resume.
        if (islogin != newIsLogin && token != null) {
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            loadData();
        }
        // The token is refreshed on every resume so later requests use the current session.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    private Bitmap shareBitmap;
    private View getShareView(int position, boolean isShowInfo) {
        View view;
        CircleBean.ListsBean bean = (CircleBean.ListsBean) mAdapter.getItem(position);
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView tv_del = view.findViewById(R.id.tv_del);
        String suid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // The delete option is shown only for posts whose uid matches the stored user id.
        if (bean.getUid().equals(suid)) {
            tv_del.setVisibility(View.VISIBLE);
        } else {
            tv_del.setVisibility(View.GONE);
        }
        if (isShowInfo) {
            view.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }
        CircleBean.ListsBean temp = bean;
        // In share mode a forwarded post shares its source post; the more-actions path always
        // shares the post itself.
        if (isShowInfo && temp.getSource_node() != null) {
            temp = temp.getSource_node();
        }
        // With no video cover and no pictures, the launcher icon is the thumbnail and the media is
        // built at once; otherwise the image is downloaded first.
        if (TextUtils.isEmpty(temp.getVideo_img()) && temp.getPics_arr().size() == 0)  {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(temp);
        } else {
            getShareImage(temp);
        }
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("reportObjectId", ((CircleBean.ListsBean) mAdapter.getItem(position)).getId());
            map.put("type", "note");
            getPresenter().onReport(Api.POST_CANCELREPORT, map);
            // pop is read when the click happens; showPopSort assigns it after this view is built,
            // so these listeners dismiss that popup.
            pop.dismiss();
        });
        view.findViewById(R.id.tv_perter).setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            } else {
                // A can-say value of 0 blocks private messages and shows the stored reason
                // instead.
                if ((int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1) == 0) {
                    showToastMsg((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", ""));
                } else {
                    Intent intent = new Intent(getContext(), SendLetterActivity.class);
                    intent.putExtra("uid", bean.getUid());
                    intent.putExtra("uname", bean.getNickName());
                    getContext().startActivity(intent);
                    pop.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_collect).setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("gid", bean.getId());
            // The collect request marks this post with type 2 and val 1.
            map.put("type", 2);
            map.put("val", 1);
            getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, map);
            pop.dismiss();
        });
        view.findViewById(R.id.tv_del).setOnClickListener(v -> {
            // Stored before the dialog so onDeleteSuccess knows which row to remove.
            delPosition = position;
            delDialog(bean);
            pop.dismiss();
        });
        // Each share button uses whatever shareMedia holds when it is tapped.
        view.findViewById(R.id.td_wx_share).setOnClickListener(v -> shareByWechat());
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> shareByWXCircle());
        view.findViewById(R.id.td_qq_share).setOnClickListener(v -> shareByQQ());
        view.findViewById(R.id.td_qzone_share).setOnClickListener(v -> shareByQZone());
        return view;
    }

    /**
     * Picks the video cover first and otherwise the first picture, then downloads it on a new
     * thread. UI work is posted back through the activity captured before the thread starts.
     */
    private void getShareImage(CircleBean.ListsBean item) {
        // 网络图片地址
        String photoUrl = "";
        if (!TextUtils.isEmpty(item.getVideo_img())) {
            photoUrl = item.getVideo_img();
        } else {
            photoUrl = item.getPics_arr().get(0);
        }
        String finalPhotoUrl = photoUrl;
        Activity activity = getActivity();
        new Thread(() -> {
            activity.runOnUiThread(() -> {
                showLoading();
            });
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(finalPhotoUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves shareBitmap null; the media is still built, and getShareMedia
            // shows its failure toast.
            if (myFileUrl == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(item);
                    hideLoading();
                });
                return;
            }
            InputStream in = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                in = conn.getInputStream();
                shareBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                // A failed download also nulls the bitmap, so a stale image from an earlier post
                // is not reused as the thumbnail.
                shareBitmap = null;
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The media is built on the UI thread once the download has finished or failed, which
            // also ends the loading indicator.
            activity.runOnUiThread(() -> {
                // 根据内容和标题、图标生成分享对象
                getShareMedia(item);
                hideLoading();
            });
        }).start();

    }

    private void getShareMedia(CircleBean.ListsBean item) {
        // A missing thumbnail only triggers a toast; the media is still built with a null thumb.
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // Titled posts whose note type is not "1" share the title with the content, or a default
        // line when the content is empty. Every other post uses its content as the title and a
        // fixed promotional description.
        if (!"1".equals(item.getNote_type()) && !TextUtils.isEmpty(item.getNote_title())) {
            shareMedia.setTitle(item.getNote_title());
            String content = TextUtils.isEmpty(item.getContent()) ? "游戏与我相伴！" : item.getContent();//分享内容，未输入内容时显示默认内容
            shareMedia.setDescription(content);
        } else {
            shareMedia.setTitle(item.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        }
        shareMedia.setWebPageUrl(item.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    private ShareWebMedia shareMedia;

    //分享到微信
    private void shareByWechat() {
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    //分享到朋友圈
    private void shareByWXCircle() {
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    //分享到qq
    private void shareByQQ() {
        App.mSocialApi.doShare(getActivity(), PlatformType.QQ, shareMedia, new MyShareListener());
    }

    //分享到qq空间
    private void shareByQZone() {
        App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType type) {
            ToastUtils.showToast(getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + type);
        }

        @Override
        public void onError(PlatformType type, String error) {
            ToastUtils.showToast(getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + type + ":" + error);
        }

        @Override
        public void onCancel(PlatformType type) {
            ToastUtils.showToast(getContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + type);
        }
    }

    private PopupWindow pop;

    /**
     * 显示分享/关注框
     */
    private void showPopSort(View view, boolean isshare) {
        // In share mode a tap anywhere on the full-screen content closes the popup and clears pop.
        if (isshare)
            view.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        // A new popup is created on every call and replaces the reference in pop.
        pop = new PopupWindow(getContext());
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });
        // The popup is not shown while the activity is finishing, which avoids attaching a window
        // to a closing activity.
        if (!getActivity().isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.swipeLayout), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * @return whether the popup is showing
     */
    public boolean isPopShowing() {

        if (null != pop) {
            return pop.isShowing();
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player whenever the fragment stops, so no playback continues
        // in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
