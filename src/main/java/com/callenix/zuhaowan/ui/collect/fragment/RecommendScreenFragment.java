/*
 * Filter bar for a game listing with three tabs: zone and server, sort order, and type filters.
 * Each tab click builds a fresh drop-down PopupWindow, and the user's choices are written into the
 * working ScreenState held in baseState. Every dismissal of a popup runs applyFilter, which copies
 * baseState into currentState and hands that copy to the registered OnScreenChangeListener. Filter
 * data comes from requestServices through the presenter into showSpecialFilter. The server list
 * for a zone arrives later in showServices. An event-bus "clear" message and onDestroy both reset
 * baseState to an empty state.
 */
package com.callenix.zuhaowan.ui.collect.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentServiceAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneScreeningAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneScreeningDWAdapter;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.SpecialBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.ui.rent.contract.SpecialContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentSpecialPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zhuge.analysis.stat.ZhugeSDK;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RecommendScreenFragment extends BaseMvpFragment implements View.OnClickListener, SpecialContract.SpecialView {
    public TextView typeTab;
    private PopupWindow popupWindow;
    /**
     * Snapshot given to the listener. Confirm actions replace it with new ScreenState(baseState),
     * so the object already passed out is not changed by later edits.
     */
    private ScreenState currentState;
    /**
     * Working selection that the popups read from and write into. After initData it is the same
     * object as currentState until the first copy is made.
     */
    private ScreenState baseState;
    private RentServiceAdapter serviceAdapter;
    private OnScreenChangeListener listener;
    /**
     * Tab most recently clicked. showPopup anchors the drop-down under it.
     */
    private TextView selectedTab;
    private SpecialZoneAdapter zoneAdapter;
    /**
     * Zone and server ids picked inside the zone popup. They are only copied into baseState when a
     * server is picked or when the zone at position 0 is picked.
     */
    private String selectedZoneId;
    private String selectedServiceId;
    /**
     * Sent as the "token" parameter when requesting the servers of a zone.
     */
    private String token;
    private TextView sortTab;
    private TextView gameInfoTab;
    private SpecialZoneScreeningAdapter screeningAdapter;
    private SpecialZoneScreeningDWAdapter dwAdapter;
    /**
     * Read by highlightTab, which restyles each holder according to its position.
     */
    private List<TabHolder> tabHolders = new ArrayList<>();
    /**
     * Servers of the zone picked last. RentServiceAdapter instances in the zone popup are built
     * over this same list reference.
     */
    private List<GameServiceBean> services = new ArrayList<>();
    /**
     * Servers whose names contain the search text. While the search box is non-empty, list
     * positions in the server step refer to this list instead of services.
     */
    private List<GameServiceBean> filteredServices = new ArrayList<>();
    // 大区弹窗当前步骤：1 选择大区，2 选择服务器
    private int popupStep = 0;
    /**
     * When true, applyFilter relabels gameInfoTab from currentState.gameId and gameName.
     */
    private boolean titleDirty = false;
    private String gameId = "";
    private String filterText = "";
    /**
     * Positions 0 to 3 of this list map in order to dpstAmt, errComps, song and pws in
     * ScreenState.
     */
    private List<SpecialFilterBean.TsBean> tsFilters = new ArrayList<>();
    private List<SpecialFilterBean.Zone> zones = new ArrayList<>();
    private List<SpecialFilterBean.DwBean> dwList = new ArrayList<>();
    /**
     * Last filter response. The type popup reads dw items from filterBean.getDw_list() directly,
     * so their select flags live on these beans.
     */
    private SpecialFilterBean filterBean;

    @Override
    protected IBasePresenter createPresenter() {
        // Delegates to newPresenter so the base class holds a RentSpecialPresenter bound to this
        // view.
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend_screen;
    }

    /**
     * 设置游戏id，并请求此游戏的筛选数据（大区、筛选项等）
     */
    public void requestServices(String gameId) {
        // gameId is stored for the later server request, where it is sent as "game_id". The filter
        // response arrives in showSpecialFilter.
        this.gameId = gameId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", gameId);
        // If the base presenter does not exist yet, a one-off presenter sends the request. It
        // still reports back to this view.
        if (getPresenter() == null) {
            RentSpecialPresenter mPresenter = new RentSpecialPresenter(this);
            mPresenter.loadSpecialFilter(params, ApiUrls.haothFilterUrl);
        } else {
            ((RentSpecialPresenter)getPresenter()).loadSpecialFilter(params, ApiUrls.haothFilterUrl);
        }
    }

    @Override
    public void initData() {
        // Both fields point to one object until a popup or applyFilter replaces currentState with
        // a copy.
        baseState = new ScreenState();
        currentState = baseState;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Paired with unRegister in onDestroy. Bus events are delivered to onMessageEvent.
        DFBus.getInstance().register(this);
        sortTab = (TextView) findViewById(R.id.tab_screen_sort);
        gameInfoTab = (TextView) findViewById(R.id.tab_screen_gameinfo);
        typeTab = (TextView) findViewById(R.id.tab_screen_type);
        // All three tabs share onClick, which tells them apart by view id.
        sortTab.setOnClickListener(this);
        gameInfoTab.setOnClickListener(this);
        typeTab.setOnClickListener(this);
    }


    @Override
    public void onRequestStart() {
        // The presenter brackets each request with these two callbacks, which show and hide the
        // loading indicator.
        showLoading();
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void showSpecial(SpecialBean specialBean) {

    }

    @Override
    public void showMoreSpecial(SpecialBean specialBean) {

    }

    @Override
    public void showServices(List<GameServiceBean> serviceBeans) {
        // The list object is cleared and refilled rather than replaced, so adapters built over
        // services see the new rows. The notifyDataSetChanged call then goes to whichever adapter
        // serviceAdapter currently holds.
        services.clear();
        services.addAll(serviceBeans);
        if (serviceAdapter == null) {
            // Created lazily on the first response. The zone popup later swaps in new
            // RentServiceAdapter instances on this same field.
            serviceAdapter = new RentServiceAdapter(getContext(), services);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSpecialFilter(SpecialFilterBean filterBean) {
        // A null response is ignored and the old data is kept. Otherwise each list is cleared
        // before refilling, so a null or empty part empties its list. For example, null zones
        // leave zones empty, and server tab clicks are then ignored by onClick.
        if(filterBean!=null){
            this.filterBean=filterBean;
            tsFilters.clear();
            if(filterBean.getFilters()!=null&&filterBean.getFilters().size()>0){
                tsFilters.addAll(filterBean.getFilters());
                // screeningAdapter exists only after the type popup has been built once.
                if(screeningAdapter!=null)screeningAdapter.notifyDataChanged();
            }
            zones.clear();
            if(filterBean.getZones()!=null&&filterBean.getZones().size()>0){
                zones.addAll(filterBean.getZones());
            }
            // zoneAdapter is created here if no popup has made one yet, then refreshed.
            if(zoneAdapter==null){
                zoneAdapter=new SpecialZoneAdapter(getContext(), zones);
            }
            zoneAdapter.notifyDataSetChanged();
            dwList.clear();
            if(filterBean.getDw_list()!=null&&filterBean.getDw_list().size()>0){
                dwList.addAll(filterBean.getDw_list());
                // dwAdapter is set only by buildTypePopup, and only when filterBean has a dw list.
                if(dwAdapter!=null)dwAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while a popup is showing. A click on the server tab is also ignored
        // when no zones have loaded.
        if (!isPopupShowing() && (view.getId() != R.id.tab_screen_gameinfo || zones.size() != 0)) {
            selectedTab = (TextView) view;
            // setTabSelected also paints the text orange. Each case then resets the other two tabs
            // to the normal arrow and overrides their text to grey (85,85,85).
            setTabSelected(selectedTab, R.mipmap.rent_arraw_select);
            switch (view.getId()) {
                case R.id.tab_screen_gameinfo:
                    if(zones!=null&&zones.size()!=0){
                        setTabSelected(sortTab, R.mipmap.rent_arraw_normal);
                        setTabSelected(typeTab, R.mipmap.rent_arraw_normal);
                        sortTab.setTextColor(Color.rgb(85,85,85));
                        typeTab.setTextColor(Color.rgb(85,85,85));
                        // Each buildZonePopup call inflates a new view tree and new listeners. The
                        // view passed to showPopup is a separate instance from the one built for
                        // the null check.
                        if (buildZonePopup() != null) {
                            showPopup(buildZonePopup(), true);
                        }
                        // Analytics events recording the tab click.
                        StatService.onEvent(getActivity(), "androidrentgame", "success");
                        ZhugeTracker.trackEvent(getContext(),"点击服务器");
                    }else{
                        ToastUtils.longToast(getContext(),"无可选数据");
                    }
                    break;
                case R.id.tab_screen_sort:
                    setTabSelected(gameInfoTab, R.mipmap.rent_arraw_normal);
                    setTabSelected(typeTab, R.mipmap.rent_arraw_normal);
                    gameInfoTab.setTextColor(Color.rgb(85,85,85));
                    typeTab.setTextColor(Color.rgb(85,85,85));
                    if (buildSortPopup() != null) {
                        showPopup(buildSortPopup(), true);
                    }
                    ZhugeTracker.trackEvent(getContext(),"点击排序");
                    break;
                case R.id.tab_screen_type:
                    // The popup opens when either the ts filters or the dw list has entries. When
                    // both are empty, a toast is shown instead.
                    if(tsFilters!=null||dwList!=null){
                        if(tsFilters.size()!=0||dwList.size()!=0){
                            setTabSelected(gameInfoTab, R.mipmap.rent_arraw_normal);
                            setTabSelected(sortTab, R.mipmap.rent_arraw_normal);
                            gameInfoTab.setTextColor(Color.rgb(85,85,85));
                            sortTab.setTextColor(Color.rgb(85,85,85));
                            if (buildTypePopup() != null) {
                                showPopup(buildTypePopup(), true);
                            }
                            ZhugeTracker.trackEvent(getContext(),"点击筛选");
                        }else{
                            ToastUtils.longToast(getContext(),"无可选数据");
                        }
                    }else{
                        ToastUtils.longToast(getContext(),"无可选数据");
                    }
                    break;
            }
        }
    }

    private View buildZonePopup() {
        // Zones and servers share one ListView whose adapter is swapped between steps. popupStep
        // records which list is showing.
        View root = LayoutInflater.from(App._context).inflate(R.layout.pop_game_rent, null);
        ListView zonelist = (ListView) root.findViewById(R.id.listview);
        final TextView tabzone = (TextView) root.findViewById(R.id.tabgame_zone);
        final TextView tabserver = (TextView) root.findViewById(R.id.tabgame_service);
        final EditText search = (EditText) root.findViewById(R.id.et_search);
        final LinearLayout llSearch = (LinearLayout) root.findViewById(R.id.ll_search);
        LinearLayout rentLin1 = (LinearLayout) root.findViewById(R.id.rent_lin1);
        final ImageView lineImage1 = (ImageView) root.findViewById(R.id.lineimg1);
        final ImageView lineImage2 = (ImageView) root.findViewById(R.id.lineimg2);
        final ImageView lineImage3 = (ImageView) root.findViewById(R.id.lineimg3);

        // Starting at step 1 makes the first tap in the list a zone pick.
        popupStep = 1;
        // A new adapter is built on every build and replaces any adapter left on the field.
        zoneAdapter = new SpecialZoneAdapter(getContext(), zones);
        zonelist.setAdapter(zoneAdapter);
        rentLin1.setVisibility(View.GONE);
        tabzone.setBackgroundColor(Color.rgb(255, 255, 255));
        // 默认显示上次选中的大区和服务器

        for (int i = 0; i < zones.size(); i++) {
            if(zones.get(i).getId().equals(baseState.zoneId)){
                zoneAdapter.setSeclection(i);
                tabzone.setText(zones.get(i).getName());
            }
        }
        // The server highlight goes to whatever adapter serviceAdapter holds at this point.
        for (int i = 0; i < services.size(); i++) {
            if(services.get(i).getId().equals(baseState.serverId)){
                serviceAdapter.setSeclection(i);
                tabserver.setText(services.get(i).getName());
            }
        }
        zonelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Step 0 switches back to zone mode. It restyles both tabs, clears services
                    // and reattaches zoneAdapter.
                    if (popupStep == 0) {
                        popupStep = 1;
                        lineImage1.setVisibility(View.INVISIBLE);
                        lineImage2.setVisibility(View.VISIBLE);
                        lineImage3.setVisibility(View.INVISIBLE);
                        tabzone.setTextColor(Color.rgb(51, 51, 51));
                        tabzone.setBackgroundColor(Color.rgb(255, 255, 255));
                        tabserver.setTextColor(Color.rgb(74, 74, 74));
                        tabserver.setBackgroundColor(Color.rgb(247, 247, 247));

                        services.clear();
                        if (zoneAdapter == null) {
                            zoneAdapter = new SpecialZoneAdapter(getContext(), zones);
                        }
                        zoneAdapter.notifyDataSetChanged();
                        zonelist.setAdapter(zoneAdapter);
                    } else if (popupStep == 1) {
                        // Step 1 is a zone pick. The id is turned into a string by concatenation,
                        // and a server request is sent with game, zone and token. The reply is
                        // handled by showServices.
                        zoneAdapter.setSeclection(position);
                        zoneAdapter.notifyDataSetChanged();
                        selectedZoneId = zones.get(position).getId() + "";
                        lineImage1.setVisibility(View.INVISIBLE);
                        lineImage2.setVisibility(View.INVISIBLE);
                        lineImage3.setVisibility(View.VISIBLE);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("game_id", gameId);
                        params.put("zone_id", selectedZoneId);
                        params.put("token", token);
                        RentSpecialPresenter mPresenter = (RentSpecialPresenter) getPresenter();
                        mPresenter.loadSpecialServices(params, ApiUrls.serverArrUrl);//获取服务器
                        if(serviceAdapter!=null){
                            // Clears any previous server highlight, since the old server list no
                            // longer applies.
                            serviceAdapter.setSeclection(-1);
                        }
                        // Position 0 is handled as a complete choice. It commits the zone, clears
                        // the server and closes the popup, and closing runs applyFilter. For
                        // example, a tap on row 0 gives zoneId = zones[0].id and serverId "". Any
                        // other row moves on to step 2.
                        if (position == 0) {
                            baseState.zoneId = selectedZoneId;
                            // 选中全部时，清空之前选定的服务器
                            baseState.serverId = "";
                            currentState = new ScreenState(baseState);
                            popupWindow.dismiss();
                        } else {
                            popupStep = 2;
                            tabzone.setText(zones.get(position).getName());
                            tabserver.setText("服务器");
                            tabzone.setTextColor(Color.rgb(74, 74, 74));
                            tabzone.setBackgroundColor(Color.rgb(247, 247, 247));
                            tabserver.setTextColor(Color.rgb(51, 51, 51));
                            tabserver.setBackgroundColor(Color.rgb(255, 255, 255));
                            // The server list is cleared here and refilled when the server
                            // response arrives.
                            services.clear();
                            selectedServiceId = "";
                            search.setText("");
                            // Assigning the field matters. showServices later calls
                            // notifyDataSetChanged on serviceAdapter, so this displayed adapter
                            // refreshes once the servers arrive.
                            serviceAdapter = new RentServiceAdapter(getContext(), services);
                            serviceAdapter.notifyDataSetChanged();
                            llSearch.setVisibility(View.VISIBLE);
                            zonelist.setAdapter(serviceAdapter);
                        }
                    } else if (popupStep == 2) {
                        // A position outside services leaves selectedServiceId unchanged.
                        if (position < 0 || position >= services.size()) {

                        } else {
                            // With search text present the list shows filteredServices, so the
                            // position indexes that list. Example: services [A, B, C] and search
                            // "B" give filteredServices [B]; a tap on position 0 takes B's id.
                            if (TextUtils.isEmpty(search.getText().toString())) {
                                selectedServiceId = services.get(position).getId() + "";
                                serviceAdapter.setSeclection(position);
                            } else {
                                selectedServiceId = filteredServices.get(position).getId() + "";
                                serviceAdapter.setSeclection(position);
                            }
                        }
                        serviceAdapter.notifyDataSetChanged();
                        tabserver.setText(TextUtils.isEmpty(search.getText().toString())
                                ? services.get(position).getName()
                                : filteredServices.get(position).getName());
                        // Commits zone and server together and snapshots currentState. The dismiss
                        // then runs applyFilter, which notifies the listener.
                        baseState.zoneId = selectedZoneId;
                        baseState.serverId = selectedServiceId;
                        currentState = new ScreenState(baseState);
                        popupWindow.dismiss();
                    }

                } catch (Exception e) {
                    // Exceptions are printed and swallowed. If one is thrown before the dismiss,
                    // the popup stays open.
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
        tabzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zone tab returns the list to zone mode and hides the search box.
                popupStep = 1;
                lineImage1.setVisibility(View.INVISIBLE);
                lineImage2.setVisibility(View.VISIBLE);
                lineImage3.setVisibility(View.INVISIBLE);
                // The current label is wrapped again in HTML. The strong tag bolds the tab of the
                // active step, and the other tab is wrapped without bold.
                Spanned title1 = Html.fromHtml("<strong><font>" + tabzone.getText().toString() + "</font></strong>");
                tabzone.setText(title1);
                Spanned title2 = Html.fromHtml("<font>" + tabserver.getText().toString() + "</font>");
                tabserver.setText(title2);
                tabzone.setTextColor(Color.rgb(51, 51, 51));
                tabzone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabserver.setTextColor(Color.rgb(74, 74, 74));
                tabserver.setBackgroundColor(Color.rgb(247, 247, 247));
                if (zoneAdapter == null) {
                    zoneAdapter = new SpecialZoneAdapter(getContext(), zones);
                }
                zoneAdapter.notifyDataSetChanged();
                zonelist.setAdapter(zoneAdapter);
                llSearch.setVisibility(View.GONE);
            }
        });
        tabserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Server mode needs a zone highlighted in zoneAdapter (selection other than -1).
                // Otherwise a toast asks for a zone first.
                if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择大区");
                } else {
                    lineImage1.setVisibility(View.INVISIBLE);
                    lineImage2.setVisibility(View.INVISIBLE);
                    lineImage3.setVisibility(View.VISIBLE);
                    Spanned title1 = Html.fromHtml("<font>" + tabzone.getText().toString() + "</font>");
                    tabzone.setText(title1);
                    Spanned title2 = Html.fromHtml("<strong><font>" + tabserver.getText().toString() + "</font></strong>");
                    tabserver.setText(title2);
                    popupStep = 2;
                    tabserver.setTextColor(Color.rgb(51, 51, 51));
                    tabserver.setBackgroundColor(Color.rgb(255, 255, 255));
                    tabzone.setTextColor(Color.rgb(74, 74, 74));
                    tabzone.setBackgroundColor(Color.rgb(247, 247, 247));
                    // Shows the current services list through a new adapter stored on the field.
                    serviceAdapter = new RentServiceAdapter(getContext(), services);
                    serviceAdapter.notifyDataSetChanged();
                    zonelist.setAdapter(serviceAdapter);
                    llSearch.setVisibility(View.VISIBLE);
                }

            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the mode. Empty or whitespace-only text restores the
                // full services list.
                String text = search.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    serviceAdapter = new RentServiceAdapter(getContext(), services);
                    zonelist.setAdapter(serviceAdapter);
                } else {
                    // filteredServices is rebuilt on every change using case-sensitive
                    // String.contains on names. Example: " 12 " trims to "12" and keeps every
                    // server whose name contains "12".
                    filteredServices.clear();
                    for (int i = 0; i < services.size(); i++) {
                        if (services.get(i).getName().contains(search.getText().toString().trim())) {
                            filteredServices.add(services.get(i));
                        }
                    }
                    // Each change installs a new adapter on the field, so later highlights and
                    // notifications go to the filtered list.
                    serviceAdapter = new RentServiceAdapter(getContext(), filteredServices);
                    zonelist.setAdapter(serviceAdapter);
                }
            }
        });
        return root;
    }

    private View buildTypePopup() {
        // The popup has two tag groups: ts filters from tsFilters, and dw items from filterBean's
        // dw list.
        View root = LayoutInflater.from(App._context).inflate(R.layout.pop_type_special_zone, null, false);
        TagFlowLayout flowLayoutTs = (TagFlowLayout) root.findViewById(R.id.tfl_tsfw);
        TagFlowLayout flowLayoutDw = (TagFlowLayout) root.findViewById(R.id.tfl_dw);
        TextView tvDw = (TextView) root.findViewById(R.id.tv_dw);
        TextView btReset = (TextView) root.findViewById(R.id.tabgame_btreset);
        TextView btOK = (TextView) root.findViewById(R.id.tabgame_btnok);
        // Rebuilt on every build. showSpecialFilter later notifies whichever instance is on the
        // field.
        screeningAdapter = new SpecialZoneScreeningAdapter(getContext(), tsFilters, flowLayoutTs);
        flowLayoutTs.setAdapter(screeningAdapter);
        if(filterBean!=null){
            if(filterBean.getDw_list()!=null){
                dwAdapter=new SpecialZoneScreeningDWAdapter(getContext(),filterBean.getDw_list(),flowLayoutDw);
                flowLayoutDw.setAdapter(dwAdapter);
            }
        }
        // Hides the dw title and tags when there is no filter response or the dw list is empty.
        if(filterBean==null||filterBean.getDw_list()==null||filterBean.getDw_list().size()==0){
            tvDw.setVisibility(View.GONE);
            flowLayoutDw.setVisibility(View.GONE);
        }
        // 初始化筛选状态
        try{
            // A non-empty committed value re-selects its tag, using index 0 for dpstAmt, 1 for
            // errComps, 2 for song and 3 for pws. If tsFilters has fewer entries, get throws, the
            // catch prints the error, and the remaining checks are skipped.
            if(!MatcherUtils.isEmpty(baseState.dpstAmt)){
                tsFilters.get(0).setSelect(true);
            }
            if(!MatcherUtils.isEmpty(baseState.errComps)){
                tsFilters.get(1).setSelect(true);
            }
            if(!MatcherUtils.isEmpty(baseState.song)){
                tsFilters.get(2).setSelect(true);
            }
            if(!MatcherUtils.isEmpty(baseState.pws)){
                tsFilters.get(3).setSelect(true);
            }
        }catch(Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        if(screeningAdapter!=null){
            screeningAdapter.notifyDataChanged();
        }
        // baseState.dw holds comma-joined ids with a trailing comma. For example, "4,7," splits
        // into ["4", "7"], because Java's split drops trailing empty strings. Each DwBean whose id
        // matches is marked selected.
        if(!TextUtils.isEmpty(baseState.dw)){
            String[] dws=baseState.dw.split(",");
            if(dws.length>0&&filterBean!=null){
                if(filterBean.getDw_list()!=null&&filterBean.getDw_list().size()>0){
                    for (int i = 0; i < dws.length; i++) {
                        String dw=dws[i];
                        for (int j = 0; j < filterBean.getDw_list().size(); j++) {
                            SpecialFilterBean.DwBean dwBean=filterBean.getDw_list().get(j);
                            if(dwBean.getId().equals(dw)){
                                dwBean.setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        if(dwAdapter!=null)dwAdapter.notifyDataChanged();
        // A tag tap flips the bean's select flag and redraws. Nothing is committed to baseState
        // until the OK button is pressed.
        flowLayoutTs.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SpecialFilterBean.TsBean data = tsFilters.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                } else {
                    data.setSelect(true);
                }
                screeningAdapter.notifyDataChanged();
                return false;
            }
        });
        flowLayoutDw.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Sets the flag both on the filterBean entry and on the adapter's item at the same
                // position before redrawing.
                SpecialFilterBean.DwBean data = filterBean.getDw_list().get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    ((SpecialFilterBean.DwBean)dwAdapter.getItem(position)).setSelect(false);
                } else {
                    data.setSelect(true);
                    ((SpecialFilterBean.DwBean)dwAdapter.getItem(position)).setSelect(true);
                }
                dwAdapter.notifyDataChanged();
                return false;
            }
        });
        // Reset clears all filter fields and select flags and snapshots currentState. The popup
        // stays open, and the listener is only notified when the popup is later dismissed.
        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重置全部筛选条件
                baseState.dpstAmt = "";
                baseState.errComps = "";
                baseState.song = "";
                baseState.pws = "";
                baseState.dw = "";
                if(tsFilters!=null&&tsFilters.size()>0){
                    for (int i = 0; i < tsFilters.size(); i++) {
                        tsFilters.get(i).setSelect(false);
                    }
                }
                if(screeningAdapter!=null)screeningAdapter.notifyDataChanged();
                if(filterBean!=null&&filterBean.getDw_list()!=null&&filterBean.getDw_list().size()>0){
                    for (int i = 0; i < filterBean.getDw_list().size(); i++) {
                        filterBean.getDw_list().get(i).setSelect(false);
                    }
                }
                if(dwAdapter!=null)dwAdapter.notifyDataChanged();
                currentState = new ScreenState(baseState);
            }
        });
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // OK rebuilds every filter field from the select flags, so deselected tags end
                    // up as "". The size checks skip positions missing from a shorter list.
                    // Example: with two ts entries where only the first is selected with value
                    // "1", dpstAmt becomes "1" and the other three fields stay "".
                    baseState.dpstAmt = "";
                    baseState.errComps = "";
                    baseState.song = "";
                    baseState.pws = "";
                    baseState.dw = "";
                    if(tsFilters.size()>=1){
                        if(tsFilters.get(0).isSelect()){
                            baseState.dpstAmt=tsFilters.get(0).getVal();
                        }
                    }
                    if(tsFilters.size()>=2){
                        if(tsFilters.get(1).isSelect()){
                            baseState.errComps=tsFilters.get(1).getVal();
                        }
                    }
                    if(tsFilters.size()>=3){
                        if(tsFilters.get(2).isSelect()){
                            baseState.song=tsFilters.get(2).getVal();
                        }
                    }
                    if(tsFilters.size()>=4){
                        if(tsFilters.get(3).isSelect()){
                            baseState.pws=tsFilters.get(3).getVal();
                        }
                    }
                    // Selected dw ids are appended with a trailing comma. Selecting ids 4 and 7
                    // gives "4,7,", the format that buildTypePopup splits back apart.
                    if(filterBean!=null){
                        if(filterBean.getDw_list()!=null&&filterBean.getDw_list().size()>0){
                            for (int j = 0; j < filterBean.getDw_list().size(); j++) {
                                SpecialFilterBean.DwBean dwBean=filterBean.getDw_list().get(j);
                                if(dwBean.isSelect()){
                                    baseState.dw=baseState.dw + dwBean.getId() + ",";
                                }
                            }
                        }
                    }
                    currentState = new ScreenState(baseState);
                    // Dismissal runs applyFilter, which notifies the listener with a fresh copy.
                    popupWindow.dismiss();
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
        return root;
    }

    private View buildSortPopup() {
        // The highlight is restored from baseState. "sr" marks the second row, "p" with "ASC" the
        // third, and "p" with "DESC" the fourth. Anything else, including the initial null
        // orderType, marks the first row. Putting the constant first in equals lets null values
        // fall through to the default branch.
        View root = LayoutInflater.from(App._context).inflate(R.layout.pop_newsort_rent, null);
        LinearLayout llZh = (LinearLayout) root.findViewById(R.id.ll_zh);
        LinearLayout llXl = (LinearLayout) root.findViewById(R.id.ll_xl);
        LinearLayout llpriceup = (LinearLayout) root.findViewById(R.id.ll_priceup);
        LinearLayout llpricelow = (LinearLayout) root.findViewById(R.id.ll_pricelow);
        TextView tvzh = (TextView) root.findViewById(R.id.tv_zh);
        TextView tvxl = (TextView) root.findViewById(R.id.tv_xl);
        TextView tvpriceup = (TextView) root.findViewById(R.id.tv_priceup);
        TextView tvpricelow = (TextView) root.findViewById(R.id.tv_pricelow);
        ImageView iv1 = (ImageView) root.findViewById(R.id.iv_pxSelect1);
        ImageView iv2 = (ImageView) root.findViewById(R.id.iv_pxSelect2);
        ImageView iv3 = (ImageView) root.findViewById(R.id.iv_pxSelect3);
        ImageView iv4 = (ImageView) root.findViewById(R.id.iv_pxSelect4);
        ImageView iv5 = (ImageView) root.findViewById(R.id.iv_sx);
        ImageView iv6 = (ImageView) root.findViewById(R.id.iv_jx);

        if ("sr".equals(baseState.orderType)) {
            tvzh.setTextColor(Color.rgb(136,136,136));
            tvxl.setTextColor(App._context.getResources().getColor(R.color.orange_color_text));
            tvpriceup.setTextColor(Color.rgb(136,136,136));
            tvpricelow.setTextColor(Color.rgb(136,136,136));
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.INVISIBLE);
            iv4.setVisibility(View.INVISIBLE);
            iv5.setBackgroundResource(R.mipmap.ascending);
            iv6.setBackgroundResource(R.mipmap.descending);
        } else if ("p".equals(baseState.orderType) && "ASC".equals(baseState.orderWay)) {
            tvzh.setTextColor(Color.rgb(136,136,136));
            tvxl.setTextColor(Color.rgb(136,136,136));
            tvpriceup.setTextColor(App._context.getResources().getColor(R.color.orange_color_text));
            tvpricelow.setTextColor(Color.rgb(136,136,136));
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.INVISIBLE);
            iv5.setBackgroundResource(R.mipmap.ascendingd);
            iv6.setBackgroundResource(R.mipmap.descending);
        } else if ("p".equals(baseState.orderType) && "DESC".equals(baseState.orderWay)) {
            tvzh.setTextColor(Color.rgb(136,136,136));
            tvxl.setTextColor(Color.rgb(136,136,136));
            tvpriceup.setTextColor(Color.rgb(136,136,136));
            tvpricelow.setTextColor(App._context.getResources().getColor(R.color.orange_color_text));
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
            iv4.setVisibility(View.VISIBLE);
            iv5.setBackgroundResource(R.mipmap.ascending);
            iv6.setBackgroundResource(R.mipmap.descendingd);
        } else {
            tvzh.setTextColor(App._context.getResources().getColor(R.color.orange_color_text));
            tvxl.setTextColor(Color.rgb(136,136,136));
            tvpriceup.setTextColor(Color.rgb(136,136,136));
            tvpricelow.setTextColor(Color.rgb(136,136,136));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
            iv4.setVisibility(View.INVISIBLE);
            iv5.setBackgroundResource(R.mipmap.ascending);
            iv6.setBackgroundResource(R.mipmap.descending);
        }

        // One listener serves all four rows and switches on view id. Each row writes its order
        // into baseState, relabels the sort tab and dismisses the popup. The first row sets only
        // orderType to "all", so orderWay keeps its old value. For example, after a price DESC
        // pick it is still "DESC".
        View.OnClickListener toggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_zh:
                        baseState.orderType = "all";
                        currentState = new ScreenState(baseState);
                        sortTab.setText("综合");
                        popupWindow.dismiss();
                        break;
                    case R.id.ll_xl:
                        baseState.orderType = "sr";
                        baseState.orderWay = "";
                        currentState = new ScreenState(baseState);
                        sortTab.setText("销量");
                        popupWindow.dismiss();
                        break;
                    case R.id.ll_priceup:
                        baseState.orderType = "p";
                        baseState.orderWay = "ASC";
                        currentState = new ScreenState(baseState);
                        sortTab.setText("价格");
                        popupWindow.dismiss();
                        ZhugeSDK.getInstance().track(getContext(),"点击价格升序（排序）");
                        break;
                    case R.id.ll_pricelow:
                        baseState.orderType = "p";
                        baseState.orderWay = "DESC";
                        currentState = new ScreenState(baseState);
                        sortTab.setText("价格");
                        popupWindow.dismiss();
                        ZhugeSDK.getInstance().track(getContext(),"点击价格降序（排序）");
                        break;
                }
            }
        };

        llZh.setOnClickListener(toggleListener);
        llXl.setOnClickListener(toggleListener);
        llpriceup.setOnClickListener(toggleListener);
        llpricelow.setOnClickListener(toggleListener);


        return root;
    }

    /**
     * Each child TextView is tagged with its index in childRes and shares the listener, so the
     * listener can read the index from the tag. The child at initSelect is coloured #F7472E and
     * the rest #333333. An initSelect outside the range highlights none.
     */
    private View createOptionGrid(int rootRes, int childRes[], int initSelect, View.OnClickListener listener) {
        View root = LayoutInflater.from(getActivity()).inflate(rootRes, null, false);
        for (int i = 0; i < childRes.length; i++) {
            TextView view = (TextView) root.findViewById(childRes[i]);
            view.setTag(i);
            view.setOnClickListener(listener);
            if (i == initSelect) {
                view.setTextColor(Color.parseColor("#F7472E"));
            } else {
                view.setTextColor(Color.parseColor("#333333"));
            }
        }
        return root;
    }

    /**
     * The holder whose position equals checkPosition gets a white background, dark title and
     * visible line, and every other holder is greyed. If no position matches, all holders are
     * grey.
     */
    private void highlightTab(int checkPosition) {
        int white = Color.parseColor("#FFFFFF");
        int grey = Color.parseColor("#F7F7F7");
        int selectColor = Color.parseColor("#333333");
        int unselectColor = Color.parseColor("#4A4A4A");
        for (TabHolder holder : tabHolders) {
            if (checkPosition == holder.position) {
                holder.rootView.setBackgroundColor(white);
                holder.titleView.setTextColor(selectColor);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.rootView.setBackgroundColor(grey);
                holder.titleView.setTextColor(unselectColor);
                holder.lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter to createPresenter.
     */
    protected RentSpecialPresenter newPresenter() {
        return new RentSpecialPresenter(this);
    }


    /**
     * Caches the title and underline views of one tab root, together with the index that
     * highlightTab compares against.
     */
    static class TabHolder {
        TextView titleView;
        ImageView lineView;
        View rootView;
        int position;

        public TabHolder(View root, int position) {
            this.titleView = (TextView) root.findViewById(R.id.tab_title);
            this.lineView = (ImageView) root.findViewById(R.id.lineimg);
            rootView = root;
            this.position = position;
        }
    }

    /**
     * A new PopupWindow replaces the field on every call. With dismissOnTouch, a tap on the
     * content view's own background closes it.
     */
    private void showPopup(final View popupView, boolean dismissOnTouch) {
        try {
            if (dismissOnTouch) {
                popupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isPopupShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }
            popupWindow = new PopupWindow(App._context);
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable together with a non-null background drawable lets the window close on
            // outside touches and on back presses.
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal runs applyFilter, whatever caused it. This is the one path by which
            // the listener hears about changes.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    applyFilter();
                }
            });

            // Drops down under the most recently clicked tab.
            DialogUtils.showAsDropDown(popupWindow,selectedTab);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setWindowAlpha(float alpha) {
        // Needs the fragment to be attached, because it reads and writes the hosting activity's
        // window attributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void setOnScreenChangeListener(OnScreenChangeListener listener) {
        this.listener = listener;
    }

    /**
     * When called from the dismiss listener the window is no longer showing, so this block does
     * nothing and the field keeps the dismissed window. isPopupShowing still returns false for it.
     */
    private void applyFilter() {
        if (isPopupShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        // Without a listener the method returns here, and currentState is not refreshed either.
        if (listener != null) {
            currentState = new ScreenState(baseState);
            // Chooses the gameInfoTab label when titleDirty is set: a fixed server label when
            // gameId is empty, otherwise the game name.
            if (titleDirty) {
                if (TextUtils.isEmpty(currentState.gameId)) {
                    gameInfoTab.setText("服务器");
                } else {
                    gameInfoTab.setText(currentState.gameName);
                }
            }
            listener.onScreenChanged(currentState);
        }
    }

    private void setTabSelected(TextView tab, int drawableId) {
        // Restyling is skipped while the fragment is not added. Bounds must be set before the
        // drawable is passed to setCompoundDrawables, which uses them as given.
        if (isAdded()) {
            tab.setTextColor(Color.rgb(247,71,46));
            Drawable arrow = App._context.getResources().getDrawable(drawableId);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            tab.setCompoundDrawables(null, null, arrow, null);
        }
    }

    public boolean isPopupShowing() {
        // Returns false when no window has been created yet.
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public interface OnScreenChangeListener {
        void onScreenChanged(ScreenState result);
    }

    /**
     * The string filter fields default to "". orderWay and orderType stay null until a sort option
     * is picked. The copy constructor copies all eleven fields one by one.
     */
    public static class ScreenState {
        public String gameId = "";
        public String gameName = "";
        public String zoneId = "";
        public String serverId = "";
        public String dpstAmt ="";
        public String errComps = "";
        public String song = "";
        public String pws = "";
        public String dw = "";
        public String orderWay;
        public String orderType;

        public ScreenState() {
        }

        public ScreenState(ScreenState from) {
            gameId = from.gameId;
            zoneId = from.zoneId;
            serverId = from.serverId;
            song = from.song;

            orderWay = from.orderWay;
            orderType = from.orderType;
            errComps = from.errComps;
            dpstAmt = from.dpstAmt;
            pws = from.pws;
            dw = from.dw;
            gameName = from.gameName;
        }
        @Override
        public String toString() {
            return "Result{" +
                    "gameId='" + gameId + '\'' +
                    ", song='" + song + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId='" + zoneId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", orderWay='" + orderWay + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", errComps='" + errComps + '\'' +
                    ", dpstAmt='" + dpstAmt + '\'' +
                    ", dw='" + dw + '\'' +
                    ", pws='" + pws + '}';
        }
    }
    @Subscribe
    public void onMessageEvent(MessageEventBean messageEventBean) {
        if(messageEventBean!=null){
            if(messageEventBean.getType().equals("clear")){
                baseState=new ScreenState();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
        baseState=new ScreenState();
        Log.e("fragment生命周期", "onDestroy2");
    }
}
