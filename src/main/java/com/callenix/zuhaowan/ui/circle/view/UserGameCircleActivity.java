/*
 * Shows one user's posts as a paged feed, with pull-to-refresh, loading of further pages on
 * scroll, and follow, like and delete actions. loadData reads the user's id and name from the
 * launching intent and the login data from shared preferences. It builds the shared request map,
 * then asks the presenter for page 1 and for the follow state. The presenter answers through the
 * view callbacks, which keep beans and baseItems aligned index for index, so an adapter position
 * always names the matching post. The page counter and the loading and refresh flags are shared by
 * the scroll listener, onRefresh and those callbacks, and stop requests of the same kind from
 * overlapping.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CircleListRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.UserCircleContract;
import com.callenix.zuhaowan.ui.circle.presenter.UserCirclePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserGameCircleActivity extends VMVPActivity<UserCirclePresenter> implements View.OnClickListener, UserCircleContract.View, SwipeRefreshLayout.OnRefreshListener{
    ImageView imgTitleBarLeft;
    TextView tvTitleBar ,tvAttention;
    private RelativeLayout llHead;
    LinearLayout llNoData;
    MagicRecyclerView rcv;
    SwipeRefreshLayout srlTribe;
    private LinearLayoutManager layoutManager;
    private CircleListRcvAdapter adapter;
    private String uid, uname, token;
    private boolean islogin;
    /**
     * Id of the logged-in user from preferences; compared with uid to decide whether the follow
     * button is shown.
     */
    private String saveUid;
    /**
     * Page number sent in the "page" entry; starts at 1, is raised before each load-more and
     * lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Posts in display order; index i here matches index i in baseItems.
     */
    private List<GameCircleBean> beans = new ArrayList<>();
    private String url;
    /**
     * Request parameters shared by refresh and load-more, so a page or token change here reaches
     * the next request of either kind.
     */
    private Map<String, Object> map;
    /**
     * True while a load-more request is pending; the scroll listener starts no other load-more
     * until it clears.
     */
    private boolean loading = false;
    /**
     * True while a pull-to-refresh request is pending; onRefresh ignores pulls until it clears.
     */
    private boolean refresh = false;
    /**
     * Whether the current user follows uid; picks the follow or unfollow URL in onClick.
     */
    private boolean isFollow;
    private ArrayList<BaseItem> baseItems = new ArrayList<>();
    /**
     * Index of the post whose delete is pending; onDeleteSuccess removes the row at this index.
     */
    private int doPosition;
    private GameCircleBean likeBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        llHead = findViewById(R.id.ll_head);
        imgTitleBarLeft = findViewById(R.id.img_title_bar_left);
        tvTitleBar = findViewById(R.id.tv_title_bar);
        tvAttention = findViewById(R.id.tv_attention);
        llNoData = findViewById(R.id.ll_no_data);
        srlTribe = findViewById(R.id.srl_tribe);
        rcv = findViewById(R.id.rcv);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        // Zero change duration so rebinding a row, as after a like, does not cross-fade.
        rcv.getItemAnimator().setChangeDuration(0);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeColors(Color.rgb(0, 0, 0));
        adapter = new CircleListRcvAdapter(mContext, true, false,getSupportFragmentManager());
        rcv.setAdapter(adapter);
        // The footer stays hidden until a load-more starts.
        rcv.hideFooter();
    }

    @Override
    public void loadData() {
        super.loadData();
        try {
            // If the intent carries no extras, the exception is caught and printed, and uid and
            // uname keep their previous values.
            uid = (String) getIntent().getExtras().get("uid");
            uname = (String) getIntent().getExtras().get("uname");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing preferences fall back to not logged in and to empty token and id strings.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        saveUid = (String)SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        tvTitleBar.setText(uname);
        url = Api.POST_QUAN_USERNOTELIST;
        map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("uid", uid);
        // The token goes into the list request only when logged in; onRefresh later adds or
        // removes it to match the current state.
        if (islogin) {
            map.put("token", token);
        }
        getPresenter().doRefreshCircleGameList(url, map);

        Map<String, Object> maps = new HashMap<>();
        maps.put("follow_uid", uid);
        // Sent whether or not the user is logged in, so it may be the empty default.
        maps.put("token", token);
        getPresenter().loadIsFollowData(Api.POST_QUAN_ISFOLLOW, maps);
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state when returning, so like, delete and follow requests built later use
        // the current token. The list map takes the current token on the next refresh.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_gamecircle;
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // A failed load-more steps page back, so the next scroll asks for the same page again:
        // page 3 fails, page returns to 2, and the next scroll raises it to 3. refresh is cleared
        // in either case so a new pull can start.
        if (loading) {
            page--;
            loading = false;
            rcv.hideFooter();
        }
        refresh = false;
    }

    @Override
    public void showProgress() {
        // Skips the call when the user's own pull has already started the spinner.
        if(!srlTribe.isRefreshing()){
            srlTribe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    @Override
    public void doLoadMoreGameCircleResult(List<GameCircleBean> result) {
        // A non-empty page is appended to both lists; an empty one means there is no more data,
        // and only a toast is shown.
        if (result.size() > 0) {
            beans.addAll(result);
            for (int i = 0; i < result.size(); i++) {
                BaseItem item = new BaseItem();
                item.setData(result.get(i));
                baseItems.add(item);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public void doRefreshGameCircleResult(List<GameCircleBean> result) {
        if (result.size() > 0) {
            llNoData.setVisibility(View.GONE);
            // A non-empty refresh replaces both lists. An empty one clears them and shows the
            // no-data view.
            beans.clear();
            beans.addAll(result);
            baseItems.clear();
            for (int i = 0; i < result.size(); i++) {
                BaseItem item = new BaseItem();
                item.setData(result.get(i));
                baseItems.add(item);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            beans.clear();
            baseItems.clear();
            adapter.setBaseDatas(baseItems);
            llNoData.setVisibility(View.VISIBLE);
            srlTribe.requestFocus();
        }
        refresh = false;
    }

    @Override
    public void onLickSuccess(String result) {
        showToastMsg(result);
        // Updates the liked post locally instead of reloading the page. The post is kept by
        // reference, so taps on other rows or removals before this response do not redirect it.
        likeBean.setPraise_num(likeBean.getPraise_num()+1);
        likeBean.setIs_praise("1");
        // If the post is no longer found in beans, the index is -1 and no row data is changed.
        int likeIndex = beans.indexOf(likeBean);
        if (likeIndex >= 0) {
            baseItems.get(likeIndex).setData(likeBean);
        }
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void onAttentionSuccess(String msg) {
        showToastMsg(msg);
        // The request succeeded, so the state flips locally and loadIsFollowData redraws the
        // button.
        isFollow = !isFollow;
        loadIsFollowData(isFollow);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // Removes the same index from both lists to keep them aligned.
        beans.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void loadIsFollowData(boolean isFollow) {
        this.isFollow = isFollow;
        // The button is changed only when viewing another user's page; on the user's own page this
        // method leaves its visibility untouched.
        if (!uid.equals(saveUid)) {
            tvAttention.setVisibility(View.VISIBLE);
            if (isFollow) {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getResources().getColor(R.color.txt_title_color));
            } else {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getResources().getColor(R.color.bg_orange_text));
            }
        }
    }

    @Override
    public void showUnReadMessage(String count) {

    }

    public void initListeners() {
        imgTitleBarLeft.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is switched back on whenever rcv.refreshAble() reports true.
                if (rcv.refreshAble()) {
                    srlTribe.setEnabled(true);
                }
                if (rcv.loadAble()) {
                    // Load-more starts only on a downward scroll while rcv.loadAble() is true and
                    // no load is pending. The page is raised and written into the shared map
                    // before the request.
                    if (dy > 0) {
                        if (!loading) {
                            loading = true;
                            rcv.showFooter();
                            page++;
                            map.put("page", "" + page);
                            getPresenter().doLoadMoreCircleGameList(url, map);
                        }
                    }
                }
                rcv.tagGone();
            }
        });
        rcv.addOnItemClickListener((position, childView, type) -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            // position indexes beans, which the adapter displays in the same order.
            intent.putExtra("nid", beans.get(position).getId());
            startActivity(intent);
        });
        rcv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When the row holding the currently playing video leaves the window, the player
                // is released; the comparison is by reference.
                if ((NiceVideoPlayer) view.findViewById(R.id.videoplayer) == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        // Clicks on a game tag do nothing here.
        adapter.OnCircleGameClick(tagUrl -> {

        });
        adapter.OnMessageClick(position -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("nid", beans.get(position).getId());
            startActivity(intent);
        });
        adapter.OnCommentClick(position -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("nid", beans.get(position).getId());
            // The extra "type" set to "comment" tells the detail screen the comment action was
            // tapped.
            intent.putExtra("type","comment");
            startActivity(intent);
        });
        adapter.OnLikeClick(position -> {
            // Remembered so onLickSuccess updates this post.
            likeBean = beans.get(position);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("token", token);
            map1.put("nid", beans.get(position).getId());
            getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, map1);
        });
        adapter.OnDeleteClick(position -> {
            // Recorded before the dialog opens; the dialog sets it again on confirm.
            doPosition = position;
            initDeleDialog(position);
        });
        adapter.OnPicItemClick((position, itemPosition) -> {
            Intent intent = new Intent(mContext, CirclePicActivity.class);
            // The picture list is passed as a Serializable extra, and itemPosition is the picture
            // that was tapped.
            intent.putExtra("listPic", (Serializable) beans.get(position).getPics());
            intent.putExtra("position", itemPosition);
            startActivity(intent);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_attention:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("token", token);
                map1.put("fuid", uid);
                String attentionUrl = Api.POST_QUAN_FOLLOWUSER;
                // Already following sends the unfollow URL; otherwise the follow URL. Both send
                // the viewed user as fuid.
                if (isFollow) {
                    attentionUrl = Api.POST_QUAN_CANCELFOLLOW;
                }
                getPresenter().onAttention(attentionUrl, map1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (!refresh) {
            refresh = true;
            // A refresh always restarts at page 1, and the token entry is synced with the current
            // login state, so a logout since the last request drops it.
            page = 1;
            map.put("page", "" + page);
            if (islogin) {
                map.put("token", token);
            } else {
                map.remove("token");
            }
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    public void initDeleDialog(int position) {
        DialogUtils.selectDialog(mContext, "温馨提示", "您确定要删除该条帖子？", (dialog, view) -> {
            // Set again on confirm so doPosition matches the post this dialog deletes.
            doPosition = position;
            Map<String, Object> map1 = new HashMap<>();
            map1.put("token", token);
            map1.put("nid", beans.get(position).getId());
            // The row is removed only when onDeleteSuccess runs, not on confirm.
            getPresenter().onDelete(Api.POST_QUAN_DELNOTE, map1);
            dialog.dismiss();
        }).show();
    }

    @Override
    public UserCirclePresenter createPresenter() {
        return new UserCirclePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // If the video manager consumes the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any playing video is released once the activity is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
