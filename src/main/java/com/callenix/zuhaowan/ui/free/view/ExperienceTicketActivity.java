/*
 * Shows experience tickets in three tabs (usable, used and expired), each backed by a
 * TicketFragment page in a ViewPager. initData fills the tab entities and creates an empty
 * fragment array sized to mTitles. That array must exist before the adapter set in initViews asks
 * getFragment for a page. Tapping a tab moves the pager through toPage, and changing pages sets
 * the selected tab, which keeps the two in step. Fragments are built only when first requested and
 * are cached by position.
 */
package com.callenix.zuhaowan.ui.free.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.free.fragment.TicketFragment;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 描述： 体验券
 */

public class ExperienceTicketActivity extends BaseActivity {
    /**
     * Stays null unless a Robust patch covers this activity, in which case the PatchProxy guards
     * hand the call to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SlidingTabLayout tablayout;
    private CustomerViewPager viewpager;
    /**
     * The length of this array sets the number of tab entities, the size of the fragment cache and
     * the adapter's page count; the three positions match the keys in getFragment.
     */
    private String[] mTitles = {"可使用", "已使用", "已过期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Cache indexed by page position; it is allocated in initData and filled lazily by
     * getFragment.
     */
    private TicketFragment[] fragmentList;

    /**
     * Starts at -1 so the first toPage(0) is not skipped as a repeat.
     */
    private int currPos = -1;

    /**
     * Moves the pager to page i unless i matches the last page set through this method; page
     * changes made by swiping do not update currPos.
     */
    private void toPage(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4764, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i == currPos) {
            return;
        }
        // setCurrentItem triggers onPageSelected, which in turn updates the tab highlight.
        viewpager.setCurrentItem(i);
        currPos = i;
    }

    /**
     * Returns the cached fragment for pos, creating it on first use; fragmentList must already be
     * allocated by initData.
     */
    public TicketFragment getFragment(int pos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 4765, new Class[]{Integer.TYPE}, TicketFragment.class);
        if (result.isSupported) {
            return (TicketFragment) result.result;
        }
        if (fragmentList[pos] == null) {
            // Maps each position to the ticket status key the fragment is built with: 0 is
            // "useable", 1 is "used" and 2 is "expire".
            switch (pos) {
                case 0:
                    fragmentList[pos] = TicketFragment.newInstance("useable");
                    break;
                case 1:
                    fragmentList[pos] = TicketFragment.newInstance("used");
                    break;
                case 2:
                    fragmentList[pos] = TicketFragment.newInstance("expire");
                    break;
            }
        }
        return fragmentList[pos];
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        setTitle("体验券");
        // One tab entity per title, all using the launcher icon for both the selected and
        // unselected states.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        // Allocates the cache with every slot null, so getFragment creates each page the first
        // time it is asked for.
        fragmentList = new TicketFragment[mTitles.length];
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4762, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        tablayout = (SlidingTabLayout) findViewById(R.id.ticket_tablayout);
        viewpager = (CustomerViewPager) findViewById(R.id.ticket_viewpager);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4766, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tab taps go through toPage, so tapping the tab already recorded in currPos
                // causes no page change.
                toPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4767, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the tab highlight on the page reached by a swipe.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4768, new Class[]{Integer.TYPE}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                // Delegates to getFragment, so the pager reuses the same cached instance for each
                // position.
                return getFragment(position);
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4769, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Always 3 for the current titles.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4770, new Class[]{Integer.TYPE}, CharSequence.class);
                if (result.isSupported) {
                    return (CharSequence) result.result;
                }
                return mTitles[position];
            }
        });
        // Links the tab layout to the pager, which must already have its adapter set at this
        // point.
        tablayout.setViewPager(viewpager);
        // Opens the usable-tickets page first; because currPos is -1, the call is not skipped.
        toPage(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_experience_ticket;
    }
}
