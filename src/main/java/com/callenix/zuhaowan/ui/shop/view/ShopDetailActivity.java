/*
 * Shows one shop's page: header details, promotion tags, a horizontal game picker, a paged and
 * filterable rental list, and collect and red-packet actions. Every list query goes through
 * requestApi, which sends the current page, search keyword and filter fields to the presenter.
 * getDataResult renders the reply, advances the page, and re-wires the screening fragment, whose
 * callback writes new filters and queries again. Picking a game in the picker clears every other
 * filter and the search text first, while the fragment callback keeps the picker's selection in
 * step with the fragment's own game choice. Collect and red-packet taps depend on a login flag
 * refreshed in onResume, and a bus event can collapse the app bar before the filter panel opens.
 */
package com.callenix.zuhaowan.ui.shop.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopDetailGamesAdapter;
import com.callenix.zuhaowan.adapter.ShopDetailRedPackageAdapter;
import com.callenix.zuhaowan.adapter.ShopRentListAdapter;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SaiXuanEventBean;
import com.callenix.zuhaowan.bean.ShopDataBean;
import com.callenix.zuhaowan.bean.ShopDetailBean;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.shop.contract.ShopDetailContract;
import com.callenix.zuhaowan.ui.shop.fragment.ShopScreeningFragment;
import com.callenix.zuhaowan.ui.shop.presenter.ShopDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.LimitedTagFlowLayout;
import com.callenix.zuhaowan.widget.shop.ShopLevelView;
import com.google.android.material.appbar.AppBarLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter calls back into getDataResult, collectResult,
 * getShopHbListResult and receiveShopHbResult, plus the progress and error hooks below.
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements ShopDetailContract.View, View.OnClickListener {
    private ImageView iv_shop, iv_black_back, iv_shopImg, iv_search, iv_fold, iv_getRedPackage;
    private LimitedTagFlowLayout ltf_tag;
    private TextView tv_shopName, tv_haoPing, tv_authentication;
    private AppBarLayout appbar;
    private Toolbar toolbar;
    private View lineView;
    /**
     * Read once from the "shopId" intent extra; every request sends it, and the collect tap does
     * nothing while it is empty.
     */
    private String shopId;
    private TextView tvCollect;
    /**
     * Refreshed from shared preferences in onResume; the collect and red-packet taps check it
     * before doing anything.
     */
    private boolean isLogin;

    //搜索
    private LinearLayout ll_search;

    //游戏列表
    private RecyclerView rv_games;
    private ShopDetailGamesAdapter gamesAdapter;
    //游戏列表

    //tab详情
    private ShopScreeningFragment screeningFragment;
    /**
     * Set when a "huadong" event starts collapsing the app bar; the offset listener opens the
     * filter panel and clears it once the bar is fully collapsed.
     */
    boolean pendingScreenShow;
    //tab详情

    //租赁列表
    private RecyclerView rcv;
    private ShopRentListAdapter rentsAdapter;
    /**
     * The same list instance the rent adapter displays, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<RentListBean> rentList = new ArrayList<>();
    /**
     * Next page to request: set to 1 before a fresh query and advanced after each reply that has
     * rows, e.g. the first reply with rows moves it to 2 so load-more asks for page 2.
     */
    private int page = 1;
    //租赁列表

    private EditText et_search;

    /**
     * Read in initViews and again on every resume, so a login made elsewhere is picked up.
     */
    private String token;
    private ShopDetailBean shopDetailBean;
    private ShopLevelView shopLevelView;
    private TagAdapter<String> hbTagAdapter;

    private ShopDetailRedPackageAdapter rpAdapter;

    /**
     * Shared with gamesAdapter and refilled in place on every data reply.
     */
    private List<ShopDetailBean.GameBean> gameBeanList = new ArrayList<>();
    /**
     * Index of the chosen game in gameBeanList, or -1 for none; it survives replies and is
     * re-applied by index when the list is refilled.
     */
    private int selectGamePostion = -1;
    /**
     * Empty means no game filter.
     */
    private String gameId = "";
    /**
     * Filter values; an empty string means unset, except zhzt, whose unset value is "-1", which
     * makes requestApi leave out actZt.
     */
    private String zoneId = "", serverId = "", orderWay = "", orderType = "", dpstAmt = "", errComps = "", offline = "", zhzt = "-1";
    private String pmin = "", pmax = "", keyWords = "";
    private String phoneType = "";

    private NiceDialog redPackageDialog;
    /**
     * Refilled in place so the adapter built inside the open dialog sees the new packets.
     */
    private List<ShopDetailRedPackageBean.RedRackageBean> redRackageBeanList = new ArrayList<>();
    private ImageView iv_shade;
    private Bitmap newBitmap;
    /**
     * Keeps setAvatorChange from adding a second offset listener, since it runs after every reply
     * and from the bus handler.
     */
    private boolean avatorChangeSet;

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public boolean isRegisterEvent() {
        // Opts into event registration; onMessageEvent relies on it to receive SaiXuanEventBean
        // posts.
        return true;
    }

    @Override
    public boolean isAddTitleBar() {
        // The layout supplies its own toolbar, back button and search box, so no base title bar is
        // added.
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = App.getApp().getToken();
        iv_shop = findViewById(R.id.iv_shop);
        appbar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        iv_black_back = findViewById(R.id.iv_black_back);
        iv_black_back.setOnClickListener(this);
        iv_shopImg = findViewById(R.id.iv_shopImg);
        tv_shopName = findViewById(R.id.tv_shopName);
        tv_haoPing = findViewById(R.id.tv_haoPing);


        ll_search = findViewById(R.id.ll_search);
        iv_search = findViewById(R.id.iv_search);
        et_search = findViewById(R.id.et_search);

        //游戏列表
        rv_games = findViewById(R.id.rv_games);
        // Single horizontal row; nested scrolling is off so scrolling it is not passed on to a
        // scrolling parent.
        LinearLayoutManager oneLine = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_games.setLayoutManager(oneLine);
        rv_games.setHasFixedSize(true);
        rv_games.setNestedScrollingEnabled(false);
        gamesAdapter = new ShopDetailGamesAdapter(R.layout.shop_detail_games_item, gameBeanList);
        rv_games.setAdapter(gamesAdapter);
        // Shows the iv_shade overlay unless scrolling stopped with the last game fully visible
        // after a move toward the end; any stop elsewhere, or after moving back, shows it again.
        rv_games.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItem == totalItemCount - 1 && scrolledDown) {
                        iv_shade.setVisibility(View.INVISIBLE); // 隐藏遮镜层
                    } else {
                        iv_shade.setVisibility(View.VISIBLE); // 显示遮镜层
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    // Tracks only the latest scroll step: dx > 0 means the row moved toward its
                    // end, anything else clears the flag.
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }

        });
        gamesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already chosen game clears the game filter; tapping another moves
                // the mark from the old one to it and takes its game_id.
                if (selectGamePostion == position) {
                    gameBeanList.get(selectGamePostion).isSelected = false;
                    gameId = "";
                    selectGamePostion = -1;
                } else {
                    if (selectGamePostion >= 0) {
                        gameBeanList.get(selectGamePostion).isSelected = false;
                    } else {
                        gameBeanList.get(position);
                    }
                    selectGamePostion = position;
                    gameBeanList.get(selectGamePostion).isSelected = true;
                    gameId = gameBeanList.get(selectGamePostion).game_id;
                }

                // A picker change starts a new query: resetData drops all other filters and the
                // search text and sets page to 1, so the reply replaces the rent list; the bus
                // post tags listeners with "resetView".
                gamesAdapter.notifyDataSetChanged();
                resetData();
                requestApi();

                //发送广播刷新游戏
                DFBus.getInstance().post(new SaiXuanEventBean("resetView", "", ""));
            }
        });
        //游戏列表

        //租赁列表
        rcv = findViewById(R.id.rcv);
        LinearLayoutManager oneLine1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(oneLine1);
        rentsAdapter = new ShopRentListAdapter(R.layout.item_shop_detail_rent, rentList);
        rcv.setAdapter(rentsAdapter);

        // Load-more reuses requestApi unchanged, because getDataResult has already moved page past
        // the last loaded page.
        rentsAdapter.setOnLoadMoreListener(() -> requestApi(), rcv);
        rentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rentList != null && rentList.size() > 0) {
                    // Ignores taps on positions beyond rentList and opens NewRentDescActivity with
                    // the row's id.
                    if (position < rentList.size()) {
                        Intent intent = new Intent(mContext, NewRentDescActivity.class);
                        intent.putExtra("id", rentList.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });
        //租赁列表

        ltf_tag = findViewById(R.id.ltf_tag);

        tvCollect = findViewById(R.id.tv_collect);
        tvCollect.setOnClickListener(this);
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
        }

        //搜索
        et_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key's release, so one press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Page 1 makes the reply replace the list; requestApi reads the keyword from
                    // et_search itself.
                    page = 1;
                    requestApi();
                }
                // Returning false leaves the key to the EditText's own handling.
                return false;
            }
        });

        //shoplever
        shopLevelView = findViewById(R.id.shopLevelView);
        tv_authentication = findViewById(R.id.tv_authentication);
        iv_fold = findViewById(R.id.iv_fold);
        iv_getRedPackage = findViewById(R.id.iv_getRedPackage);
        iv_getRedPackage.setOnClickListener(this);
        lineView = findViewById(R.id.lineView);
        iv_shade = findViewById(R.id.iv_shade);
    }

    @Override
    public void loadData() {
        super.loadData();

        requestApi();
    }

    /**
     * Runs after every data reply: looks the fragment up again, gives it the current gameId, asks
     * it to load this shop's filters through getOtherFilter, and replaces its callback.
     */
    private void initTabFragment() {
        screeningFragment = (ShopScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        screeningFragment.setGameId(1, gameId);
        screeningFragment.getOtherFilter(shopId);
        screeningFragment.setCallBack(result -> {
            try {
                // Keeps the picker in step when the fragment picked a different game. For an empty
                // gameId no game matches, so resetSelectGame would keep the old index; it is
                // cleared first.
                if (!result.gameId.equals(gameId)) {
                    if (TextUtils.isEmpty(result.gameId)) {
                        selectGamePostion = -1;
                    }
                    resetSelectGame(result.gameId);
                }
                // Copies every filter from the fragment, including actZt into zhzt, where "-1"
                // keeps actZt out of the request.
                gameId = result.gameId;
                zoneId = result.zoneId;
                serverId = result.serverId;
                orderType = result.orderType;
                orderWay = result.orderWay;
                dpstAmt = result.dpstAmt;
                errComps = result.errComps;
                offline = result.offline;
                zhzt = result.actZt;
                pmin = result.pmin;
                pmax = result.pmax;

                //重置平台
                if (!result.gameId.equals(gameId)) {
                    phoneType = "";
                }
                phoneType = result.gamePt;
                //重置平台
                page = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The query is sent even if copying threw, using whatever fields were set before the
            // exception.
            requestApi();
        });
    }

    /**
     * Builds the one list request from the current state. Unset filters go out as empty strings,
     * and only actZt is left out when unset.
     */
    private void requestApi() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("token", token);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("shop_id", shopId);
        params.put("gameId", gameId);
        params.put("zoneId", zoneId);
        params.put("serverId", serverId);
        params.put("order_type", orderType);
        params.put("order_name", orderWay);
        params.put("adptSys", phoneType);
        // The keyword is read live from the search box and kept so getDataResult can pass the same
        // one to the adapter.
        keyWords = et_search.getText().toString();
        params.put("keyword", keyWords);

        params.put("dpstAmt", dpstAmt);
        params.put("errComps", errComps);
        params.put("offline", offline);
        if (!zhzt.equals("-1")) {
            params.put("actZt", zhzt);
        }
        params.put("pmin", pmin);
        params.put("pmax", pmax);
        // With no presenter the request is dropped without notice.
        if (getPresenter() != null) {
            getPresenter().getData(Api.POST_DIANPU_DETAIL, params);
        }
    }

    /**
     * Returns every filter except gameId to its unset value; callers set gameId themselves.
     */
    private void resetData() {
        page = 1;
        zoneId = "";
        serverId = "";
        orderWay = "";
        orderType = "";
        dpstAmt = "";
        errComps = "";
        offline = "";
        zhzt = "-1";
        pmin = "";
        pmax = "";
        phoneType = "";
        // Needed because requestApi takes the keyword from this box, so leftover text would still
        // filter the next query.
        et_search.setText("");
    }

    @Override
    public void showLoadFailMsg(String error_msg) {
        showToastMsg(error_msg);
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
    public void getDataResult(ShopDataBean shop) {
        // A null reply or null data leaves the screen and page unchanged.
        if (shop == null) {
            return;
        }
        shopDetailBean = shop.data;
        if (shopDetailBean == null) {
            return;
        }
        DFImage.getInstance().display(iv_shop, R.drawable.shop_detail_bg);
        // The header background is always the local drawable; only the logo comes from the reply,
        // drawn with rounded corners.
        DFImage.getInstance().displayRoundImg(iv_shopImg, shopDetailBean.logo, 10);
        tv_shopName.setText(shopDetailBean.name);
        //是否认证
        if (shopDetailBean.isrz == 1) {
            tv_authentication.setVisibility(View.VISIBLE);
        } else {
            tv_authentication.setVisibility(View.INVISIBLE);
        }
        //店铺等级
        if (shopDetailBean.sale_level != 0) {
            shopLevelView.setVisibility(View.VISIBLE);
            try {
                shopLevelView.setLevel(shopDetailBean.sale_level);
            } catch (Exception e) {
            }
        } else {
            shopLevelView.setVisibility(View.GONE);
        }
        // The rate is a fraction cut down to a whole percent, e.g. 0.987 becomes 98 and shows as
        // 好评率98%.
        tv_haoPing.setText("好评率" + ((int) (shopDetailBean.appraise_rate_h * 100)) + "%");

        tvCollect.setVisibility(View.VISIBLE);
        if (shopDetailBean.isCollection) {
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_red_f82b2a));
            tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_ffe0e0_20dp));
        } else {
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.white));
            tvCollect.setBackground(getResources().getDrawable(R.drawable.button_gradient_ff5f4f_ff1d38_bg));
        }
        List<String> datas = new ArrayList<>();
        if (shopDetailBean.hbTags != null && shopDetailBean.hbTags.size() > 0) {
            datas.addAll(shopDetailBean.hbTags);
        }
        // The rent-give tag goes after the server's tags, since inserting at datas.size() appends.
        if (shopDetailBean.has_rent_give == 1) {
            datas.add(datas.size(), "租送活动");
        }

        //红包显隐
        if (shopDetailBean.isShowShopHb == 1) {
            iv_getRedPackage.setVisibility(View.VISIBLE);
        } else {
            iv_getRedPackage.setVisibility(View.GONE);
        }

        // With no tags, no adapter or fold handler is set up.
        if (datas.size() > 0) {
            // Queued on the view so it runs after the adapter set below, reading fold availability
            // once the tags are in place.
            ltf_tag.post(() -> {
                if (ltf_tag.isCanFold) {
                    iv_fold.setVisibility(View.VISIBLE);
                }
            });
            ltf_tag.setLimitLine(1);
            hbTagAdapter = new TagAdapter<String>(datas) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) LayoutInflater.from(ShopDetailActivity.this).inflate(R.layout.item_shop_hall_hb_tag, ltf_tag, false);
                    tv.setText(datas.get(position));
                    return tv;
                }
            };
            ltf_tag.setAdapter(hbTagAdapter);

            //给流式布局的折叠按钮设置点击事件
            iv_fold.setOnClickListener(v -> {
                ltf_tag.isFold = !ltf_tag.isFold;
                //改变折叠布局的箭头样式
                if (ltf_tag.isFold) {
                    iv_fold.setImageResource(R.mipmap.icon_orange_arrow_down);
                } else {
                    iv_fold.setImageResource(R.mipmap.icon_orange_arrow_up);
                }
                ltf_tag.requestLayout();
                ltf_tag.invalidate();
            });
        }

        //游戏列表
        gameBeanList.clear();
        if (shopDetailBean.gameList != null && shopDetailBean.gameList.size() > 0) {
            gameBeanList.addAll(shopDetailBean.gameList);
            // Re-applies the kept index to the fresh list and takes gameId from it, so the stored
            // game follows whatever sits at that index.
            if (selectGamePostion >= 0) {
                gameBeanList.get(selectGamePostion).isSelected = true;
                gameId = gameBeanList.get(selectGamePostion).game_id;
            }
        }
        gamesAdapter.notifyDataSetChanged();

        //租赁列表
        if (page == 1) {
            rentList.clear();
        }
        if (shopDetailBean.rentList != null && shopDetailBean.rentList.size() > 0) {
            // Page advances only when rows arrive; an empty first page shows the empty view
            // instead.
            page++;
            rentList.addAll(shopDetailBean.rentList);

        } else {
            if (page == 1) {
                rentsAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv.getParent());
            }
        }
        // A page with fewer than six rows ends load-more; otherwise loading completes and the next
        // scroll to the end requests again.
        if (shopDetailBean.rentList != null && shopDetailBean.rentList.size() < 6) {
            rentsAdapter.loadMoreEnd();
        } else {
            rentsAdapter.loadMoreComplete();
        }
        rentsAdapter.setKeyWords(keyWords);
        rentsAdapter.notifyDataSetChanged();

        // The offset listener is added once; the screening fragment is set up again with the
        // current gameId on every reply.
        setAvatorChange();
        initTabFragment();
    }

    /**
     * Marks the game whose game_id matches and clears the rest; selectGamePostion changes only on
     * a match, so with no match it keeps its old value.
     */
    private void resetSelectGame(String gameid) {
        if (gameBeanList != null && gameBeanList.size() > 0) {
            for (int i = 0; i < gameBeanList.size(); i++) {
                if (gameBeanList.get(i).game_id.equals(gameid)) {
                    gameBeanList.get(i).isSelected = true;
                    selectGamePostion = i;
                } else {
                    gameBeanList.get(i).isSelected = false;
                }
            }
            gamesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the local collected flag and restyles the button the same way getDataResult does; the
     * flag decides the type of the next collect request.
     */
    @Override
    public void collectResult() {
        if (shopDetailBean.isCollection) {
            shopDetailBean.isCollection = false;
            showToastMsg("取消收藏");

            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.white));
            tvCollect.setBackground(getResources().getDrawable(R.drawable.button_gradient_ff5f4f_ff1d38_bg));
        } else {
            shopDetailBean.isCollection = true;
            showToastMsg("收藏成功");
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.color_red_f82b2a));
            tvCollect.setBackground(getResources().getDrawable(R.drawable.bg_ffe0e0_20dp));
        }
    }

    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_black_back) {
            finish();
        } else if (id == R.id.tv_collect) {
            // Without login, hands off to OuatchConfig's selectOuatch and stops.
            if (!isLogin) {
                OuatchConfig.getInstance().selectOuatch(ShopDetailActivity.this);
                return;
            }
            if (TextUtils.isEmpty(shopId)) {
                return;
            }
            HashMap<String, Object> parm = new HashMap<>();
            parm.put("token", token);
            parm.put("shop_id", shopId);
            // Sends type 2 while the shop is collected and 1 otherwise; collectResult then flips
            // the local flag to match.
            if (shopDetailBean.isCollection) {
                parm.put("type", 2);
            } else {
                parm.put("type", 1);
            }

            if (getPresenter() != null) {
                getPresenter().doCollect(Api.POST_DIANPU_COLLECT_SHOP, parm);
            }

        } else if (id == R.id.iv_getRedPackage) {
            if (!isLogin) {
                OuatchConfig.getInstance().selectOuatch(ShopDetailActivity.this);
                return;
            }
            getShopRedPackage();
        }
    }

    /**
     * 获取红包列表
     */
    private void getShopRedPackage() {
        // The reply comes back through getShopHbListResult, which shows or refreshes the dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("shop_id", shopId);

        if (getPresenter() != null) {
            getPresenter().getShopHbList(Api.POST_DIANPU_SHOPHBLIST, params);
        }
    }

    /**
     * 处理滑动渐变监听
     */
    private void setAvatorChange() {
        // Set-once guard, so the listener is not stacked.
        if (avatorChangeSet) {
            return;
        }
        avatorChangeSet = true;
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                try {
                    //根据标题栏滑动距离设置透明度颜色
                    float scal = Math.abs(i * 2) / (float) appBarLayout.getTotalScrollRange();
                    if (scal < 1) {
                        lineView.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(changeAlpha(Color.WHITE, scal));


                        iv_black_back.setImageDrawable(getResources().getDrawable(R.mipmap.icon_title_back));
                        ll_search.setBackground(getResources().getDrawable(R.mipmap.shop_detail_sousuo));
                        iv_search.setImageDrawable(getResources().getDrawable(R.drawable.shop_search_white_icon));
                        et_search.setHintTextColor(getResources().getColor(R.color.white));
                    } else {
                        lineView.setVisibility(View.GONE);
                        // Past halfway the toolbar is solid white and the back arrow, search box
                        // and hint switch to their dark versions.
                        toolbar.setBackgroundColor(changeAlpha(Color.WHITE, 1.0F));


                        iv_black_back.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_black_520));
                        ll_search.getBackground().setAlpha(250);//0~255透明度值
                        ll_search.setBackground(getResources().getDrawable(R.mipmap.shop_detail_sousuo_upglide));
                        iv_search.setImageDrawable(getResources().getDrawable(R.drawable.shop_search_gray_icon));
                        et_search.setHintTextColor(getResources().getColor(R.color.color_gray_d1d1d4));
                    }
                    // Opens the pending filter panel only once the bar is fully collapsed, i.e.
                    // the raw offset reaches the whole range, not half of it.
                    if (pendingScreenShow) {
                        if (Math.abs(i) / (float) appBarLayout.getTotalScrollRange() >= 1) {
                            screeningFragment.showScreenTypeMethod();
                            pendingScreenShow = false;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Scales only the alpha and keeps the RGB, e.g. opaque white at 0.5 gives alpha 127.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public int getContentViewId() {
        return R.layout.shop_detail_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaiXuanEventBean event) {
        if (event != null) {
            // A "huadong" event collapses the app bar with animation. The filter panel opens later
            // from the offset listener, once collapse finishes, or at once if already collapsed.
            if (event.from.equals("huadong")) {
                screeningFragment = (ShopScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
                // A top at or above minus the full scroll range means the bar is already fully
                // collapsed.
                if (appbar.getTop() <= -appbar.getTotalScrollRange()) {
                    pendingScreenShow = false;
                    screeningFragment.showScreenTypeMethod();
                } else {
                    // Makes sure the offset listener exists even before the first data reply,
                    // otherwise the pending flag would never be consumed; the collapse is
                    // animated.
                    setAvatorChange();
                    appbar.setExpanded(false, true);
                    pendingScreenShow = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so returning from a login screen updates both the token and the
        // login check.
        token = App.getApp().getToken();
        isLogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public void getShopHbListResult(ShopDetailRedPackageBean shopHbListBean) {
        // A null or empty list is ignored. If the dialog is open its adapter is refreshed in
        // place; otherwise a new dialog is shown.
        if (shopHbListBean.datas != null && shopHbListBean.datas.size() > 0) {
            redRackageBeanList.clear();
            redRackageBeanList.addAll(shopHbListBean.datas);

            if (redPackageDialog != null && redPackageDialog.getDialog() != null && redPackageDialog.getDialog().isShowing()) {
                if (rpAdapter != null) {
                    rpAdapter.notifyDataSetChanged();
                }
            } else {
                showRedPackageDialog();
            }
        }
    }

    private void showRedPackageDialog() {
        // Touching outside does not close it; only iv_close does. The adapter works on
        // redRackageBeanList itself, so later refills show up after notifyDataSetChanged.
        redPackageDialog = (NiceDialog) NiceDialog.init().setLayoutId(R.layout.shop_red_package_dialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (redRackageBeanList != null && redRackageBeanList.size() > 0) {
                    RecyclerView rv = holder.getConvertView().findViewById(R.id.rv);
                    rpAdapter = new ShopDetailRedPackageAdapter(ShopDetailActivity.this, R.layout.shop_detail_red_package_item, redRackageBeanList);
                    FrameLayout fl_bg = holder.getConvertView().findViewById(R.id.fl_bg);
                    if (redRackageBeanList != null && redRackageBeanList.size() > 0) {
                        // One packet uses the shorter 161dp frame; two or more use 223dp.
                        if (redRackageBeanList.size() == 1) {
                            fl_bg.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.dp_161);
                        } else {
                            fl_bg.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.dp_223);
                        }
                    }
                    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    rv.setAdapter(rpAdapter);

                    holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
                    rpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Claiming a packet sends its shop_uid and id; the reply arrives in
                            // receiveShopHbResult.
                            if (view.getId() == R.id.tv_get) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("token", token);
                                params.put("shop_uid", redRackageBeanList.get(position).shop_uid);
                                params.put("item_id", redRackageBeanList.get(position).id);

                                if (getPresenter() != null) {
                                    getPresenter().receiveShopHb(Api.POST_DIANPU_RECEIVESHOPHB, params);
                                }
                            }
                        }
                    });
                }
            }
        }).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void receiveShopHbResult(String s) {
        // Shows the server's message, then fetches the list again so the open dialog refreshes in
        // place.
        showToastMsg(s);
        getShopRedPackage();
    }
}
