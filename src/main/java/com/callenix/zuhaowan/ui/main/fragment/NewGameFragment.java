/*
 * Hosts a two-page new-game screen, with a hot-picks page and a ranking page held in a pager and
 * kept in step with a tab bar, plus two header buttons that open the booked-games list and the
 * search screen. initViews binds the views and then calls setData and setlistener, which both
 * depend on those fields. Selecting the ranking tab records an analytics event and posts an
 * EventIndexbean with position 1 on DFBus. It also shows a one-time guide over the booking button
 * until a stored flag says the guide was dismissed. Login state is read from shared preferences in
 * onResume and again on each booking-button tap.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.EventIndexbean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.view.MySubGameActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameSearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/***
 *新游
 ***/
public class NewGameFragment extends BaseFragment {
    /**
     * PatchProxy.proxy reads this hook at the top of each method, and when the call reports
     * isSupported the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String token;
    private boolean islogin;
    private GuideView guideView;
    private RelativeLayout newgame_mysub;
    private RelativeLayout newgame_mysearch;
    private CustomerViewPager newgame_viewpage;
    private CommonTabLayout newgame_tab;
    /**
     * Pages in pager order, where index i pairs with mTitles[i] and mTabEntities[i], so the three
     * lists must keep the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "热门推荐", "排行榜"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Fills the pager and tab bar by appending to mFragments and mTabEntities, and initViews is
     * its only caller here, because a second run would add duplicate pages and tabs.
     */
    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        newgame_viewpage.setScanScroll(false);
        mFragments.add(new NewGameHotFragment());
        mFragments.add(new NewGameRankFragment());
        // Builds one tab per title, and mTitles has two entries to match the two fragments added
        // just above.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        newgame_viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        newgame_tab.setTabData(mTabEntities);
        // Page changes in this class come from the tab bar through this listener or from setTab,
        // since no page-change listener is set on the pager.
        newgame_tab.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6819, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                newgame_viewpage.setCurrentItem(position);
                // Position 0 is the hot-picks page and 1 is the ranking page, matching the order
                // in which the fragments were added to mFragments.
                if (position == 0) {
                    StatService.onEvent(getContext(), "AndroidNewGameHotRecommend", "success");
                }
                if (position == 1) {
                    StatService.onEvent(getContext(), "AndroidNewGameRankList", "success");
                    // The flag defaults to false when unset, so the guide comes back on every
                    // switch to the ranking tab until the guide's click handler stores true.
                    if (!(boolean) SharedPreferencesUtils.getParam("guiduser", "guidnewgamesub", false)) {
                        setGuidView(); //设置引导页
                    }
                    // Posts position 1 so DFBus subscribers can react;
                    // NewGameRankFragment.busIndexEvent handles this by selecting its first
                    // segment tab.
                    DFBus.getInstance().post(new EventIndexbean(1));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the hot-picks page through the pager only, so the tab listener does not run
        // and no analytics event is recorded for this initial page.
        newgame_viewpage.setCurrentItem(0);
    }

    /**
     * Builds a new guide on each call and stores it in guideView so the click handler can hide
     * that same instance, with the image placed toward the lower right of the booking button.
     */
    private void setGuidView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.newgame_mysub_btn);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        guideView = GuideView.Builder
                .newInstance(getActivity())
                .setTargetView(newgame_mysub)
                .setCustomGuideView(imageView)
                .setDirction(GuideView.Direction.RIGHT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置透明区域的形状
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(50)
                .setOffset(0, 20)
                .setOnclickListener(() -> {
                    // Tapping the guide hides it and saves the flag that stops onTabSelect from
                    // showing it again.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6816, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    guideView.hide();
                    SharedPreferencesUtils.setParam("guiduser", "guidnewgamesub", true);
                })
                .build();
        guideView.show();
    }

    /**
     * Attaches the two header-button handlers, which needs newgame_mysub and newgame_mysearch
     * already bound by initViews.
     */
    private void setlistener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        newgame_mysub.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6818, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            StatService.onEvent(getContext(), "AndroidNewGameMyAppointment", "success");
            // Login state is read from preferences on each tap, so a login that finished after the
            // last onResume still counts here.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                // The fast-double-click guard applies only on the not-logged-in path, so rapid
                // taps do not open the login chooser twice; the logged-in path starts the activity
                // without this check.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
            } else {
                startActivity(new Intent(getActivity(), MySubGameActivity.class));
            }
        });

        newgame_mysearch.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6817, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            StatService.onEvent(getContext(), "AndroidNewGameSearch", "success");
            startActivity(new Intent(getActivity(), NewGameSearchActivity.class));
        });
    }

    // fragment的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Serves the pages stored in mFragments and the titles in mTitles by the same position,
         * and getItem hands back those existing instances instead of creating new ones.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6820, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6821, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Indexes mTitles directly, so a position past its two entries would throw; getCount
            // limits positions to mFragments.size(), which is two after setData.
            return mTitles[position];
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Views are looked up by id before setData and setlistener run, because both of those
        // dereference these fields.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6810, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        newgame_tab = (CommonTabLayout) findViewById(R.id.newgame_tab);
        newgame_mysub = (RelativeLayout) findViewById(R.id.newgame_mysub);
        newgame_viewpage = (CustomerViewPager) findViewById(R.id.newgame_viewpage);
        newgame_mysearch = (RelativeLayout) findViewById(R.id.newgame_mysearch);
        setData();
        setlistener();

    }

    //设置切换 1排行
    public void setTab(int position) {
        // Position 1 is the ranking page. This changes the pager and newgame_tab's selection; the
        // side effects of onTabSelect are not triggered.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6812, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        newgame_viewpage.setCurrentItem(position);
        newgame_tab.setCurrentTab(position);
    }

    @Override
    public void onResume() {
        // Refreshes islogin each time the fragment resumes, and it is false when the preference
        // key is missing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }


    @Override
    public int getContentViewId() {
        // The layout must contain newgame_tab, newgame_mysub, newgame_viewpage and
        // newgame_mysearch, which are the ids initViews looks up.
        return R.layout.fragment_newgameindex;
    }

}
