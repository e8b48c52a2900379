/*
 * Hosts three favourites pages in a swipeable pager, for saved accounts, saved shops and browsing
 * footprints, and runs one shared edit/delete mode over whichever page is current. The pager
 * adapter and getFragment fill the fragmentList cache, and currPos picks which cached page the
 * edit button, the delete button and the presenter callback act on. A delete tap asks the current
 * page for its selected ids and posts them through CollectGamePresenter; loadDelCollect then
 * leaves edit mode and tells that page the delete went through. onResume rereads the login flag
 * from shared preferences each time, hiding the edit button for guests and moving them off the
 * first tab.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.ui.collect.fragment.MyBrowseFragment;
import com.callenix.zuhaowan.ui.collect.fragment.MyCollectFragment;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.shop.fragment.MyShopCollectFragment;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectGameContract;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectGamePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainCollectFragment extends BaseMvpFragment<CollectGamePresenter> implements CollectGameContract.View {

    private SlidingTabLayout tablayout;
    private CustomerViewPager viewpager;
    private LinearLayout collect_llts, collect_llbot;
    private TextView collect_delok, collect_delnum,edit;

    private List<String> listTitle = new ArrayList<>();
    /**
     * Sized in initData to match listTitle. Entries stay null until the pager builds or restores
     * them, so every reader has to cope with null.
     */
    private CollectFragment[] fragmentList;
    /**
     * Index into fragmentList that every edit and delete action uses; onPageSelected can return
     * before updating it, so it may lag behind the page on screen.
     */
    private int currPos = 0;
    /**
     * Refreshed from shared preferences in every onResume; the page listener and toPage only leave
     * edit mode when this is true.
     */
    private boolean isLogin = false;
    private String token;
    private LinearLayout ll_login;
    private TextView tv_login;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so "reset" events reach deleteResult for
        // the fragment's whole life.
        DFBus.getInstance().register(this);
        // The order of these titles fixes the tab indexes that getFragment, the delete request and
        // the edit-colour checks all rely on: 0 accounts, 1 shops, 2 footprints.
        listTitle.add("账号收藏");
        listTitle.add("店铺收藏");
        listTitle.add("足迹");
        fragmentList = new CollectFragment[listTitle.size()];

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        tablayout = (SlidingTabLayout) findViewById(R.id.mycollect_tablayout);
        viewpager = (CustomerViewPager) findViewById(R.id.mycollect_viewpager);
        collect_llts = (LinearLayout) findViewById(R.id.collect_llts);
        collect_llbot = (LinearLayout) findViewById(R.id.collect_llbot);
        collect_delnum = (TextView) findViewById(R.id.collect_delnum);
        collect_delok = (TextView) findViewById(R.id.collect_delok);
        edit = (TextView) findViewById(R.id.tv_edit);
        collect_delok.setOnClickListener(v -> {
            if (ViewClickUtils.isFastDoubleClick()) return;
            // deleteData returns the selected ids as one string; an empty result means nothing is
            // checked, so no request is sent.
            String d = fragmentList[currPos].deleteData();
            if (TextUtils.isEmpty(d)) {
                showToastMsg("选择个数不能为0");
                return;
            }
            L.e("1234567890", "" + d);
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("token", App.getApp().getToken());
            // Shop favourites go to their own endpoint with shop_id and a fixed type "2"; the
            // other tabs share POST_COLLECTV3 with gid and val 0.
            if (currPos == 1) {
                requestMap.put("shop_id", d);
                requestMap.put("type", "2");
                getPresenter().loadDelCollect(requestMap, Api.POST_DIANPU_COLLECT_SHOP);
            } else {
                // The type sent is derived from the tab: on tab 0 the map holds type 4, while on
                // tab 2 it holds type 2 (currPos itself).
                if (currPos==0){
                    requestMap.put("type", 4);
                }else {
                    requestMap.put("type", currPos);
                }
                requestMap.put("gid", d);
                requestMap.put("val", 0);
                getPresenter().loadDelCollect(requestMap, Api.POST_COLLECTV3);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A guest swiping to the accounts tab gets the login chooser instead, and currPos,
                // the edit colour and the tab text are left unchanged.
                if (!isLogin && position == 0) {
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    return;
                }
                if (isLogin){
                    cancleCurr();
                }
                currPos = position;
                // The footprints tab shows the edit label in grey, while the other two tabs show
                // it in black.
                if (position==2){
                    edit.setTextColor(getResources().getColor(R.color.color_gray_999999));
                }else{
                    edit.setTextColor(getResources().getColor(R.color.color_black_222222));
                }
                updateTvSize(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Storing whatever the manager returns, new or restored after recreation, keeps
                // fragmentList pointing at the pages the pager really shows.
                fragmentList[position] = (CollectFragment) super.instantiateItem(container, position);
                return fragmentList[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });
        tablayout.setViewPager(viewpager);
        tablayout.setCurrentTab(0);
        viewpager.setScanScroll(true);   //初始化的时候为true，即允许左右滑动切换
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTvSize(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        edit.setOnClickListener(v -> {
            // Tapping while the label reads "编辑" enters edit mode; any other label text leaves it.
            if (currPos==0||currPos==1||currPos==2){
                if ("编辑".equals(edit.getText().toString())){
                    edit.setText("取消");
                    openCurr();
                }else{
                    cancleCurr();
                }
            }
        });
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(v ->{
            if (ViewClickUtils.isFastDoubleClick()) return;
            OuatchConfig.getInstance().selectOuatch(getActivity());
        });
        updateTvSize(0);
    }
    /**
     * Makes the selected tab title 16sp and fake-bold and sets the rest to 14sp and normal weight;
     * an exception from the tab lookup is caught, and the title sizes it has not reached stay as
     * they were.
     */
    private void updateTvSize(int position) {
        try {
            int count = tablayout.getTabCount();
            for (int i = 0; i < count; i++) {
                TextView title = (TextView) tablayout.getTitleView(i).findViewById(R.id.tv_tab_title);
                if (i == position) {
                    title.setTextSize(16);
                    TextPaint tp = title.getPaint();
                    tp.setFakeBoldText(true);
                } else {
                    title.setTextSize(14);
                    title.getPaint().setFakeBoldText(false);
                }
            }
        } catch (Exception e) {

        }
    }
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Pages the child manager restores get the callback before they build their lists.
        if (childFragment instanceof CollectFragment) {
            ((CollectFragment) childFragment).setUpdateDelete(mUpdateDelete);
        }
    }

    /**
     * Shared by all three pages: each page reports its checked count through update, and max caps
     * the selection.
     */
    private CollectFragment.UpdateDelete mUpdateDelete = new CollectFragment.UpdateDelete() {
        @Override
        public void update(final int num) {
            try {
                // Fills the select_size string with the count and the cap, e.g. 3 and 10, and
                // renders it as HTML in the counter.
                collect_delnum.setText(Html.fromHtml(getString(R.string.select_size, num, max())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int max() {
            return 10;
        }
    };

    /**
     * Builds a page the first time its index is asked for and keeps it in fragmentList, so later
     * calls return the same instance already wired to mUpdateDelete; only indexes 0 to 2 produce a
     * page.
     */
    public CollectFragment getFragment(int position) {
        if (fragmentList[position] == null) {
            switch (position) {
                case 0:
                    fragmentList[position] = MyCollectFragment.newInstance();
                    break;
                case 1:
                    fragmentList[position] = MyShopCollectFragment.newInstance();
                    break;
                case 2:
                    fragmentList[position] = MyBrowseFragment.newInstance();
                    break;
            }
            fragmentList[position].setUpdateDelete(mUpdateDelete);
        }

        return fragmentList[position];
    }

    /**
     * 设置选中的tab
     *
     * @param tab
     */
    public void setTab(int tab) {
        viewpager.setCurrentItem(tab);
    }

    @Override
    public CollectGamePresenter createPresenter() {
        return new CollectGamePresenter(this);
    }


    /**
     * Leaves edit mode: resets the label, tells the current page, if it exists, to drop its
     * selection, and hides both delete bars.
     */
    private void cancleCurr() {
        edit.setText("编辑");
        if (currPos != -1) {
            CollectFragment collectFragment = fragmentList[currPos];
            if (collectFragment != null) {
                collectFragment.cancleDelete();
            }
        }
        collect_llts.setVisibility(View.GONE);
        collect_llbot.setVisibility(View.GONE);
    }
    /**
     * If the current page is missing or already in delete mode, this falls back to cancleCurr
     * instead of opening it twice.
     */
    private void openCurr() {
        CollectFragment collectFragment = fragmentList[currPos];
        if (collectFragment != null && !collectFragment.isOpenDelete()) {
            // Only the accounts and shops tabs get the top and bottom delete bars and the counter;
            // the footprints tab enters delete mode without them.
            if (currPos==0||currPos==1){
                collect_llts.setVisibility(View.VISIBLE);
                collect_llbot.setVisibility(View.VISIBLE);
                // Shows the empty count before any selection, e.g. "已选择0/10条" with the cap of 10
                // from max.
                collect_delnum.setText("已选择" + 0 + "/" + mUpdateDelete.max() + "条");
            }
            collectFragment.openDelete();
        }else{
            cancleCurr();
        }
    }

    /**
     * Also sets currPos and the edit colour directly, because onPageSelected may not fire, for
     * example when the pager is already on that page.
     */
    private void toPage(int pos) {
        viewpager.setCurrentItem(pos);
        if (isLogin){
            cancleCurr();
        }
        currPos = pos;
        if (pos==2){
            edit.setTextColor(getResources().getColor(R.color.color_gray_999999));
        }else{
            edit.setTextColor(getResources().getColor(R.color.color_black_222222));
        }
    }

    @Subscribe
    public void deleteResult(MessageEventBean bean) {
        // Other screens post a "reset" message to force this fragment out of edit mode.
        if (bean.getType().equals("reset")) {
            cancleCurr();
        }
    }

    @Override
    public void loadDelCollect(String msg) {
        showToastMsg(msg);
        // Taken before cancleCurr so deleteOK reaches the page the request was sent from; edit
        // mode is closed first, then the page is told the delete succeeded.
        CollectFragment fragment = fragmentList[currPos];
        cancleCurr();
        fragment.deleteOK();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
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
    public void loadCollectData(CollectGameBean gameBean) {

    }

    @Override
    public void loadCollectMore(CollectGameBean gameBean) {

    }

    @Override
    public void loadCollectRefresh(CollectGameBean gameBean) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are read fresh on each resume, so logging in or out elsewhere shows up as
        // soon as this tab is visible again.
        token= (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        isLogin= (boolean) SharedPreferencesUtils.getParam("spnameuser","spnameuserlogined",false);
        if (!isLogin) {
            ll_login.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
            // Guests cannot use the accounts tab, so a guest sitting on tab 0 is moved to
            // footprints (2); a guest on tab 1 stays there.
            if (currPos==0){
                currPos=2;
            }
            toPage(currPos);
            collect_llts.setVisibility(View.GONE);
            collect_llbot.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            toPage(currPos);
        }
    }
}
