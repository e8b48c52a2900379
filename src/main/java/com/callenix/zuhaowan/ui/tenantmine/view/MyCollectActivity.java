/*
 * Shows the user's saved items on three tabs (accounts, game circle, news), each a lazily created
 * CollectFragment in a ViewPager that cannot be swiped by hand, so pages change only through the
 * tab strip. The title bar's right text toggles delete mode on the current page. In delete mode a
 * top strip and a bottom bar appear, and the bottom bar shows a running selection count fed back
 * by the fragment. Confirming sends the chosen ids through the presenter. The success callback
 * then closes delete mode and tells that same fragment to finish the removal. `currPos` is the
 * shared index that ties these steps to one page.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.callenix.zuhaowan.ui.collect.fragment.MyCollectFragment;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectGameContract;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectCircleFragment;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectNewsFragment;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectGamePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.EditText;
import android.widget.ImageView;
import com.callenix.zuhaowan.widget.TextDrawable;

/**
 * Describe:我的收藏页
 */
public class MyCollectActivity extends BaseMvpActivity<CollectGamePresenter> implements CollectGameContract.View{
    // bound by MyCollectActivity_ViewBinding
    TextDrawable mycollectTitleBack;
    /**
     * Besides the generated binding, initViews assigns viewpager and tablayout again with
     * findViewById.
     */
    EditText mycomplaintTitleSearch;
    ImageView mycomplaintTitleSearchimg;
    CustomerViewPager viewpager;

    SlidingTabLayout tablayout;
    private LinearLayout collect_llts;
    private LinearLayout collect_llbot;
    private TextView collect_delnum;
    private TextView collect_delok;

    private String token;

    /**
     * Supplies the adapter's page count and tab titles, so its size must match the cases handled
     * in getFragment.
     */
    private List<String> listTitle = new ArrayList<>();


    private String[] mTitles = {"账号", "游戏圈", "资讯"};
    /**
     * One cached fragment per page, indexed like listTitle; entries stay null until getFragment
     * first builds them.
     */
    private CollectFragment[] fragmentList;

    /**
     * -1 means no page has been shown yet, so the first toPage(0) is not skipped and cancleCurr
     * knows there is no fragment to reset.
     */
    private int currPos = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycollect;
    }

    @Override
    public CollectGamePresenter createPresenter() {
        return new CollectGamePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The login token read from shared preferences, defaulting to an empty string; it is sent
        // with every delete request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        listTitle.add("账号");
        listTitle.add("游戏圈");
        listTitle.add("资讯");
        // Must run before initViews, because the pager adapter and the delete handlers index into
        // this array.
        fragmentList = new CollectFragment[listTitle.size()];
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("我的收藏");
        getTitleBar().setLeftImage(R.drawable.backup_black, v -> finish())
                .setRightText("编辑", v -> {
                    // The mode is read from the button's own text: "编辑" means not editing, so it
                    // switches to "取消" and opens delete mode; any other text cancels.
                    if ("编辑".equals(getTitleBar().rightText.getText().toString())) {
                        getTitleBar().setRightText("取消");
                        openCurr();
                    } else {
                        cancleCurr();
                    }
                });
        tablayout = (SlidingTabLayout) findViewById(R.id.mycollect_tablayout);
        viewpager = (CustomerViewPager) findViewById(R.id.mycollect_viewpager);

        collect_llts = (LinearLayout) findViewById(R.id.collect_llts);
        collect_llbot = (LinearLayout) findViewById(R.id.collect_llbot);
        collect_delnum = (TextView) findViewById(R.id.collect_delnum);
        collect_delok = (TextView) findViewById(R.id.collect_delok);

        collect_delok.setOnClickListener(v -> {
            //取值 批量删除
            String gids = fragmentList[currPos].deleteData();
            L.e("1234567890", "" + gids);
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            // The request type is derived from the page, with page 0 mapped to 4. The accounts
            // page sends 4, circle sends 1 and news sends 2.
            if (currPos == 0) {
                map.put("type", 4);
            } else {
                map.put("type", currPos);
            }
            map.put("gid", gids);
            // val 0 asks the collect endpoint to remove the collection rather than add it.
            map.put("val", 0);
            getPresenter().loadDelCollect(map, Api.POST_COLLECTV3);
        });

        //默认不允许手动滑动
        viewpager.setScanScroll(false);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                toPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        }); //设置适配器
        // Binding after the adapter is set lets the tab strip take its titles from getPageTitle.
        tablayout.setViewPager(viewpager);
        // Opens the first page and records currPos = 0, which the edit and delete handlers rely
        // on.
        toPage(0);
    }


    /**
     * 构造Fragment
     */
    public CollectFragment getFragment(int position) {
        // The fragment is created and its statistics event logged only on the first request for
        // each position; later calls return the cached instance.
        if (fragmentList[position] == null) {
            switch (position) {
                case 0:
                    StatService.onEvent(mContext, "AndroidMineMyCollectionAccount", "success");
                    fragmentList[position] = MyCollectFragment.newInstance();
                    break;
                case 1:
                    StatService.onEvent(mContext, "AndroidMineMyCollectionCircle", "success");
                    fragmentList[position] = new CollectCircleFragment();
                    break;
                case 2:
                    StatService.onEvent(mContext, "AndroidMineMyCollectionNews", "success");
                    fragmentList[position] = new CollectNewsFragment();
                    break;

            }
            // Gives each fragment the shared callback, so its selection changes update this
            // activity's counter.
            fragmentList[position].setUpdateDelete(mUpdateDelete);
        }
        return fragmentList[position];
    }

    /**
     * 跳转指定页面
     */
    private void toPage(int pos) {
        // Reselecting the current page does nothing, so an open delete mode survives a tap on the
        // active tab.
        if (pos == currPos) {
            return;
        }
        viewpager.setCurrentItem(pos);
        // Runs before currPos changes, so delete mode is closed on the page being left, not on the
        // new one.
        cancleCurr();
        currPos = pos;
    }

    private void openCurr() {
        CollectFragment fragment = fragmentList[currPos];
        // Opens only when the page exists and is not already editing; otherwise the call falls
        // back to cancelling, keeping button text and bars in step.
        if (fragment != null && !fragment.isOpenDelete()) {
            collect_llts.setVisibility(View.VISIBLE);
            collect_llbot.setVisibility(View.VISIBLE);
            fragment.openDelete();
            // Starts the counter at 0 selected out of the callback's maximum, which is 10.
            collect_delnum.setText("已选择" + 0 + "/" + mUpdateDelete.max() + "条");
        } else {
            cancleCurr();
        }
    }

    private void cancleCurr() {
        // Resets the toggle text first, so the next tap is read as a request to enter delete mode.
        getTitleBar().setRightText("编辑");
        if (currPos != -1) {
            CollectFragment fragment = fragmentList[currPos];
            if (fragment != null) {
                fragment.cancleDelete();
            }
        }
        collect_llts.setVisibility(View.GONE);
        collect_llbot.setVisibility(View.GONE);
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
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
    }

    @Override
    public void loadCollectRefresh(CollectGameBean collectGameBeans) {

    }

    @Override
    public void loadCollectMore(CollectGameBean collectGameBeans) {

    }

    @Override
    public void loadCollectData(CollectGameBean collectGameBeans) {

    }

    @Override
    public void loadDelCollect(String msg) {
        showToastMsg(msg);
        // The fragment is taken from currPos, the page the delete was sent from. deleteOK is
        // called after delete mode and both bars are closed.
        CollectFragment fragment = fragmentList[currPos];
        cancleCurr();
        fragment.deleteOK();
    }

    //选择个数
    private CollectFragment.UpdateDelete mUpdateDelete = new CollectFragment.UpdateDelete() {
        @Override
        public void update(int size) {
            // Formats the count and the cap into the select_size resource and parses it as HTML,
            // so, for example, 3 selected shows 3 against 10.
            collect_delnum.setText(Html.fromHtml(getString(R.string.select_size, size, max())));
        }

        @Override
        public int max() {
            return 10;
        }
    };

    @Override
    public void onBackPressed() {
        // When the video player manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases any active player when the activity leaves the screen, so playback started in a
        // collected item does not continue in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
