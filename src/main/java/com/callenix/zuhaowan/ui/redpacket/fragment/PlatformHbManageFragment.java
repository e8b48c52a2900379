/*
 * Shows a summary of red-packet amount and count above three pager tabs, each tab backed by a
 * lazily created PlatformHbFragment for one status code. On every resume it reads the stored user
 * token and asks the presenter for the count. The presenter answers through loadRedPacketData,
 * which fills the two summary text views, and reports loading and failure through the progress and
 * toast forwards. A switch button only posts an "HbSwitch" event on DFBus.
 */
package com.callenix.zuhaowan.ui.redpacket.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketManageContract;
import com.callenix.zuhaowan.ui.redpacket.presenter.RedPacketManagePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PlatformHbManageFragment extends BaseMvpFragment<RedPacketManageContract.Presenter> implements RedPacketManageContract.View {

    /**
     * Tab titles; index i pairs with radPacketStatus[i] and frags[i], so all three arrays must
     * keep the same length and order.
     */
    private String[] tabs = new String[]{"当前可用", "已失效", "已使用"};
    private SlidingTabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Status code for the page at the same index; the codes are not in ascending order, so the
     * second tab requests "2" and the third requests "1".
     */
    private String[] radPacketStatus = new String[]{"0", "2", "1"};
    /**
     * Cache of created pages, sized from tabs so getFragment can index it directly; entries stay
     * null until a page is first requested.
     */
    private BaseFragment[] frags = new BaseFragment[tabs.length];
    private TextView tv_money;
    private TextView tv_count;
    /**
     * Re-read from shared preferences in every onResume, so a token stored while this fragment was
     * paused is used on the next count request.
     */
    private String token = "";

    @Override
    public RedPacketManageContract.Presenter createPresenter() {
        return new RedPacketManagePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.new_red_packet_manage_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("红包");
        findViewById(R.id.img_title_bar_left).setOnClickListener(view -> {getActivity().finish();});
        mTablayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        // Uses the child fragment manager so the page fragments are tied to this fragment's
        // lifecycle rather than the activity's.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        mTablayout.setViewPager(mViewpager);
        // Tapping a tab moves the pager; reselecting the current tab does nothing.
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Marks the first tab as selected so the strip's indicator matches the pager's initial
        // page.
        mTablayout.onPageSelected(0);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // Posts an event named "HbSwitch" with value 1; this fragment takes no other action on the
        // click.
        findViewById(R.id.tv_switch).setOnClickListener(view -> {
            DFBus.getInstance().post(new MessageEventBean("HbSwitch", 1));
        });
    }

    /**
     * Returns the cached page for a position, creating and storing it with that position's status
     * code on first use; e.g. position 1 creates a page for status "2" and keeps it in frags[1].
     */
    private Fragment getFragment(int position) {
        BaseFragment baseFragment = frags[position];
        if (baseFragment == null) {
            baseFragment = PlatformHbFragment.instance(radPacketStatus[position]);
            frags[position] = baseFragment;
        }
        return baseFragment;
    }

    /**
     * Runs on every return to the foreground, so the summary is fetched again each time; the
     * request always sends type 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", 1);
        getPresenter().getHbcount(map, Api.POST_HONGBAO_GETCOUNT);
    }

    @Override
    public void loadActivateHb(ActivateHbBean bean) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void getDataResult(List<RedPacketBean> listBeanRes) {

    }

    @Override
    public void loadRedPacketData(RedPacketCountBean bean) {
        // A null result leaves the previous summary texts unchanged.
        if(bean!= null){
            // Always shows two decimals, e.g. 5 becomes "5.00" and 3.456 becomes "3.46".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String price = decimalFormat.format(bean.money);
            tv_money.setText(price);
            // Appending an empty string turns the count into text before it reaches setText.
            tv_count.setText(bean.hbCount + "");
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
