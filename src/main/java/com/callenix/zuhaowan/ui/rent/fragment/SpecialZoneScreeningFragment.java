/*
 * Runs a filter bar of three tabs that open drop-down popups for picking a game, a zone and
 * server, or a sort option, building the choice up in a working Result. The presenter answers
 * getFilter through loadFilter, which fills the shared game, sort-filter and zone lists, and
 * answers each zone pick through loadService, which fills the server list; the popup adapters read
 * these lists. Each pick writes into result and then copies it into resultOk. Every popup
 * dismissal runs closePop, where the reset and submit flags decide whether resultOk is rebuilt
 * from the sort selection and whether it is handed to the registered CallBack. The server tab
 * stays closed until getFilter has loaded at least one zone.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentServiceAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneScreeningAdapter;
import com.callenix.zuhaowan.adapter.SpecialZoneSelectGameAdapter;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.bean.SpecialListBean;
import com.callenix.zuhaowan.ui.rent.contract.SpecialZoneContract;
import com.callenix.zuhaowan.ui.rent.presenter.SpecialZonePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialZoneScreeningFragment extends BaseMvpFragment<SpecialZonePresenter> implements SpecialZoneContract.View, View.OnClickListener {
    private TextView tabType, tabScreenGameinfo;
    public TextView tabScreenType;

    private boolean isgameselect = false;
    /**
     * Kept by getFilter because onPopItemClick sends it again with every zone's server request.
     */
    private String gameId = "";
    private List<SpecialFilterBean.GameBean> listGames = new ArrayList<>();
    private List<SpecialFilterBean.TsBean> tsfwList = new ArrayList<>();
    private List<SpecialFilterBean.Zone> listzone = new ArrayList<>();
    /**
     * Starts as the same object as result (see initData); later it is always replaced by a copy,
     * so later edits to result do not reach a value already delivered.
     */
    private Result resultOk;    //筛选确认时结果
    /**
     * The tab that was clicked last; showPopSort uses it as the popup's anchor.
     */
    private TextView currTextView;
    /**
     * When true, closePop skips getFilterData once and then clears the flag, keeping the resultOk
     * that a game pick or the reset button already built.
     */
    private boolean reset = false;
    /**
     * When true at dismissal, closePop delivers resultOk to callBack; closePop clears it on every
     * dismissal that reaches a registered callback.
     */
    private boolean submit = false;
    private CallBack callBack;
    private SpecialZoneSelectGameAdapter selectGameAdapter;
    private SpecialZoneScreeningAdapter lowPriceAdapter;
    private SpecialZoneAdapter zoneAdapter;
    private RentServiceAdapter serviceAdapter;
    private Map<String, Integer> map = new HashMap<>();
    private List<GameServiceBean> listservice = new ArrayList<>();
    /**
     * Subset of listservice whose names contain the search text, rebuilt by the search watcher.
     */
    private List<GameServiceBean> listsearchservice = new ArrayList<>();
    /**
     * Working selection that the popups edit; copied into resultOk when a choice is committed.
     */
    private Result result;
    private PopupWindow pop;
    /**
     * Which list the game popup's ListView shows and how onPopItemClick reads a row: 0 initial, 1
     * zones, 2 servers.
     */
    private int dexgametxt = 0;
    private String zoneId;
    private String serviceId;

    @Override
    public int getContentViewId() {
        return R.layout.recommend_screening_fragment;
    }

    @Override
    public void initData() {
        // Until the first copy, resultOk aliases result, so edits to result are visible through
        // resultOk.
        result = new Result();
        resultOk = result;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabType = (TextView) findViewById(R.id.tab_type);
        tabScreenGameinfo = (TextView) findViewById(R.id.tab_screen_gameinfo);
        tabScreenType = (TextView) findViewById(R.id.tab_screen_type);

        tabType.setOnClickListener(this);
        tabScreenGameinfo.setOnClickListener(this);
        tabScreenType.setOnClickListener(this);
    }


    @Override
    public void showLoadFailMsg(String msg) {
    }


    /**
     * Sets the field before the request so that later server lookups in onPopItemClick use the
     * same game.
     */
    public void getFilter(String gameId) {
        this.gameId = gameId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", this.gameId);
        getPresenter().loadFilterArr(params, Api.POST_TEJIA_GAMEZONE);
    }

    @Override
    public void loadFilter(SpecialFilterBean bean) {
        // A null bean is ignored and leaves the earlier lists in place.
        if (null == bean) {
            return;
        }
        filterArrBean = bean;
        // Each list is cleared before it is refilled, so a missing or empty part of the bean
        // empties that list; the game and sort adapters are notified only when new items arrived.
        listGames.clear();
        if (bean.getGameList() != null && bean.getGameList().size() > 0) {
            listGames.addAll(bean.getGameList());
            if (null != selectGameAdapter) {
                selectGameAdapter.notifyDataSetChanged();
            }
        }
        tsfwList.clear();
        if (bean.getFilters() != null && bean.getFilters().size() > 0) {
            tsfwList.addAll(bean.getFilters());
            if (null != lowPriceAdapter) {
                lowPriceAdapter.notifyDataChanged();
            }
        }
        listzone.clear();
        if (bean.getZones() != null && bean.getZones().size() > 0) {
            listzone.addAll(bean.getZones());
        }
        // Creates the zone adapter if none exists so the notify below can always run.
        if (zoneAdapter == null) {
            zoneAdapter = new SpecialZoneAdapter(getContext(), listzone);
        }
        zoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadService(List<GameServiceBean> beanlist) {
        // Replaces the contents in place, so any adapter already built on listservice sees the new
        // servers; beanlist must be non-null or addAll throws.
        listservice.clear();
        listservice.addAll(beanlist);
        if (serviceAdapter == null) {
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataResult(SpecialListBean obj) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }



    /**
     * Plain holder for one filter choice; orderWay starts null, unlike the "" defaults, and
     * callers test it with TextUtils.isEmpty, which accepts null.
     */
    public static class Result {
        public String gameId = "";
        public String gameName = "";
        public String zoneId = "";
        public String serverId = "";
        public String orderWay;
        public boolean switchGame = false;

        public Result() {

        }

        @Override
        public String toString() {
            return "Result{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", zoneId='" + zoneId + '\'' +
                    ", serverId='" + serverId + '\'' +
                    ", orderWay='" + orderWay + '\'' +
                    ", switchGame='" + switchGame +
                    '}';
        }

        /**
         * Copies field by field; the fields are strings and a boolean, so later assignments to the
         * source do not change the copy.
         */
        public Result(Result result) {
            gameId = result.gameId;
            zoneId = result.zoneId;
            serverId = result.serverId;
            gameName = result.gameName;
            orderWay = result.orderWay;
            switchGame = result.switchGame;
        }

    }

    /**
     * Receives resultOk from closePop whenever a dismissal ends with submit set.
     */
    public interface CallBack {
        void success(Result result);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private SpecialFilterBean filterArrBean;

    /**
     * Always paints the text in the highlight red; callers that pass the normal arrow then set a
     * gray color themselves. setBounds is required because setCompoundDrawables draws nothing for
     * a drawable without bounds.
     */
    private void changRightImg(TextView textView, int imgres) {
        textView.setTextColor(Color.rgb(247, 71, 46));
        Drawable drawable = getResources().getDrawable(imgres);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Builds the game grid with four columns and a new adapter on each open, so loadFilter
     * notifies the adapter that is on screen.
     */
    private View getRenSaleView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selectgame_special, null);
        RecyclerView gameRecyclerView = (RecyclerView) view.findViewById(R.id.gameRecyclerView);
        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        selectGameAdapter = new SpecialZoneSelectGameAdapter(getContext(), listGames);
        gameRecyclerView.setAdapter(selectGameAdapter);
        selectGameAdapter.setOnItemClickListener((itemView, position) -> {
            {
                // Picking a game starts from a fresh Result, dropping zone, server and sort; the
                // sort tag selection is cleared to match.
                result = new Result();
                if (lowPriceAdapter != null) {
                    lowPriceAdapter.setSelect(-1);
                }
                this.result.gameId = listGames.get(position).getGame_id();
                this.result.gameName = listGames.get(position).getGame_name();
                result.switchGame = true;
                // reset keeps this copy through closePop, and submit makes closePop deliver it
                // with switchGame still true.
                resultOk = new Result(result);
                reset = true;
                submit = true;
                // Dismissal runs closePop through the dismiss listener, so the flags above must be
                // set first.
                pop.dismiss();
                tabScreenType.setText("低价专区");
            }
        });
        return view;
    }


    private View getGameView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game_rent, null);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        TextView tabgame_zone = (TextView) view.findViewById(R.id.tabgame_zone);
        TextView tabgame_service = (TextView) view.findViewById(R.id.tabgame_service);
        EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        LinearLayout llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        LinearLayout rent_lin1 = (LinearLayout) view.findViewById(R.id.rent_lin1);
        ImageView lineimg1 = (ImageView) view.findViewById(R.id.lineimg1);
        ImageView lineimg2 = (ImageView) view.findViewById(R.id.lineimg2);
        ImageView lineimg3 = (ImageView) view.findViewById(R.id.lineimg3);
        // The popup opens on the zone list; a row click is then read as a zone choice.
        dexgametxt = 1;
        zoneAdapter = new SpecialZoneAdapter(getContext(), listzone);
        listView.setAdapter(zoneAdapter);

        rent_lin1.setVisibility(View.GONE);
        tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
        //回显
        for (int i = 0; i < listzone.size(); i++) {
            // Restores the earlier zone by matching its id; if several rows match, the last one
            // wins for both the highlight and the label.
            if (listzone.get(i).getId().equals(result.zoneId)) {
                zoneAdapter.setSeclection(i);
                tabgame_zone.setText(listzone.get(i).getName());
            }
        }
        for (int j = 0; j < listservice.size(); j++) {
            // Only loadService fills listservice, and it also creates serviceAdapter, so the
            // adapter exists whenever this loop body runs.
            if (listservice.get(j).getId().equals(result.serverId)) {
                serviceAdapter.setSeclection(j);
                tabgame_service.setText(listservice.get(j).getName());
            }
        }

        // All row clicks go to onPopItemClick, which uses dexgametxt to decide whether the row is
        // a zone or a server.
        listView.setOnItemClickListener((parent, itemView, position, id) -> onPopItemClick(lineimg1, lineimg2, lineimg3, tabgame_zone, tabgame_service, listView, llSearch, etSearch, parent, itemView, position, id));
        tabgame_zone.setOnClickListener(v -> {
            dexgametxt = 1;
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.VISIBLE);
            lineimg3.setVisibility(View.INVISIBLE);
            // toString drops any earlier span, so re-wrapping the text on each switch does not
            // nest the bold markup.
            tabgame_zone.setText(Html.fromHtml("<strong><font>" + tabgame_zone.getText().toString() + "</font></strong>"));
            tabgame_service.setText(Html.fromHtml("<font>" + tabgame_service.getText().toString() + "</font>"));
            tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
            tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_service.setTextColor(Color.rgb(74, 74, 74));
            tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
            if (zoneAdapter == null) {
                zoneAdapter = new SpecialZoneAdapter(getContext(), listzone);
            }
            zoneAdapter.notifyDataSetChanged();
            listView.setAdapter(zoneAdapter);
            llSearch.setVisibility(View.GONE);
        });
        tabgame_service.setOnClickListener(v -> {
            //当大区没选时，弹toast提示
            if (zoneAdapter == null || zoneAdapter.getSeclection() == -1) {
                showToastMsg("请先选择大区");
                return;
            }
            // Switches to the server list; the search box is shown only for servers.
            lineimg1.setVisibility(View.INVISIBLE);
            lineimg2.setVisibility(View.INVISIBLE);
            lineimg3.setVisibility(View.VISIBLE);
            tabgame_zone.setText(Html.fromHtml("<font>" + tabgame_zone.getText().toString() + "</font>"));
            tabgame_service.setText(Html.fromHtml("<strong><font>" + tabgame_service.getText().toString() + "</font></strong>"));
            dexgametxt = 2;
            tabgame_service.setTextColor(Color.rgb(51, 51, 51));
            tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
            tabgame_zone.setTextColor(Color.rgb(74, 74, 74));
            tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));
            // Clearing the text fires the watcher, which already installs an unfiltered adapter;
            // the lines below then replace it with another one on the full listservice.
            etSearch.setText("");
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
            serviceAdapter.notifyDataSetChanged();
            llSearch.setVisibility(View.VISIBLE);
            listView.setAdapter(serviceAdapter);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is blank after trimming shows the full list again.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    listView.setAdapter(serviceAdapter);
                } else {
                    // Rebuilt on each change using a case-sensitive substring test; for example,
                    // the text "2" keeps every server whose name contains "2".
                    listsearchservice.clear();
                    for (int count = 0; count < listservice.size(); count++) {
                        if (listservice.get(count).getName().contains(etSearch.getText().toString().trim())) {
                            listsearchservice.add(listservice.get(count));
                        }
                    }
                    serviceAdapter = new RentServiceAdapter(getContext(), listsearchservice);
                    listView.setAdapter(serviceAdapter);
                }
            }
        });
        return view;
    }

    private View getTypeView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_type_special_zone, null, false);
        TagFlowLayout tfTsfw = (TagFlowLayout) view.findViewById(R.id.tfl_tsfw);
        TextView tabgame_btreset = (TextView) view.findViewById(R.id.tabgame_btreset);
        TextView tabgame_btnOk = (TextView) view.findViewById(R.id.tabgame_btnok);
        // A new adapter on each open; getFilterData and the game grid later read and clear its
        // selection.
        lowPriceAdapter = new SpecialZoneScreeningAdapter(getContext(), tsfwList, tfTsfw);
        tfTsfw.setAdapter(lowPriceAdapter);
        //回显
        if (!TextUtils.isEmpty(result.orderWay) && tsfwList.size() > 0) {
            for (int i = 0; i < tsfwList.size(); i++) {
                // Restores the earlier sort by matching the stored value against each filter's
                // value.
                if (result.orderWay.equals(tsfwList.get(i).getVal())) {
                    lowPriceAdapter.setSelect(i);
                }
            }
        }
        lowPriceAdapter.notifyDataChanged();
        tfTsfw.setOnTagClickListener((TagFlowLayout.OnTagClickListener) (view1, position, parent) -> {
            // Clicking the selected tag clears it; clicking another selects it and shows its name
            // on the tab, while a cleared tag leaves the label as it was.
            if (position == lowPriceAdapter.getSelect()) {
                lowPriceAdapter.setSelect(-1);
            } else {
                lowPriceAdapter.setSelect(position);
                if (tsfwList != null && tsfwList.size() > 0 && !TextUtils.isEmpty(tsfwList.get(position).getName())) {
                    tabScreenType.setText(tsfwList.get(position).getName());
                }
            }
            lowPriceAdapter.notifyDataChanged();
            // Clearing reset lets closePop run getFilterData, which turns the tag selection into
            // orderWay.
            reset = false;
            submit = true;
            return false;
        });
        // Clears the sort and commits it at once while the popup stays open; reset keeps closePop
        // from rebuilding this copy.
        tabgame_btreset.setOnClickListener(v -> {
            submit = true;
            reset = true;
            this.result.orderWay = "";
            lowPriceAdapter.setSelect(-1);
            lowPriceAdapter.notifyDataChanged();
            resultOk = new Result(result);
            tabScreenType.setText("低价专区");

        });
        // Leaves reset unchanged, so after a tag click closePop rebuilds resultOk from the chosen
        // tag.
        tabgame_btnOk.setOnClickListener(v -> {
            submit = true;
            pop.dismiss();
        });
        return view;
    }

    public boolean isPopShowing() {
        // Returns false when no popup has been created.
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }


    private void showPopSort(View view, final boolean showbg) {
        try {
            if (showbg) {
                // Closes the popup when the content's root view is clicked; the dismiss listener
                // still runs closePop.
                view.setOnClickListener(v -> //背景点击关闭pop
                {
                    if (isPopShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                });
            }
            pop = new PopupWindow(getActivity());
            pop.setContentView(view);
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable with a background drawable lets an outside touch or the back key
            // dismiss the window, which again goes through closePop.
            pop.setFocusable(true);
            pop.setTouchable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOnDismissListener(() -> {
                closePop();
            });
            // With no activity, or one that is finishing, pop is still assigned but never shown,
            // so isPopShowing reports false.
            if (null != getActivity() && !getActivity().isFinishing()) {
                DialogUtils.showAsDropDown(pop, currTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every dismissal: updates the game label, settles resultOk and delivers it when
     * submit is set.
     */
    private void closePop() {
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
        // With no callback the flags are left as they are and carry over to the next dismissal.
        if (null != callBack) {
            if (isgameselect) {
                if (TextUtils.isEmpty(resultOk.gameId)) {
                    tabScreenGameinfo.setText("服务器");
                } else {
                    tabScreenGameinfo.setText(resultOk.gameName);
                }
            }
            // reset means resultOk was already built by a game pick or the reset button; the flag
            // is used once here.
            if (!reset) {
                getFilterData();
            } else {
                reset = false;
            }
            if (submit) {
                callBack.success(resultOk);
            }
            submit = false;
            // Cleared on result only after delivery, so a game pick sends switchGame true once and
            // later submissions send false.
            result.switchGame = false;
        }
    }

    /**
     * For example, with tag 2 selected orderWay becomes the value of tsfwList item 2; with -1 it
     * becomes "". If the sort popup was never opened, lowPriceAdapter is null, the exception is
     * printed, and resultOk stays as it was.
     */
    private void getFilterData() {
        try {
            if (lowPriceAdapter.getSelect() != -1) {
                result.orderWay = tsfwList.get(lowPriceAdapter.getSelect()).getVal();
            } else {
                result.orderWay = "";
            }
            resultOk = new Result(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A click while any popup is open does nothing.
        if (isPopShowing()) {
            return;
        }
        if (v.getId() == R.id.tab_screen_gameinfo) {
            // The server tab needs zones from loadFilter first.
            if (listzone.size() == 0) {
                showToastMsg("请先选择游戏");
                return;
            }
        }
        currTextView = (TextView) v;
        // Highlights the clicked tab; the other two get the normal arrow and then a gray color,
        // because changRightImg always paints red.
        changRightImg(currTextView, R.mipmap.rent_arraw_select);
        switch (v.getId()) {
            case R.id.tab_screen_gameinfo:
                changRightImg(tabScreenType, R.mipmap.rent_arraw_normal);
                changRightImg(tabType, R.mipmap.rent_arraw_normal);
                tabType.setTextColor(Color.rgb(85, 85, 85));
                tabScreenType.setTextColor(Color.rgb(85, 85, 85));
                showPopSort(getGameView(), true);
                // Sends an analytics event through StatService each time the server popup opens.
                StatService.onEvent(getActivity(), "androidrentgame", "success");
                break;
            case R.id.tab_type:
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                changRightImg(tabScreenType, R.mipmap.rent_arraw_normal);
                tabScreenGameinfo.setTextColor(Color.rgb(85, 85, 85));
                tabScreenType.setTextColor(Color.rgb(85, 85, 85));
                showPopSort(getRenSaleView(), true);
                break;
            case R.id.tab_screen_type:
                changRightImg(tabScreenGameinfo, R.mipmap.rent_arraw_normal);
                changRightImg(tabType, R.mipmap.rent_arraw_normal);
                tabType.setTextColor(Color.rgb(85, 85, 85));
                tabScreenGameinfo.setTextColor(Color.rgb(85, 85, 85));
                showPopSort(getTypeView(), true);
                break;
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Applies the given alpha to the whole activity window; it needs an attached activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(SaiXuanEventBean event) {
    }

    /**
     * Replaces the fragment's own listener, so onClick no longer opens the sort popup for this
     * tab; call it only after initViews has assigned tabScreenType.
     */
    public void setScreenOnclick(View.OnClickListener listener) {
        tabScreenType.setOnClickListener(listener);
    }

    @Override
    public SpecialZonePresenter createPresenter() {
        return new SpecialZonePresenter(this);
    }

    /**
     * Works as a small state machine on dexgametxt: state 0 shows zones, state 1 takes a zone and
     * either commits it or moves to servers, and state 2 takes a server and commits.
     */
    public void onPopItemClick(final ImageView lineimg1, final ImageView lineimg2, final ImageView
            lineimg3, final TextView tabgame_zone, final TextView tabgame_service, final ListView listView, final LinearLayout llSearch, EditText etSearch, AdapterView<?> parent, View view, int position,
                               long id) {
        try {
            if (dexgametxt == 0) {
                dexgametxt = 1;
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.VISIBLE);
                lineimg3.setVisibility(View.INVISIBLE);
                tabgame_zone.setTextColor(Color.rgb(51, 51, 51));
                tabgame_zone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabgame_service.setTextColor(Color.rgb(74, 74, 74));
                tabgame_service.setBackgroundColor(Color.rgb(247, 247, 247));
                // Starting over from zones discards any server list that was loaded earlier.
                listservice.clear();
                if (zoneAdapter == null) {
                    zoneAdapter = new SpecialZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);

            } else if (dexgametxt == 1) {
                // Marks the zone and asks for its servers before branching, so the request is sent
                // even when the first row closes the popup.
                zoneAdapter.setSeclection(position);
                zoneAdapter.notifyDataSetChanged();

                // Concatenating with "" stores the id as a String whatever type getId returns.
                zoneId = "" + listzone.get(position).getId();
                lineimg1.setVisibility(View.INVISIBLE);
                lineimg2.setVisibility(View.INVISIBLE);
                lineimg3.setVisibility(View.VISIBLE);
                HashMap<String, Object> params = new HashMap<>();
                params.put("gameId", gameId);
                params.put("zoneId", zoneId);

                getPresenter().loadServiceGame(params, Api.POST_TEJIA_SERVERARR);
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                // The first row is taken as the whole zone: for example, clicking row 0 sets
                // zoneId to that row's id and serverId to "", then delivers the choice and closes
                // the popup.
                if (position == 0) {
                    result.zoneId = zoneId;
                    result.serverId = "";
                    resultOk = new Result(result);
                    submit = true;
                    pop.dismiss();
                    return;
                } else {
                    dexgametxt = 2;
                    tabgame_zone.setText(listzone.get(position).getName());
                    tabgame_service.setText("服务器");
                    tabgame_zone.setTextColor(Color.rgb(74, 74, 74));
                    tabgame_zone.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabgame_service.setTextColor(Color.rgb(51, 51, 51));
                    tabgame_service.setBackgroundColor(Color.rgb(255, 255, 255));
                    // listservice is emptied and a new adapter is bound to it; loadService later
                    // refills the same list and notifies this adapter, because it only creates one
                    // when none exists.
                    listservice.clear();
                    serviceId = "";
                    // Clearing the text fires the search watcher before the adapter below replaces
                    // its adapter.
                    etSearch.setText("");
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    serviceAdapter.notifyDataSetChanged();
                    llSearch.setVisibility(View.VISIBLE);
                    listView.setAdapter(serviceAdapter);
                }

            } else if (dexgametxt == 2) {
                // While non-blank search text is present, the list shows listsearchservice, so the
                // position refers to that list rather than to listservice.
                if (position >= 0 && position < listservice.size()) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        serviceId = "" + listservice.get(position).getId();
                        serviceAdapter.setSeclection(position);
                    } else {
                        serviceId = "" + listsearchservice.get(position).getId();
                        serviceAdapter.setSeclection(position);
                    }
                }
                // The tab label takes the name from the same list that the row came from.
                serviceAdapter.notifyDataSetChanged();
                // 搜索时列表显示的是搜索结果
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    tabgame_service.setText(listservice.get(position).getName());
                } else {
                    tabgame_service.setText(listsearchservice.get(position).getName());
                }
                // Commits the zone kept from state 1 together with the chosen server, then closes
                // the popup, which delivers the choice.
                result.zoneId = zoneId;
                result.serverId = serviceId;
                resultOk = new Result(result);
                submit = true;
                pop.dismiss();
            }
        } catch (Exception e) {
            // Any exception leaves the popup open, because dismiss is never reached.
            e.printStackTrace();
        }
    }

    /**
     * Holds a tab row's title and underline views together with the row's position.
     */
    static class ViewHolder {
        TextView titleView;
        ImageView lineView;
        int position;
        View rootView;

        public ViewHolder(View view, int position) {
            titleView = (TextView) view.findViewById(R.id.tab_title);
            lineView = (ImageView) view.findViewById(R.id.lineimg);
            rootView = view;
            this.position = position;
        }
    }

}
