/*
 * Shows a searchable, filterable list of rentable game accounts and keeps its query in step with
 * several filter surfaces. Sort and game choices arrive from the embedded RentScreeningFragment,
 * tag filters from the right-hand drawer built in getFilterArrBean, and quick chips from
 * SaiXuanEventBean events. The drawer and fragment write into shared query fields that getListData
 * turns into rentMap for RentSalePresenter, while the chip handlers edit rentMap directly. Results
 * return through the RentSaleContract.View callbacks, where loadType (0 new query, 1 refresh or
 * reset, 2 next page) decides whether rows are replaced or appended. Bus handlers and onResume
 * also drive red-packet, rebate and browse-recommendation dialogs and floats, reading static state
 * on MainActivity, RedSoonExpireUtil, RebateData and BrowseAccountUtil.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.net.ResponseListener;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.FilterAdvancedAdapter;
import com.callenix.zuhaowan.adapter.FilterSideBarAdapter;
import com.callenix.zuhaowan.adapter.PushRedPackageAdapter;
import com.callenix.zuhaowan.adapter.RentListAdapter;
import com.callenix.zuhaowan.adapter.ScreenTagAdapter;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.SelectionBean;
import com.callenix.zuhaowan.bean.User;
import com.callenix.zuhaowan.event.FilterEvent;
import com.callenix.zuhaowan.event.LimitRedPacketEvent;
import com.callenix.zuhaowan.event.RebateEvent;
import com.callenix.zuhaowan.event.RedRemainStateEvent;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PlaceOrderActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.contract.RentSaleContract;
import com.callenix.zuhaowan.ui.rent.fragment.RentScreeningFragment;
import com.callenix.zuhaowan.ui.rent.presenter.RentSalePresenter;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.utils.BrowseAccountUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.FirstOrderRebate.FirstOrderRebateUtil;
import com.callenix.zuhaowan.utils.FirstOrderRebate.RebateCountDown;
import com.callenix.zuhaowan.utils.FirstOrderRebate.RebateData;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.RedSoonExpireUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.utils.limitred.LimitRedPacketDialogUtil;
import com.callenix.zuhaowan.utils.limitred.LimitTwoRedPacketDialog;
import com.callenix.zuhaowan.widget.SideGameBar;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租号页面
 */
public class RentActivity extends BaseMvpActivity<RentSalePresenter> implements RentSaleContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Full-length list shown in the second drawer when an advanced category's overflow tag is
     * tapped; FilterAdvancedView fills it with a copy of that category sorted by first letter.
     */
    ListView lv_filter;
    /**
     * Letter index beside lv_filter: tapping a letter scrolls lv_filter through map, and scrolling
     * lv_filter highlights the letter of the first visible row.
     */
    SideGameBar filterSideBar;
    /**
     * First letter to the index of its first row in the sorted second-drawer list, e.g. letters A,
     * A, B, C give {A=0, B=2, C=3}. It is filled inside FilterAdvancedView and is not cleared
     * between openings, so a letter recorded for an earlier category keeps its index until a later
     * category overwrites it.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    TextView tv_filter_game;
    private RecyclerView rv_pws;
    private RecyclerView rv_shfs;
    private RecyclerView rv_tsfw, rv_zt, rv_price;
    private ImageView iv_back_filtertwo;
    private TextView tv_name_filtertwo, tv_enter_filtertwo;
    /**
     * One slot per advanced_filter category at the same index; a slot stays null when its category
     * has no dataList entries, which is why the loops that refresh these adapters check for null.
     */
    private FilterAdvancedView[] filterAdvancedViews;
    private LinearLayout ll_advanced_filter;
    private ScreenTagAdapter tsfwAdapter;
    private ScreenTagAdapter ztAdapter;
    private ScreenTagAdapter priceAdapter;
    private ScreenTagAdapter pwsAdapter;
    private ScreenTagAdapter shfsAdapter;
    private LinearLayout ll_zt;
    private LinearLayout ll_price;
    private EditText et_min_price, et_max_price;
    private LinearLayout ll_pws;
    private LinearLayout ll_shfs;
    private TextView tabgame_btreset;
    private TextView tabgame_btnok;
    /**
     * Last filter definition received from the bus. The select flags on its ShfsBean and
     * DataListBean objects are the live state of every tag in both drawers, and the query fields
     * below are copied out of it.
     */
    private FilterArrBean filterArrBean;

    /**
     * Static redirect handle passed to PatchProxy.proxy at the top of most methods; when the
     * returned result reports isSupported, the method returns at once (with the result's value for
     * non-void methods) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RentListAdapter rentAdapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView recyclerView;


    private RentScreeningFragment screeningFragment;
    private LinearLayoutManager layoutManager;


    /**
     * Sort, price and ensure choices copied from RentScreeningFragment's result; getListData does
     * not read these three, it sends orderType and orderWay instead.
     */
    public int saleSort = -1; //默认值-1
    public int salePrice = 0; //默认值0
    public int saleEnsure = -1; //默认值-1
    /**
     * gameId, zoneId and serverId start from the intent and are replaced by the screening
     * fragment's callback; onResume also refills gameId from the intent while it is still empty.
     */
    private String gameId = "";
    private String zoneId = "";
    private String serverId = "";
    /**
     * getListData leaves actZt out of the request entirely while it equals -1.
     */
    private String actZt = "-1";//默认为-1,全部
    /**
     * Sent as searchShfs; both the screening fragment's callback and the drawer's shfs tags
     * overwrite it, so whichever ran last wins.
     */
    private String shfs = "0";

    private String gameName;
    /**
     * Sent as adptSys; set from the fragment result's gamePt.
     */
    private String phoneType = "";
    private String keyWords = ""; //关键字搜索
    /**
     * Taken from the intent and from a request-code-1 activity result, then sent unchanged.
     */
    private String lh = "";
    /**
     * Read from shared preferences in onResume; the chip handlers put App.getApp().getToken() into
     * rentMap instead.
     */
    private String token = "";
    private String dpstAmt = ""; //免押金
    private String errComps = ""; //错误赔付
    private String offline = ""; //到时不下线
    /**
     * freePlay, pmin, pmax, qrfAllow and vipzx are filled by getFilterData, resetFilterData and
     * the defaults branch of getFilterArrBean; pmin and pmax come from the price edit texts rather
     * than from the bean, and vipzx is always set to an empty string there.
     */
    private String freePlay = "0";
    private String pmin = "";
    private String pmax = "";
    private String qrfAllow = "";
    private String vipzx = "";
    /**
     * Comma-separated ids of the selected advanced tags, e.g. ids 7 and 9 give 7,9; getListData
     * only sends it when non-empty.
     */
    private String gameDataChoose = "";

    /**
     * dl_screen_one holds the main tag filter and triggers a reload when it closes with submit
     * set; dl_screen_two holds the full letter-indexed list and is locked closed so only code
     * opens it.
     */
    private DrawerLayout dl_screen_one, dl_screen_two;
    private boolean islogin;
    /**
     * Quick-filter chips from the search-item request that are not currently chosen; the chosen
     * one is moved out into showSelectionBean and returned at index positon - 1 when it is
     * cleared.
     */
    private List<SelectionBean> showSelectionBeanList = new ArrayList<SelectionBean>();
    private LinearLayout ll_saiXuanContent;
    private TextView tv_selectName;

    private LinearLayout ll_tsfw;
    private LinearLayout ll_limit_red;
    private TextView tv_count_down;
    private View iv_pink_close;
    /**
     * Backing list of rentAdapter, holding type 2 account rows and type 1 chip rows;
     * loadRentDataReslut clears it for loadType 0 and 1 and appends to it for loadType 2.
     */
    private List<RentBean> rentBeanList = new ArrayList<>();
    /**
     * Push send number read from the intent in onResume; the extra is removed after the first
     * request so later resumes of the same intent do not ask again.
     */
    private String sendTo;
    private View fl_red_soon_expire;//即将过期小红包
    BaseNiceDialog redExpireDialog;
    View iv_rebate_float;
    /**
     * Latest rebate dialog helper; replaced on every showRebateDialog call and dismissed when
     * RebateEvent status 5 arrives.
     */
    FirstOrderRebateUtil rebateUtil;
    private String sid;
    /**
     * True while a limit red-packet dialog is open; the countdown handler keeps the ll_limit_red
     * banner hidden during that time, and each dialog's listener sets it back to false.
     */
    private boolean isShowLimitRedDialog;
    /**
     * Loaded from the limitredpacket preference JSON, either lazily by the countdown handler or by
     * showLimitRed, and passed to the dialog opened from the banner together with use_threshold.
     */
    private String limitRedMoney;
    private String use_threshold;

    /**
     * Handles the three float views registered with this listener: the soon-expire float opens its
     * dialog and hides, its close icon resets RedSoonExpireUtil and hides the float, and the
     * rebate float hides itself and posts RebateEvent(4). The first two also log a StatService
     * event.
     */
    @Override
    public void onClick(View view) {
        // When PatchProxy reports the call as handled, the method returns here without running its
        // body; the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10944, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_red_soon_expire:
                showRedExpireDialog();
                fl_red_soon_expire.setVisibility(View.GONE);
                StatService.onEvent(RentActivity.this, "AndroidExpireRedFloatClick", "success");
                break;
            case R.id.iv_pink_close:
                RedSoonExpireUtil.resetData();
                fl_red_soon_expire.setVisibility(View.GONE);
                StatService.onEvent(RentActivity.this, "AndroidExpireRedFloatClose", "success");
                break;
            case R.id.iv_rebate_float:
                // A tap that ViewClickUtils flags as a fast repeat is ignored before the float is
                // hidden, so a double tap posts only one RebateEvent(4).
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                iv_rebate_float.setVisibility(View.GONE);
                DFBus.getInstance().post(new RebateEvent(4));
                break;

        }
    }

    /**
     * 首单返利活动
     */
    public void showRebateDialog(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 10945, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new helper is built on each call with the dialog type (1 or 2 from getRebateEvent) and
        // the remaining activity seconds from RebateCountDown, replacing any earlier instance.
        rebateUtil = new FirstOrderRebateUtil(type, RebateCountDown.getInstance().getActivityCountDownSecond());
        rebateUtil.setOnListener(status -> {
            if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 10955, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // When the dialog reports back the rebate float takes over and the soon-expire float
            // is hidden, so the two floats are not shown together.
            iv_rebate_float.setVisibility(View.VISIBLE);
            //悬浮框消失了
            //如果即将过期小红包悬浮框存在的话就隐藏
            setRedSoonFloatGone();
        });
        rebateUtil.showRebateRedDialog(getSupportFragmentManager());
    }

    /**
     * Reacts to rebate status codes on the main thread: 1 answers with status 2 when this page has
     * focus, 3 and 6 open the rebate dialog as type 1 or type 2 (again only with focus), and 5
     * hides the float and dismisses any open dialog. Other codes, such as the 4 posted by onClick,
     * are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRebateEvent(RebateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10952, new Class[]{RebateEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (event.status) {
            case 1:
                if (isActivityFocus) {
                    DFBus.getInstance().post(new RebateEvent(2));
                }
                break;
            case 3:
                if (isActivityFocus) {
                    showRebateDialog(1);
                }
                break;
            case 5:
                iv_rebate_float.setVisibility(View.GONE);
                if (rebateUtil != null) {
                    rebateUtil.dismissDialog();
                }
                break;
            case 6:
                if (isActivityFocus) {
                    showRebateDialog(2);
                }
                break;
        }
    }

    /**
     * Setting red_soon_status to 0 also keeps setRedExpireViewVisible from showing the float again
     * on a later resume.
     */
    private void setRedSoonFloatGone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RedSoonExpireUtil.red_soon_status = 0;
        fl_red_soon_expire.setVisibility(View.GONE);
    }

    /**
     * Presenter callback for the account-monitor request sent in onResume. A non-null result shows
     * the recommendation dialog, counts it in showDialogNum (which onResume compares with
     * close_visit_num) and clears isAddData, so onResume sends no further monitor request until
     * isAddData is true again.
     */
    @Override
    public void getAccountMonitorResult(RentListBean rentListBean) {
        if (PatchProxy.proxy(new Object[]{rentListBean}, this, changeQuickRedirect, false, 10940, new Class[]{RentListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rentListBean != null) {

            BrowseAccountUtil.getInstance().showRecommendDialog(getSupportFragmentManager(), this, rentListBean);
            BrowseAccountUtil.showDialogNum++;
            BrowseAccountUtil.isAddData = false;
            Log.e("number", "弹出第" + BrowseAccountUtil.showDialogNum + "次");
        }

    }

    /**
     * Receives a new filter definition on the main thread and rebuilds the main drawer from it:
     * one grid per non-empty section, preselections from new_filter, the advanced category views
     * and the drawer buttons. It ends by starting a new query with loadType 0 on every call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterArrBean(final FilterArrBean filterArrBean) {
        if (PatchProxy.proxy(new Object[]{filterArrBean}, this, changeQuickRedirect, false, 10922, new Class[]{FilterArrBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.filterArrBean = filterArrBean;

        // Adapters are dropped first so a section missing from this bean leaves a null adapter,
        // which resetFilterData checks before refreshing.
        tsfwAdapter = null;
        ztAdapter = null;
        priceAdapter = null;
        pwsAdapter = null;
        shfsAdapter = null;
        // tsfw tags are built with the adapter flag true and allow several selections; each tap
        // flips only the tapped tag.
        if (filterArrBean.getTsfw() != null && filterArrBean.getTsfw().size() != 0) {
            ll_tsfw.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            rv_tsfw.setLayoutManager(gridLayoutManager);
            tsfwAdapter = new ScreenTagAdapter(R.layout.item_screen_type, filterArrBean.getTsfw(), getApplicationContext(), true);
            rv_tsfw.setAdapter(tsfwAdapter);
            // A deposit value of 0 in new_filter preselects the first tsfw tag.
            if (filterArrBean.new_filter.getDeposit() == 0) {
                filterArrBean.getTsfw().get(0).setSelect(true);
                tsfwAdapter.notifyDataSetChanged();
            }
            // free_play 1 selects the last tag only when its name is 免费玩; the adapter is refreshed
            // either way.
            if (filterArrBean.new_filter.getFree_play() == 1) {
                if (filterArrBean.getTsfw().get(filterArrBean.getTsfw().size() - 1).getName().equals("免费玩")) {
                    filterArrBean.getTsfw().get(filterArrBean.getTsfw().size() - 1).setSelect(true);
                }
                tsfwAdapter.notifyDataSetChanged();
            }
            tsfwAdapter.setOnItemChildClickListener((filterAdapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, filterAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10967, new Class[]{FilterArrBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (filterArrBean.getTsfw().get(position).getSelect()) {
                    filterArrBean.getTsfw().get(position).setSelect(false);

                } else {
                    filterArrBean.getTsfw().get(position).setSelect(true);

                }
                tsfwAdapter.notifyDataSetChanged();
                // submit marks the drawer as changed so onDrawerClosed runs getFilterData; no
                // request is sent until the drawer closes.
                submit = true;
            });
        } else {
            ll_tsfw.setVisibility(View.GONE);
        }

        // zhzt tags are single choice: tapping the selected tag clears it, tapping another selects
        // it and clears all the rest. hao_status 0 in new_filter preselects the first tag.
        if (filterArrBean.getZhzt() != null && filterArrBean.getZhzt().size() != 0) {
            ll_zt.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            rv_zt.setLayoutManager(gridLayoutManager);
            ztAdapter = new ScreenTagAdapter(R.layout.item_screen_type, filterArrBean.getZhzt(), getApplicationContext(), false);
            rv_zt.setAdapter(ztAdapter);
            if (filterArrBean.new_filter.getHao_status() == 0) {
                filterArrBean.getZhzt().get(0).setSelect(true);
                ztAdapter.notifyDataSetChanged();
            }
            ztAdapter.setOnItemChildClickListener((filterAdapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, filterAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10966, new Class[]{FilterArrBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (filterArrBean.getZhzt().get(position).getSelect()) {
                    filterArrBean.getZhzt().get(position).setSelect(false);
                } else {
                    for (int i = 0; i < filterArrBean.getZhzt().size(); i++) {
                        if (i == position) {
                            filterArrBean.getZhzt().get(i).setSelect(true);
                        } else {
                            filterArrBean.getZhzt().get(i).setSelect(false);
                        }
                    }
                }
                ztAdapter.notifyDataSetChanged();
                submit = true;
            });
        } else {
            ll_zt.setVisibility(View.GONE);
        }


        // The price section pairs three fixed tags with two edit boxes; the boxes, not the tags,
        // supply pmin and pmax to the query.
        if (filterArrBean.getPrice() != null && filterArrBean.getPrice().size() != 0) {

            // Tapping either price box clears the price tag selection while leaving the typed
            // text, and marks the drawer as changed.
            et_min_price.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, view}, this, changeQuickRedirect, false, 10965, new Class[]{FilterArrBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                filterArrBean.resetPrice();
                if (priceAdapter != null) {
                    priceAdapter.notifyDataSetChanged();
                }
                submit = true;

            });
            et_max_price.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, view}, this, changeQuickRedirect, false, 10964, new Class[]{FilterArrBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                filterArrBean.resetPrice();
                if (priceAdapter != null) {
                    priceAdapter.notifyDataSetChanged();
                }
                submit = true;

            });
            ll_price.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            rv_price.setLayoutManager(gridLayoutManager);
            priceAdapter = new ScreenTagAdapter(R.layout.item_screen_type, filterArrBean.getPrice(), getApplicationContext(), false);
            rv_price.setAdapter(priceAdapter);
            // Bounds from new_filter are written into the boxes only when both are non-zero; e.g.
            // pmin 1 and pmax 3 fill the boxes with 1 and 3 and, through the checks below, select
            // the third tag.
            if (filterArrBean.new_filter.getPmin() != 0 && filterArrBean.new_filter.getPmax() != 0) {
                et_min_price.setText(filterArrBean.new_filter.getPmin() + "");
                et_max_price.setText(filterArrBean.new_filter.getPmax() + "");
            }

            // Tag positions match the bound pairs written by the click handler: (1,1) is index 0,
            // (2,2) index 1 and (1,3) index 2; any other pair selects no tag.
            if (filterArrBean.new_filter.getPmin() == 1 && filterArrBean.new_filter.getPmax() == 1) {
                et_min_price.setText(filterArrBean.new_filter.getPmin() + "");
                et_max_price.setText(filterArrBean.new_filter.getPmax() + "");
                filterArrBean.getPrice().get(0).setSelect(true);
                priceAdapter.notifyDataSetChanged();
            }
            if (filterArrBean.new_filter.getPmin() == 2 && filterArrBean.new_filter.getPmax() == 2) {
                et_min_price.setText(filterArrBean.new_filter.getPmin() + "");
                et_max_price.setText(filterArrBean.new_filter.getPmax() + "");
                filterArrBean.getPrice().get(1).setSelect(true);
                priceAdapter.notifyDataSetChanged();
            }
            if (filterArrBean.new_filter.getPmin() == 1 && filterArrBean.new_filter.getPmax() == 3) {
                et_min_price.setText(filterArrBean.new_filter.getPmin() + "");
                et_max_price.setText(filterArrBean.new_filter.getPmax() + "");
                filterArrBean.getPrice().get(2).setSelect(true);
                priceAdapter.notifyDataSetChanged();
            }
            // Selecting a price tag writes its bound pair into the boxes and deselecting clears
            // both boxes. A tag past index 2 is selected but leaves the boxes unchanged.
            priceAdapter.setOnItemChildClickListener((priceAdapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, priceAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10963, new Class[]{FilterArrBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (filterArrBean.getPrice().get(position).getSelect()) {
                    filterArrBean.getPrice().get(position).setSelect(false);
                    et_min_price.setText("");
                    et_max_price.setText("");

                } else {
                    for (int i = 0; i < filterArrBean.getPrice().size(); i++) {
                        if (i == position) {
                            filterArrBean.getPrice().get(i).setSelect(true);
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
                        } else {
                            filterArrBean.getPrice().get(i).setSelect(false);
                        }
                    }
                }
                priceAdapter.notifyDataSetChanged();
                submit = true;
            });
        } else {
            ll_price.setVisibility(View.GONE);
        }


        // pws and shfs follow the same single-choice rule as zhzt, without any preselection from
        // new_filter.
        if (filterArrBean.getPws() != null && filterArrBean.getPws().size() != 0) {
            ll_pws.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            rv_pws.setLayoutManager(gridLayoutManager);
            pwsAdapter = new ScreenTagAdapter(R.layout.item_screen_type, filterArrBean.getPws(), getApplicationContext(), false);
            rv_pws.setAdapter(pwsAdapter);
            pwsAdapter.setOnItemChildClickListener((pwsAdapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, pwsAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10962, new Class[]{FilterArrBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (filterArrBean.getPws().get(position).getSelect()) {
                    filterArrBean.getPws().get(position).setSelect(false);

                } else {
                    for (int i = 0; i < filterArrBean.getPws().size(); i++) {
                        if (i == position) {
                            filterArrBean.getPws().get(i).setSelect(true);
                        } else {
                            filterArrBean.getPws().get(i).setSelect(false);
                        }
                    }
                }
                pwsAdapter.notifyDataSetChanged();
                submit = true;
            });
        } else {
            ll_pws.setVisibility(View.GONE);
        }


        if (filterArrBean.getShfs() != null && filterArrBean.getShfs().size() != 0) {
            ll_shfs.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            rv_shfs.setLayoutManager(gridLayoutManager);
            shfsAdapter = new ScreenTagAdapter(R.layout.item_screen_type, filterArrBean.getShfs(), getApplicationContext(), false);
            rv_shfs.setAdapter(shfsAdapter);
            shfsAdapter.setOnItemChildClickListener((shshfsAdapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{filterArrBean, shshfsAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10961, new Class[]{FilterArrBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (filterArrBean.getShfs().get(position).getSelect()) {
                    filterArrBean.getShfs().get(position).setSelect(false);

                } else {
                    for (int i = 0; i < filterArrBean.getShfs().size(); i++) {
                        if (i == position) {
                            filterArrBean.getShfs().get(i).setSelect(true);
                        } else {
                            filterArrBean.getShfs().get(i).setSelect(false);
                        }
                    }
                }
                shfsAdapter.notifyDataSetChanged();
                submit = true;
            });
        } else {
            ll_shfs.setVisibility(View.GONE);
        }


        // The array is sized to every category while only non-empty ones get a view, so indexes
        // stay aligned with advanced_filter.
        filterAdvancedViews = new FilterAdvancedView[filterArrBean.advanced_filter.size()];

        // Old category views are removed first because this handler runs again for each new filter
        // definition.
        ll_advanced_filter.removeAllViews();
        for (int i = 0; i < filterArrBean.advanced_filter.size(); i++) {
            if (filterArrBean.advanced_filter.get(i).dataList != null && filterArrBean.advanced_filter.get(i).dataList.size() > 0) {
                FilterAdvancedView filterAdvancedView = new FilterAdvancedView(RentActivity.this.mContext);
                filterAdvancedViews[i] = filterAdvancedView;
                // Tags are ordered by seq, highest first, e.g. seq 3, 1, 2 becomes 3, 2, 1.
                Collections.sort(filterArrBean.advanced_filter.get(i).dataList, (s1, s2) -> {
                    int diff = s2.seq - s1.seq;// 降序
                    return diff;
                });
                ll_advanced_filter.addView(filterAdvancedView.initView(filterArrBean.advanced_filter.get(i)));

            }


        }


        // Back leaves the second drawer without re-sorting and refreshes the grids so toggles made
        // in the full list show up there.
        iv_back_filtertwo.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10960, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dl_screen_two.closeDrawer(Gravity.RIGHT);
            for (int i = 0; i < filterAdvancedViews.length; i++) {
                if (filterAdvancedViews[i] != null) {
                    filterAdvancedViews[i].getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Confirm sorts every category by descending seq again and refreshes each grid whose view
        // and adapter exist; the selections themselves already sit in the shared beans.
        tv_enter_filtertwo.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{filterArrBean, view}, this, changeQuickRedirect, false, 10959, new Class[]{FilterArrBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            dl_screen_two.closeDrawer(Gravity.RIGHT);
            for (int i = 0; i < filterArrBean.advanced_filter.size(); i++) {
                Collections.sort(filterArrBean.advanced_filter.get(i).dataList, (s1, s2) -> {
                    int diff = s2.seq - s1.seq;// 降序
                    return diff;
                });
                if (filterAdvancedViews[i] != null && filterAdvancedViews[i].getAdapter() != null) {
                    filterAdvancedViews[i].getAdapter().notifyDataSetChanged();

                }
            }
        });

        // Reset clears both drawers and reloads at once, without waiting for the drawer to close.
        tabgame_btreset.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10958, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            resetFilterData();

        });


        // OK only marks the drawer as changed and closes it; the reload happens in onDrawerClosed.
        tabgame_btnok.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10957, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            submit = true;

            dl_screen_one.closeDrawer(Gravity.RIGHT);
        });


        // When new_filter asked for any default selection, the preselected values are copied into
        // the query fields now so the request below carries them; otherwise the fields keep their
        // previous values.
        if (filterArrBean.new_filter.getDeposit() == 0 || filterArrBean.new_filter.getHao_status() == 0 || filterArrBean.new_filter.getFree_play() == 1) {
            String ids = "";

            for (int i = 0; i < filterArrBean.advanced_filter.size(); i++) {
                for (int j = 0; j < filterArrBean.advanced_filter.get(i).dataList.size(); j++) {
                    FilterArrBean.AdvancedFilterBean.DataListBean dataListBean = filterArrBean.advanced_filter.get(i).dataList.get(j);
                    if (dataListBean.selected) {
                        ids = ids + dataListBean.id + ",";
                    }
                }
            }
            // Strips the trailing comma: selected ids 7 and 9 build 7,9, and become 7,9; an empty
            // string is left unchanged.
            if (!TextUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.length() - 1);
            }
            dpstAmt = filterArrBean.getTsfw_dpst();
            errComps = filterArrBean.getTsfw_err();
            offline = filterArrBean.getTsfw_offline();
            vipzx = "";
            actZt = filterArrBean.getZhztSelected();
            pmin = et_min_price.getText().toString().trim();
            pmax = et_max_price.getText().toString().trim();
            qrfAllow = filterArrBean.getPwsSelected();
            shfs = filterArrBean.getShfsSelected();
            freePlay = filterArrBean.getTsfw_freePlay();
            gameDataChoose = ids;
        }
        getListData(0);

    }

    /**
     * Clears every tag in both drawers and the price boxes, copies the now-empty selections back
     * into the query fields and reloads with loadType 1. Does nothing before the first filter
     * definition has arrived.
     */
    private void resetFilterData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (filterArrBean == null) {
            return;
        }
        filterArrBean.resetTsfw();
        filterArrBean.resetZhzt();
        filterArrBean.resetPrice();
        filterArrBean.resetPwsSelected();
        filterArrBean.resetShfsSelected();
        if (tsfwAdapter != null) {
            tsfwAdapter.notifyDataSetChanged();
        }
        if (ztAdapter != null) {
            ztAdapter.notifyDataSetChanged();
        }
        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }
        if (pwsAdapter != null) {
            pwsAdapter.notifyDataSetChanged();
        }
        if (shfsAdapter != null) {
            shfsAdapter.notifyDataSetChanged();
        }


        et_min_price.setText("");
        et_max_price.setText("");


        for (int i = 0; i < filterArrBean.advanced_filter.size(); i++) {
            for (int j = 0; j < filterArrBean.advanced_filter.get(i).dataList.size(); j++) {
                filterArrBean.advanced_filter.get(i).dataList.get(j).selected = false;
            }
        }

        // filterAdvancedViews is assigned in getFilterArrBean, the same handler that sets
        // filterArrBean, so it exists once the null check above has passed.
        for (FilterAdvancedView filterAdvancedView : filterAdvancedViews) {
            if (filterAdvancedView != null) {
                filterAdvancedView.getAdapter().notifyDataSetChanged();
            }
        }

        dpstAmt = filterArrBean.getTsfw_dpst();
        errComps = filterArrBean.getTsfw_err();
        offline = filterArrBean.getTsfw_offline();
        freePlay = filterArrBean.getTsfw_freePlay();
        vipzx = "";
        actZt = filterArrBean.getZhztSelected();

        // The boxes were just emptied, so pmin and pmax become empty strings here.
        pmin = et_min_price.getText().toString().trim();
        pmax = et_max_price.getText().toString().trim();
        qrfAllow = filterArrBean.getPwsSelected();
        shfs = filterArrBean.getShfsSelected();
        gameDataChoose = "";
        // loadType 1 replaces the list without the full-page loading indicator, which showProgress
        // shows only for loadType 0.
        getListData(1);

    }

    /**
     * Copies the drawer state into the query fields and starts a new query with loadType 0;
     * onDrawerClosed calls it when submit is set. It reads filterArrBean without a null check,
     * relying on submit being set only by handlers that getFilterArrBean creates.
     */
    private void getFilterData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String ids = "";
        for (int i = 0; i < filterArrBean.advanced_filter.size(); i++) {
            for (int j = 0; j < filterArrBean.advanced_filter.get(i).dataList.size(); j++) {
                FilterArrBean.AdvancedFilterBean.DataListBean dataListBean = filterArrBean.advanced_filter.get(i).dataList.get(j);
                if (dataListBean.selected) {
                    ids = ids + dataListBean.id + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        dpstAmt = filterArrBean.getTsfw_dpst();
        errComps = filterArrBean.getTsfw_err();
        offline = filterArrBean.getTsfw_offline();
        freePlay = filterArrBean.getTsfw_freePlay();
        vipzx = "";
        actZt = filterArrBean.getZhztSelected();
        pmin = et_min_price.getText().toString().trim();
        pmax = et_max_price.getText().toString().trim();
        qrfAllow = filterArrBean.getPwsSelected();
        shfs = filterArrBean.getShfsSelected();
        gameDataChoose = ids;
        getListData(0);
    }

    /**
     * Creates the presenter with this activity as its view, so loadRentData, getSearchItem,
     * getAccountMonitor and getPushHb report back through the callbacks below.
     */
    @Override
    public RentSalePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10915, new Class[0], RentSalePresenter.class);
        if (result.isSupported) {
            return (RentSalePresenter) result.result;
        }
        return new RentSalePresenter(this);
    }

    /**
     * Reads the launch extras and registers for bus events. keyWords is turned into an empty
     * string when absent, while gameId, zoneId, lh and gameName keep whatever getStringExtra
     * returns, which is null for an absent extra.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        StatService.onEvent(mContext, "AndroidRentPage", "success");
        DFBus.getInstance().register(this);
        keyWords = getIntent().getStringExtra("keyWords");
        keyWords = TextUtils.isEmpty(keyWords) ? "" : keyWords;
        gameId = getIntent().getStringExtra("gameId");
        zoneId = getIntent().getStringExtra("zoneId");
        lh = getIntent().getStringExtra("lh");
        gameName = getIntent().getStringExtra("gameName");
        setTitle(gameName);
    }

    /**
     * Looks up the list, both drawers and every filter view, then wires the list adapter, pull
     * refresh, search icon, drawer listener and the red-packet floats.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10918, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        qmuiPullRefreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.rcv);
        dl_screen_one = findViewById(R.id.dl_screen_one);
        dl_screen_two = findViewById(R.id.dl_screen_two);

        // Locked closed so a swipe cannot open the second drawer; FilterAdvancedView opens it from
        // code.
        dl_screen_two.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//侧滑关闭
        try {
            // 去掉抽屉的最小边距，让二级筛选抽屉铺满
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mDragger.setAccessible(true);
            // 0 dp converts to 0 px at any density; if the private field cannot be found or set,
            // the exception is printed and the drawer keeps its default margin.
            int defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
            mDragger.set(dl_screen_two, defaultMargin);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ll_tsfw = findViewById(R.id.ll_tsfw);
        rv_tsfw = findViewById(R.id.rv_tsfw);
        ll_zt = findViewById(R.id.ll_zt);
        rv_zt = findViewById(R.id.rv_zt);
        ll_price = findViewById(R.id.ll_price);
        et_min_price = findViewById(R.id.et_min_price);
        et_max_price = findViewById(R.id.et_max_price);
        rv_price = findViewById(R.id.rv_price);
        ll_pws = findViewById(R.id.ll_pws);
        rv_pws = findViewById(R.id.rv_pws);
        ll_shfs = findViewById(R.id.ll_shfs);
        rv_shfs = findViewById(R.id.rv_shfs);
        ll_advanced_filter = findViewById(R.id.ll_advanced_filter);
        tabgame_btreset = findViewById(R.id.tabgame_btreset);
        tabgame_btnok = findViewById(R.id.tabgame_btnok);
        iv_back_filtertwo = findViewById(R.id.iv_back_filtertwo);
        tv_name_filtertwo = findViewById(R.id.tv_name_filtertwo);
        tv_enter_filtertwo = findViewById(R.id.tv_enter_filtertwo);

        lv_filter = findViewById(R.id.listview);
        filterSideBar = (SideGameBar) findViewById(R.id.sc_game);
        tv_filter_game = (TextView) findViewById(R.id.tv_game);
        filterSideBar.setTextView(tv_filter_game);


        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        initTabFragment();


        rentAdapter = new RentListAdapter(rentBeanList);
        recyclerView.setAdapter(rentAdapter);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the next page
        // with loadType 2.
        rentAdapter.setOnLoadMoreListener(this, recyclerView);
        rentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 10974, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // Ignores stale or -1 positions; only type 2 rows, which carry an account, open the
            // detail page, while type 1 chip rows do nothing here.
            if (rentBeanList != null && position < rentBeanList.size() && position != -1) {
                RentBean rentBean = rentBeanList.get(position);
                if (rentBean == null) {
                    return;
                }

                if (rentBean.getItemType() == 2) {

                    // For an account with a diamondShelfId the click is reported with shelf id,
                    // account id, list position and token, and both response callbacks ignore the
                    // reply. The shelf id is kept in sid and passed to the detail page only when
                    // non-empty.
                    if (rentBean.getRentListBean() != null && !TextUtils.isEmpty(rentBean.getRentListBean().diamondShelfId)) {
                        sid = rentBean.getRentListBean().diamondShelfId;
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("shelf_id", sid);
                        maps.put("hid", rentBean.getRentListBean().getId());
                        maps.put("position", position);
                        maps.put("token", token);
                        DFHttp.getInstance().post(Api.POST_DIAMOND_CLICK, null, maps, new ResponseListener<User>(mContext) {
                            @Override
                            public void onSucceed(User result, String msg, int code) {

                            }

                            @Override
                            public void onError(Exception error, int code) {
                            }
                        });

                    } else {
                        sid = "";
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewRentDescActivity.class);
                    intent.putExtra("id", rentBean.rentListBean.getId());
                    if (!TextUtils.isEmpty(sid)) {
                        intent.putExtra("sid", sid);
                    }
                    startActivity(intent);
                }

            }


        });
        // Pull to refresh reloads page 1 with loadType 1.
        qmuiPullRefreshLayout.setRefreshListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10973, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getListData(1);
        });
        // The search icon opens game search for the current gameId.
        getTitleBar().setRightImage1(R.mipmap.icon_circle_search, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10972, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, GameSearchActivity.class);
            intent.putExtra("gameid", gameId);
            startActivity(intent);
        });

        dl_screen_one.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Closing the main drawer is the only point where drawer tag changes turn into a
            // request.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (PatchProxy.proxy(new Object[]{drawerView}, this, changeQuickRedirect, false, 10975, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // isSearch makes an empty result show the search-empty view instead of the no-data
                // view; submit is cleared so closing again without changes does not reload.
                if (submit) {
                    isSearch = true;
                    getFilterData();
                    submit = false;
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {


            }

        });

        ll_saiXuanContent = (LinearLayout) findViewById(R.id.ll_saiXuanContent);
        ll_saiXuanContent.setOnClickListener(saiXuanContentClickListener);

        tv_selectName = (TextView) findViewById(R.id.tv_selectName);


        fl_red_soon_expire = findViewById(R.id.fl_red_soon_expire);
        fl_red_soon_expire.setOnClickListener(this);
        ll_limit_red = findViewById(R.id.ll_limit_red);
        // Tapping the limit red-packet banner hides it and reopens the dialog with the seconds
        // still left on MainActivity.
        ll_limit_red.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10970, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // No dialog opens once MainActivity.redRemainTime has reached 0 or below.
            if (MainActivity.redRemainTime <= 0) {
                return;
            }
            ll_limit_red.setVisibility(View.GONE);
            isShowLimitRedDialog = true;
            // Type 2 opens the dialog with the remaining seconds and the stored amount and
            // threshold; its listener restores the banner, hides the soon-expire float and clears
            // isShowLimitRedDialog.
            LimitRedPacketDialogUtil dialogUtil = new LimitRedPacketDialogUtil(getSupportFragmentManager(), 2, MainActivity.redRemainTime, limitRedMoney);
            dialogUtil.setThreshold(use_threshold);
            dialogUtil.setOnListener(() -> {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10971, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ll_limit_red.setVisibility(View.VISIBLE);
                fl_red_soon_expire.setVisibility(View.GONE);
                isShowLimitRedDialog = false;
            });
            dialogUtil.showLimitRedDialog();
        });
        tv_count_down = findViewById(R.id.tv_count_down);
        iv_pink_close = findViewById(R.id.iv_pink_close);
        iv_pink_close.setOnClickListener(this);
        iv_rebate_float = findViewById(R.id.iv_rebate_float);
        iv_rebate_float.setOnClickListener(this);
    }


    /**
     * Connects the screening fragment declared in the layout: it passes the launch game and
     * freePlay choice, hides the first navigation item when a game was given, and asks the
     * fragment to load its data. Its result callback copies sort, status and game choices into the
     * query fields and reloads; its screen button toggles the main drawer.
     */
    public void initTabFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String selectFreePlay = getIntent().getStringExtra("selectFreePlay");
        screeningFragment = (RentScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screeningFragment.setGameId(1, gameId, selectFreePlay);
        if (!TextUtils.isEmpty(gameId)) {
            screeningFragment.hiddenNavigationItem(0);//如果进页面传了gameId，就隐藏掉第一个导航项
        }
        screeningFragment.getGameHot();

        screeningFragment.setCallBack(result -> {

            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 10969, new Class[]{RentScreeningFragment.Result.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.e("success", "success: " + String.valueOf(result));
            try {
                saleSort = result.saleSort;
                salePrice = result.salePrice;
                saleEnsure = result.saleEnsure;
                orderType = result.orderType;
                orderWay = result.orderWay;
                actZt = result.actZt;
                shfs = result.shfs;
                // When the game changes the platform is cleared. A game picked in the drawer
                // replaces gameId; result.gameId stays empty while none is picked, and the page's
                // own game is kept. Without a gameId the keywords are cleared as well. An
                // exception while copying is printed, and the list still reloads.
                if (!TextUtils.equals(result.gameId, gameId)) {
                    phoneType = ""; //如果切换了游戏就清空平台的值
                }
                if (!TextUtils.isEmpty(result.gameId)) {
                    gameId = result.gameId;
                }

                if (TextUtils.isEmpty(gameId)) {
                    keyWords = "";//没有gameId时清空关键字
                }
                zoneId = result.zoneId;
                serverId = result.serverId;
                phoneType = result.gamePt;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marked as a search so an empty result shows the search-empty view, even if copying
            // the result threw above.
            isSearch = true;
            getListData(0);
        });

        screeningFragment.setScreenOnclick(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10968, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // FilterEvent is posted before the drawer toggles, on both opening and closing.
            DFBus.getInstance().post(new FilterEvent());
            if (dl_screen_one.isDrawerOpen(Gravity.RIGHT)) {
                dl_screen_one.closeDrawer(Gravity.RIGHT);
            } else {
                dl_screen_one.openDrawer(Gravity.RIGHT);
            }
        });

    }

    /**
     * Only events whose type is RentScreeningFragment close the main drawer; other types are
     * ignored.
     */
    @Subscribe
    public void showFilter(MessageEventBean messageEventBean) {
        if (PatchProxy.proxy(new Object[]{messageEventBean}, this, changeQuickRedirect, false, 10921, new Class[]{MessageEventBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!messageEventBean.getType().equals("RentScreeningFragment")) {
            return;
        }
        if (dl_screen_one.isDrawerOpen(Gravity.RIGHT)) {
            dl_screen_one.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Load-more requests the next page; loadRentDataReslut appends its rows.
     */
    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getListData(2);
    }

    /**
     * Kind of the request in flight: 0 new query, 1 refresh or reset, 2 next page. The result and
     * progress callbacks read it to choose between replacing and appending rows and which
     * indicator to stop.
     */
    private int loadType = 0;
    /**
     * Set from the screening fragment's result and sent as orderWay and orderType.
     */
    private String orderWay = "";
    private String orderType = "";

    /**
     * Chooses the empty view for the next empty first page; set by the fragment callback and by
     * onDrawerClosed.
     */
    private boolean isSearch = false;
    /**
     * Set by any tag change in either drawer; onDrawerClosed reloads only while it is true.
     */
    private boolean submit = false;

    /**
     * Builds rentMap from the current query fields and hands it to the presenter. The loadType
     * argument is stored first so the callbacks can tell a new query (0), a refresh (1) and a next
     * page (2) apart.
     */
    private void getListData(int loadType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 10925, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loadType = loadType;

        // A chosen chip named after a filter field is cancelled when that field is empty, e.g. the
        // chip 免押金 while dpstAmt is empty; selectCancel leaves showSelectionBean null, so the
        // chip's key is not added below.
        if (showSelectionBean != null) {
            String showSeclectName = showSelectionBean.getSelectName();
            if (!TextUtils.isEmpty(showSeclectName)) {
                if (showSeclectName.equals("错误赔付")) {
                    if (TextUtils.isEmpty(errComps)) {
                        selectCancel();
                    }
                } else if (showSeclectName.equals("到时不下线")) {
                    if (TextUtils.isEmpty(offline)) {
                        selectCancel();
                    }

                } else if (showSeclectName.equals("免押金")) {
                    if (TextUtils.isEmpty(dpstAmt)) {
                        selectCancel();
                    }

                }

            }
        }


        // rentMap is rebuilt from scratch, so a chip key added directly by saiXuan survives only
        // while showSelectionBean still holds that chip.
        rentMap.clear();
        // Any load other than a next page starts at page 1. For loadType 2 PagingUtils derives the
        // page from the number of rows held; with no rows held, no page key is sent.
        if (loadType != 2) {
            rentMap.put("page", 1);
        } else {
            if (rentBeanList != null && rentBeanList.size() > 0) {
                rentMap.put("page", PagingUtils.getPageNumber(rentBeanList.size()));
            }
        }
        rentMap.put("pageSize", Constant.PAGESIZE);// 一次请求多少条数据
        rentMap.put("orderType", orderType);
        rentMap.put("orderWay", orderWay);
        // The all-status value -1 is expressed by leaving actZt out.
        if (!actZt.equals("-1")) {
            rentMap.put("actZt", actZt);
        }

        rentMap.put("searchShfs", shfs);
        rentMap.put("gameId", gameId);
        rentMap.put("zoneId", zoneId);
        rentMap.put("serverId", serverId);
        rentMap.put("adptSys", phoneType);
        rentMap.put("keyWords", keyWords);
        rentMap.put("lh", lh);
        rentMap.put("dpstAmt", dpstAmt);
        rentMap.put("errComps", errComps);
        rentMap.put("offline", offline); //到时不下线
        rentMap.put("free_play", freePlay);
        rentMap.put("vipzx", vipzx);
        rentMap.put("pmin", pmin);
        rentMap.put("pmax", pmax);
        rentMap.put("qrfAllow", qrfAllow);
        rentMap.put("token", token);
        rentMap.put("android_imei", DeviceUtils.getIMEI(this));
        rentMap.put("isPremium", 1);
        // Advanced tag ids are sent only when at least one is selected.
        if (!TextUtils.isEmpty(gameDataChoose)) {
            rentMap.put("gameDataChoose", gameDataChoose);
        }

        // The chosen chip adds its own key and value, which can replace a key set above when the
        // names match.
        if (showSelectionBean != null && !TextUtils.isEmpty(showSelectionBean.getKey())) {
            rentMap.put(showSelectionBean.getKey(), showSelectionBean.getValue());
        }

        rentMap.put("versionCode", 127);

        // Without a presenter nothing is sent, although loadType has already been changed.
        if (getPresenter() != null) {
            getPresenter().loadRentData(rentMap, Api.POST_RENT_SEARCH);
        }


    }

    /*搜索选中*/

    private SelectionBean showSelectionBean;
    /**
     * Request parameters shared by getListData and the chip handlers; saiXuan and
     * saiXuanContentClickListener edit the map left by the last getListData call instead of
     * rebuilding it.
     */
    private HashMap<String, Object> rentMap = new HashMap<String, Object>();

    /*标签选中*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saiXuan(SaiXuanEventBean saiXuanEventBean) {
        if (PatchProxy.proxy(new Object[]{saiXuanEventBean}, this, changeQuickRedirect, false, 10933, new Class[]{SaiXuanEventBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (saiXuanEventBean == null) {
            return;
        }

        // Chip selection from 104: finds the chip whose selectId matches, shows its name in the
        // bar, returns any previously chosen chip to its slot, removes the new one from the list,
        // ticks the tsfw tag of the same name and reloads page 1 with the chip's key added. An
        // unknown selectId only makes the bar visible.
        if (saiXuanEventBean.from.equals("104")) {
            ll_saiXuanContent.setVisibility(View.VISIBLE);
            if (showSelectionBeanList != null && showSelectionBeanList.size() > 0) {
                for (int i = 0; i < showSelectionBeanList.size(); i++) {
                    SelectionBean selectionBean = showSelectionBeanList.get(i);
                    if (selectionBean.getSelectId().equals(saiXuanEventBean.selectId)) {
                        tv_selectName.setText(selectionBean.getSelectName());
                        //之前已有选中的标签，先放回列表
                        if (showSelectionBean != null && !TextUtils.isEmpty(showSelectionBean.getSelectId())) {
                            int position = showSelectionBean.positon;
                            if (position < 1) {
                                continue;
                            }
                            // The old chip goes back as a new SelectionBean at index positon - 1,
                            // e.g. positon 3 returns it to index 2, and its key is removed from
                            // rentMap so the two chips' parameters are not sent together.
                            showSelectionBeanList.add(position - 1, new SelectionBean(showSelectionBean.selectId, showSelectionBean.selectName, position, showSelectionBean.getKey(), showSelectionBean.getValue()));
                            saiXuanTSFWUpdate(showSelectionBean.selectName, false);
                            if (rentMap != null && rentMap.containsKey(showSelectionBean.getKey())) {
                                rentMap.remove(showSelectionBean.getKey());
                            }
                        }
                        showSelectionBean = selectionBean;
                        showSelectionBeanList.remove(selectionBean);
                        saiXuanTSFWUpdate(showSelectionBean.selectName, true);
                        // This request reuses the parameters from the last getListData call. It
                        // only resets the page and load type, adds the chip's key and refreshes
                        // the token.
                        loadType = 0;
                        rentMap.put("page", 1);
                        rentMap.put(selectionBean.getKey(), selectionBean.getValue());
                        rentMap.put("token", App.getApp().getToken());
                        if (getPresenter() != null) {
                            getPresenter().loadRentData(rentMap, Api.POST_RENT_SEARCH);
                        }
                        break;
                    }
                }
            }

        }

    }

    /**
     * Shares the SaiXuanEventBean type with saiXuan, but acts only on events from 105: the chip
     * bar is hidden, the chosen chip replaced by an empty SelectionBean, every drawer filter reset
     * (which reloads with loadType 1) and the chip list requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reset(SaiXuanEventBean saiXuanEventBean) {
        if (PatchProxy.proxy(new Object[]{saiXuanEventBean}, this, changeQuickRedirect, false, 10942, new Class[]{SaiXuanEventBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (saiXuanEventBean != null && saiXuanEventBean.getFrom().equals("105")) {
            ll_saiXuanContent.setVisibility(View.GONE);
            showSelectionBean = new SelectionBean();
            resetFilterData();
            getPresenter().getSearchItem(Api.GET_SEARCH_ITEM_LIST);
        }
    }

    /**
     * A null or empty reply keeps the current chips; onResume requests them again while the list
     * is still empty.
     */
    @Override
    public void searchItemData(List<SelectionBean> selectionBeanList) {
        if (PatchProxy.proxy(new Object[]{selectionBeanList}, this, changeQuickRedirect, false, 10937, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (selectionBeanList != null && selectionBeanList.size() > 0) {
            showSelectionBeanList.clear();
            showSelectionBeanList.addAll(selectionBeanList);
        }
    }

    /**
     * 取消
     */
    private void selectCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the chip bar and returns the chosen chip to index positon - 1 without reloading;
        // getListData calls it before building its request.
        ll_saiXuanContent.setVisibility(View.GONE);
        if (showSelectionBean != null) {
            showSelectionBeanList.add(showSelectionBean.positon - 1, new SelectionBean(showSelectionBean.selectId, showSelectionBean.selectName, showSelectionBean.positon, showSelectionBean.getKey(), showSelectionBean.getValue()));
            showSelectionBean = null;//当前选择为空
        }

    }

    /**
     * 该处是筛选条件改变，如果点击标签筛选，那么复选框
     * 选中的状态也要改变。
     */
    private void saiXuanTSFWUpdate(String name, boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{name, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10934, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // tsfw tags are searched by name and only the first match is changed, e.g. selecting the
        // chip 免押金 ticks the tsfw tag with that name if one exists.
        if (filterArrBean != null) {
            if (filterArrBean.getTsfw() != null && filterArrBean.getTsfw().size() > 0) {
                for (int i = 0; i < filterArrBean.getTsfw().size(); i++) {
                    FilterArrBean.ShfsBean shfsBean = filterArrBean.getTsfw().get(i);
                    if (shfsBean.getName().equals(name)) {
                        if (isSelect) {
                            shfsBean.setSelect(true);
                            tsfwAdapter.notifyDataSetChanged();
                        } else {
                            shfsBean.setSelect(false);
                            tsfwAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }


            // For zhzt and price only the first tag is compared with the name, and their adapters
            // are refreshed whether or not it matched.
            if (filterArrBean.getZhzt() != null && filterArrBean.getZhzt().size() > 0) {
                if (filterArrBean.getZhzt().size() > 0) {
                    FilterArrBean.ShfsBean shfsBean = filterArrBean.getZhzt().get(0);
                    if (shfsBean.getName().equals(name)) {
                        if (isSelect) {
                            shfsBean.setSelect(true);
                        } else {
                            shfsBean.setSelect(false);
                        }
                    }
                    ztAdapter.notifyDataSetChanged();
                }
            }

            if (filterArrBean.getPrice() != null && filterArrBean.getPrice().size() > 0) {
                if (filterArrBean.getPrice().size() > 0) {
                    FilterArrBean.ShfsBean shfsBean = filterArrBean.getPrice().get(0);
                    if (shfsBean.getName().equals(name)) {
                        if (isSelect) {
                            shfsBean.setSelect(true);
                        } else {
                            shfsBean.setSelect(false);
                        }
                    }
                    priceAdapter.notifyDataSetChanged();
                }
            }

        }


    }

    /**
     * On each resume the page refreshes its chips, login state and token, then runs the
     * browse-recommendation check, the limit red-packet state, any pushed red packets, the
     * soon-expire float and the rebate float, in that order.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The chip list is fetched only while it is empty, so a filled list is not requested again
        // on every resume.
        if (getPresenter() != null && showSelectionBeanList.size() == 0) {
            getPresenter().getSearchItem(Api.GET_SEARCH_ITEM_LIST);
        }
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        sendTo = getIntent().getStringExtra("sendno");
        if (TextUtils.isEmpty(gameId)) {//如果当前页面没有传需要的gameid 就内部取
            gameId = getIntent().getStringExtra("gameId");
        }


        // The browse-recommendation check runs only for a logged-in user while
        // BrowseAccountUtil.isAddData is set, with visit_switch 1 and fewer dialogs shown than
        // close_visit_num.
        if (islogin && BrowseAccountUtil.isAddData) {

            int visitSwitch = (int) SharedPreferencesUtils.getParam("spnameuser", "visit_switch", 0);
            int continueVisitNum = (int) SharedPreferencesUtils.getParam("spnameuser", "continue_visit_num", 0);
            int countVisitNum = (int) SharedPreferencesUtils.getParam("spnameuser", "count_visit_num", 0);
            int closeVisitNum = (int) SharedPreferencesUtils.getParam("spnameuser", "close_visit_num", 0);

            Map<String, List<String>> dataHashMap = BrowseAccountUtil.getInstance().getHashMapData();
            if (visitSwitch == 1 && BrowseAccountUtil.showDialogNum < closeVisitNum) {

                if (dataHashMap != null && dataHashMap.containsKey(gameId)) {

                    Log.e("number", "已经弹出" + BrowseAccountUtil.showDialogNum + "次");
                    List<String> strings = dataHashMap.get(gameId);
                    // A request is sent only when the ids browsed for this game reach exactly
                    // continue_visit_num or count_visit_num; e.g. with 3 and 5, three ids trigger
                    // it and four do not. The ids are joined with commas, so 11, 12 and 13 become
                    // 11,12,13.
                    if (strings.size() == continueVisitNum || strings.size() == countVisitNum) {
                        BrowseAccountUtil.redShowDialg = false;
                        String cids = "";
                        for (int i = 0; i < strings.size(); i++) {
                            if (i == 0) {
                                cids = strings.get(i);
                            } else {
                                cids = cids + "," + strings.get(i);
                            }

                            Log.e("number", "  ID " + cids);
                        }
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("game_id", gameId);
                        params.put("act_ids", cids);
                        params.put("token", token);
                        getPresenter().getAccountMonitor(params, Api.POST_ACCOUNT_MONITOR);
                        // Reaching the count threshold also clears browse_gid in preferences.
                        if (strings.size() == countVisitNum) {
                            SharedPreferencesUtils.setParam("spnameuser", "browse_gid", "");
                        }
                    }
                }
            }
        }
        // While the recommendation is still allowed and limitRedStatus is 5, red-remain state 1 is
        // posted, as onGetLimitRedMessage also does.
        if (BrowseAccountUtil.redShowDialg && MainActivity.limitRedStatus == 5) {
            DFBus.getInstance().post(new RedRemainStateEvent(1));
        }

        // The sendno extra is removed before the request so a later resume of the same intent does
        // not fetch the packets again.
        if (!TextUtils.isEmpty(sendTo)) {
            getIntent().removeExtra("sendno");
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("sendno", sendTo);
            getPresenter().getPushHb(params, Api.POST_GET_HB);
        }
        setRedExpireViewVisible();

        // RebateData.status 1 asks for status 2 over the bus, 2 shows the rebate float in place of
        // the soon-expire float, and any other value hides the rebate float.
        switch (RebateData.status) {
            case 1:
                DFBus.getInstance().post(new RebateEvent(2));
                break;
            case 2:
                iv_rebate_float.setVisibility(View.VISIBLE);
                //如果小红包悬浮框 有显示，那么就置空
                setRedSoonFloatGone();
                break;
            default:
                iv_rebate_float.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only new queries (loadType 0) show the page's loading indicator; refreshes and next-page
     * loads use the pull-to-refresh header and the adapter's load-more footer instead.
     */
    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            showLoading();
        }

    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Applies a page of results according to loadType: anything but a next-page load replaces the
     * rows, a next-page load appends them.
     */
    @Override
    public void loadRentDataReslut(List<RentListBean> rentBeanList) {
        if (PatchProxy.proxy(new Object[]{rentBeanList}, this, changeQuickRedirect, false, 10930, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stops the pull indicator on every result, including results of loads that did not start
        // from a pull.
        qmuiPullRefreshLayout.finishRefresh();

        if (loadType != 2) {
            this.rentBeanList.clear();
        }

        if (rentBeanList != null && rentBeanList.size() > 0) {
            // The title takes the first account's game name only when it is empty or still 租号玩 and
            // this is not a next-page load.
            if ((loadType == 0 || loadType == 1) && (TextUtils.isEmpty(getTitle()) || "租号玩".equals(getTitle()))) {
                setTitle(rentBeanList.get(0).getGame_name());
            }
            // PagingUtils maps the row count held before this page to a page number; for an odd
            // number above 1, e.g. 3, a chip row is inserted ahead of the new accounts. After a
            // clear the count passed in is 0.
            int posNumber = PagingUtils.getPageNumber(this.rentBeanList.size());

            if (posNumber > 1) {
                if (posNumber % 2 == 1) {
                    addData2();
                }
            }
            addData1(rentBeanList);

        } else {

            // An empty first page shows the no-data view, or the search-empty view when isSearch
            // is set, which is then cleared so the next empty first page falls back to the no-data
            // view. An empty next page keeps the current rows.
            if (loadType != 2) {
                if (!isSearch) {
                    View v = View.inflate(this, R.layout.recyclerview_order_zero, null);
                    ImageView iv_noData = v.findViewById(R.id.iv_noData);
                    TextView tv_empty_msg = v.findViewById(R.id.tv_empty_msg);
                    iv_noData.setImageDrawable(getResources().getDrawable(R.drawable.no_rent_data_icon));
                    tv_empty_msg.setText(getResources().getText(R.string.no_rent_data_hint_text));
                    rentAdapter.setEmptyView(v);
                } else {
                    rentAdapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) recyclerView.getParent());
                    isSearch = false;
                }
            }
        }
        // Fewer than 6 rows in this reply ends load-more, e.g. 4 rows; a null reply is treated as
        // complete, which leaves load-more enabled.
        if (rentBeanList != null && rentBeanList.size() < 6) {
            rentAdapter.loadMoreEnd();
        } else {
            rentAdapter.loadMoreComplete();
        }

        rentAdapter.notifyDataSetChanged();

    }

    /**
     * Shows the pushed red packets in a dialog that closes on an outside tap or on its close icon.
     */
    @Override
    public void getPushHbSuccess(List<RedPacketBean> redPackets) {
        if (PatchProxy.proxy(new Object[]{redPackets}, this, changeQuickRedirect, false, 10936, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.push_red_package_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10977, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The packets are copied into a new list for the adapter; with more than 2
                        // the scroll bar is enabled. Tapping a packet opens the red-packet manager
                        // without closing the dialog.
                        if (redPackets != null && redPackets.size() > 0) {
                            RecyclerView rv_red = (RecyclerView) holder.getConvertView().findViewById(R.id.rv_red);
                            List<RedPacketBean> redPacketBeans = new ArrayList<>();
                            redPacketBeans.addAll(redPackets);
                            BaseQuickAdapter adapter = new PushRedPackageAdapter(R.layout.push_red_package_item, redPacketBeans);
                            rv_red.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            rv_red.setAdapter(adapter);
                            if (redPacketBeans.size() <= 2) {
                                rv_red.setVerticalScrollBarEnabled(false);
                            } else {
                                rv_red.setVerticalScrollBarEnabled(true);
                            }
                            holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(view -> {
                                if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10979, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            });
                            adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
                                if (PatchProxy.proxy(new Object[]{baseQuickAdapter, v, new Integer(position)}, this, changeQuickRedirect, false, 10978, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                Intent intent = new Intent(RentActivity.this, NewRedPacketManageActivity.class);
                                startActivity(intent);
                            });
                        }


                    }
                })
                .setOutCancel(true)
                .show(getSupportFragmentManager());


    }

    /**
     * Appends a type 1 row carrying the current chip list; the item click handler ignores this
     * type.
     */
    private void addData2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RentBean rentBean = new RentBean();
        rentBean.setSelectionBeanList(showSelectionBeanList);
        rentBean.setItemType(1);
        rentBeanList.add(rentBean);
    }

    /**
     * Wraps each account as a type 2 row, the only type that opens the detail page.
     */
    private void addData1(List<RentListBean> rentListBeans) {
        if (PatchProxy.proxy(new Object[]{rentListBeans}, this, changeQuickRedirect, false, 10931, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rentListBeans != null && rentListBeans.size() > 0) {
            for (int i = 0; i < rentListBeans.size(); i++) {
                RentListBean rentListBean = rentListBeans.get(i);
                RentBean bean = new RentBean();
                bean.setRentListBean(rentListBean);
                bean.setItemType(2);
                rentBeanList.add(bean);
            }
        }
    }

    /**
     * Headers are removed for new queries and refreshes but kept while further pages load.
     */
    @Override
    public void removeOneStep() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType != 2) {
            rentAdapter.removeAllHeaderView();
        }

    }

    /**
     * At most one header: returns when the header layout already has a child. A new header scrolls
     * the list to the top, and its button opens the order page with order type 1.
     */
    @Override
    public void showOneStep(OneStepBean oneStepBean) {
        if (PatchProxy.proxy(new Object[]{oneStepBean}, this, changeQuickRedirect, false, 10938, new Class[]{OneStepBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rentAdapter.getHeaderLayout() != null && rentAdapter.getHeaderLayout().getChildCount() > 0) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.view_juediqiusheng_one_step, (ViewGroup) recyclerView.getParent(), false);
        TextView tv_one_step_place_order = view.findViewById(R.id.tv_one_step_place_order);
        tv_one_step_place_order.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{oneStepBean, v}, this, changeQuickRedirect, false, 10956, new Class[]{OneStepBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            gotoPlaceOrderActivity(1, oneStepBean);
        });

        rentAdapter.addHeaderView(view);
        recyclerView.smoothScrollToPosition(0);

    }

    /**
     * An account id is required; an empty id shows a toast and no page opens.
     */
    private void gotoPlaceOrderActivity(int id, OneStepBean oneStepBean) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), oneStepBean}, this, changeQuickRedirect, false, 10941, new Class[]{Integer.TYPE, OneStepBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(oneStepBean.getId())) {
            ToastUtils.showToast(this, "数据出错", 0);
            return;
        }
        Intent toOrderCenter = new Intent(RentActivity.this, PlaceOrderActivity.class);
        toOrderCenter.putExtra("order_type", id);

        toOrderCenter.putExtra("isFromRent", true);
        toOrderCenter.putExtra("goodId", oneStepBean.getId());
        startActivity(toOrderCenter);
    }

    /**
     * After the toast, stops whichever indicator the failed load used: the pull header for
     * loadType 1, the load-more footer for loadType 2.
     */
    @Override
    public void showLoadFailMsg(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 10935, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(code);
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            rentAdapter.loadMoreComplete();
        }
    }


    /**
     * Only request code 1 with RESULT_OK and non-null data updates keyWords and lh and reloads;
     * getStringExtra yields null for an absent extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Intent.class};
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10927, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        keyWords = data.getStringExtra("keyWords");
                        lh = data.getStringExtra("lh");
                        getListData(0);
                    }

                    break;
            }

        }

    }

    /**
     * Drops the bus registration made in initData.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }

    /**
     * Follows MainActivity.limitRedStatus on each tick: 5 with the recommendation allowed and
     * focus posts red-remain state 1, 2 updates the countdown banner, 3 hides the banner, and 1
     * with focus closes the expire dialog and opens the limit red-packet dialog.
     */
    @Subscribe
    public void onGetLimitRedMessage(LimitRedPacketEvent limitRedPacketEvent) {
        if (PatchProxy.proxy(new Object[]{limitRedPacketEvent}, this, changeQuickRedirect, false, 10950, new Class[]{LimitRedPacketEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ll_limit_red != null && tv_count_down != null) {
            if (BrowseAccountUtil.redShowDialg && MainActivity.limitRedStatus == 5 && isActivityFocus) {
                DFBus.getInstance().post(new RedRemainStateEvent(1));
            } else if (MainActivity.limitRedStatus == 2) {
                // Amount and threshold are read from the stored JSON only once; a parse failure
                // leaves them empty and the next tick tries again.
                if (TextUtils.isEmpty(limitRedMoney)) {
                    String limitRedJson = (String) SharedPreferencesUtils.getParam("spnameuser", "limitredpacket", "");
                    LimitRedPacketBean limitRedPacketBean = null;
                    try {
                        limitRedPacketBean = GsonUtils.getInstance().fromJson(limitRedJson, LimitRedPacketBean.class);
                    } catch (Exception e) {
                    }
                    if (limitRedPacketBean != null) {
                        limitRedMoney = limitRedPacketBean.getMoney();
                        use_threshold = limitRedPacketBean.getUse_threshold();
                    }
                }
                // The banner shows the seconds left, e.g. 45s过期 for 45 seconds, and stays hidden
                // while a limit dialog is open.
                tv_count_down.setText(MainActivity.redRemainTime + "s过期");
                if (!isShowLimitRedDialog) {
                    ll_limit_red.setVisibility(View.VISIBLE);
                    fl_red_soon_expire.setVisibility(View.GONE);
                }
            } else if (MainActivity.limitRedStatus == 3) {
                ll_limit_red.setVisibility(View.GONE);
            } else if (MainActivity.limitRedStatus == 1 && isActivityFocus) {
                dismissExpireDialog();
                showLimitRed();
            }
        }
    }

    /**
     * Opens the limit red-packet dialog from the stored limitredpacket JSON, only while the page
     * is alive and the JSON is non-empty and parses. It moves limitRedStatus to 2 so later ticks
     * only update the banner, and marks a dialog as open.
     */
    public void showLimitRed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String limitRedJson = (String) SharedPreferencesUtils.getParam("spnameuser", "limitredpacket", "");
        if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(limitRedJson)) {
            LimitRedPacketBean limitRedPacketBean = null;
            try {
                limitRedPacketBean = GsonUtils.getInstance().fromJson(limitRedJson, LimitRedPacketBean.class);
            } catch (Exception e) {
            }
            if (limitRedPacketBean == null) {
                return;
            }
            DFBus.getInstance().post(new RedRemainStateEvent(3));
            limitRedMoney = limitRedPacketBean.getMoney();
            use_threshold = limitRedPacketBean.getUse_threshold();
            int countDown = limitRedPacketBean.getCount_down();
            MainActivity.limitRedStatus = 2;
            // The two-packet dialog is used when MainActivity holds a second packet in
            // mLongRedBean; otherwise the single dialog opens as type 1 with the stored countdown.
            // Both restore the banner and clear isShowLimitRedDialog from their listeners.
            if (MainActivity.instances != null && MainActivity.instances.mLongRedBean != null) {
                LimitTwoRedPacketDialog twoRedPacketDialog = new LimitTwoRedPacketDialog(getSupportFragmentManager(), MainActivity.instances.myLimitRedBean, MainActivity.instances.mLongRedBean);
                twoRedPacketDialog.setOnTwoListener(new LimitTwoRedPacketDialog.OnTwoListener() {
                    @Override
                    public void gotoUse() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10982, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        ll_limit_red.setVisibility(View.VISIBLE);
                        fl_red_soon_expire.setVisibility(View.GONE);
                        isShowLimitRedDialog = false;
                    }

                    @Override
                    public void okClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10981, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        ll_limit_red.setVisibility(View.VISIBLE);
                        fl_red_soon_expire.setVisibility(View.GONE);
                        isShowLimitRedDialog = false;
                    }
                });
                twoRedPacketDialog.showTwoLimitRedDialog();
            } else {
                LimitRedPacketDialogUtil dialogUtil = new LimitRedPacketDialogUtil(getSupportFragmentManager(), 1, countDown, limitRedPacketBean.getMoney());
                dialogUtil.setThreshold(limitRedPacketBean.getUse_threshold());
                dialogUtil.setOnListener(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10954, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    ll_limit_red.setVisibility(View.VISIBLE);
                    setRedSoonFloatGone();
                    isShowLimitRedDialog = false;
                });
                dialogUtil.showLimitRedDialog();
            }
            // Set after show; the dialog listeners clear it again when the dialog reports back.
            isShowLimitRedDialog = true;
        }
    }

    /**
     * The float shows only when red_soon_status is neither 0 nor 2 and limitRedStatus is 0 or 3 or
     * below 0. E.g. status 1 with limitRedStatus 3 shows it; status 1 with limitRedStatus 2 hides
     * it. Each visible evaluation logs a show event.
     */
    public void setRedExpireViewVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (RedSoonExpireUtil.red_soon_status == 0
                || RedSoonExpireUtil.red_soon_status == 2
                || (MainActivity.limitRedStatus > 0 && MainActivity.limitRedStatus != 3)) {
            fl_red_soon_expire.setVisibility(View.GONE);

        } else {
            fl_red_soon_expire.setVisibility(View.VISIBLE);
            StatService.onEvent(this, "AndroidExpireRedFloatShow", "success");
        }

    }

    /**
     * The first button re-evaluates the float's visibility and the second does nothing; the dialog
     * is kept so dismissExpireDialog can close it.
     */
    public void showRedExpireDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10946, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        redExpireDialog = DialogUtils.showRedExpireDialog(RentActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10980, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //改状态可展示
                setRedExpireViewVisible();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Resets RedSoonExpireUtil and closes any open expire dialog; exceptions are swallowed, so the
     * limit dialog that follows in onGetLimitRedMessage still opens.
     */
    private void dismissExpireDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            RedSoonExpireUtil.resetData();
            if (redExpireDialog != null) {
                redExpireDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Index of the first row for a letter in the second-drawer list, or -1 when map holds no entry
     * for it.
     */
    final int getCurrentPosition(String letter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{letter}, this, changeQuickRedirect, false, 10949, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (map.get(letter) != null) {
            return map.get(letter);
        }
        return -1;
    }


    /**
     * Tapping the chip bar clears the chosen chip: it returns to index positon - 1, the tsfw tag
     * of the same name is unticked, its key leaves rentMap and page 1 reloads with the rest of the
     * last parameters. With no chosen chip it only hides the bar.
     */
    View.OnClickListener saiXuanContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10976, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ll_saiXuanContent.setVisibility(View.GONE);
            if (showSelectionBean != null) {
                showSelectionBeanList.add(showSelectionBean.positon - 1, new SelectionBean(showSelectionBean.selectId, showSelectionBean.selectName, showSelectionBean.positon, showSelectionBean.getKey(), showSelectionBean.getValue()));
                saiXuanTSFWUpdate(showSelectionBean.selectName, false);
                loadType = 0;
                rentMap.put("page", 1);
                if (rentMap != null && rentMap.containsKey(showSelectionBean.getKey())) {
                    rentMap.remove(showSelectionBean.getKey());
                }

                rentMap.put("token", App.getApp().getToken());
                getPresenter().loadRentData(rentMap, Api.POST_RENT_SEARCH);

                showSelectionBean = null;
            }
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.activity_rent;
    }

    /**
     * Builds and drives the grid for one advanced_filter category. initView inflates the row and
     * calls initData, which creates the adapter and its tap rules; tapping the tag at position 5
     * when it reads as an overall option opens the second drawer with the whole category sorted by
     * first letter.
     */
    class FilterAdvancedView {
        /** The page this view belongs to, for the list's scroll and side-bar listeners. */
        final RentActivity rentActivity = RentActivity.this;
        private View view;
        private Context context;
        private FilterArrBean.AdvancedFilterBean fabean;
        private TextView tv_filter_typename, tv_more;
        private RecyclerView rv_filter;
        public static ChangeQuickRedirect changeQuickRedirect;


        public FilterAdvancedView(Context context) {
            this.context = context;
        }

        /**
         * Null until initData builds an adapter, which happens only for a category with items.
         */
        public FilterAdvancedAdapter getAdapter() {
            return shfsAdapter;
        }

        public FilterArrBean.AdvancedFilterBean getData() {
            return fabean;
        }

        private FilterAdvancedAdapter shfsAdapter;

        /**
         * Needs initView to have set fabean and looked up the views first.
         */
        public void initData() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10984, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            tv_filter_typename.setText(fabean.dt_name);


            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rv_filter.setLayoutManager(gridLayoutManager);
            // The adapter is built only for a non-empty category; multi_choose 1 makes it allow
            // several selections.
            if (fabean != null && fabean.dataList != null && fabean.dataList.size() > 0) {
                shfsAdapter = new FilterAdvancedAdapter(gameId, R.layout.item_screen_type, fabean.dataList, context, "1".equals(fabean.multi_choose), fabean.dt_name, fabean);
            }
            rv_filter.setAdapter(shfsAdapter);
            shfsAdapter.setOnItemChildClickListener((ListAdapter, view1, position) -> {
                if (PatchProxy.proxy(new Object[]{ListAdapter, view1, new Integer(position)}, this, changeQuickRedirect, false, 10985, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FilterArrBean.AdvancedFilterBean.DataListBean item = fabean.dataList.get(position);
                String name = ((TextView) view1.findViewById(R.id.tv_text)).getText().toString().trim();
                // Position 5 with a label starting 全部, 铂金以下 or 黄金以下 opens the full list instead of
                // toggling; at other positions those labels toggle like any tag.
                if (position == 5 && (name.startsWith("全部") || name.startsWith("铂金以下") || name.startsWith("黄金以下"))) {
                    tv_name_filtertwo.setText("全部" + fabean.dt_name);
                    dl_screen_two.openDrawer(Gravity.RIGHT);
                    // addAll copies references only, so toggling selected in the full list changes
                    // the same beans that the grid and getFilterData read.
                    List<FilterArrBean.AdvancedFilterBean.DataListBean> dataListBean = new ArrayList<>();
                    //按首字母A-Z排序
                    dataListBean.addAll(fabean.dataList);
                    // Sorted by first_letter ascending; the grid's own dataList keeps its seq
                    // order.
                    Collections.sort(dataListBean, (lhs, rhs) -> {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, null, changeQuickRedirect, true, 10987, new Class[]{FilterArrBean.AdvancedFilterBean.DataListBean.class, FilterArrBean.AdvancedFilterBean.DataListBean.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        return lhs.first_letter.compareTo(rhs.first_letter);
                    });
                    //记录每个首字母第一次出现的位置
                    if (dataListBean.size() > 0) {
                        // Records the first index of each letter, e.g. letters A, A, B, C give
                        // A=0, B=2, C=3.
                        String lastName = dataListBean.get(0).first_letter;
                        map.put(lastName, 0);
                        for (int i = 0; i < dataListBean.size(); i++) {
                            String pingYinName = dataListBean.get(i).first_letter;
                            if (!lastName.equals(pingYinName)) {
                                //如果不等于lastName,再取另一个lastName
                                lastName = pingYinName;  //其他字母
                                map.put(lastName, i);
                            }

                        }
                    }


                    FilterSideBarAdapter filterSideBarAdapter = new FilterSideBarAdapter(mContext, dataListBean, map);
                    lv_filter.setAdapter(filterSideBarAdapter);
                    lv_filter.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {//滚动状态改变

                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//显示区域发生改变时
                            // firstVisibleItem indexes the sorted copy, and that row's letter is
                            // highlighted in the side bar.
                            String pingYin = dataListBean.get(firstVisibleItem).first_letter;
                            filterSideBar.setTextView(tv_filter_game);
                            filterSideBar.setChoose(pingYin);
                        }

                    });
                    lv_filter.setOnItemClickListener((parent, view, position2, id) -> {
                        if (PatchProxy.proxy(new Object[]{dataListBean, filterSideBarAdapter, parent, view, new Integer(position2), new Long(id)}, this, changeQuickRedirect, false, 10986, new Class[]{List.class, FilterSideBarAdapter.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A tap in the full list flips the row regardless of multi_choose, and
                        // marks the drawer as changed.
                        dataListBean.get(position2).selected = !dataListBean.get(position2).selected;
                        filterSideBarAdapter.notifyDataSetChanged();
                        submit = true;
                    });
                    filterSideBar.setOnChangeLis(new SideGameBar.OnchangeString() {
                        @Override
                        public void setTextShow(boolean isTextShow) {
                        }

                        @Override
                        public void getChangeString(String res) {
                            // An unknown letter falls back to the key letter plus 1, e.g. A1; with
                            // neither key the list does not move.
                            if (map.get(res) != null) {
                                lv_filter.setSelection(map.get(res));
                            } else {
                                if (map.get(res + "1") != null) {
                                    lv_filter.setSelection(map.get(res + "1"));
                                }
                            }
                        }
                    });
                } else {
                    // Multi-choice flips only the tapped tag; single choice clears a selected tag,
                    // or selects the tapped one and clears all others.
                    if (shfsAdapter.multiple) { //判断是否多选
                        if (item.selected) {
                            fabean.dataList.get(position).selected = false;
                        } else {
                            fabean.dataList.get(position).selected = true;
                        }
                    } else { //单选
                        if (item.selected) {
                            fabean.dataList.get(position).selected = false;
                        } else {
                            for (int i = 0; i < fabean.dataList.size(); i++) {
                                if (i == position) {
                                    fabean.dataList.get(i).selected = true;
                                } else {
                                    fabean.dataList.get(i).selected = false;
                                }
                            }
                        }

                    }

                    ListAdapter.notifyDataSetChanged();
                    submit = true;
                }
            });
        }

        /**
         * Inflates one category row without a parent, wires it through initData and returns it for
         * ll_advanced_filter.
         */
        public View initView(FilterArrBean.AdvancedFilterBean fabean) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fabean}, this, changeQuickRedirect, false, 10983, new Class[]{FilterArrBean.AdvancedFilterBean.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            this.fabean = fabean;
            view = LayoutInflater.from(context).inflate(R.layout.item_advanced_filter, null, false);
            tv_filter_typename = view.findViewById(R.id.tv_filter_typename);
            tv_more = view.findViewById(R.id.tv_more);
            rv_filter = view.findViewById(R.id.rv_filter);
            initData();
            tv_more.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10988, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // tv_more toggles the grid, showing the up arrow while it is expanded and the down
                // arrow while it is collapsed.
                if (rv_filter.getVisibility() == View.GONE) {
                    rv_filter.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.up);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    rv_filter.setVisibility(View.GONE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.down);
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

            });
            return view;
        }
    }


}
