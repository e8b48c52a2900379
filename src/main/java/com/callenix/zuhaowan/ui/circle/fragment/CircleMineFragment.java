/*
 * Shows the user's own game-circle page: a header with avatar, name and fan, follow and post
 * counts, above a paged list of the user's posts with swipe refresh and load-more on scroll. The
 * presenter makes the network calls and calls back into the View methods here, which rebuild the
 * list or the header. beans and baseItems hold the same posts in the same order. doPosition
 * carries the row of the last like, picture or delete tap so the success callbacks know which row
 * to change. loadData registers a broadcast receiver that onDestroy unregisters; a circlemine
 * broadcast shows or hides the tv_mine_gznum badge and reloads the list.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleMineRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleMineBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMineContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleMinePresenter;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleSettingActivity;
import com.callenix.zuhaowan.ui.circle.view.FollowListActivity;
import com.callenix.zuhaowan.ui.circle.view.MyPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.MyUnCheckedActivity;
import com.callenix.zuhaowan.ui.circle.view.PostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.SingleGameCircleActivity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMineFragment extends BaseMvpFragment<CircleMinePresenter> implements CircleMineContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Adapter over baseItems; each callback it fires passes a row position that the listeners
     * below use as an index into beans.
     */
    private CircleMineRcvAdapter adapter;

    /**
     * Read again from SharedPreferences in loadData, onResume and after each refresh, so a token
     * stored elsewhere is picked up; the default passed is an empty string.
     */
    private String token;
    /**
     * Request parameters shared by refresh and load-more. Created in loadData, so it is null
     * before that runs; load-more and onRefresh change only the page key, leaving token and
     * pageSize as refreshMineCircleMsg last set them.
     */
    private Map<String, Object> parammap;
    @BindView(R.id.img_title_bar_left)
    ImageView img_title_bar_left;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;

    /**
     * These header views sit inside the list's header view, so initViews looks them up by hand
     * instead of binding them through ButterKnife.
     */
    private TextView tv_name, tv_funs_num, tv_attention_num, tv_unchecked_num;
    private CircleImageView iv_head;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    private TextView tv_mine_gznum;

    private LinearLayout ll_funs_num, ll_attention_num, ll_unchecked_num;
    private ImageView iv_circle_release;

    //下拉刷新
    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srl_tribe;
    @BindView(R.id.rcv)
    MagicRecyclerView rcv;
    private LinearLayoutManager layoutManager;

    private boolean loading = false;//是否正在加载更多，避免重复加载
    private boolean refresh = false;//是否正在下拉刷新
    /**
     * One-based number of the last list page requested; reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Posts shown in the list, index-for-index with baseItems; the click listeners and the like
     * and delete callbacks index into it by row position.
     */
    private List<GameCircleBean> beans = new ArrayList<>();
    /**
     * Row of the last like, picture or delete tap; onLickSuccess and onDeleteSuccess read it when
     * the server answers.
     */
    private int doPosition;
    /**
     * Last num extra from the circlemine broadcast; only whether it is above 0 is used, to choose
     * the badge's visibility.
     */
    private int gznewnum;

    /**
     * Wrappers handed to the adapter, one per entry of beans; refresh clears and refills it,
     * load-more appends to it.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_mine;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds the five annotated fields, which must happen before rcv and srl_tribe are used
        // below.
        ButterKnife.bind(this, getRootView());
        View headView = rcv.getHeaderView();
        iv_head = (CircleImageView) headView.findViewById(R.id.iv_head);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        ll_funs_num = (LinearLayout) headView.findViewById(R.id.ll_funs_num);
        tv_funs_num = (TextView) headView.findViewById(R.id.tv_funs_num);
        ll_attention_num = (LinearLayout) headView.findViewById(R.id.ll_attention_num);
        tv_attention_num = (TextView) headView.findViewById(R.id.tv_attention_num);
        ll_unchecked_num = (LinearLayout) headView.findViewById(R.id.ll_unchecked_num);
        tv_unchecked_num = (TextView) headView.findViewById(R.id.tv_unchecked_num);
        iv_circle_release = (ImageView) headView.findViewById(R.id.iv_circle_release);
        tv_mine_gznum = (TextView) headView.findViewById(R.id.tv_mine_gznew);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        //关闭item改变时的闪烁
        rcv.getItemAnimator().setChangeDuration(0);

        //设置下拉刷新的按钮的颜色
        srl_tribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srl_tribe.setOnRefreshListener(this);
        srl_tribe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);


        //设置adapter
        adapter = new CircleMineRcvAdapter(mContext, getFragmentManager());
        rcv.setAdapter(adapter);
        // The footer stays hidden until a load-more starts, and is hidden again when that result
        // arrives.
        rcv.hideFooter();
    }


    @Override
    public void loadData() {
        super.loadData();
        tv_title_bar.setText("我的游戏圈");
        tv_attention.setText("设置");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap();
        // The receiver is registered each time loadData runs, and onDestroy unregisters it.
        registerMineBoradcastReceiver();
        initListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // Reloads the header counts each time the fragment resumes; the answer arrives in
        // loadData(CircleMineBean).
        getPresenter().loadData(Api.POST_QUAN_USERQUANINFO, map);
    }

    /**
     * Requests page 1 of the list with 15 items per page, and writes the token into the
     * shared map.
     */
    private void refreshMineCircleMsg() {
        page = 1;
        parammap.put("token", token);
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        getPresenter().doRefreshCircleList(Api.POST_USERQUAN_NOTELIST, parammap);
    }

    public void initListeners() {
        img_title_bar_left.setOnClickListener(this);
        tv_attention.setOnClickListener(this);
        ll_funs_num.setOnClickListener(this);
        ll_attention_num.setOnClickListener(this);
        ll_unchecked_num.setOnClickListener(this);
        iv_circle_release.setOnClickListener(this);
        // Drives load-more: a downward scroll (dy > 0) at the point where rcv.loadAble() is true
        // starts one request, and loading blocks further requests until doLoadMoreCircleResult
        // clears it. Example: after page 1, the first such scroll sets page to 2 and sends that.
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Swipe refresh is only switched on here, never off.
                if (rcv.refreshAble()) {
                    //可以下拉刷新
                    srl_tribe.setEnabled(true);

                }
                if (rcv.loadAble() && dy > 0) {
                    //可以加载更多，并且是下划操作
                    if (!loading) { //没有正在加载更多的才能执行

                        loading = true;
                        rcv.showFooter();
                        page++;
                        parammap.put("page", "" + page);
                        getPresenter().doLoadMoreCircleList(Api.POST_USERQUAN_NOTELIST, parammap);
                    }
                }

                if (rcv.tagGone()) {

                }
            }
        });
        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                //item点击事件
                //跳转动态详情
                Intent intent = new Intent(mContext, MyPostDetailActivity.class);
                // position is used directly as an index into beans, so it must match the row's
                // index there.
                intent.putExtra("nid", beans.get(position).getId());
                startActivity(intent);
            }
        });
        rcv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                //如果正在播放视频时要销毁播放器
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) holder.itemView.findViewById(R.id.videoplayer1);
                // Only the player that NiceVideoPlayerManager currently holds is released, so
                // recycling a row whose video is not the current one leaves playback alone.
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer())
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });




        adapter.OnCircleGameClick(new CircleMineRcvAdapter.OnCircleGameListener() {
            @Override
            public void onCircleGameClick(int position) {
                //打开游戏吧
                Intent intent = new Intent(mContext, SingleGameCircleActivity.class);
                // Joining the char '#' to the String gives a String, so a game name abc is sent as
                // #abc#.
                intent.putExtra("gname", '#' + beans.get(position).getGname() + '#');
                intent.putExtra("qid", beans.get(position).getQid());
                startActivity(intent);
            }
        });

        adapter.OnMessageClick(new CircleMineRcvAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(int position) {
                //打开动态详情
                //跳转动态详情
                Intent intent = new Intent(mContext, MyPostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                startActivity(intent);
            }
        });

        adapter.OnCommentClick(new CircleMineRcvAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClickListener(int position) {
                // Opens PostDetailActivity with type comment, whereas a message tap opens
                // MyPostDetailActivity.
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("nid", beans.get(position).getId());
                intent.putExtra("type", "comment");
                startActivity(intent);
            }
        });

        adapter.OnLikeClick(new CircleMineRcvAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClickListener(int position) {
                doPosition = position;
                // A fresh map is built for each like, so the page key in parammap is left
                // untouched.
                Map<String, Object> lickmap = new HashMap<>();
                lickmap.put("token", token);
                lickmap.put("nid", beans.get(position).getId());
                // The result comes back in onLickSuccess, which uses the doPosition set just
                // above.
                getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, lickmap);
            }
        });
        adapter.OnPicItemClick(new CircleMineRcvAdapter.OnPicItemClickListener() {
            @Override
            public void onPicItemClick(int position, int picPosition) {
                doPosition = position;
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                // The cast to Serializable throws ClassCastException at run time if the list
                // returned by getPics is not serializable.
                intent.putExtra("listPic", (Serializable) beans.get(position).getPics());
                intent.putExtra("position", picPosition);
                startActivity(intent);
            }
        });

        adapter.OnDeleteClick(new CircleMineRcvAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                doPosition = position;
                // Nothing is sent to the server until the user confirms in the dialog.
                initDeleDialog(position);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                getActivity().finish();
                break;
            case R.id.tv_attention:
                Intent intent = new Intent(mContext, CricleSettingActivity.class);
                startActivity(intent);
                break;
            // The fans row opens FollowListActivity with type 2 and the follow row with type 1;
            // opening the fans list also hides the badge.
            case R.id.ll_funs_num:
                Intent intent3 = new Intent(mContext, FollowListActivity.class);
                intent3.putExtra("type", 2);
                startActivity(intent3);
                tv_mine_gznum.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_attention_num:
                Intent intent2 = new Intent(mContext, FollowListActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.ll_unchecked_num:
                Intent intent4 = new Intent(mContext, MyUnCheckedActivity.class);
                startActivity(intent4);
                break;
            //发布动态
            case R.id.iv_circle_release:
                Intent intent5 = new Intent(mContext, CircleReleaseActivity.class);
                intent5.putExtra("isalter", false);
                startActivity(intent5);
                break;
        }

    }

    @Override
    public void onRefresh() {
        if (!refresh) { //防止刷新消息未结束时再次刷新
            refresh = true;
            // Only the page key is reset; token and pageSize are whatever refreshMineCircleMsg
            // last put in parammap, and are absent if it has not run yet.
            page = 1;
            parammap.put("page", "" + page);
            getPresenter().doRefreshCircleList(Api.POST_USERQUAN_NOTELIST, parammap);
        }
    }


    @Override
    protected CircleMinePresenter createPresenter() {
        return new CircleMinePresenter(this);
    }

    @Override
    public void showProgress() {

        showLoading();
        // The check avoids restarting the spinner when a swipe has already started it.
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
    public void doRefreshCircleResult(List<GameCircleBean> list) {
        // A non-empty result replaces both lists; an empty one keeps the old rows and just hands
        // them to the adapter again, so the list is not cleared.
        if (list.size() > 0) {
            {
                beans.clear();
                beans.addAll(list);

                baseItems.clear();
                for (int i = 0; i < list.size(); i++) {
                    BaseItem<GameCircleBean> baseItem = new BaseItem<GameCircleBean>();
                    baseItem.setData(list.get(i));
                    baseItems.add(baseItem);
                }
                adapter.setBaseDatas(baseItems);
            }
        } else {
            srl_tribe.requestFocus();
            adapter.setBaseDatas(baseItems);
        }
        // Clearing refresh lets the next swipe send a request; this happens whether or not rows
        // came back.
        refresh = false;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // Each list refresh also reloads the header counts.
        getPresenter().loadData(Api.POST_QUAN_USERQUANINFO, map);
    }

    @Override
    public void doLoadMoreCircleResult(List<GameCircleBean> list) {
        // New rows are appended to both lists in the same order so their indexes stay aligned.
        // Example: 15 rows plus a page of 15 gives 30 rows, the new ones at indexes 15 to 29.
        if (list.size() > 0) {
            {
                beans.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    BaseItem<GameCircleBean> baseItem = new BaseItem<GameCircleBean>();
                    baseItem.setData(list.get(i));
                    baseItems.add(baseItem);
                }
                adapter.setBaseDatas(baseItems);
            }
        } else {
            showToastMsg("已经到底了");
        }
        rcv.hideFooter();

        // Clearing loading lets the scroll listener start the next load-more.
        loading = false;
    }

    @Override
    public void loadData(CircleMineBean bean) {
        //头像
        DFImage.getInstance().display(iv_head, bean.getAvatar(), R.mipmap.my_head_portrait_unlisted, R.mipmap.my_head_portrait_unlisted);
        tv_name.setText(bean.getJkxUserid());
        tv_funs_num.setText(bean.getFansNum());
        tv_attention_num.setText(bean.getFollowNum());
        tv_unchecked_num.setText(bean.getNoteCount());

        // 1开0关
        if ("1".equals(bean.getVideoStatus())){
            SharedPreferencesUtils.setParam("spnameuser", "spnamewifivideoswitch", true);
        }else {
            SharedPreferencesUtils.setParam("spnameuser", "spnamewifivideoswitch", false);
        }


    }

    @Override
    public void onLickSuccess(String msg) {
        showToastMsg(msg);
        //更新这一条点赞数量以及点赞状态
        beans.get(doPosition).setPraise_num(beans.get(doPosition).getPraise_num() + 1);
        beans.get(doPosition).setIs_praise("1");
        baseItems.get(doPosition).setData(beans.get(doPosition));
        adapter.setBaseDatas(baseItems);

    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // Removes the same index from both lists to keep them aligned; later rows shift up by one.
        beans.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    //删除帖子对话框
    public void initDeleDialog(final int position) {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {

            @Override
            protected void convertView(ViewHolder vholder, final BaseNiceDialog dialog) {
                vholder.setText(R.id.tv_dialog_message, "您确定要删除该条帖子？");
                vholder.setText(R.id.tv_dialog_title, "温馨提示");
                vholder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets doPosition again to this dialog's row, since other taps may have
                        // changed it while the dialog was open.
                        doPosition = position;
                        Map<String, Object> lickmap = new HashMap<>();
                        lickmap.put("token", token);
                        lickmap.put("nid", beans.get(position).getId());
                        // onDeleteSuccess handles the answer, using doPosition to find the row.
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

    /**
     * Action string that the filter registers and that onReceive checks again.
     */
    private String ACTION_CIRCLE_MINE = "circlemine";

    private BroadcastReceiver loadMineBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_CIRCLE_MINE)) {
                gznewnum = intent.getIntExtra("num", 0);
                if (gznewnum > 0) {
                    tv_mine_gznum.setVisibility(View.VISIBLE);
                } else {
                    tv_mine_gznum.setVisibility(View.INVISIBLE);
                }

                // Reloads the list from page 1.
                refreshMineCircleMsg();//刷新消息

            }

        }
    };

    //注册广播
    public void registerMineBoradcastReceiver() {
        IntentFilter loadIntentFilter = new IntentFilter();
        loadIntentFilter.addAction(ACTION_CIRCLE_MINE);

        // Registered on mContext rather than tied to the fragment's view, so it stays active until
        // onDestroy.
        mContext.registerReceiver(loadMineBroadcastReceiver, loadIntentFilter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on loadData having run.
        mContext.unregisterReceiver(loadMineBroadcastReceiver);
        super.onDestroy();
    }
}
