/*
 * Shows six swipeable tabs of circle content under a sliding tab strip, plus a floating release
 * button. The child fragment list is built in onCreate, and the pager adapter set up in initViews
 * reads it by index, with mTitles giving tab labels and mType giving CircleHomeFragment feed types
 * at the same index. Tabs 0 and 2 need the stored login flag: selecting one while logged out opens
 * the login flow, and onResume moves back to tab 1. selectTab holds the last accepted tab and is
 * read by onResume and doTabReselected. setOnScrolled slides the release button aside while
 * scrolling and uses a Timer to throttle it and later slide it back.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.fragment.CircleAttentionFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleChooseHomeFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleHomeFragment;
import com.callenix.zuhaowan.ui.circle.view.CircleReleaseActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleSearchActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.info.view.InfoListFragment;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.contract.CricleHomeContract;
import com.callenix.zuhaowan.ui.main.presenter.CricleHomePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.utils.HttpUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CircleFragment extends BaseMvpFragment<CricleHomePresenter> implements CricleHomeContract.View, View.OnClickListener {
    private TextView mTitleName;
    private SlidingTabLayout mCircleTablayout;
    private CustomerViewPager mCitrcleViewpage;

    /**
     * Replaced on every accepted setOnScrolled call, because a cancelled java.util.Timer cannot
     * schedule new tasks; the current one is cancelled in onDestroyView.
     */
    Timer scrollTimer = new Timer();
    public ImageView mIvCircleRelease;
    TimerTask scrollTimerTask;
    /**
     * Length in milliseconds of each slide-out and slide-back animation of the release button.
     */
    int animDuration = 1000;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by tab position; mType below is parallel to it, but only entries 1, 4 and 5 are
     * passed to CircleHomeFragment in onCreate.
     */
    private String[] mTitles = {"圈子", "推荐", "关注", "资讯", "视频", "讨论"};
    private String[] mType = {"all", "new", "watch", "info", "video", "discussion"};

    /**
     * Starts at 1 so a fresh fragment opens on a tab that does not need login.
     */
    private int selectTab = 1;//当前显示的tab

    private boolean islogin;//是否登录
    private String token;//登录token

    /**
     * These three flags are written from the Timer thread and read on the UI thread, hence
     * volatile.
     */
    private volatile boolean canAnimator = true;//是否可以执行动画
    private volatile boolean needMoveBack = false;
    private volatile int timerTime = 0;//计时器记录
    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTitleName = (TextView) findViewById(R.id.title_name);
        mCircleTablayout = (SlidingTabLayout) findViewById(R.id.circle_tablayout);
        mCitrcleViewpage = (CustomerViewPager) findViewById(R.id.citrcle_viewpage);
        mIvCircleRelease = (ImageView) findViewById(R.id.iv_circle_release);

        mCitrcleViewpage.setScanScroll(true);
        // Returns the same pre-built instances from mFragments, so the list must already be filled
        // (done in onCreate) before the pager asks for pages.
        mCitrcleViewpage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // The tab strip takes its labels from getPageTitle, that is from mTitles.
        mCircleTablayout.setViewPager(mCitrcleViewpage);

        mCitrcleViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // selectTab changes only for an accepted tab; a refused login tab leaves it alone.
                // Example: on tab 1, logged out, swipe to 0: the pager shows page 0 but selectTab
                // stays 1, and onResume later returns to tab 1.
                if (position != 0 && position != 2) {//不需要登录的tab
                    selectTab = position;
                } else {
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser",
                            "spnameuserlogined", false);
                    if (!islogin) {
                        // A repeated tap within the double-click window returns before opening
                        // login again or showing a second toast.
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                    } else {
                        selectTab = position;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCircleTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, so tab clicks go through the same login
                // check as swipes.
                mCitrcleViewpage.setCurrentItem(position);
                //统计事件
                switch (position) {
                    case 0:
                        StatService.onEvent(getContext(),"AndroidCircleTabCircle","success");
                        break;
                    case 1:
                        StatService.onEvent(getContext(),"AndroidCircleTabNewest","success");
                        break;
                    case 2:
                        StatService.onEvent(getContext(),"AndroidCircleTabFollow","success");
                        break;
                    case 3:
                        StatService.onEvent(getContext(),"AndroidCircleTabNews","success");
                        break;
                    case 4:
                        StatService.onEvent(getContext(),"AndroidCircleTabVideo","success");
                        break;
                    case 5:
                        StatService.onEvent(getContext(),"AndroidCircleTabDiscuss","success");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mIvCircleRelease.setOnClickListener(this);


        mCitrcleViewpage.setCurrentItem(selectTab);
        // The guide is shown only when the stored flag is false, MainActivity.instances exists,
        // and its selected index is 2.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam("guiduser", "circleguid", false);
        MainActivity fragment = MainActivity.instances;
        if (!isFirst && fragment != null) {
            if ((fragment.selected == 2)) {
                setGuidView();
            }
        }
    }

    private void setGuidView() {
        // Highlights the release button with a circle shape and a padding of -5.
        NewbieGuide.with(getActivity()).setLabel("guide1").addGuidePage(GuidePage.newInstance()
                .addHighLight(mIvCircleRelease, HighLight.Shape.CIRCLE, -5)
                .setLayoutRes(R.layout.view_guide_circle)).show();
    }

    /**
     * 再次点击tab
     */
    public void doTabReselected (){
        // Tab 0 is never refreshed on reselect.
        if (selectTab==0){//首页不需要刷新
            return;
        }
        // For tab 2 the attention fragment is refreshed; if the cast throws, the error is logged
        // and control falls through to the CircleHomeFragment attempt below.
        if (selectTab==2){//关注
            try {
                ((CircleAttentionFragment)mFragments.get(selectTab)).onRefresh();
                return;
            }catch (Exception e){
                L.e(e);
            }
        }
        // Tabs 1, 4 and 5 hold CircleHomeFragment instances; for tab 3 (InfoListFragment) the cast
        // throws and is only logged, so reselecting it refreshes nothing.
        try {
            ((CircleHomeFragment)mFragments.get(selectTab)).onRefresh();
        }catch (Exception e){
            L.e(e);
        }
    }


    @Override
    public void onClick(View v) {
        // The listener is attached only to the release button in initViews; the search case runs
        // only if something else registers this fragment as listener.
        switch (v.getId()) {
            case R.id.iv_search://搜索
                StatService.onEvent(getContext(), "AndroidCircleSearch", "success");
                startActivity(new Intent(getContext(), CircleSearchActivity.class));
                break;
            case R.id.iv_circle_release://发布
                StatService.onEvent(getContext(), "AndroidCircleRelease", "success");
                //先判断用户是否登录
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser",
                        "spnameuserlogined", false);
                if (!islogin) {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                } else {
                    // A missing value defaults to 1, which allows posting; only 0 blocks it and
                    // shows the stored reason text instead.
                    int canSay = (int) SharedPreferencesUtils.getParam("spnameuser",
                            "spnameuser_can_say", 1);
                    if(canSay == 0){
                        showToastMsg((String)SharedPreferencesUtils.getParam("spnameuser",
                                "spnameuser_can_say_msg",""));
                    }else {
                        startActivity(new Intent(getContext(), CircleReleaseActivity.class));
                    }

                }
                break;
        }
    }

    @Override
    public void onUnReadMsgNum(String msg) {

    }

    @Override
    public CricleHomePresenter createPresenter() {
        return new CricleHomePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position 0 is the circle chooser page.
        mFragments.add(new CircleChooseHomeFragment());
        // For i = 1..5 this adds: 1 → CircleHomeFragment("new"), 2 → attention, 3 → info list, 4 →
        // CircleHomeFragment("video"), 5 → CircleHomeFragment("discussion"), giving six pages to
        // match mTitles.length.
        for (int i = 1; i < mTitles.length; i++) {
            if (i == 2) {
                mFragments.add(new CircleAttentionFragment());
            } else if (i == 3) {
                mFragments.add(new InfoListFragment());
            } else {
                mFragments.add(CircleHomeFragment.newInstance(mType[i]));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks so no slide-back is scheduled after the view is gone.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser",
                "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameusertoken", "");

        // An empty token or a false login flag both count as logged out.
        if (TextUtils.isEmpty(token) || !islogin) {
            // Logged-out users resuming on a login tab are moved to tab 1; the page change then
            // updates selectTab through onPageSelected.
            if (selectTab == 0 || selectTab == 2) {
                mCitrcleViewpage.setCurrentItem(1);
            } else {
                mCitrcleViewpage.setCurrentItem(selectTab);
            }
        } else {
            mCitrcleViewpage.setCurrentItem(selectTab);
        }
        // The root view must be focusable and focused to receive key events in the listener below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Returns true when the video player handled the key, consuming it; otherwise the key
        // passes on to normal handling.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (NiceVideoPlayerManager.instance().onBackPressd()) {
                return true;
            } else {
                return false;
            }
        });
        // A non-negative static position from CricleActivity switches to that tab on each resume.
        if (CricleActivity.position >= 0) {
            setTab(CricleActivity.position);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止时释放视频播放
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    //根据滚动方向移动发布按钮
    public void setOnScrolled(int scrolled) {
        // Calls arriving while canAnimator is false are ignored completely, which throttles
        // animations to at most one per second.
        if (canAnimator) {
            if (scrollTimer != null) {
                scrollTimer.cancel();
                timerTime = 0;
            }
            if (scrollTimerTask != null) {
                scrollTimerTask.cancel();
            }
            //开始移动，暂不可再次执行动画
            canAnimator = false;
            // Example: scrolled = 12 slides the button out by dp_60 and sets needMoveBack; a call
            // with -5 half a second later is ignored; once the 1 s tick re-enables, a negative
            // value slides it back, and with no further calls the 3 s tick slides it back.
            if (scrolled > 0) {//向上移动
                if (!needMoveBack) {
                    ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", 0,
                            getResources().getDimensionPixelOffset(R.dimen.dp_60))
                            .setDuration(animDuration).start();
                    needMoveBack = true;
                }
            } else if (needMoveBack) {//向下移动
                ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", getResources().
                        getDimensionPixelOffset(R.dimen.dp_60), 0)
                        .setDuration(animDuration).start();
                needMoveBack = false;
            }
            // A fresh Timer and task are needed since both old ones were cancelled above.
            scrollTimer = new Timer();
            scrollTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread once per second; the counter keeps rising after 3
                    // until the next accepted call or onDestroyView cancels the Timer.
                    timerTime += 1;
                    if (timerTime == 1) {
                        canAnimator = true;
                    }
                    if (timerTime == 3) {
                        if (needMoveBack) {
                            // Animations and view changes must run on the main thread, so the
                            // slide-back is posted there.
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // By the time this runs the fragment may be detached, and
                                    // getResources would then fail.
                                    if (isAdded()) {
                                        ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", getResources()
                                                        .getDimensionPixelOffset(R.dimen.dp_60), 0)
                                                .setDuration(animDuration).start();
                                        needMoveBack = false;
                                    }
                                }
                            });
                        }
                    }
                }
            };
            // First tick after 1000 ms, then every 1000 ms.
            scrollTimer.schedule(scrollTimerTask, 1000, 1000);
        }
    }

    /**
     * Unlike onPageSelected, this sets selectTab directly with no login check.
     */
    public void setTab(int position) {
        mCitrcleViewpage.setCurrentItem(position);
        selectTab = position;
    }
}
