/*
 * Builds the filter bar of the free-rental list, whose sort, game and zone/server tabs each open a
 * drop-down PopupWindow with content rebuilt on every open by getSortView, getGameView or
 * getSeviceView. Picks in those popups write into the working Result `result`. Presenter replies
 * (game list, filter array with platforms and zones, servers) refill shared lists that the
 * adapters hold, so each reply ends with notifyDataSetChanged. The popup's dismiss listener runs
 * closePop, which copies `result` into `resultOk` and hands that copy to the registered CallBack.
 * initData must run before any popup or setTitlegame, because it creates the Result objects.
 */
package com.callenix.zuhaowan.ui.free.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentShfsAdapter;
import com.callenix.zuhaowan.adapter.RentSideBarFreeCityAdapter;
import com.callenix.zuhaowan.adapter.ServiceAdapter;
import com.callenix.zuhaowan.adapter.SortAdapter;
import com.callenix.zuhaowan.adapter.ZoneAdapter;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.event.ShowGameListEvent;
import com.callenix.zuhaowan.ui.free.contract.FreeScreenContract;
import com.callenix.zuhaowan.ui.free.presenter.FreeScreenPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.widget.SideGameBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费租号筛选页
 */
public class FreeScreeningFragment extends BaseMvpFragment<FreeScreenPresenter> implements FreeScreenContract.View,
        View.OnClickListener {

    /**
     * The popup most recently built; each open replaces it with a new PopupWindow, and
     * isPopShowing reads it to block a second open from the tabs.
     */
    private PopupWindow pop;
    private LinearLayout screeningfragment;
    public TextView tabScreenGameinfo;   //游戏信息
    private TextView tabScreenSort;    //排序
    private TextView tab_screen_services;//区服

    private SortAdapter lpwAdapter;     //排序适配器
    private ZoneAdapter zoneAdapter;    //大区适配器


    /**
     * Receives the copied resultOk each time a popup closes; closePop skips the call while it is
     * null.
     */
    private CallBack callBack;//----------------------------接口

    private String clickGameId;
    private String clickZoneId;

    /**
     * Free games sorted by index letter; shared by reference with rentSideBarCityAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<FreeGameBean.AllEntity> listGame = new ArrayList<>();
    private List<HotGameBean> listHot = new ArrayList<>();
    /**
     * Sort direction labels; row 0 maps to DESC and row 1 to ASC in getSortView. Emptied while a
     * sort tab without direction is chosen.
     */
    private List<String> listsort = new ArrayList<>();    //排序数据
    private List<String> listtype = new ArrayList<>(); //租号状态数据
    /**
     * One holder per left sort tab; showTab walks this list to colour the chosen tab.
     */
    private List<ViewHolder> holderTabs = new ArrayList<>();
    private int sortposition = 0;
    /**
     * Index letter to the first position of that letter in listGame, rebuilt by loadAllFreeGame
     * and read by getCurrentPosition and the game adapter.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Zones of the selected game, filled by loadFilterArr; zone adapters are built over this same
     * list instance.
     */
    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<>();   //大区数据数据
    private List<GameServiceBean> listservice = new ArrayList<>();  //服务器数据
    /**
     * Platforms of the selected game; when it is empty the zone/server popup hides the platform
     * row and starts at the zone step.
     */
    private List<FilterArrBean.ShfsBean> listPlatform = new ArrayList<>();  //平台数据
    private RentSideBarFreeCityAdapter rentSideBarCityAdapter;//游戏适配器
    private ServiceAdapter serviceAdapter;     //服务器适配器
    private RentShfsAdapter platformAdapter;
    private Handler handler = new Handler();
    /**
     * Working zone and server ids picked in the popups; reset to an empty string whenever the pick
     * above them changes.
     */
    private String zoneId;
    private String serviceId;
    /**
     * Step of whichever list popup is open: 0 game or platform, 1 zone, 2 server. Row taps branch
     * on it, so it has to match the adapter currently set on the list.
     */
    private int dexgametxt = 0;
    /**
     * Once true, closePop rewrites the game tab label from the committed game.
     */
    private boolean isgameselect = false;//游戏选中

    private boolean isAllGame;
    private boolean needGameCheacked = false; //是否需要选中游戏
    private boolean needZoneCheacked = false;//是否需要选中大区和服务器

    /**
     * Working game id, set by a game pick or setTitlegame; the zone/server tab refuses to open
     * while it is empty.
     */
    private String gameId = "";
    /**
     * Working platform value from the platform step; copied into result only when a server is
     * finally picked.
     */
    private String gamePt = "";//平台id
    private int actzt = -1;
    private int shfs = 0;
    private String oldgameid = "";

    /**
     * Tab clicked last; the popup drops below it.
     */
    private TextView currTextView;//当前点击的控件

    /**
     * 接收到ShowGameListEvent   展示游戏筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGame(ShowGameListEvent event) {
        // The sort tab goes back to the plain arrow; the gray colour is set after changRightImg
        // because that method paints the text orange first. The popup anchors at currTextView as
        // last set by onClick.
        changRightImg(tabScreenSort, R.mipmap.rent_arraw_normal);
        tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
        showPopSort(getGameView(), true);
    }

    @Override
    public void showLoadFailMsg(String error) {

    }

    @Override
    public void initData() {
        // result is edited by the popups and resultOk starts as the same object; each later commit
        // replaces resultOk with a fresh copy, so further edits to result no longer reach it.
        result = new Result();
        resultOk = result;
        // Both directions are preloaded; getSortView empties them again if the saved sort tab
        // takes no direction.
        listsort.add("从高到低");
        listsort.add("从低到高");
        listtype.add("待租");
        listtype.add("出租中");
        listtype.add("可预约");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // These ids must exist in the layout returned by getContentViewId.
        screeningfragment = (LinearLayout) findViewById(R.id.screeningfragment);
        tabScreenSort = (TextView) findViewById(R.id.tab_screen_sort);
        tabScreenGameinfo = (TextView) findViewById(R.id.tab_screen_gameinfo);
        tab_screen_services = (TextView) findViewById(R.id.tab_screen_services);
        tabScreenSort.setOnClickListener(this);
        tabScreenGameinfo.setOnClickListener(this);
        tab_screen_services.setOnClickListener(this);
    }

    @SuppressWarnings("ResourceType")
    private void changRightImg(TextView tv, int id) {
        // Every call paints the text orange; callers that want a normal tab set their gray colour
        // afterwards, so the order of the two calls matters.
        tv.setTextColor(Color.rgb(255, 112, 67));
        Drawable leftdra = getResources().getDrawable(id);// 首先获取图像资源
        // setCompoundDrawables does not size the drawable, so bounds are set to its minimum size
        // first; without them the arrow would not appear.
        leftdra.setBounds(0, 0, leftdra.getMinimumWidth(), leftdra.getMinimumHeight());// 对图像进行大小修改
        tv.setCompoundDrawables(null, null, leftdra, null);
    }

    @Override
    public void onClick(View v) {

        // A tap while a popup is up is ignored, so a second popup does not stack over the first.
        if (isPopShowing()) {
            return;
        }


        // All three listeners were set on TextViews in initViews, so the cast holds.
        currTextView = (TextView) v;

        // Zones and servers depend on a game, so this tab stays closed until gameId is set by a
        // game pick or setTitlegame.
        if (v.getId() == R.id.tab_screen_services && TextUtils.isEmpty(gameId)) {
            showToastMsg("请先选择游戏");
            return;
        }
        // The clicked tab gets the selected arrow; each branch below resets the other two to the
        // normal arrow and gray text.
        changRightImg(currTextView, R.mipmap.rent_arraw_select);

        switch (v.getId()) {

            case R.id.tab_screen_sort:
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                changRightImg(tab_screen_services, R.mipmap.rent_arraw_normal);
                tabScreenGameinfo.setTextColor(Color.rgb(77, 77, 77));
                tab_screen_services.setTextColor(Color.rgb(77, 77, 77));
                // The content view is built fresh, then handed to showPopSort with outside
                // dismissal enabled.
                showPopSort(getSortView(), true);
                break;
            case R.id.tab_screen_gameinfo:
                changRightImg(tabScreenSort, R.mipmap.rent_arraw_normal);
                tabScreenSort.setTextColor(Color.rgb(77, 77, 77));
                changRightImg(tab_screen_services, R.mipmap.rent_arraw_normal);
                tab_screen_services.setTextColor(Color.rgb(77, 77, 77));
                showPopSort(getGameView(), true);
                break;
            case R.id.tab_screen_services:
                changRightImg(tabScreenSort, R.mipmap.rent_arraw_normal);
                tabScreenSort.setTextColor(Color.rgb(77, 77, 77));
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                tabScreenGameinfo.setTextColor(Color.rgb(77, 77, 77));
                showPopSort(getSeviceView(), true);
                break;
            default:
                break;
        }
    }

    /**
     * 是否弹框显示
     */
    public boolean isPopShowing() {
        return pop != null && pop.isShowing() ? true : false;
    }


    private View getSortView() {
        View mContentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_sort_free, null);
        ListView listView = (ListView) mContentView.findViewById(R.id.listview);
        LinearLayout tabBar = (LinearLayout) mContentView
                .findViewById(R.id.linear_tab);
        // Left tabs are inflated for this new view and appended to holderTabs.
        initLeftTabs(tabBar);
        // App.sortleft keeps the last chosen sort tab across opens, so the popup reopens with that
        // tab highlighted.
        int defaultTab = App.sortleft;
        showTab(defaultTab);
        // The adapter is built once and kept; later opens reuse it together with whatever listsort
        // then holds, starting with the first direction selected.
        if (null == lpwAdapter) {
            // When the starting tab is 0 or 4, which have no direction, the direction list starts
            // empty.
            if (defaultTab == 0 || defaultTab == 4) {
                listsort.clear();
            }
            lpwAdapter = new SortAdapter(getContext(), listsort);
            lpwAdapter.setSeclection(0);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            lpwAdapter.setSeclection(position);
            lpwAdapter.notifyDataSetChanged();
            if (position == 0) {
                // Row 0 is high-to-low and row 1 low-to-high, matching the order filled into
                // listsort.
                result.orderWay = "DESC";
            } else if (position == 1) {
                result.orderWay = "ASC";
            }

            // Snapshot before dismissing; closePop then copies result again and reports it.
            resultOk = new Result(result);
            pop.dismiss();
        });

        listView.setAdapter(lpwAdapter);
        return mContentView;
    }


    /**
     * 获取游戏筛选视图
     */
    private View getGameView() {
        // Asks for the free game list on every open; the reply arrives later in loadAllFreeGame
        // and refreshes the shared adapter.
        addGameList();
        View mContentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_game_free, null, false);
        ListView listView = (ListView) mContentView.findViewById(R.id.listview);
        TextView tabgame_game = (TextView) mContentView
                .findViewById(R.id.tabgame_game);
        TextView tabgame_zone = (TextView) mContentView
                .findViewById(R.id.tabgame_zone);
        TextView tabgame_service = (TextView) mContentView
                .findViewById(R.id.tabgame_service);
        SideGameBar sc = (SideGameBar) mContentView.findViewById(R.id.sc_game);
        TextView txt = (TextView) mContentView.findViewById(R.id.tv_game);

        // Kept across opens; it holds listGame and map by reference, so refills show up after
        // notifyDataSetChanged.
        if (null == rentSideBarCityAdapter) {
            rentSideBarCityAdapter = new RentSideBarFreeCityAdapter(
                    getContext(), listGame, map);
        }
        // Each game popup opens on the game step.
        dexgametxt = 0;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                // Step 0: a game tap fixes gameId, asks for that game's filter data and clears
                // zone and server picks, then commits the game and closes the popup; the zone-tab
                // styling set here lasts only until the dismiss.
                if (dexgametxt == 0) {
                    if (position != -1) {
                        rentSideBarCityAdapter.setSeclection(position);
                        rentSideBarCityAdapter.notifyDataSetChanged();
                        if (position >= 0 && position < listGame.size()) {
                            gameId = listGame.get(position).getId();
                        }
                        //选中游戏
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("game_id", gameId);
                        // The reply fills listPlatform and listzone through loadFilterArr.
                        getPresenter().loadFilterArr(params, Api.POST_GAME_FILTERARR);
                        if (zoneAdapter != null)
                            zoneAdapter.setSeclection(-1);
                        if (serviceAdapter != null)
                            serviceAdapter.setSeclection(-1);
                        dexgametxt = 1;
                        tabgame_zone.setTextColor(Color.rgb(255, 112, 67));
                        tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                        tabgame_game.setTextColor(Color.rgb(51, 51, 51));
                        tabgame_game.setBackgroundColor(Color.rgb(240, 240, 240));
                        tabgame_service.setTextColor(Color.rgb(51, 51, 51));
                        tabgame_service.setBackgroundColor(Color.rgb(240, 240, 240));
                        sc.setVisibility(View.GONE);
                    } else {
                        rentSideBarCityAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Working zone and server are wiped and a new zone adapter is built over the
                    // emptied list, so zones of the previous game are not shown while the new ones
                    // load.
                    listzone.clear();
                    listservice.clear();
                    zoneId = "";
                    serviceId = "";
                    zoneAdapter = new ZoneAdapter(getContext(), listzone);
                    zoneAdapter.notifyDataSetChanged();
            /*保存参数*/
                    result.gameId = gameId;
                    result.gamePt = "";
                    result.gameName = listGame.get(position).getTitle();
                    result.zoneId = zoneId;
                    result.serverId = serviceId;
                    shfs = 0;
                    result.shfs = shfs;
                    resultOk = new Result(result);
                    isgameselect = true;
                    if (pop != null)
                        pop.dismiss();
                } else if (dexgametxt == 1) {
                    //tabgame_zone
                    zoneAdapter.setSeclection(position);
                    zoneAdapter.notifyDataSetChanged();
                    // Step 1: the tapped zone is stored and its servers requested with gameId and
                    // zoneId keys; the list then switches to a new server adapter over the emptied
                    // listservice, which loadService fills.
                    zoneId = listzone.get(position).getId() + "";
                    HashMap<String, Object> serverParams = new HashMap<>();
                    serverParams.put("gameId", gameId);
                    serverParams.put("zoneId", zoneId);
                    getPresenter().loadServiceGame(serverParams, Api.GET_GAME_SERVER);
                    if (serviceAdapter != null)
                        serviceAdapter.setSeclection(-1);
                    dexgametxt = 2;
                    tabgame_service.setTextColor(Color.rgb(255, 112, 67));
                    tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
                    tabgame_game.setTextColor(Color.rgb(51, 51, 51));
                    tabgame_game.setBackgroundColor(Color.rgb(240, 240, 240));
                    tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
                    tabgame_zone.setBackgroundColor(Color.rgb(240, 240, 240));
                    sc.setVisibility(View.GONE);
                    listservice.clear();
                    serviceId = "";
                    serviceAdapter = new ServiceAdapter(getContext(), listservice);
                    serviceAdapter.notifyDataSetChanged();
                    listView.setAdapter(serviceAdapter);
                } else if (dexgametxt == 2) {
                    // Step 2: a tap inside the server list stores that server, then zone and
                    // server are committed with shfs 0 and the popup closes; the game part of
                    // result is left as step 0 set it.
                    if (position >= 0 && position < listservice.size()) {
                        serviceId = listservice.get(position).getId() + "";
                        serviceAdapter.setSeclection(position);
                    }
                    serviceAdapter.notifyDataSetChanged();
            /*保存参数*/
                    result.zoneId = zoneId;
                    result.serverId = serviceId;
                    shfs = 0;
                    result.shfs = shfs;
                    resultOk = new Result(result);
                    isgameselect = true;
                    if (pop != null)
                        pop.dismiss();
                }
            } catch (Exception e) {
                // Any exception in a step is printed and the rest of that step is skipped.
                e.printStackTrace();
            }
        });
        // The letter sidebar scrolls the list to the first game of the touched letter; letters
        // with no game leave the list where it is.
        sc.setOnChangeLis(new SideGameBar.OnchangeString() {
            @Override
            public void setTextShow(boolean textShow) {
            }

            @Override
            public void getChangeString(String changeString) {
                int pos = getCurrentPosition(changeString);
                if (pos != -1) {
                    listView.setSelection(pos);
                }
            }
        });
        handler = new Handler() {// 处理子线程消息
            @Override
            public void handleMessage(Message msg) {// 处理UI变化
                switch (msg.what) {
                    case 1:

                        break;
                }

                super.handleMessage(msg);
            }
        };
        /*游戏点击事件*/
        tabgame_game.setOnClickListener(v -> {
            // Going back to the game step shows the sidebar again, reloads the game list and swaps
            // the game adapter back in; it does nothing when already on that step.
            if (dexgametxt == 0) {
                return;
            }
            dexgametxt = 0;
            tabgame_game.setTextColor(Color.rgb(255, 112, 67));
            tabgame_game.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
            tabgame_zone.setBackgroundColor(Color.rgb(240, 240, 240));
            tabgame_service.setTextColor(Color.rgb(51, 51, 51));
            tabgame_service.setBackgroundColor(Color.rgb(240, 240, 240));
            sc.setVisibility(View.VISIBLE);
            addGameList();
            rentSideBarCityAdapter.notifyDataSetChanged();
            listView.setAdapter(rentSideBarCityAdapter);
        });
        tabgame_zone.setOnClickListener(v -> {
            // Needs a game row selected in the game adapter; the zones shown are whatever
            // loadFilterArr last filled.
            if (rentSideBarCityAdapter.getSeclection() == -1) {
                showToastMsg("请先选择游戏");
                return;
            }
            dexgametxt = 1;
            tabgame_zone.setTextColor(Color.rgb(255, 112, 67));
            tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_game.setTextColor(Color.rgb(51, 51, 51));
            tabgame_game.setBackgroundColor(Color.rgb(240, 240, 240));
            tabgame_service.setTextColor(Color.rgb(51, 51, 51));
            tabgame_service.setBackgroundColor(Color.rgb(240, 240, 240));
            sc.setVisibility(View.GONE);
            if (null == zoneAdapter) {
                zoneAdapter = new ZoneAdapter(getContext(),
                        listzone);
            }
            zoneAdapter.notifyDataSetChanged();
            listView.setAdapter(zoneAdapter);
        });
        tabgame_service.setOnClickListener(v -> {
            // Needs a zone picked; the servers shown are those last delivered by loadService.
            if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                showToastMsg("请先选择大区");
                return;
            }
            dexgametxt = 2;
            tabgame_service.setTextColor(Color.rgb(255, 112, 67));
            tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_game.setTextColor(Color.rgb(51, 51, 51));
            tabgame_game.setBackgroundColor(Color.rgb(240, 240, 240));
            tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
            tabgame_zone.setBackgroundColor(Color.rgb(240, 240, 240));
            sc.setVisibility(View.GONE);
            if (null == serviceAdapter) {
                serviceAdapter = new ServiceAdapter(
                        getContext(), listservice);
            }
            serviceAdapter.notifyDataSetChanged();
            listView.setAdapter(serviceAdapter);
        });
        // The popup opens on the game list, with the sidebar showing the touched letter in txt.
        listView.setAdapter(rentSideBarCityAdapter);
        sc.setTextView(txt);
        return mContentView;
    }

    private void addGameList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("free_taste", 1);//1代表：免费租号游戏列表
        getPresenter().loadFreeGameAll(params, Api.POST_GAMELISTGET);
    }

    @Override
    public void loadAllFreeGame(FreeGameBean bean) {
        // A null reply leaves the current list and map untouched.
        if (bean != null) {
            listGame.clear();
            map.clear();
            listGame.addAll(bean.getAll());
            // Sorting by index letter puts games of the same letter next to each other, which the
            // map below relies on.
            Collections.sort(listGame, (a1, a2) -> {
                return a1.getInd().compareTo(a2.getInd());
            });


            // Records the first position of each letter run. For letters A, A, B, C, C the map
            // becomes A→0, B→2, C→3.
            if (listGame != null && listGame.size() > 0) {
                String str = listGame.get(0).getInd();
                map.put(str, 0);
                for (int i = 0; i < listGame.size(); i++) {
                    String ss = listGame.get(i).getInd();
                    if (!str.equals(ss)) {
                        map.put(ss, i);
                        str = ss;
                    }
                }
            }

            if (rentSideBarCityAdapter != null)
                rentSideBarCityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadZone(List<GameZoneBean> list) {

    }

    @Override
    public void loadService(List<GameServiceBean> list) {
        // Refilled in place so any server adapter built over listservice sees the new rows; an
        // adapter is created here if no popup built one yet.
        listservice.clear();
        listservice.addAll(list);
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceAdapter(getContext(), listservice);

        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllGame(List<AllGameBean> list) {

    }

    @Override
    public void loadFilterArr(FilterArrBean bean) {
        // Platforms and zones are refilled in place for adapters that already hold these lists;
        // missing adapters are created so later popups find them.
        listPlatform.clear();
        listPlatform.addAll(bean.getZhpt());
        if (platformAdapter == null) {
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
        }
        platformAdapter.notifyDataSetChanged();

        listzone.clear();
        listzone.addAll(bean.getZone());
        if (zoneAdapter == null) {
            zoneAdapter = new ZoneAdapter(getContext(), listzone);

        }
        zoneAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭pop
     */
    private void closePop() {
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
        //退出时调用接口
        if (callBack != null) {
            // Each close, however it happened, turns the working result into a new committed copy
            // and reports it. For example, choosing the time sort tab and then tapping outside
            // reports orderType "t" with the previous orderWay.
            resultOk = new Result(result);
            if (isgameselect) {
                // An empty committed gameId shows the all-games label, otherwise the committed
                // game name.
                if (TextUtils.isEmpty(resultOk.gameId)) {
                    tabScreenGameinfo.setText("全部游戏");
                } else {
                    tabScreenGameinfo.setText(resultOk.gameName);
                }
            }
            callBack.success(resultOk);
        }
    }


    private void showPopSort(View view, boolean outside) {
        try {
            // With outside set, a tap on the content view itself, not on a row or tab, dismisses
            // the popup.
            if (outside) {
                view.setOnClickListener(v -> {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                });
            }

            // A new window is built for every open, so its content and dismiss listener belong to
            // the view just built.
            pop = new PopupWindow(getActivity());
            pop.setContentView(view);
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setTouchable(true);
            // A background drawable together with focusable lets a touch outside the window
            // dismiss it, which then runs closePop.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOnDismissListener(() -> {
                closePop();
            });
            // No popup is shown once the activity is gone or finishing; pop then holds a window
            // that isPopShowing reports as not showing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            DialogUtils.showAsDropDown(pop, currTextView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据字母，返回要具体滑动的条目位置
     */
    private int getCurrentPosition(String letter) {
        // With map A→0, B→2, C→3, letter B gives 2 and D gives -1.
        if (map.get(letter) != null) {
            return map.get(letter);
        }
        return -1;
    }

    private void showTab(int position) {
        // Chosen tab: white background with a red-orange title; the others light gray with dark
        // text.
        int checkColor = Color.parseColor("#FFFFFF");
        int normalColor = Color.parseColor("#F0F0F0");
        int checkTitleColor = Color.parseColor("#F7472E");
        int normalTitleColor = Color.parseColor("#333333");

        for (ViewHolder viewHolder : holderTabs) {
            if (position == viewHolder.position) {
                viewHolder.rootView.setBackgroundColor(checkColor);
                viewHolder.titleView.setTextColor(checkTitleColor);
            } else {
                viewHolder.rootView.setBackgroundColor(normalColor);
                viewHolder.titleView.setTextColor(normalTitleColor);
            }
        }
    }

    public void initLeftTabs(LinearLayout tabLayout) {

        // Each string becomes one tab; its index is both the view tag and the holder position,
        // which lets the click listener and showTab agree on which tab is which.
        String[] array = getResources().getStringArray(R.array.free_rent_sort_left);
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                View tabView = View.inflate(getActivity(), R.layout.item_screen_sort_rent, null);
                tabView.setOnClickListener(tabOnClickListener);
                ViewHolder holder = new ViewHolder(tabView, i);
                tabView.setTag(i);
                holder.titleView.setText(array[i]);
                tabLayout.addView(tabView);
                holderTabs.add(holder);
            }
        }
    }

    private View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the tab index set in initLeftTabs.
            Object tag = v.getTag();
            if (tag != null) {
                int position = Integer.valueOf(tag.toString());
                sortposition = position;
                // Stored globally so getSortView reopens on this tab.
                App.sortleft = position;
                showTab(position);
                // Tabs 0 and 4 take no direction, so the list is emptied; the other tabs offer
                // high-to-low and low-to-high again.
                if (sortposition == 0 || sortposition == 4) {
                    listsort.clear();
                    lpwAdapter.notifyDataSetChanged();
                } else {
                    listsort.clear();
                    listsort.add("从高到低");
                    listsort.add("从低到高");
                    lpwAdapter.notifyDataSetChanged();
                }
                // Tabs 0 and 4 commit and close at once; tabs 1 to 3 only set orderType and leave
                // the popup open for a direction.
                switch (position) {
                    case 0:
                        result.orderType = "";
                        tabScreenSort.setText("综合");
                        resultOk = new Result(result);
                        pop.dismiss();
                        break;
                    case 1:
                        result.orderType = "t";
                        tabScreenSort.setText("时间");
                        break;
                    case 2:
                        result.orderType = "s";
                        tabScreenSort.setText("销量");
                        break;
                    case 3:
                        result.orderType = "c";
                        tabScreenSort.setText("收藏");
                        break;
                    case 4:
                        result.orderType = "offline";
                        tabScreenSort.setText("到时不下线");
                        resultOk = new Result(result);
                        pop.dismiss();
                        break;
                }
            }
        }
    };

    /**
     * Ties one inflated sort tab view to its index for showTab.
     */
    static class ViewHolder {

        TextView titleView;
        View rootView;
        int position;

        public ViewHolder(View rootView, int pos) {
            titleView = (TextView) rootView.findViewById(R.id.tab_title);
            this.rootView = rootView;
            position = pos;
        }
    }

    private View getSeviceView() {
        View mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game_free_rent, null);
        ListView listView = (ListView) mContentView.findViewById(R.id.listview);
        TextView tabgame_zone = (TextView) mContentView.findViewById(R.id.tabgame_zone);
        TextView tabgame_service = (TextView) mContentView.findViewById(R.id.tabgame_service);
        TextView tabgame_platform = (TextView) mContentView.findViewById(R.id.tabgame_platform);
        ImageView lineimg1 = (ImageView) mContentView.findViewById(R.id.lineimg1);
        ImageView lineimg2 = (ImageView) mContentView.findViewById(R.id.lineimg2);
        ImageView lineimg3 = (ImageView) mContentView.findViewById(R.id.lineimg3);
        LinearLayout free_lin1 = (LinearLayout) mContentView.findViewById(R.id.free_lin1);
        // The platform id starts from the committed one on every open. When the game has platforms, the popup starts at
        // the platform step. Otherwise the platform row is hidden and it starts at the zone step.
        gamePt = result.gamePt == null ? "" : result.gamePt;
        if (listPlatform.size() > 0) {
            free_lin1.setVisibility(View.VISIBLE);
            // Platform step first; a new platform adapter over the current list is built on each
            // open.
            dexgametxt = 0;
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listView.setAdapter(platformAdapter);
        } else {
            free_lin1.setVisibility(View.GONE);
            // Without platforms the popup starts at zones with a new zone adapter.
            dexgametxt = 1;
            zoneAdapter = new ZoneAdapter(getContext(), listzone);
            listView.setAdapter(zoneAdapter);
            tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
        }
        // Platform selection is restored by matching each value to the committed gamePt; this loop
        // only runs for a non-empty list, which is when platformAdapter was rebuilt above.
        for (int i = 0; i < listPlatform.size(); i++) {
            if (listPlatform.get(i).getVal().equals(result.gamePt)) {
                platformAdapter.setSeclection(i);
                tabgame_platform.setText(listPlatform.get(i).getName());
            }
        }
        // Zones and servers are matched by their ids as strings against the committed zoneId and
        // serverId, and the tab labels take the matching names.
        for (int i = 0; i < listzone.size(); i++) {
            if (String.valueOf(listzone.get(i).getId()).equals(result.zoneId)) {
                zoneAdapter.setSeclection(i);
                tabgame_zone.setText(listzone.get(i).getName());
            }
        }
        // Server rows exist only after loadService, which also creates serviceAdapter.
        for (int i = 0; i < listservice.size(); i++) {
            if (String.valueOf(listservice.get(i).getId()).equals(result.serverId)) {
                serviceAdapter.setSeclection(i);
                tabgame_service.setText(listservice.get(i).getName());
            }
        }
        // Row taps go to onScreenItemClick, which branches on dexgametxt.
        listView.setOnItemClickListener((parent, view, position, id) -> onScreenItemClick(lineimg1, lineimg2,
                lineimg3, tabgame_platform, tabgame_zone, tabgame_service, listView, parent, view, position, id));
        // The platform tab is always allowed; its label is made bold through Html.fromHtml and the
        // other two plain.
        tabgame_platform.setOnClickListener(v -> {
            dexgametxt = 0;
            lineimg1.setVisibility(View.VISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            tabgame_platform.setText(Html.fromHtml("<strong><font>" + tabgame_platform.getText().toString() + "</font></strong>"));
            tabgame_zone.setText(Html.fromHtml("<font>" + tabgame_zone.getText().toString() + "</font>"));
            tabgame_service.setText(Html.fromHtml("<font>" + tabgame_service.getText().toString() + "</font>"));

            tabgame_platform.setTextColor(Color.rgb(51, 51, 51));
            tabgame_platform.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_zone.setTextColor(Color.rgb(74, 74, 74));
            tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));
            tabgame_service.setTextColor(Color.rgb(74, 74, 74));
            tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
            if (null == platformAdapter)
                platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listView.setAdapter(platformAdapter);
        });
        /*大区点击事件*/
        tabgame_zone.setOnClickListener(v -> {
            // With platforms present a platform must be picked before zones; without platforms the
            // zone tab is always open.
            if (listPlatform.size() != 0 && platformAdapter.getSeclection() == -1) {
                showToastMsg("请先选择平台");
                return;
            }
            dexgametxt = 1;
            zoneAdapter.notifyDataSetChanged();
            listView.setAdapter(zoneAdapter);
            lineimg2.setVisibility(View.VISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            lineimg1.setVisibility(View.INVISIBLE);
            tabgame_platform.setText(Html.fromHtml("<font>" + tabgame_platform.getText().toString() + "</font>"));
            tabgame_zone.setText(Html.fromHtml("<strong><font>" + tabgame_zone.getText().toString() + "</font></strong>"));
            String fontText = "<font>" + tabgame_service.getText().toString() + "</font>";
            Spanned fontFormatText = Html.fromHtml(fontText);
            tabgame_platform.setTextColor(Color.rgb(74, 74, 74));
            tabgame_platform.setBackgroundColor(Color.rgb(247, 247, 247));

            tabgame_service.setText(fontFormatText);
            tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
            tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));

            tabgame_service.setTextColor(Color.rgb(74, 74, 74));
            tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
            if (null == zoneAdapter)
                zoneAdapter = new ZoneAdapter(getContext(), listzone);
            zoneAdapter.notifyDataSetChanged();
            listView.setAdapter(zoneAdapter);
        });
        tabgame_service.setOnClickListener(v -> {
            // Servers need a zone picked first.
            if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                showToastMsg("请先选择大区");
                return;
            }
            dexgametxt = 2;
            serviceAdapter.notifyDataSetChanged();
            listView.setAdapter(serviceAdapter);

            lineimg3.setVisibility(View.VISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg1.setVisibility(View.INVISIBLE);
            tabgame_platform.setText(Html.fromHtml("<font>" + tabgame_platform.getText().toString() + "</font>"));
            tabgame_zone.setText(Html.fromHtml("<font>" + tabgame_zone.getText().toString() + "</font>"));
            tabgame_service.setText(Html.fromHtml("<strong><font>" + tabgame_service.getText().toString() + "</font></strong>"));
            tabgame_platform.setTextColor(Color.rgb(74, 74, 74));
            tabgame_platform.setBackgroundColor(Color.rgb(247, 247, 247));

            tabgame_service.setTextColor(Color.rgb(51, 51, 51));

            tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_zone.setTextColor(Color.rgb(74, 74, 74));

            tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));
            if (null == serviceAdapter)
                serviceAdapter = new ServiceAdapter(getContext(), listservice);
            serviceAdapter.notifyDataSetChanged();
            listView.setAdapter(serviceAdapter);
        });
        return mContentView;
    }

    /**
     * 显示加载框
     */
    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * 平台、大区、服务器列表的点击处理
     */
    public void onScreenItemClick(ImageView lineimg1, ImageView lineimg2,
                                  ImageView lineimg3, TextView tabgame_platform, TextView tabgame_zone,
                                  TextView tabgame_service, ListView listView, AdapterView<?> parent,
                                  View view, int position, long id) {
        // An exception inside a step, for example from a list read, is printed and the remaining
        // calls of that step do not run.
        try {
            // Step 0: the platform value becomes the working gamePt, the server list is emptied
            // and the zone list is shown; nothing is committed yet.
            if (dexgametxt == 0) {
                platformAdapter.setSeclection(position);
                platformAdapter.notifyDataSetChanged();
                gamePt = listPlatform.get(position).getVal();
                dexgametxt = 1;
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.VISIBLE);
                lineimg3.setVisibility(View.INVISIBLE);
                tabgame_platform.setText(listPlatform.get(position).getName());
                tabgame_platform.setTextColor(Color.rgb(74, 74, 74));
                tabgame_platform.setBackgroundColor(Color.rgb(247, 247, 247));
                tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
                tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabgame_service.setTextColor(Color.rgb(74, 74, 74));
                tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
                listservice.clear();
                if (zoneAdapter == null) {
                    zoneAdapter = new ZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);
            } else if (dexgametxt == 1) {
                //tabgame_zone
                zoneAdapter.setSeclection(position);
                zoneAdapter.notifyDataSetChanged();
                // Step 1: the zone is stored and its servers requested with game_id and zone_id
                // keys; the server label resets and a new server adapter over the emptied list
                // waits for loadService.
                zoneId = listzone.get(position).getId() + "";
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.VISIBLE);
                HashMap<String, Object> params = new HashMap<>();
                params.put("game_id", gameId);
                params.put("zone_id", zoneId);
                getPresenter().loadServiceGame(params, Api.POST_GAME_SERVERARR);
                if (serviceAdapter != null)
                    serviceAdapter.setSeclection(-1);
                dexgametxt = 2;
                tabgame_zone.setText(listzone.get(position).getName());
                tabgame_service.setText("服务器");
                tabgame_zone.setTextColor(Color.rgb(74, 74, 74));
                tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));

                tabgame_service.setTextColor(Color.rgb(51, 51, 51));
                tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
                listservice.clear();
                serviceId = "";
                serviceAdapter = new ServiceAdapter(getContext(), listservice);
                serviceAdapter.notifyDataSetChanged();
                listView.setAdapter(serviceAdapter);
            } else if (dexgametxt == 2) {
                // Step 2: the server is stored, then game, platform, zone and server are committed
                // together and the popup closes, which reports them through closePop.
                if (position >= 0 && position < listservice.size()) {
                    serviceId = listservice.get(position).getId() + "";
                    serviceAdapter.setSeclection(position);
                }
                serviceAdapter.notifyDataSetChanged();

                tabgame_service.setText(listservice.get(position).getName());
            /*保存参数*/
                result.gameId = gameId;
                result.gamePt = gamePt;
                result.zoneId = zoneId;
                result.serverId = serviceId;
                resultOk = new Result(result);
                pop.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set this before any popup closes; closes with no callback report nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * 返回筛选结果
         */
        void success(Result resultOk);
    }


    /**
     * Created in initData; every commit copies it, so after the first commit resultOk no longer
     * shares this instance.
     */
    private Result result;//临时用值
    /**
     * Copy handed to CallBack, replaced by a new copy on each commit.
     */
    private Result resultOk;//确认后的值

    /**
     * This sets the game from outside the popup. It asks for filter data so that the zone and
     * platform lists are ready, and it commits the gameId and name into the result, clearing the
     * platform, zone and server of a different game.
     */
    public void setTitlegame(String text, String gameid) {
        tabScreenGameinfo.setText(text);//游戏名字
        gameId = gameid;
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        getPresenter().loadFilterArr(params, Api.POST_GAME_FILTERARR);
        // The same id keeps the earlier platform, zone and server; a different id empties them.
        // Either way the name and id are committed at once.
        if (!TextUtils.equals(gameId, result.gameId)) {
            result.gamePt = "";
            result.zoneId = "";
            result.serverId = "";
        }
        result.gameName = text;
        result.gameId = gameId;
        resultOk = new Result(result);
    }

    /**
     * gameId starts empty, actZt at -1 and shfs at 0; the other strings stay null until a popup or
     * setTitlegame sets them.
     */
    public static class Result {
        public String gameId = "";
        public String gameName;//用于前台显示
        public String zoneId;
        public String serverId;
        public int actZt = -1;
        public int shfs = 0;
        public String orderWay;
        public String orderType;
        public int gameType;
        public String gamePt;//平台id

        public Result() {
        }

        /**
         * Copies every field, so a committed copy does not change when the working instance is
         * edited later.
         */
        public Result(Result resultold) {
            gameId = resultold.gameId;
            zoneId = resultold.zoneId;
            serverId = resultold.serverId;
            actZt = resultold.actZt;
            shfs = resultold.shfs;
            orderWay = resultold.orderWay;
            orderType = resultold.orderType;
            gameType = resultold.gameType;
            gameName = resultold.gameName;
            gamePt = resultold.gamePt;
        }

        /**
         * The text form leaves out gamePt.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId='" + zoneId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", actZt=" + actZt +
                    ", shfs=" + shfs +
                    ", orderWay='" + orderWay + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", gameType=" + gameType +
                    '}';
        }
    }

    @Override
    public FreeScreenPresenter createPresenter() {
        return new FreeScreenPresenter(this);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getContentViewId() {
        // Layout holding the three tab views that initViews looks up.
        return R.layout.fragment_screening;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 用于控制透明度的方法
     */
    public void backgroundAlpha(float bgAlpha) {
        // getActivity() is dereferenced directly, so this must only run while the fragment is
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

}
