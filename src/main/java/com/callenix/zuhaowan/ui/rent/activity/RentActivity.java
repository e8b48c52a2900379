/*
 * Lists the games from RentPressenter as one RentFragment1 tab each, with an extra all-goods tab
 * first when the screen is opened from search. It also shows a drop-down list sorted by pinyin
 * code, with a letter side bar for jumping to a game's tab. initData reads the intent extras,
 * starts a load with empty parameters and registers a receiver; the list then arrives in loadData,
 * which builds the tabs and the letter index. Selecting a tab tracks gameId and resets zoneId when
 * the game changes. The zone and server buttons open RentZoneActivity, whose broadcast writes the
 * chosen zoneId back, and onDestroy unregisters the receiver registered in initData.
 */
package com.callenix.zuhaowan.ui.rent.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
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
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.rent.fragment.RentFragment1;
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

public class RentActivity extends BaseActivity implements RentView,View.OnClickListener {

    private ImageView iv_back;
    private LinearLayout ll_rent_search;
    private TextView et_rent;
    private ImageView iv_rent_search;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    private KProgressHUD hud;
    private RentPressenter rentPresenter;
    private TextView tv_zone;
    private TextView tv_server;
    private ImageView iv_rent_game;
    private RelativeLayout rl_game;
    private SideCityBar sideBar;
    private TextView txtShowCurrentLetter;
    private ListView listView;
    /**
     * Maps each pinyin code to the first position it takes in the sorted listname; loadData fills
     * it and getCurrentPosition reads it for side-bar jumps.
     */
    private Map<String, Integer> map = new HashMap<>();
    private List<GameBean> list;
    private String fromFlag;
    private String keyWords;
    private String lh;
    /**
     * Once loadData runs, this is the same list object as list. It is sorted there by pinyin code
     * and backs the drop-down ListView, so drop-down positions index into it.
     */
    private List<GameBean> listname;
    /**
     * Game whose tab is preselected, where 0 means none and selects the first tab. It is updated
     * whenever a tab whose title matches a game is selected, and it is sent to RentZoneActivity.
     */
    private int gameId;
    /**
     * Zone chosen for the current game, where 0 means none and blocks the server button. It is set
     * from the intent and from the zone broadcast, and reset to 0 when the selected game changes.
     */
    private int zoneId;
    /**
     * Must equal the action RentZoneActivity broadcasts with (both use the same literal), or zone
     * choices never reach this screen.
     */
    private String ACTION_NAME1 = "大区广播";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_rent);
    }

    @Override
    public void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ll_rent_search = (LinearLayout) findViewById(R.id.ll_rent_search);
        et_rent = (TextView) findViewById(R.id.et_rent);
        iv_rent_search = (ImageView) findViewById(R.id.iv_rent_search);
        tab_layout = (TabLayout) findViewById(R.id.tab_Rent_title);
        viewPager = (ViewPager) findViewById(R.id.vp_Rent_pager);
        tv_zone = (TextView) findViewById(R.id.tv_zone);
        tv_server = (TextView) findViewById(R.id.tv_server);
        iv_rent_game = (ImageView) findViewById(R.id.iv_rent_game);
        rl_game = (RelativeLayout) findViewById(R.id.rl_game);
        // 弹出字母的toast
        txtShowCurrentLetter = (TextView) findViewById(R.id.t1);
        // 字母导航条
        sideBar = (SideCityBar) findViewById(R.id.s1);
        // 显示结果的ListView
        listView = (ListView) findViewById(R.id.l1);
        sideBar.setTextView(txtShowCurrentLetter);
    }

    @Override
    public void initData() {

        // The "from" value "search" switches the tab layout; gameId and zoneId default to 0 when
        // absent.
        fromFlag = getIntent().getStringExtra("from");
        keyWords = getIntent().getStringExtra("keyWords");//搜索关键字
        lh = getIntent().getStringExtra("lh");
        gameId = getIntent().getIntExtra("gameId", 0);
        zoneId = getIntent().getIntExtra("zoneId", 0);

        // The keywords, or a prompt when they are empty, appear as plain text in the search bar;
        // tapping the bar opens SearchActivity instead of editing here.
        if (TextUtils.isEmpty(keyWords)) {
            et_rent.setText("请输入区服或关键字");
        } else {
            et_rent.setText(keyWords);
        }
        // When lh is non-empty, keyWords is cleared after it has been displayed. The bar then
        // still shows, for example, "abc", but fragments and the zone screen receive an empty
        // keyword.
        if (!TextUtils.isEmpty(lh)) {
            keyWords = "";
        }
        rentPresenter = new RentPressenter(this);
        Map<String, String> parammap = new HashMap<>();
        // The load uses an empty parameter map, and the game list comes back later through
        // loadData, so tabs and the index are built there, not here.
        rentPresenter.loadData(parammap);

        //注册广播
        registerBoradcastReceiver();
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(this);
        iv_rent_game.setOnClickListener(this);
        ll_rent_search.setOnClickListener(this);

        // Each letter touched on the side bar scrolls the drop-down to the first game with that
        // pinyin code; -1 means no game has it, and the list is left where it is.
        sideBar.setOnChangeLis(new SideCityBar.OnchangeString() {

            @Override
            public void setTextShow(boolean show) {
            }

            @Override
            public void getChangeString(String string) {
                int a1 = getCurrentPosition(string);
                if (a1 != -1) {
                    listView.setSelection(a1);
                }
            }
        });

        // Clicking a game in the drop-down selects the tab with the same title, which runs the tab
        // listener that updates gameId, then closes the drop-down and restores the down arrow.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < tab_layout.getTabCount(); j++) {
                    // i indexes listname, the sorted list the adapter shows; the match is by title
                    // text because the tab order follows the unsorted list.
                    if (tab_layout.getTabAt(j).getText().equals(listname.get(i).getTitle())) {

                        tab_layout.getTabAt(j).select();
                        viewPager.setCurrentItem(j);
                        rl_game.setVisibility(View.GONE);
                        iv_rent_game.setImageResource(R.drawable.list_arrow_down);

                        break;
                    }
                }
            }
        });
    }

    //    获取字母索引对应的item position
    private int getCurrentPosition(String str) {
        // Returns the stored position for that pinyin code, or -1 when the code is not a key; with
        // map {A=0, B=2}, "B" gives 2 and "C" gives -1.
        int position = -1;
        if (map.get(str) != null) {
            position = map.get(str);
        } else {
            position = -1;
        }

        return position;
    }

    @Override
    public void showProgress() {
        // A new HUD is created on every call, and hideProgress can dismiss only the one referenced
        // last.
        this.hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress running before any showProgress call.
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void loadData(List<GameBean> list) {
        // list and listname become the same object, so the sort further down reorders list too;
        // the tabs are built before that sort and keep the order received.
        this.list = list;
        listname = list;
        List<String> listTitle = new ArrayList<>();
        List<Fragment> fragmentlist = new ArrayList<>();
        // From search, tab 0 is an all-goods tab built with game id 0, so every game's tab sits
        // one position after its list index.
        if ("search".equals(fromFlag)) {
            listTitle.add("全部商品");
            fragmentlist.add(RentFragment1.newInstance(0, keyWords, lh, ""));
            for (int i = 0; i < list.size(); i++) {
                listTitle.add(list.get(i).getTitle());
                fragmentlist.add(RentFragment1.newInstance(list.get(i).getId(), keyWords, lh, ""));
            }
        } else {
            // Outside search, only the fragment for the preselected game also gets zoneId; the
            // others are created without one.
            for (int i = 0; i < list.size(); i++) {
                listTitle.add(list.get(i).getTitle());
                if (list.get(i).getId() == gameId) {
                    fragmentlist.add(RentFragment1.newInstance(list.get(i).getId(), keyWords, lh, zoneId));
                } else {
                    fragmentlist.add(RentFragment1.newInstance(list.get(i).getId(), keyWords, lh));
                }
            }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentlist, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        tab_layout.setupWithViewPager(viewPager);

        // Preselects the tab of gameId, shifted by one in search mode: a gameId matching list
        // index 2 selects tab 3 from search and tab 2 otherwise. If no id matches, the default
        // selection stays.
        if (gameId != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == gameId) {
                    int tabIndex = "search".equals(fromFlag) ? i + 1 : i;
                    tab_layout.getTabAt(tabIndex).select();
                    viewPager.setCurrentItem(tabIndex);
                }
            }
        } else {
            // With no gameId the first tab is selected, which in search mode is the all-goods tab.
            tab_layout.getTabAt(0).select();
            viewPager.setCurrentItem(0);
        }

        // Registered only after the preselection above, so that preselection cannot reset the
        // zoneId taken from the intent.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < list.size(); i++) {
                    if (tab.getText().equals(list.get(i).getTitle())) {
                        // Switching to a different game clears zoneId, so the server button asks
                        // for a zone again. When no title matches, as for the all-goods tab if no
                        // game carries that title, gameId and zoneId stay as they were.
                        if (gameId != list.get(i).getId()) {
                            zoneId = 0;
                        }
                        gameId = list.get(i).getId();
                        break;
                    }
                }
                // Uses the tab position, not the list index, so the search-mode offset is
                // respected.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab only refreshes gameId and never clears zoneId.
                for (int i = 0; i < list.size(); i++) {
                    if (tab.getText().equals(list.get(i).getTitle())) {
                        gameId = list.get(i).getId();
                        break;
                    }
                }
            }
        });

        // The zone and server buttons get their listeners only here, once tabs exist, because
        // their handlers read the selected tab.
        tv_zone.setOnClickListener(this);
        tv_server.setOnClickListener(this);
        // Sorts with String.compareTo on pinyin codes, so the order is by character value;
        // Collections.sort is stable, so equal codes keep their relative order.
        Collections.sort(listname, new Comparator<GameBean>() {

            @Override
            public int compare(GameBean lhs, GameBean rhs) {
                return lhs.getPinyincode().compareTo(rhs.getPinyincode());
            }
        });
        // Seeds the index with the first code at position 0, so this step expects at least one
        // game.
        String s1 = listname.get(0).getPinyincode();
        map.put(s1, 0);
        // Adds a key at each position where the code changes; sorted codes A, A, B, D leave the
        // map as {A=0, B=2, D=3}.
        for (int i = 0; i < listname.size(); i++) {
//            判断上一个是否相同
            String s2 = listname.get(i).getPinyincode();
            if (!s1.equals(s2)) {
//                上一个与下一个不同
                s1 = s2;
                map.put(s2, i);
            }
        }
        // The adapter gets the sorted list and the index map, so list positions match the map's
        // values.
        SideBarCityAdapter sideBarCityAdapter = new SideBarCityAdapter(this, listname, map);
        listView.setAdapter(sideBarCityAdapter);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch because the search branch passes it on as the "tab" extra.
        int position = tab_layout.getSelectedTabPosition();

        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_rent_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("tab", position);
                startActivity(intent);
                // The search screen replaces this one instead of stacking on top of it.
                this.finish();
                break;
            case R.id.iv_rent_game:
                // Toggles the game drop-down. Opening draws the down-arrow bitmap rotated by 180
                // degrees so it points up, and closing restores the original resource.
                if (rl_game.getVisibility() == View.GONE) {
//                    未显示时，打开界面
                    Bitmap bitmaparrow = BitmapFactory.decodeResource(getResources(), R.drawable.list_arrow_down);
                    int width = bitmaparrow.getWidth();
                    int height = bitmaparrow.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(180);
                    Bitmap newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height, matrix, true);
                    iv_rent_game.setImageBitmap(newbitmaparrow);
                    rl_game.setVisibility(View.VISIBLE);
                } else {
//                    已显示，关闭界面
                    iv_rent_game.setImageResource(R.drawable.list_arrow_down);
                    rl_game.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_zone:
                // Zone and server choices need a specific game, so the all-goods tab is rejected
                // by its title.
                if ("全部商品".equals(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()).getText())) {
                    ToastUtils.shortToast(this, "请先选择游戏");
                } else {
                    Intent intent1 = new Intent(this, RentZoneActivity.class);
                    intent1.putExtra("type", "zone");
                    intent1.putExtra("gameId", gameId);
                    intent1.putExtra("keyWords", keyWords);
                    intent1.putExtra("lh", lh);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_server:
                if ("全部商品".equals(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()).getText())) {
                    ToastUtils.shortToast(this, "请先选择游戏");
                } else {
                    // A server can be chosen only after a zone; zoneId comes from the intent, from
                    // the broadcast sent by RentZoneActivity, or stays 0 after a game change.
                    if (zoneId == 0) {
                        ToastUtils.shortToast(this, "请先选择大区");
                    } else {
                        Intent intent1 = new Intent(this, RentZoneActivity.class);
                        intent1.putExtra("type", "server");
                        intent1.putExtra("gameId", gameId);
                        intent1.putExtra("zoneId", zoneId);
                        intent1.putExtra("keyWords", keyWords);
                        intent1.putExtra("lh", lh);
                        startActivity(intent1);
                    }
                }
                break;

        }
    }

    //注册大区广播，接收选中的zoneId
    public void registerBoradcastReceiver() {
        // Listens only for the zone action, and onDestroy unregisters the same receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME1);
        registerReceiver(zoneBroadcastReceiver, myIntentFilter);
    }

    //动态注册广播
    private BroadcastReceiver zoneBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing zoneId extra yields 0, which makes the server button ask for a zone again.
            // Only zoneId is read; the other extras the zone screen sends are ignored here.
            if (action.equals(ACTION_NAME1)){
                zoneId = intent.getIntExtra("zoneId",0);
            }
        }
    };

    @Override
    public void onDestroy() {
        //注销广播
        unregisterReceiver(zoneBroadcastReceiver);
        // Unregisters before the superclass teardown; initData must already have registered the
        // receiver, since unregisterReceiver throws IllegalArgumentException for one that is not
        // registered.
        super.onDestroy();
    }

}
