/*
 * Drives a filter bar of four tabs above a rental listing. Each tab click builds a fresh popup
 * view (game picker, platform/zone/server picker, sort options or tag filters) and shows it as a
 * drop-down under the clicked tab. Choices are written into the working Result in result, copied
 * into resultOk when committed, and flagged by submit. When the popup is dismissed, closePop hands
 * resultOk to the registered CallBack only if submit is set. Filter options arrive through the
 * presenter's loadFilterArr callback after setGameId, which refills the shared lists that the
 * platform, zone and tag popups read.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameSxAdapter;
import com.callenix.zuhaowan.adapter.RentScreeningMoreTypeAdapter;
import com.callenix.zuhaowan.adapter.RentScreeningTypeAdapter;
import com.callenix.zuhaowan.adapter.RentServiceAdapter;
import com.callenix.zuhaowan.adapter.RentShfsAdapter;
import com.callenix.zuhaowan.adapter.RentZoneAdapter;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameSxBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.event.FilterEvent;
import com.callenix.zuhaowan.ui.rent.contract.RentScreenContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentScreenPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UITools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出租分类筛选
 */
public class RentScreeningFragment extends BaseMvpFragment<RentScreenPresenter> implements RentScreenContract.View, View.OnClickListener {
    /**
     * The popup currently or last shown. showPopSort replaces it on each tab click, and each
     * commit path dismisses it, which routes through closePop.
     */
    private PopupWindow popupWindow;
    /**综合排序列表*/
    private List<String> listsort = new ArrayList<>();
    /**分类列表*/
    private List<String> listtype = new ArrayList<>();
    /**左侧排序标签*/
    private List<ViewHolder> holderTabs = new ArrayList<>();
    /**排序位置记录*/
    private int sortposition = 0;
    private TextView tabType, tabScreenSort, tabScreenGameinfo;
    public TextView tabScreenType;
    private LinearLayout ll_type;
    /**
     * Level shown in the game-view list: 0 lists platforms, 1 zones, 2 servers.
     * onGameFilterItemClick reads it to decide which list a tapped position indexes, so it has to
     * change whenever a different adapter is set on that list.
     */
    private int dexgametxt = 0;
    /**
     * Set by the host through setCallBack. While it is null, closePop skips both the result
     * hand-off and the hot-game reload.
     */
    private CallBack callBack;//回调处理
    /**
     * result is the working selection that popups edit in place, and resultOk is the snapshot
     * handed to the callback. initData makes them the same object. Each commit replaces resultOk
     * with a copy, so later edits to result do not reach a snapshot already taken.
     */
    private Result result, resultOk;
    /**
     * Read from shared preferences in setGameId and reused in every later request map, including
     * the hot, mobile and PC game lists and the server request. It stays null until setGameId has
     * run.
     */
    private String token;
    private String gameId = "";
    /**
     * Pending platform, zone and server picked in the game view. They are copied into result only
     * when the zone row at position 0 or a server is chosen.
     */
    private String zoneId, serviceId, gamePt;
    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<>();
    private List<GameServiceBean> listservice = new ArrayList<>();
    /**
     * Servers from listservice whose name contains the search text. It is rebuilt on every edit
     * and is used instead of listservice for tap lookups while the search box is non-empty.
     */
    private List<GameServiceBean> listsearchservice = new ArrayList<>();
    private List<FilterArrBean.ShfsBean> listPlatform = new ArrayList<FilterArrBean.ShfsBean>();//平台
    private RentShfsAdapter platformAdapter;//区服游戏列表
    private RentZoneAdapter zoneAdapter;//区服
    private RentServiceAdapter serviceAdapter;//区服
    /**
     * The tab that opened the popup. showPopSort anchors the drop-down to it, so it must be set
     * before the popup is built.
     */
    private TextView currTextView;//当前正在显示的TextView
    private boolean isgameselect = false;//是否是游戏选择
    /**
     * Set true by each commit path before it dismisses. closePop fires the callback only while
     * this is true and then clears it, so a dismissal without a commit delivers nothing.
     */
    private boolean submit = false;//提交事件结果

    /**
     * Tag groups for the type popup. loadFilterArr refills them in place, so adapters built over
     * them see the new data.
     */
    private List<FilterArrBean.ShfsBean> ztList = new ArrayList();  // 活动状态
    private List<FilterArrBean.ShfsBean> shfsList = new ArrayList();// 收货方式
    private List<FilterArrBean.ShfsBean> tsfwList = new ArrayList();// 特殊服务
    private List<FilterArrBean.ShfsBean> priceList = new ArrayList();// 价格
    private List<FilterArrBean.ShfsBean> pwsList = new ArrayList();//  玩市
    /**
     * Recreated on each getTypeView call, so their selections are rebuilt from result every time
     * the tag popup opens rather than carried over from the previous popup.
     */
    private RentScreeningTypeAdapter ztAdapter, shfsAdapter, priceAdapter, pwsAdapter;    // 标签列表
    private RentScreeningMoreTypeAdapter tsfwAdapter;

    /**
     * Mirrors of the tag filter choices. result holds the committed values; getTypeView reloads
     * these fields from result when it opens, and the OK handler writes them back. "-1" for actzt
     * and "0" for shfs mean no tag chosen, matching Result's defaults.
     */
    private String actzt = "-1";        //活动状态
    private String shfs = "0";          //收货方式
    /**
     * Index of the chosen price tag, not an amount; -1 means none.
     */
    private int price = -1;             //价格
    /**
     * These start as "0" and "", unlike Result's empty defaults. getTypeView writes the fields
     * into the min and max boxes before reloading them from result, so on first opening the
     * minimum box shows "0".
     */
    private String pmin = "0";          //最小价格
    private String pmax = "";           //最大价格
    private String pws = "";            //玩市

    /**
     * Last response from loadFilterArr. getTypeView and its OK and reset handlers read its offline
     * switch; while it is still null, the resulting exception is caught by their try blocks.
     */
    private FilterArrBean filterArrBean;
    /**
     * 游戏列表
     */
    private GameSxAdapter mGameSxAdapter;
    /**
     * Shared with every game-picker adapter; loadGameSuccess clears and refills it in place.
     */
    private List<GameSxBean> listGameSx = new ArrayList<>();


    /**
     * Runs on the main thread for each FilterEvent. It gives all four tabs the normal arrow, black
     * text and regular weight, then marks tabScreenType as the current tab. Each changRightImg
     * call also turns its tab red and bold, so the colour and typeface resets have to follow those
     * calls. tabScreenType ends red and bold with the selected arrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterArrBean(FilterEvent filterArrBean){
        currTextView = tabScreenType;
        changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2);
        changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2);
        changRightImg(tabType, R.drawable.rent_arraw_normal2);
        changRightImg(tabScreenType, R.drawable.rent_arraw_normal2);
        tabType.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabScreenGameinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabScreenSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        changRightImg(currTextView, R.mipmap.rent_arraw_select);
    }

    /**
     * Receives the committed Result from closePop, once per commit.
     */
    public interface CallBack {
        void success(Result result);
    }

    /**
     * Must be set for closePop to deliver results or reload the hot game list.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_screening;
    }

    @Override
    public void initData() {
        // result starts with Result defaults: rentSale 1, empty ids, actZt "-1", shfs "0", price
        // -1, and null orderType and orderWay.
        result = new Result();
        // Both names share one object until the first commit assigns a copy. Until then, any edit
        // to result is visible through resultOk too.
        resultOk = result;
        // tabOnClickListener later replaces listsort's contents depending on the left tab chosen.
        listsort.add("从高到低");
        listsort.add("从低到高");
        listtype.add("待租");
        listtype.add("出租中");
        listtype.add("可预约");
    }

    /**
     * 设置游戏
     */
    public void setGameId(int rentSale, String gameId, String type) {
        // Needs initViews and initData to have run first, since it writes to tabType and result.
        // The reply to the request below arrives at loadFilterArr.
        this.gameId = gameId;
        result.rentSale = rentSale;
        tabType.setText(rentSale == 1 ? "租号" : "买号");
        tabType.setText("游戏");
        // The token is cached in the field so later game-list and server requests reuse it.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap();
        map.put("game_id", gameId);
        map.put("token", token);
        // type is sent only when non-empty, so a null or "" type leaves the key out of the
        // request.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        getPresenter().loadFilterArr(map, Api.POST_GAME_FILTERARR);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registration here is paired with unRegister in onDestroy.
        DFBus.getInstance().register(this);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        tabType = (TextView) findViewById(R.id.tab_type);
        tabScreenSort = (TextView) findViewById(R.id.tab_screen_sort);
        tabScreenGameinfo = (TextView) findViewById(R.id.tab_screen_gameinfo);
        tabScreenType = (TextView) findViewById(R.id.tab_screen_type);
        tabType.setOnClickListener(this);
        tabScreenSort.setOnClickListener(this);
        tabScreenGameinfo.setOnClickListener(this);
        tabScreenType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap while a popup is showing does nothing, so only one popup is up at a time and
        // currTextView still names its anchor.
        if (isPopShowing()){
            return;
        }
        currTextView = (TextView) v;
        changRightImg(currTextView, R.mipmap.rent_arraw_select);
        // Announces the tab click on the bus before any popup is built.
        DFBus.getInstance().post(new MessageEventBean("RentScreeningFragment",0));
        switch (v.getId()) {
            case R.id.tab_type:
                // changRightImg turns each tab red and bold as well as setting its arrow. The
                // other tabs therefore get the normal arrow first and are then reset to black and
                // regular; reversing these steps would leave them highlighted.
                changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2);
                changRightImg(tabScreenType, R.drawable.rent_arraw_normal2);
                changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2);
                tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenGameinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                showPopSort(getRenSaleView(), true);
                break;
            case R.id.tab_screen_gameinfo:
                changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2);
                changRightImg(tabScreenType, R.drawable.rent_arraw_normal2);
                changRightImg(tabType, R.drawable.rent_arraw_normal2);
                tabType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showPopSort(getGameView(), true);
                // Logs a statistics event only for the game-info tab.
                StatService.onEvent(getActivity(), "androidrentgame", "success");
                break;
            case R.id.tab_screen_sort:
                changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2);
                changRightImg(tabScreenType, R.drawable.rent_arraw_normal2);
                changRightImg(tabType, R.drawable.rent_arraw_normal2);
                tabType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenGameinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showPopSort(getSortView(), true);
                break;
            case R.id.tab_screen_type:
                // Only the clicked tab's arrow and style were changed above; the other tabs keep
                // their current look in this branch.
                showPopSort(getTypeView(), true);
                break;
        }


    }


    /**
     * Builds the game picker: a list bound to listGameSx plus hot, mobile and PC tabs, each of
     * which requests a game list. The reply lands in loadGameSuccess, which refreshes
     * mGameSxAdapter. Tapping a game starts a fresh Result holding just that game, commits it and
     * closes the popup.
     */
    private View getRenSaleView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selectgame_rent, null);
        ListView listview = (ListView) contentView.findViewById(R.id.listview);
        TextView tabgame_hot = (TextView) contentView.findViewById(R.id.tabgame_hot);
        TextView tabgame_mobgame = (TextView) contentView.findViewById(R.id.tabgame_mobgame);//手机游戏
        TextView tabgame_pcgame = (TextView) contentView.findViewById(R.id.tabgame_pcgame);//客户端游戏
        ImageView lineimg1 = (ImageView) contentView.findViewById(R.id.lineimg1);
        ImageView lineimg2 = (ImageView) contentView.findViewById(R.id.lineimg2);
        ImageView lineimg3 = (ImageView) contentView.findViewById(R.id.lineimg3);
        // A new adapter is made for each popup over the shared listGameSx. mGameSxAdapter points
        // at it, so loadGameSuccess refreshes the list on screen.
        mGameSxAdapter = new GameSxAdapter(getContext(), listGameSx);
        listview.setAdapter(mGameSxAdapter);
        tabgame_hot.setOnClickListener(view -> showHotGameTab(lineimg1, lineimg2, lineimg3, tabgame_hot, tabgame_mobgame, tabgame_pcgame, view));
        tabgame_mobgame.setOnClickListener(view -> {
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.VISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            tabgame_hot.setTextColor(Color.rgb(74, 74, 74));
            tabgame_hot.setBackgroundColor(Color.rgb(247, 247, 247));
            tabgame_mobgame.setTextColor(Color.rgb(51, 51, 51));
            tabgame_mobgame.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_pcgame.setTextColor(Color.rgb(74, 74, 74));
            tabgame_pcgame.setBackgroundColor(Color.rgb(247, 247, 247));
            // type 1 is sent from the mobile tab and type 2 from the PC tab. The hot tab goes
            // through getGameHot instead, which sends no type.
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("type", 1);
            getPresenter().loadGame(map, Api.POST_GAME_ALLLIST);
        });

        tabgame_pcgame.setOnClickListener(view -> {
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg3.setVisibility(View.VISIBLE);
            tabgame_hot.setTextColor(Color.rgb(74, 74, 74));
            tabgame_hot.setBackgroundColor(Color.rgb(247, 247, 247));
            tabgame_mobgame.setTextColor(Color.rgb(74, 74, 74));
            tabgame_mobgame.setBackgroundColor(Color.rgb(247, 247, 247));
            tabgame_pcgame.setTextColor(Color.rgb(51, 51, 51));
            tabgame_pcgame.setBackgroundColor(Color.rgb(255, 255, 255));
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("type", 2);
            getPresenter().loadGame(map, Api.POST_GAME_ALLLIST);
        });


        listview.setOnItemClickListener((parent, view, position, id) -> {
            DFBus.getInstance().post(new SaiXuanEventBean("105","",""));
            // Replacing result drops every earlier filter and sort choice, rentSale included,
            // which goes back to 1. A game pick therefore restarts filtering with only gameId and
            // gameName set, and the sort label is reset to match.
            result = new Result();
            result.gameId = listGameSx.get(position).getId();
            result.gameName = listGameSx.get(position).getTitle();
            resultOk = new Result(result);
            // submit is set before dismiss because dismiss triggers closePop, which reads it.
            submit = true;
            popupWindow.dismiss();
            tabScreenSort.setText("综合");
        });
        return contentView;
    }

    /**
     * 筛选获游戏数据界面
     *
     * @return 数据view
     */
    private View getGameView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game_rent, null);
        ListView listview = (ListView) contentView.findViewById(R.id.listview);
        TextView tabgame_platform = (TextView) contentView.findViewById(R.id.tabgame_platform);//平台
        TextView tabgame_zone = (TextView) contentView.findViewById(R.id.tabgame_zone);//游戏分区
        TextView tabgame_service = (TextView) contentView.findViewById(R.id.tabgame_service);//服务器
        EditText et_search = (EditText) contentView.findViewById(R.id.et_search);//搜索筛选器
        LinearLayout ll_search = (LinearLayout) contentView.findViewById(R.id.ll_search);
        LinearLayout rent_lin1 = contentView.findViewById(R.id.rent_lin1);
        final ImageView lineimg1 = (ImageView) contentView.findViewById(R.id.lineimg1);
        final ImageView lineimg2 = (ImageView) contentView.findViewById(R.id.lineimg2);
        final ImageView lineimg3 = (ImageView) contentView.findViewById(R.id.lineimg3);

        // With platforms available the list opens on level 0. Without any, it opens on zones at
        // level 1, hides the platform row and whitens the zone tab; gamePt is cleared below so an
        // earlier platform is not carried into result.
        if (listPlatform.size() > 0) {
            dexgametxt = 0;
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listview.setAdapter(platformAdapter);
            rent_lin1.setVisibility(View.VISIBLE);
        } else {
            dexgametxt = 1;
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
            listview.setAdapter(zoneAdapter);
            rent_lin1.setVisibility(View.GONE);
            tabgame_zone.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
        }
        //已经设置过的默认选中值
        for (int i = 0; i < listPlatform.size(); i++) {
            // Restores the previous picks by matching ids from result, so reopening the popup
            // highlights the same platform, zone and server and shows their names on the tabs. If
            // two entries share an id, the last match wins.
            if (listPlatform.get(i).getVal().equals(result.gamePt)) {
                platformAdapter.setSeclection(i);
                tabgame_platform.setText(listPlatform.get(i).getName());
            }
        }
        for (int i = 0; i < listzone.size(); i++) {
            if (listzone.get(i).getId().equals(result.zoneId)) {
                zoneAdapter.setSeclection(i);
                tabgame_zone.setText(listzone.get(i).getName());
            }
        }
        for (int i = 0; i < listservice.size(); i++) {
            if (listservice.get(i).getId().equals(result.serverId)) {
                serviceAdapter.setSeclection(i);
                tabgame_service.setText(listservice.get(i).getName());
            }
        }

        if(listPlatform.size()==0){
            gamePt = "";
        }

        // Every tap goes through onGameFilterItemClick, which uses dexgametxt to tell whether the
        // position indexes platforms, zones or servers.
        listview.setOnItemClickListener((parent, view, position, id) -> onGameFilterItemClick(lineimg1, lineimg2, lineimg3, tabgame_platform, tabgame_zone, tabgame_service, listview, ll_search, et_search, parent, view, position, id));

        // Switching tabs only changes the list and styling; selections already made stay in the
        // adapters and fields.
        tabgame_platform.setOnClickListener(view -> {
            dexgametxt = 0;
            lineimg1.setVisibility(View.VISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            // The chosen tab's text is rewrapped in strong tags to bold it, and the others in
            // plain font tags to unbold them, keeping whatever name each tab shows.
            tabgame_platform.setText(Html.fromHtml("<strong><font>" + tabgame_platform.getText().toString() + "</font></strong>"));
            tabgame_zone.setText(Html.fromHtml("<font>" + tabgame_zone.getText().toString() + "</font>"));
            tabgame_service.setText(Html.fromHtml("<font>" + tabgame_service.getText().toString() + "</font>"));
            tabgame_platform.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tabgame_platform.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            tabgame_zone.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_zone.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            tabgame_service.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_service.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            if (platformAdapter == null) {
                platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            }
            listview.setAdapter(platformAdapter);
            ll_search.setVisibility(View.GONE);
        });

        // When platforms exist, the zone level is refused until one is chosen; with no platforms
        // the check is skipped.
        tabgame_zone.setOnClickListener(view -> {
            if (listPlatform.size() != 0) {
                if (platformAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择平台");
                    return;
                }
            }
            dexgametxt = 1;
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.VISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            tabgame_platform.setText(Html.fromHtml("<font>" + tabgame_platform.getText().toString() + "</font>"));
            tabgame_zone.setText(Html.fromHtml("<strong><font>" + tabgame_zone.getText().toString() + "</font></strong>"));
            tabgame_service.setText(Html.fromHtml("<font>" + tabgame_service.getText().toString() + "</font>"));
            tabgame_platform.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_platform.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            tabgame_zone.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tabgame_zone.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            tabgame_service.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_service.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            if (zoneAdapter == null) {
                zoneAdapter = new RentZoneAdapter(getContext(), listzone);
            }
            zoneAdapter.notifyDataSetChanged();
            listview.setAdapter(zoneAdapter);
            ll_search.setVisibility(View.GONE);
        });
        tabgame_service.setOnClickListener(view -> {
            if (listPlatform.size() != 0) {
                if (platformAdapter.getSeclection() == -1) {
                    showToastMsg("请先选择平台");
                    return;
                }
            }
            // A server list is tied to a chosen zone, so the zone adapter must have a selection; a
            // null adapter counts as no selection.
            if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                showToastMsg("请先选择大区");
                return;
            }
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg3.setVisibility(View.VISIBLE);
            tabgame_platform.setText(Html.fromHtml("<font>" + tabgame_platform.getText().toString() + "</font>"));
            tabgame_zone.setText(Html.fromHtml("<font>" + tabgame_zone.getText().toString() + "</font>"));
            tabgame_service.setText(Html.fromHtml("<strong><font>" + tabgame_service.getText().toString() + "</font></strong>"));
            dexgametxt = 2;
            tabgame_platform.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_platform.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            tabgame_service.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tabgame_service.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            tabgame_zone.setTextColor(Color.rgb(0x4a, 0x4a, 0x4a));
            tabgame_zone.setBackgroundColor(Color.rgb(0xf7, 0xf7, 0xf7));
            // A new adapter is built over listservice each time, so a server highlighted earlier
            // in this popup is dropped. The search row is shown because only servers are
            // searchable.
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
            serviceAdapter.notifyDataSetChanged();
            listview.setAdapter(serviceAdapter);
            ll_search.setVisibility(View.VISIBLE);
        });
        // Filters after each edit. Blank or whitespace-only text restores the full listservice;
        // otherwise listsearchservice is rebuilt by substring match on the trimmed text. Example:
        // with servers "East 1", "East 2" and "West 1", typing "East" lists the first two, and
        // tapping position 1 then picks "East 2".
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    listview.setAdapter(serviceAdapter);
                } else {
                    // Cleared and refilled in place, and a new adapter is set each time instead of
                    // notifying the old one.
                    listsearchservice.clear();
                    for (int i = 0; i < listservice.size(); i++) {
                        if (listservice.get(i).getName().contains(et_search.getText().toString().trim())) {
                            listsearchservice.add(listservice.get(i));
                        }

                    }
                    serviceAdapter = new RentServiceAdapter(getContext(), listsearchservice);
                    listview.setAdapter(serviceAdapter);
                }
            }
        });
        return contentView;
    }

    /**
     * 筛选排序
     *
     * @return 排序view
     */
    private View getSortView() {
        // Builds the four sort rows and highlights the one matching result. orderType "s" means
        // sales; "p" with orderWay "ASC" or "DESC" means price up or down; anything else, null
        // included, falls to comprehensive. Each row commits its choice through the shared
        // listener below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_newsort_rent, null);
        LinearLayout ll_zh = (LinearLayout) contentView.findViewById(R.id.ll_zh);
        LinearLayout ll_xl = (LinearLayout) contentView.findViewById(R.id.ll_xl);
        LinearLayout ll_priceup = (LinearLayout) contentView.findViewById(R.id.ll_priceup);
        LinearLayout ll_pricelow = (LinearLayout) contentView.findViewById(R.id.ll_pricelow);
        TextView tv_zh = (TextView) contentView.findViewById(R.id.tv_zh);
        TextView tv_xl = (TextView) contentView.findViewById(R.id.tv_xl);
        TextView tv_priceup = (TextView) contentView.findViewById(R.id.tv_priceup);
        TextView tv_pricelow = (TextView) contentView.findViewById(R.id.tv_pricelow);

        ImageView iv_pxSelect1 = (ImageView) contentView.findViewById(R.id.iv_pxSelect1);
        ImageView iv_pxSelect2 = (ImageView) contentView.findViewById(R.id.iv_pxSelect2);
        ImageView iv_pxSelect3 = (ImageView) contentView.findViewById(R.id.iv_pxSelect3);
        ImageView iv_pxSelect4 = (ImageView) contentView.findViewById(R.id.iv_pxSelect4);

        ImageView iv_sx = (ImageView) contentView.findViewById(R.id.iv_sx);
        ImageView iv_jx = (ImageView) contentView.findViewById(R.id.iv_jx);

        // The comparisons are written as constant.equals(field), so a Result whose orderType was
        // never set still lands in the comprehensive branch instead of throwing.
        String orderType = result.orderType;
        if("s".equals(orderType)){ //按销量
            tv_zh.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_xl.setTextColor(getResources().getColor(R.color.orange_color_text));
            tv_priceup.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_pricelow.setTextColor(Color.rgb(0x88, 0x88, 0x88));

            iv_pxSelect1.setVisibility(View.INVISIBLE);
            iv_pxSelect2.setVisibility(View.VISIBLE);
            iv_pxSelect3.setVisibility(View.INVISIBLE);
            iv_pxSelect4.setVisibility(View.INVISIBLE);

            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        }else if("p".equals(result.orderType) && "ASC".equals(result.orderWay)){//价格升序
            tv_zh.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_xl.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_priceup.setTextColor(getResources().getColor(R.color.orange_color_text));
            tv_pricelow.setTextColor(Color.rgb(0x88, 0x88, 0x88));

            iv_pxSelect1.setVisibility(View.INVISIBLE);
            iv_pxSelect2.setVisibility(View.INVISIBLE);
            iv_pxSelect3.setVisibility(View.VISIBLE);
            iv_pxSelect4.setVisibility(View.INVISIBLE);

            iv_sx.setBackgroundResource(R.mipmap.ascendingd);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        }else if("p".equals(result.orderType) && "DESC".equals(result.orderWay)){//价格降序
            tv_zh.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_xl.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_priceup.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_pricelow.setTextColor(getResources().getColor(R.color.orange_color_text));

            iv_pxSelect1.setVisibility(View.INVISIBLE);
            iv_pxSelect2.setVisibility(View.INVISIBLE);
            iv_pxSelect3.setVisibility(View.INVISIBLE);
            iv_pxSelect4.setVisibility(View.VISIBLE);

            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descendingd);
        }else{ //综合
            tv_zh.setTextColor(getResources().getColor(R.color.orange_color_text));
            tv_xl.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_priceup.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            tv_pricelow.setTextColor(Color.rgb(0x88, 0x88, 0x88));

            iv_pxSelect1.setVisibility(View.VISIBLE);
            iv_pxSelect2.setVisibility(View.INVISIBLE);
            iv_pxSelect3.setVisibility(View.INVISIBLE);
            iv_pxSelect4.setVisibility(View.INVISIBLE);

            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        }

        // Each row writes orderType and orderWay into result, snapshots it, relabels the sort tab,
        // sets submit and dismisses, which makes closePop deliver it.
        View.OnClickListener listener = view -> {
            switch (view.getId()){
                case R.id.ll_pricelow: //价格降序
                    result.orderType = "p";
                    result.orderWay = "DESC";
                    resultOk = new Result(result);
                    tabScreenSort.setText("价格");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                case R.id.ll_priceup://价格升序
                    result.orderType = "p";
                    result.orderWay = "ASC";
                    resultOk = new Result(result);
                    tabScreenSort.setText("价格");
                    submit = true;
                    popupWindow.dismiss();
                    break;

                case R.id.ll_xl://销量
                    result.orderType = "s";
                    result.orderWay = "";
                    resultOk = new Result(result);
                    tabScreenSort.setText("销量");
                    submit = true;
                    popupWindow.dismiss();
                    break;

                case R.id.ll_zh: //综合
                    // Only orderType is cleared here; orderWay keeps its last value, which the
                    // sort view ignores once orderType is not "p".
                    result.orderType = "";
                    resultOk = new Result(result);
                    tabScreenSort.setText("综合");
                    submit = true;
                    popupWindow.dismiss();
                    break;
            }
        };

        ll_zh.setOnClickListener(listener);
        ll_xl.setOnClickListener(listener);
        ll_priceup.setOnClickListener(listener);
        ll_pricelow.setOnClickListener(listener);

        return contentView;
    }

    /**
     * 筛选分类数据
     *
     * @return 数据view
     */
    private View getTypeView() {
        // Builds the tag filter popup from the lists loaded in loadFilterArr. It has single-choice
        // tag groups for zt, shfs, price and pws, a multi-choice group for tsfw, and min/max price
        // boxes. Opening restores every selection from result. Reset clears result in place, and
        // OK reads the widgets back into result, commits and dismisses.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_type_rent, null);
        TagFlowLayout tfl_zt = contentView.findViewById(R.id.tfl_zt);        //活动状态
        TagFlowLayout tfl_shfs = contentView.findViewById(R.id.tfl_shfs);    //收货方式
        TagFlowLayout tfl_tsfw = contentView.findViewById(R.id.tfl_tsfw);    //特殊服务
        TagFlowLayout tfl_price = contentView.findViewById(R.id.tfl_price);  //价格
        TagFlowLayout tfl_pws = contentView.findViewById(R.id.tfl_pws);      //玩市

        EditText tv_min_price = contentView.findViewById(R.id.tv_min_price); //最小价格
        EditText tv_max_price = contentView.findViewById(R.id.tv_max_price); //最大价格

        TextView tv_pws = contentView.findViewById(R.id.tv_pws);            //玩市文本
        TextView tv_shfs = contentView.findViewById(R.id.tv_shfs);          //收货方式文本

        TextView tabgame_btreset = contentView.findViewById(R.id.tabgame_btreset);//重置
        TextView tabgame_btnok = contentView.findViewById(R.id.tabgame_btnok);//完成

        // Each adapter also gets its TagFlowLayout. The code below treats -1 from getSelect as no
        // tag chosen.
        ztAdapter = new RentScreeningTypeAdapter(getContext(), ztList, tfl_zt);
        tfl_zt.setAdapter(ztAdapter);
        shfsAdapter = new RentScreeningTypeAdapter(getContext(), shfsList, tfl_shfs);
        tfl_shfs.setAdapter(shfsAdapter);
        tsfwAdapter = new RentScreeningMoreTypeAdapter(getContext(), tsfwList, tfl_tsfw);
        tfl_tsfw.setAdapter(tsfwAdapter);
        priceAdapter = new RentScreeningTypeAdapter(getContext(), priceList, tfl_price);
        tfl_price.setAdapter(priceAdapter);
        pwsAdapter = new RentScreeningTypeAdapter(getContext(), pwsList, tfl_pws);
        tfl_pws.setAdapter(pwsAdapter);

        // Groups that came back empty are hidden together with their titles.
        if (shfsList.size() == 0) {
            tv_shfs.setVisibility(View.GONE);
            tfl_shfs.setVisibility(View.GONE);
        }
        if (pwsList.size() == 0) {
            tv_pws.setVisibility(View.GONE);
            tfl_pws.setVisibility(View.GONE);
        }
        /**
         * 赋值请求的数据
         */
        tv_min_price.setText(pmin);
        // The boxes are filled from the fields before those fields are reloaded from result
        // further down, and before the text watchers are attached, so this prefill does not clear
        // the price tag.
        tv_max_price.setText(pmax);
        // An actZt of "-1" selects a tag only if one carries that value; otherwise the group stays
        // unselected.
        actzt = result.actZt;
        for (int i = 0; i < ztList.size(); i++) {
            if (actzt.equals(ztList.get(i).getVal())) {
                ztAdapter.setSelect(i);
                ztAdapter.notifyDataChanged();
            }
        }
        // tsfw positions carry fixed meanings: 0 maps to dpstAmt and 1 to errComps. With the
        // offline switch at 1, position 2 is offline and 3 is vipzx; with the switch at 0,
        // position 2 is vipzx. All flags are cleared first, then set from non-empty result fields.
        // Fewer than two tags, or no filterArrBean yet, throws and is caught, which skips the rest
        // of this block.
        try {
            tsfwList.get(0).setSelect(false);
            tsfwList.get(1).setSelect(false);
            if (filterArrBean.getOfflineSwitch() == 1) { //有开关  ，有到时下线，有vip租
                tsfwList.get(2).setSelect(false);
                if (tsfwList.size() > 3) {
                    tsfwList.get(3).setSelect(false);
                }
                if (!MatcherUtils.isEmpty(result.offline)) {
                    tsfwList.get(2).setSelect(true);
                }
                if (!MatcherUtils.isEmpty(result.vipzx)) {
                    if (tsfwList.size() > 3) {
                        tsfwList.get(3).setSelect(true);
                    }
                }
            } else { //没有开关
                if (tsfwList.size() > 2) {
                    tsfwList.get(2).setSelect(false);
                    if (!MatcherUtils.isEmpty(result.vipzx)) {
                        tsfwList.get(2).setSelect(true);
                    }
                }

            }

            if (!MatcherUtils.isEmpty(result.dpstAmt)) {
                tsfwList.get(0).setSelect(true);
            }
            if (!MatcherUtils.isEmpty(result.errComps)) {
                tsfwList.get(1).setSelect(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Redraws the tsfw tags even if the block above stopped early.
        tsfwAdapter.notifyDataChanged();

        // Same single-choice restore as for zt; result.shfs of "0" selects a tag only if one has
        // that value.
        shfs = result.shfs;
        for (int i = 0; i < shfsList.size(); i++) {
            if (shfs.equals(shfsList.get(i).getVal())) {
                shfsAdapter.setSelect(i);
                shfsAdapter.notifyDataChanged();
            }
        }
        // price is a tag index, so it selects directly by position without a value lookup; -1
        // leaves every price tag off.
        price = result.price;
        pmin = result.pmin;
        pmax = result.pmax;
        if (price != -1) {
            priceAdapter.setSelect(price);
            priceAdapter.notifyDataChanged();
        }

        pws = result.pws;
        for (int i = 0; i < pwsList.size(); i++) {
            if (pws.equals(pwsList.get(i).getVal())) {
                pwsAdapter.setSelect(i);
                pwsAdapter.notifyDataChanged();
            }
        }
        // Tapping the selected tag clears the group to -1; tapping another tag moves the single
        // selection there.
        tfl_zt.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            if (position == ztAdapter.getSelect()) {
                ztAdapter.setSelect(-1);
            } else {
                ztAdapter.setSelect(position);
            }

            ztAdapter.notifyDataChanged();
            return false;
        });

        tfl_shfs.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            if (position == shfsAdapter.getSelect()) {
                shfsAdapter.setSelect(-1);
            } else {
                shfsAdapter.setSelect(position);
            }

            shfsAdapter.notifyDataChanged();
            return false;
        });

        // tsfw tags toggle independently. Their state is kept on each bean rather than in the
        // adapter, so the flags last until the next open or reset rewrites them.
        tfl_tsfw.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            FilterArrBean.ShfsBean shfsBean = tsfwList.get(position);
            if (shfsBean.getSelect()) {
                shfsBean.setSelect(false);
            } else {
                shfsBean.setSelect(true);
            }
            tsfwAdapter.notifyDataChanged();
            return false;
        });

        // Positions 0 to 2 prefill fixed ranges: 0 gives 1 to 1, 1 gives 2 to 2, and 2 gives 1 to
        // 3. Any later tag only marks itself. Tapping the selected tag empties both boxes and
        // clears the selection.
        tfl_price.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            if (position == priceAdapter.getSelect()) {
                tv_min_price.setText("");
                tv_max_price.setText("");
                priceAdapter.setSelect(-1);
            } else {
                switch (position) {
                    case 0:
                        tv_min_price.setText("1");
                        tv_max_price.setText("1");
                        break;
                    case 1:
                        tv_min_price.setText("2");
                        tv_max_price.setText("2");
                        break;
                    case 2:
                        tv_min_price.setText("1");
                        tv_max_price.setText("3");
                        break;
                    default:
                        break;
                }
                // setSelect has to come after the setText calls above, because each setText fires
                // the text watchers, which reset the price selection to -1.
                priceAdapter.setSelect(position);
            }
            priceAdapter.notifyDataChanged();
            return false;
        });

        tfl_pws.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
            if (position == pwsAdapter.getSelect()) {
                pwsAdapter.setSelect(-1);
            } else {
                pwsAdapter.setSelect(position);
            }

            pwsAdapter.notifyDataChanged();
            return false;
        });
        /**
         * 手动输入价格时取消价格标签的选中
         */
        tv_min_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a price by hand, or any setText on the box, drops the price tag; the tag
                // handler relies on this, as noted there.
                priceAdapter.setSelect(-1);
                priceAdapter.notifyDataChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_max_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                priceAdapter.setSelect(-1);
                priceAdapter.notifyDataChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reset writes defaults into result and the mirror fields, empties both boxes and clears
        // all tag groups, then snapshots into resultOk. It neither sets submit nor dismisses, so
        // nothing reaches the callback until OK is pressed. Unlike the field's initial "0", pmin
        // becomes "" here.
        tabgame_btreset.setOnClickListener(v -> {

            result.actZt = "-1";
            actzt = "-1";
            result.shfs = "0";
            shfs = "0";
            result.dpstAmt = "";
            result.errComps = "";
            result.vipzx = "";
            result.offline = "";
            result.price = -1;
            price = -1;
            result.pmin = "";
            pmin = "";
            result.pmax = "";
            pmax = "";
            result.pws = "";
            pws = "";
            tv_max_price.setText("");
            tv_min_price.setText("");

            ztAdapter.setSelect(-1);
            ztAdapter.notifyDataChanged();
            shfsAdapter.setSelect(-1);
            shfsAdapter.notifyDataChanged();
            priceAdapter.setSelect(-1);
            priceAdapter.notifyDataChanged();
            pwsAdapter.setSelect(-1);
            pwsAdapter.notifyDataChanged();

            try {
                tsfwList.get(0).setSelect(false);
                tsfwList.get(1).setSelect(false);
                if (filterArrBean.getOfflineSwitch() == 1) { // 有开关 有到时下线 有VIP租
                    tsfwList.get(2).setSelect(false);
                    if (tsfwList.size() > 3) { //有VIP租
                        tsfwList.get(3).setSelect(false);
                    }
                } else {
                    if (tsfwList.size() > 2) {
                        tsfwList.get(2).setSelect(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tsfwAdapter.notifyDataChanged();
            resultOk = new Result(result);
        });
        // OK resolves each single-choice group to its tag value, or to the default when nothing is
        // chosen (actzt "-1", shfs "0", pws ""). It then rebuilds the tsfw fields from empty, so
        // an unticked tag clears an earlier value.
        tabgame_btnok.setOnClickListener(view -> {
            try {
                if (ztAdapter.getSelect() != -1) {
                    actzt = ztList.get(ztAdapter.getSelect()).getVal();
                } else {
                    actzt = "-1";
                }

                if (shfsAdapter.getSelect() != -1) {
                    shfs = shfsList.get(shfsAdapter.getSelect()).getVal();
                } else {
                    shfs = "0";
                }

                // price stays an index; the chosen range reaches result only through the boxes.
                price = priceAdapter.getSelect();// 价格值

                // An empty minimum blanks the maximum box and vice versa. In that case pmin or
                // pmax is set to empty.
                if (!MatcherUtils.isEmpty(tv_min_price.getText().toString().trim())) {
                    // Trace: min "" and max "5" gives pmin "" and blanks the max box, so the next
                    // check reads "" and pmax is "" too. Min "2" and max "" gives pmin "2" and
                    // pmax "", and the min box is blanked after pmin was read. Blanking a box also
                    // fires its watcher, but price was already read above.
                    pmin = tv_min_price.getText().toString().trim();
                } else {
                    pmin = "";
                    tv_max_price.setText("");//如果没有最小值就没有最大值
                }
                if (!MatcherUtils.isEmpty(tv_max_price.getText().toString().trim())) {
                    pmax = tv_max_price.getText().toString().trim();
                } else {
                    pmax = "";
                    tv_min_price.setText("");//同上，为了体验而为，
                }

                if (pwsAdapter.getSelect() != -1) {
                    pws = pwsList.get(pwsAdapter.getSelect()).getVal();
                } else {
                    pws = "";
                }

                result.actZt = actzt;
                result.shfs = shfs;
                result.dpstAmt = "";
                result.errComps = "";
                result.offline = "";
                result.vipzx = "";
                // Each position is checked against the list size, so a shorter tsfw list leaves
                // the missing fields empty.
                if (tsfwList.size() > 0 && tsfwList.get(0).getSelect()) {
                    result.dpstAmt = tsfwList.get(0).getVal();
                }
                if (tsfwList.size() > 1 && tsfwList.get(1).getSelect()) {
                    result.errComps = tsfwList.get(1).getVal();
                }
                // Reading the offline switch throws if no filter data has arrived. The catch then
                // skips the commit: result keeps the fields written above, but submit stays false
                // and the popup stays open.
                if (filterArrBean.getOfflineSwitch() == 1) { //有开关 ，有到时下线，有vip租
                    if (tsfwList.size() > 2 && tsfwList.get(2).getSelect()) {
                        result.offline = tsfwList.get(2).getVal();
                    }
                    if (tsfwList.size() > 3) {
                        if (tsfwList.get(3).getSelect()) {
                            result.vipzx = tsfwList.get(3).getVal();
                        }
                    }
                } else {
                    if (tsfwList.size() > 2) {
                        if (tsfwList.get(2).getSelect()) {
                            result.vipzx = tsfwList.get(2).getVal();
                        }
                    }
                }
                result.price = price;
                result.pmin = pmin;
                result.pmax = pmax;
                result.pws = pws;
                resultOk = new Result(result);
                submit = true;
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return contentView;
    }

    /**
     * Inflates a layout and wires each listed TextView with its index as tag and the shared
     * listener. The entry at index selected is coloured #F7472E and the rest #333333, so a
     * selected of -1 highlights none.
     */
    private View getView(int idSource, int[] idTvs, int selected, View.OnClickListener listener) {
        View contentView = LayoutInflater.from(getActivity()).inflate(idSource, null, false);
        for (int i = 0; i < idTvs.length; i++) {
            TextView textView = (TextView) contentView.findViewById(idTvs[i]);
            textView.setTag(i);
            textView.setOnClickListener(listener);
            if (i == selected) {
                textView.setTextColor(Color.parseColor("#F7472E"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
        return contentView;
    }


    /**
     * Each call builds a new PopupWindow, so popup state lives in the fields, not in the window.
     * With clickClose, tapping the content root dismisses the popup and drops the reference. Any
     * exception while building or showing is printed and swallowed.
     */
    private void showPopSort(View contentView, boolean clickClose) {

        try {
            if (clickClose) {
                contentView.setOnClickListener(view -> {
                    if (isPopShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });
            }
            // The previous window is replaced here without being dismissed; onClick stops a new
            // one from opening while one still shows.
            popupWindow = new PopupWindow(getActivity());
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Every dismissal, whatever its cause, runs closePop, which is where results are
            // delivered.
            popupWindow.setOnDismissListener(() -> {
                closePop();
            });
            // Showing is skipped when the activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                DialogUtils.showAsDropDown(popupWindow, currTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs as the dismiss listener. It re-copies result into resultOk, so the callback receives
     * the current working selection. It calls success only when a commit set submit and then
     * clears the flag, and it reloads the hot game list on every dismissal while a callback is
     * set.
     */
    private void closePop() {
        if (isPopShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (callBack != null) {
            resultOk = new Result(result);
            // When isgameselect is true, the game-info tab shows the chosen game's name, or the
            // server label when gameId is empty.
            if (isgameselect) {
                if (TextUtils.isEmpty(resultOk.gameId)) {
                    tabScreenGameinfo.setText("服务器");
                } else {
                    tabScreenGameinfo.setText(resultOk.gameName);
                }
            }
            if (submit) {
                callBack.success(resultOk);
                submit = false;
            }
            getGameHot();
        }
    }

    /**
     * False when no popup has been created yet or the last one was dropped.
     */
    public boolean isPopShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }


    /**
     * Carries one full set of filter and sort choices; empty strings and -1 mean not set. It is
     * both the editing state and, through the copy constructor, the snapshot delivered to
     * CallBack.
     */
    public static class Result {
        /**
         * 0：出售 1：出租
         */
        public int rentSale = 1;
        public int saleSort = -1;
        /**
         * salePrice and saleEnsure are not carried by the copy constructor, so a copy holds their
         * defaults of 0 and -1.
         */
        public int salePrice = 0;
        public int saleEnsure = -1;
        public String gameId = "";
        public String zoneId = "";
        public String serverId = "";

        public String actZt = "-1";    //活动状态
        public String shfs = "0";      //收货方式
        public String offline = "";

        public String errComps = "";
        public String dpstAmt = "";
        public String vipzx = "";//vip租
        public int price = -1;        //价格
        public String pmin = "";      //最小租金
        public String pmax = "";      //最大租金
        public String pws = "";       //玩市
        /**
         * Empty, "ASC" or "DESC". In the sort view it matters only together with orderType "p"; it
         * is null until a sort is chosen.
         */
        public String orderWay;
        /**
         * Values set in this class: "" for comprehensive, "s" for sales, "p" for price, and from
         * the left-tab listener "t", "c", "no_rb" and "offline". Null means never chosen and is
         * shown as comprehensive.
         */
        public String orderType;

        public int gameType;
        public String gameName;
        public String gamePt;

        public Result() {
        }

        /**
         * Field-by-field copy. Strings are immutable, so later edits to result do not change the
         * copy.
         */
        public Result(Result withData) {//复制数据
            this.rentSale = withData.rentSale;
            this.saleSort = withData.saleSort;
            this.gameId = withData.gameId;
            this.zoneId = withData.zoneId;
            this.serverId = withData.serverId;
            this.actZt = withData.actZt;
            this.shfs = withData.shfs;
            this.orderWay = withData.orderWay;
            this.orderType = withData.orderType;
            this.gameType = withData.gameType;
            this.gamePt = withData.gamePt;
            this.gameName = withData.gameName;
            this.offline = withData.offline;
            this.errComps = withData.errComps;
            this.dpstAmt = withData.dpstAmt;
            this.vipzx = withData.vipzx;
            this.price = withData.price;
            this.pmin = withData.pmin;      //最小租金
            this.pmax = withData.pmax;      //最大租金
            this.pws = withData.pws;  //玩市
        }

        @Override
        public String toString() {
            // Debug text covering most fields; vipzx, saleSort, salePrice and saleEnsure are left
            // out.
            return "Result{" +
                    "rentSale='" + rentSale + '\'' +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId='" + zoneId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", actZt=" + actZt +   //活动状态
                    ", shfs=" + shfs +     //收货方式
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

    @Override
    public RentScreenPresenter createPresenter() {
        return new RentScreenPresenter(this);
    }

    /**
     * The progress and failure hooks from the contract do nothing here, so a failure message is
     * dropped.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * Replaces listservice in place, so an adapter already built over it sees the new rows.
     * serviceAdapter is created only if none exists yet.
     */
    @Override
    public void loadService(List<GameServiceBean> result) {
        listservice.clear();
        listservice.addAll(result);
        if (serviceAdapter == null) {
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFilterArr(FilterArrBean result) {
        // Posts the raw response on the bus first, then stores it and refills each shared list in
        // place (platforms, zones and the tag groups), so adapters already created over those
        // lists pick up the new content. A null or empty group leaves its list empty.
        DFBus.getInstance().post(result);
        this.filterArrBean = result;
        listPlatform.clear();
        if (result.getZhpt() != null && result.getZhpt().size() > 0) {
            listPlatform.addAll(result.getZhpt());
        }
        if (platformAdapter == null) {
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
        }
        platformAdapter.notifyDataSetChanged();

        listzone.clear();
        if (result.getZone() != null && result.getZone().size() > 0) {
            listzone.addAll(result.getZone());
        }
        if (zoneAdapter == null) {
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
        }
        zoneAdapter.notifyDataSetChanged();
        /**
         * 填充其他过滤筛选数据
         */
        ztList.clear();
        if (result.getZhzt() != null && result.getZhzt().size() > 0){
            ztList.addAll(result.getZhzt());
        }

        shfsList.clear();
        if (result.getShfs() != null && result.getShfs().size() > 0){
            shfsList.addAll(result.getShfs());
        }

        tsfwList.clear();
        if (result.getTsfw() != null && result.getTsfw().size() > 0){
            // With the offline switch at 0, every tsfw entry whose name contains "到时不下线" is
            // dropped. That shifts vipzx to position 2, matching the switch-0 branches in
            // getTypeView.
            if (result.getOfflineSwitch() == 0){
                for (int i = 0 ; i < result.getTsfw().size();i++) {
                    if (!result.getTsfw().get(i).getName().contains("到时不下线")) {
                        tsfwList.add((result.getTsfw().get(i)));
                    }
                }
            }else{
                tsfwList.addAll(result.getTsfw());
            }
        }



        priceList.clear();
        if (result.getPrice() != null && result.getPrice().size() > 0) {
            priceList.addAll(result.getPrice());
        }

        pwsList.clear();
        if (result.getPws() != null && result.getPws().size() > 0) {
            pwsList.addAll(result.getPws());
        }


    }

    /**
     * A null or empty reply clears the game list. The adapter is refreshed only if the game picker
     * has been built at least once.
     */
    @Override
    public void loadGameSuccess(List<GameSxBean> result) {
        listGameSx.clear();
        if (result != null && result.size() > 0) {
            listGameSx.addAll(result);
        }
        if (mGameSxAdapter != null) {
            mGameSxAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取游戏热销
     */
    public void getGameHot() {

        // Hot list request carrying only the token; the reply goes to loadGameSuccess. closePop
        // runs this after each dismissal while a callback is set, so listGameSx is fresh for the
        // next game picker.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        getPresenter().loadGame(map, Api.POST_GAME_HOTLIST);

    }

    /**
     * Styles the hot tab as selected and the other two as unselected, then requests the hot list.
     */
    public void showHotGameTab(ImageView lineimg1, ImageView lineimg2, ImageView lineimg3, TextView tabgame_hot, TextView tabgame_mobgame, TextView tabgame_pcgame, View view) {

        lineimg1.setVisibility(View.VISIBLE);
        lineimg2.setVisibility(View.INVISIBLE);
        lineimg3.setVisibility(View.INVISIBLE);
        tabgame_hot.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tabgame_hot.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
        tabgame_mobgame.setTextColor(Color.rgb(74, 74, 74));
        tabgame_mobgame.setBackgroundColor(Color.rgb(247, 247, 247));
        tabgame_pcgame.setTextColor(Color.rgb(74, 74, 74));
        tabgame_pcgame.setBackgroundColor(Color.rgb(247, 247, 247));
        getGameHot();

    }

    /**
     * 游戏过滤器点击选择
     */
    public void onGameFilterItemClick(ImageView lineimg1, ImageView lineimg2, ImageView lineimg3, TextView tabgame_platform, TextView tabgame_zone, TextView tabgame_service,
                                      ListView listview, LinearLayout ll_search, EditText et_search, AdapterView<?> parent, View view, int position, long id) {

        // Handles one tap per level. Level 0 stores the platform value, clears the servers and
        // moves to zones. Level 1 stores the zone id and requests its servers: position 0 commits
        // at once with an empty serverId, while any other row moves to level 2 with an empty
        // server list until loadService fills it. Level 2 commits the tapped server. Any exception
        // is printed and the tap is ignored.
        try {
            if (dexgametxt == 0) {   //pt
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
                tabgame_zone.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                tabgame_zone.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
                tabgame_service.setTextColor(Color.rgb(74, 74, 74));
                tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
                // listservice is emptied so servers of an earlier zone are not offered under a new
                // platform.
                listservice.clear();
                if (zoneAdapter == null) {
                    zoneAdapter = new RentZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listview.setAdapter(zoneAdapter);
            } else if (dexgametxt == 1) {   //zone
                zoneAdapter.setSeclection(position);
                zoneAdapter.notifyDataSetChanged();
                zoneId = listzone.get(position).getId() + "";
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("game_id", gameId);
                map.put("zone_id", zoneId);
                map.put("token", token);
                //查询区服
                getPresenter().loadServiceGame(map, Api.POST_GAME_SERVERARR);
                // The old server highlight is cleared before the new server list arrives.
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                // Example: tapping row 0 stores that row's id as result.zoneId, clears serverId
                // and dismisses. Tapping row 3 shows its name on the zone tab, resets the server
                // tab and waits for the server list.
                if (position == 0) {//选择全部
                    result.gamePt = gamePt;
                    result.zoneId = zoneId;
                    result.serverId = "";
                    resultOk = new Result(result);
                    submit = true;
                    popupWindow.dismiss();
                } else {
                    dexgametxt = 2;
                    tabgame_zone.setText(listzone.get(position).getName());
                    tabgame_service.setText("服务器");
                    tabgame_platform.setTextColor(Color.rgb(74, 74, 74));
                    tabgame_platform.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabgame_zone.setTextColor(Color.rgb(74, 74, 74));
                    tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabgame_service.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                    tabgame_service.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
                    listservice.clear();
                    serviceId = "";
                    et_search.setText("");
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    serviceAdapter.notifyDataSetChanged();
                    ll_search.setVisibility(View.VISIBLE);
                    listview.setAdapter(serviceAdapter);
                }
            } else if (dexgametxt == 2) { //service
                // Positions index the list currently shown: listservice while the box is empty,
                // otherwise listsearchservice. Example: with search "East" over "East 1", "West 1"
                // and "East 2", position 1 resolves to "East 2" in listsearchservice, not "West
                // 1".
                if (position >= 0 && position < listservice.size()) {
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        serviceId = listservice.get(position).getId() + "";
                        serviceAdapter.setSeclection(position);
                    } else {
                        serviceId = listsearchservice.get(position).getId() + "";
                        serviceAdapter.setSeclection(position);
                    }
                }
                serviceAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    tabgame_service.setText(listservice.get(position).getName());
                } else {
                    tabgame_service.setText(listsearchservice.get(position).getName());
                }
                // The pending platform, zone and server are copied into result together and
                // committed, so a server choice always arrives with its zone and platform.
                result.gamePt = gamePt;
                result.zoneId = zoneId;
                result.serverId = serviceId;
                resultOk = new Result(result);
                submit = true;
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one left-tab row: its title, underline and root view, plus the index that showTab
     * matches against.
     */
    static class ViewHolder {
        TextView titleView;
        ImageView lineView;
        View rootView;
        int position;

        public ViewHolder(View view, int position) {
            titleView = (TextView) view.findViewById(R.id.tab_title);
            lineView = (ImageView) view.findViewById(R.id.lineimg);
            rootView = view;
            this.position = position;
        }
    }


    /**
     * Handles taps on the left sort tabs built by initLeftTabs, using each row's integer tag as
     * its index. It records the index in sortposition and App.sortleft, restyles the tabs, refills
     * listsort (empty for 0, 5 and 6, time labels for 1, high/low labels otherwise) and sets
     * result.orderType. Indexes 0, 5 and 6 snapshot and dismiss at once; 1 to 4 change only
     * orderType and the label. None of them sets submit.
     */
    private View.OnClickListener tabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object position = v.getTag();
            if (position != null) {
                // The tag is set from the loop index in initLeftTabs, so its text always parses as
                // an integer.
                int pos = Integer.valueOf(position.toString());
                sortposition = pos;
                App.sortleft = sortposition;
                showTab(pos);
                if (sortposition == 0 || sortposition == 5 || sortposition == 6) {
                    listsort.clear();
                } else if (sortposition == 1) {
                    listsort.clear();
                    listsort.add("按时间倒序");
                    listsort.add("按时间正序");
                } else {
                    listsort.clear();
                    listsort.add("从高到低");
                    listsort.add("从低到高");
                }
                switch (pos) {
                    case 0://综合排序
                        result.orderType = "";
                        tabScreenSort.setText("综合");
                        resultOk = new Result(result);
                        popupWindow.dismiss();
                        break;
                    case 1://时间
                        result.orderType = "t";
                        tabScreenSort.setText("时间");
                        break;
                    case 2://价格
                        result.orderType = "p";
                        tabScreenSort.setText("价格");
                        break;
                    case 3://销量
                        result.orderType = "s";
                        tabScreenSort.setText("销量");
                        break;
                    case 4://收藏
                        result.orderType = "c";
                        tabScreenSort.setText("收藏");
                        break;
                    case 5://新手专区
                        result.orderType = "no_rb";
                        tabScreenSort.setText("新手专区");
                        resultOk = new Result(result);
                        StatService.onEvent(getActivity(), "androidrentnorb", "success");
                        popupWindow.dismiss();
                        break;
                    case 6://到时不下线
                        result.orderType = "offline";
                        tabScreenSort.setText("到时不下线");
                        resultOk = new Result(result);
                        StatService.onEvent(getActivity(), "androidrentoffline", "success");
                        popupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * 排序左侧关联框tab样式
     */
    private void showTab(int position) {

        //选中与未选中的样式
        int selectbgcol = Color.parseColor("#FFFFFF");
        int unselectbgcol = Color.parseColor("#F7F7F7");
        int selectTextcol = Color.parseColor("#333333");
        int unselectTextcol = Color.parseColor("#4A4A4A");
        // Styles only the holder whose index equals position as selected; a position with no
        // matching holder leaves every tab unselected.
        for (ViewHolder holder : holderTabs) {
            if (position == holder.position) {
                holder.rootView.setBackgroundColor(selectbgcol);
                holder.titleView.setTextColor(selectTextcol);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.rootView.setBackgroundColor(unselectbgcol);
                holder.titleView.setTextColor(unselectTextcol);
                holder.lineView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Adds one row per entry in the rent_sort_left string array and tags each with its index for
     * tabOnClickListener. holderTabs is only appended to, so calling this twice keeps both sets of
     * rows in showTab's loop.
     */
    public void initLeftTabs(LinearLayout left) {
        String[] strings = getResources().getStringArray(R.array.rent_sort_left);
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                View view = View.inflate(getActivity(), R.layout.item_screen_sort_rent, null);
                view.setOnClickListener(tabOnClickListener);
                ViewHolder viewHolder = new ViewHolder(view, i);
                view.setTag(i);
                viewHolder.titleView.setText(strings[i]);
                left.addView(view);
                holderTabs.add(viewHolder);
            }
        }
    }

    /**
     * Dims or restores the host window by setting its alpha. It needs an attached activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //设置tab右边的图片上下箭头
    private void changRightImg(TextView currTextView, int resid) {
        // Also forces the tab red and bold, so callers that want an unselected tab must reset
        // colour and typeface after this call.
        currTextView.setTextColor(UITools.getColorById(R.color.color_red_f82b2a));
        currTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Drawable tu = getResources().getDrawable(resid);
        tu.setBounds(0, 0, tu.getMinimumWidth(), tu.getMinimumHeight());
        currTextView.setCompoundDrawables(null, null, tu, null);
    }

    //隐藏默认tab
    public void hiddenNavigationItem(int rentSale) {
        // Only rentSale 0 hides the type row; any other value leaves it as it is, and nothing in
        // this class shows it again.
        if (rentSale == 0) {
            if (ll_type != null) {
                ll_type.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置点击筛选切换的界面点击事件
     *
     * @param listener
     */
    public void setScreenOnclick(View.OnClickListener listener) {
        // Replaces this fragment as tabScreenType's click listener, so after this call the
        // tab_screen_type branch in onClick no longer runs for that tab.
        tabScreenType.setOnClickListener(listener);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        DFBus.getInstance().unRegister(this);
    }
}
