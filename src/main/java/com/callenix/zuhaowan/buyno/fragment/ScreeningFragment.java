/*
 * Builds a filter bar with three tabs whose choices accumulate in one shared Result and are handed
 * to a CallBack whenever closePop runs. Tapping a tab marks it selected and opens a PopupWindow
 * below it: a three-step game, zone and server picker, a sort list, or price and guarantee radio
 * groups. The picker asks the presenter for zones and servers, and the presenter answers through
 * loadZone and loadService, which refill lists that the adapters already hold. Sort and radio
 * choices write into result at once, while the game picker writes only when its confirm button is
 * pressed. An EventBus event can also set the game from outside.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IdRes;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.LogUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameHotAdapter;
import com.callenix.zuhaowan.adapter.RentSideBarCityAdapter;
import com.callenix.zuhaowan.adapter.ServiceAdapter;
import com.callenix.zuhaowan.adapter.ZoneAdapter;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServerBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.event.GameEvent;
import com.callenix.zuhaowan.ui.main.contract.ScreenContract;
import com.callenix.zuhaowan.ui.main.fragment.FreeRentFragment;
import com.callenix.zuhaowan.ui.main.presenter.ScreenPresenter;
import com.callenix.zuhaowan.widget.MultiLineRadioGroup;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.SideCityBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买号
 */
public class ScreeningFragment extends BaseMvpFragment<ScreenPresenter> implements ScreenContract.View {

    @BindView(R.id.tab_screen_gameinfo)
    TextView tabScreenGameinfo;
    @BindView(R.id.tab_screen_sort)
    TextView tabScreenSort;
    @BindView(R.id.tab_screen_type)
    TextView tabScreenType;

    /**
     * The popup currently shown, or null. A new one is made for each opening, and every dismiss
     * path here resets it to null.
     */
    private PopupWindow pop;
    /**
     * The working filter state, which the popups edit directly. It is created in initData and
     * never replaced.
     */
    private Result result;
    /**
     * Snapshot of result taken when a selection is delivered, so the callback gets a copy that
     * later edits to result do not change.
     */
    private Result resultOk;
    private CallBack callBack;
    /**
     * The tab that opened the current popup. showPop anchors to it and the sort list writes its
     * label onto it, so it must be set before either runs.
     */
    private TextView currTextView;


    /**
     * Filter values passed to the callback. A value of -1 means no filter for the ids, sort and
     * ensure, while price starts at 0, the index that the price group's reset button checks.
     */
    public static class Result {
        public int gameId = -1;
        public String gameName = null;
        public int zoneId = -1;
        public int serverId = -1;
        public int sort = -1;//排序
        public int price = 0;
        public int ensure = -1;//是否担保交易

        public Result() {
        }

        /**
         * Field-by-field copy, used to give the callback a snapshot.
         */
        public Result(Result result) {
            sort = result.sort;
            price = result.price;
            ensure = result.ensure;
            gameId = result.gameId;
            gameName = result.gameName;
            zoneId = result.zoneId;
            serverId = result.serverId;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId=" + zoneId +
                    ", serverId=" + serverId +
                    ", sort=" + sort +
                    ", price=" + price +
                    ", ensure=" + ensure +
                    '}';
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_buyno_screening;
    }

    @Override
    public void initData() {
        // Made here so every popup and the event handler can write to it before any selection is
        // made.
        result = new Result();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The three filter tabs (bound here rather than by a ButterKnife binding); each opens its
        // popup through onClick.
        tabScreenGameinfo = findViewById(R.id.tab_screen_gameinfo);
        tabScreenSort = findViewById(R.id.tab_screen_sort);
        tabScreenType = findViewById(R.id.tab_screen_type);
        tabScreenGameinfo.setOnClickListener(this::onClick);
        tabScreenSort.setOnClickListener(this::onClick);
        tabScreenType.setOnClickListener(this::onClick);
    }

    @OnClick({R.id.tab_screen_gameinfo, R.id.tab_screen_sort, R.id.tab_screen_type})
    public void onClick(View view) {
        // Clicks are ignored while a popup is open, so only one popup exists at a time and
        // currTextView keeps pointing at its anchor.
        if (!isPopShowing()) {
            currTextView = (TextView) view;
            changeSelectTab((TextView) view);
            switch (view.getId()) {
                case R.id.tab_screen_gameinfo:
                    showPop(getGameView(), true);
                    break;
                case R.id.tab_screen_sort:
                    showPop(getSortView(), true);
                    break;
                case R.id.tab_screen_type:
                    // The screen popup builds and shows itself, passing false so that taps on its
                    // content do not dismiss it.
                    showPopScreen();
                    break;
            }
        }
    }


    //选择游戏
    private List<AllGameBean> listGame = new ArrayList<>();
    /**
     * The game, zone and server adapters outlive each popup, so the next opening can restore their
     * selections.
     */
    private RentSideBarCityAdapter rentSideBarCityAdapter;
    private GameHotAdapter hotAdapter;
    private ZoneAdapter zoneAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Maps each pinyin code to the index of the first game in listGame that has it, for the side
     * index bar. addGameList fills it.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    private List<HotGameBean> listHot = new ArrayList<HotGameBean>();
    /**
     * In-progress picks, used only as request parameters for the presenter. result gets its ids
     * only when the confirm button is pressed.
     */
    private String gameId;//值
    private String zoneId;//值
    private String serviceId;//值
    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<FilterArrBean.ZoneBean>();
    private List<GameServiceBean> listservice = new ArrayList<GameServiceBean>();
    /**
     * When true, the hot-games header is left off, so list positions map straight to listGame
     * indexes instead of being shifted by one.
     */
    public boolean isFreeRent = false;

    /**
     * Builds the game picker each time it opens. One ListView is switched between the game, zone
     * and server adapters, and dexgametxt records which step is showing: 0 for games, 1 for zones,
     * 2 for servers. Choosing a game or zone clears the later steps, asks the presenter for the
     * next list, and moves to the next step. The confirm button copies the adapters' selections
     * into result.
     */
    private View getGameView() {
        //数据
        addGameList();
        // Each opening starts on the game step, whatever step was showing when the last popup
        // closed.
        dexgametxt = 0;

        //View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game, null, false);

        final ListView lv = (ListView) view.findViewById(R.id.listview);
        final TextView tv_game = (TextView) view.findViewById(R.id.tv_game);
        final TextView tv_allgame = (TextView) view.findViewById(R.id.tabgame_game);
        final TextView tv_zone = (TextView) view.findViewById(R.id.tabgame_zone);
        final TextView tv_service = (TextView) view.findViewById(R.id.tabgame_service);
        Button btnok = (Button) view.findViewById(R.id.tabgame_btnok);
        final TextView allgame = (TextView) view.findViewById(R.id.game_allgame);
        final SideCityBar sideCityBar = (SideCityBar) view.findViewById(R.id.sc_game);

        if (rentSideBarCityAdapter == null) {
            rentSideBarCityAdapter = new RentSideBarCityAdapter(getContext(), listGame, map);
        }

        // allIndex and hotIndex were just recomputed by addGameList against result.gameId, so the
        // game confirmed earlier shows as selected again.
        if (allIndex != -1) {
            rentSideBarCityAdapter.setSeclection(allIndex);
        }

        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.rent_game_hot_gradview, null);
        MyGridView myGridView = (MyGridView) headerView.findViewById(R.id.gamehot_gv);

        if (hotAdapter == null) {
            hotAdapter = new GameHotAdapter(getContext(), listHot);
        }
        if (hotIndex != -1) {
            hotAdapter.setSeclection(hotIndex);
        }

        myGridView.setAdapter(hotAdapter);
        // The header must be added before the adapter is set at the end of this method.
        if (!isFreeRent) {
            lv.addHeaderView(headerView);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // With the header present, ListView position 0 is the header row, so game
                    // index = position - 1. For example, tapping position 3 selects listGame[2].
                    // When position is 0 the selection becomes -1, and gameId keeps its previous
                    // value for the zone request.
                    if (dexgametxt == 0) {//选择游戏
                        if (!isFreeRent) {
                            hotAdapter.setSeclection(-1);//选择游戏完成之后清空掉
                            rentSideBarCityAdapter.setSeclection(position - 1);
                            rentSideBarCityAdapter.notifyDataSetChanged();
                            hotAdapter.notifyDataSetChanged();

                            if (position > 0)
                                gameId = listGame.get(position - 1).getId();
                        } else {
                            rentSideBarCityAdapter.setSeclection(position);
                            rentSideBarCityAdapter.notifyDataSetChanged();
                            gameId = listGame.get(position).getId();
                        }

                        // Asks for the chosen game's zones. loadZone will fill listzone later,
                        // which is the list the new zoneAdapter below wraps.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("gameId", gameId);
                        getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);

                        if (zoneAdapter != null) {
                            zoneAdapter.setSeclection(-1);
                        }
                        if (serviceAdapter != null) {
                            serviceAdapter.setSeclection(-1);
                        }
                        // Moves to the zone step: the zone tab is highlighted, the other two are
                        // greyed, and the index bar is hidden because it only applies to the game
                        // list.
                        dexgametxt = 1;
                        tv_zone.setTextColor(Color.rgb(255, 112, 67));
                        tv_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                        tv_allgame.setTextColor(Color.rgb(51, 51, 51));
                        tv_allgame.setBackgroundColor(Color.rgb(240, 240, 240));
                        tv_service.setTextColor(Color.rgb(51, 51, 51));
                        tv_service.setBackgroundColor(Color.rgb(240, 240, 240));
                        sideCityBar.setVisibility(View.GONE);

                        // Earlier zone and server data and ids are dropped, so choices from a
                        // different game cannot carry over.
                        listzone.clear();
                        listservice.clear();
                        zoneId = "";
                        serviceId = "";
                        zoneAdapter = new ZoneAdapter(getContext(), listzone);
                        lv.removeHeaderView(headerView);
                        lv.setAdapter(zoneAdapter);
                        zoneAdapter.notifyDataSetChanged();
                        allgame.setVisibility(View.GONE);

                    } else if (dexgametxt == 1) {//选择大区
                        // The bounds check guards against taps that land while the zone list is
                        // still empty or being refilled. Such a tap only refreshes the list and
                        // stays on the zone step.
                        if (position >= 0 && position < listzone.size()) {
                            zoneAdapter.setSeclection(position);
                            zoneAdapter.notifyDataSetChanged();
                            zoneId = listzone.get(position).getId() + "";

                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("gameId", gameId);
                            map.put("zoneId", zoneId);
                            getPresenter().loadServiceGame(map, Api.GET_GAME_SERVER);

                            if (serviceAdapter != null) {
                                serviceAdapter.setSeclection(-1);
                            }

                            dexgametxt = 2;
                            tv_service.setTextColor(Color.rgb(255, 112, 67));
                            tv_service.setBackgroundColor(Color.rgb(255, 255, 255));
                            tv_allgame.setTextColor(Color.rgb(51, 51, 51));
                            tv_allgame.setBackgroundColor(Color.rgb(240, 240, 240));
                            tv_zone.setTextColor(Color.rgb(51, 51, 51));
                            tv_zone.setBackgroundColor(Color.rgb(240, 240, 240));
                            sideCityBar.setVisibility(View.GONE);

                            listservice.clear();
                            serviceId = "";
                            serviceAdapter = new ServiceAdapter(getContext(), listservice);
                            lv.setAdapter(serviceAdapter);
                            serviceAdapter.notifyDataSetChanged();
                        } else {
                            zoneAdapter.notifyDataSetChanged();
                        }

                    } else if (dexgametxt == 2) {//选择区服
                        // Choosing a server ends the steps: dexgametxt stays 2 and nothing is
                        // loaded. The choice is read from serviceAdapter only when confirm is
                        // pressed.
                        if (position >= 0 && position < listservice.size()) {
                            serviceId = listservice.get(position).getId() + "";
                            serviceAdapter.setSeclection(position);
                        }
                        serviceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A letter from the side bar jumps to the first game with that pinyin code. The header
        // count is added because ListView positions include the header row.
        sideCityBar.setOnChangeLis(new SideCityBar.OnchangeString() {

            @Override
            public void getChangeString(String word) {
                int position = getCurrentPosition(word);
                if (position != -1) {
                    lv.setSelection(position + lv.getHeaderViewsCount());
                }
            }

            @Override
            public void setTextShow(boolean isShow) {
            }

        });

        // Picking a hot game does the same as picking from the full list, but clears the full-list
        // selection instead. The confirm button relies on at most one of the two adapters being
        // selected.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hotAdapter.setSeclection(i);
                rentSideBarCityAdapter.setSeclection(-1);
                rentSideBarCityAdapter.notifyDataSetChanged();
                hotAdapter.notifyDataSetChanged();
                // Hot games carry an int id, so it is turned into a string to match gameId.
                gameId = listHot.get(i).getId() + "";

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("gameId", gameId);
                getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);

                if (zoneAdapter != null) {
                    zoneAdapter.setSeclection(-1);
                }
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                dexgametxt = 1;
                tv_zone.setTextColor(Color.rgb(255, 112, 67));
                tv_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                tv_allgame.setTextColor(Color.rgb(51, 51, 51));
                tv_allgame.setBackgroundColor(Color.rgb(240, 240, 240));
                tv_service.setTextColor(Color.rgb(51, 51, 51));
                tv_service.setBackgroundColor(Color.rgb(240, 240, 240));
                sideCityBar.setVisibility(View.GONE);

                listzone.clear();
                listservice.clear();
                zoneId = "";
                serviceId = "";
                zoneAdapter = new ZoneAdapter(getContext(), listzone);
                lv.removeHeaderView(headerView);
                lv.setAdapter(zoneAdapter);
                zoneAdapter.notifyDataSetChanged();
            }
        });
        // Delivers an "any game" filter: only the three ids are reset, and gameName keeps its
        // value. closePop also sends a snapshot to the callback.
        allgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                result.gameId = -1;
                result.zoneId = -1;
                result.serverId = -1;
                if (zoneAdapter != null) {
                    zoneAdapter.setSeclection(-1);
                }
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                resultOk = new Result(result);
                closePop();
            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hot selection is read first, then the full-list selection overrides it if
                // both are set. A failed lookup, such as an index past a list that has since been
                // refilled, shows a toast and returns with the popup still open.
                if (hotAdapter.getSeclection() != -1) {
                    try {
                        result.gameId = listHot.get(hotAdapter.getSeclection()).getId();
                        result.gameName = listHot.get(hotAdapter.getSeclection()).getTitle();
                    } catch (Exception e) {
                        hotAdapter.notifyDataSetChanged();
                        showToastMsg("请重新选择游戏");
                        return;
                    }
                }
                // Full-list ids are strings, so they are parsed. A value that is not a number
                // lands in the same catch as a bad index.
                if (rentSideBarCityAdapter.getSeclection() != -1) {
                    if (!isFreeRent) {
                        try {
                            result.gameId = Integer.valueOf(listGame.get(rentSideBarCityAdapter.getSeclection()).getId());
                            result.gameName = listGame.get(rentSideBarCityAdapter.getSeclection()).getTitle();
                        } catch (Exception e) {
                            rentSideBarCityAdapter.notifyDataSetChanged();
                            showToastMsg("请重新选择游戏");
                            return;
                        }
                    } else {
                        try {
                            result.gameId = Integer.valueOf(listGame.get(rentSideBarCityAdapter.getSeclection()).getId());
                            result.gameName = listGame.get(rentSideBarCityAdapter.getSeclection()).getTitle();
                        } catch (Exception e) {
                            rentSideBarCityAdapter.notifyDataSetChanged();
                            showToastMsg("请重新选择游戏");
                            return;
                        }
                    }

                }
                // Zone and server are cleared, then written only when one is selected. A failed
                // lookup is ignored, so that id stays unset.
                result.zoneId = -1;
                result.serverId = -1;
                if (zoneAdapter != null) {
                    if (zoneAdapter.getSeclection() != -1) {
                        try {
                            result.zoneId = Integer.parseInt(listzone.get(zoneAdapter.getSeclection()).getId());
                        } catch (Exception e) {

                        }
                    }
                }
                if (serviceAdapter != null) {
                    if (serviceAdapter.getSeclection() != -1) {
                        try {
                            result.serverId = Integer.parseInt(listservice.get(serviceAdapter.getSeclection()).getId());
                        } catch (Exception e) {

                        }
                    }
                }

                // A null name means no game was ever chosen, so the tab goes back to its default
                // label.
                if (result.gameName != null) {
                    tabScreenGameinfo.setText(result.gameName);
                } else {
                    tabScreenGameinfo.setText("游戏");
                }
                closePop();
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        break;
                }
            }
        };
        // Goes back to the game step: the header and the full game list are restored, and the
        // lists are refilled from the shared source.
        tv_allgame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dexgametxt != 0) {
                    dexgametxt = 0;
                    tv_allgame.setTextColor(Color.rgb(255, 112, 67));
                    tv_allgame.setBackgroundColor(Color.rgb(255, 255, 255));
                    tv_zone.setTextColor(Color.rgb(51, 51, 51));
                    tv_zone.setBackgroundColor(Color.rgb(240, 240, 240));
                    tv_service.setTextColor(Color.rgb(51, 51, 51));
                    tv_service.setBackgroundColor(Color.rgb(240, 240, 240));
                    sideCityBar.setVisibility(View.VISIBLE);

                    // ListView can refuse a header once an adapter is set. The failure is only
                    // logged, and the list is shown without the header.
                    try {
                        lv.addHeaderView(headerView);
                    } catch (Exception e) {
                        LogUtils.e(e + "---" + lv.getAdapter());
                    }

                    addGameList();

                    hotAdapter.notifyDataSetChanged();
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    lv.setAdapter(rentSideBarCityAdapter);
                }

            }
        });
        tv_zone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The zone step opens only if a game is selected in either adapter. It shows
                // whatever listzone currently holds.
                if (hotAdapter.getSeclection() != -1 || rentSideBarCityAdapter.getSeclection() != -1) {
                    dexgametxt = 1;
                    tv_zone.setTextColor(Color.rgb(255, 112, 67));
                    tv_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                    tv_allgame.setTextColor(Color.rgb(51, 51, 51));
                    tv_allgame.setBackgroundColor(Color.rgb(240, 240, 240));
                    tv_service.setTextColor(Color.rgb(51, 51, 51));
                    tv_service.setBackgroundColor(Color.rgb(240, 240, 240));
                    sideCityBar.setVisibility(View.GONE);

                    if (zoneAdapter == null) {
                        zoneAdapter = new ZoneAdapter(getContext(), listzone);
                    }
                    zoneAdapter.notifyDataSetChanged();
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(zoneAdapter);
                } else {
                    showToastMsg("请先选择游戏");
                }

            }
        });
        tv_service.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The server step needs a selected zone, so the steps can only be entered in
                // order.
                if (zoneAdapter != null && zoneAdapter.getSeclection() != -1) {
                    dexgametxt = 2;
                    tv_service.setTextColor(Color.rgb(255, 112, 67));
                    tv_service.setBackgroundColor(Color.rgb(255, 255, 255));
                    tv_allgame.setTextColor(Color.rgb(51, 51, 51));
                    tv_allgame.setBackgroundColor(Color.rgb(240, 240, 240));
                    tv_zone.setTextColor(Color.rgb(51, 51, 51));
                    tv_zone.setBackgroundColor(Color.rgb(240, 240, 240));
                    sideCityBar.setVisibility(View.GONE);

                    if (serviceAdapter == null) {
                        serviceAdapter = new ServiceAdapter(getContext(), listservice);
                    }
                    serviceAdapter.notifyDataSetChanged();
                    lv.setAdapter(serviceAdapter);
                } else {
                    showToastMsg("请先选择大区");
                }

            }
        });
        // The full game list is the first adapter shown. It is set after the header so the header
        // appears above it.
        lv.setAdapter(rentSideBarCityAdapter);
        sideCityBar.setTextView(tv_game);
        return view;
    }

    /**
     * Returns the first list index for a pinyin code, or -1 when no game has that code, in which
     * case the list does not scroll.
     */
    private int getCurrentPosition(String word) {
        if (map.get(word) != null) {
            return map.get(word);
        } else {
            return -1;
        }
    }

    /**
     * Current step of the game picker; the meaning of each value is given at getGameView.
     */
    private int dexgametxt = 0;
    private Handler handler = new Handler();
    /**
     * Indexes of result.gameId in listHot and listGame, or -1 when that game is not in the list.
     * addGameList sets them.
     */
    private int hotIndex = -1;
    private int allIndex = -1;

    /**
     * Reloads both game lists from the shared static lists in FreeRentFragment, sorts the full
     * list, and works out where the current game sits so getGameView can highlight it.
     */
    private void addGameList() {
        listGame.clear();
        listHot.clear();//热门游戏

        // Copies the shared static lists from FreeRentFragment. The adapters keep references to
        // listGame and listHot, so these lists are refilled in place rather than replaced.
        listGame.addAll(FreeRentFragment.listAllGame);
        listHot.addAll(FreeRentFragment.listHotGame);

        // Sorting by pinyin code keeps each code in one run, which the index map below needs.
        Collections.sort(listGame, new Comparator<AllGameBean>() {
            @Override
            public int compare(AllGameBean lhs, AllGameBean rhs) {
                return lhs.getPinyincode().compareTo(rhs.getPinyincode());
            }
        });

        //排序，去已经选中的
        hotIndex = -1;
        // The loop does not stop at a match, so with duplicate ids the last one wins.
        for (int i = 0; i < listHot.size(); i++) {
            if (result.gameId == listHot.get(i).getId()) {
                hotIndex = i;
            }
        }

        // Builds the index map in one pass. For sorted codes A, A, B, C it stores A→0, B→2, C→3.
        // The id check compares strings, so the unset id -1 becomes "-1" and matches no game.
        allIndex = -1;
        if (listGame.size() > 0) {
            String name = listGame.get(0).getPinyincode();
            map.put(name, 0);
            for (int i = 0; i < listGame.size(); i++) {
                if (listGame.get(i).getId().equals(result.gameId + "")) {
                    allIndex = i;
                }
                String headerName = listGame.get(i).getPinyincode();
                if (!name.equals(headerName)) {
                    name = headerName;
                    map.put(headerName, i);
                }
            }
        }
    }

    //筛选
    private void showPopScreen() {
        // Price and guarantee filters. The groups start from result's values, and a guarantee of
        // -1 leaves that group unchecked.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_buyno_type, null, false);
        final MultiLineRadioGroup priceRadioGroup = (MultiLineRadioGroup) view.findViewById(R.id.price);
        final MultiLineRadioGroup ensureRadioGroup = (MultiLineRadioGroup) view.findViewById(R.id.ensure);
        Button resetBtn = (Button) view.findViewById(R.id.reset);
        Button submitBtn = (Button) view.findViewById(R.id.submit);

        priceRadioGroup.checkRadioButton(result.price);
        if (result.ensure != -1) {
            ensureRadioGroup.checkRadioButton(result.ensure);
        }
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                int id = radioGroup.getId();
                MultiLineRadioGroup rg = (MultiLineRadioGroup) radioGroup;
                switch (id) {
                    case R.id.price:
                        // Each check writes into result at once. A change therefore stays in
                        // result even if the popup is dismissed by an outside touch, although only
                        // submit sends it to the callback.
                        result.price = rg.getCheckIndex();
                        break;
                    case R.id.ensure:
                        result.ensure = rg.getCheckIndex();
                        break;
                }
            }
        };
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.reset) {
                    // Reset restores the defaults of a fresh Result for these two fields and
                    // updates both groups to match, without closing the popup.
                    result.price = 0;
                    result.ensure = -1;
                    priceRadioGroup.checkRadioButton(result.price);
                    ensureRadioGroup.checkRadioButton(-1);
                } else if (view.getId() == R.id.submit) {
                    closePop();
                }
            }
        };
        resetBtn.setOnClickListener(onClickListener);
        submitBtn.setOnClickListener(onClickListener);
        priceRadioGroup.setOnCheckedChangeListener(listener);
        ensureRadioGroup.setOnCheckedChangeListener(listener);
        showPop(view, false);
    }

    //排序
    private View getSortView() {
        // Each option's index (0, 1, 2) becomes its tag through getView, and that index is stored
        // as result.sort.
        int[] ids = {R.id.tv_zxfb, R.id.tv_jgzg, R.id.tv_jgzd};
        return getView(R.layout.pop_buyno_sort, ids, result.sort, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (tag != null) {
                    // Choosing an option stores the sort, shows the option's label on the tab,
                    // closes the popup, and notifies the callback.
                    result.sort = Integer.valueOf(tag.toString());
                    currTextView.setText(((TextView) view).getText());
                    closePop();
                }
            }
        });
    }

    /**
     * Inflates a list of text options and tags each one with its position in ids. The option at
     * pos is highlighted, so pos -1 highlights none.
     */
    private View getView(int layoutId, int[] ids, int pos, View.OnClickListener listener) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
        for (int i = 0; i < ids.length; i++) {
            TextView v = (TextView) view.findViewById(ids[i]);
            v.setTag(i);
            v.setOnClickListener(listener);
            if (i == pos) {
                v.setTextColor(Color.parseColor("#FF7043"));
            } else {
                v.setTextColor(Color.parseColor("#333333"));
            }
        }
        return view;
    }

    /**
     * Opens view in a new PopupWindow under currTextView. When isExit is true, a tap on the
     * content's own background dismisses the popup without calling closePop, so the callback is
     * not notified.
     */
    private void showPop(View view, boolean isExit) {
        if (isExit) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                }
            });
        }
        // A full-width popup that takes focus. With a background drawable set, touches outside it
        // dismiss it.
        pop = new PopupWindow(getActivity());
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Showing the popup while the activity is finishing is skipped. pop is still assigned in
        // that case, and isPopShowing reports false.
        if (getActivity() != null && !getActivity().isFinishing()) {
            pop.showAsDropDown(currTextView);
        }
    }

    /**
     * 改变tab选中状态
     *
     * @param view 选择的tabview
     */
    private void changeSelectTab(TextView view) {
        // Each tab needs an integer tag, or parsing it throws. The selected tab turns orange and
        // the others grey. The tab tagged 2 never gets an arrow icon changed.
        int stag = Integer.valueOf(view.getTag().toString());
        TextView[] tabs = {tabScreenGameinfo, tabScreenSort, tabScreenType};
        for (int i = 0; i < tabs.length; i++) {
            TextView v = tabs[i];
            int tag = Integer.valueOf(v.getTag().toString());
            if (tag != stag) {
                v.setTextColor(Color.parseColor("#999999"));
                if (tag != 2) {
                    changRightImg(v, R.mipmap.tab_xia);
                }
            } else {
                view.setTextColor(Color.parseColor("#FF7043"));
                if (tag != 2) {
                    changRightImg(view, R.mipmap.tab_xia_select);
                }
            }
        }
    }

    private void changRightImg(TextView tv, int id) {
        // The bounds must be set, because setCompoundDrawables draws only within the bounds the
        // drawable already has.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Closes any open popup and, if a callback is set, sends it a fresh snapshot of result. This
     * is the only path that notifies the callback, so dismissing from outside reports nothing.
     */
    private void closePop() {
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
        if (callBack != null) {
            resultOk = new Result(result);
            callBack.success(resultOk);
            LogUtils.e(resultOk.toString());
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A null pop counts as not showing, so callers need no null check.
     */
    public boolean isPopShowing() {
        return pop != null ? pop.isShowing() : false;
    }

    @Override
    protected ScreenPresenter createPresenter() {
        return new ScreenPresenter(this);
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
    public void showLoadFailMsg(String msg) {
    }

    /**
     * 加载大区
     *
     * @param list
     */
    @Override
    public void loadZone(List<GameZoneBean> list) {
        // Refills listzone in place. The zoneAdapter made when a game was tapped wraps this same
        // list, so it shows the zones once notified.
        listzone.clear();
        listzone.addAll(FilterArrBean.ZoneBean.of(list));
        if (zoneAdapter == null) {
            zoneAdapter = new ZoneAdapter(getContext(), listzone);
        }
        zoneAdapter.notifyDataSetChanged();
    }

    /**
     * 加载区服
     *
     * @param list
     */
    @Override
    public void loadService(List<GameServerBean> list) {
        // Works the same way as loadZone, refilling the list that serviceAdapter already holds.
        listservice.clear();
        listservice.addAll(list);
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the game from an event on the main thread. zoneId and serverId are left as they were,
     * and the popup is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeByHome(GameEvent event) {
        result.gameId = event.gameBean.getGameId();
        result.gameName = event.gameBean.getTitle();
        tabScreenGameinfo.setText(result.gameName);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    /**
     * Receives the Result snapshot each time closePop runs with a callback set.
     */
    public interface CallBack {
        void success(ScreeningFragment.Result result);
    }
}
