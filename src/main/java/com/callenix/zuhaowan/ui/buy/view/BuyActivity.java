/*
 * Shows a paged list of accounts for sale for one game and reloads it when filters, a search or
 * paging change. Starting values come from the launching intent. The screening fragment callback
 * and the search screen result then overwrite the filter fields, and each change ends in
 * getListData. getListData builds the request map and hands it to the presenter. The presenter
 * answers through loadSaleDataResult, showLoadFailMsg and the progress and official-sell
 * callbacks. The shared loadType field tells those callbacks whether the request was a first load,
 * a pull refresh or a load-more.
 */
package com.callenix.zuhaowan.ui.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.adapter.SaleListAdapter;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.buyno.detail.OfficialSellActivity;
import com.callenix.zuhaowan.buyno.detail.SaleNoDetailActivity;
import com.callenix.zuhaowan.ui.buy.contract.BuySaleContract;
import com.callenix.zuhaowan.ui.buy.fragment.BuyScreeningFragment;
import com.callenix.zuhaowan.ui.buy.presenter.BuySalePresenter;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyActivity extends BaseMvpActivity<BuySalePresenter> implements BuySaleContract.View {

    /**
     * Looked up from the layout in initTabFragment; its callback is the only place that sets
     * serverId and the sort, price and guarantee filters.
     */
    private BuyScreeningFragment screeningFragment;
    //排序 0时间 1价格 -1默认
    public int saleSort = -1;
    //价格 0全部 1 <50 2 50-100 3 100-500 4 500-1000 5 >1000
    public int salePrice = 0;
    //保障 0企业担保 1官方实质审核 2官方账号交易 3靓号 4无货 -1不限
    public int saleEnsure = -1;
    private RecyclerView recyclerView;
    private SaleListAdapter saleAdapter;
    /**
     * Backing list shared with saleAdapter: a first load or refresh replaces it, a load-more
     * appends to it, and its size decides the next page number.
     */
    private List<SaleBean> listSale = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Of these, only token, gameId, zoneId, serverId and keyWords are put into the request map;
     * gameId, zoneId and lh come straight from intent extras and may be null.
     */
    private String gameId = "", zoneId = "", serverId = "", actZt = "-1",
            shfs = "0", orderWay = "", orderType = "", phoneType = "", keyWords = "", lh = "",
            token = "";
    /**
     * Reused for every request and cleared first, so filters from an earlier request are not sent
     * again.
     */
    private HashMap<String, Object> saleMap = new HashMap<>();
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private String gameName;

    private LinearLayout buypickOfficialsellinglin;
    private int newnoticeid;
    private String dpstAmt = "";
    private String errComps = "";
    private String offline = "";
    private String pmin = "";
    private String pmax = "";
    private String qrfAllow = "";
    private String vipzx = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_buy;
    }

    @Override
    public void initData() {
        super.initData();
        StatService.onEvent(mContext, "AndroidRentPage", "success");
        // keyWords is turned into "" when the extra is absent, so the first request never sends a
        // null keyword.
        keyWords = getIntent().getStringExtra("keyWords");
        keyWords = TextUtils.isEmpty(keyWords) ? "" : keyWords;
        gameId = getIntent().getStringExtra("gameId");
        zoneId = getIntent().getStringExtra("zoneId");
        lh = getIntent().getStringExtra("lh");
        gameName = getIntent().getStringExtra("gameName");
        setTitle(gameName);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // A pull refresh uses loadType 1: it reloads page 1 but shows no loading dialog, since
        // showProgress reacts only to loadType 0.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                getListData(1);
            }
        });
        buypickOfficialsellinglin = findViewById(R.id.buypick_officialsellinglin);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        initTabFragment();
        saleAdapter = new SaleListAdapter(R.layout.item_buyno_sale_list, listSale);
        // Passes the item's id and its yx value as "type"; if the position no longer matches
        // listSale, the exception is caught and the adapter is refreshed instead.
        saleAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("id", listSale.get(position).id);
                bundle.putString("type", listSale.get(position).yx);
                startActivity(SaleNoDetailActivity.class, bundle);
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        });
        // Load-more uses loadType 2, which asks for the next page and appends it.
        saleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListData(2);
            }
        }, recyclerView);

        // Opens search with request code 1 and the current keywords; onActivityResult reads the
        // answer.
        getTitleBar().setRightImage1(R.mipmap.icon_circle_search, view -> {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("from", "rent");
            intent.putExtra("keyWords", keyWords);
            startActivityForResult(intent, 1);
        });
        // Hands the current game, zone and server ids to the official-sell screen.
        buypickOfficialsellinglin.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, OfficialSellActivity.class);
            intent.putExtra("gameid", gameId);
            intent.putExtra("gamequ", zoneId);
            intent.putExtra("gamefu", serverId);
            startActivity(intent);
        });
        recyclerView.setAdapter(saleAdapter);
    }

    /**
     * 0 = first load or filter change (loading dialog), 1 = pull refresh, 2 = load more. Only the
     * latest request's mode is kept, so callbacks act on the most recent call.
     */
    private int loadType = 0;

    /**
     * 商品数据
     *
     * @param loadType
     */
    private void getListData(int loadType) {
        // Stored before the presenter call because the result, progress and failure callbacks read
        // it.
        this.loadType = loadType;
        // The token is read again on every request, so a login change takes effect on the next
        // load.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        saleMap.clear();
        saleMap.put("token", token);
        saleMap.put("game", gameId);
        saleMap.put("zone", zoneId);
        saleMap.put("serv", serverId);
        saleMap.put("keyWords", keyWords);

        // The value sent as "ov" is saleSort itself, e.g. saleSort 1 sends ot=prc, ov=1, and
        // saleSort 0 sends ot=tim, ov=0.
        if (saleSort != -1) {
            if (saleSort == 0) {
                saleMap.put("ot", "tim");
                saleMap.put("ov", saleSort);
            } else {
                saleMap.put("ot", "prc");
                saleMap.put("ov", saleSort);
            }
        }
        // saleEnsure indexes pws, so it must be between 0 and 4; e.g. 3 sends "ath"=1. Only one
        // guarantee key is sent per request.
        if (saleEnsure != -1) {
            //0企业担保 1官方实质审核 2官方账号交易 3靓号 4无货
            String[] pws = {"qymj", "fbp", "cusser", "ath", "nogoods"};
            saleMap.put(pws[saleEnsure], 1);
        }
        // A price filter of 0 skips this block, so no pmin/pmax is sent. For example, salePrice 3
        // sends pmin 100 and pmax 500, and 5 sends 1000 and Integer.MAX_VALUE.
        if (salePrice > 0) {
            int priceMin;
            int priceHight = 0;
            switch (salePrice) {
                case 0: {
                    priceMin = 0;
                    priceHight = Integer.MAX_VALUE;
                }
                break;
                case 1: {
                    priceMin = 0;
                    priceHight = 50;
                }
                break;
                case 2: {
                    priceMin = 50;
                    priceHight = 100;
                }
                break;
                case 3: {
                    priceMin = 100;
                    priceHight = 500;
                }
                break;
                case 4: {
                    priceMin = 500;
                    priceHight = 1000;
                }
                break;
                case 5: {
                    priceMin = 1000;
                    priceHight = Integer.MAX_VALUE;
                }
                break;
                default:
                    priceMin = 0;
                    priceHight = Integer.MAX_VALUE;
            }
            saleMap.put("pmin", priceMin);
            saleMap.put("pmax", priceHight);
        }
        // Page size sent to the server.
        saleMap.put("listSize", 10);
        // First load and refresh always ask for page 1. Load-more asks PagingUtils for the page
        // that follows the current list size; with an empty list no "p" key is sent.
        if (loadType != 2) {
            saleMap.put("p", 1);
        } else {
            if (listSale != null && listSale.size() > 0) {
                saleMap.put("p", PagingUtils.getPageNumber(listSale.size()));
            }
        }
        getPresenter().loadSaleData(saleMap, Api.POST_BUYNO_SALE_LIST);
    }

    private boolean isSearch = false;

    //筛选控件初始化
    public void initTabFragment() {
        // The fragment is declared in the layout, and it is given the gameId read from the intent.
        screeningFragment = (BuyScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screeningFragment.setGameId(2, gameId);
        // Copies the chosen filters and then always reloads with loadType 0, even if copying threw
        // partway, in which case the exception is only logged.
        screeningFragment.setCallBack(result -> {
            try {
                saleSort = result.saleSort;
                salePrice = result.salePrice;
                saleEnsure = result.saleEnsure;

                orderType = result.orderType;
                orderWay = result.orderWay;
                actZt = result.actZt;
                shfs = result.shfs;
                if (!result.gameId.equals(gameId)) {
                    phoneType = "";
                }
                if (gameId.equals("")) {
                    keyWords = "";
                }
                zoneId = result.zoneId;
                serverId = result.serverId;
                phoneType = result.gamePt;
                // Each optional value falls back to "" when MatcherUtils reports it empty, so
                // these fields never hold null after a successful callback.
                if (!MatcherUtils.isEmpty(result.dpstAmt)) {
                    dpstAmt = result.dpstAmt;
                } else {
                    dpstAmt = "";
                }
                if (!MatcherUtils.isEmpty(result.errComps)) {
                    errComps = result.errComps;
                } else {
                    errComps = "";
                }
                if (!MatcherUtils.isEmpty(result.offline)) {
                    offline = result.offline;
                } else {
                    offline = "";
                }
                if (!MatcherUtils.isEmpty(result.vipzx)) {
                    vipzx = result.vipzx;
                } else {
                    vipzx = "";
                }
                if (!MatcherUtils.isEmpty(result.pmin)) {
                    pmin = result.pmin;
                } else {
                    pmin = "";
                }
                if (!MatcherUtils.isEmpty(result.pmax)) {
                    pmax = result.pmax;
                } else {
                    pmax = "";
                }
                // The fragment's pws value is stored as qrfAllow.
                if (!MatcherUtils.isEmpty(result.pws)) {
                    qrfAllow = result.pws;
                } else {
                    qrfAllow = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marks the next empty first page as an empty search result rather than "no listings".
            isSearch = true;
            getListData(0);
        });
    }

    //加载数据页面展示、隐藏加载动画
    @Override
    public void hideProgress() {
        // Only the first-load mode uses the dialog; refresh and load-more have their own
        // indicators.
        if (loadType == 0)
            hideLoading();
    }

    @Override
    public void showProgress() {
        if (loadType == 0)
            showLoading();
    }

    @Override
    public void loadData() {
        // Initial entry point: page 1 with the loading dialog.
        getListData(0);
    }

    /**
     * 购号信息
     *
     * @param bean
     */
    @Override
    public void loadSaleDataResult(List<SaleBean> bean) {
        // Called for every mode, so a pull refresh always stops spinning once data arrives.
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2)
            listSale.clear();
        if (bean != null && bean.size() > 0) {
            listSale.addAll(bean);
        } else {
            // The empty view is only set for a first page or refresh; an empty load-more page
            // leaves the list as it is and only ends paging below.
            if (loadType != 2) {
                // Without a prior filter or search, the "no rent data" view is inflated with its
                // own icon and text.
                if (!isSearch) {//暂无租号信息
                    View view = View.inflate(this, R.layout.recyclerview_order_zero, null);
                    ImageView ivNoData = (ImageView) view.findViewById(R.id.iv_noData);
                    TextView tvEmptyMsg = (TextView) view.findViewById(R.id.tv_empty_msg);
                    ivNoData.setImageDrawable(getResources().getDrawable(R.drawable.no_rent_data_icon));
                    tvEmptyMsg.setText(getResources().getText(R.string.no_rent_data_hint_text));
                    saleAdapter.setEmptyView(view);
                    isSearch = false;
                } else {//搜索信息为空
                    saleAdapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) recyclerView.getParent());
                }
            }
        }
        // Fewer than 6 items is treated as the last page, e.g. 4 items ends paging while 10 keep
        // it open. A null result counts as complete rather than ended.
        if (bean != null && bean.size() < 6) {
            saleAdapter.loadMoreEnd();
        } else {
            saleAdapter.loadMoreComplete();
        }
        saleAdapter.notifyDataSetChanged();
    }

    @Override
    public void isofficalsell() {
        // The entry is shown only when all three ids are non-empty and none parses to -1. parseInt
        // throws on non-numeric ids, and a failed check leaves visibility unchanged.
        if (!MatcherUtils.isEmpty(gameId) && !MatcherUtils.isEmpty(zoneId)
                && !MatcherUtils.isEmpty(serverId) && Integer.parseInt(gameId) != -1
                && Integer.parseInt(zoneId) != -1
                && Integer.parseInt(serverId) != -1) {
            buypickOfficialsellinglin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noofficalsell() {
        buypickOfficialsellinglin.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the search launch. keyWords and lh are replaced as returned
        // (possibly null), then the list reloads from page 1 as a search.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                keyWords = data.getStringExtra("keyWords");
                lh = data.getStringExtra("lh");
                isSearch = true;
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载数据错误
     *
     * @param msg
     */
    @Override
    public void showLoadFailMsg(String msg) {
        // Stops only the indicator of the failed request's mode, so a later refresh or load-more
        // can start again; the message is shown in every mode.
        if (loadType == 1) {//下拉
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {//上拉
            saleAdapter.loadMoreComplete();
        }
        showToastMsg(msg);
    }

    @Override
    public BuySalePresenter createPresenter() {
        // The presenter receives this activity as its view, so all results come back through the
        // callbacks above.
        return new BuySalePresenter(this);
    }

}
