/*
 * Lets the user narrow a game account listing through three tab buttons: a sort tab, a
 * platform/zone/server tab and a price-and-guarantee filter tab. Clicking a tab builds a fresh
 * content view and shows it in a PopupWindow anchored under that tab, and choices in the popup are
 * written into the mutable Result held in result. When a popup closes, closePop copies result into
 * resultOk and passes that copy to the registered CallBack. The choices offered come from the
 * presenter: setGameId asks for the game's filter arrays, which arrive in loadFilterArr, and
 * picking a zone asks for its server list, which arrives in loadService. The popup field,
 * currTextView and the step counter dexgametxt are shared by all of these handlers.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentScreeningMoreTypeAdapter;
import com.callenix.zuhaowan.adapter.RentScreeningTypeAdapter;
import com.callenix.zuhaowan.adapter.RentServiceAdapter;
import com.callenix.zuhaowan.adapter.RentShfsAdapter;
import com.callenix.zuhaowan.adapter.RentZoneAdapter;
import com.callenix.zuhaowan.adapter.SortAdapter;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyScreenContract;
import com.callenix.zuhaowan.ui.buy.presenter.BuyScreenPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MultiLineRadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyScreeningFragment extends BaseMvpFragment<BuyScreenPresenter> implements BuyScreenContract.View,View.OnClickListener {

    private TextView tabScreenSort;
    private TextView tabScreenGameinfo;
    public TextView tabScreenType;
    /**
     * Entries for the sort direction list; tabOnClickListener rebuilds it for each left tab and
     * notifies lpwAdapter when that adapter exists.
     */
    private List<String> listsort = new ArrayList<>();
    private List<String> listtype = new ArrayList<>();
    /**
     * One holder per left tab created by initLeftTabs; showTab walks this list to restyle the
     * chosen tab.
     */
    private List<ViewHolder> holderTabs = new ArrayList<>();
    /**
     * Index of the last chosen left tab, also copied into App.sortleft.
     */
    private int sortposition = 0;//左边初始位置

    private SortAdapter lpwAdapter;

    /**
     * These adapters are created lazily in loadFilterArr, loadService or the popup handlers, and
     * getGameView replaces some of them each time the game popup opens, so null checks guard their
     * first use.
     */
    private RentShfsAdapter platformAdapter;
    private RentZoneAdapter zoneAdapter;
    private RentServiceAdapter serviceAdapter;
    private RentScreeningTypeAdapter ztAdapter;
    private RentScreeningTypeAdapter shfsAdapter;
    private RentScreeningMoreTypeAdapter tsfwAdapter;
    private RentScreeningTypeAdapter priceAdapter;
    private RentScreeningTypeAdapter pwsAdapter;

    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<>();
    private List<GameServiceBean> listservice = new ArrayList<>();
    /**
     * Subset of listservice whose names contain the trimmed search text; list positions refer to
     * this list while the search box holds text.
     */
    private List<GameServiceBean> listsearchservice = new ArrayList<>();
    /**
     * onFilterItemClick reads this value to decide which list a clicked position belongs to, then
     * moves it to the next step.
     */
    private int dexgametxt = 0;//0,1,2分别代表平台，大区和服务器

    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_screening;
    }

    @Override
    public void loadData() {

    }

    private LinearLayout screeningfragment;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds the three tabs; all share this fragment as click listener, so onClick tells them
        // apart by view id.
        screeningfragment = (LinearLayout) findViewById(R.id.screeningfragment);
        tabScreenSort = (TextView) findViewById(R.id.tab_screen_sort);//排序
        tabScreenGameinfo = (TextView) findViewById(R.id.tab_screen_gameinfo);//游戏和服务器
        tabScreenType = (TextView) findViewById(R.id.tab_screen_type);//筛选
        tabScreenSort.setOnClickListener(this);
        tabScreenGameinfo.setOnClickListener(this);
        tabScreenType.setOnClickListener(this);
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    public void initData() {
        // result collects edits while a popup is open; resultOk starts as the very same object and
        // is later replaced by independent copies made with the copy constructor.
        result = new BuyScreeningFragment.Result();
        resultOk = result;

        // Initial sort entries; tabOnClickListener replaces them whenever a left tab is picked.
        listsort.add("从高到低");
        listsort.add("从低到高");

        listtype.add("待租");
        listtype.add("出租中");
        listtype.add("可预约");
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
    public BuyScreenPresenter createPresenter() {
        return new BuyScreenPresenter(this);
    }

    /**
     * zoneId and serviceId hold the current game popup choices until a commit copies them into
     * result; token is read in setGameId and reused for the server request.
     */
    private String zoneId;
    private String serviceId;
    private String token;


    private FilterArrBean filterArrBean;

    /**
     * Replaces every option list with the arrays from the response, and a null or empty array
     * leaves its list empty. The platform and zone adapters are created here if missing, so
     * getGameView can mark saved selections on them, and are notified so any list already showing
     * them refreshes.
     */
    @Override
    public void loadFilterArr(FilterArrBean filterArrBean) {
        this.filterArrBean = filterArrBean;
        listPlatform.clear();
        if (filterArrBean.getZhpt() != null && filterArrBean.getZhpt().size() > 0) {
            listPlatform.addAll(filterArrBean.getZhpt());
        }
        if (platformAdapter == null) {
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
        }
        platformAdapter.notifyDataSetChanged();
        listzone.clear();
        if (filterArrBean.getZone() != null && filterArrBean.getZone().size() > 0) {
            listzone.addAll(filterArrBean.getZone());
        }
        if (zoneAdapter == null) {
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
        }
        zoneAdapter.notifyDataSetChanged();
        ztList.clear();
        if (filterArrBean.getZhzt() != null && filterArrBean.getZhzt().size() > 0) {
            ztList.addAll(filterArrBean.getZhzt());
        }
        shfsList.clear();
        if (filterArrBean.getShfs() != null && filterArrBean.getShfs().size() > 0) {
            shfsList.addAll(filterArrBean.getShfs());
        }
        tsfwList.clear();
        if (filterArrBean.getTsfw() != null && filterArrBean.getTsfw().size() > 0) {
            // When the offline switch is 0, each value-added entry whose name contains "到时不下线" is
            // dropped; any other switch value keeps the whole array.
            if (filterArrBean.getOfflineSwitch() == 0) {
                for (int i = 0; i < filterArrBean.getTsfw().size(); i++) {
                    if (!filterArrBean.getTsfw().get(i).getName().contains("到时不下线")) {
                        tsfwList.add(filterArrBean.getTsfw().get(i));
                    }
                }
            } else {
                tsfwList.addAll(filterArrBean.getTsfw());
            }
        }
        priceList.clear();
        if (filterArrBean.getPrice() != null && filterArrBean.getPrice().size() > 0) {
            priceList.addAll(filterArrBean.getPrice());
        }
        pwsList.clear();
        if (filterArrBean.getPws() != null && filterArrBean.getPws().size() > 0) {
            pwsList.addAll(filterArrBean.getPws());
        }

    }

    private String gameId = "";

    /**
     * result must already exist, so initData has to run before this call. The token is read from
     * SharedPreferences on each call, falling back to the empty default, and is sent with the game
     * id to load that game's filter arrays; the answer comes back through loadFilterArr.
     */
    public void setGameId(int rentSale, String gameId) {
        this.gameId = gameId;
        result.rentSale = rentSale;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("game_id", gameId);
        maps.put("token", token);
        getPresenter().loadFilterArr(maps, Api.POST_GAME_FILTERARR);
    }

    @Override
    public void loadService(List<GameServiceBean> service) {
        listservice.clear();
        listservice.addAll(service);
        if (serviceAdapter == null) {
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    private List<FilterArrBean.ShfsBean> listPlatform = new ArrayList<>();//平台
    private List<FilterArrBean.ShfsBean> ztList = new ArrayList<>();//账号状态
    private List<FilterArrBean.ShfsBean> shfsList = new ArrayList<>();//送货方式
    private List<FilterArrBean.ShfsBean> tsfwList = new ArrayList<>();//增值服务
    private List<FilterArrBean.ShfsBean> priceList = new ArrayList<>();//价格区间
    private List<FilterArrBean.ShfsBean> pwsList = new ArrayList<>();//排位上分


    @Override
    public void onClick(View v) {
        // A tab click is ignored while any popup is open, so only one popup exists at a time.
        if (isPopShowing()) {
            return;
        }
        // The clicked tab is remembered as the popup anchor and as the label the sort popup
        // rewrites.
        currTextView = (TextView) v;
        changRightImg(currTextView, R.mipmap.rent_arraw_select);
        switch (v.getId()) {
            case R.id.tab_screen_sort:  // 排序
                // changRightImg also turns the text orange, so each case resets the other two tabs
                // afterwards: changRightImg(tabScreenGameinfo, normal) paints it rgb(255,112,67)
                // and the setTextColor line below sets it back to rgb(74,74,74). Swapping that
                // order would leave all tabs orange.
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                changRightImg(tabScreenType, R.mipmap.rent_arraw_normal);
                tabScreenGameinfo.setTextColor(Color.rgb(74, 74, 74));
                tabScreenType.setTextColor(Color.rgb(74, 74, 74));
                showPopSort(getSaleSortView(), true);
                break;
            case R.id.tab_screen_gameinfo: // 游戏服务器
                changRightImg(tabScreenSort, R.mipmap.rent_arraw_normal);
                changRightImg(tabScreenType, R.mipmap.rent_arraw_normal);
                tabScreenSort.setTextColor(Color.rgb(74, 74, 74));
                tabScreenType.setTextColor(Color.rgb(74, 74, 74));
                showPopSort(getGameView(), true);

                // A statistics event is logged each time the game popup is opened.
                StatService.onEvent(getActivity(), "androidrentgame", "success");
                break;
            case R.id.tab_screen_type:  //筛选
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                changRightImg(tabScreenSort, R.mipmap.rent_arraw_normal);
                tabScreenGameinfo.setTextColor(Color.rgb(74, 74, 74));
                tabScreenSort.setTextColor(Color.rgb(74, 74, 74));
                showPopSort(getSaleTypeView(), true);
                break;
            default:
                break;
        }
    }

    private boolean isgameselect = false;

    /**
     * Builds the platform/zone/server picker. It starts on the platform step when platforms exist,
     * otherwise on the zone step with the platform row hidden. It then restores highlights and tab
     * labels from result, routes list clicks to onFilterItemClick, lets the three header tabs jump
     * between steps, and filters the server list from the search box.
     */
    private View getGameView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game_rent, null);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        final TextView tabGamePlatform = (TextView) view.findViewById(R.id.tabgame_platform);
        final TextView tabGameBetweenzone = (TextView) view.findViewById(R.id.tabgame_zone);
        final TextView tabGameService = (TextView) view.findViewById(R.id.tabgame_service);

        final EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        final LinearLayout llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        final LinearLayout rentlin1 = (LinearLayout) view.findViewById(R.id.rent_lin1);

        final ImageView lineimg1 = (ImageView) view.findViewById(R.id.lineimg1);
        final ImageView lineimg2 = (ImageView) view.findViewById(R.id.lineimg2);
        final ImageView lineimg3 = (ImageView) view.findViewById(R.id.lineimg3);
        // A new adapter is built on each opening so the list is bound to this fresh ListView; the
        // zone branch does the same for zones.
        if (listPlatform.size() > 0) {//证明有平台选择
            dexgametxt = 0;
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listView.setAdapter(platformAdapter);
            rentlin1.setVisibility(View.VISIBLE);
        } else {
            dexgametxt = 1;
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
            listView.setAdapter(zoneAdapter);
            rentlin1.setVisibility(View.GONE);

            tabGameBetweenzone.setBackgroundColor(Color.rgb(255, 255, 255));

        }
        // Saved choices in result are matched by value, not by position, so a list reordered by a
        // new response still marks the right entry; with no match nothing is highlighted and the
        // header keeps its current text.
        for (int i = 0; i < listPlatform.size(); i++) {
            if (listPlatform.get(i).getVal().equals(result.gamePt)) {
                platformAdapter.setSeclection(i);
                tabGamePlatform.setText(listPlatform.get(i).getName());
            }
        }

        for (int i = 0; i < listzone.size(); i++) {
            if (listzone.get(i).getId().equals(result.zoneId)) {
                zoneAdapter.setSeclection(i);
                tabGameBetweenzone.setText(listzone.get(i).getName());
            }
        }


        for (int i = 0; i < listservice.size(); i++) {
            if (listservice.get(i).getId().equals(result.serverId)) {
                serviceAdapter.setSeclection(i);
                tabGameService.setText(listservice.get(i).getName());
            }
        }

        // Clicks go through onFilterItemClick together with the header views, because that method
        // moves the picker from one step to the next.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFilterItemClick(lineimg1, lineimg2, lineimg3,
                        tabGamePlatform, tabGameBetweenzone, tabGameService, listView, llSearch, etSearch, parent, view, position, id);
            }
        });

        // Returning to the platform step: the chosen header is bolded through Html.fromHtml with
        // darker text on white, the other two get gray text on light gray, and the search row is
        // hidden because only the server step searches.
        tabGamePlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dexgametxt = 0;//点击平台选择平台
                lineimg1.setVisibility(View.VISIBLE);
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.INVISIBLE);

                tabGamePlatform.setText(Html.fromHtml("<strong><font>" + tabGamePlatform.getText().toString() + "</font></strong>"));
                tabGameBetweenzone.setText(Html.fromHtml("<font>" + tabGameBetweenzone.getText().toString() + "</font>"));
                tabGameService.setText(Html.fromHtml("<font>" + tabGameService.getText().toString() + "</font>"));

                tabGamePlatform.setTextColor(Color.rgb(51, 51, 51));
                tabGamePlatform.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameBetweenzone.setTextColor(Color.rgb(74, 74, 74));
                tabGameBetweenzone.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameService.setTextColor(Color.rgb(74, 74, 74));
                tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));

                if (platformAdapter == null) {
                    platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
                }
                listView.setAdapter(platformAdapter);

                llSearch.setVisibility(View.GONE);
            }
        });
        tabGameBetweenzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dexgametxt = 1;//选择大区

                // The zone step is blocked until a platform is chosen, but only when the game has
                // platforms; an adapter selection of -1 means none is chosen.
                if (listPlatform.size() != 0 && platformAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择平台");
                    return;
                }
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.VISIBLE);
                lineimg3.setVisibility(View.INVISIBLE);

                tabGamePlatform.setText(Html.fromHtml("<font>" + tabGamePlatform.getText().toString() + "</font>"));
                tabGameBetweenzone.setText(Html.fromHtml("<strong><font>" + tabGameBetweenzone.getText().toString() + "</font></strong>"));
                tabGameService.setText(Html.fromHtml("<font>" + tabGameService.getText().toString() + "</font>"));

                tabGamePlatform.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatform.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameBetweenzone.setTextColor(Color.rgb(51, 51, 51));
                tabGameBetweenzone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameService.setTextColor(Color.rgb(74, 74, 74));
                tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));

                if (zoneAdapter == null) {
                    zoneAdapter = new RentZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);

                llSearch.setVisibility(View.GONE);
            }
        });
        tabGameService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listPlatform.size() != 0 && platformAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择平台");
                    return;
                }

                // The server step needs both checks, and a missing zoneAdapter counts as no zone
                // chosen.
                if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择大区");
                    return;
                }
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.VISIBLE);

                tabGamePlatform.setText(Html.fromHtml("<font>" + tabGamePlatform.getText().toString() + "</font>"));
                tabGameBetweenzone.setText(Html.fromHtml("<font>" + tabGameBetweenzone.getText().toString() + "</font>"));
                tabGameService.setText(Html.fromHtml("<strong><font>" + tabGameService.getText().toString() + "</font></strong>"));

                dexgametxt = 2;

                tabGamePlatform.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatform.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameService.setTextColor(Color.rgb(51, 51, 51));
                tabGameService.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameBetweenzone.setTextColor(Color.rgb(74, 74, 74));
                tabGameBetweenzone.setBackgroundColor(Color.rgb(247, 247, 247));


                // A new adapter over the full listservice is bound, so the list shows every server
                // of the chosen zone.
                serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                serviceAdapter.notifyDataSetChanged();
                listView.setAdapter(serviceAdapter);
                llSearch.setVisibility(View.VISIBLE);

            }
        });

        // Each edit rebuilds the server adapter: an empty or blank query shows all of listservice,
        // otherwise listsearchservice is refilled with servers whose names contain the trimmed
        // query, so a query of "2" keeps both "S2" and "S12".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    listView.setAdapter(serviceAdapter);
                } else {
                    listsearchservice.clear();
                    for (int i = 0; i < listservice.size(); i++) {
                        if (listservice.get(i).getName().contains(etSearch.getText().toString().trim())) {
                            listsearchservice.add(listservice.get(i));
                        }
                    }
                    serviceAdapter = new RentServiceAdapter(getContext(), listsearchservice);
                    listView.setAdapter(serviceAdapter);
                }
            }
        });

        return view;
    }

    private String gamePt;

    /**
     * Advances the game picker one step per click, using dexgametxt to tell which list the
     * position indexes. Step 0 stores the platform, step 1 stores the zone and requests its
     * servers, step 2 stores the server and commits; zone position 0 also commits. A commit writes
     * gamePt, zoneId and serverId into result and dismisses the popup, whose dismiss listener then
     * delivers a copy to the callback. Any exception, such as an index past the end of a list, is
     * printed and the popup stays open.
     */
    public void onFilterItemClick(ImageView lineimg1, ImageView lineimg2, ImageView lineimg3,
                                  TextView tabGamePlatform, TextView tabGameBetweenzone, TextView tabGameService,
                                  ListView listView, LinearLayout llSearch, EditText etSearch,
                                  AdapterView<?> parent, View view, int position, long id) {
        try {
            if (dexgametxt == 0) {
                //平台
                platformAdapter.setSeclection(position);
                platformAdapter.notifyDataSetChanged();
                gamePt = listPlatform.get(position).getVal();
                dexgametxt = 1;
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.VISIBLE);
                lineimg3.setVisibility(View.INVISIBLE);
                tabGamePlatform.setText(listPlatform.get(position).getName());
                tabGamePlatform.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatform.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameBetweenzone.setTextColor(Color.rgb(51, 51, 51));
                tabGameBetweenzone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameService.setTextColor(Color.rgb(74, 74, 74));
                tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));
                // Servers of an earlier platform no longer apply, so the server list is emptied
                // before the zone list is shown.
                listservice.clear();
                if (zoneAdapter == null) {
                    zoneAdapter = new RentZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);
            } else if (dexgametxt == 1) {//大区
                zoneAdapter.setSeclection(position);
                zoneAdapter.notifyDataSetChanged();
                zoneId = listzone.get(position).getId() + "";
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.VISIBLE);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("game_id", gameId);
                maps.put("zone_id", zoneId);
                maps.put("token", token);
                // The server list arrives later through loadService; resetting the adapter
                // selection to -1 keeps an old server index from being highlighted in the new
                // list.
                getPresenter().loadServiceGame(maps, Api.POST_GAME_SERVERARR);
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                // Position 0 commits the platform and zone with an empty serverId and closes
                // without a server step.
                if (position == 0) {//不限
                    result.gamePt = gamePt;
                    result.zoneId = zoneId;
                    result.serverId = "";
                    resultOk = new Result(result);
                    pop.dismiss();
                    return;
                }

                dexgametxt = 2;
                tabGameBetweenzone.setText(listzone.get(position).getName());
                tabGameService.setText("服务器");

                tabGamePlatform.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatform.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameBetweenzone.setTextColor(Color.rgb(74, 74, 74));
                tabGameBetweenzone.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameService.setTextColor(Color.rgb(51, 51, 51));
                tabGameService.setBackgroundColor(Color.rgb(255, 255, 255));

                // The server step starts empty: stale servers, the last serviceId and the search
                // text are cleared. Clearing the text fires the watcher, which binds its own
                // adapter, so the adapter built below replaces it; that adapter wraps the same
                // listservice instance that loadService later fills.
                listservice.clear();
                serviceId = "";
                etSearch.setText("");
                serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                serviceAdapter.notifyDataSetChanged();
                llSearch.setVisibility(View.VISIBLE);
                listView.setAdapter(serviceAdapter);
            } else if (dexgametxt == 2) {//服务器
                // While the search box has text the visible list is listsearchservice, so the
                // position is read from it; otherwise it is read from listservice.
                if (position >= 0 && position < listservice.size()) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        serviceId = listservice.get(position).getId() + "";
                        serviceAdapter.setSeclection(position);
                    } else {
                        serviceId = listsearchservice.get(position).getId() + "";
                        serviceAdapter.setSeclection(position);
                    }
                }
                serviceAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    tabGameService.setText(listservice.get(position).getName());
                } else {
                    tabGameService.setText(listsearchservice.get(position).getName());
                }

                // A server pick completes the choice: all three ids go into result and closing the
                // popup triggers delivery.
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
     * 排序
     */
    private View getSaleSortView() {
        // getView tags the three entries 0 to 2, and the tag becomes saleSort; tapping the third
        // entry stores 2 and copies its text onto the sort tab. The current saleSort is
        // highlighted, and the default of -1 highlights none.
        return getView(R.layout.pop_buyno_sort, new int[]{R.id.tv_zxfb, R.id.tv_jgzg, R.id.tv_jgzd}, result.saleSort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    result.saleSort = Integer.valueOf(tag.toString());
                    currTextView.setText(((TextView) v).getText());
                    resultOk = new Result(result);
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * 价格和担保筛选
     */
    private View getSaleTypeView() {
        // Builds the price and guarantee popup. The radio groups start from result.salePrice and
        // result.saleEnsure, and a saleEnsure of -1 leaves the guarantee group unchecked.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View select = inflater.inflate(R.layout.pop_buyno_type, null, false);
        final MultiLineRadioGroup price = (MultiLineRadioGroup) select.findViewById(R.id.price);
        final MultiLineRadioGroup ensure = (MultiLineRadioGroup) select.findViewById(R.id.ensure);

        Button submit = (Button) select.findViewById(R.id.submit);

        price.checkRadioButton(result.salePrice);
        if (result.saleEnsure != -1) {
            ensure.checkRadioButton(result.saleEnsure);
        }

        // One listener serves both groups and tells them apart by group id, storing the checked
        // index straight into result, so a choice is kept even when the popup is closed without
        // submitting.
        RadioGroup.OnCheckedChangeListener onCheckedChange = (group, checkedId) -> {
            int id = group.getId();
            RadioGroup rgb = (RadioGroup) group;
            switch (id) {
                case R.id.price:    //价格
                    result.salePrice = ((MultiLineRadioGroup) rgb).getCheckIndex();
                    break;
                case R.id.ensure://担保
                    result.saleEnsure = ((MultiLineRadioGroup) rgb).getCheckIndex();
                    break;
            }
        };
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                // isScreen is raised around closePop so the dismiss listener, fired by
                // pop.dismiss() inside closePop, skips its own closePop call; without it one
                // submit would run the callback twice.
                if (i == R.id.submit) {
                    isScreen = true;
                    closePop();
                    isScreen = false;
                }
            }
        });

        price.setOnCheckedChangeListener(onCheckedChange);
        ensure.setOnCheckedChangeListener(onCheckedChange);
        return select;

    }

    /**
     * Inflates layoutId and gives each view in ids its index as tag plus the shared click
     * listener. The view at index defaultChexk gets #F7472E text and the rest #333333, so -1
     * highlights none. Each id must name a TextView, as the casts require.
     */
    private View getView(int layoutId, int[] ids, int defaultChexk, View.OnClickListener click) {
        View select = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
        for (int i = 0; i < ids.length; i++) {
            View viewById = select.findViewById(ids[i]);
            viewById.setTag(i);
            viewById.setOnClickListener(click);
            if (i == defaultChexk) {
                ((TextView) viewById).setTextColor(Color.parseColor("#F7472E"));
            } else {
                ((TextView) viewById).setTextColor(Color.parseColor("#333333"));
            }
        }
        return select;
    }

    /**
     * 改变右边的图片
     */
    private void changRightImg(TextView textView, int normalImg) {
        // Sets the right-hand arrow drawable at its minimum size and, on every call, the orange
        // text color; callers reset the color afterwards when the tab should look unselected.
        textView.setTextColor(Color.rgb(255, 112, 67));
        Drawable right = getResources().getDrawable(normalImg);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        textView.setCompoundDrawables(null, null, right, null);
    }

    /**
     * Click handler for the left tabs built by initLeftTabs; the tab index comes from the view
     * tag.
     */
    private View.OnClickListener tabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null) {
                int position = Integer.valueOf(tag.toString());
                sortposition = position;
                App.sortleft = position;
                showTab(position);

                // Left tabs 0, 5 and 6 have no direction choices, so the sort list is emptied; tab
                // 1 offers time order and every other tab high-to-low order.
                if (sortposition == 0||sortposition == 5||sortposition == 6) {
                    listsort.clear();
                    if (lpwAdapter != null) lpwAdapter.notifyDataSetChanged();
                } else if (sortposition == 1) {
                    listsort.clear();
                    listsort.add("按时间倒序");
                    listsort.add("按时间正序");
                    if (lpwAdapter != null) lpwAdapter.notifyDataSetChanged();
                } else {
                    listsort.clear();
                    listsort.add("从高到低");
                    listsort.add("从低到高");
                    if (lpwAdapter != null) lpwAdapter.notifyDataSetChanged();
                }
                // Each tab maps to an orderType code. Tabs 0, 5 and 6 commit and close at once,
                // while tabs 1 to 4 only change orderType and the label and leave the popup open;
                // tab 2, for example, sets "p".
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
                    //新手专区
                    case 5:
                        result.orderType = "no_rb";
                        tabScreenSort.setText("新手专区");
                        resultOk = new Result(result);
                        StatService.onEvent(getActivity(), "androidrentnorb", "success");
                        pop.dismiss();
                        break;
                    //到时不下线
                    case 6:
                        result.orderType = "offline";
                        tabScreenSort.setText("到时不下线");
                        resultOk = new Result(result);
                        StatService.onEvent(getActivity(), "androidrentoffline", "success");
                        pop.dismiss();
                        break;
                    default:
                        break;
                }

            }
        }
    };


    /**
     * 初始化顶部tabs的名称
     */
    public void initLeftTabs(LinearLayout tabsLayout) {
        // One tab is inflated per title in the string array; its index is stored both as view tag
        // for the click handler and in a ViewHolder added to holderTabs for showTab.
        String[] titles = getResources().getStringArray(R.array.rent_sort_left);
        if (titles != null) {
            int length = titles.length;
            for (int i = 0; i < length; i++) {
                View tabView = View.inflate(getActivity(), R.layout.item_screen_sort_rent, null);
                tabView.setOnClickListener(tabOnClickListener);
                ViewHolder viewHolder = new ViewHolder(tabView, i);
                tabView.setTag(i);
                viewHolder.tabTitle.setText(titles[i]);
                tabsLayout.addView(tabView);
                holderTabs.add(viewHolder);
            }
        }
    }

    /**
     * 改变tabs的颜色和变化
     *
     * @param position 设置的tab索引
     */
    private void showTab(int position) {
        // Restyles every registered tab: the one whose index equals position gets a white
        // background, dark text and a visible indicator line, all others a light gray background
        // with the line hidden.
        int selectTabBgColor = Color.parseColor("#FFFFFF");
        int unSelectTabBgColor = Color.parseColor("#F7F7F7");
        int selectTabTextColor = Color.parseColor("#333333");
        int unSelectTabTextColor = Color.parseColor("#4A4A4A");
        for (ViewHolder holder : holderTabs) {
            if (position == holder.position) {
                holder.itemView.setBackgroundColor(selectTabBgColor);
                holder.tabTitle.setTextColor(selectTabTextColor);
                holder.lineImage.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackgroundColor(unSelectTabBgColor);
                holder.tabTitle.setTextColor(unSelectTabTextColor);
                holder.lineImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Caches the title and indicator views of one left tab together with its index.
     */
    static class ViewHolder {
        int position;
        TextView tabTitle;
        ImageView lineImage;
        View itemView;

        public ViewHolder(View view, int position) {
            this.tabTitle = (TextView) view.findViewById(R.id.tab_title);
            this.lineImage = (ImageView) view.findViewById(R.id.lineimg);
            this.itemView = view;
            this.position = position;
        }
    }

    /**
     * The only popup reference; it is set to null after a dismiss through closePop or the content
     * click, and isPopShowing treats null as closed.
     */
    private PopupWindow pop;

    private boolean isScreen = false;//标识是点击了筛选

    /**
     * 设置PopupWindow
     */
    private void showPopSort(View view, boolean outsideTouchable) {
        // Wraps view in a new PopupWindow as wide as the parent and as tall as its content. With
        // outsideTouchable set, a click on the content view's own background dismisses it. Every
        // dismissal runs closePop through the dismiss listener unless a submit is already doing
        // so. The popup is shown under currTextView only while the activity exists and is not
        // finishing; any exception is printed and ignored.
        try {
            if (outsideTouchable) {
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
            pop = new PopupWindow(getActivity());

            pop.setContentView(view);


            pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setTouchable(true);
            //设置背景透明
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!isScreen) {
                        closePop();
                    }
                }
            });

            //在指定View的正下方显示
            if (getActivity() != null && !getActivity().isFinishing()) {
                DialogUtils.showAsDropDown(pop, currTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }

    private CallBack callBack;

    public void setCallBack(CallBack back) {
        this.callBack = back;
    }

    private Result result;
    private Result resultOk;
    private TextView currTextView;//记录选中的textview

    /**
     * Dismisses any open popup, then, if a callback is set, takes a fresh copy of result into
     * resultOk and hands it over, so the receiver gets a snapshot that later edits to result do
     * not change. Without a callback nothing is copied.
     */
    private void closePop() {
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
        if (callBack != null) {
            resultOk = new Result(result);
            if (isgameselect) {
                //平台/区/服务器
                if (TextUtils.isEmpty(resultOk.gameId)) {
                    tabScreenGameinfo.setText("服务器");
                } else {
                    tabScreenGameinfo.setText(resultOk.gameName);
                }
            }
            callBack.success(resultOk);
        }
    }

    /**
     * Receives the copy made in closePop.
     */
    public interface CallBack {
        void success(Result result);
    }

    /**
     * Filter state shared between the popups and the callback. Defaults mark nothing chosen:
     * saleSort, saleEnsure and price are -1, salePrice is 0 and the ids are empty strings.
     */
    public static class Result {
        public int rentSale = 2;
        public int saleSort = -1;
        public int salePrice = 0;
        public int saleEnsure = -1;
        public String gameId = "";
        public String gameName;
        public String zoneId = "";
        public String serverId = "";
        public String orderWay;//排序方式
        public String orderType;//排序字段，销量:s,收藏:c,价格:p,时间:t
        public String gamePt;//平台
        public int gameType;//游戏类型
        public String actZt = "-1";//活动专区
        public String shfs = "0";//送货方式
        public String offline = "";//到时不下线
        public String errComps = "";//错误赔付
        public String dpstAmt = "";//免押金
        public String vipzx = "";//vip专享
        public int price = -1;//价格区间
        public String pmin = "";
        public String pmax = "";
        public String pws = "";

        public Result() {

        }

        /**
         * Copies all 22 fields one by one; every field is an int or a String, so editing result
         * afterwards leaves the copy unchanged.
         */
        public Result(Result res) {
            this.rentSale = res.rentSale;
            this.saleSort = res.saleSort;
            this.salePrice = res.salePrice;
            this.saleEnsure = res.saleEnsure;
            this.gameId = res.gameId;
            this.zoneId = res.zoneId;
            this.serverId = res.serverId;

            this.actZt = res.actZt;
            this.shfs = res.shfs;

            this.orderWay = res.orderWay;
            this.orderType = res.orderType;
            this.gamePt = res.gamePt;
            this.gameType = res.gameType;
            this.gameName = res.gameName;

            this.offline = res.offline;
            this.errComps = res.errComps;
            this.dpstAmt = res.dpstAmt;
            this.vipzx = res.vipzx;

            this.price = res.price;
            this.pmin = res.pmin;
            this.pmax = res.pmax;
            this.pws = res.pws;

        }

        /**
         * Debug text of the filter state; saleSort, salePrice, saleEnsure and vipzx are not
         * included.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "rentSale='" + rentSale + "'" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId='" + zoneId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", actZt=" + actZt +
                    ", shfs=" + shfs +
                    ", orderWay='" + orderWay + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", gamePt='" + gamePt + '\'' +
                    ", offline='" + offline + '\'' +
                    ", errComps='" + errComps + '\'' +
                    ", dpstAmt='" + dpstAmt + '\'' +
                    ", price='" + price + '\'' +
                    ", pmin='" + pmin + '\'' +
                    ", pmax='" + pmax + '\'' +
                    ", pws='" + pws + '\'' +
                    ", gameType=" + gameType +
                    '}';
        }
    }
}
