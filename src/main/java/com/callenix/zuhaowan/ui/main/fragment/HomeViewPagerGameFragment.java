/*
 * Shows one game's rentable accounts in a two-column staggered grid, with a muted autoplaying
 * video card after every five rent cards. Rent pages come from the presenter through requestApi
 * and arrive in getDataResult, and video pages come through getVideoData and arrive in
 * showLoadData. Both results feed dealMultiItemsData, which rebuilds multiItemEntities, the list
 * the adapter was built on; then the adapter is notified. Scroll events call startVideoPlay, which
 * relies on each video sitting at index 6k-1. Each method first asks the Robust PatchProxy, and if
 * it reports the call as supported, the patched result is used and the body is skipped.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.HomePageGameCardAdapter;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.main.bean.GameCardMultipleEntity;
import com.callenix.zuhaowan.ui.main.contract.HomeGamesContract;
import com.callenix.zuhaowan.ui.main.presenter.HomeGamesPresenter;
import com.callenix.zuhaowan.ui.main.utils.VideoManager;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.video.Utils;
import com.callenix.zuhaowan.ui.video.cache.PreloadManager;
import com.callenix.zuhaowan.ui.video.view.VideoPlayerActivity;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.StaggeredGridItemDecoration;
import com.dueeeke.videoplayer.player.VideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeViewPagerGameFragment extends BaseMvpFragment<HomeGamesPresenter>
        implements HomeGamesContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Redirect target checked by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private HomePageGameCardAdapter homePageGameCardAdapter;

    private List<RentListBean> rentListBeans = new ArrayList<>();
    /**
     * 0 means a first-page load and 2 means a load-more; getDataResult reads it to decide whether
     * to replace or append rent items.
     */
    private int loadType = 0;

    private String gameId;
    /**
     * Column count, and also the array length that the scroll listener allocates for per-span
     * positions.
     */
    private static final int spanCount = 2;

    /**
     * The id is set on the field for immediate use and also put in the arguments Bundle, so
     * onCreate can restore it after the framework recreates the fragment.
     */
    public static HomeViewPagerGameFragment newInstance(String gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameId}, null, changeQuickRedirect, true, 6757, new Class[]{String.class}, HomeViewPagerGameFragment.class);
        if (result.isSupported) {
            return (HomeViewPagerGameFragment) result.result;
        }

        HomeViewPagerGameFragment fragment = new HomeViewPagerGameFragment();
        fragment.gameId = gameId;
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
    }

    @Override
    public HomeGamesPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6759, new Class[0], HomeGamesPresenter.class);
        if (result.isSupported) {
            return (HomeGamesPresenter) result.result;
        }

        return new HomeGamesPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_games_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6760, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_maylike);
        // The second argument is the vertical orientation constant.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        int space = DisplayUtil.dip2px(mContext, 12.0F);
        recyclerView.addItemDecoration(new StaggeredGridItemDecoration(space, true, true));
        homePageGameCardAdapter = new HomePageGameCardAdapter(mContext, multiItemEntities);
        recyclerView.setAdapter(homePageGameCardAdapter);
        // Load-more triggers from this adapter call onLoadMoreRequested.
        homePageGameCardAdapter.setOnLoadMoreListener(this, recyclerView);
        initEvent();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();

        requestApi(0);
    }


    private void requestApi(int requestType) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestType)}, this, changeQuickRedirect, false, 6762, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Remembered so that getDataResult, which gets no request type, knows how to merge the
        // response.
        this.loadType = requestType;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        if (requestType != 2) {
            params.put("page", 1);
        } else {
            // On a load-more with no rents loaded yet, no page parameter is added at all.
            if (rentListBeans != null && rentListBeans.size() > 0) {
                params.put("page", PagingUtils.getPageNumber(rentListBeans.size()));
            }
        }
        params.put("pageSize", "10");
        params.put("gameId", gameId);
        params.put("first_page_req", "1");

        // The presenter may already be gone, so the request is then silently dropped.
        if (getPresenter() != null)
            getPresenter().getData(Api.POST_RENT_SEARCH, params);

    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6763, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        // Stops the shared player. Clearing playingVideoGroup lets the next scroll start the same
        // group again instead of being skipped as already playing.
        VideoManager.reset();
        playingVideoGroup = -1;
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6764, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        homePageGameCardAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6772, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }


            // Ignores rapid repeat taps so the same screen is not opened twice.
            if (ViewClickUtils.isFastDoubleClick()) return;
            // The tap position can fall outside the list, for example on the load-more footer.
            if (position >= multiItemEntities.size()) {
                return;
            }
            GameCardMultipleEntity multipleEntity = multiItemEntities.get(position);
            Intent intent = new Intent();
            if (multipleEntity.getItemType() == 1) {
                intent.setClass(mContext, NewRentDescActivity.class);
                intent.putExtra("id", multipleEntity.getNormalBean().getId());
            } else if (multipleEntity.getItemType() == 2) {
                VideoManager.reset();
                VideoPlayerActivity.mDataList.clear();
                VideoPlayerActivity.mDataList.addAll(new ArrayList<>(videoZoneList));
                intent.putExtra("gid", gameId);
                intent.putExtra("position", videoZoneList.indexOf(multipleEntity.getVideoZoneListBean()));
                intent.setClass(mContext, VideoPlayerActivity.class);
            }
            startActivity(intent);
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 6773, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }


                int[] firstPositions = new int[2];

                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);

                // When the grid settles with item 1 at the top of a column, span assignments are
                // rebuilt so the two columns realign instead of keeping gaps left by earlier
                // layouts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }

                startVideoPlay();
            }
        });
    }

    /**
     * -1 means no group is playing. Otherwise it holds the group number of the video now attached
     * to the shared player.
     */
    int playingVideoGroup = -1; //当前播放的视频的整组位置

    /**
     * Autoplays at most one video, and only on Wi-Fi. Any other network state releases the player.
     */
    private void startVideoPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6765, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            if (NetUtils.isWifi(getActivity()) && NetUtils.isNetworkAvailable(getActivity())) {
                int visibleCount = staggeredGridLayoutManager.getChildCount();
                int[] itemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                if (itemPositions.length <= 0) {
                    return;
                }
                int minimum = itemPositions[0];
                for (int i = 0; i < itemPositions.length; i++) {
                    minimum = Math.min(minimum, itemPositions[i]);
                }

                int topPosition = minimum;
                // Example: top 3 with 8 visible children gives bottom 12, so group 12/6 = 2, whose
                // video sits at index 11.
                int bottomPosition = topPosition + visibleCount + 1;
                int currentGroupPosition = bottomPosition / 6;

                if (playingVideoGroup == currentGroupPosition) {//播放的是同一组不要重复播放
                    return;
                }

                if (currentGroupPosition <= 0) {//整组没有加载完成
                    return;
                }

                int currentVideoPosition = 6 * currentGroupPosition - 1;//用整组的位置乘以6减一得到当前视频所在的位置

                if (currentVideoPosition >= multiItemEntities.size()) {//整个列表没有加载完成
                    return;
                }
                if (multiItemEntities.get(currentVideoPosition).getItemType() != 2) {//不是视频条目
                    return;
                }

                View itemView = staggeredGridLayoutManager.findViewByPosition(currentVideoPosition);
                if (itemView == null) {//找不到当前组的View
                    return;
                }

                playingVideoGroup = currentGroupPosition;
                // A single shared VideoView is moved between cards. It is released and detached
                // from its old parent before being added to the new card's container.
                VideoView videoView = VideoManager.getInstance(getActivity());
                videoView.release();
                Utils.removeViewFormParent(videoView);

                FrameLayout flVideo = (FrameLayout) itemView.findViewById(R.id.fl_video);
                String videoURL = multiItemEntities.get(currentVideoPosition).getVideoZoneListBean().getUrl();//获取当前videoView的url
                videoURL = PreloadManager.getInstance(getActivity()).getPlayUrl(videoURL);//这里涉及到视频预加载的处理
                videoView.setUrl(videoURL);
                flVideo.addView(videoView);
                videoView.start();
                // Autoplay in the list is always muted.
                videoView.setVolume(0f, 0f);
            } else {
                VideoManager.release();
                playingVideoGroup = -1;
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestApi(2);
    }

    @Override
    public void getDataResult(List<RentListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6767, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // An empty or null page leaves the existing rents untouched, even on a first-page load.
        if (list != null && list.size() > 0) {
            if (loadType == 0) {
                homePageGameCardAdapter.loadMoreComplete();
                rentListBeans.clear();
            }
            rentListBeans.addAll(list);
        }

        // A page with fewer than 6 items marks the end of the list. A null list falls to the else
        // branch and still allows another load.
        if (list != null && list.size() < 6) {
            homePageGameCardAdapter.loadMoreEnd();
        } else {

            homePageGameCardAdapter.loadMoreComplete();
        }

        dealMultiItemsData();
        homePageGameCardAdapter.notifyDataSetChanged();

        // More videos are fetched while rent cards outnumber five per loaded video. For example, 20
        // rents and 3 videos gives 20 > 15, so a fetch is made.
        if (rentListBeans.size() > videoZoneList.size() * 5) {
            getVideoData();
        }

    }

    /**
     * Next video page to request. It advances only when a non-empty page arrives in showLoadData.
     */
    private int mVideoPageIndex = 1;
    /**
     * Page number of the last video request sent. It stops the same page from being requested
     * twice while results keep arriving.
     */
    private int mLoadingVideo;
    /**
     * Set once an empty video page comes back, after which no more video requests are made.
     */
    private boolean isAllVideoLoaded = false;

    private void getVideoData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6768, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (isAllVideoLoaded) return;
        // getDataResult can call this on every rent page. This check keeps a page that is already
        // requested from being sent again.
        if (mVideoPageIndex == mLoadingVideo) {
            return;
        }
        mLoadingVideo = mVideoPageIndex;
        if (getPresenter() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", App.getApp().getToken());
            map.put("gid", gameId);
            map.put("page", String.valueOf(mVideoPageIndex));
            map.put("type", "1");
            getPresenter().doLoadData(Api.GET_VIDEO_ZONE_LIST, map);
        }
    }

    @Override
    public void loadFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6769, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the adapter's load-more state is updated. The loaded items are kept.
        homePageGameCardAdapter.loadMoreFail();
    }

    /**
     * Flattened grid rows: type 1 wraps a rent and type 2 wraps a video.
     */
    List<GameCardMultipleEntity> multiItemEntities = new ArrayList<>();

    private void dealMultiItemsData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6771, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            if (rentListBeans == null) return;
            multiItemEntities.clear();
            for (int i = 0; i < rentListBeans.size(); i++) {
                multiItemEntities.add(new GameCardMultipleEntity(1, rentListBeans.get(i)));
            }
            // Fewer than five rents leaves no complete group, so no video is inserted.
            if (rentListBeans.size() < 5) return;
            if (videoZoneList == null || videoZoneList.size() == 0) return;
            // One video is allowed per five rents, capped by the number of videos loaded. For
            // example, 12 rents and 3 videos gives 2 groups.
            int videoGroupCount = rentListBeans.size() / 5;
            if (videoGroupCount > videoZoneList.size()) {
                videoGroupCount = videoZoneList.size();
            }
            // Videos are inserted from the last group down so that each insert does not shift the
            // ones not yet placed. Video i ends at index 5(i+1)+i = 6(i+1)-1. With 12 rents, video
            // 1 goes in at 10 and then video 0 at 5, which pushes video 1 to 11.
            for (int i = videoGroupCount - 1; i >= 0; i--) {
                multiItemEntities.add(((i + 1) * 5), new GameCardMultipleEntity(2, videoZoneList.get(i)));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Videos loaded so far, appended page by page. It is also the source list copied into the
     * player screen.
     */
    List<VideoZoneListBean> videoZoneList = new ArrayList<>();

    @Override
    public void showLoadData(List<VideoZoneListBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6770, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (data == null || data.size() == 0) {
            isAllVideoLoaded = true;
            return;
        }
        // The grid is rebuilt with the new videos so that groups that already had enough rents now
        // get their video card.
        videoZoneList.addAll(data);
        mVideoPageIndex++;

        dealMultiItemsData();
        homePageGameCardAdapter.notifyDataSetChanged();
    }
}
