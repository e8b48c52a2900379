/*
 * Shows the "mine" screen as two pages, tenant and account owner, with a CommonTabLayout and a
 * ViewPager kept in step: a tab tap moves the pager and a page swipe moves the selected tab. Both
 * pages are created up front in initFragment and served by index from the fragments list. Other
 * screens can change the page by posting a "switch" event carrying the page number, which this
 * fragment receives from initViews until onDestroy. The settings icon records a Baidu statistics
 * event and then opens SettingActivity.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.mine.fragment.LeaseFragment;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MineFragment extends BaseFragment {
    // bound by MineFragment_ViewBinding
    ImageView iv_newnotice;
    LinearLayout ll_newnotice;
    TextView minePublish;
    TextView tv_newnotice;
    ImageView mine_setting;
    CommonTabLayout mine_tablayout;
    ViewPager mine_viewpager;


    private String[] titles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    //0是租客，1是号主
    private int minetype = 0;
    private int newnoticeid;
    private String NOTICE_CLOSE = "关闭新消息";
    private int noticeCloseCode = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so switchEventBus only runs while the
        // view exists.
        DFBus.getInstance().register(this);
        mine_setting = (ImageView) findViewById(R.id.mine_setting);
        mine_tablayout = (CommonTabLayout) findViewById(R.id.mine_tablayout);
        mine_viewpager = (ViewPager) findViewById(R.id.mine_viewpager);

        // Title order must match the order of fragments in initFragment: index 0 tenant, index 1
        // owner.
        titles = new String[]{"我是租客", "我是号主"};
        initTabs();
        initFragment();

        mine_setting.setOnClickListener((View v)-> {
            StatService.onEvent(getContext(), "AndroidMineSetting", "success");
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        });

    }


    private void initFragment() {
        // Clearing first means a rerun of initFragment keeps exactly two pages instead of
        // appending duplicates.
        fragments.clear();
        fragments.add(new TenantFragment());
        fragments.add(new LeaseFragment());

        mine_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // getItem is only called when the pager first builds a page, so minetype records
                // the last page built rather than the page on screen.
                minetype = position;
                return fragments.get(position);
            }
        });
    }

    private void initTabs() {
        for (int i = 0; i < titles.length; i++) {
            // Each tab gets the launcher icon for both its selected and unselected state.
            mTabEntities.add(new TabEntity(titles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        mine_tablayout.setTabData(mTabEntities);
        mine_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab to pager; the page listener below sends changes from pager to tab, so either
                // control keeps the other in sync.
                mine_viewpager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mine_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mine_tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Any index other than 0 or 1 is handled by ViewPager itself, since only two pages exist.
     */
    public void setTab(int pos) {
        mine_viewpager.setCurrentItem(pos);
    }

    @Subscribe
    public void switchEventBus(MessageEventBean bean) {
        // Only "switch" messages act here; the number they carry is used directly as the page
        // index.
        if (bean != null && bean.getType().equals("switch")) {
            setTab(bean.getNum());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }
}
