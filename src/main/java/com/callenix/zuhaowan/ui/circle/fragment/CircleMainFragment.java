/*
 * Shows a paged feed of game-circle posts in a pull-to-refresh list and routes user actions on
 * each post either to the presenter or to other screens. loadData builds a request map and asks
 * the presenter for page one. The presenter answers through the contract callbacks, which fill two
 * parallel lists and hand the wrapped items to the adapter. Scrolling to the end sends the same
 * map for the next page, and pulling down resets it to page one. Like, follow and delete taps
 * record the post index in doPosition so the success callbacks know which post to change, and
 * video playback is released when its row is recycled or the fragment stops.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Activity;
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

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.GameCircleActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CircleListRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMainContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleMainPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.callenix.zuhaowan.ui.circle.view.PostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.SingleGameCircleActivity;
import com.callenix.zuhaowan.ui.circle.view.UserGameCircleActivity;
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

public class CircleMainFragment extends BaseMvpFragment<CircleMainPresenter> implements CircleMainContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.img_title_bar_left)
    ImageView imgBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitle;
    @BindView(R.id.img_title_bar_right)
    ImageView imgMore;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srlTribe;
    @BindView(R.id.rcv)
    MagicRecyclerView rcv;

    private LinearLayoutManager layoutManager;
    private CircleListRcvAdapter adapter;

    /**
     * Set while a load-more request is pending, so further scroll events don't send another one.
     * The load-more result or a failure report clears it.
     */
    private boolean loading = false;
    /**
     * Set while a refresh is pending. onRefresh ignores pulls until doRefreshGameCircleResult
     * or a failure report clears it.
     */
    private boolean refresh = false;
    /**
     * Next page to request; it starts at 1 and rises by one after each non-empty refresh or
     * load-more result, so once the first 15 posts arrive it is 2 and the next scroll asks for
     * page 2, while onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Login token read from shared preferences in loadData and again in every onResume; the like,
     * follow, delete and unread-message requests send it.
     */
    private String token;
    private String url;
    /**
     * Request parameters shared by refresh and load-more: page and pageSize, plus token if the
     * user was logged in when loadData ran; both paths overwrite the page entry before sending.
     */
    private Map<String, Object> map;
    private boolean islogin;
    /**
     * Index of the post the last like, follow or delete tap acted on; onLickSuccess and
     * onDeleteSuccess apply their result at whatever index is stored here when the response
     * arrives.
     */
    private int doPosition;
    private List<GameCircleBean> beans = new ArrayList<>();//帖子列表的数据源
    /**
     * Adapter items kept index-for-index with beans, where entry i wraps beans.get(i); that is why
     * click handlers can read beans with the adapter position and why delete removes the same
     * index from both lists.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();



    @Override
    public int getContentViewId() {
        return R.layout.fragment_gamecircle;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds the annotated view fields to the inflated root layout; every other method here
        // relies on them being non-null.
        ButterKnife.bind(this, getRootView());
        imgMore.setImageResource(R.mipmap.icon_circle_release);
        /**设置RecyclerView*/
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes rows rebound after a data change redraw without a change
        // animation.
        rcv.getItemAnimator().setChangeDuration(0);

        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new CircleListRcvAdapter(mContext, getFragmentManager());
        rcv.setAdapter(adapter);
        // The footer stays hidden until a load-more request starts.
        rcv.hideFooter();
    }

    @Override
    public void loadData() {
        tvTitle.setText("游戏圈");

        // Login state decides whether the feed request carries the token.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        url = Api.POST_QUAN_NOTELIST;
        map = new HashMap<String, Object>();
        map.put("page", page + "");
        // Page size is fixed at 15 for every feed request, refresh or load-more.
        map.put("pageSize", "15");
        if (islogin) {
            map.put("token", token);
        }

        getPresenter().doRefreshCircleGameList(url, map);
        // The listeners read map and url, so they are attached only after both are set above.
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state and token are re-read on each resume, so a login made on another screen is
        // picked up before the unread-message count is requested.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            Map<String, Object> msgmap = new HashMap<String, Object>();
            msgmap.put("token", token);
            getPresenter().showUnReadMessage(Api.POST_QUAN_UNREADMSG, msgmap);
        }
    }

    private void initListeners() {
        imgBack.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-enables pull-to-refresh whenever the list reports that it can refresh.
                if (rcv.refreshAble()) {
                    srlTribe.setEnabled(true);
                }
                //  滚动到最后的时候再加载
                if (rcv.loadAble() && dy > 0 && !loading) {
                    loading = true;
                    //  加载更多状态
                    rcv.showFooter();
                    // Writes the current page into the shared map; after a refresh that returned
                    // data this is 2.
                    map.put("page", page + "");
                    getPresenter().doLoadMoreCircleGameList(url, map);
                }
                if (rcv.tagGone()) {
                }
            }
        });

        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                startActivity(intent);
            }
        });

        rcv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Only the player that the manager holds as current is released; recycled rows
                // holding other players are left alone.
                NiceVideoPlayer videoPlayer = (NiceVideoPlayer) holder.itemView.findViewById(R.id.videoplayer1);
                if (videoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        adapter.OnCircleGameClick(new CircleListRcvAdapter.OnCircleGameListener() {
            @Override
            public void onCircleGameClick(int position) {
                Intent intent = new Intent(mContext, SingleGameCircleActivity.class);
                // The game name is wrapped in '#' before it is passed, so a name X arrives as #X#.
                intent.putExtra("gname", "#" + beans.get(position).getGname() + "#");
                intent.putExtra("qid", beans.get(position).getQid());
                startActivity(intent);
            }
        });

        adapter.OnUserClick(new CircleListRcvAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int position) {
                // Posts whose anonymous field is "1" do not open the author's page.
                if (!"1".equals(beans.get(position).getAnonymous())) {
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
                String url;
                // The current follow state picks the endpoint: an author already followed is
                // unfollowed, otherwise followed.
                if (beans.get(position).getIs_follow()) {
                    url = Api.POST_QUAN_CANCELFOLLOW;
                } else {
                    url = Api.POST_QUAN_FOLLOWUSER;
                }
                getPresenter().onAttention(url, attmap);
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
                // The extra type=comment is the only difference from the plain detail open above.
                intent.putExtra("type", "comment");
                startActivity(intent);
            }
        });

        adapter.OnLikeClick(new CircleListRcvAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClickListener(int position) {
                doPosition = position;

                Map<String, Object> lickmap = new HashMap<String, Object>();
                lickmap.put("token", token);
                lickmap.put("nid", beans.get(position).getId());
                // Nothing changes locally here; the like count is raised only in onLickSuccess.
                getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, lickmap);
            }
        });

        adapter.OnDeleteClick(new CircleListRcvAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                doPosition = position;
                // Deletion waits for confirmation in the dialog.
                initDeleDialog(position);
            }
        });

        adapter.OnPicItemClick(new CircleListRcvAdapter.OnPicItemClickListener() {
            @Override
            public void onPicItemClick(int position, int picPosition) {
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                // The pictures list is cast to Serializable to pass it as an intent extra, and the
                // cast throws if the list returned by getPics is not serializable.
                intent.putExtra("listPic", (Serializable) beans.get(position).getPics());
                intent.putExtra("position", picPosition);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is pending is ignored; resetting page to 1 makes the refresh
        // replace the feed from the first page.
        if (!refresh) {
            refresh = true;
            page = 1;
            map.put("page", page + "");
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                // The back arrow closes the host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.img_title_bar_right:
                intent = new Intent(mContext, CircleReleaseActivity.class);
                // isalter set to false opens the release screen for a new post.
                intent.putExtra("isalter", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    //删除dialog
    public void initDeleDialog(final int position) {
        // Confirmation dialog that touches outside do not dismiss, so only its two buttons close
        // it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder vholder, BaseNiceDialog dialog) {
                        vholder.setText(R.id.tv_dialog_message, "您确定要删除该条帖子？");
                        vholder.setText(R.id.tv_dialog_title, "温馨提示");
                        vholder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the index again at confirm time, since onDeleteSuccess
                                // removes the post at doPosition.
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
                .show(getFragmentManager());
    }


    @Override
    protected CircleMainPresenter createPresenter() {
        return new CircleMainPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
        // Also starts the pull-to-refresh spinner, unless a pull has already started it.
        if (!srlTribe.isRefreshing()) {
            srlTribe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    @Override
    public void showUnReadMessage(CircleNumBean num) {
        Activity activity = getActivity();
        // The host may be gone when the count arrives; otherwise it is cast to GameCircleActivity,
        // and the cast fails for any other host.
        if (activity != null) {
            ((GameCircleActivity) activity).setUnReadMsg(num);
        }
    }

    @Override
    public void doRefreshGameCircleResult(List<GameCircleBean> list) {
        // A non-empty result replaces both lists and advances page; for example page 1 with 15
        // posts leaves 15 items and page set to 2.
        if (list.size() > 0) {
            llNoData.setVisibility(View.GONE);
            page++;
            beans.clear();
            beans.addAll(list);

            baseItems.clear();
            for (int i = 0; i < list.size(); i++) {
                BaseItem<GameCircleBean> baseItem = new BaseItem<GameCircleBean>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);

        } else {
            // An empty result shows the no-data view but leaves the previous posts and the page
            // unchanged.
            llNoData.setVisibility(View.VISIBLE);
            srlTribe.requestFocus();
        }
        // Cleared on both branches so the next pull is accepted.
        refresh = false;
    }

    @Override
    public void doLoadMoreGameCircleResult(List<GameCircleBean> list) {
        if (list.size() > 0) {
            page++;
            // Appends to the end of both lists, keeping their indices in step.
            beans.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                BaseItem<GameCircleBean> baseItem = new BaseItem<GameCircleBean>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            // An empty page does not advance page, so the next qualifying scroll asks for the same
            // page again.
            showToastMsg("已经到底了");
        }
        // Footer and flag are reset in both cases so a later scroll can send another request.
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public void onAttentionSuccess(String msg) {
        showToastMsg(msg);
        // Follow state is not changed locally; the feed is reloaded from page 1 instead, unless a
        // refresh is already pending.
        onRefresh();
    }

    @Override
    public void onLickSuccess(String msg) {
        showToastMsg(msg);
        // Adds one to the like count and marks the post liked, e.g. a count of 4 becomes 5, then
        // rewraps that item and resubmits the list.
        beans.get(doPosition).setPraise_num(beans.get(doPosition).getPraise_num() + 1);
        beans.get(doPosition).setIs_praise("1");
        baseItems.get(doPosition).setData(beans.get(doPosition));
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // The same index is removed from both lists so they stay parallel.
        beans.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // A failure may belong to either request type, so the footer is hidden only when a
        // load-more was pending, while the refresh flag is always cleared.
        if (loading) {
            rcv.hideFooter();
            loading = false;
        }
        refresh = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Releases the current video player once the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
