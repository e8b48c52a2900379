/*
 * Drives a filter bar for listings with three tabs: a sort menu, a cascading platform/zone/server
 * picker and a combined filter panel, each shown as a drop-down PopupWindow under the type tab.
 * Option lists arrive through presenter callbacks: setGameId requests platforms and zones, a zone
 * click requests servers, and getOtherFilter requests games, service terms, statuses and price
 * presets. Every popup edits one shared working Result. A commit copies it into resultOk, sets
 * submit and dismisses, and the dismiss listener's closePop passes resultOk to the CallBack only
 * when submit is set. initData must run before setGameId or any popup, since they all dereference
 * result; between initViews and onDestroy the fragment also listens on the event bus for reset
 * requests.
 */
package com.callenix.zuhaowan.ui.shop.fragment;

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
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentServiceAdapter;
import com.callenix.zuhaowan.adapter.RentShfsAdapter;
import com.callenix.zuhaowan.adapter.RentZoneAdapter;
import com.callenix.zuhaowan.adapter.ShopRentScreenGameAdapter;
import com.callenix.zuhaowan.adapter.ShopRentScreenTsfwAdapter;
import com.callenix.zuhaowan.adapter.ShopRentScreenTypeAdapter;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.ShopFilterArrBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopRentScreenContract;
import com.callenix.zuhaowan.ui.shop.presenter.ShopRentScreenPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.UITools;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopScreeningFragment extends BaseMvpFragment<ShopRentScreenPresenter> implements ShopRentScreenContract.View, View.OnClickListener {
    /**
     * Static hook passed to PatchProxy.proxy at the top of most methods here; when the returned
     * result reports isSupported, the method skips its own body and either returns nothing or
     * returns the proxy's result value instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Game chosen through setGameId; empty until then. While empty, the game-info tab shows a
     * toast instead of opening and no filter request is sent; closePop falls back to it when the
     * filter panel was never built.
     */
    private String gameId = "";
    private List<String> listsort = new ArrayList<>();
    private List<String> listtype = new ArrayList<>();
    /**
     * Working selection that every popup mutates as the user clicks; resultOk is the snapshot
     * handed to the callback, re-created with new Result(result) on each commit so later clicks do
     * not alter what was delivered.
     */
    private Result result;
    private Result resultOk;
    private RentShfsAdapter platformAdapter;
    private RentZoneAdapter zoneAdapter;
    private String token;
    private RentServiceAdapter serviceAdapter;
    private PopupWindow popupWindow;
    private List<FilterArrBean.ShfsBean> listPlatform = new ArrayList<>();
    private List<FilterArrBean.ZoneBean> listzone = new ArrayList<>();
    private List<GameServiceBean> listservice = new ArrayList<>();
    private List<GameServiceBean> listsearchservice = new ArrayList<>();
    /**
     * Which column the shared ListView of the game popup shows: 0 platforms, 1 zones, 2 servers.
     * onPopupItemClick branches on it, so it must be updated whenever the adapter is swapped.
     */
    private int dexgametxt = 0;
    private boolean isgameselect = false;
    /**
     * Pending picks from the game popup; they are copied into result only on a commit path (zone
     * at position 0, or any server).
     */
    private String zoneId, serviceId, gamePt;
    /**
     * "-1" means no account status chosen, matching the default actZt of a new Result.
     */
    private String actzt = "-1";
    private CallBack callBack;
    private TextView tabScreenSort;
    private TextView tabScreenGameinfo;
    public TextView tabScreenType;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates the working Result with its defaults. Here resultOk refers to the same object as
        // result until the first commit replaces it with a copy.
        result = new Result();
        resultOk = result;
        listsort.add("从高到低");
        listsort.add("从低到高");

        listtype.add("待租");
        listtype.add("出租中");
        listtype.add("可预约");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11241, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registration lets doEvents receive SaiXuanEventBean posts; onDestroy unregisters it.
        DFBus.getInstance().register(this);
        tabScreenSort = (TextView) findViewById(R.id.tab_screen_sort);
        tabScreenGameinfo = (TextView) findViewById(R.id.tab_screen_gameinfo);
        tabScreenType = (TextView) findViewById(R.id.tab_screen_type);
        // All three tabs share onClick, which dispatches on the view id.
        tabScreenSort.setOnClickListener(this);
        tabScreenGameinfo.setOnClickListener(this);
        tabScreenType.setOnClickListener(this);
    }

    /**
     * Marks a tab: red text, bold only when isBlod is true (false leaves the current typeface as
     * it is), and imgRes as the right-hand drawable. setBounds is required because
     * setCompoundDrawables draws with the drawable's own bounds, which would otherwise be empty.
     * Since the color is always set to red, callers that reset a tab set its color again
     * afterwards.
     */
    private void changRightImg(TextView tab, int imgRes, boolean isBlod) {
        if (PatchProxy.proxy(new Object[]{tab, new Integer(imgRes), new Byte(isBlod ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11255, new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tab.setTextColor(UITools.getColorById(R.color.color_red_f82b2a));
        if (isBlod)
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Drawable img = getResources().getDrawable(imgRes);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tab.setCompoundDrawables(null, null, img, null);
    }

    /**
     * Tab last clicked in onClick; it gets the selected arrow.
     */
    private TextView currTextView;

    /**
     * 获取租号筛选--游戏选择
     */
    private View getGameView() {
        // Builds the platform→zone→server cascade. One ListView serves all three columns and only
        // its adapter changes, with dexgametxt tracking which column is visible. The header with
        // the platform tab is shown only when the game has platforms; otherwise the popup opens
        // directly on the zone column.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11244, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_game_rent, null);
        final ListView listView = (ListView) contentView.findViewById(R.id.listview);
        final TextView tabGamePlatForm = (TextView) contentView.findViewById(R.id.tabgame_platform);
        final TextView tabGameZone = (TextView) contentView.findViewById(R.id.tabgame_zone);
        final TextView tabGameService = (TextView) contentView.findViewById(R.id.tabgame_service);
        final EditText et_search = (EditText) contentView.findViewById(R.id.et_search);
        final LinearLayout platForLinear = (LinearLayout) contentView.findViewById(R.id.ll_search);
        LinearLayout headLinear = (LinearLayout) contentView.findViewById(R.id.rent_lin1);

        final ImageView lineImage1 = (ImageView) contentView.findViewById(R.id.lineimg1);
        final ImageView lineImage2 = (ImageView) contentView.findViewById(R.id.lineimg2);
        final ImageView lineImage3 = (ImageView) contentView.findViewById(R.id.lineimg3);
        // Example: a game whose filter response has no platforms leaves listPlatform empty, so
        // dexgametxt becomes 1, the zone list is shown, the header is hidden, and gamePt is forced
        // to "" further down.
        if (listPlatform.size() > 0) {
            dexgametxt = 0;
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listView.setAdapter(platformAdapter);
            headLinear.setVisibility(View.VISIBLE);
        } else {
            dexgametxt = 1;
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
            listView.setAdapter(zoneAdapter);
            headLinear.setVisibility(View.GONE);
            tabGameZone.setBackgroundColor(Color.rgb(255, 255, 255));
        }
        // Restores the committed choices: each list item is compared with the matching result
        // field and the match is highlighted and its name written on the tab. When nothing
        // matches, the tab keeps the text from the layout.
        for (int i = 0; i < listPlatform.size(); i++) {
            if (listPlatform.get(i).getVal().equals(result.gamePt)) {
                platformAdapter.setSeclection(i);
                tabGamePlatForm.setText(listPlatform.get(i).getName());
            }
        }
        for (int j = 0; j < listzone.size(); j++) {
            if (listzone.get(j).getId().equals(result.zoneId)) {
                zoneAdapter.setSeclection(j);
                tabGameZone.setText(listzone.get(j).getName());
            }
        }
        // Matches against listservice, which holds the servers from the latest loadServiceResult;
        // a match relies on serviceAdapter having been built by that callback or by an earlier
        // server column.
        for (int k = 0; k < listservice.size(); k++) {
            if (listservice.get(k).getId().equals(result.serverId)) {
                serviceAdapter.setSeclection(k);
                tabGameService.setText(listservice.get(k).getName());
            }

        }
        // With no platforms, a commit from this popup writes an empty platform value into
        // result.gamePt.
        if (listPlatform.size() == 0) {   //没有平台时强制传一个空字符串
            gamePt = "";
        }
        // The listener is constructed with this fragment and the same views that onPopupItemClick
        // accepts, so item taps end up in that method's column logic.
        listView.setOnItemClickListener(new ScreeningItemClickListener(this, lineImage1, lineImage2, lineImage3, tabGamePlatForm, tabGameZone, tabGameService, listView, platForLinear, et_search));
        // Platform tab: always allowed. It returns to column 0, bolds its own label through an
        // Html <strong> wrapper while re-rendering the other two plain, gives the active tab dark
        // text on white and the others grey on light grey, and hides the server search row.
        tabGamePlatForm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{lineImage1, lineImage2, lineImage3, tabGamePlatForm, tabGameZone, tabGameService, listView, platForLinear, v}, this, changeQuickRedirect, false, 11272, new Class[]{ImageView.class, ImageView.class, ImageView.class, TextView.class, TextView.class, TextView.class, ListView.class, LinearLayout.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dexgametxt = 0;
            lineImage1.setVisibility(View.VISIBLE);
            lineImage2.setVisibility(View.INVISIBLE);
            lineImage3.setVisibility(View.INVISIBLE);
            tabGamePlatForm.setText(Html.fromHtml("<strong><font>" + tabGamePlatForm.getText().toString() + "</font></strong>"));
            tabGameZone.setText(Html.fromHtml("<font>" + tabGameZone.getText().toString() + "</font>"));
            tabGameService.setText(Html.fromHtml("<font>" + tabGameService.getText().toString() + "</font>"));
            tabGamePlatForm.setTextColor(Color.rgb(51, 51, 51));
            tabGamePlatForm.setBackgroundColor(Color.rgb(255, 255, 255));
            tabGameZone.setTextColor(Color.rgb(74, 74, 74));
            tabGameZone.setBackgroundColor(Color.rgb(247, 247, 247));
            tabGameService.setTextColor(Color.rgb(74, 74, 74));
            tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));
            if (platformAdapter == null)
                platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
            listView.setAdapter(platformAdapter);
            platForLinear.setVisibility(View.GONE);

        });
        // Zone tab: allowed when the game has no platforms or a platform row is highlighted
        // (selection -1 means none); otherwise a toast asks for a platform first. The size check
        // short-circuits, so platformAdapter is not touched when there are no platforms.
        tabGameZone.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{lineImage1, lineImage2, lineImage3, tabGamePlatForm, tabGameZone, tabGameService, listView, platForLinear, v}, this, changeQuickRedirect, false, 11271, new Class[]{ImageView.class, ImageView.class, ImageView.class, TextView.class, TextView.class, TextView.class, ListView.class, LinearLayout.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dexgametxt = 1;
            if (listPlatform.size() == 0 || platformAdapter.getSeclection() != -1) {
                lineImage1.setVisibility(View.INVISIBLE);
                lineImage2.setVisibility(View.VISIBLE);
                lineImage3.setVisibility(View.INVISIBLE);
                tabGamePlatForm.setText(Html.fromHtml("<font>" + tabGamePlatForm.getText().toString() + "</font>"));
                tabGameZone.setText(Html.fromHtml("<strong><font>" + tabGameZone.getText().toString() + "</font></strong>"));
                tabGameService.setText(Html.fromHtml("<font>" + tabGameService.getText().toString() + "</font>"));
                tabGamePlatForm.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatForm.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameZone.setTextColor(Color.rgb(51, 51, 51));
                tabGameZone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameService.setTextColor(Color.rgb(74, 74, 74));
                tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));
                if (zoneAdapter == null) {
                    zoneAdapter = new RentZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);
                platForLinear.setVisibility(View.GONE);
            } else {
                showToastMsg("请先选择平台");
            }
        });
        // Server tab: needs the same platform condition plus a highlighted zone, otherwise a toast
        // names the missing step. It wraps listservice in a new adapter each time and shows the
        // search row.
        tabGameService.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{lineImage1, lineImage2, lineImage3, tabGamePlatForm, tabGameZone, tabGameService, listView, platForLinear, v}, this, changeQuickRedirect, false, 11270, new Class[]{ImageView.class, ImageView.class, ImageView.class, TextView.class, TextView.class, TextView.class, ListView.class, LinearLayout.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (listPlatform.size() == 0 || platformAdapter.getSeclection() != -1) {
                if (zoneAdapter != null && zoneAdapter.getSeclection() != -1) {
                    lineImage1.setVisibility(View.INVISIBLE);
                    lineImage2.setVisibility(View.INVISIBLE);
                    lineImage3.setVisibility(View.VISIBLE);
                    tabGamePlatForm.setText(Html.fromHtml("<font>" + tabGamePlatForm.getText().toString() + "</font>"));
                    tabGameZone.setText(Html.fromHtml("<font>" + tabGameZone.getText().toString() + "</font>"));
                    tabGameService.setText(Html.fromHtml("<strong><font>" + tabGameService.getText().toString() + "</font></strong>"));
                    dexgametxt = 2;
                    tabGamePlatForm.setTextColor(Color.rgb(74, 74, 74));
                    tabGamePlatForm.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabGameService.setTextColor(Color.rgb(51, 51, 51));
                    tabGameService.setBackgroundColor(Color.rgb(255, 255, 255));
                    tabGameZone.setTextColor(Color.rgb(74, 74, 74));
                    tabGameZone.setBackgroundColor(Color.rgb(247, 247, 247));
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    serviceAdapter.notifyDataSetChanged();
                    listView.setAdapter(serviceAdapter);
                    platForLinear.setVisibility(View.VISIBLE);
                } else {
                    showToastMsg("请先选择大区");
                }
            } else {
                showToastMsg("请先选择平台");
            }
        });
        // Filters the server column as the user types. The trimmed text is matched with
        // String.contains against each server name, and the matches are copied into
        // listsearchservice. Example: servers "一区" and "二区" with input "二" leave only the second.
        // Clearing the text restores a fresh adapter over the full listservice. Once filtering is
        // active, list positions index listsearchservice, which onPopupItemClick accounts for.
        et_search.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 11274, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    listView.setAdapter(serviceAdapter);
                    return;
                }
                listsearchservice.clear();
                for (int i = 0; i < listservice.size(); i++) {
                    if (listservice.get(i).getName().contains(et_search.getText().toString().trim())) {
                        listsearchservice.add(listservice.get(i));
                    }
                }
                serviceAdapter = new RentServiceAdapter(getContext(), listsearchservice);
                listView.setAdapter(serviceAdapter);
            }
        });

        return contentView;
    }

    /**
     * Rebuilt each time getSortView runs and read by updateTextColorAndImageView; both lists hold
     * the six sort rows in the same order.
     */
    List<TextView> tabTextViews = new ArrayList<>();
    List<ImageView> tabImageViews = new ArrayList<>();

    /**
     * 选择综合，销量，租金等选项UI显示变化
     */
    private void updateTextColorAndImageView(TextView v, ImageView itemTabView) {
        if (PatchProxy.proxy(new Object[]{v, itemTabView}, this, changeQuickRedirect, false, 11247, new Class[]{TextView.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (v.getId() == tabTextViews.get(i).getId()) {
                v.setTextColor(getResources().getColor(R.color.orange_color_text));
            } else {
                tabTextViews.get(i).setTextColor(Color.rgb(136, 136, 136));
            }
        }
        for (int i = 0; i < tabImageViews.size(); i++) {
            if (itemTabView.getId() == tabImageViews.get(i).getId()) {
                itemTabView.setVisibility(View.VISIBLE);
            } else {
                tabImageViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取租号筛选--综合排序
     */
    private View getSortView() {
        // Builds the sort menu with six rows and highlights the one stored in result. A tap writes
        // orderWay/orderType into result, snapshots it, relabels the sort tab and dismisses; the
        // dismiss then reaches closePop, which sends the snapshot.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11246, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shop_paixu, null);
        final List<View> tabItemViews = new ArrayList<>();

        LinearLayout ll_zh = (LinearLayout) contentView.findViewById(R.id.ll_zh);

        LinearLayout ll_xl = (LinearLayout) contentView.findViewById(R.id.ll_xl);

        LinearLayout ll_priceup = (LinearLayout) contentView.findViewById(R.id.ll_priceup);

        LinearLayout ll_pricelow = (LinearLayout) contentView.findViewById(R.id.ll_pricelow);

        LinearLayout ll_sj = (LinearLayout) contentView.findViewById(R.id.ll_sj);

        LinearLayout ll_sc = (LinearLayout) contentView.findViewById(R.id.ll_sc);

        tabItemViews.add(ll_zh);
        tabItemViews.add(ll_xl);
        tabItemViews.add(ll_priceup);
        tabItemViews.add(ll_pricelow);
        tabItemViews.add(ll_sj);
        tabItemViews.add(ll_sc);

        TextView tabZh = (TextView) contentView.findViewById(R.id.tv_zh);
        TextView tabXl = (TextView) contentView.findViewById(R.id.tv_xl);
        TextView tabZj = (TextView) contentView.findViewById(R.id.tv_priceup);
        TextView tabSj = (TextView) contentView.findViewById(R.id.tv_pricelow);
        TextView tabJg = (TextView) contentView.findViewById(R.id.tv_sj);
        TextView tabSc = (TextView) contentView.findViewById(R.id.tv_sc);

        tabTextViews.clear();
        tabTextViews.add(tabZh);
        tabTextViews.add(tabXl);
        tabTextViews.add(tabZj);
        tabTextViews.add(tabSj);
        tabTextViews.add(tabJg);
        tabTextViews.add(tabSc);

        ImageView iv_pxSelect1 = (ImageView) contentView.findViewById(R.id.iv_pxSelect1);
        ImageView iv_pxSelect2 = (ImageView) contentView.findViewById(R.id.iv_pxSelect2);
        ImageView iv_pxSelect3 = (ImageView) contentView.findViewById(R.id.iv_pxSelect3);
        ImageView iv_pxSelect4 = (ImageView) contentView.findViewById(R.id.iv_pxSelect4);
        ImageView iv_pxSelect5 = (ImageView) contentView.findViewById(R.id.iv_pxSelect5);
        ImageView iv_pxSelect6 = (ImageView) contentView.findViewById(R.id.iv_pxSelect6);

        tabImageViews.clear();
        tabImageViews.add(iv_pxSelect1);
        tabImageViews.add(iv_pxSelect2);
        tabImageViews.add(iv_pxSelect3);
        tabImageViews.add(iv_pxSelect4);
        tabImageViews.add(iv_pxSelect5);
        tabImageViews.add(iv_pxSelect6);
        ImageView iv_sx = (ImageView) contentView.findViewById(R.id.iv_sx);
        ImageView iv_jx = (ImageView) contentView.findViewById(R.id.iv_jx);

        // Maps the stored order onto a row. For example, orderWay "jiage" with orderType "desc"
        // selects the fourth row and the active descending arrow. "zonghe", "" or the null default
        // falls through to the first row. Constant.equals(field) keeps a null field from throwing.
        if ("xiaoliang".equals(result.orderWay)) {
            updateTextColorAndImageView(tabXl, iv_pxSelect2);
            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        } else if ("jiage".equals(result.orderWay) && "asc".equals(result.orderType)) {
            updateTextColorAndImageView(tabZj, iv_pxSelect3);
            iv_sx.setBackgroundResource(R.mipmap.ascendingd);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        } else if ("jiage".equals(result.orderWay) && "desc".equals(result.orderType)) {
            updateTextColorAndImageView(tabSj, iv_pxSelect4);
            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descendingd);
        } else if ("shijian".equals(result.orderWay)) {
            updateTextColorAndImageView(tabJg, iv_pxSelect5);
            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        } else if ("shoucang".equals(result.orderWay)) {
            updateTextColorAndImageView(tabSc, iv_pxSelect6);
            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        } else {
            updateTextColorAndImageView(tabZh, iv_pxSelect1);
            iv_sx.setBackgroundResource(R.mipmap.ascending);
            iv_jx.setBackgroundResource(R.mipmap.descending);
        }

        // One listener serves all six rows. Each branch sets submit before dismiss because
        // closePop, reached through the dismiss listener, reads submit to decide whether to call
        // back.
        View.OnClickListener listener = v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11263, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_zh:  //综合
                    // "综合" clears orderType; the restore chain above lands on the first row for it
                    // anyway.
                    result.orderType = "";
                    result.orderWay = "zonghe";
                    resultOk = new Result(result);
                    tabScreenSort.setText("综合");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                case R.id.ll_xl:  //销量
                    result.orderWay = "xiaoliang";
                    result.orderType = "";
                    resultOk = new Result(result);
                    tabScreenSort.setText("销量");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                case R.id.ll_priceup:   //价格升序
                    result.orderWay = "jiage";
                    result.orderType = "asc";
                    resultOk = new Result(result);
                    tabScreenSort.setText("价格");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                case R.id.ll_pricelow:  //价格降序
                    result.orderWay = "jiage";
                    result.orderType = "desc";
                    resultOk = new Result(result);
                    tabScreenSort.setText("价格");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                case R.id.ll_sj:    //时间
                    result.orderWay = "shijian";
                    result.orderType = "";
                    resultOk = new Result(result);
                    tabScreenSort.setText("时间");
                    submit = true;
                    popupWindow.dismiss();
                    break;
                // The collection sort stores orderType "desc", whereas sales and time store "";
                // the restore chain looks only at orderWay for these.
                case R.id.ll_sc:    //收藏
                    result.orderWay = "shoucang";
                    result.orderType = "desc";
                    resultOk = new Result(result);
                    tabScreenSort.setText("收藏");
                    submit = true;
                    popupWindow.dismiss();
                    break;

            }
        };

        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setOnClickListener(listener);
        }

        return contentView;
    }

    /**
     * The initial "0" for pmin is replaced from result.pmin when getTypeView runs, before any use.
     */
    private String pmin = "0", pmax = "";
    /**
     * Only commit paths set this to true. closePop calls back only while it is true and then
     * clears it, so a popup closed by tapping outside or on its background delivers nothing.
     */
    private boolean submit = false;

    /**
     * 获取租号筛选--综合筛选
     */
    private View getTypeView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11245, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shop_type_rent, null);
        TagFlowLayout gameFlowLayout = contentView.findViewById(R.id.tfl_game);
        TagFlowLayout tsfwFlowLayout = contentView.findViewById(R.id.tfl_tsfw);
        TagFlowLayout ztFlowLayout = contentView.findViewById(R.id.tfl_zt);
        TagFlowLayout priceFlowLayout = contentView.findViewById(R.id.tfl_price);
        et_min_price = contentView.findViewById(R.id.tv_min_price);
        et_max_price = contentView.findViewById(R.id.tv_max_price);
        TextView tvReset = contentView.findViewById(R.id.tabgame_btreset);
        TextView tvOK = contentView.findViewById(R.id.tabgame_btnok);
        //设置适配器
        gameAdapter = new ShopRentScreenGameAdapter(getContext(), gameList, gameFlowLayout);
        gameFlowLayout.setAdapter(gameAdapter);
        tsfwAdapter = new ShopRentScreenTsfwAdapter(getContext(), tsfwList, tsfwFlowLayout);
        tsfwFlowLayout.setAdapter(tsfwAdapter);
        zhztAdapter = new ShopRentScreenTypeAdapter(getContext(), zhztList, ztFlowLayout);
        ztFlowLayout.setAdapter(zhztAdapter);
        priceAdapter = new ShopRentScreenTypeAdapter(getContext(), priceList, priceFlowLayout);
        priceFlowLayout.setAdapter(priceAdapter);
        //根据result赋值
        String gameId = "";
        if (!TextUtils.isEmpty(this.result.gameId)) {
            gameId = this.result.gameId;
        } else {
            this.result.gameId = this.gameId;
            gameId = this.gameId;
        }
        //再根据result反显UI
        if (gameList != null && gameList.size() > 0) {
            for (int i = 0; i < gameList.size(); i++) {
                if (gameId.equals(gameList.get(i).getGame_id())) {
                    gameAdapter.setSelect(i);
                    gameAdapter.notifyDataChanged();
                }
            }
        }

        // The restore touches indices 0 to 2, hence the size check. Toggle flags live on the beans
        // themselves, so re-deriving them here discards toggles left from a popup closed without
        // OK.
        if (tsfwList != null && tsfwList.size() >= 3) {
            if (!TextUtils.isEmpty(this.result.dpstAmt)) {
                tsfwList.get(0).setSelect(true);
            } else {
                tsfwList.get(0).setSelect(false);
            }
            if (!TextUtils.isEmpty(this.result.errComps)) {
                tsfwList.get(1).setSelect(true);
            } else {
                tsfwList.get(1).setSelect(false);
            }
            if (!TextUtils.isEmpty(this.result.offline)) {
                tsfwList.get(2).setSelect(true);
            } else {
                tsfwList.get(2).setSelect(false);
            }

            tsfwAdapter.notifyDataChanged();
        }

        // Status restore: the tag whose value equals actZt is selected; the default "-1" selects
        // nothing unless some term carries that value.
        actzt = this.result.actZt;

        for (int i = 0; i < zhztList.size(); i++) {
            if (actzt.equals(zhztList.get(i).getVal())) {
                zhztAdapter.setSelect(i);
                zhztAdapter.notifyDataChanged();
            }
        }

        // price is an index into the preset list, -1 for none. The fields are filled before the
        // text watchers are attached below, so this restore does not clear the preset highlight.
        price = this.result.price;
        pmin = this.result.pmin;
        pmax = this.result.pmax;
        et_min_price.setText(pmin);
        et_max_price.setText(pmax);
        if (price != -1) {
            priceAdapter.setSelect(price);
            priceAdapter.notifyDataChanged();
        }
        //设置监听
        gameFlowLayout.setOnTagClickListener((view, position, parent) -> {
            PatchProxyResult tagResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 11269, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            if (tagResult.isSupported) {
                return (Boolean) tagResult.result;
            }
            if (position == gameAdapter.getSelect()) {
                gameAdapter.setSelect(-1);
            } else {
                gameAdapter.setSelect(position);
                this.result.gameId = gameList.get(position).getGame_id();
            }
            gameAdapter.notifyDataChanged();
            return false;
        });

        // Toggles the flag on the bean in tsfwList; OK reads these flags to fill the term fields
        // of result.
        tsfwFlowLayout.setOnTagClickListener((view, position, parent) -> {
            PatchProxyResult tagResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 11268, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            if (tagResult.isSupported) {
                return (Boolean) tagResult.result;
            }
            ShopFilterArrBean.TermBean weChatPtBean = tsfwList.get(position);
            if (weChatPtBean.isSelect()) {
                weChatPtBean.setSelect(false);
            } else {
                weChatPtBean.setSelect(true);
            }

            tsfwAdapter.notifyDataChanged();
            return false;
        });

        // Single-choice toggle; the chosen status value is read only when OK is pressed.
        ztFlowLayout.setOnTagClickListener((view, position, parent) -> {
            PatchProxyResult tagResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 11267, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            if (tagResult.isSupported) {
                return (Boolean) tagResult.result;
            }
            if (position == zhztAdapter.getSelect()) {
                zhztAdapter.setSelect(-1);
            } else {
                zhztAdapter.setSelect(position);
            }
            zhztAdapter.notifyDataChanged();
            return false;
        });

        // Presets fill the range: position 0 gives 1–1, 1 gives 2–2, 2 gives 1–3; presets beyond
        // index 2 are highlighted without changing the fields. setText fires the watchers, which
        // reset the selection to -1, so setSelect has to come after the text change. Tapping the
        // selected preset empties both fields.
        priceFlowLayout.setOnTagClickListener((view, position, parent) -> {
            PatchProxyResult tagResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 11266, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            if (tagResult.isSupported) {
                return (Boolean) tagResult.result;
            }
            if (position == priceAdapter.getSelect()) {
                et_min_price.setText("");
                et_max_price.setText("");
                priceAdapter.setSelect(-1);
            } else {
                switch (position) {
                    case 0:
                        et_min_price.setText("1");
                        et_max_price.setText("1");
                        break;
                    case 1:
                        et_min_price.setText("2");
                        et_max_price.setText("2");
                        break;
                    case 2:
                        et_min_price.setText("1");
                        et_max_price.setText("3");
                        break;
                }
                priceAdapter.setSelect(position);
            }
            priceAdapter.notifyDataChanged();
            return false;
        });

        // Any edit to the minimum, typed or set by code, drops the preset highlight, so a
        // hand-typed range is not shown as a preset.
        et_min_price.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 11275, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                priceAdapter.setSelect(-1);
                priceAdapter.notifyDataChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_max_price.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 11276, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                priceAdapter.setSelect(-1);
                priceAdapter.notifyDataChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Resets result and every control, but neither sets submit nor dismisses, so nothing is
        // sent until OK or another commit.
        tvReset.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11265, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            resetView();
        });
        // Commit: term fields are cleared first so unselected terms end up empty, then filled from
        // the selected beans' values. Example: terms 0 and 2 on, min "1", max "3" gives dpstAmt =
        // term 0's value, errComps "", offline = term 2's value, pmin "1", pmax "3". If anything
        // throws, the trace is printed and the popup stays open.
        tvOK.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11264, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                result.dpstAmt = "";
                result.errComps = "";
                result.offline = "";

                if (tsfwList.size() > 0 && tsfwList.get(0).isSelect()) {
                    result.dpstAmt = tsfwList.get(0).getVal();
                }

                if (tsfwList.size() > 1 && tsfwList.get(1).isSelect()) {
                    result.errComps = tsfwList.get(1).getVal();
                }

                if (tsfwList.size() > 2 && tsfwList.get(2).isSelect()) {
                    result.offline = tsfwList.get(2).getVal();
                }


                // A status index of -1 turns back into "-1"; otherwise the selected term's value
                // is stored.
                if (zhztAdapter.getSelect() != -1) {
                    actzt = zhztList.get(zhztAdapter.getSelect()).getVal();
                } else {
                    actzt = "-1";
                }

                // The preset index is stored as is and may be -1 while the fields still hold a
                // typed range.
                price = priceAdapter.getSelect();

                // Trimmed text is kept unless MatcherUtils.isEmpty reports it empty, in which case
                // the field and value become "".
                if (!MatcherUtils.isEmpty(et_min_price.getText().toString().trim())) {
                    pmin = et_min_price.getText().toString().trim();
                } else {
                    pmin = "";
                    et_min_price.setText("");
                }
                if (!MatcherUtils.isEmpty(et_max_price.getText().toString().trim())) {
                    pmax = et_max_price.getText().toString().trim();
                } else {
                    pmax = "";
                    et_max_price.setText("");
                }
                result.actZt = actzt;
                result.price = price;
                result.pmin = pmin;
                result.pmax = pmax;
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
     * 通知游戏id
     */
    public void setGameId(final int rentSale, String gameId) {
        if (PatchProxy.proxy(new Object[]{new Integer(rentSale), gameId}, this, changeQuickRedirect, false, 11238, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        this.gameId = gameId;

        result.rentSale = rentSale;

        // The token is read from the "spnameuser" preferences (default "") and reused in the
        // server request sent from onPopupItemClick.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        map.put("game_id", gameId);
        map.put("token", token);
        getPresenter().loadFilterArr(map, Api.POST_GAME_FILTERARR);
    }

    /**
     * 显示综合筛选
     */
    public void showScreenTypeMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2, true);
        changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2, true);
        tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenGameinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabScreenSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        showPopSort(getTypeView(), true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_screening;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11242, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isPopShowing()) {
            return;
        }
        if (TextUtils.isEmpty(gameId) && v.getId() == R.id.tab_screen_gameinfo) {
            showToastMsg("请您先选择游戏");
            return;
        }
        currTextView = (TextView) v;
        changRightImg(currTextView, R.mipmap.rent_arraw_select, false);
        switch (v.getId()) {
            case R.id.tab_screen_sort:
                changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2, true);
                changRightImg(tabScreenType, R.drawable.rent_arraw_normal2, true);
                tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenGameinfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showPopSort(getSortView(), true);
                break;

            case R.id.tab_screen_gameinfo:
                changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2, true);
                changRightImg(tabScreenType, R.drawable.rent_arraw_normal2, true);
                tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
                tabScreenSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabScreenType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                showPopSort(getGameView(), true);
                // An analytics event is recorded each time the game popup opens.
                StatService.onEvent(getActivity(), "androidrentgame", "success");
                break;
            case R.id.tab_screen_type:
                // The type tab opens no popup here; it posts a "huadong" SaiXuanEventBean to bus
                // subscribers.
                DFBus.getInstance().post(new SaiXuanEventBean("huadong"));
                break;

            default:
                break;
        }
    }

    /**
     * Column state machine for the game popup. A platform tap stores gamePt, empties listservice
     * and moves to zones. A zone tap stores zoneId and requests that zone's servers, whose rows
     * arrive later through loadServiceResult. A server tap stores serviceId and commits. Only the
     * commit paths copy gamePt, zoneId and serviceId into result.
     */
    public void onPopupItemClick(ImageView lineImage1, ImageView lineImage2, ImageView lineImage3, TextView tabGamePlatForm, TextView tabGameZone, TextView tabGameService, ListView listView, LinearLayout platForLinear, EditText et_search, AdapterView adapterView, View view, int i, long l) {
        if (PatchProxy.proxy(new Object[]{lineImage1, lineImage2, lineImage3, tabGamePlatForm, tabGameZone, tabGameService, listView, platForLinear, et_search, adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 11273, new Class[]{ImageView.class, ImageView.class, ImageView.class, TextView.class, TextView.class, TextView.class, ListView.class, LinearLayout.class, EditText.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (dexgametxt == 0) {   //平台
                platformAdapter.setSeclection(i);
                platformAdapter.notifyDataSetChanged();
                gamePt = listPlatform.get(i).getVal();
                dexgametxt = 1;
                lineImage1.setVisibility(View.INVISIBLE);
                lineImage2.setVisibility(View.VISIBLE);
                lineImage3.setVisibility(View.INVISIBLE);
                tabGamePlatForm.setText(listPlatform.get(i).getName());
                tabGamePlatForm.setTextColor(Color.rgb(74, 74, 74));
                tabGamePlatForm.setBackgroundColor(Color.rgb(247, 247, 247));
                tabGameZone.setTextColor(Color.rgb(51, 51, 51));
                tabGameZone.setBackgroundColor(Color.rgb(255, 255, 255));
                tabGameService.setTextColor(Color.rgb(74, 74, 74));
                tabGameService.setBackgroundColor(Color.rgb(247, 247, 247));
                listservice.clear();
                if (zoneAdapter == null) {
                    zoneAdapter = new RentZoneAdapter(getContext(), listzone);
                }
                zoneAdapter.notifyDataSetChanged();
                listView.setAdapter(zoneAdapter);

            } else if (dexgametxt == 1) {  //大区
                // The same tap handler serves zones with and without platforms, because zone
                // clicks depend only on dexgametxt.
                zoneAdapter.setSeclection(i);
                zoneAdapter.notifyDataSetChanged();
                // Concatenating "" turns the id into a String whatever type getId returns.
                zoneId = listzone.get(i).getId() + "";
                lineImage1.setVisibility(View.INVISIBLE);
                lineImage2.setVisibility(View.INVISIBLE);
                lineImage3.setVisibility(View.VISIBLE);
                // The server request goes out for every zone tap, including position 0, which
                // closes the popup right away.
                HashMap<String, Object> map = new HashMap<>();
                map.put("game_id", gameId);
                map.put("zone_id", zoneId);
                map.put("token", token);
                getPresenter().loadService(map, Api.POST_GAME_SERVERARR);
                if (serviceAdapter != null) {
                    serviceAdapter.setSeclection(-1);
                }
                // Zone position 0 commits immediately with an empty server; any other zone moves
                // to the server column, which stays empty until the response refills listservice.
                if (i == 0) {
                    result.gamePt = gamePt;
                    result.zoneId = zoneId;
                    result.serverId = "";
                    resultOk = new Result(result);
                    submit = true;
                    popupWindow.dismiss();
                } else {
                    dexgametxt = 2;
                    tabGameZone.setText(listzone.get(i).getName());
                    tabGameService.setText("服务器");
                    tabGamePlatForm.setTextColor(Color.rgb(74, 74, 74));
                    tabGamePlatForm.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabGameZone.setTextColor(Color.rgb(74, 74, 74));
                    tabGameZone.setBackgroundColor(Color.rgb(247, 247, 247));
                    tabGameService.setTextColor(Color.rgb(51, 51, 51));
                    tabGameService.setBackgroundColor(Color.rgb(255, 255, 255));
                    listservice.clear();
                    serviceId = "";
                    et_search.setText("");
                    // The new adapter wraps the listservice instance itself. loadServiceResult
                    // refills that same list in place and notifies serviceAdapter, so the rows
                    // appear without another swap.
                    serviceAdapter = new RentServiceAdapter(getContext(), listservice);
                    serviceAdapter.notifyDataSetChanged();
                    platForLinear.setVisibility(View.VISIBLE);
                    listView.setAdapter(serviceAdapter);
                }
            } else if (dexgametxt == 2) {//服务器
                if (i >= 0 && i < listservice.size()) {
                    // While a search is active, the tapped position indexes listsearchservice, the
                    // list handed to the adapter in afterTextChanged, not the full list.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        serviceId = listservice.get(i).getId() + "";
                        serviceAdapter.setSeclection(i);
                    } else {
                        serviceId = listsearchservice.get(i).getId() + "";
                        serviceAdapter.setSeclection(i);
                    }
                }
                serviceAdapter.notifyDataSetChanged();
                // 搜索时显示的是过滤后的列表
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    tabGameService.setText(listservice.get(i).getName());
                } else {
                    tabGameService.setText(listsearchservice.get(i).getName());
                }
                // Server commit: all three cascade values go into result, the snapshot is taken
                // and submit is set before dismiss triggers closePop.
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
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        if (PatchProxy.proxy(new Object[]{new Float(bgAlpha)}, this, changeQuickRedirect, false, 11253, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Receiver of committed results; while it is null, closePop delivers nothing.
     */
    public void setCallBack(CallBack mCallBack) {
        this.callBack = mCallBack;
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * The parameter shadows the result field. Platform and zone lists are cleared and refilled in
     * place, so adapters already built over them stay valid and only need notifying. Servers are
     * left untouched.
     */
    @Override
    public void loadFilterArrResult(FilterArrBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 11249, new Class[]{FilterArrBean.class}, Void.TYPE).isSupported) {
            return;
        }
        listPlatform.clear();
        listPlatform.addAll(result.getZhpt());
        if (platformAdapter == null) {
            platformAdapter = new RentShfsAdapter(getContext(), listPlatform);
        }
        platformAdapter.notifyDataSetChanged();
        listzone.clear();
        listzone.addAll(result.getZone());
        if (zoneAdapter == null) {
            zoneAdapter = new RentZoneAdapter(getContext(), listzone);
        }
        zoneAdapter.notifyDataSetChanged();
    }

    /**
     * Refills listservice in place; whichever server adapter wraps that list shows the new rows
     * after the notify.
     */
    @Override
    public void loadServiceResult(List<GameServiceBean> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 11250, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        listservice.clear();
        listservice.addAll(result);
        if (serviceAdapter == null) {
            serviceAdapter = new RentServiceAdapter(getContext(), listservice);
        }
        serviceAdapter.notifyDataSetChanged();
    }

    private ShopRentScreenGameAdapter gameAdapter;
    private ShopRentScreenTsfwAdapter tsfwAdapter;
    private ShopRentScreenTypeAdapter zhztAdapter;
    /**
     * Price preset adapter; its selection index is what price and result.price store.
     */
    private ShopRentScreenTypeAdapter priceAdapter;//价格筛选
    private EditText et_min_price, et_max_price;
    /**
     * Index of the chosen price preset, -1 for none, mirrored into result.price on OK.
     */
    private int price = -1;
    /**
     * Filled by loadTermResult and read by the filter panel; the lists are modified in place and
     * never replaced.
     */
    private List<ShopFilterArrBean.GameBean> gameList = new ArrayList<>();
    private List<ShopFilterArrBean.TermBean> tsfwList = new ArrayList<>();
    private List<ShopFilterArrBean.TermBean> zhztList = new ArrayList<>();
    private List<ShopFilterArrBean.TermBean> priceList = new ArrayList<>();

    /**
     * Requests the shop's game list together with its service, status and price terms; the answer
     * arrives in loadTermResult and should come before the filter panel opens.
     */
    public void getOtherFilter(String shop_id) {
        if (PatchProxy.proxy(new Object[]{shop_id}, this, changeQuickRedirect, false, 11239, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shop_id", shop_id);
        getPresenter().loadTerm(map, Api.POST_DIANPU_MAINGAME);//根据店铺id获取主游戏列表
    }

    @Override
    public void loadTermResult(ShopFilterArrBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 11251, new Class[]{ShopFilterArrBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result == null) {
            return;
        }
        gameList.clear();
        gameList.addAll(result.gameBeanList);
        tsfwList.clear();
        tsfwList.addAll(result.tsfwBeanList);
        zhztList.clear();
        zhztList.addAll(result.zhztBeanList);
        priceList.clear();
        priceList.addAll(result.priceBeanList);
    }

    @Override
    public ShopRentScreenPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248, new Class[0], ShopRentScreenPresenter.class);
        if (proxyResult.isSupported) {
            return (ShopRentScreenPresenter) proxyResult.result;
        }
        // The presenter is bound to this fragment as its view, which is how the load results come
        // back.
        return new ShopRentScreenPresenter(this);
    }

    /**
     * Receives the resultOk snapshot after a commit; closePop writes its gameId just before the
     * call.
     */
    public interface CallBack {
        void success(Result resultOk);
    }

    /**
     * Delivered on the main thread; only an event whose from is "resetView" is handled. It resets
     * the tab arrows and every selection but does not call back, since submit is not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvents(SaiXuanEventBean event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11257, new Class[]{SaiXuanEventBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null && event.from.equals("resetView")) {
            resetArrows();
            resetView();
        }
    }

    /**
     * Puts the normal arrow and black text on all three tabs; passing false keeps each tab's
     * current typeface.
     */
    private void resetArrows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        changRightImg(tabScreenGameinfo, R.drawable.rent_arraw_normal2, false);
        changRightImg(tabScreenSort, R.drawable.rent_arraw_normal2, false);
        changRightImg(tabScreenType, R.drawable.rent_arraw_normal2, false);
        tabScreenGameinfo.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenSort.setTextColor(UITools.getColorById(R.color.color_black_333333));
        tabScreenType.setTextColor(UITools.getColorById(R.color.color_black_333333));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering stops bus delivery to this fragment after it is destroyed.
        DFBus.getInstance().unRegister(this);
    }

    /**
     * Holds a tab's title and line image, looked up by id in rootView, along with its position.
     */
    static class ViewHolder {
        ImageView lineImage;
        TextView title;
        View rootView;
        int position;

        public ViewHolder(View rootView, int position) {
            title = rootView.findViewById(R.id.tab_title); //标题
            lineImage = rootView.findViewById(R.id.lineimg);//线
            this.rootView = rootView;
            this.position = position;
        }
    }

    /**
     * All filter state: sale mode, game, zone, server, platform, sort field and direction, account
     * status, three service terms, price preset index and price range.
     */
    public static class Result {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int rentSale;
        public String gameId;
        public String gameName;
        public String zoneId;
        public String serverId;
        public String actZt;
        public String orderWay;   //排序方式
        public String orderType;    //排序选项
        public String gamePt;//平台
        public String offline;
        public String errComps;
        public String dpstAmt;
        public int price;
        public String pmin;
        public String pmax;

        /**
         * Copies field by field. All fields are ints or Strings, so a later reassignment on the
         * source never shows up in the copy; this is what makes resultOk a stable snapshot.
         */
        public Result(Result b) {
            this.rentSale = b.rentSale;
            this.gameId = b.gameId;
            this.zoneId = b.zoneId;
            this.serverId = b.serverId;
            this.actZt = b.actZt;
            this.orderWay = b.orderWay;
            this.orderType = b.orderType;
            this.gameName = b.gameName;
            this.gamePt = b.gamePt;
            this.offline = b.offline;
            this.errComps = b.errComps;
            this.dpstAmt = b.dpstAmt;
            this.price = b.price;
            this.pmin = b.pmin;
            this.pmax = b.pmax;
        }

        /**
         * Defaults: rentSale 1, empty ids, terms and range, actZt "-1" and price -1. gameName,
         * orderWay, orderType and gamePt stay null until set.
         */
        public Result() {
            this.rentSale = 1;
            this.gameId = "";
            this.zoneId = "";
            this.serverId = "";
            this.actZt = "-1";
            this.offline = "";
            this.errComps = "";
            this.dpstAmt = "";
            this.price = -1;
            this.pmin = "";
            this.pmax = "";
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11277, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "Result{" +
                        "rentSale='" + rentSale + '\'' +
                        "gameId='" + gameId + '\'' +
                        ", gameName='" + gameName + '\'' +
                        ", zoneId='" + zoneId + '\'' +
                        ", serverId='" + serverId + '\'' +
                        ", actZt=" + actZt +
                        ", orderWay='" + orderWay + '\'' +
                        ", orderType='" + orderType + '\'' +
                        ", gamePt='" + gamePt + '\'' +
                        ", offline='" + offline + '\'' +
                        ", errComps='" + errComps + '\'' +
                        ", dpstAmt='" + dpstAmt + '\'' +
                        ", price='" + price + '\'' +
                        ", pmin='" + pmin + '\'' +
                        ", pmax='" + pmax + '\'' +
                        '}';
            }
        }
    }


    /**
     * Reports false when no popup has been built yet or after one was released.
     */
    public boolean isPopShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11256, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Each call builds a new PopupWindow for the given content and replaces the field. With
     * isbackground, a tap on the content's root view closes it without a commit. Focusable
     * together with a background drawable lets touches outside dismiss it, and every dismissal
     * runs closePop. It drops down from tabScreenType through DialogUtils.showAsDropDown, and only
     * while the activity exists and is not finishing.
     */
    private void showPopSort(View view, boolean isbackground) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isbackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11252, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (isbackground) {
                view.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11262, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (isPopShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });
            }
            popupWindow = new PopupWindow(getActivity());
            popupWindow.setContentView(view);
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11261, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                closePop();
            });
            if (getActivity() != null && !getActivity().isFinishing()) {
                DialogUtils.showAsDropDown(popupWindow, tabScreenType);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears sort, game, zone, server, term, status and price state in result and in the fields
     * that mirror it, plus any built controls, then takes a new snapshot. gamePt and rentSale keep
     * their values. Emptying the price fields fires their watchers, which also clear the preset
     * highlight.
     */
    private void resetView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        result.orderType = "";
        result.orderWay = "";
        result.gameId = "";
        result.serverId = "";
        result.zoneId = "";
        result.dpstAmt = "";
        result.errComps = "";
        result.offline = "";
        result.actZt = "-1";
        actzt = "-1";
        result.price = -1;
        price = -1;
        result.pmin = "";
        pmin = "";
        result.pmax = "";
        pmax = "";

        if (et_min_price != null)
            et_min_price.setText("");
        if (et_max_price != null)
            et_max_price.setText("");

        for (int i = 0; i < tsfwList.size(); i++) {
            tsfwList.get(i).setSelect(false);
        }
        if (gameAdapter != null) {
            gameAdapter.setSelect(-1);
            gameAdapter.notifyDataChanged();
        }
        if (zhztAdapter != null) {
            zhztAdapter.setSelect(-1);
            zhztAdapter.notifyDataChanged();
        }

        if (priceAdapter != null) {
            priceAdapter.setSelect(-1);
            priceAdapter.notifyDataChanged();
        }
        if (tsfwAdapter != null) {
            tsfwAdapter.notifyDataChanged();
        }


        resultOk = new Result(result);

    }

    /**
     * Runs on every dismissal. result.gameId is taken from the game tag selection when the filter
     * panel has been built, otherwise from the setGameId value, and is copied into resultOk.
     * Example: a game tag chosen and the panel closed by an outside tap updates both gameId
     * values, but with submit false no callback fires; the next commit carries that game.
     */
    private void closePop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a normal dismiss isShowing is already false, so this branch only releases a popup
        // that is still on screen.
        if (isPopShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (gameAdapter != null) {
            if (gameAdapter.getSelect() != -1) {
                result.gameId = gameList.get(gameAdapter.getSelect()).getGame_id();
            } else {
                result.gameId = "";
            }
        } else {
            result.gameId = gameId;
        }
        if (resultOk != null) {
            resultOk.gameId = result.gameId;
        }
        if (callBack != null && submit) {
            callBack.success(resultOk);
            submit = false;
        }
    }
}
