/*
 * Shows one game circle's posts in four tabs (all, pictures, videos, discussion). Each tab is a
 * CircleGameDetailFragment built for the same circle id, which comes from the "gameId" intent
 * extra, and tapping a tab moves the pager to that page. A floating release button opens the
 * posting screen only when shared preferences show the user is logged in and allowed to speak.
 * Fragments report scrolling through setOnScrolled, which slides that button sideways and uses a
 * Timer to slide it back after a quiet spell. The shared video player manager sees back presses
 * first and is released when the activity stops.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.circle.fragment.CircleGameDetailFragment;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CircleGameDetailActivity extends BaseActivity {
    public String title = "";
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles and mTypes are parallel arrays: index i gives both the tab label and the fragment
     * type. Both loops run to mTitles.length, so the two arrays must keep the same length and
     * order.
     */
    private String[] mTitles = {"全部", "图片", "视频", "讨论"};
    private String[] mTypes = {"all", "pic", "video", "discussion"};
    private String circleId;
    private CommonTabLayout mCircleTablayout;
    private CustomerViewPager mCitrcleViewpage;
    public ImageView mIvCircleRelease;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    TimerTask moveBackTask;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_gamedetail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("");
        setTitleColor(getResources().getColor(R.color.white));
        getTitleBar().setRightImage1(R.mipmap.icon_circle_search, v -> {
            startActivity(new Intent(mContext, CircleSearchActivity.class));
        });
        circleId = getIntent().getStringExtra("gameId");
        mCircleTablayout = findViewById(R.id.circle_tablayout);
        mCitrcleViewpage = findViewById(R.id.citrcle_viewpage);
        mIvCircleRelease = findViewById(R.id.iv_circle_release);
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(CircleGameDetailFragment.newInstance(mTypes[i], circleId));
        }
        mCitrcleViewpage.setScanScroll(false);
        mCitrcleViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new com.callenix.zuhaowan.bean.TabEntity(mTitles[i], 0, 0));
        }
        mCircleTablayout.setTabData(mTabEntities);
        mCircleTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCitrcleViewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mIvCircleRelease.setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            StatService.onEvent(mContext, "AndroidCircleRelease", "success");
            // Login is read again on every click, so a login finished elsewhere takes effect at
            // once; a missing value counts as logged out.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            // A missing flag defaults to 1, so posting is allowed unless the stored value is
            // exactly 0, which shows the stored reason instead.
            int can_say = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
            if (can_say == 0) {
                String can_msg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                showToastMsg(can_msg);
                return;
            }
            startActivity(new Intent(mContext, CircleReleaseActivity.class));
        });
    }

    @Override
    public void onBackPressed() {
        // When the video player manager reports it consumed the back press, the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        // Stops the pending slide-back task so it cannot animate the button after the activity is
        // gone.
        if (moveBackTimer != null) {
            moveBackTimer.cancel();
        }
        super.onDestroy();
    }

    private boolean islogin;

    /**
     * Forwards to every tab's fragment; the cast holds because all entries are
     * CircleGameDetailFragment instances.
     */
    public void setAddCircle() {
        for (int i = 0; i < mFragments.size(); i++) {
            ((CircleGameDetailFragment) mFragments.get(i)).setAddCircle();
        }
    }

    /**
     * These fields are shared with the Timer thread, hence volatile. canAnimator lets one scroll
     * event through per tick window, needMoveBack is true while the button is shifted, and
     * timerTime counts ticks since the last accepted scroll.
     */
    private volatile boolean canAnimator = true;
    private volatile boolean needMoveBack = false;
    private volatile int timerTime = 0;

    Timer moveBackTimer = new Timer();

    int animationDuration = 1000;

    /**
     * Trace for offset 5: the old timer is cancelled and the count reset, further calls are
     * ignored, and the button slides from 0 to dp_60 over 1000 ms. The new timer ticks at 1 s
     * (calls accepted again), then 2 s, then 3 s (slide back). Each accepted call restarts this
     * cycle, so the button returns about 3 s after the last one. An offset of 0 or less slides it
     * back at once if shifted.
     */
    public void setOnScrolled(int scrollOffset) {
        if (canAnimator) {
            if (moveBackTimer != null) {
                moveBackTimer.cancel();
                timerTime = 0;
            }

            if (moveBackTask != null) {
                moveBackTask.cancel();
            }

            canAnimator = false;
            if (scrollOffset > 0) {
                if (!needMoveBack) {
                    ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", 0, getResources().getDimensionPixelOffset(R.dimen.dp_60)).setDuration(animationDuration).start();
                    needMoveBack = true;
                }
            } else {
                if (needMoveBack) {
                    ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", getResources().getDimensionPixelOffset(R.dimen.dp_60), 0).setDuration(animationDuration).start();
                    needMoveBack = false;
                }
            }


            // A fresh Timer is required because a cancelled java.util.Timer cannot schedule more
            // tasks.
            moveBackTimer = new Timer();
            moveBackTask = new TimerTask() {
                @Override
                public void run() {
                    timerTime++;
                    if (timerTime == 1) {
                        canAnimator = true;
                    }
                    if (timerTime == 3) {
                        if (needMoveBack)
                            runOnUiThread(() -> {
                                // TimerTask runs on the timer's background thread, so the
                                // animation and flag reset are posted to the UI thread.
                                ObjectAnimator.ofFloat(mIvCircleRelease, "translationX", getResources().getDimensionPixelOffset(R.dimen.dp_60), 0).setDuration(animationDuration).start();
                                needMoveBack = false;
                            });
                    }

                }
            };
            // First tick after 1000 ms, then one every 1000 ms.
            moveBackTimer.schedule(moveBackTask, 1000, 1000);
        }
    }


}
