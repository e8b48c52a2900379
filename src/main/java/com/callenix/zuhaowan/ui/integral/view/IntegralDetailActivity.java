/*
 * Shows a user's points summary above three tabbed pages of points records. Each resume asks the
 * presenter for the points log with type 0, then fills the total and the two expiry rows from the
 * reply. The record lists are loaded by one IntegralDetailFragment per tab, each built with the
 * status string at the same index as its tab title. Tab taps and pager swipes stay in step through
 * the SlidingTabLayout bound to the ViewPager. Four text links open the rules, earning guide,
 * points mall and exchange record screens.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralDeailBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralDeailContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.HashMap;

public class IntegralDetailActivity extends BaseMvpActivity<IntegralDetailPresenter> implements IntegralDeailContract.View, View.OnClickListener {


    private ViewPager viewPager;
    private SlidingTabLayout mTablayout;
    private String[] tabs = {"全部记录", "只看收入", "只看支出"};
    /**
     * Status strings handed to each tab's fragment. Index i pairs with tabs[i], so both arrays
     * must keep the same length and order.
     */
    private String[] IntegralStatus = {"0", "1", "2"};
    /**
     * Lazily filled cache of tab fragments, sized from tabs so every page index has a slot.
     */
    private BaseFragment[] frags = new BaseFragment[tabs.length];

    //积分相关数据
    private CircleImageView cv_head;
    private TextView tv_expire1;
    private TextView tv_expire2;
    private TextView tv_expireTime1;
    private TextView tv_expireTime2;
    private TextView tv_totalScore;


    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_detail;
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
    public boolean isBlackStatusBar() {

        return false;
    }

    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.tv_title_bar_title)).setText("积分详情");
        findViewById(R.id.img_title_bar_left).setOnClickListener(v -> {
            finish();
        });
        mTablayout = (SlidingTabLayout) findViewById(R.id.tablayout);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Page count and titles come from tabs, and pages are served through getFragment so each
        // position reuses its cached fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });


        // The tab layout is bound after the adapter is set so it can read the page titles. The
        // select listener below moves the pager when a tab is tapped.
        mTablayout.setViewPager(viewPager);
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Marks the first tab as selected to match the pager's starting page.
        mTablayout.onPageSelected(0);

        //获取积分信息
        cv_head = findViewById(R.id.cv_head);
        tv_totalScore = findViewById(R.id.tv_totalScore);
        tv_expire1 = findViewById(R.id.tv_expire1);
        tv_expireTime1 = findViewById(R.id.tv_expireTime1);
        tv_expire2 = findViewById(R.id.tv_expire2);
        tv_expireTime2 = findViewById(R.id.tv_expireTime2);

        // Removing font padding trims the extra space above and below the glyphs of the score and
        // expiry texts.
        tv_totalScore.setIncludeFontPadding(false);
        tv_expire1.setIncludeFontPadding(false);
        tv_expireTime1.setIncludeFontPadding(false);
        tv_expire2.setIncludeFontPadding(false);
        tv_expireTime2.setIncludeFontPadding(false);

        // Uses the stored head picture URL, or an empty string when none is saved. portrait_user
        // is passed as both the placeholder and the error image.
        DFImage.getInstance().display(cv_head, (String) SharedPreferencesUtils.getParam(
                "spnameuser", "spnameuserheadpicurl", ""),
                R.mipmap.portrait_user,R.mipmap.portrait_user);

        findViewById(R.id.tv_rules).setOnClickListener(IntegralDetailActivity.this);
        findViewById(R.id.tv_select_goods).setOnClickListener(IntegralDetailActivity.this);
        findViewById(R.id.tv_getIntegral).setOnClickListener(IntegralDetailActivity.this);
        findViewById(R.id.tv_orderList).setOnClickListener(IntegralDetailActivity.this);
    }

    /**
     * Creates a position's fragment once, on first use, and returns the cached one afterwards. For
     * example, position 1 builds a fragment with status "1" and stores it in frags[1].
     */
    private Fragment getFragment(int position) {
        BaseFragment frag = frags[position];
        if (frag == null) {
            frag = IntegralDetailFragment.instance(IntegralStatus[position]);

            frags[position] = frag;
        }

        return frag;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because the request runs in onResume, the summary is reloaded each time the screen
        // returns to the foreground. Nothing is sent if no presenter is attached.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("type", 0);
        if (getPresenter() != null) {
            getPresenter().getIntegralData(params, Api.POST_SCORE_LOG_LIST);
        }

    }

    @Override
    public void getIntegralDataResult(IntegralDeailBean bean) {
        // A null reply leaves every text unchanged. A missing current or expiring block leaves
        // only its own two texts as they were. Each expiry time gets the 到期 suffix appended.
        if (bean != null) {
            tv_totalScore.setText(bean.total_score);
            if (bean.currentCcoreBean != null) {
                tv_expire1.setText(bean.currentCcoreBean.score);
                tv_expireTime1.setText(bean.currentCcoreBean.expire_time + "到期");
            }
            if (bean.expireScoreBean != null) {
                tv_expire2.setText(bean.expireScoreBean.score);
                tv_expireTime2.setText(bean.expireScoreBean.expire_time + "到期");
            }
        }
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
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
    public void onClick(View v) {
        // Only the rules link fills in this intent. The other links go through the base class's
        // startActivity that takes a class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_getIntegral://如何获取积分
                startActivity(GetIntegralActivity.class);
                break;
            case R.id.tv_rules://规则
                // Rules and exchange-record taps are dropped when ViewClickUtils reports a fast
                // repeat click, so a double tap opens just one screen. The other two links have no
                // such check.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                intent.setClass(this, RulesActivity.class);
                // RulesActivity receives type "2" as a string extra.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_select_goods://跳转兑积分商城
                startActivity(IntegralMallActivity.class);
                break;
            case R.id.tv_orderList://跳转兑换记录
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(IntegralOrderActivity.class);
                break;
            default:
                break;
        }
    }
}
