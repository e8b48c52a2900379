/*
 * Shows the rental screen: one tab and ViewPager page per game, plus a collapsible game list with
 * a letter side bar for jumping through it. initData registers three broadcast receivers and
 * creates the presenter. initLoadData asks the presenter for the game list, and the RentView
 * callbacks here receive the outcome. loadData builds the pages, the tabs and the letter index.
 * The fields gameId and zoneId, set by tab selection and by the zone broadcast, are then passed on
 * when the zone or server picker is opened.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SideBarCityAdapter;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentZoneActivity;
import com.callenix.zuhaowan.ui.rent.presenter.RentPresenterImpl;
import com.callenix.zuhaowan.ui.rent.presenter.RentPressenter;
import com.callenix.zuhaowan.ui.rent.view.RentView;
import com.callenix.zuhaowan.ui.search.activity.SearchActivity;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.SideCityBar;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentFragment extends BaseFragment implements RentView, View.OnClickListener {
    private MainActivity activity;
    private LinearLayout ll_rent_search;
    private RelativeLayout rl_game;
    private TabLayout tab_layout;
    private ImageView iv_rent_search;
    private TextView et_rent;
    private ViewPager viewPager;
    private TextView tv_zone;
    private TextView tv_server;
    private ImageView iv_rent_game;
    private KProgressHUD hud;
    private FragmentManager fm;
    /**
     * Stays 0 until a zone broadcast delivers an id; onClick treats 0 as "no zone chosen yet".
     */
    private int zoneId;
    private int gameId;
    private String keyWords;
    private RentPresenterImpl rentPresenter;
    private List<GameBean> list;
    /**
     * Set to the same list object as list in loadData, so sorting it also reorders list.
     */
    private List<GameBean> listname;
    private ListView listView;
    private TextView txtShowCurrentLetter;
    private SideCityBar sideBar;
    /**
     * Maps each pinyin code to the index of its first game in the sorted list, for side-bar jumps.
     */
    private Map<String, Integer> map = new HashMap<>();
    private String gameName;
    private Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rent;
    }

    @Override
    public void initData() {
        registerBoradcastReceiver();
        // The presenter gets this fragment as its RentView.
        rentPresenter = new RentPressenter(this);
    }

    /**
     * Sends an empty parameter map; the receivers below also call this to reload.
     */
    public void initLoadData() {
        Map<String, String> parammap = new HashMap<>();
        rentPresenter.loadData(parammap);
    }

    @Override
    public void initListeners() {
        ll_rent_search.setOnClickListener(this);
        iv_rent_game.setOnClickListener(this);
        sideBar.setOnChangeLis(new SideCityBar.OnchangeString() {

            @Override
            public void setTextShow(boolean flag) {

            }

            @Override
            public void getChangeString(String text) {
                // Letters with no game return -1 and leave the list where it is.
                int position = getCurrentPosition(text);
                if (position != -1) {
                    listView.setSelection(position);
                }
            }


        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tabs were built before sorting, so a sorted row's index is not its tab
                // index; the tab is found by comparing titles instead.
                for (int i = 0; i < list.size(); i++) {
                    String s = listname.get(position).getTitle();
                    // With duplicate titles the first matching tab wins. Choosing a game also
                    // closes the panel and resets the arrow.
                    if (tab_layout.getTabAt(i).getText().equals(listname.get(position).getTitle())) {
                        tab_layout.getTabAt(i).select();
                        viewPager.setCurrentItem(i);
                        rl_game.setVisibility(View.GONE);
                        iv_rent_game.setImageResource(R.drawable.list_arrow_down);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Uses -1 to mean the letter is absent from the map.
     */
    private int getCurrentPosition(String text) {
        int position = map.get(text) != null ? map.get(text) : -1;
        return position;
    }

    @Override
    public void initViews() {
        activity = (MainActivity) getActivity();
        et_rent = (TextView) view.findViewById(R.id.et_rent);
        iv_rent_search = (ImageView) view.findViewById(R.id.iv_rent_search);
        ll_rent_search = (LinearLayout) view.findViewById(R.id.ll_rent_search);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_Rent_title);
        viewPager = (ViewPager) view.findViewById(R.id.vp_Rent_pager);
        tv_zone = (TextView) view.findViewById(R.id.tv_zone);
        tv_server = (TextView) view.findViewById(R.id.tv_server);
        iv_rent_game = (ImageView) view.findViewById(R.id.iv_rent_game);
        rl_game = (RelativeLayout) view.findViewById(R.id.rl_game);
        txtShowCurrentLetter = (TextView) view.findViewById(R.id.t1);
        sideBar = (SideCityBar) view.findViewById(R.id.s1);
        listView = (ListView) view.findViewById(R.id.l1);
        sideBar.setTextView(txtShowCurrentLetter);
    }

    /**
     * A new HUD is created on each call, and hud keeps only the latest one.
     */
    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();

    }

    /**
     * Checks for null first, since hideProgress may run before showProgress ever has.
     */
    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Expects a non-empty list, because list.get(0) is read below and would throw on an empty one.
     */
    @Override
    public void loadData(final List<GameBean> list) {
        this.list = list;
        // Both fields share one list, so after the later sort the tab order (built from the
        // unsorted order) and list order no longer match.
        this.listname = list;
        List<String> listTitle = new ArrayList<>();
        List<Fragment> fragmentlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listTitle.add(list.get(i).getTitle());
            // Each page gets its own game id; the titles feed the tab labels through
            // setupWithViewPager.
            fragmentlist.add(RentFragment1.newInstance(list.get(i).getId()));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentlist, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);
        // Runs before the sort, so the default gameId is that of the first tab.
        gameId = list.get(0).getId();
        // Maps the tab's text back to a game by title, because tab positions no longer line up
        // with the sorted list.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < list.size(); i++) {
                    if (tab.getText().equals(list.get(i).getTitle())) {
                        gameId = list.get(i).getId();
                        break;
                    }
                }
                // Keeps the pager in step with the tab the user picked.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Repeats the lookup so gameId stays correct when the current tab is tapped again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                for (int i = 0; i < list.size(); i++) {
                    if (tab.getText().equals(list.get(i).getTitle())) {
                        gameId = list.get(i).getId();
                        break;
                    }
                }
            }
        });
        tv_zone.setOnClickListener(this);
        tv_server.setOnClickListener(this);
        // Sorts in place by pinyin code; getPinyincode must not be null, or compareTo throws.
        Collections.sort(listname, new Comparator<GameBean>() {
            @Override
            public int compare(GameBean lhs, GameBean rhs) {
                return lhs.getPinyincode().compareTo(rhs.getPinyincode());
            }
        });
        // Since list and listname are one object, this is already the first sorted code and is
        // seeded at index 0.
        String prev = list.get(0).getPinyincode();
        // Clearing first drops letters left over from an earlier load.
        map.clear();
        map.put(prev, 0);
        // Records an index only when the code changes. For example, sorted codes A, A, B, C give
        // A→0, B→2, C→3.
        for (int i = 0; i < list.size(); i++) {
            String s1 = listname.get(i).getPinyincode();
            if (prev.equals(s1) == false) {
                prev = s1;
                map.put(prev, i);
            }
        }
        // The adapter gets both the sorted games and the letter index.
        SideBarCityAdapter sideBarCityAdapter = new SideBarCityAdapter(mcontext, listname,map);
        listView.setAdapter(sideBarCityAdapter);

    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mcontext, msg);
    }


    @Override
    public void onClick(View v) {
        // Each case handles one clickable view; tv_zone and tv_server get this listener only after
        // data has loaded.
        switch (v.getId()) {
            case R.id.ll_rent_search://搜索框
                Intent intent = new Intent(mcontext, SearchActivity.class);
                // Passes the selected tab position so the search screen can open on the same game.
                intent.putExtra("tab", tab_layout.getSelectedTabPosition());
                startActivity(intent);
                break;
            case R.id.iv_rent_game://展开游戏
                // The panel's visibility doubles as the open/closed state.
                if (rl_game.getVisibility() == View.GONE) {
                    Bitmap bitmaparrow = BitmapFactory.decodeResource(getResources(), R.drawable.list_arrow_down);
                    int width = bitmaparrow.getWidth();
                    int height = bitmaparrow.getHeight();
                    Matrix matrix = new Matrix();
                    // Rotating the down arrow by 180 degrees makes it point up while the panel is
                    // open.
                    matrix.postRotate(180);
                    Bitmap newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height, matrix, true);
                    iv_rent_game.setImageBitmap(newbitmaparrow);
                    rl_game.setVisibility(View.VISIBLE);
                } else {
                    iv_rent_game.setImageResource(R.drawable.list_arrow_down);
                    rl_game.setVisibility(View.GONE);
                }
                break;
            // Opens the picker in zone mode for the current game.
            case R.id.tv_zone://跳转到大区选择界面
                Intent zoneIntent = new Intent(mcontext, RentZoneActivity.class);
                zoneIntent.putExtra("type", "zone");
                zoneIntent.putExtra("gameId", gameId);
                zoneIntent.putExtra("keyWords", keyWords);
                startActivity(zoneIntent);
                break;
            case R.id.tv_server://跳转到小区选择界面
                // A server can only be picked once a zone has been chosen; otherwise a toast is
                // shown instead.
                if (zoneId == 0) {
                    ToastUtils.shortToast(mcontext, "请先选择大区");
                } else {
                    Intent serverIntent = new Intent(mcontext, RentZoneActivity.class);
                    serverIntent.putExtra("type", "server");
                    serverIntent.putExtra("gameId", gameId);
                    serverIntent.putExtra("zoneId", zoneId);
                    serverIntent.putExtra("keyWords", keyWords);
                    startActivity(serverIntent);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 大区选择结果广播
     */
    private String ACTION_NAME1 = "大区广播";
    // 注册一个广播变量
    private BroadcastReceiver zoneBroadcastReceiver = new BroadcastReceiver() {
        // Compares against ACTION_NAME1 before reading zoneId, so other actions are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ACTION_NAME1)) {
                // Falls back to 0 when the extra is missing, which brings back the "choose a zone
                // first" toast.
                zoneId = intent.getIntExtra("zoneId", 0);
            }


        }
    };
    /**
     * 网络连接监听
     */
    private String ACTION_NET_WORK = "网络连接状态";
    /**
     * Receiving ACTION_NET_WORK triggers a fresh load of the game list.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ACTION_NET_WORK)) {
                // Reloads through the same path as a first load, so loadData rebuilds the tabs and
                // the index.
                initLoadData();
            }


        }
    };
    private String ACTION_NAME_RENT = "加载租号数据";
    /**
     * 加载数据监听
     */
    private BroadcastReceiver loadBroadcastReceiver = new BroadcastReceiver() {
        // Receiving ACTION_NAME_RENT reloads the game list on request.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ACTION_NAME_RENT)) {
                initLoadData();
            }


        }
    };

    /**
     * Registers on mcontext with one filter per action, so each receiver hears only its own
     * action.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME1);
        // 注册广播
        mcontext.registerReceiver(zoneBroadcastReceiver, myIntentFilter);

        IntentFilter netIntentFilter = new IntentFilter();
        netIntentFilter.addAction(ACTION_NET_WORK);
        mcontext.registerReceiver(netBroadcastReceiver, netIntentFilter);

        IntentFilter loadIntentFilter = new IntentFilter();
        loadIntentFilter.addAction(ACTION_NAME_RENT);
        mcontext.registerReceiver(loadBroadcastReceiver, loadIntentFilter);
    }

    /**
     * Pairs with registerBoradcastReceiver. Unregistering a receiver that was never registered
     * throws IllegalArgumentException, so initData must have run before this.
     */
    @Override
    public void onDestroy() {
        mcontext.unregisterReceiver(zoneBroadcastReceiver);
        mcontext.unregisterReceiver(netBroadcastReceiver);
        mcontext.unregisterReceiver(loadBroadcastReceiver);
        super.onDestroy();
    }
}
