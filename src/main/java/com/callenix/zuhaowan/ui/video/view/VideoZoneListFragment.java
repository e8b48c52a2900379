/*
 * Shows a paged two-column staggered grid of videos for one game id. newInstance stores the gid in
 * the arguments, onCreate reads it back, and getPageData sends the token, gid and currentPage to
 * the presenter, which answers through showLoadData. Pull-to-refresh resets the page to 1 and sets
 * isRefreshing so the next reply replaces the list, while load-more asks for currentPage as it
 * stands. showLoadData advances currentPage after every non-null reply. Tapping a video copies the
 * whole list into VideoPlayerActivity's static list and opens the player at that position.
 */
package com.callenix.zuhaowan.ui.video.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.video.contract.VideoZoneListContract;
import com.callenix.zuhaowan.ui.video.presenter.VideoZoneListPresenter;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoZoneListFragment extends BaseMvpFragment<VideoZoneListPresenter> implements VideoZoneListContract.View {
    /**
     * Key under which newInstance stores the gid and onCreate reads it back.
     */
    private static final String ARG_GID = "param1";
    class VideoZoneListAdapter extends BaseQuickAdapter<VideoZoneListBean, BaseViewHolder> {

        public VideoZoneListAdapter(int layoutResId, @Nullable List<VideoZoneListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one grid cell: the cover image, the game name (hidden when empty), play and
         * support counts, the title and the tag strip.
         */
        @Override
        public void convert(BaseViewHolder helper, VideoZoneListBean item) {
            ImageView iv_video_pic = helper.getView(R.id.iv_video_pic);
            DFImage.getInstance().display(iv_video_pic,item.getCover_url());
            if(TextUtils.isEmpty(item.getGame_name())) {
                helper.setVisible(R.id.tv_game_name, false);
            }else{
                helper.setText(R.id.tv_game_name, item.getGame_name());
                helper.setVisible(R.id.tv_game_name, true);
            }

            helper.setText(R.id.tv_play_num, item.getPlay_num());
            helper.setText(R.id.tv_support_num, item.getSupport_num());
            helper.setText(R.id.tv_title, item.getTitle());
            TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
            List<String> video_tag = item.getVideo_tag();
            // The tag strip is shown only when there is at least one tag; a fresh TagAdapter is
            // set on each bind because cells are recycled and may still hold an earlier item's
            // tags.
            if(video_tag!=null&&video_tag.size()>0){
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(new TagAdapter<String>(video_tag) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated without attaching to the parent, so TagFlowLayout adds the
                        // returned view itself.
                        TextView tv = (TextView) mInflater.inflate(R.layout.textview_video_list_tag, flowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }else {
                flowLayout.setVisibility(View.GONE);
            }

        }
    }
    private QMUIPullRefreshLayout pull_refresh_layout;
    private List<VideoZoneListBean> data = new ArrayList<>();
    private VideoZoneListAdapter mAdapter;
    private RecyclerView rcv_videos;
    private View iv_scroll_head;
    private LayoutInflater mInflater;
    private String gid;

    /**
     * The next page to request; it starts at 1, goes back to 1 on refresh and rises by one after
     * each non-null reply.
     */
    int currentPage = 1;
    /**
     * Set only by pull-to-refresh; it tells showLoadData to clear the list and stop the refresh
     * spinner when the reply arrives.
     */
    boolean isRefreshing = false;

    private void getPageData() {
        // Without a presenter no request is sent and nothing calls back, so refresh or load-more
        // state is left as it was.
        if (getPresenter() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", App.getApp().getToken());
            params.put("gid", gid);
            params.put("page", currentPage);
            getPresenter().doLoadData(Api.GET_VIDEO_ZONE_LIST, params);
        }
    }
    public static VideoZoneListFragment newInstance(String gid) {
        VideoZoneListFragment fragment = new VideoZoneListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GID, gid);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        rcv_videos = (RecyclerView) findViewById(R.id.rcv_videos);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv_videos.setLayoutManager(mLayoutManager);
        mAdapter = new VideoZoneListAdapter(R.layout.item_video_zone_list,data);
        rcv_videos.setAdapter(mAdapter);
        // Load-more reuses getPageData with no change to currentPage, because showLoadData has
        // already moved it to the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            getPageData();
        }, rcv_videos);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ViewClickUtils.isFastDoubleClick()) return;

            // The player reads its videos from this static list by position, so it is replaced
            // with a copy of the current grid just before launch.
            VideoPlayerActivity.mDataList.clear();
            VideoPlayerActivity.mDataList.addAll(new ArrayList<>(data));
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("gid", gid);
            startActivity(intent);
        });

        pull_refresh_layout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        pull_refresh_layout.setRefreshListener(() -> {
            // Resetting the page before the request makes the reply count as page 1, so an empty
            // reply then shows the empty view.
            currentPage = 1;
            isRefreshing = true;
            getPageData();
        });
        iv_scroll_head = findViewById(R.id.iv_scroll_head);
        iv_scroll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcv_videos.smoothScrollToPosition(0);
            }
        });
        rcv_videos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Show the back-to-top button once scrolled far enough
                if (rcv_videos.computeVerticalScrollOffset() > 2000) {
                    // Visible once the list's vertical scroll offset passes 2000 pixels, for
                    // example at 2500, and hidden again at 1800.
                    iv_scroll_head.setVisibility(View.VISIBLE);
                } else {
                    iv_scroll_head.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        getPageData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments gid stays null, and requests then carry a null gid.
            gid = getArguments().getString(ARG_GID);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void showLoadData(List<VideoZoneListBean> result) {
        // A null result counts as a failed load: the refresh spinner is stopped if one was
        // running, and load-more is marked failed without advancing currentPage, so a retry asks
        // for the same page.
        if(null == result) {
            if(isRefreshing){
                pull_refresh_layout.finishRefresh();
                isRefreshing = false;
            }
            mAdapter.loadMoreFail();
            return;
        }
        if(isRefreshing){
            // A refresh reply replaces the list rather than appending to it.
            data.clear();
            pull_refresh_layout.finishRefresh();
            isRefreshing = false;
        }

        data.addAll(result);
        // Only an empty first page shows the empty-state view, sized against the list's root view.
        if (currentPage == 1 && result.size() == 0) {
            mAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_videos.getRootView());
            rcv_videos.setPadding(0, 0, 0, 0);
        }
        mAdapter.notifyDataSetChanged();
        // For example, page 1 returning 10 items calls loadMoreComplete and moves currentPage to
        // 2; page 2 returning none calls loadMoreEnd and moves it to 3.
        if (result.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        currentPage++;
    }

    @Override
    public VideoZoneListPresenter createPresenter() {
        return new VideoZoneListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_zone_list;
    }
}
