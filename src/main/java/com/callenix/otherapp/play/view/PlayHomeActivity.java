/*
 * Home screen with one tab per service returned by the banner request, started from loadData.
 * successBanner stores the services, sizes a fragment cache to match, and sets a pager adapter.
 * The adapter takes its page count and tab titles from the service list. Each page is a
 * GameListFragment for that service id, created on first request and then reused from the cache.
 * The TabLayout is bound to the pager last, so its tabs follow the adapter's titles.
 */
package com.callenix.otherapp.play.view;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseFragment;
import com.callenix.otherapp.R;
import com.callenix.otherapp.play.base.VMVPActivity;
import com.callenix.otherapp.play.bean.HomeBannerBean;
import com.callenix.otherapp.play.contract.PlayHomeContract;
import com.callenix.otherapp.play.fragment.GameListFragment;
import com.callenix.otherapp.play.presenter.HomeBannerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:TabLayout + ViewPager
 */

public class PlayHomeActivity extends VMVPActivity<PlayHomeContract.Presenter> implements PlayHomeContract.View {
    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Services in tab order; index i gives the title and id of tab i.
     */
    private List<HomeBannerBean.ServiceBean> serviceList = new ArrayList<>();
    /**
     * Fragment cache indexed by tab position, created only once services arrive; null entries are
     * built on demand.
     */
    private BaseFragment[] frags;
    @Override
    public int getContentViewId() {
        return R.layout.activity_play_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void successBanner(HomeBannerBean bean) {
        // A null bean or a null service list shows a failure toast and leaves the pager without an
        // adapter.
        if (bean!=null&&bean.service!=null) {
            //设置TabLayout tab
            serviceList.addAll(bean.service);
            //创建自定的缓存Fragment数组
            frags = new BaseFragment[serviceList.size()];
            //设置VIewPager
            viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return serviceList.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return getFragment(position);
                }
                @Override
                public CharSequence getPageTitle(int position) {
                    return serviceList.get(position).name;
                }
            });
            //绑定TabLayout ViewPager
            tablayout.setupWithViewPager(viewpager);
        } else {
            showToastMsg("加载数据失败");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().loadHomeBanner();
    }
   private Fragment getFragment(int position) {
       // Returns the cached fragment when present, so the pager gets the same instance for a
       // position each time.
       BaseFragment fragment=frags[position];
       if (fragment == null) {
           fragment = GameListFragment.newInstance(serviceList.get(position).id);
           frags[position]=fragment;
       }
       return fragment;
   }

    @Override
    public PlayHomeContract.Presenter createPresenter() {
        return new HomeBannerPresenter(this);
    }
}
