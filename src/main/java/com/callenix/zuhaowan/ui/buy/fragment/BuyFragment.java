/*
 * Builds a page of nine swipeable tabs. initViews finds the search field, the TabLayout and the
 * ViewPager, and initData joins nine title strings and nine separate BuynoFragment1 instances
 * through a ViewPagerAdapter. The adapter is given the child fragment manager, so the pages are
 * managed by this fragment rather than by the host activity. Both lists are built in the same
 * order, with the i-th title written beside the i-th fragment, so adding or removing a tab means
 * changing both lists together.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 买号页，按游戏分类的tabLayout
 */
public class BuyFragment extends BaseFragment {

    private ImageView iv_back;
    private EditText et_buyno;
    private ImageView iv_buyno_search;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    private FragmentManager fm;
    private MainActivity activity;

    private RecyclerView rcv_buy;

    private TextView tv_buyno_zong;
    private TextView tv_buyno_ji;
    private TextView tv_buyno_qianm;
    private TextView tv_buyno_time;
    private TextView tv_buyno_price;
    private TextView tv_buyno_credit;
    private ImageView iv_buyno_find;
    private ImageView iv_buyno_empty;
    private ImageView iv_buyno_real;
    private ImageView iv_buyno_screen;
    private TextView tv_buyno_find;
    private TextView tv_buyno_empty;
    private TextView tv_buyno_real;
    private TextView tv_buyno_screen;
    private XListView lv_buyno;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy;
    }

    @Override
    public void initViews() {

        // This cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        activity = (MainActivity) getActivity();

        // Looks views up through the inherited view field, which must already hold the inflated
        // layout when initViews runs.
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        et_buyno = (EditText) view.findViewById(R.id.et_buyno);
        iv_buyno_search = (ImageView) view.findViewById(R.id.iv_buyno_search);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_buyno_title);
        viewPager = (ViewPager) view.findViewById(R.id.vp_buyno_pager);

    }

    @Override
    public void initData() {
        // tablayout上面文字的list
        List<String> listTitle = new ArrayList<>();
        listTitle.add("英雄联盟");
        listTitle.add("穿越火线");
        listTitle.add("守望先锋");
        listTitle.add("地下城与勇士");
        listTitle.add("使命召唤");
        listTitle.add("反恐精英");
        listTitle.add("QQ飞车");
        listTitle.add("剑灵");
        listTitle.add("逆战");

        //生成九个fragment的list
        List<Fragment> fragmentList = new ArrayList<>();
        // Nine separate instances are needed because one fragment instance can be added only once.
        // Each is built with no arguments, so nothing here tells one tab's page apart from
        // another's.
        BuynoFragment1 fragment1 = new BuynoFragment1();
        BuynoFragment1 fragment2 = new BuynoFragment1();
        BuynoFragment1 fragment3 = new BuynoFragment1();
        BuynoFragment1 fragment4 = new BuynoFragment1();
        BuynoFragment1 fragment5 = new BuynoFragment1();
        BuynoFragment1 fragment6 = new BuynoFragment1();
        BuynoFragment1 fragment7 = new BuynoFragment1();
        BuynoFragment1 fragment8 = new BuynoFragment1();
        BuynoFragment1 fragment9 = new BuynoFragment1();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        fragmentList.add(fragment6);
        fragmentList.add(fragment7);
        fragmentList.add(fragment8);
        fragmentList.add(fragment9);

        //实例化ViewPagerAdapter
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, listTitle);
        // The adapter is set first because setupWithViewPager builds its tabs from the pager's
        // current adapter.
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        // Rebuilds the tab list from the same adapter's titles, after setupWithViewPager has
        // already created the tabs.
        tab_layout.setTabsFromPagerAdapter(viewPagerAdapter);

    }

    @Override
    public void initListeners() {

    }

}
