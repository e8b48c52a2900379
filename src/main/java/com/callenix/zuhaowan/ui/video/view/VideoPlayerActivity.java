/*
 * Plays a paged feed of short videos for one game id, one video per full-screen page, in a
 * RecyclerView with a pager snap. The static mDataList holds the feed. handleIntent picks the
 * start index, loadData and the snap helper request that entry's page and its neighbours, and
 * showLoadData merges each response into the list. A single VideoView is moved into whichever item
 * container is snapped to; play time comes from the item's progress listener and is reported when
 * the page changes or the screen closes. Item buttons drive share, like, collect, shop red packets
 * and a recommended-accounts dialog, and presenter callbacks then update the current item.
 */
package com.callenix.zuhaowan.ui.video.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopDetailRedPackageAdapter;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.callenix.zuhaowan.ui.video.Utils;
import com.callenix.zuhaowan.ui.video.adapter.VideoPlayerAdapter;
import com.callenix.zuhaowan.ui.video.adapter.VideoRecommendAdapter;
import com.callenix.zuhaowan.ui.video.cache.PreloadManager;
import com.callenix.zuhaowan.ui.video.contract.VideoPlayerContract;
import com.callenix.zuhaowan.ui.video.customViews.TikTokView;
import com.callenix.zuhaowan.ui.video.presenter.VideoPlayerPresenter;
import com.callenix.zuhaowan.ui.video.tiktok.TikTokController;
import com.callenix.zuhaowan.ui.video.tiktok.TikTokRenderViewFactory;
import com.callenix.zuhaowan.ui.video.util.ShareUtil;
import com.callenix.zuhaowan.utils.DensityUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 视频播放界面
 */
public class VideoPlayerActivity extends BaseMvpActivity<VideoPlayerPresenter> implements VideoPlayerContract.View {
    /**
     * These values are sent as the "type" field of the count-video request built in
     * uploadStatisticsData; uploadVideoTime sends the same "1" as a literal.
     */
    public static final String TYPE_PLAY_NUM = "1";//视频计数
    public static final String TYPE_MAIN_TO = "2";//视频内进入租号
    public static final String TYPE_RELATED_TO = "3";//相关租号点击次数
    public static final String TYPE_SHARE = "4";//分享

    private String gid;
    private VideoPlayerAdapter videoPlayerAdapter;
    private int mCurrentPosition = 0;
    /**
     * The list is static, so its contents outlive one instance. Entries must already be present
     * when handleIntent and loadData read them, and onDestroy clears the list. Every index used
     * here, mCurrentPosition included, points into it.
     */
    public static final List<VideoZoneListBean> mDataList = new ArrayList<>();
    /**
     * Holds the page numbers whose response has been merged into mDataList, and getPageData skips
     * those pages. A page is added only once its data arrives, so a page whose request is still
     * pending is not treated as loaded.
     */
    private HashSet<Integer> mPageNumSet = new HashSet<>();
    /**
     * One player instance serves all pages. On each page change it is detached from one item's
     * container and added to another.
     */
    private VideoView videoView;
    /**
     * Guards the child-attach listener so the player is placed on first attach only once.
     * onConfigurationChanged resets it so the rebuilt list places the player again.
     */
    private boolean initSuccess = false;
    RecyclerView recyclerView;
    BaseVideoController videoController;
    LinearLayoutManager layoutManager;
    private int mPlayTime = 0;//用户播放该视频的 总时长（单位:毫秒）
    boolean isLoggedIn;
    /**
     * Set in onConfigurationChanged and read when the player is re-attached, so the player comes
     * back paused when it was in the recorded state.
     */
    private boolean mNeedPause = false;
    NiceDialog recommendDialog;
    VideoRecommendAdapter recommendAdapter;
    /**
     * The list shown in the recommend dialog. recommendCollectResult updates its entry at
     * recommendPosition.
     */
    List<VideoPlayerItemBean.ListBean> recommendList;
    /**
     * Remembered by getShopRedPackage so receiveShopHbResult can reload the same shop's packets.
     */
    private String shopId;
    private ShopDetailRedPackageAdapter rpAdapter;
    private NiceDialog redPackageDialog;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // An index past the end falls back to 0. Example: position 7 with only 5 entries becomes
        // 0.
        mCurrentPosition = intent.getIntExtra("position", 0);
        if (mCurrentPosition >= mDataList.size()) mCurrentPosition = 0;
        gid = intent.getStringExtra("gid");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_player;
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        // This only warns; playback still goes ahead on mobile data.
        if (NetUtils.isMobileData(this)) {
            showToastMsg("正在使用流量");
        }
        // initVideo must run first, because the listeners set up in initRecyclerView move and
        // start the videoView it creates.
        initVideo();
        initRecyclerView();
        // Cached login state. onResume compares it with the stored flag to notice a login made on
        // another screen.
        isLoggedIn = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        boolean guideHasShow = (boolean) SharedPreferencesUtils.getParam("spnameuser", "video_guide_has_show", false);
        View guideView = findViewById(R.id.fl_guide);
        // The guide overlay is shown once. Its flag is stored as soon as it appears, so it will
        // not return even if the screen closes before the user taps it away.
        if (!guideHasShow) {
            guideView.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setParam("spnameuser", "video_guide_has_show", true);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });
        } else {
            guideView.setVisibility(View.GONE);
        }
    }

    private void initVideo() {
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping keeps the current video replaying until the user pages away.
        videoView.setLooping(true);
        // The controller is shared as well. Each page's TikTokView is added to it as a control
        // component when the player moves.
        videoController = new TikTokController(this);
        videoView.setVideoController(videoController);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
// 方向
        int screenOrientation = getResources().getConfiguration().orientation;
        // Landscape pages sideways and portrait pages vertically. onConfigurationChanged repeats
        // this choice for the new orientation.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横向
            layoutManager.setOrientation((LinearLayoutManager.HORIZONTAL));
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
            layoutManager.setOrientation(RecyclerView.VERTICAL);

        }
        recyclerView.setLayoutManager(layoutManager);
        // Paging is driven from the snap helper rather than a scroll listener. Each fling computes
        // the target page here, and the player is moved before that page settles.
        SnapHelper snapHelper = new PagerSnapHelper() {
            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Target index from the default pager rules for this fling's velocity.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // A target past the end of the loaded list only shows a toast; the player and
                // mCurrentPosition stay as they are.
                if (position >= mDataList.size()) {
                    showToastMsg("到底了");
                    return position;
                }
                View item = VideoPlayerActivity.this.layoutManager.findViewByPosition(position);
                // If the target item is not laid out yet, there is no container for the player, so
                // nothing else happens for this fling.
                if (item == null) return position;
                // The target item's page and both neighbours are requested so data is ready on
                // either side. Example: an item from page 3 requests page 2, then page 3 with a
                // progress indicator, then page 4. Pages already in mPageNumSet are skipped by
                // getPageData, and page 0 is never requested.
                int pageNum = mDataList.get(position).getPage();
                //判断页数里面是否已经存在数据
                if (pageNum > 1) {
                    getPageData(pageNum - 1);
                }
                getPageData(pageNum, true);
                getPageData(pageNum + 1);
                // Only a real page change swaps the video. Settling back on the same item just
                // re-parents the player.
                if (position != mCurrentPosition) {
                    // This must run before mCurrentPosition and mPlayTime change, since it reports
                    // the time of the video being left.
                    uploadVideoTime();
                    // The new page's cover is fetched into Glide's cache at 300 by 100 pixels, the
                    // same size the share action asks for.
                    Glide.with(VideoPlayerActivity.this)
                            .load(mDataList.get(position).getCover_url())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .preload(300, 100);

                    FrameLayout container = item.findViewById(R.id.fl);
                    // Releasing stops the previous video before the view leaves the old item's
                    // container and receives a new URL.
                    videoView.release();
                    Utils.removeViewFormParent(videoView);
                    // The item's URL is passed through PreloadManager, and its result is what the
                    // player opens.
                    String playUrl = PreloadManager.getInstance(VideoPlayerActivity.this)
                            .getPlayUrl(mDataList.get(position).getUrl());
                    TikTokView tikTokView = item.findViewById(R.id.tiktok_View);
                    // The listener keeps the largest duration value the view reports.
                    // uploadVideoTime and uploadStatisticsData later round that value to seconds.
                    tikTokView.setProgressOnChangeListener(new TikTokView.ProgressOnChangeListener() {
                        @Override
                        public void progressOnChange(int pos, int duration) {
                            mPlayTime = Math.max(mPlayTime, duration);
                        }
                    });
                    addDoubleClickEvent(tikTokView);
                    videoController.addControlComponent(tikTokView, true);

                    videoView.setUrl(playUrl); //设置视频地址
                    container.addView(videoView);
                    // mPlayTime is cleared after start so the counter covers only the new video.
                    videoView.start();
                    mPlayTime = 0;
                } else {
                    // On the same item, the player is put back into that item's container with no
                    // release or start call, so playback carries on.
                    Utils.removeViewFormParent(videoView);
                    ((FrameLayout) item.findViewById(R.id.fl)).addView(videoView);
                }
                // Updated on every accepted target, so later callbacks read the item the user is
                // on.
                mCurrentPosition = position;
                return position;
            }
        };

        // Handles the first layout, and the first layout after a rotation. In those cases no fling
        // happens, so the snap helper is never consulted.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (initSuccess) return;
                initSuccess = true;
                int count = recyclerView.getChildCount();
                // The player is placed only when this attach leaves exactly one child. The flag is
                // set either way, so later attaches are ignored until it is reset.
                if (count == 1) {
                    FrameLayout container = view.findViewById(R.id.fl);
                    Utils.removeViewFormParent(videoView);
                    String playUrl = PreloadManager.getInstance(VideoPlayerActivity.this)
                            .getPlayUrl(mDataList.get(mCurrentPosition).getUrl());
                    videoView.setUrl(playUrl); //设置视频地址
                    TikTokView tikTokView = view.findViewById(R.id.tiktok_View);
                    tikTokView.setProgressOnChangeListener(new TikTokView.ProgressOnChangeListener() {
                        @Override
                        public void progressOnChange(int pos, int duration) {
                            mPlayTime = Math.max(mPlayTime, duration);
                        }
                    });
                    addDoubleClickEvent(tikTokView);
                    videoController.addControlComponent(tikTokView, true);
                    container.addView(videoView);
                    videoView.start();
                    // After a rotation the player is started and, if mNeedPause is set, paused
                    // straight away, so it comes back paused.
                    if (mNeedPause) {
                        videoView.pause();
                    }
                    mPlayTime = 0;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        snapHelper.attachToRecyclerView(recyclerView);

        videoPlayerAdapter = new VideoPlayerAdapter(R.layout.rcv_video_player_item, mDataList, this);
        recyclerView.setAdapter(videoPlayerAdapter);
        // Jumps without animation to the index chosen in handleIntent; the attach listener then
        // places the player there.
        recyclerView.scrollToPosition(mCurrentPosition);
        // All item buttons share this listener, and entries that are not a VideoPlayerItemBean are
        // ignored. mCurrentPosition is set to the tapped item so the presenter callbacks and
        // statistics refer to it.
        videoPlayerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoZoneListBean item = mDataList.get(position);
            if (!(item instanceof VideoPlayerItemBean)) return;
            mCurrentPosition = position;
            VideoPlayerItemBean itemBean = (VideoPlayerItemBean) item;
            if (view.getId() == R.id.iv_share) {
                ShareUtil shareUtil = new ShareUtil();
                // The cover is loaded in the background as a 300 by 100 bitmap and passed to
                // setShareMedia when ready. shareAccount below is called right away, without
                // waiting for it.
                Glide.with(VideoPlayerActivity.this)
                        .load(itemBean.getCover_url())
                        .asBitmap()
                        .override(300, 100)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                shareUtil.setShareMedia(itemBean.getShare(),
                                        "发现了一个超厉害的账号",
                                        "高端账号体验，就来租号玩，" + itemBean.getTitle(),
                                        resource);
                            }
                        });
                shareUtil.shareAccount(itemBean.getShare(), this);
                // A share is counted only when ShareUtil reports success.
                shareUtil.setOnShareSuccessListener(new ShareUtil.OnShareSuccessListener() {
                    @Override
                    public void shareSuccess() {
                        uploadStatisticsData(TYPE_SHARE);
                    }
                });
            } else if (view.getId() == R.id.ll_get_more) {
                //显示推荐账号弹窗
                showRecommendDialog();
            } else if (view.getId() == R.id.ll_shop_info) {
                //进入店铺
                if (ViewClickUtils.isFastDoubleClick()) return;
                // A quick second tap has already been dropped above, so only one shop screen
                // opens.
                Intent shopIntent = new Intent(this, ShopDetailActivity.class);
                shopIntent.putExtra("shopId", itemBean.getShop().getId());
                startActivity(shopIntent);
            } else if (view.getId() == R.id.iv_change) {
                //横竖屏
                int currentOrientation = getResources().getConfiguration().orientation;
                // Rotation is only requested here. The list is rebuilt in onConfigurationChanged
                // when the new configuration arrives.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 转为竖向
                } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 转为横向
                }

            } else if (view.getId() == R.id.rl_main_account) {
                //跳转租号详情页
                if (itemBean.getMain_info() == null) return;
                if (ViewClickUtils.isFastDoubleClick()) return;
                // Opens the main account's detail page with the video key and counts a
                // TYPE_MAIN_TO event. Without main_info the tap does nothing.
                Intent accountIntent = new Intent(this, NewRentDescActivity.class);
                accountIntent.putExtra("id", itemBean.getMain_info().getId());
                accountIntent.putExtra("video_key", itemBean.getKey());
                startActivity(accountIntent);
                uploadStatisticsData(TYPE_MAIN_TO);
            } else {
                // Red packets, likes and collects need a login. A logged-out user gets a toast
                // and, in landscape, the phone quick-login screen; otherwise OuatchConfig's
                // selection opens. The stored flag is read fresh here, not from isLoggedIn.
                if (!(Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                    showToastMsg("请先登录");
                    if (isLandscape()) {
                        goToPhoneQuickActivity();
                    } else {
                        OuatchConfig.getInstance().selectOuatch(this);
                    }
                    return;
                }
                if (view.getId() == R.id.iv_shop_red) {
                    //获取发红包列表
                    getShopRedPackage(itemBean.getShop().getId());
                } else if (view.getId() == R.id.lv_support) {
                    doSupport(itemBean);
                } else if (view.getId() == R.id.lv_collect) {
                    doCollect(itemBean);
                }
            }
        });
    }

    /**
     * Any orientation other than landscape, undefined included, counts as not landscape.
     */
    private boolean isLandscape() {
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横向
            return true;
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
            return false;
        }
        return false;
    }

    private void goToPhoneQuickActivity() {
        // Opens the quick-login screen over the player. If a login happens there, onResume reloads
        // the feed.
        Intent intent = new Intent(mContext, PhoneQuickActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * A double-tap can only add a like. It needs a login just like the like button, and an item
     * already liked (support == 1) is left as it is, so a double-tap never removes a like.
     */
    private void addDoubleClickEvent(TikTokView tikTokView) {
        tikTokView.setOnDoubleClick(new TikTokView.OnDoubleClick() {
            @Override
            public void onDoubleClick() {
                if (!(Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                    showToastMsg("请先登录");
                    if (isLandscape()) {
                        goToPhoneQuickActivity();
                    } else {
                        OuatchConfig.getInstance().selectOuatch(VideoPlayerActivity.this);
                    }
                    return;
                }
                // Uses mCurrentPosition because the double-tapped TikTokView is the one attached
                // when the player was placed on that page.
                VideoZoneListBean item = mDataList.get(mCurrentPosition);
                if (!(item instanceof VideoPlayerItemBean)) return;
                VideoPlayerItemBean itemBean = (VideoPlayerItemBean) item;
                if (itemBean.getSupport() == 1) return;
                doSupport(itemBean);
            }
        });
    }

    /**
     * Toggles the collect state. An item with collect == 1 goes to the delete endpoint with false,
     * and any other value goes to the add endpoint with true.
     */
    private void doCollect(VideoPlayerItemBean itemBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("actId", itemBean.getHid());
        if (itemBean.getCollect() == 1) {
            getPresenter().doCollect(Api.POST_VIDEO_DEL_COLLECT, params, false);
        } else {
            getPresenter().doCollect(Api.POST_VIDEO_ADD_COLLECT, params, true);
        }
    }

    /**
     * Sends type 2 to remove a like when support == 1, and type 1 to add one otherwise.
     * supportResult flips the item's state from the same flag.
     */
    private void doSupport(VideoPlayerItemBean itemBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("key", itemBean.getKey());
        if (itemBean.getSupport() == 1) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }
        // No request is made once the presenter is gone.
        if (getPresenter() != null) {
            getPresenter().doSupport(Api.GET_VIDEO_VIDEO_SUPPORT, params);
        }

    }

    @Override
    public void loadData() {
        super.loadData();
        //第一次加载数据
        int pn = mDataList.get(mCurrentPosition).getPage();
        getPageData(pn, true);
        if (pn > 1) {
            getPageData(pn - 1);
        }
        getPageData(pn + 1);
    }

    private void getPageData(int pageNum) {
        getPageData(pageNum, false);
    }

    /**
     * Builds the detail-list request for gid and the given page, and passes pageNum along so the
     * response can be tied back to its page.
     */
    private void getPageData(int pageNum, boolean isShowProgress) {
        if (mPageNumSet.contains(pageNum)) return;
        if (getPresenter() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", App.getApp().getToken());
            params.put("gid", gid);
            params.put("page", pageNum);
            getPresenter().doLoadData(Api.GET_VIDEO_VIDEO_DETAIL_LIST, params, isShowProgress, pageNum);
        }
    }


    @Override
    public void showLoadData(List<VideoPlayerItemBean> list, int page) {
        // A null or empty response changes nothing and leaves the page unmarked, so it can be
        // requested again.
        if (list == null || list.size() == 0) return;
        try {
            // A page that is already merged is ignored, so a duplicate response does not add its
            // items twice.
            if (mPageNumSet.contains(page)) return;

            // pos is the first index already tagged with this page. When one is found, the page's
            // items are updated in place rather than appended.
            int pos = -1;
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getPage() == page) {
                    pos = i;
                    break;
                }
            }
            if (pos > -1) {
                for (int i = 0; i < list.size(); i++) {
                    // Only the window that starts at the page's first index and is list.size()
                    // long is searched by id. Example: page 2 starting at index 10 with 10 items
                    // scans 10..19. Indexes past the end of the list are not scanned.
                    for (int j = pos; j < list.size() + pos && j < mDataList.size(); j++) {
                        // Matching is by id, and a matched entry is replaced by the response
                        // object. A response item whose id is not found in the window is dropped.
                        if (mDataList.get(j).getId().equals(list.get(i).getId())) {
                            mDataList.set(j, list.get(i));
                            break;
                        }
                    }
                }
            } else {
                // A page not yet in the list is appended at the end, whatever its number is
                // compared with pages already present.
                mDataList.addAll(list);
            }

            mPageNumSet.add(page);
            videoPlayerAdapter.notifyDataSetChanged();
            // Each dialog's adapter is refreshed only while that dialog is showing.
            if (redPackageDialog != null && redPackageDialog.getDialog() != null && redPackageDialog.getDialog().isShowing()) {
                rpAdapter.notifyDataSetChanged();
            }
            if (recommendDialog != null && recommendDialog.getDialog() != null && recommendDialog.getDialog().isShowing()) {
                recommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception while merging is printed and stops the rest of the update, which
            // leaves the page unmarked.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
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
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Playback is only paused here; onResume does not restart it.
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean flag = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Only a change from logged out to logged in triggers a reload. The loaded-page set is
        // cleared so every page around the current item is fetched again with the new token.
        if (!isLoggedIn && flag) {
            //成功登录了
            isLoggedIn = true;
            mPageNumSet.clear();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy and before the list is cleared, because it reads
        // mDataList at mCurrentPosition.
        uploadVideoTime();
        super.onDestroy();
        // Clearing the static list means the next launch starts from whatever entries are put into
        // it then.
        mDataList.clear();
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public void collectResult(boolean isSuccess) {
        // Applies to the item at mCurrentPosition, which the tap handler set before sending the
        // request.
        VideoZoneListBean item = mDataList.get(mCurrentPosition);
        if (!(item instanceof VideoPlayerItemBean)) return;
        VideoPlayerItemBean itemBean = (VideoPlayerItemBean) item;
        View view = layoutManager.findViewByPosition(mCurrentPosition);
        // The view is looked up by position, so that item must still be laid out.
        LottieAnimationView collectView = view.findViewById(R.id.lv_collect);
        String collectNum = itemBean.getCollect_num();
        if (isSuccess) {
            showToastMsg("成功收藏该游戏账号");
            collectView.playAnimation();
            itemBean.setCollect(1);
            try {
                // Counts are changed locally. A plain number such as "41" becomes "42", while a
                // count containing 万 (an abbreviated large number) is left alone. Text that fails
                // to parse throws and leaves the count unchanged.
                if (!TextUtils.isEmpty(collectNum) && !collectNum.contains("万")) {
                    itemBean.setCollect_num(String.valueOf(Integer.parseInt(collectNum) + 1));
                }
            } catch (Exception ignored) {
            }
        } else {
            showToastMsg("取消收藏该游戏账号");
            // Cancelling resets the animation to its first frame instead of playing it.
            collectView.setProgress(0);
            itemBean.setCollect(0);
            try {
                if (!TextUtils.isEmpty(collectNum) && !collectNum.contains("万")) {
                    itemBean.setCollect_num(String.valueOf(Integer.parseInt(collectNum) - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The number view is rewritten in both branches, with the old text if the count did not
        // change.
        TextView collectNumView = view.findViewById(R.id.tv_collect_num);
        collectNumView.setText(itemBean.getCollect_num());
    }

    @Override
    public void supportResult() {
        VideoZoneListBean item = mDataList.get(mCurrentPosition);
        if (!(item instanceof VideoPlayerItemBean)) return;
        VideoPlayerItemBean itemBean = (VideoPlayerItemBean) item;
        View view = layoutManager.findViewByPosition(mCurrentPosition);
        LottieAnimationView supportView = view.findViewById(R.id.lv_support);
        // The branch follows the item's current flag, not a server value. If support == 1 it
        // becomes 0 and the count drops by one; any other value becomes 1 and the count rises,
        // e.g. "9" to "10". Counts containing 万 stay as they are.
        if (itemBean.getSupport() == 1) {
            showToastMsg("取消成功");
            itemBean.setSupport(0);
            supportView.setProgress(0);
            String num = itemBean.getSupport_num();
            try {
                if (!TextUtils.isEmpty(num) && !num.contains("万")) {
                    itemBean.setSupport_num(String.valueOf(Integer.parseInt(num) - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showToastMsg("点赞成功");
            itemBean.setSupport(1);
            supportView.playAnimation();
            String num = itemBean.getSupport_num();
            try {
                if (!TextUtils.isEmpty(num) && !num.contains("万")) {
                    itemBean.setSupport_num(String.valueOf(Integer.parseInt(num) + 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView supportNum = view.findViewById(R.id.tv_support_num);
        supportNum.setText(itemBean.getSupport_num());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 播放器处于状态 4 时，重建后恢复为暂停
        if (videoView != null && videoView.getCurrentPlayState() == 4) {
            mNeedPause = true;
        } else {
            mNeedPause = false;
        }
        // Resetting the flag lets the attach listener put the player back into the first item the
        // new layout attaches.
        initSuccess = false;
        // A new layout manager is made for the new orientation, and the adapter is set again so
        // the items are bound to it.
        layoutManager = new LinearLayoutManager(this);
// 方向
        int screenOrientation = newConfig.orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横向
            layoutManager.setOrientation((LinearLayoutManager.HORIZONTAL));
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
            layoutManager.setOrientation(RecyclerView.VERTICAL);

        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoPlayerAdapter);
        // The list returns to the item that was playing.
        recyclerView.scrollToPosition(mCurrentPosition);
        // The recommend dialog's width and gravity were picked for the old orientation. Both
        // dialogs are closed here.
        if (redPackageDialog != null && redPackageDialog.getDialog() != null && redPackageDialog.getDialog().isShowing()) {
            redPackageDialog.dismiss();
        }
        if (recommendDialog != null && recommendDialog.getDialog() != null && recommendDialog.getDialog().isShowing()) {
            recommendDialog.dismiss();
        }
    }

    /**
     * Index of the last tapped row in the recommend dialog, read by recommendCollectResult; it
     * stays -1 until a row is tapped.
     */
    int recommendPosition = -1;

    /**
     * A new dialog is built each time it opens. Its content is bound from the item at
     * mCurrentPosition, and recommendList and recommendAdapter are replaced on every open.
     */
    private void showRecommendDialog() {
        recommendDialog = NiceDialog.init();
        recommendDialog.setLayoutId(R.layout.dialog_video_recommend_account)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rv = holder.getView(R.id.rcv_account);
                        rv.setLayoutManager(new LinearLayoutManager(VideoPlayerActivity.this));
                        VideoPlayerItemBean item = (VideoPlayerItemBean) mDataList.get(mCurrentPosition);
                        recommendList=item.getList();
                        recommendAdapter = new VideoRecommendAdapter(R.layout.item_video_recommend_rcv, item.getList(), VideoPlayerActivity.this);
                        recommendAdapter.setVideo_key(((VideoPlayerItemBean) mDataList.get(mCurrentPosition)).getKey());
                        rv.setAdapter(recommendAdapter);
                        // The header shows the video's main account; the rows below it come from
                        // the item's list.
                        recommendAdapter.addHeaderView(getRecommendHeadView(rv));
                        // The row button does two things, depending on its text. If the text
                        // contains 收藏 (collect), it toggles collecting that account after a login
                        // check. Otherwise it opens the account detail page and counts a
                        // TYPE_RELATED_TO event.
                        recommendAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                            recommendPosition = position;
                            if (view1.getId() == R.id.tv_go_rent) {
                                TextView tv = (TextView) view1;
                                VideoPlayerItemBean video = (VideoPlayerItemBean) mDataList.get(mCurrentPosition);
                                List<VideoPlayerItemBean.ListBean> list = video.getList();
                                if (tv.getText().toString().contains("收藏")) {
                                    if (!(Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                                        showToastMsg("请先登录");
                                        if (isLandscape()) {
                                            goToPhoneQuickActivity();
                                        } else {
                                            OuatchConfig.getInstance().selectOuatch(VideoPlayerActivity.this);
                                        }
                                        return;
                                    }
                                    recommendCollect(list.get(position).getId(), list.get(position).getCollect());
                                } else {
                                    //进入租号详情页
                                    if (ViewClickUtils.isFastDoubleClick()) return;
                                    Intent accountIntent = new Intent(mContext, NewRentDescActivity.class);
                                    accountIntent.putExtra("id", video.getList().get(position).getId());
                                    accountIntent.putExtra("video_key", video.getKey());
                                    mContext.startActivity(accountIntent);
                                    uploadStatisticsData(TYPE_RELATED_TO);
                                }

                            }
                        });
                    }
                });
        // Landscape shows a 334-wide panel on the right that closes on an outside tap. Portrait
        // shows the dialog at the bottom with its default settings.
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 横向
            recommendDialog.setWidth(334).
                    setOutCancel(true).setGravity(Gravity.RIGHT);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {// 竖向
            recommendDialog.setGravity(Gravity.BOTTOM);
        }
        recommendDialog.show(getSupportFragmentManager());

    }

    /**
     * 获取推荐弹窗head
     */
    private View getRecommendHeadView(RecyclerView parent) {
        // Inflated with the list's parent for layout params but not attached to it; the adapter
        // adds it as a header.
        View head = getLayoutInflater().inflate(R.layout.view_video_recommend_head, (ViewGroup) parent.getParent(), false);
        VideoPlayerItemBean item = (VideoPlayerItemBean) mDataList.get(mCurrentPosition);
        VideoPlayerItemBean.MainInfoBean mainInfo = item.getMain_info();
        if (mainInfo != null) {
            // Two non-breaking spaces go before the name so the first one can be covered by a
            // platform icon span.
            SpannableString title = new SpannableString(Html.fromHtml("&nbsp;&nbsp;" + mainInfo.getPn()));
            if (!TextUtils.isEmpty(mainInfo.getYx()) && mainInfo.getYx().equals("android")) {
                title.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_android), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(mainInfo.getYx()) && mainInfo.getYx().equals("ios")) {
                title.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_list_flag_ios), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // For any other platform value, the name is shown without the leading spaces and
                // without an icon.
                title = new SpannableString(mainInfo.getPn());
            }

            TextView tvTitle = head.findViewById(R.id.tv_title);
            tvTitle.setText(title);

            // Only the integer part of the price is enlarged to 19dp. Example: "¥12.50" has its
            // dot at index 3, so the span covers index 1 up to the dot, which is "12". "¥.5", or a
            // price with no dot, gets no span.
            String p = "¥" + mainInfo.getPmoney();
            Spannable pmoneyNew = new SpannableString(p);
            int y = p.indexOf(".");
            if (y > 1) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(19, true);
                pmoneyNew.setSpan(span, 1, y, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            TextView tvPrice = head.findViewById(R.id.tv_price);
            tvPrice.setText(pmoneyNew);

            ImageView ivLogo = head.findViewById(R.id.iv_account_logo);
            DFImage.getInstance().displayRoundImg(ivLogo, mainInfo.getImgurl(), 9);
            TextView tvZone = head.findViewById(R.id.tv_zone);
            tvZone.setText(mainInfo.getGame_server_name() + "/" + mainInfo.getGame_zone_name());
            TextView tvRent = head.findViewById(R.id.tv_go_rent);
            // A zt of "0" shows the rent label. Otherwise a bespeak_allow of "1" shows the
            // reservation label, and any other value keeps the layout's own text and style. The
            // click listener below is set in every case.
            if ("0".equals(mainInfo.getZt())) {
                tvRent.setText("马上租");
                tvRent.setTextColor(mContext.getResources().getColor(R.color.white));
                tvRent.setBackgroundResource(R.drawable.bg_video_recommend_go_rent);
                tvRent.setClickable(true);
            } else {
                //是否支持预约
                if ("1".equals(mainInfo.getBespeak_allow())) {
                    tvRent.setText("预约");
                    tvRent.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvRent.setBackgroundResource(R.drawable.bg_video_recommend_go_rent);
                    tvRent.setClickable(true);
                }
            }
            tvRent.setOnClickListener(view -> {
                //进入租号详情页
                if (ViewClickUtils.isFastDoubleClick()) return;
                Intent accountIntent = new Intent(mContext, NewRentDescActivity.class);
                accountIntent.putExtra("video_key", ((VideoPlayerItemBean) mDataList.get(mCurrentPosition)).getKey());
                accountIntent.putExtra("id", mainInfo.getId());
                mContext.startActivity(accountIntent);
                uploadStatisticsData(TYPE_RELATED_TO);
            });
        } else{
            // With no main account, the whole hot section of the header is hidden.
            View hotView = head.findViewById(R.id.ll_hot);
            hotView.setVisibility(View.GONE);
        }
        return head;
    }

    /**
     * Count requests carry the event type and the current video key. Play time in seconds is added
     * only when it reaches 5. Example: 4499 ms rounds to 4 and is left out, while 4500 ms rounds
     * to 5 and is sent as a number.
     */
    final void uploadStatisticsData(String type) {
        // Nothing is sent while the activity is finishing or when mCurrentPosition is outside the
        // list.
        if (isFinishing() || mCurrentPosition < 0 || mDataList == null || mCurrentPosition >= mDataList.size())
            return;
        HashMap<String, Object> params = new HashMap<>();
        VideoZoneListBean item = mDataList.get(mCurrentPosition);
        if (!(item instanceof VideoPlayerItemBean)) return;
        params.put("type", type);
        params.put("key", ((VideoPlayerItemBean) item).getKey());
        int timeTemp = Math.round(mPlayTime * 1.0f / 1000);
        if (timeTemp >= 5) {
            params.put("time", timeTemp);
        }
        getPresenter().doCountVideo(Api.POST_VIDEO_COUNT_VIDEO, params);
    }

    /**
     * 上传播放时长
     */
    private void uploadVideoTime() {
        // Failures are printed and swallowed, so a reporting error does not interrupt a page
        // change or onDestroy.
        try {
            if (mCurrentPosition < 0 || mCurrentPosition >= mDataList.size()) return;
            VideoZoneListBean item = mDataList.get(mCurrentPosition);
            if (!(item instanceof VideoPlayerItemBean)) return;
            // Uses the same rounding and 5-second floor as uploadStatisticsData, but sends the
            // time as a string under type "1". Shorter views are not reported at all.
            int timeTemp = Math.round(mPlayTime * 1.0f / 1000);
            if (timeTemp >= 5) {
                //只上传播放时长不少于5s的
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "1");
                params.put("key", ((VideoPlayerItemBean) item).getKey());
                params.put("time", String.valueOf(timeTemp));
                getPresenter().doCountVideo(Api.POST_VIDEO_COUNT_VIDEO, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐弹窗收藏
     */
    private void recommendCollect(String hid, int isCollect) {
        // Same toggle as doCollect, but for a recommended account's id and through a separate
        // presenter call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("actId", hid);
        if (isCollect == 1) {
            getPresenter().doRecommendCollect(Api.POST_VIDEO_DEL_COLLECT, params, false);
        } else {
            getPresenter().doRecommendCollect(Api.POST_VIDEO_ADD_COLLECT, params, true);
        }
    }

    /**
     * 收藏的回调
     */
    @Override
    public void recommendCollectResult(boolean isSuccess) {
        // Updates the row tapped last, found through recommendPosition, and refreshes the dialog
        // only while it is showing.
        if (isSuccess) {
            showToastMsg("收藏成功");
            recommendList.get(recommendPosition).setCollect(1);
        } else {
            showToastMsg("取消收藏");
            recommendList.get(recommendPosition).setCollect(0);
        }
        if (recommendDialog != null && recommendDialog.getDialog() != null && recommendDialog.getDialog().isShowing()) {
            recommendAdapter.notifyDataSetChanged();
        }

    }

    private void getShopRedPackage(String shopId) {
        // Stored so that a later claim can reload this shop's packets.
        this.shopId = shopId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("shop_id", shopId);
        if (getPresenter() != null) {
            getPresenter().getShopHbList(Api.GET_VIDEO_VIDEO_SHOP_HB_LIST, params);
        }
    }

    @Override
    public void getShopHbListResult(List<ShopDetailRedPackageBean.RedRackageBean> redPackageList) {
        // A null or empty result changes nothing, so no dialog opens for a shop without packets.
        if (redPackageList == null) return;
        if (redPackageList.size() == 0) return;
        // The field is refilled in place rather than replaced, so the list object given to
        // rpAdapter is the one that gets updated.
        this.redPackageList.clear();
        this.redPackageList.addAll(redPackageList);
        // An open dialog is refreshed; otherwise a new dialog is shown.
        if (redPackageDialog != null && redPackageDialog.getDialog() != null && redPackageDialog.getDialog().isShowing()) {
            if (rpAdapter != null) {
                rpAdapter.notifyDataSetChanged();
            }
        } else {
            showRedPackageDialog();
        }
    }

    @Override
    public void receiveShopHbResult(String msg) {
        showToastMsg(msg);
        // Reloads the list after each claim so the open dialog shows the current packets.
        getShopRedPackage(shopId);
    }

    //展示店铺领取红包弹窗
    List<ShopDetailRedPackageBean.RedRackageBean> redPackageList = new ArrayList<>();

    /**
     * The dialog reads redPackageList when it creates its view. Outside taps do not close it; only
     * the close icon does.
     */
    private void showRedPackageDialog() {
        redPackageDialog = NiceDialog.init();
        redPackageDialog
                .setLayoutId(R.layout.shop_red_package_video_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        if (redPackageList != null && redPackageList.size() > 0) {
                            final RecyclerView rv = holder.getConvertView().findViewById(R.id.rv);
                            rpAdapter = new ShopDetailRedPackageAdapter(VideoPlayerActivity.this, R.layout.shop_detail_red_package_video_item, redPackageList);
                            FrameLayout rl = holder.getConvertView().findViewById(R.id.fl_bg);

                            if (redPackageList != null && redPackageList.size() > 0) {
                                // A single packet gets a 161dp tall background, and two or more
                                // get 223dp.
                                if (redPackageList.size() == 1) {
                                    rl.getLayoutParams().height = DensityUtil.dp2px(161);
                                } else {
                                    rl.getLayoutParams().height = DensityUtil.dp2px(223);
                                }
                            }

                            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            rv.setAdapter(rpAdapter);
                            holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
                            rpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.tv_get) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("token", App.getApp().getToken());
                                        // Claims the tapped packet using its shop uid and item id.
                                        params.put("shop_uid", redPackageList.get(position).shop_uid);
                                        params.put("item_id", redPackageList.get(position).id);
                                        if (getPresenter() != null) {
                                            getPresenter().receiveShopHb(Api.GET_VIDEO_VIDEO_RECEIVE_SHOP_HB, params);
                                        }
                                    }
                                }
                            });
                        }
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

}
