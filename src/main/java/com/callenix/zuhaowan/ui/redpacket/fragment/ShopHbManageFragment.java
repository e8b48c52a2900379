/*
 * Shows the red-packet management screen. It has a title bar whose back arrow closes the host
 * activity, a header with the total amount and packet count, and a three-tab pager of lazily
 * created ShopHbFragment lists, one per status code. Each onResume reads the saved user token and
 * asks the presenter for the totals, and loadRedPacketData writes those figures into the header.
 * Every method first asks PatchProxy whether a hot-patch redirect handles it; if so, that result
 * is returned and the method's own body is skipped.
 */
package com.callenix.zuhaowan.ui.redpacket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.widget.TitleBar;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 红包管理
 */
public class ShopHbManageFragment extends BaseMvpFragment<RedPacketManageContract.Presenter> implements RedPacketManageContract.View {
    /**
     * Static hot-patch hook read by every PatchProxy.proxy call in this class; when no redirect
     * supports a method, isSupported is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SlidingTabLayout mTablayout;
    private ViewPager mViewpager;

    private TitleBar mTitleBar;
    private TextView tv_money;
    private TextView tv_count;
    /**
     * Tab labels mean currently available, expired and used. The codes below are paired by index,
     * so "expired" (index 1) gets "2" and "used" (index 2) gets "1". Both arrays must keep the
     * same length and order.
     */
    private String[] tabs = {"当前可用", "已失效", "已使用"};
    private String[] radPacketStatus = {"0", "2", "1"};
    /**
     * One cached child page per tab, sized from tabs; every slot starts null until getFragment
     * fills it.
     */
    private BaseFragment[] frags = new BaseFragment[tabs.length];

    /**
     * Overwritten on every resume; it falls back to an empty string when no token is stored.
     */
    private String token = "";


    /**
     * Returns the cached page for the position and builds it on first use with the matching status
     * code. Any position outside 0 to 2 throws on the array access.
     */
    private Fragment getFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 9616, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        BaseFragment fragment = frags[position];
        if (fragment == null) {
            fragment = ShopHbFragment.instance(radPacketStatus[position]);
            frags[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.shop_hb_manage_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9614, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView mTitleBarTitle = (TextView) findViewById(R.id.tv_title_bar_title);
        mTitleBarTitle.setText("红包");
        findViewById(R.id.img_title_bar_left).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9623, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            getActivity().finish();
        });
        mTablayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only when the child fragment manager has no fragment
        // for that position yet; the frags cache also keeps one instance per tab.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9624, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return tabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9625, new Class[]{Integer.TYPE}, Fragment.class);
                return result.isSupported ? (Fragment) result.result : ShopHbManageFragment.this.getFragment(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9626, new Class[]{Integer.TYPE}, CharSequence.class);
                return result.isSupported ? (CharSequence) result.result : tabs[position];
            }
        });
        // With three tabs the farthest page is two steps away, so a limit of 3 keeps every page
        // alive instead of rebuilding it after swipes.
        mViewpager.setOffscreenPageLimit(3);

        mTablayout.setViewPager(mViewpager);
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 9627, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the pager in step when a tab is tapped; the strip follows swipes through
                // setViewPager.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Marks tab 0 as selected in the strip at start, matching the pager's first page.
        mTablayout.onPageSelected(0);

        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // The switch control changes nothing on this screen itself; it only posts an "HbSwitch"
        // event with code 0 on DFBus for any subscriber.
        findViewById(R.id.tv_switch).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 9622, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            DFBus.getInstance().post(new MessageEventBean("HbSwitch", 0));
        });
    }


    @Override
    public RedPacketManageContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9617, new Class[0], RedPacketManageContract.Presenter.class);
        return result.isSupported ? (RedPacketManageContract.Presenter) result.result : new RedPacketManagePresenter(this);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void getDataResult(List<RedPacketBean> redPacketBeans) {
    }

    @Override
    public void loadRedPacketData(RedPacketCountBean redPacketCountBeans) {
        if (PatchProxy.proxy(new Object[]{redPacketCountBeans}, this, changeQuickRedirect, false, 9620, new Class[]{RedPacketCountBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result leaves the header unchanged. Money always shows two decimals, so 5 becomes
        // "5.00" and 0.5 becomes "0.50". The count is turned into a String because setText(int)
        // would treat the number as a resource id.
        if (redPacketCountBeans != null) {

            String rechargeMoney = new DecimalFormat("0.00").format(redPacketCountBeans.money);
            tv_money.setText(rechargeMoney);
            tv_count.setText(redPacketCountBeans.hbCount + "");
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9621, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The token is read again on each resume so it follows the current login. The count
        // request always carries it together with type 2.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("type", 2);
        getPresenter().getHbcount(hashMap, Api.POST_HONGBAO_GETCOUNT);
    }

    @Override
    public void loadActivateHb(ActivateHbBean activateHbBean) {
    }
}
