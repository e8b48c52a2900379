/*
 * Runs the game-release tab, which has two panes: a two-column grid of hot games and a full game
 * list sorted by pinyin code, with a side letter bar for jumping through the list. Data comes
 * through ReleasePressenter, which calls back into loadHotData, loadData and the progress methods.
 * Loading starts when the PUBLISH_LOAD_DATA broadcast reaches the receiver registered in initData,
 * and that receiver is unregistered in onDestroy. Tapping a game in either pane opens
 * WriteMessageActivity with that GameBean, and the search row opens ReleaseSearchActivity with the
 * full list.
 */
package com.callenix.zuhaowan.ui.release.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleaseHotRcvAdapter;
import com.callenix.zuhaowan.adapter.SideBarCityAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.release.activity.WriteMessageActivity;
import com.callenix.zuhaowan.ui.release.presenter.ReleasePressenter;
import com.callenix.zuhaowan.ui.release.view.ReleaseView;
import com.callenix.zuhaowan.ui.search.view.ReleaseSearchActivity;
import com.callenix.zuhaowan.widget.SideCityBar;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRelease extends BaseFragment implements ReleaseView, View.OnClickListener {

    private LinearLayout ll_rent_search;
    private TextView tv_release_hot;
    private TextView tv_release_else;
    private LinearLayout ll_hot_game;
    private RelativeLayout rl_else_game;
    private ListView lv_game;
    private RecyclerView rcv_release_hot;
    private TextView tv_game;
    private SideCityBar sc_game;
    private ReleaseHotRcvAdapter hotAdapter;

    /**
     * Maps a pinyin code to the first list position holding it. It is cleared and refilled in
     * loadData on each load.
     */
    private Map<String, Integer> map = new HashMap<>();
    private String title;
    /**
     * Created in initData just before the receiver is registered, so initLoadData, which the
     * receiver calls, finds it set.
     */
    private ReleasePressenter pressenter;
    /**
     * Stays null until the first loadData callback. List clicks index into it directly, and the
     * search row checks it for null and emptiness before use.
     */
    private List<GameBean> listname;
    /**
     * The same list object is handed to hotAdapter, so loadHotData must refill it in place;
     * assigning a new list here would leave the grid showing the old one.
     */
    private List<GameBean> hotList = new ArrayList<>();
    private KProgressHUD hud;
    private String ACTION_NAME_PUBLISH = "PUBLISH_LOAD_DATA";

    /**
     * Stores the title straight into the field of the new instance rather than in fragment
     * arguments.
     */
    public static FragmentRelease newInstance(String title) {
        FragmentRelease newFragment = new FragmentRelease();
        newFragment.title = title;
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    public void initViews() {
        ll_rent_search = (LinearLayout) view.findViewById(R.id.ll_rent_search);
        tv_release_hot = (TextView) view.findViewById(R.id.tv_release_hot);
        tv_release_else = (TextView) view.findViewById(R.id.tv_release_else);
        ll_hot_game = (LinearLayout) view.findViewById(R.id.ll_hot_game);
        rl_else_game = (RelativeLayout) view.findViewById(R.id.rl_else_game);
        lv_game = (ListView) view.findViewById(R.id.lv_game);
        tv_game = (TextView) view.findViewById(R.id.tv_game);
        sc_game = (SideCityBar) view.findViewById(R.id.sc_game);
        sc_game.setTextView(tv_game);

        //RecyclerView设置
        rcv_release_hot = (RecyclerView) view.findViewById(R.id.rcv_release_hot);
        //创建两列的GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcv_release_hot.setLayoutManager(layoutManager);
        //设置适配器
        hotAdapter = new ReleaseHotRcvAdapter(mcontext, hotList);
        rcv_release_hot.setAdapter(hotAdapter);
    }

    @Override
    public void initData() {
        pressenter = new ReleasePressenter(this);
        // Nothing is requested here; the lists stay empty until a PUBLISH_LOAD_DATA broadcast
        // arrives.
        registerBoradcastReceiver();// 注册加载数据广播
    }

    /**
     * Sends both requests with an empty parameter map. Only the hot request shows progress, and
     * either success hides it.
     */
    public void initLoadData(){
        Map<String, String> params = new HashMap<>();
        pressenter.loadHotData(params);
        pressenter.loadData(params);
    }


    @Override
    public void initListeners() {
        tv_release_hot.setOnClickListener(this);
        tv_release_else.setOnClickListener(this);
        ll_rent_search.setOnClickListener(this);
        sc_game.setOnChangeLis(new SideCityBar.OnchangeString() {
            @Override
            public void setTextShow(boolean b) {
            }

            @Override
            public void getChangeString(String s) {
                // Maps the letter chosen on the side bar to the first list row with that pinyin
                // code.
                int position = getCurrentPosition(s);
                // -1 means no game has that code, so the list is left where it is.
                if (position != -1) {
                    lv_game.setSelection(position);
                }
            }
        });

        lv_game.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mcontext, WriteMessageActivity.class);
                // The click position is a valid index into listname because the list adapter was
                // built from that same sorted list.
                intent.putExtra("gameBean", (Serializable) listname.get(position));
                startActivity(intent);
            }
        });

        hotAdapter.setOnItemClickerListener(new ReleaseHotRcvAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                Intent intent = new Intent(mcontext, WriteMessageActivity.class);
                intent.putExtra("gameBean", (Serializable) hotList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two tab labels work as a toggle: the tapped one takes the highlight colour and
        // background, the other is reset, and only its pane stays visible.
        switch (v.getId()) {
            case R.id.tv_release_hot:
                tv_release_else.setTextColor(getResources().getColor(R.color.light_black));
                tv_release_else.setBackgroundColor(getResources().getColor(R.color.lucency));
                tv_release_hot.setTextColor(getResources().getColor(R.color.colorbg));
                tv_release_hot.setBackgroundResource(R.drawable.release_gray_textbg);
                ll_hot_game.setVisibility(View.VISIBLE);
                rl_else_game.setVisibility(View.GONE);
                break;
            case R.id.tv_release_else:
                tv_release_hot.setTextColor(getResources().getColor(R.color.light_black));
                tv_release_hot.setBackgroundColor(getResources().getColor(R.color.lucency));
                tv_release_else.setTextColor(getResources().getColor(R.color.colorbg));
                tv_release_else.setBackgroundResource(R.drawable.release_gray_textbg);
                ll_hot_game.setVisibility(View.GONE);
                rl_else_game.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_rent_search:
                // The search screen opens only once a non-empty list has loaded; before that the
                // tap does nothing.
                if (listname != null && listname.size() > 0) {
                    Intent intent = new Intent(mcontext, ReleaseSearchActivity.class);
                    intent.putExtra("gameList", (Serializable) listname);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Each call builds a new HUD and replaces the reference, so a HUD still showing is
        // dismissed first.
        hideProgress();
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    //根据拼音首字母得到列表中的位置
    private int getCurrentPosition(String s) {
        // Returns the position recorded in loadData, or -1 when the code has no entry.
        return map.get(s) != null ? map.get(s) : -1;
    }

    @Override
    public void loadData(List<GameBean> list) {
        listname = list;
        // Sorts the caller's list in place by pinyin code. Equal codes must be adjacent for the
        // index loop below to record one start position per code.
        Collections.sort(listname, new Comparator<GameBean>() {
            @Override
            public int compare(GameBean lhs, GameBean rhs) {
                return lhs.getPinyincode().compareTo(rhs.getPinyincode());
            }
        });
        // Clearing first stops codes from an earlier load pointing at positions in the new list.
        map.clear();
        if (!listname.isEmpty()) {
            String firstinitials = listname.get(0).getPinyincode();
            // The first code is recorded before the loop because the loop only records a position
            // when the code changes. For codes A, A, B, C, C the map becomes A→0, B→2, C→3.
            map.put(firstinitials, 0);
            for (int i = 0; i < listname.size(); i++) {
                String currentClass = listname.get(i).getPinyincode();
                if (!firstinitials.equals(currentClass)) {
                    firstinitials = currentClass;
                    map.put(firstinitials, i);
                }
            }
        }
        // A new adapter is built on each load and given both the sorted list and the
        // code-to-position map.
        SideBarCityAdapter sideBarCityAdapter = new SideBarCityAdapter(mcontext, listname, map);
        lv_game.setAdapter(sideBarCityAdapter);
    }

    @Override
    public void loadHotData(List<GameBean> list) {
        // Copies element by element into the list the grid adapter already holds, then tells the
        // adapter to refresh.
        hotList.clear();
        for (int i = 0; i < list.size(); i++) {
            hotList.add(list.get(i));
        }
        hotAdapter.notifyDataSetChanged();
    }


    private BroadcastReceiver loadBroadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter only admits ACTION_NAME_PUBLISH, so this check mostly guards against the
            // receiver being reused with another filter.
            if(action.equals(ACTION_NAME_PUBLISH)){
                initLoadData();
            }
        }
    };

    public void registerBoradcastReceiver(){
        //注册loadBroadcastReceiver
        IntentFilter loadIntentFilter = new IntentFilter();
        loadIntentFilter.addAction(ACTION_NAME_PUBLISH);
        mcontext.registerReceiver(loadBroadcastReceiver,loadIntentFilter);
    }
    @Override
    public void onDestroy() {
        //注销加载数据广播
        mcontext.unregisterReceiver(loadBroadcastReceiver);
        super.onDestroy();
    }
}
