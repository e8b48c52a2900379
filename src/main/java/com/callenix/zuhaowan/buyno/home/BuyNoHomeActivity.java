/*
 * Hosts a three-page screen whose pages are switched by three tab views. Indexes line up across
 * the tab views, the selected and default icon arrays and the fragment cache, so 0, 1 and 2 mean
 * the same page everywhere. A tab click and a GameEvent both go through updateTab to restyle the
 * tabs, then move the pager to the same index without animation. Pages are built on first request
 * by getFragment and kept in frags, which the pager adapter reads.
 */
package com.callenix.zuhaowan.buyno.home;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.fragment.BugNoOrderFragment;
import com.callenix.zuhaowan.buyno.fragment.HomeFragment;
import com.callenix.zuhaowan.buyno.fragment.PickNoFragment;
import com.callenix.zuhaowan.event.GameEvent;
import com.callenix.zuhaowan.widget.ContentViewPager;
import com.callenix.zuhaowan.widget.TextDrawable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyNoHomeActivity extends BaseActivity {

    @BindView(R.id.td_game)
    TextDrawable mTdGame;
    @BindView(R.id.td_pick_no)
    TextDrawable mTdPickNo;
    @BindView(R.id.td_order)
    TextDrawable mTdOrder;
    @BindView(R.id.viewpage)
    ContentViewPager mViewpage;

    /**
     * Selected-state icons in tab order; the length of this array also sizes frags and sets the
     * adapter's page count.
     */
    private int[] sImgs = new int[]{R.mipmap.mhw_game_sel, R.mipmap.mhw_account_sel, R.mipmap.mhw_order_sel};
    private int[] imgs = new int[]{R.mipmap.mhw_game_def, R.mipmap.mhw_account_def, R.mipmap.mhw_order_def};
    private int sTxtColor = Color.parseColor("#FF7043");
    private int txtColor = Color.parseColor("#333333");
    /**
     * Fragment cache with one slot per page, filled lazily by getFragment.
     */
    private BaseFragment[] frags = new BaseFragment[sImgs.length];


    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_no_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Tab 0 is styled as selected up front to match the pager's initial page.
        updateTab(0);
        // With three pages, a limit of 2 keeps every visited page alive, since any page is at most
        // two away from the current one.
        mViewpage.setOffscreenPageLimit(2);
        mViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return sImgs.length;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }
        });
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }


    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @OnClick({R.id.td_game, R.id.td_pick_no, R.id.td_order})
    public void onClick(View view) {

        // Views without a tag are ignored. The tag must parse as a page index: for example, a tag
        // of "2" restyles the third tab and shows page 2.
        if (view.getTag() == null)
            return;


        int tag = Integer.valueOf(view.getTag().toString());

        updateTab(tag);

        mViewpage.setCurrentItem(tag, false);
    }

    /**
     * 账户界面
     *
     * @param gameEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeByHome(GameEvent gameEvent) {
        // Any GameEvent, whatever its contents, switches to page 1. Delivery is on the main
        // thread, so touching views here is allowed.
        updateTab(1);
        mViewpage.setCurrentItem(1,false);
    }

    /**
     * Returns the cached fragment for tag, creating it on the first call for that index. Later
     * calls, including repeated adapter requests, get the same instance.
     */
    private BaseFragment getFragment(int tag) {
        BaseFragment fragment = frags[tag];
        if (fragment == null) {
            switch (tag) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new PickNoFragment();
                    break;
                case 2:
                    fragment = new BugNoOrderFragment();
                    break;
            }
            frags[tag] = fragment;
        }
        return fragment;
    }


    /**
     * 选中项使用高亮文字颜色和选中图标，其余项使用默认颜色和图标
     *
     * @param tag
     */
    private void updateTab(int tag) {
        // Built on each call so that it reads the current bound fields; its order must match sImgs
        // and imgs.
        TextDrawable[] tabs = new TextDrawable[]{mTdGame, mTdPickNo, mTdOrder};

        for (int i = 0; i < tabs.length; i++) {
            TextDrawable tab = tabs[i];
            if (i == tag) {
                tab.setTextColor(sTxtColor);
                tab.setDrawableTop(sImgs[i]);
            } else {
                tab.setTextColor(txtColor);
                tab.setDrawableTop(imgs[i]);
            }
        }
    }
}
