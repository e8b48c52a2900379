/*
 * Shows four onboarding pages in a ViewPager and moves on to MainActivity by one of three routes.
 * The routes are tapping the skip text, the adapter's enter-main callback from the last page, or a
 * five-second countdown that starts once the pager scrolls on the last page. Each route calls
 * nextActivity, which reports app activation to TurboAgent for certain channels, records that the
 * guide has been seen, starts MainActivity and finishes this activity. Each tick of the countdown
 * rewrites the skip text, and onDestroy cancels the countdown.
 */
package com.callenix.zuhaowan.ui.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFProxyApplication;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BootPageAdapter;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.kwai.monitor.log.TurboAgent;
import com.meituan.android.walle.WalleChannelReader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends VBaseActivity implements View.OnClickListener {
    private ViewPager splash_viewpage;
    private TextView tv_jump;
    private GuidDownTimer guidDownTimer;
    private BootPageAdapter pageAdapter;
    boolean userTouched = false;
    /**
     * Makes sure the countdown starts at most once, since onPageScrolled fires many times during a
     * single scroll.
     */
    private boolean timerStarted = false;
    private List<View> bootpages;

    @Override
    public boolean isFullScreenStatus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    /**
     * 转到主界面
     */
    private void nextActivity() {
        //指定渠道在打开app时上报激活
        if ("channel11".equals(DFProxyApplication.getInstance().walle())) {
            TurboAgent.onAppActive();
        }
        if ("channel35".equals(DFProxyApplication.getInstance().walle())) {
            TurboAgent.onAppActive();
        }
        //快手渠道打开app时上报激活
        for (int i = 0; i < Kuaishou01_05Util.kuaishouChannelNames.length; i++) {
            if (Kuaishou01_05Util.kuaishouChannelNames[i].equals(WalleChannelReader.getChannel(this.getApplication()))) {
                TurboAgent.onAppActive();
                break;
            }
        }

        if ("channel26".equals(DFProxyApplication.getInstance().walle())) {
            TurboAgent.onAppActive();
        }
        if ("channel40".equals(DFProxyApplication.getInstance().walle())) {
            TurboAgent.onAppActive();
        }
        if ("channel42".equals(DFProxyApplication.getInstance().walle())) {
            TurboAgent.onAppActive();
        }
        // Writing isfirst as false in the spnameapp preferences marks the guide as seen before
        // MainActivity starts.
        SharedPreferencesUtils.setParam("spnameapp", "isfirst", false);
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        GuideActivity.this.finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        splash_viewpage = (ViewPager) findViewById(R.id.splash_viewpage);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
        tv_jump.setOnClickListener(this);
        // Runs for five seconds and ticks once a second; it is only created here and is started
        // later by the page listener.
        guidDownTimer = new GuidDownTimer(5000, 1000);

    }

    @Override
    public void loadData() {

        bootpages = new ArrayList<>();
        View boot0 = getLayoutInflater().inflate(R.layout.layout_boot0, null);
        View boot1 = getLayoutInflater().inflate(R.layout.layout_boot1, null);
        View boot2 = getLayoutInflater().inflate(R.layout.layout_boot2, null);
        View boot3 = getLayoutInflater().inflate(R.layout.layout_boot3, null);

        bootpages.add(boot0);
        bootpages.add(boot1);
        bootpages.add(boot2);
        bootpages.add(boot3);

        pageAdapter = new BootPageAdapter(this, bootpages);
        splash_viewpage.setAdapter(pageAdapter);

        //记录用户是否按下过引导页
        splash_viewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouched = true;
                }
                return false;
            }
        });


        splash_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so 3 means the fourth and last page is
                // showing or being dragged, and the first such callback starts the timer.
                if (position == 3 && !timerStarted) {
                    timerStarted = true;
                    guidDownTimer.start();
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pageAdapter.setOnEnterMainListener(position -> {
            // Only the last page's position leaves the guide; with four pages that is index 3.
            if (position == bootpages.size() - 1) {
                nextActivity();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jump) {
            nextActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling nextActivity after the activity has been
        // destroyed.
        if (guidDownTimer != null) {
            guidDownTimer.cancel();
            guidDownTimer = null;
        }
        super.onDestroy();
    }

    private class GuidDownTimer extends CountDownTimer {

        public GuidDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_jump != null) {
                nextActivity();
            }
        }

        @Override
        public void onTick(long l) {
            if (tv_jump != null) {
                // l is the number of milliseconds left, so l / 1000 gives whole seconds (3999
                // shows as 3); that number is formatted into bg_guid_html and parsed as HTML.
                tv_jump.setText(Html.fromHtml(getString(R.string.bg_guid_html, l / 1000)));
            }
        }
    }
}
