/*
 * Shows the post list of one circle, whose name and qid come from the launching intent, and loads
 * pages of posts through CircleMainPresenter, which answers through the CircleMainContract.View
 * callbacks below. Pulling down, or a successful follow, reloads page 1 through onRefresh.
 * Scrolling down to the loadable point asks for the next page, and the refresh and loading flags
 * stop overlapping requests of each kind. beans and baseItems are kept index-aligned, so a
 * position from any adapter callback indexes the post directly for navigation, likes and deletes.
 * Follow, like and delete remember the post they touched before calling the presenter, and the
 * success callbacks use that memory when the reply arrives.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleListRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMainContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleMainPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单独圈子列表
 */

public class SingleGameCircleActivity extends BaseMvpActivity<CircleMainPresenter>
        implements View.OnClickListener, CircleMainContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_title_bar_left)
    ImageView img_title_bar_left;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srl_tribe;
    @BindView(R.id.rcv)
    MagicRecyclerView rcv;

    private LinearLayoutManager layoutManager;

    /**
     * 1-based page number sent as "page". Load-more increases it before requesting, a load-more
     * failure rolls it back, and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Posts in display order, at the same indices as baseItems, so an adapter position indexes
     * both lists.
     */
    private List<GameCircleBean> beans = new ArrayList<GameCircleBean>();
    private CircleListRcvAdapter adapter;
    /**
     * True from the start of a load-more request until its result or failure arrives; while true,
     * the scroll listener starts no further load-more.
     */
    private boolean loading = false;
    /**
     * True while a request started by onRefresh is pending; cleared by the refresh result or by
     * any failure. The first load in loadData does not set it.
     */
    private boolean refresh = false;
    private Map<String, Object> map;
    private String url;
    private boolean islogin;
    private String token;
    /**
     * Position of the last post acted on by follow, like or delete; onDeleteSuccess removes this
     * index from both lists.
     */
    private int doPosition;
    /**
     * Post whose like request is pending. onLickSuccess finds its row again with indexOf and skips
     * the row update when the post is no longer in beans.
     */
    private GameCircleBean likeBean;
    private String gname;
    private String qid;

    /**
     * Rows handed to the adapter, one BaseItem wrapping each bean in the same order.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_gamecircle;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tv_attention.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes a row update, such as a new like count, appear without the
        // default change animation.
        rcv.getItemAnimator().setChangeDuration(0);
        srl_tribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srl_tribe.setOnRefreshListener(this);
        srl_tribe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new CircleListRcvAdapter(mContext, false, true, getSupportFragmentManager());
        rcv.setAdapter(adapter);
        // The footer stays hidden until the scroll listener starts a load-more.
        rcv.hideFooter();
    }

    /**
     * Reads the extras, builds the shared request map, sends the first page request and then
     * attaches the listeners. If the extras are missing, the exception is only logged, and gname
     * and qid stay null for the title and the request.
     */
    @Override
    public void loadData() {
        super.loadData();
        try {
            gname = (String) getIntent().getExtras().get("gname");
            qid = (String) getIntent().getExtras().get("qid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_title_bar.setText(gname);
        // Login state and token are read from the "spnameuser" preferences; the follow, like and
        // delete requests also read the token field set here.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_QUAN_NOTELIST;
        // This one map serves both refresh and load-more requests; only "page" changes afterwards.
        // The token goes in only when logged in; onResume keeps it in step with the login state.
        map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "15");
        map.put("qid", qid);
        if (islogin) {
            map.put("token", token);
        }
        getPresenter().doRefreshCircleGameList(url, map);
        // Listeners are attached after map is built, so the scroll listener's map.put always finds
        // a map.
        initListeners();
    }

    /**
     * Re-reads the login state each time the screen resumes, so later list requests carry the
     * current token or none. map is still null if this runs before loadData has built it.
     */
    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (map != null) {
            if (islogin) {
                map.put("token", token);
            } else {
                map.remove("token");
            }
        }
    }

    public void initListeners() {
        img_title_bar_left.setOnClickListener(this);
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe-to-refresh is enabled once the list reports refreshAble; nothing in this
                // class disables it.
                if (rcv.refreshAble()) {
                    srl_tribe.setEnabled(true);
                }
                // Only downward scrolls that reach the loadable point start a load-more, and
                // loading stays true until doLoadMoreGameCircleResult or showLoadFailMsg, so a
                // burst of scroll events sends one request. Example: with page 2 shown, page
                // becomes 3 and map's "page" is set to "3".
                if (rcv.loadAble() && dy > 0) {
                    if (!loading) {
                        loading = true;
                        rcv.showFooter();
                        page++;
                        map.put("page", page + "");
                        getPresenter().doLoadMoreCircleGameList(url, map);
                    }
                }
                if (rcv.tagGone()) {
                }
            }
        });

        // The click position indexes beans directly, which works because beans and baseItems stay
        // aligned.
        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                startActivity(intent);
            }
        });

        // When a row is recycled, the shared player is released only if that row's player is the
        // current one, so a player in another row keeps going.
        rcv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                NiceVideoPlayer niceVideoPlayer = holder.itemView.findViewById(R.id.videoplayer1);
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        adapter.OnUserClick(new CircleListRcvAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int position) {
                // Posts whose anonymous flag is "1" open nothing; other authors open
                // UserGameCircleActivity with uid and jkx_userid as "uname".
                if (!"1".equals(beans.get(position).getAnonymous())) {//匿名状态
                    Intent intent = new Intent(mContext, UserGameCircleActivity.class);
                    intent.putExtra("uid", beans.get(position).getUid());
                    intent.putExtra("uname", beans.get(position).getJkx_userid());
                    startActivity(intent);
                }
            }
        });
        adapter.OnAttentionClick(new CircleListRcvAdapter.OnAttentionClickListener() {
            @Override
            public void onAttentionClick(int position) {
                doPosition = position;
                Map<String, Object> attmap = new HashMap<String, Object>();
                attmap.put("token", token);
                attmap.put("fuid", beans.get(position).getUid());
                String attentionurl;
                // Chooses unfollow or follow from the post's is_follow flag. onAttentionSuccess
                // then reloads page 1, so the follow flags come back from the server.
                if (beans.get(position).getIs_follow()) {
                    attentionurl = Api.POST_QUAN_CANCELFOLLOW;
                } else {
                    attentionurl = Api.POST_QUAN_FOLLOWUSER;
                }
                getPresenter().onAttention(attentionurl, attmap);
            }
        });
        adapter.OnMessageClick(new CircleListRcvAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(int position) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.OnCommentClick(new CircleListRcvAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClickListener(int position) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                intent.putExtra("type", "comment");
                startActivity(intent);
            }
        });
        adapter.OnLikeClick(new CircleListRcvAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClickListener(int position) {
                doPosition = position;
                // The post is kept in likeBean so that onLickSuccess can update its count when the
                // reply arrives.
                likeBean = beans.get(position);
                Map<String, Object> lickmap = new HashMap<String, Object>();
                lickmap.put("token", token);
                lickmap.put("nid", beans.get(position).getId());
                getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, lickmap);
            }
        });
        adapter.OnDeleteClick(new CircleListRcvAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                doPosition = position;
                // Only opens a confirmation; the delete request is sent from the dialog's OK
                // button.
                initDeleDialog(position);
            }
        });

        adapter.OnPicItemClick(new CircleListRcvAdapter.OnPicItemClickListener() {
            @Override
            public void onPicItemClick(int position, int picPosition) {
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                // Passes the post's picture list as a Serializable, with the tapped picture's
                // index as "position".
                intent.putExtra("listPic", (Serializable) beans.get(position).getPics());
                intent.putExtra("position", picPosition);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_attention:
                break;
        }
    }

    @Override
    public void showUnReadMessage(CircleNumBean num) {

    }

    @Override
    public void showProgress() {
        showLoading();
        // Skips setRefreshing(true) when a pull-down has already started the spinner.
        if (!srl_tribe.isRefreshing()) {
            srl_tribe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srl_tribe.setRefreshing(false);
    }

    @Override
    public void doRefreshGameCircleResult(List<GameCircleBean> list) {
        // An empty refresh result clears the previous beans and rows and shows the no-data view.
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            // Replaces both lists in the same order, which restores index alignment; a 15-post
            // page leaves beans and baseItems at 15 entries each.
            beans.clear();
            beans.addAll(list);
            baseItems.clear();
            for (int i = 0; i < list.size(); i++) {
                BaseItem<GameCircleBean> baseItem = new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            beans.clear();
            baseItems.clear();
            adapter.setBaseDatas(baseItems);
            ll_no_data.setVisibility(View.VISIBLE);
            srl_tribe.requestFocus();
        }
        refresh = false;
    }

    @Override
    public void doLoadMoreGameCircleResult(List<GameCircleBean> list) {
        // Appends to both lists so the indices stay aligned; pages of 15 and then 15 give 30 rows.
        // An empty page shows a toast and leaves page at its increased value, so the next
        // load-more asks for the page after it.
        if (list.size() > 0) {
            beans.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                BaseItem<GameCircleBean> baseItem = new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        // The footer is hidden and loading cleared in both branches, so scrolling can start
        // another load-more.
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public void onAttentionSuccess(String msg) {
        showToastMsg(msg);
        // A full reload from page 1; onRefresh ignores it if a refresh is already pending.
        onRefresh();
    }

    @Override
    public void onLickSuccess(String msg) {
        showToastMsg(msg);
        // Adds one to the kept post's count and sets is_praise to "1", so praise_num 4 becomes 5.
        // All rows are then pushed to the adapter again.
        likeBean.setPraise_num(likeBean.getPraise_num() + 1);
        likeBean.setIs_praise("1");
        int likeIndex = beans.indexOf(likeBean);
        if (likeIndex >= 0) {
            baseItems.get(likeIndex).setData(likeBean);
        }
        adapter.setBaseDatas(baseItems);

    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // Removes the same index from both lists to keep them aligned; doPosition is the position
        // recorded when delete was chosen.
        beans.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    /**
     * Called for a failure of any request. If a load-more was pending, page goes back by one (3 to
     * 2), so the next scroll asks for the same page again. refresh is always cleared, so pulling
     * down works again.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        if (loading) {
            page--;
            loading = false;
            rcv.hideFooter();
        }
        refresh = false;
    }

    @Override
    public void onRefresh() {
        // Ignored while an earlier refresh is pending. Resetting page to 1 in the shared map means
        // a later load-more continues from page 2.
        if (!refresh) {
            refresh = true;
            page = 1;
            map.put("page", page + "");
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    /**
     * Shows a confirmation that touching outside does not close. Only OK sends the delete with the
     * token and the post's id, and it records position in doPosition again; cancel just closes the
     * dialog.
     */
    public void initDeleDialog(final int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder vholder, final BaseNiceDialog dialog) {
                        vholder.setText(R.id.tv_dialog_message, "您确定要删除该条帖子？");
                        vholder.setText(R.id.tv_dialog_title, "温馨提示");
                        vholder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doPosition = position;
                                Map<String, Object> lickmap = new HashMap<String, Object>();
                                lickmap.put("token", token);
                                lickmap.put("nid", beans.get(position).getId());
                                getPresenter().onDelete(Api.POST_QUAN_DELNOTE, lickmap);
                                dialog.dismiss();
                            }
                        });
                        vholder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onBackPressed() {
        // The video player gets the back press first, and the activity handles it only when the
        // player does not.
        if (!NiceVideoPlayerManager.instance().onBackPressd()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen stops, so playback does not go on
        // off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @Override
    protected CircleMainPresenter createPresenter() {
        return new CircleMainPresenter(this);
    }
}
