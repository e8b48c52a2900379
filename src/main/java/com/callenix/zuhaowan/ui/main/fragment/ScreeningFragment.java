/*
 * Drives the filter bar of a rent listing, where each of three tabs opens a drop-down PopupWindow.
 * One popup picks a game, then a zone, then a server; one picks a sort field and direction; one
 * picks a status (actZt) and an shfs option. All popups edit one shared Result, and every
 * dismissal runs closePop, which hands a fresh copy of that Result to the registered CallBack.
 * Zone and server lists arrive later through ScreenPresenter into loadZone and loadService, which
 * refill the lists the popup adapters wrap. Two broadcast receivers let other screens open the
 * game popup with a game, and optionally a zone, preselected. isFreeRent decides which receiver
 * acts and which lists and sort tabs appear.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameHotAdapter;
import com.callenix.zuhaowan.adapter.RentSideBarCityAdapter;
import com.callenix.zuhaowan.adapter.ServiceAdapter;
import com.callenix.zuhaowan.adapter.SortAdapter;
import com.callenix.zuhaowan.adapter.ZoneAdapter;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServerBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.event.ShowGameListEvent;
import com.callenix.zuhaowan.ui.main.contract.ScreenContract;
import com.callenix.zuhaowan.ui.main.presenter.ScreenPresenter;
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
 * @ClassName ScreeningFragment
 * @Description 出租页筛选排序页
 */
public class ScreeningFragment extends BaseMvpFragment<ScreenPresenter> implements ScreenContract.View {

    /**
     * Sorted full game list behind the list adapter. addGameList refills it in place, so adapters
     * that are built once still show the new data.
     */
    private List<AllGameBean> listGame = new ArrayList<AllGameBean>();
    /**
     * Hot games shown in the grid header, refilled in place together with listGame.
     */
    private List<HotGameBean> listHot = new ArrayList<HotGameBean>();
    /**
     * Direction labels for the sort popup's right list. The sort adapter wraps this list, so tab
     * clicks clear or refill it in place; index 0 maps to DESC and 1 to ASC.
     */
    private List<String> listsort = new ArrayList<>();
    private List<String> listtype = new ArrayList<>();

    /**
     * Holders for every sort tab row built by initLeftTabs. showTab recolours each of them, and
     * the list is only appended to.
     */
    private List<ViewHolder> holderTabs = new ArrayList<>();
    /**
     * Index of the last clicked sort tab. Its value matters when the sort adapter is first built,
     * where 0 empties the direction list.
     */
    private int sortposition = 0;
    private PopupWindow pop;
    /**
     * Maps a pinyin code to the first index of that code in sorted listGame. Filled by addGameList
     * and read by the side letter bar to jump; entries are overwritten but never removed.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    private GameHotAdapter hotAdapter;
    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<>();
    private List<GameServiceBean> listservice = new ArrayList<>();
    private RentSideBarCityAdapter rentSideBarCityAdapter;
    /**
     * Tab the next popup anchors below; set by tab clicks and by the receivers.
     */
    private TextView currTextView;
    private SortAdapter lpwAdapter;
    private Handler handler = new Handler();
    private ZoneAdapter zoneAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Level shown by the game popup list: 0 games, 1 zones of the chosen game, 2 servers of the
     * chosen zone. It decides how onItemClick reads a position and is reset to 0 each time the
     * game view is built.
     */
    private int dexgametxt = 0;
    /**
     * Set when a game, all games or a preselection is confirmed, and not reset in this class. From
     * then on closePop rewrites the game tab title on every dismissal.
     */
    private boolean isgameselect = false;
    /**
     * Free-rent mode: no hot-game header, list rows map straight to listGame, a different set of
     * sort tabs, and only the free-rent receiver acts. It is public and not assigned in this
     * class.
     */
    public boolean isFreeRent = false;
    /**
     * Game and zone ids delivered by a broadcast, matched against the loaded lists by
     * doGameCheacked and doZoneCheacked.
     */
    private String clickGameId, clickZoneId;
    /**
     * Pending-preselection flags. needZoneCheacked makes the next loadZone select clickZoneId,
     * after which both flags are cleared.
     */
    private boolean needGameCheacked = false;
    private boolean needZoneCheacked = false;
    /**
     * Working filter state edited by all popups; only copies of it are handed to the callback.
     */
    private Result result;
    private String gameId, zoneId, serviceId;
    /**
     * Pending status choice in the type popup, loaded from result when the popup opens and written
     * back only by its confirm button; -1 means none chosen.
     */
    private int actzt = -1;
    /**
     * Pending shfs choice, handled like actzt; a game confirm also resets it to 0.
     */
    private int shfs = 0;
    /**
     * Starts as the same object as result. Every later assignment is a copy, so after that, edits
     * to result no longer reach it.
     */
    private Result resultOk;//点击完成之后在callback中展示；
    private CallBack callBack;

    private String oldgameid = "";

    @BindView(R.id.tab_screen_gameinfo)
    TextView tabScreenGameinfo;
    @BindView(R.id.tab_screen_sort)
    TextView tabScreenSort;
    @BindView(R.id.tab_screen_type)
    public TextView tabScreenType;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_screening;
    }

    /**
     * Looks up the three filter tabs in the inflated layout and routes their clicks to
     * onViewClicked.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        tabScreenGameinfo = findViewById(R.id.tab_screen_gameinfo);
        tabScreenSort = findViewById(R.id.tab_screen_sort);
        tabScreenType = findViewById(R.id.tab_screen_type);
        tabScreenGameinfo.setOnClickListener(this::onViewClicked);
        tabScreenSort.setOnClickListener(this::onViewClicked);
        tabScreenType.setOnClickListener(this::onViewClicked);
    }

    /**
     * Creates the default result and registers both broadcast receivers. onDestroyView unregisters
     * them, so these two calls must stay paired.
     */
    @Override
    public void initData() {
        result = new Result();
        // resultOk aliases result until the first copy replaces it.
        resultOk = result;
        // Two direction labels, matched by position to DESC and ASC in the sort popup's item
        // click.
        listsort.add("从高到低");
        listsort.add("从低到高");
        listtype.add("待租");
        listtype.add("出租中");
        listtype.add("可预约");
        registerBoradcastReceiver();
    }

    @Override
    public void loadData() {

    }

    /**
     * Event-bus request to open the game popup. It greys the other two tabs like a game-tab click,
     * but skips the showing check and the analytics event, and anchors below whatever currTextView
     * last held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGame(ShowGameListEvent event) {
        changRightImg(tabScreenSort, R.mipmap.tab_xia);
        changRightImg(tabScreenType, R.mipmap.tab_xia);
        tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
        tabScreenType.setTextColor(Color.rgb(153, 153, 153));
        showPopSort(getGameView(), true);

    }

    @OnClick({R.id.tab_screen_gameinfo, R.id.tab_screen_sort, R.id.tab_screen_type})
    public void onViewClicked(View view) {
        // Clicks are ignored while a popup shows, so this path opens one popup at a time. The
        // clicked tab is highlighted and becomes the anchor; the other two get the down arrow and
        // grey text.
        if (!isPopShowing()) {
            currTextView = (TextView) view;
            changRightImg(currTextView, R.mipmap.tab_xia_select);
            switch (view.getId()) {
                case R.id.tab_screen_gameinfo:
                    changRightImg(tabScreenSort, R.mipmap.tab_xia);
                    changRightImg(tabScreenType, R.mipmap.tab_xia);
                    // changRightImg also sets the highlight colour, so these grey setTextColor
                    // calls must come after it.
                    tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
                    tabScreenType.setTextColor(Color.rgb(153, 153, 153));
                    showPopSort(getGameView(), true);
                    StatService.onEvent(mContext, "androidrentgame", "success");
                    break;
                case R.id.tab_screen_sort:
                    changRightImg(tabScreenGameinfo, R.mipmap.tab_xia);
                    changRightImg(tabScreenType, R.mipmap.tab_xia);
                    tabScreenGameinfo.setTextColor(Color.rgb(153, 153, 153));
                    tabScreenType.setTextColor(Color.rgb(153, 153, 153));
                    showPopSort(getSortView(), true);
                    break;
                case R.id.tab_screen_type:
                    changRightImg(tabScreenGameinfo, R.mipmap.tab_xia);
                    changRightImg(tabScreenSort, R.mipmap.tab_xia);
                    tabScreenGameinfo.setTextColor(Color.rgb(153, 153, 153));
                    tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
                    showPopSort(getTypeView(), true);
                    break;
                default:
                    break;
            }
        }
    }
/**
     * 描述 : 出租游戏
     */

    private View getGameView() {
        // Must run first so that listGame, listHot and map hold sorted, current data before the
        // adapters use them. The popup shows three levels (games, zones, servers) in one ListView,
        // and its adapter is swapped whenever dexgametxt changes.
        addGameList();
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game, null, false);
        final ListView lv = (ListView) view.findViewById(R.id.listview);
        final TextView tv_game = (TextView) view.findViewById(R.id.tv_game);
        final TextView tv_allgame = (TextView) view.findViewById(R.id.tabgame_game);
        final TextView tv_zone = (TextView) view.findViewById(R.id.tabgame_zone);
        final TextView tv_service = (TextView) view.findViewById(R.id.tabgame_service);
        final TextView allgame = (TextView) view.findViewById(R.id.game_allgame);
        Button btnok = (Button) view.findViewById(R.id.tabgame_btnok);
        final SideCityBar sideCityBar = (SideCityBar) view.findViewById(R.id.sc_game);
        // Both adapters are created once and kept, wrapping listGame, map and listHot. Their
        // selections therefore survive between openings of the popup.
        if (rentSideBarCityAdapter == null) {
            rentSideBarCityAdapter = new RentSideBarCityAdapter(getContext(), listGame, map);
        }
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.rent_game_hot_gradview, null);
        MyGridView myGridView = (MyGridView) headerView.findViewById(R.id.gamehot_gv);
        if (hotAdapter == null) {
            hotAdapter = new GameHotAdapter(getContext(), listHot);
        }
        myGridView.setAdapter(hotAdapter);
        // Each newly built popup starts on the game level.
        dexgametxt = 0;
        // The header is added before the adapter is set at the end of this method; free-rent mode
        // shows no hot grid.
        if (!isFreeRent) {
            lv.addHeaderView(headerView);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {
                    if (dexgametxt == 0) {//先点了全部游戏。
                        // Position -1 only refreshes both adapters without choosing a game.
                        if (position == -1) {
                            hotAdapter.notifyDataSetChanged();
                            rentSideBarCityAdapter.notifyDataSetChanged();
                        } else {
                            if (!isFreeRent) {
                                // A list pick clears the hot-grid choice, so the confirm button
                                // sees only one source. The stored selection is the listGame
                                // index: position 3 picks listGame[2]. Position 0 leaves gameId
                                // unchanged.
                                hotAdapter.setSeclection(-1);
                                rentSideBarCityAdapter.setSeclection(position - 1);
                                rentSideBarCityAdapter.notifyDataSetChanged();
                                hotAdapter.notifyDataSetChanged();
                                // 列表带有头部，位置需减一
                                if (position > 0 && position - 1 < listGame.size()) {
                                    gameId = listGame.get(position - 1).getId();
                                }
                            } else {
                                // Free-rent lists have no header, so position is used directly as
                                // the listGame index.
                                rentSideBarCityAdapter.setSeclection(position);
                                rentSideBarCityAdapter.notifyDataSetChanged();
                                if (position >= 0 && position < listGame.size()) {
                                    gameId = listGame.get(position).getId();
                                }
                            }
                            // Asks the presenter for this game's zones; the answer arrives later
                            // in loadZone, which refills listzone.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("gameId", gameId);
                            getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);
                            // A new game invalidates the earlier zone and server selections.
                            if (zoneAdapter != null) {
                                zoneAdapter.setSeclection(-1);
                            }
                            if (serviceAdapter != null) {
                                serviceAdapter.setSeclection(-1);
                            }
                            // Moves to the zone level. The zone tab is highlighted, the letter bar
                            // hidden, old zone and server ids cleared, and a new ZoneAdapter over
                            // the emptied listzone swapped in with the header removed.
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
                            zoneAdapter.notifyDataSetChanged();
                            lv.removeHeaderView(headerView);
                            lv.setAdapter(zoneAdapter);
                            // The all-games button only belongs to the game level.
                            allgame.setVisibility(View.GONE);
                        }
                    } else if (dexgametxt == 1) {
                        // At zone level, position indexes listzone directly, since the header was
                        // removed.
                        zoneAdapter.setSeclection(position);
                        zoneAdapter.notifyDataSetChanged();
                        zoneId = listzone.get(position).getId() + "";
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("gameId", gameId);
                        map.put("zoneId", zoneId);
                        // Requests this zone's servers; loadService later refills listservice.
                        getPresenter().loadServiceGame(map, Api.GET_GAME_SERVER);
                        if (serviceAdapter != null) {
                            serviceAdapter.setSeclection(-1);
                        }
                        // Moves to the server level with a new ServiceAdapter over the emptied
                        // listservice. serviceId stays empty until a server is tapped.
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
                        serviceAdapter.notifyDataSetChanged();
                        lv.setAdapter(serviceAdapter);

                    } else if (dexgametxt == 2) {
                        // An out-of-range position leaves serviceId and the selection unchanged,
                        // but the adapter is still refreshed.
                        if (position >= 0 && position < listservice.size()) {
                            serviceId = listservice.get(position).getId() + "";
                            serviceAdapter.setSeclection(position);
                        }

                        serviceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure in this handler, such as an index past the list end, is printed
                    // and the click is dropped.
                    e.printStackTrace();
                }

            }
        });
        sideCityBar.setOnChangeLis(new SideCityBar.OnchangeString() {
            @Override
            public void getChangeString(String c) {
                // The letter bar reports a pinyin code, which map turns into a list position
                // shifted by the header count. For example, a code at index 2 with one header
                // jumps to row 3; unknown codes are ignored.
                int position = getCurrentPosition(c);
                if (position != -1) {
                    lv.setSelection(position + lv.getHeaderViewsCount());
                }
            }

            @Override
            public void setTextShow(boolean b) {
            }
        });
        // 为热门游戏点击监听器
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A hot-grid pick clears the list selection, loads zones and moves to the zone
                // level the same way a list pick does; position indexes listHot directly.
                allgame.setVisibility(View.GONE);
                hotAdapter.setSeclection(position);
                rentSideBarCityAdapter.setSeclection(-1);
                rentSideBarCityAdapter.notifyDataSetChanged();
                hotAdapter.notifyDataSetChanged();
                gameId = listHot.get(position).getId() + "";
                HashMap<String, Object> map = new HashMap<>();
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
                zoneAdapter.notifyDataSetChanged();
                lv.removeHeaderView(headerView);
                lv.setAdapter(zoneAdapter);

            }
        });
        allgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears game, zone and server from result, resets gameType and every adapter
                // selection, then closes the popup. closePop then shows the all-games label
                // because gameId is empty.
                result.gameId = "";
                result.zoneId = "";
                result.serverId = "";
                result.gameType = 0;
                if (hotAdapter != null) {
                    hotAdapter.setSeclection(-1);
                }
                if (rentSideBarCityAdapter != null) {
                    rentSideBarCityAdapter.setSeclection(-1);
                }
                if (zoneAdapter != null) {
                    zoneAdapter.setSeclection(-1);
                }
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                resultOk = new Result(result);
                isgameselect = true;
                pop.dismiss();
            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A hot-grid pick is applied first; a list pick, if any, overrides it. Game
                    // type comes from parsing the category id.
                    if (hotAdapter.getSeclection() != -1) {
                        result.gameId = String.valueOf(listHot.get(hotAdapter.getSeclection()).getId());
                        result.gameName = listHot.get(hotAdapter.getSeclection()).getTitle();
                        result.gameType = Integer.parseInt(listHot.get(hotAdapter.getSeclection()).getCategory_id());
                    }

                    if (rentSideBarCityAdapter.getSeclection() != -1) {
                        if (!isFreeRent) {
                            result.gameId = listGame.get(rentSideBarCityAdapter.getSeclection()).getId();
                            result.gameName = listGame.get(rentSideBarCityAdapter.getSeclection()).getTitle();
                            result.gameType = Integer.parseInt(listGame.get(rentSideBarCityAdapter.getSeclection()).getCategoryid());
                        } else {
                            result.gameId = listGame.get(rentSideBarCityAdapter.getSeclection()).getId();
                            result.gameName = listGame.get(rentSideBarCityAdapter.getSeclection()).getTitle();
                            result.gameType = Integer.parseInt(listGame.get(rentSideBarCityAdapter.getSeclection()).getCategoryid());
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a non-numeric category id, shows a retry toast and
                    // returns. The popup stays open, and the zone, server and shfs are not
                    // written.
                    showToastMsg("选择有误，请重试");
                    hotAdapter.notifyDataSetChanged();
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    return;
                }
                // Zone and server come from the ids set while clicking through the levels; they
                // are empty strings once a new game has been picked. Every game confirm resets
                // shfs to 0.
                result.zoneId = zoneId;
                result.serverId = serviceId;
                shfs = 0;
                result.shfs = shfs;
                resultOk = new Result(result);
                isgameselect = true;
                // Dismissal runs closePop, which sends the updated result to the callback.
                if (pop != null) {
                    pop.dismiss();
                }

            }
        });

        // Replaces the handler field each time the view is built; a message with what 0 takes no
        // action.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:

                        break;
                }
            }
        };

        tv_allgame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns to the game level. A click while already on that level only shows the
                // all-games button again.
                allgame.setVisibility(View.VISIBLE);
                if (dexgametxt != 0) {
                    dexgametxt = 0;
                    tv_allgame.setTextColor(Color.rgb(255, 112, 67));
                    tv_allgame.setBackgroundColor(Color.rgb(255, 255, 255));
                    tv_zone.setTextColor(Color.rgb(51, 51, 51));
                    tv_zone.setBackgroundColor(Color.rgb(240, 240, 240));
                    tv_service.setTextColor(Color.rgb(51, 51, 51));
                    tv_service.setBackgroundColor(Color.rgb(240, 240, 240));
                    sideCityBar.setVisibility(View.VISIBLE);
                    // Before API 19, adding a header after setAdapter throws. That exception is
                    // ignored here, and the adapter is set again below. Free-rent mode has no
                    // header.
                    if (!isFreeRent) {
                        try {
                            lv.addHeaderView(headerView);
                        } catch (Exception e) {
                        }
                    }
                    // Refills the lists in place, so both kept adapters show current games after
                    // notify.
                    addGameList();
                    hotAdapter.notifyDataSetChanged();
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    lv.setAdapter(rentSideBarCityAdapter);
                }
            }
        });
        tv_zone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The zone level opens only when a game is picked in either the grid or the list.
                // It reuses the current zone adapter and listzone instead of requesting zones
                // again.
                if (hotAdapter.getSeclection() == -1
                        && rentSideBarCityAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择游戏");
                    return;
                }
                allgame.setVisibility(View.GONE);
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
            }
        });
        tv_service.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The server level needs a picked zone, otherwise a toast asks for one. The
                // current listservice is shown as it is.
                if (zoneAdapter == null
                        || zoneAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择大区");
                    return;
                }

                allgame.setVisibility(View.GONE);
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
            }
        });

        // The game list is the first adapter and is set after the header was added, so the header
        // shows.
        lv.setAdapter(rentSideBarCityAdapter);

        sideCityBar.setTextView(tv_game);
        return view;
    }

    private int getCurrentPosition(String c) {
        // Returns the first listGame index recorded for a pinyin code, or -1 when addGameList
        // recorded none.
        if (map.get(c) != null) {
            return map.get(c);
        }
        return -1;
    }


    /**
     * 添加游戏列表并按拼音排序
     */
    private void addGameList() {
        // Copies FreeRentFragment's static game lists into the local ones, so their contents at
        // call time decide what the popup shows.
        listGame.clear();
        listHot.clear();
        listGame.addAll(FreeRentFragment.listAllGame);
        listHot.addAll(FreeRentFragment.listHotGame);

        // Sorts by pinyin code; a null code on any game would make compareTo throw.
        Collections.sort(listGame, new Comparator<AllGameBean>() {

            @Override
            public int compare(AllGameBean lhs, AllGameBean rhs) {
                return lhs.getPinyincode().compareTo(rhs.getPinyincode());
            }
        });
        // Records where each run of equal codes starts: for sorted codes A, A, B, C, C the map
        // gets A→0, B→2, C→3. The map is not cleared, so codes missing from this call keep their
        // older indexes.
        if (listGame != null && listGame.size() > 0) {
            String s1 = listGame.get(0).getPinyincode();
            map.put(s1, 0);
            for (int i = 0; i < listGame.size(); i++) {
                String s2 = listGame.get(i).getPinyincode();
                if (!s1.equals(s2)) {
                    s1 = s2;
                    map.put(s2, i);
                }
            }
        }
    }

/**
     * 描述 : 类型筛选
     */

    private View getTypeView() {
        // Builds the status popup. Radio checks are restored from result, and radio changes stay
        // in actzt and shfs until the confirm button writes them back.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_type, null);
        final RadioGroup rg_actzt = (RadioGroup) view.findViewById(R.id.rg_actzt);
        final RadioButton rb_forrent = (RadioButton) view.findViewById(R.id.rb_forrent);
        final RadioButton rb_order = (RadioButton) view.findViewById(R.id.rb_order);
        final RadioButton rb_rent = (RadioButton) view.findViewById(R.id.rb_rent);

        final TextView tv_shfs = (TextView) view.findViewById(R.id.tv_shfs);
        final RadioGroup rg_shfs = (RadioGroup) view.findViewById(R.id.rg_shfs);
        final RadioButton rb_shfs_all = (RadioButton) view.findViewById(R.id.rb_shfs_all);
        final RadioButton rb_shfs_shq = (RadioButton) view.findViewById(R.id.rb_shfs_shq);
        final RadioButton rb_shfs_zh = (RadioButton) view.findViewById(R.id.rb_shfs_zh);

        TextView tabgame_btnok = (TextView) view.findViewById(R.id.tabgame_btnok);

        // actZt codes 0, 1 and 9 each check their radio button; -1 or any other value leaves the
        // group unchecked.
        actzt = result.actZt;
        switch (actzt) {
            case 0:
                rb_forrent.setChecked(true);
                break;
            case 1:
                rb_rent.setChecked(true);
                break;
            case 9:
                rb_order.setChecked(true);
                break;
            default:
                break;
        }

        // shfs codes 0, 1 and 2 each check their radio button; other values leave the group
        // unchecked.
        shfs = result.shfs;
        switch (shfs) {
            case 0:
                rb_shfs_all.setChecked(true);
                break;
            case 1:
                rb_shfs_shq.setChecked(true);
                break;
            case 2:
                rb_shfs_zh.setChecked(true);
                break;

            default:
                break;
        }

        // The shfs row stays hidden unless result names a game found in listGame with a non-empty
        // shfs filter list. listGame is filled only when the game popup is built, so before that
        // the row stays hidden.
        tv_shfs.setVisibility(View.GONE);
        rg_shfs.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(result.gameId)) {
            for (int i = 0; i < listGame.size(); i++) {
                if (listGame.get(i).getId().equals(result.gameId) && listGame.get(i).getFilterShfsList().size() > 0) {
                    tv_shfs.setVisibility(View.VISIBLE);
                    rg_shfs.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }


        // Only the pending actzt changes here; result changes on confirm.
        rg_actzt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_forrent:
                        actzt = 0;
                        break;
                    case R.id.rb_rent:
                        actzt = 1;
                        break;
                    case R.id.rb_order:
                        actzt = 9;
                        break;
                    default:
                        break;
                }

            }
        });

        rg_shfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_shfs_all:
                        shfs = 0;
                        break;
                    case R.id.rb_shfs_shq:
                        shfs = 1;
                        break;
                    case R.id.rb_shfs_zh:
                        shfs = 2;
                        break;
                    default:
                        break;
                }

            }
        });


        // Confirm copies both pending values into result. Dismissing any other way leaves result
        // unchanged, and the next opening reloads actzt and shfs from it.
        tabgame_btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                result.actZt = actzt;
                result.shfs = shfs;
                resultOk = new Result(result);
                pop.dismiss();
            }
        });


        return view;
    }


    private View getSortView() {
        // Builds the sort popup: a left column of sort-field tabs and a right list of directions.
        // The highlighted tab comes from the static App.sortleft, so it carries across openings.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sort, null);
        LinearLayout lintab = (LinearLayout) view.findViewById(R.id.linear_tab);
        ListView lv = (ListView) view.findViewById(R.id.listview);
        // Tabs are inflated into this new layout each time and also appended to holderTabs.
        initLeftTabs(lintab);
        showTab(App.sortleft);
        // The direction adapter is built once over listsort. If the last tab was 0, which has no
        // direction, the list starts empty; item 0 stays selected until a direction is tapped.
        if (lpwAdapter == null) {
            if (sortposition == 0) {
                listsort.clear();
            }
            lpwAdapter = new SortAdapter(getContext(), listsort);
            lpwAdapter.setSeclection(0);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets DESC and 1 sets ASC; the sort field was already set by the tab
                // click. Any direction pick closes the popup.
                lpwAdapter.setSeclection(position);
                lpwAdapter.notifyDataSetChanged();
                if (position == 0) {
                    result.orderWay = "DESC";
                } else if (position == 1) {
                    result.orderWay = "ASC";
                }
                resultOk = new Result(result);
                pop.dismiss();
            }
        });
        lv.setAdapter(lpwAdapter);
        return view;
    }

    /**
     * 设置左侧tab
     *
     * @param lintab
     */
    protected void initLeftTabs(LinearLayout lintab) {
        String[] tabs;
        // Tab labels come from a string array chosen by mode. Each row is tagged with its index,
        // which tabOnClickListener reads as the sort position and ViewHolder keeps for showTab.
        if (isFreeRent) {
            tabs = getResources().getStringArray(R.array.free_rent_sort_left);
        } else {
            tabs = getResources().getStringArray(R.array.rent_sort_left);
        }
        if (tabs != null) {
            for (int i = 0; i < tabs.length; i++) {
                View view = View.inflate(getActivity(), R.layout.item_order_taking_manager, null);
                view.setOnClickListener(tabOnClickListener);
                ViewHolder holder = new ViewHolder(view, i);
                view.setTag(i);
                holder.tabTitle.setText(tabs[i]);
                lintab.addView(view);
                holderTabs.add(holder);
            }
        }
    }



    /**
     * One sort-tab row, with its title view and index; showTab compares the index with the
     * selected position.
     */
    static class ViewHolder {

        @BindView(R.id.tab_title)
        TextView tabTitle;
        View view;
        int pos;

        ViewHolder(View view, int pos) {
            ButterKnife.bind(this, view);
            tabTitle = (TextView) view.findViewById(R.id.tab_title);
            this.view = view;
            this.pos = pos;
        }

    }

    /**
     * Stores the clicked index in sortposition and App.sortleft, highlights it, and sets
     * result.orderType and the sort tab label. Tabs with no direction empty the direction list and
     * close the popup at once. The others show both direction labels and keep the popup open;
     * dismissing it any other way still reports the new order type through closePop.
     */
    private View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (obj != null) {
                // The tag is the tab index set in initLeftTabs.
                int pos = Integer.valueOf(obj.toString());
                sortposition = pos;
                App.sortleft = pos;
                showTab(pos);
                // Free-rent tabs: 0 and 4 close at once, 1 to 3 wait for a direction, and indexes
                // above 4 only change the direction list. lpwAdapter exists by now, because
                // getSortView creates it before any tab can be clicked.
                if (isFreeRent) {
                    if (sortposition == 0 || sortposition == 4) {
                        listsort.clear();
                        lpwAdapter.notifyDataSetChanged();
                    } else {
                        listsort.clear();
                        listsort.add("从高到低");
                        listsort.add("从低到高");
                        lpwAdapter.notifyDataSetChanged();
                    }
                    switch (pos) {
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
                        default:
                            break;
                    }
                } else {
                    // Rent tabs: 0, 5 and 6 close at once, 1 to 4 wait for a direction, and
                    // indexes above 6 only change the direction list.
                    if (sortposition == 0 || sortposition == 5 || sortposition == 6) {
                        listsort.clear();
                        lpwAdapter.notifyDataSetChanged();
                    } else {
                        listsort.clear();
                        listsort.add("从高到低");
                        listsort.add("从低到高");
                        lpwAdapter.notifyDataSetChanged();
                    }
                    switch (pos) {
                        case 0://综合排序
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
                            result.orderType = "p";
                            tabScreenSort.setText("价格");
                            break;
                        case 3:
                            result.orderType = "s";
                            tabScreenSort.setText("销量");
                            break;
                        case 4:
                            result.orderType = "c";
                            tabScreenSort.setText("收藏");
                            break;
                        case 5:
                            result.orderType = "no_rb";
                            tabScreenSort.setText("新手专区");
                            resultOk = new Result(result);
                            StatService.onEvent(mContext, "androidrentnorb", "success");
                            pop.dismiss();
                            break;
                        case 6:
                            result.orderType = "offline";
                            tabScreenSort.setText("到时不下线");
                            resultOk = new Result(result);
                            StatService.onEvent(mContext, "androidrentoffline", "success");
                            pop.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * 设置左边tab选中状态
     *
     * @param pos
     */
    private void showTab(int pos) {
        // The tab whose index equals pos gets a white background and text colour 0xFF7043, the
        // same as rgb(255, 112, 67) on the filter tabs. The others get 0xF0F0F0 and 0x333333,
        // which match the rgb(240, …) and rgb(51, …) used in the game popup.
        int selectBg = 0xFFFFFFFF;
        int bg = 0xFFF0F0F0;
        int fontSelect = 0xFFFF7043;
        int font = 0xFF333333;
        for (ViewHolder holder : holderTabs) {
            if (pos == holder.pos) {
                holder.view.setBackgroundColor(selectBg);
                holder.tabTitle.setTextColor(fontSelect);
            } else {
                holder.view.setBackgroundColor(bg);
                holder.tabTitle.setTextColor(font);
            }
        }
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
    public void loadZone(List<GameZoneBean> list) {
        // Presenter callback with a game's zones. listzone is refilled in place so the zone
        // adapter sees it; after a broadcast zone request, doZoneCheacked picks the zone and both
        // pending flags are cleared.
        listzone.clear();
        listzone.addAll(FilterArrBean.ZoneBean.of(list));
        if (needZoneCheacked) {//选择大区
            doZoneCheacked();
            needZoneCheacked = false;
            needGameCheacked = false;
        } else {
            if (zoneAdapter == null) {
                zoneAdapter = new ZoneAdapter(getContext(), listzone);
            }
            zoneAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void loadService(List<GameServerBean> list) {
        // Refills listservice in place, creating the server adapter only if none exists yet.
        listservice.clear();
        listservice.addAll(list);
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String message) {

    }

    private void showPopSort(View view, boolean isExit) {
        try {
            // With isExit, taps that reach the content root dismiss the popup and clear the field.
            if (isExit) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isPopShowing()) {
                            pop.dismiss();
                            pop = null;
                        }

                    }
                });
            }


            // A new PopupWindow is created for every opening and replaces the field.
            pop = new PopupWindow(getActivity()); //显示window
            pop.setContentView(view);// 设置要显示的视图
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽和高
            pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setTouchable(true);
            // A background drawable lets outside touches dismiss the focusable popup on older
            // platform versions.
            pop.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal, whatever its cause, runs closePop and so notifies the callback.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    closePop();
                }
            });
            // The popup is shown only while the activity is alive; any exception during setup is
            // printed.
            if (getActivity() != null && !getActivity().isFinishing()) {
                pop.showAsDropDown(currTextView);// 设置弹出窗体显示位置
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Applies bgAlpha to the whole activity window, so an attached activity is required.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    public void setCallBack(CallBack callBack) {
        // Without a callback, closePop neither updates the game tab title nor reports results.
        this.callBack = callBack;
    }

    private void closePop() {
        // Runs from the dismiss listener. It sends the callback a new copy of result, so edits
        // made to result while the popup was open are reported even if that popup's confirm was
        // not pressed.
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
        if (callBack != null) {
            resultOk = new Result(result);
            // After a game pick, the game tab shows the game name, or the all-games label when
            // gameId is empty.
            if (isgameselect) {
                if (TextUtils.isEmpty(resultOk.gameId)) {
                    tabScreenGameinfo.setText("全部游戏");
                } else {
                    tabScreenGameinfo.setText(resultOk.gameName);
                }
            }
            callBack.success(resultOk);
        }
    }


    private void changRightImg(TextView tv, int id) {
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
        // minimum size; otherwise the arrow would not be drawn at a usable size.
        tv.setTextColor(Color.rgb(255, 112, 67));
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 设置图片位置：左、上、右、下
        tv.setCompoundDrawables(null, null,
                drawable, null);
    }

    public boolean isPopShowing() {
        // False when no popup has been created yet.
        return pop != null ? pop.isShowing() : false;
    }

    /**
     * Selects the broadcast game clickGameId in a freshly built game popup. With a pending zone,
     * it searches listGame, requests zones and waits for loadZone to pick the zone, except that
     * clickZoneId "move" closes at once. Without a zone, it searches the hot list in rent mode or
     * listGame in free-rent mode, requests zones and closes. The loops do not stop at a match;
     * with no match, the popup stays open and result keeps the ids the receiver cleared.
     */
    public void doGameCheacked() {
        if (needZoneCheacked) {
            for (int i = 0; i < listGame.size(); i++) {
                if (clickGameId.equals(listGame.get(i).getId() + "")) {
                    rentSideBarCityAdapter.setSeclection(i);
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    result.gameId = String.valueOf(listGame.get(i).getId());
                    result.gameName = listGame.get(i).getTitle();
                    // A bad category id keeps the previous gameType.
                    try {
                        result.gameType = Integer.parseInt(listGame.get(rentSideBarCityAdapter.getSeclection()).getCategoryid());
                    } catch (Exception e) {

                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gameId", result.gameId);
                    getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);
                    if ("move".equals(clickZoneId)) {
                        needZoneCheacked = false;
                        isgameselect = true;
                        resultOk = new Result(result);
                        pop.dismiss();
                    }
                }
            }
            return;
        }


        // In rent mode only hot games are searched, so a game that is only in the full list is not
        // selected here.
        if (!isFreeRent) {
            for (int i = 0; i < listHot.size(); i++) {
                if (clickGameId.equals(listHot.get(i).getId() + "")) {
                    hotAdapter.setSeclection(i);
                    rentSideBarCityAdapter.setSeclection(-1);
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    hotAdapter.notifyDataSetChanged();
                    result.gameId = String.valueOf(listHot.get(i).getId());
                    result.gameName = listHot.get(i).getTitle();
                    result.gameType = Integer.parseInt(listHot.get(hotAdapter.getSeclection()).getCategory_id());
                    resultOk = new Result(result);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gameId", result.gameId);
                    getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);
                    isgameselect = true;
                    pop.dismiss();
                }
            }
        } else {
            for (int i = 0; i < listGame.size(); i++) {
                if (clickGameId.equals(listGame.get(i).getId() + "")) {
                    rentSideBarCityAdapter.setSeclection(i);
                    rentSideBarCityAdapter.notifyDataSetChanged();
                    result.gameId = String.valueOf(listGame.get(i).getId());
                    result.gameName = listGame.get(i).getTitle();
                    result.gameType = Integer.parseInt(listGame.get(rentSideBarCityAdapter.getSeclection()).getCategoryid());
                    resultOk = new Result(result);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gameId", result.gameId);
                    getPresenter().loadZoneGame(map, Api.GET_GAME_ZONE);
                    isgameselect = true;
                    pop.dismiss();
                }
            }
        }

    }

    private void doZoneCheacked() {
        // Called from loadZone once the preselected game's zones arrive. It matches clickZoneId,
        // stores the zone, requests its servers and closes the popup, so the callback gets both
        // game and zone; with no match the popup stays open.
        if (zoneAdapter == null) {
            zoneAdapter = new ZoneAdapter(getContext(), listzone);
        }
        for (int i = 0; i < listzone.size(); i++) {
            if (clickZoneId.equals(listzone.get(i).getId() + "")) {
                zoneAdapter.setSeclection(i);
                zoneAdapter.notifyDataSetChanged();
                result.zoneId = String.valueOf(listzone.get(i).getId());
                resultOk = new Result(result);
                HashMap<String, Object> map = new HashMap<>();
                map.put("gameId", result.gameId);
                map.put("zoneId", result.zoneId);
                getPresenter().loadServiceGame(map, Api.GET_GAME_SERVER);
                isgameselect = true;
                pop.dismiss();
            }
        }
    }

    private BroadcastReceiver homeToBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Rent-mode request, ignored in free-rent mode. A non-empty game extra sets
            // needGameCheacked, and a non-empty service extra, stored as clickZoneId, sets
            // needZoneCheacked.
            if (action.equals(MAINGAME_NAME)) {
                if (isFreeRent) return;
                clickGameId = intent.getStringExtra("gameid");
                clickZoneId = intent.getStringExtra("serviceid");
                needGameCheacked = false;
                needZoneCheacked = false;
                if (!TextUtils.isEmpty(clickGameId))
                    needGameCheacked = true;
                if (!TextUtils.isEmpty(clickZoneId))
                    needZoneCheacked = true;

                currTextView = tabScreenGameinfo;
                changRightImg(currTextView, R.mipmap.tab_xia_select);
                changRightImg(tabScreenSort, R.mipmap.tab_xia);
                changRightImg(tabScreenType, R.mipmap.tab_xia);
                tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
                tabScreenType.setTextColor(Color.rgb(153, 153, 153));
                // The popup is built first because getGameView reloads the lists that
                // doGameCheacked searches. The ids in result are cleared before the search, so an
                // unmatched id leaves no game set.
                showPopSort(getGameView(), true);
                result.gameId = "";
                result.zoneId = "";
                result.serverId = "";
                if (needGameCheacked) {
                    doGameCheacked();
                    needGameCheacked = false;
                }
            }
        }
    };
    private String MAINGAME_NAME = "maintorent";

    private BroadcastReceiver homeTofreeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(MAINFREE_NAME)) {
                // Free-rent counterpart: only the game id is read, needGameCheacked is set even
                // when that id is empty, and needZoneCheacked is not touched.
                if (!isFreeRent) return;
                clickGameId = intent.getStringExtra("gameid");
                needGameCheacked = true;
                currTextView = tabScreenGameinfo;
                changRightImg(currTextView, R.mipmap.tab_xia_select);
                changRightImg(tabScreenSort, R.mipmap.tab_xia);
                changRightImg(tabScreenType, R.mipmap.tab_xia);
                tabScreenSort.setTextColor(Color.rgb(153, 153, 153));
                tabScreenType.setTextColor(Color.rgb(153, 153, 153));
                showPopSort(getGameView(), true);
                result.gameId = "";
                result.zoneId = "";
                result.serverId = "";
                if (needGameCheacked) {
                    doGameCheacked();
                    needGameCheacked = false;
                }
            }
        }
    };
    private String MAINFREE_NAME = "maintofree";

    public void registerBoradcastReceiver() {
        // Registers each receiver for its own action string; each one acts only in its own mode.
        IntentFilter myHomeIntentFilter = new IntentFilter();
        myHomeIntentFilter.addAction(MAINGAME_NAME);
        getContext().registerReceiver(homeToBroadcastReceiver, myHomeIntentFilter);
        /**
         * 免费出租
         */
        IntentFilter myHomeFreeIntentFilter = new IntentFilter();
        myHomeFreeIntentFilter.addAction(MAINFREE_NAME);
        getContext().registerReceiver(homeTofreeBroadcastReceiver, myHomeFreeIntentFilter);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Both receivers are unregistered before the base teardown, which assumes initData
        // registered them on the same context.
        getContext().unregisterReceiver(homeToBroadcastReceiver);
        getContext().unregisterReceiver(homeTofreeBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Filter values handed to the callback. gameId defaults to empty, which the empty checks treat
     * as all games; actZt -1 means no status; orderType holds the sort tab code; orderWay is DESC,
     * ASC or null.
     */
    public static class Result {
        public String gameId = "";
        public String gameName;
        public String zoneId;
        public String serverId;
        public int actZt = -1;
        public int shfs = 0;
        public String orderWay;
        public String orderType;
        public int gameType;

        public Result() {
        }

        public Result(Result result) {
            // Copies each field, so later edits to the fragment's working result do not change a
            // copy the callback already received.
            gameId = result.gameId;
            zoneId = result.zoneId;
            serverId = result.serverId;
            actZt = result.actZt;
            shfs = result.shfs;
            orderWay = result.orderWay;
            orderType = result.orderType;
            gameType = result.gameType;
            gameName = result.gameName;
        }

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

    /**
     * Receives a copy of the filter state each time a popup closes.
     */
    public interface CallBack {
        void success(Result result);
    }
}
