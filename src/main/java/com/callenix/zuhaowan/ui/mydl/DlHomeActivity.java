/*
 * Runs an order screen where the user picks a game, an order kind, ranks or a count, gets a price
 * quote and moves on to the publish screen. loadData asks the presenter for the game list and the
 * home data (banner slides and reviews). The replies then chain: loadGame asks for game rules,
 * loadGameRule may ask for rank lists, and loadGlobaDw may ask for a default price, which arrives
 * in loadPrice. Picker dialogs built by selectType and selectDw write the user's choices into
 * shared fields (gametyperule, startGrading, endGrading, countnum, iscount, iswomens), and some
 * choices send price requests. The isfirstmr flag decides whether replies should fill defaults on
 * their own, and any user action clears it.
 */
package com.callenix.zuhaowan.ui.mydl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameRcvAdapter;
import com.callenix.zuhaowan.adapter.MainCommentAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlHomeBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.GameEntry;
import com.callenix.zuhaowan.bean.GameRuleBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mydl.contract.DlHomeContract;
import com.callenix.zuhaowan.ui.mydl.presenter.DlHomePresenter;
import com.callenix.zuhaowan.ui.mydl.view.ApplyHiredActivity;
import com.callenix.zuhaowan.ui.mydl.view.CommentMoreActivity;
import com.callenix.zuhaowan.ui.mydl.view.DlPublishActivity;
import com.callenix.zuhaowan.ui.mydl.view.MyDlOrderActivity;
import com.callenix.zuhaowan.ui.mydl.view.OneActivity;
import com.callenix.zuhaowan.ui.mydl.view.SparringActivity;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.MyListView;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的代练-代练页
 */

public class DlHomeActivity extends VMVPActivity<DlHomePresenter> implements View.OnClickListener, DlHomeContract.View {
    // Views bound by DlHomeActivity_ViewBinding that this screen does not use itself.
    RadioButton homerbWzryOrder;
    RadioButton homerbLolOrder;
    RadioButton homePlDw;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built again on each loadHomeData call over listcomment and set on the review list view.
     */
    private MainCommentAdapter adapter;
    XBanner mainfragmentXbanner;
    LinearLayout mainfragmentOnety;
    LinearLayout mainfragmentZbpl;
    LinearLayout mainfragmentAboutour;
    LinearLayout mainfragmentActivity;
    private RecyclerView home_gamerec;
    private LinearLayout home_center_orderlin;
    RadioButton home_dl_rb;
    RadioButton home_pl_rb;
    /**
     * Its text is swapped between two fixed slogans by the two radio buttons.
     */
    private TextView home_rb_txt;
    private LinearLayout home_order_gametypelin;
    private TextView home_gametype_txt;
    LinearLayout home_order_currentdw;
    TextView home_currentdw_txt;
    LinearLayout home_order_targetdw;
    TextView home_targetdw_txt;
    LinearLayout home_order_num;
    /**
     * Holds the unit label of the chosen game rule. selectDw compares it with "小时" to decide
     * whether the count picker offers hours or rounds.
     */
    private TextView home_numname_txt;
    TextView home_num_txt;
    TextView home_order_price;
    private LinearLayout home_order_timelin;
    private TextView home_order_time;
    Button home_order_btnok;
    TextDrawable mainfragment_orders_more;
    MyListView mainfragment_listview;
    private GameRcvAdapter gameRcvAdapter;//游戏列表适配器
    /**
     * Filled together by loadGlobaDw from one rank reply. listDw keeps every entry, listDwStart
     * holds the pickable current ranks and listDwEnd the pickable targets. getEndGrad narrows
     * listDwEnd further into listend.
     */
    private List<DLDwBean> listDw, listDwStart, listDwEnd;
    private List<DlHomeBean.SlideEntity> listbanner;//轮播数据
    /**
     * Gets one empty string per banner slide and goes to XBanner.setData together with listbanner,
     * so both lists have the same length.
     */
    private List<String> liststr;
    private List<DlHomeBean.AppraiseEntity> listcomment;
    private List<GameEntry> listgame;//游戏列表
    /**
     * Replaced on every rule reply. The type picker shows one row per entry, in the same order, so
     * a picker index selects the matching rule.
     */
    private List<GameRuleBean> listgamerule;//游戏规则
    /**
     * These defaults only last until loadGame receives a non-empty game list; it then overwrites
     * them with the first game.
     */
    private String gameid = "443", gamename = "王者荣耀";//选择的游戏id，游戏名
    /**
     * Set to 1 or 2 by the two radio buttons and sent as "type" in rule and price requests. It is
     * also part of the test for showing star levels.
     */
    private int pricetype = 1;//获取定价二级类型
    private int wzStarDw = 0, lolStarDw = 0;//星级段位
    private String gameimgurl = "";//游戏图标地址
    /**
     * Set by selectType. While it is 0, the confirm button needs both startGrading and endGrading
     * and toPublish sends "ending". While it is 1, the button needs countnum and toPublish sends
     * "count".
     */
    private int iscount = 0;//0=段位代练 1=其他
    /**
     * Starts true and is only ever set to false in this class. While it is true, loadGameRule
     * requests ranks and loadGlobaDw fills default ranks and asks for a price.
     */
    private boolean isfirstmr = true;//首次默认加载数据
    /**
     * True only when the chosen type is 6. It hides the current-rank row, forces startGrading to 1
     * when selectDw opens, and makes toPublish send "全段位" as the start rank.
     */
    private boolean iswomens = false;//一口价
    /**
     * Re-read from shared preferences in onResume and at the start of selectDw; onClick and the
     * price requests in selectDw use it.
     */
    private boolean islogin;//判断登录
    private NiceDialog tsDialog;
    //拼接提交代练订单参数
    private String username, token;
    /**
     * Sort values parsed from the chosen rank entries, where 0 means nothing is chosen. A range
     * price is requested only when endGrading is greater than startGrading.
     */
    private int startGrading = 0, endGrading = 0;//起始和目标段位的排序值
    /**
     * Picker index plus one, so 1–3 rounds, 1–5 hours or 1–10 rounds; 0 means no count is chosen.
     */
    private int countnum = 0;//代练数量
    /**
     * Index of the chosen current rank in listDwStart. getEndGrad uses it to work out which
     * targets may follow.
     */
    private int startindex = 0;//选择起始位置
    /**
     * Display text that is handed to the publish screen. A count pick also writes its label, such
     * as "2局", into endGradstr.
     */
    private String startGradstr = "", endGradstr = "";//当前和目标段位名称
    /**
     * The last quote received. Both clear methods set it to null, so the confirm button refuses to
     * publish until a new quote arrives.
     */
    private DlPriceBean amount;

    /**
     * Shared by selectDw and selectType. Each call replaces it with a new dialog, and that
     * dialog's sure button dismisses it.
     */
    private Dialog wzDwDialog;
    /**
     * -1 until a type is chosen in selectType or set by loadGameRule on the first load. The rank
     * and count rows refuse to open while it is -1.
     */
    private int gametyperule = -1;//游戏类型
    /**
     * Shows the quoted price scaled by 1.4, with two decimals.
     */
    private TextView home_order_originalprice;//原价

    @Override
    public void initData() {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listbanner = new ArrayList<>();
        listcomment = new ArrayList<>();
        listDw = new ArrayList<>();
        listDwStart = new ArrayList<>();
        listDwEnd = new ArrayList<>();
        listend = new ArrayList<>();
        liststr = new ArrayList<>();
        listgame = new ArrayList<>();
        listgamerule = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-reads login and token, so a login done on another screen is
        // picked up. cleardata then drops every pick and quote and resets gametyperule to -1.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        username = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", "");
        cleardata();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mainfragmentXbanner = (XBanner) findViewById(R.id.mainfragment_xbanner);
        mainfragmentOnety = (LinearLayout) findViewById(R.id.mainfragment_onety);
        mainfragmentZbpl = (LinearLayout) findViewById(R.id.mainfragment_zbpl);
        mainfragmentAboutour = (LinearLayout) findViewById(R.id.mainfragment_aboutour);
        mainfragmentActivity = (LinearLayout) findViewById(R.id.mainfragment_activity);
        home_gamerec = (RecyclerView) findViewById(R.id.home_gamerec);
        home_center_orderlin = (LinearLayout) findViewById(R.id.home_center_orderlin);
        home_dl_rb = (RadioButton) findViewById(R.id.home_dl_rb);
        home_pl_rb = (RadioButton) findViewById(R.id.home_pl_rb);
        home_rb_txt = (TextView) findViewById(R.id.home_rb_txt);
        home_order_gametypelin = (LinearLayout) findViewById(R.id.home_order_gametypelin);
        home_gametype_txt = (TextView) findViewById(R.id.home_gametype_txt);
        home_order_currentdw = (LinearLayout) findViewById(R.id.home_order_currentdw);
        home_currentdw_txt = (TextView) findViewById(R.id.home_currentdw_txt);
        home_order_targetdw = (LinearLayout) findViewById(R.id.home_order_targetdw);
        home_targetdw_txt = (TextView) findViewById(R.id.home_targetdw_txt);
        home_order_num = (LinearLayout) findViewById(R.id.home_order_num);
        home_numname_txt = (TextView) findViewById(R.id.home_numname_txt);
        home_num_txt = (TextView) findViewById(R.id.home_num_txt);
        home_order_price = (TextView) findViewById(R.id.home_order_price);
        home_order_timelin = (LinearLayout) findViewById(R.id.home_order_timelin);
        home_order_time = (TextView) findViewById(R.id.home_order_time);
        home_order_btnok = (Button) findViewById(R.id.home_order_btnok);
        mainfragment_orders_more = (TextDrawable) findViewById(R.id.mainfragment_orders_more);
        mainfragment_listview = (MyListView) findViewById(R.id.mainfragment_listview);
        home_order_originalprice = (TextView) findViewById(R.id.home_order_originalprice);

        setTitle("蚂蚁代练");

        mainfragmentOnety.setOnClickListener(this);
        mainfragmentActivity.setOnClickListener(this);
        mainfragmentZbpl.setOnClickListener(this);
        mainfragmentAboutour.setOnClickListener(this);

        //解决滑动不自带滚动
        mainfragment_listview.setFocusable(false);

        // Sizes the banner at a 750:253 width-to-height ratio with integer division. For example,
        // a 1080 px wide display gives 1080 * 253 / 750 = 364 px.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.widthPixels * 253 / 750;
        ViewGroup.LayoutParams linearParams = mainfragmentXbanner.getLayoutParams(); //取轮播控件当前的布局参数
        linearParams.height = height;// 高度按屏幕宽度比例设置
        mainfragmentXbanner.setLayoutParams(linearParams);

        // The adapter wraps the listgame field; loadGame later appends into that list and calls
        // notifyDataSetChanged.
        gameRcvAdapter = new GameRcvAdapter(this, listgame);
        // A game tap switches gameid, name and icon and requests that game's rules for the current
        // pricetype. It then clears the form, including the type, so the user must choose a type
        // again before the rank rows open.
        gameRcvAdapter.setOnItemClickerListener((view, i) -> {
            //游戏列表点击对应的游戏id+游戏名
            Log.e("item", i + listgame.get(i).getTitle());
            gameid = listgame.get(i).getId();
            gamename = listgame.get(i).getTitle();
            gameimgurl = listgame.get(i).getImgurl();
            HashMap<String, Object> map = new HashMap<>();
            map.put("gameid", gameid);
            map.put("type", pricetype);
            getPresenter().loadGameRule(map, Api.POST_DLNEWGAMERULE);
            cleardata();
            // Once this is false, loadGameRule no longer chains a rank request on its own.
            isfirstmr = false;
        });

        //首页轮播点击
        mainfragmentXbanner.setOnItemClickListener((banner, model, views, position1) -> {
            try {
                if (!listbanner.get(position1).getLink().equals("")) {
                    Intent intent = new Intent(this, WebViewUrlActivity.class);
                    intent.putExtra("url", "http://" + listbanner.get(position1).getLink());
                    intent.putExtra("title", "公告信息");
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Both radio buttons follow the same steps: set pricetype, re-request rules for the
        // current game, change the slogan and clear the whole form.
        home_dl_rb.setOnClickListener(v -> {
            pricetype = 1;//切换到代练
            HashMap<String, Object> map = new HashMap<>();
            map.put("gameid", gameid);
            map.put("type", pricetype);
            getPresenter().loadGameRule(map, Api.POST_DLNEWGAMERULE);
            home_rb_txt.setText("王者以上高端大神，随时随地带你上分");
            cleardata();
            isfirstmr = false;
        });

        home_pl_rb.setOnClickListener(v -> {
            pricetype = 2;//切换到陪练
            HashMap<String, Object> map = new HashMap<>();
            map.put("gameid", gameid);
            map.put("type", pricetype);
            getPresenter().loadGameRule(map, Api.POST_DLNEWGAMERULE);
            home_rb_txt.setText("实力教学、声优陪玩，绝对不一样的体验");
            cleardata();
            isfirstmr = false;
        });

        // The form is cleared as soon as the type dialog opens, before the user confirms.
        // cleartwodata keeps gametyperule, so the old type stays in effect until the sure button
        // replaces it.
        home_order_gametypelin.setOnClickListener(v -> {
            selectType();//加载游戏类型弹窗
            cleartwodata();
        });

        // The three rows open the same picker dialog; the first argument picks which list it shows
        // and which field the confirmation writes.
        home_order_currentdw.setOnClickListener(v -> {
            isfirstmr = false;
            if (gametyperule != -1) {
                selectDw(0, 0);//0=当前段位
            } else {
                showToastMsg("请先选择代练（陪练）类型");
            }
        });

        home_order_targetdw.setOnClickListener(v -> {
            isfirstmr = false;
            if (gametyperule != -1) {
                selectDw(1, 0);//目标段位值的变化
            } else {
                showToastMsg("请先选择代练（陪练）类型");
            }
        });

        home_order_num.setOnClickListener(v -> {
            isfirstmr = false;
            if (gametyperule != -1) {
                selectDw(2, 0);//场数\时间的变化
            } else {
                showToastMsg("请先选择代练（陪练）类型");
            }

        });

        home_order_btnok.setOnClickListener(v -> {
            //防止多次点击startactivity
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // Login is read from preferences here instead of from islogin, so a login finished
            // after the last onResume still counts.
            if ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                if (amount != null) {//是否请求到价格
                    // Example: iscount 0 with startGrading 5 and endGrading 0 shows "请选择段位" and
                    // nothing is published.
                    if (iscount == 0) {
                        //0=段位代练
                        if (startGrading != 0 && endGrading != 0) {
                            toPublish();
                        } else {
                            showToastMsg("请选择段位");
                        }
                    } else if (iscount == 1) {
                        //1=计场/计时
                        if (iswomens) {
                            //一口价
                            if (countnum != 0) {
                                toPublish();
                            } else {
                                showToastMsg("请选择局数");
                            }
                        } else {
                            //其他
                            if (startGrading != 0 && countnum != 0) {
                                toPublish();
                            } else {
                                showToastMsg("请选择段位或者局数");
                            }
                        }
                    }
                } else {
                    showToastMsg("请先计算价格");
                }
            } else {
                // Without a login, the login chooser opens and nothing is published.
                OuatchConfig.getInstance().selectOuatch(this);
            }
        });

        mainfragment_orders_more.setOnClickListener(v -> {
            //评论更多
            Intent intent = new Intent(this, CommentMoreActivity.class);
            startActivity(intent);
        });

    }

    //拼接参数跳转到提交订单页面
    private void toPublish() {
        Intent intent = new Intent(this, DlPublishActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("gamename", gamename);
        intent.putExtra("price", String.valueOf(amount.getPrice()));
        intent.putExtra("time", String.valueOf(amount.getHours()));
        if (iswomens) {
            intent.putExtra("startgrad", "全段位");
        } else {
            intent.putExtra("startgrad", startGradstr);
        }
        intent.putExtra("endgrad", endGradstr);
        intent.putExtra("type", pricetype);
        intent.putExtra("iscount", iscount);
        intent.putExtra("gtype", gametyperule);
        intent.putExtra("starting", startGrading);
        if (iscount == 0) {
            intent.putExtra("ending", endGrading);
        } else {
            intent.putExtra("count", countnum);
        }
        intent.putExtra("expType", amount.getExpType());
        intent.putExtra("userPayMoney", amount.getUserPayMoney());
        intent.putExtra("imgurl", gameimgurl);
        startActivity(intent);
    }

    //清空已选数据
    private void cleardata() {
        home_order_price.setText("");//订单价格
        home_gametype_txt.setText("请选择游戏类型");
        home_currentdw_txt.setText("请选择当前段位");//起始段位
        home_targetdw_txt.setText("请选择目标段位");//目标段位
        home_num_txt.setText("请选择");//代练数量
        startGrading = 0;
        endGrading = 0;
        countnum = 0;
        gametyperule = -1;
        amount = null;
        home_order_time.setText("");//代练时长
        home_order_timelin.setVisibility(View.GONE);
        startindex = 0;
        home_order_originalprice.setText("");//原价
    }

    //只清空段位，数量，代练时长
    private void cleartwodata() {
        isfirstmr = false;
        home_order_price.setText("");//订单价格
        home_currentdw_txt.setText("请选择当前段位");//起始段位
        home_targetdw_txt.setText("请选择目标段位");//目标段位
        home_num_txt.setText("请选择");//代练数量
        home_order_time.setText("");//代练时长
        home_order_timelin.setVisibility(View.GONE);
        startGrading = 0;
        endGrading = 0;
        countnum = 0;
        startindex = 0;
        amount = null;
        home_order_originalprice.setText("");//原价
    }

    @Override
    public void loadData() {
        getPresenter().loadAllGame(Api.POST_DLNEWGAME);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", 3);
        getPresenter().loadHomeData(map, Api.POST_DLHOME);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlhome;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mainfragment_onety: {
                Intent intent = new Intent(mContext, OneActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.mainfragment_zbpl: {
                Intent intent = new Intent(mContext, SparringActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.mainfragment_aboutour: {
                // Uses the islogin value read in onResume or selectDw; without a login it shows a
                // prompt whose OK button opens the login chooser.
                if (islogin) {
                    //我的代练页
                    startActivity(new Intent(mContext, MyDlOrderActivity.class));
                } else {
                    initMDDialog("请登录后进行操作");
                }
                break;
            }
            case R.id.mainfragment_activity: {
                // Shows a fixed notice in a prompt dialog; no request is made.
                DialogUtils.promptDialog(mContext, "温馨提示", "代练员招募\n" +
                        "本平台现大量招募线上精英代练人员有意者请\n" +
                        "加群或联系客服咨询\n" +
                        "客服电话：10000000000\n" +
                        "王者荣耀QQ群：100000001 \n" +
                        "英雄联盟QQ群：100000002 \n" +
                        "刺激战场QQ群：100000003 \n" +
                        "QQ飞车QQ群：100000004\n" +
                        "绝地求生QQ群：100000005 \n" +
                        "QQ炫舞 QQ群：100000006 \n" +
                        "枪战王者 QQ群：100000007 \n").show();
                break;
            }
            default:
                break;
        }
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
    public void loadWzDw(List<DLWzDwBean> dataEntity) {

    }

    @Override
    public void loadWzTarDw(List<DLWzDwBean> dataEntity) {

    }

    @Override
    public void loadLolDw(List<DlLolDwBean> dataEntity) {

    }

    @Override
    public void loadGlobaDw(List<DLDwBean> dataEntity) {
        listDw.clear();
        listDwEnd.clear();
        listDwStart.clear();
        if (dataEntity != null && dataEntity.size() > 0) {

            for (int i = 0; i < dataEntity.size(); i++) {
                listDw.add(dataEntity.get(i));//所有游戏段位信息
                // For rank orders, targets skip the first entry and starts skip the last one, so
                // each start has at least one higher entry. For example, entries A, B, C, D give
                // starts A, B, C and targets B, C, D. For game 443, entries with star level "0"
                // are also dropped from the targets.
                if (iscount == 0) {
                    //段位算法
                    if (i != 0) {
                        //除去第一个（游戏443还除去0星）
                        if ("443".equals(gameid)) {
                            if (!"0".equals(dataEntity.get(i).getStar_level())) {
                                listDwEnd.add(dataEntity.get(i));//目标段位
                            }
                        } else {
                            listDwEnd.add(dataEntity.get(i));//目标段位
                        }
                    }
                    if (i != dataEntity.size() - 1) {
                        //除去最终星级(最后一个)
                        listDwStart.add(dataEntity.get(i));//起始段位
                    }
                } else {
                    // Count-based orders pick only a start rank, so every entry goes to the start
                    // list and listDwEnd stays empty.
                    listDwStart.add(dataEntity.get(i));//起始段位
                }
            }

            //默认的数据
            if (isfirstmr) {
                home_gametype_txt.setText(Common.getGameType(Integer.parseInt(listgamerule.get(0).getGtype())));
                // For these three games the text joins grade and star level, for example grade X
                // with star level 2 shows as "X-2星".
                if ("443".equals(gameid) || "636".equals(gameid) || "683".equals(gameid)) {
                    //带星级显示
                    home_currentdw_txt.setText(listDw.get(1).getGrade() + "-" + listDw.get(1).getStar_level() + "星");
                    home_targetdw_txt.setText(listDw.get(3).getGrade() + "-" + listDw.get(3).getStar_level() + "星");
                    startGradstr = listDw.get(1).getGrade() + "-" + listDw.get(1).getStar_level() + "星";
                    endGradstr = listDw.get(3).getGrade() + "-" + listDw.get(3).getStar_level() + "星";
                } else {
                    home_currentdw_txt.setText(listDw.get(1).getGrade());
                    home_targetdw_txt.setText(listDw.get(3).getGrade());
                    startGradstr = listDw.get(1).getGrade();
                    endGradstr = listDw.get(3).getGrade();
                }
                // Sort values arrive as strings; a non-numeric one throws NumberFormatException
                // here.
                startGrading = Integer.parseInt(listDw.get(1).getSort());
                endGrading = Integer.parseInt(listDw.get(3).getSort());

                Log.e("默认的值：", startGradstr + " -- " + endGrading);

                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("startGrading", startGrading);
                map2.put("endGrading", endGrading);
                map2.put("gameid", gameid);
                // The default quote always uses type 1 and sends no token. gtype 3 for games 683
                // and 581 matches the gametyperule that loadGameRule set for them.
                map2.put("type", 1);
                if ("683".equals(gameid) || "581".equals(gameid)) {
                    map2.put("gtype", 3);
                } else {
                    map2.put("gtype", 1);
                }
                map2.put("app", 1);
                getPresenter().loadPriceData(map2, Api.POST_DLNEWPRICE);
            }
        }
    }

    @Override
    public void loadHomeData(DlHomeBean homeData) {
        // Appends slides and reviews to the existing lists. At most the first five reviews of a
        // reply are kept, so eight reviews give five and three give three.
        listbanner.addAll(homeData.getSlide());
        if (homeData.getAppraise().size() > 5) {
            for (int i = 0; i < 5; i++) {
                listcomment.add(homeData.getAppraise().get(i));
            }
        } else {
            listcomment.addAll(homeData.getAppraise());
        }

        // One empty title per slide, counted over the whole listbanner, so its length matches the
        // slide list passed to the banner.
        for (int i = 0; i < listbanner.size(); i++) {
            liststr.add("");
        }

        adapter = new MainCommentAdapter(this, listcomment);
        mainfragment_listview.setAdapter(adapter);

        bannerCreat();
    }

    @Override
    public void loadPrice(DlPriceBean amount) {
        //加载到了价格数据
        this.amount = amount;
        // The Verdana asset font is loaded again on every quote.
        Typeface msgfont = Typeface.createFromAsset(getResources().getAssets(), "fonts/Verdana.ttf");
        home_order_price.setTypeface(msgfont);
        home_order_price.setText("¥" + this.amount.getPrice());
        home_order_timelin.setVisibility(View.VISIBLE);
        home_order_time.setText(this.amount.getHours() + "小时");
        // Double.parseDouble throws on a null or non-numeric price. The "0.00" format always
        // prints two decimals, so 140 shows as 140.00 and 17.5 as 17.50.
        double doubleprice = Common.mul(Double.parseDouble(this.amount.getPrice()), Double.parseDouble("1.4"));
        DecimalFormat decimal = new DecimalFormat("0.00");
        home_order_originalprice.setText("¥" + decimal.format(doubleprice));

    }

    @Override
    public void loadGame(List<GameEntry> listgame) {
        // A null or empty reply does nothing: no rules are requested and the game strip gets no
        // adapter.
        if (listgame != null && listgame.size() > 0) {
            this.listgame.addAll(listgame);
            //请求列表第一个游戏的规则
            HashMap<String, Object> map = new HashMap<>();
            // The first game's rules are requested with type 1, and gameid follows the first
            // game until the user picks another.
            gameid = this.listgame.get(0).getId();
            gamename = this.listgame.get(0).getTitle();
            gameimgurl = this.listgame.get(0).getImgurl();
            map.put("gameid", gameid);
            map.put("type", 1);
            getPresenter().loadGameRule(map, Api.POST_DLNEWGAMERULE);

            Log.e("游戏：", "" + this.listgame.toString());
            // The horizontal layout manager and adapter are attached only here, once game data
            // exists.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            home_gamerec.setLayoutManager(linearLayoutManager);
            home_gamerec.setAdapter(gameRcvAdapter);
            gameRcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadGameRule(List<GameRuleBean> listgamerule) {
        // The previous rules are dropped even when the reply is null or empty, which leaves the
        // type picker with no rows.
        this.listgamerule.clear();
        if (listgamerule != null && listgamerule.size() > 0) {
            this.listgamerule.addAll(listgamerule);
        }

        //首次默认请求游戏段位
        if (isfirstmr) {
            HashMap<String, Object> mapdwglobal = new HashMap<>();
            mapdwglobal.put("type", 1);//1代练，2陪练
            if ("683".equals(gameid) || "581".equals(gameid)) {
                gametyperule = 3;
                mapdwglobal.put("gametype", gametyperule);
            } else {
                gametyperule = 1;
                mapdwglobal.put("gametype", gametyperule);
            }
            mapdwglobal.put("gameid", gameid);
            mapdwglobal.put("clearStar", 0);
            mapdwglobal.put("startGrading", 0);//起始段位
            getPresenter().loadGlobaDw(mapdwglobal, Api.POST_DLGLOBALDW);
        }
    }

    @Override
    public void checkApplyDl(String text) {
        //判断是否申请代练
        startActivity(new Intent(mContext, ApplyHiredActivity.class));
    }

    /**
     * Binds slides to the banner; each page loads its image from imgPath, with the same banner
     * drawable as placeholder and error image.
     */
    private void bannerCreat() {
        mainfragmentXbanner.setData(listbanner, liststr);
        mainfragmentXbanner.setmAdapter((banner, model, views, position) -> DFImage.getInstance().display((ImageView) views, listbanner.get(position).getImgPath(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg));
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public DlHomePresenter createPresenter() {
        return new DlHomePresenter(this);
    }

    //段位选择弹窗，val：0=起始段位变动 1=目标段位变动 2=局数/时长变动
    private void selectDw(final int val, final int temp) {
        // Login is refreshed here so the price requests below use the current state.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        wzDwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);

        NumberPickerView picker_choose = (NumberPickerView) inflate.findViewById(R.id.picker_choose);

        TextView tv_titlename = (TextView) inflate.findViewById(R.id.tv_titlename);
        tv_titlename.setText("选择段位");

        if (val == 2) {
            tv_titlename.setText("选择");
            // An "小时" unit gives a 1–5 hour picker. Otherwise game 17 with type 2 gets 1–10 rounds
            // and every other case 1–3 rounds.
            if ("小时".equals(home_numname_txt.getText().toString())) {
                picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(getorderTime()));
            } else {
                if ("17".equals(gameid) && gametyperule == 2) {
                    picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(getLOLDWNum()));
                } else {
                    picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(getorderNum()));
                }

            }
        } else if (val == 1) {
            // Star levels are shown when pricetype is 1 and the game is 443 or 636, or when the
            // type is 3 and the game is 683. The same test is repeated for the start list and in
            // the sure handler.
            if ((pricetype == 1 && "443".equals(gameid)) || (pricetype == 1 && "636".equals(gameid)) || (gametyperule == 3 && ("683".equals(gameid)))) {
                //带星级显示
                if (getEndGrad() != null && getEndGrad().size() > 0) {
                    picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertWzDwEndArray(getEndGrad()));//list转换成标准数组
                }
            } else {
                if (getEndGrad() != null && getEndGrad().size() > 0) {
                    picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertDwToArray(getEndGrad()));//list转换成标准数组
                }
            }
        } else if (val == 0) {
            if ((pricetype == 1 && "443".equals(gameid)) || (pricetype == 1 && "636".equals(gameid)) || (gametyperule == 3 && ("683".equals(gameid)))) {
                //带星级显示
                picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertWzDwStartArray(listDwStart));//list转换成标准数组
            } else {
                picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertDwToArray(listDwStart));//list转换成标准数组
            }
        }

        picker_choose.setOnValueChangedListener((picker, oldVal, newVal) -> {
            picker.getDisplayedValues();
        });

        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        // Runs as the dialog opens, so the confirm checks and count quote below already see a
        // start rank of 1 for a flat price.
        if (iswomens) {
            //一口价不选段位，起始段位默认为1
            startGrading = 1;
        }
        tv_sure.setOnClickListener(v -> {
            try {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (val == 0) {
                    // The picker index points into the same listDwStart that filled the picker, so
                    // the shown row and the stored entry match.
                    startindex = picker_choose.getValue();
                    startGrading = Integer.parseInt(listDwStart.get(picker_choose.getValue()).getSort());
                    if ((pricetype == 1 && "443".equals(gameid)) || (pricetype == 1 && "636".equals(gameid)) || (gametyperule == 3 && ("683".equals(gameid)))) {
                        //带星级显示
                        home_currentdw_txt.setText(listDwStart.get(picker_choose.getValue()).getGrade() + "-" + listDwStart.get(picker_choose.getValue()).getStar_level() + "星");
                        startGradstr = listDwStart.get(picker_choose.getValue()).getGrade() + "-" + listDwStart.get(picker_choose.getValue()).getStar_level() + "星";
                    } else {
                        home_currentdw_txt.setText(listDwStart.get(picker_choose.getValue()).getGrade());
                        startGradstr = listDwStart.get(picker_choose.getValue()).getGrade();
                    }
                } else if (val == 1) {
                    // Reads listend, which the getEndGrad call above filled when the dialog
                    // opened, so the index matches the targets shown.
                    endGrading = Integer.parseInt(listend.get(picker_choose.getValue()).getSort());
                    if ((pricetype == 1 && "443".equals(gameid)) || (pricetype == 1 && "636".equals(gameid)) || (gametyperule == 3 && ("683".equals(gameid)))) {
                        //带星级显示
                        home_targetdw_txt.setText(listend.get(picker_choose.getValue()).getGrade() + "-" + listend.get(picker_choose.getValue()).getStar_level() + "星");
                        endGradstr = listend.get(picker_choose.getValue()).getGrade() + "-" + listend.get(picker_choose.getValue()).getStar_level() + "星";
                    } else {
                        home_targetdw_txt.setText(listend.get(picker_choose.getValue()).getGrade());
                        endGradstr = listend.get(picker_choose.getValue()).getGrade();
                    }
                } else if (val == 2) {
                    // Example: choosing the third row, "3局", gives index 2 and countnum 3. The
                    // row's own label goes into endGradstr.
                    countnum = picker_choose.getValue() + 1;
                    if ("小时".equals(home_numname_txt.getText().toString())) {
                        home_num_txt.setText((picker_choose.getValue() + 1) + "小时");
                        endGradstr = getorderTime().get(picker_choose.getValue());
                    } else {
                        home_num_txt.setText((picker_choose.getValue() + 1) + "局");
                        if ("17".equals(gameid) && gametyperule == 2) {
                            endGradstr = getLOLDWNum().get(picker_choose.getValue());
                        } else {
                            endGradstr = getorderNum().get(picker_choose.getValue());
                        }

                    }
                }
                // An exception before this line, such as an index or parse error, is caught below
                // and leaves the dialog open.
                wzDwDialog.dismiss();

                //获取价格,看段位控件是不是已经选择
                if (val == 0 && startGrading != 0 && endGrading != 0) {
                    //段位横向对比
                    if (endGrading > startGrading) {
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("startGrading", startGrading);
                        map2.put("endGrading", endGrading);
                        map2.put("gameid", gameid);
                        map2.put("type", pricetype);
                        map2.put("token", token);
                        map2.put("gtype", gametyperule);
                        map2.put("app", 1);
                        // Without a login the login chooser opens and no quote is requested; the
                        // pick stays stored.
                        if (islogin) {
                            getPresenter().loadPriceData(map2, Api.POST_DLNEWPRICE);
                        } else {
                            OuatchConfig.getInstance().selectOuatch(this);
                        }
                    } else {
                        showToastMsg("目标段位必须大于起始段位");
                    }

                } else if (val == 1 && startGrading != 0) {
                    //段位横向对比
                    if (endGrading > startGrading) {
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("startGrading", startGrading);
                        map2.put("endGrading", endGrading);
                        map2.put("gameid", gameid);
                        map2.put("type", pricetype);
                        map2.put("token", token);
                        map2.put("gtype", gametyperule);
                        map2.put("app", 1);
                        if (islogin) {
                            getPresenter().loadPriceData(map2, Api.POST_DLNEWPRICE);
                        } else {
                            OuatchConfig.getInstance().selectOuatch(this);
                        }
                    } else {
                        showToastMsg("目标段位必须大于起始段位");
                    }
                } else if (val == 0 && startGrading != 0 && countnum != 0) {
                    //获取价格,看段位控件是不是已经选择
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("startGrading", startGrading);
                    map2.put("count", countnum);
                    map2.put("gameid", gameid);
                    map2.put("type", pricetype);
                    map2.put("token", token);
                    map2.put("gtype", gametyperule);
                    map2.put("app", 1);
                    if (islogin) {
                        getPresenter().loadPriceData(map2, Api.POST_DLNEWPRICE);
                    } else {
                        OuatchConfig.getInstance().selectOuatch(this);
                    }
                } else if (val == 2 && startGrading != 0) {
                    //获取价格,看段位控件是不是已经选择
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("startGrading", startGrading);
                    map2.put("count", countnum);
                    map2.put("gameid", gameid);
                    map2.put("type", pricetype);
                    map2.put("token", token);
                    map2.put("gtype", gametyperule);
                    map2.put("app", 1);
                    if (islogin) {
                        getPresenter().loadPriceData(map2, Api.POST_DLNEWPRICE);
                    } else {
                        OuatchConfig.getInstance().selectOuatch(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 将布局设置给Dialog
        wzDwDialog.setContentView(inflate);
        Window dialogWindow = wzDwDialog.getWindow();
        // The dialog sits at the bottom, 20 px above its default position, and spans the full
        // display width.
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display display = getWindowManager().getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        // 宽度填满屏幕
        lp.width = display.getWidth();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        wzDwDialog.show();
    }

    //代练次数 1--3
    private List<String> getorderNum() {
        List<String> listnum = new ArrayList<>();
        listnum.add("1局");
        listnum.add("2局");
        listnum.add("3局");
        return listnum;
    }

    //代练时长 1--5
    private List<String> getorderTime() {
        List<String> listtime = new ArrayList<>();
        listtime.add("1小时");
        listtime.add("2小时");
        listtime.add("3小时");
        listtime.add("4小时");
        listtime.add("5小时");
        return listtime;
    }

    //代练次数 1--10
    private List<String> getLOLDWNum() {
        List<String> listnum = new ArrayList<>();
        listnum.add("1局");
        listnum.add("2局");
        listnum.add("3局");
        listnum.add("4局");
        listnum.add("5局");
        listnum.add("6局");
        listnum.add("7局");
        listnum.add("8局");
        listnum.add("9局");
        listnum.add("10局");
        return listnum;
    }

    //目标段位可调节段位集合
    private List<DLDwBean> listend = new ArrayList<>();

    //获取可选择的目标段位
    private List<DLDwBean> getEndGrad() {
        listend.clear();
        if ("443".equals(gameid)) {
            //当前段位是否存在
            if (!(listDwStart.size() > startindex)) {
                return null;
            }
            if (Integer.parseInt(listDwStart.get(startindex).getStar_level()) == 0) {
                //当前段位为0星
                for (int i = 0; i < listDwEnd.size(); i++) {
                    //找出排序值比当前段位大1的段位在listDwEnd中的位置
                    if (Integer.parseInt(listDwStart.get(startindex).getSort()) + 1 == Integer.parseInt(listDwEnd.get(i).getSort())) {
                        //从该位置开始截取
                        for (int j = i; j < listDwEnd.size(); j++) {
                            listend.add(listDwEnd.get(j));
                        }
                    }
                }
            } else {
                for (int i = 0; i < listDwEnd.size(); i++) {
                    //找出当前所选段位在listDwEnd中的位置
                    if (Integer.parseInt(listDwStart.get(startindex).getSort()) == Integer.parseInt(listDwEnd.get(i).getSort())) {
                        //从该位置+1开始截取
                        for (int j = i + 1; j < listDwEnd.size(); j++) {
                            listend.add(listDwEnd.get(j));
                        }
                    }
                }
            }

        } else {
            for (int i = startindex; i < listDwEnd.size(); i++) {
                listend.add(listDwEnd.get(i));
            }
        }
        return listend;
    }

    //游戏类型
    private List<String> getgametypetxt() {
        // Labels come from Common.getGameType on each rule's parsed gtype, in listgamerule order,
        // so a picker index maps straight back to its rule.
        List<String> listtpy = new ArrayList<>();
        for (int i = 0; i < listgamerule.size(); i++) {
            listtpy.add(Common.getGameType(Integer.parseInt(listgamerule.get(i).getGtype())));
        }
        return listtpy;
    }

    //游戏类型选择
    private void selectType() {
        wzDwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker_choose = (NumberPickerView) inflate.findViewById(R.id.picker_choose);

        TextView tv_titlename = (TextView) inflate.findViewById(R.id.tv_titlename);
        tv_titlename.setText("选择类型");

        picker_choose.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(getgametypetxt()));//list转换成标准数组

        picker_choose.setOnValueChangedListener((picker, oldVal, newVal) -> {
            picker.getDisplayedValues();
        });

        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> {
            try {
                // A non-numeric gtype throws here and is caught below, before the dialog is
                // dismissed.
                gametyperule = Integer.parseInt(listgamerule.get(picker_choose.getValue()).getGtype());
                home_gametype_txt.setText(getgametypetxt().get(picker_choose.getValue()));
                wzDwDialog.dismiss();
                // An empty unit, or the literal text "null", means a rank-to-rank order, so the
                // target row is shown. Any other unit shows the count row labelled with that unit.
                if ("null".equals(listgamerule.get(picker_choose.getValue()).getUnit()) || TextUtils.isEmpty(listgamerule.get(picker_choose.getValue()).getUnit())) {
                    home_order_num.setVisibility(View.GONE);
                    home_order_targetdw.setVisibility(View.VISIBLE);
                } else {
                    home_order_num.setVisibility(View.VISIBLE);
                    home_order_targetdw.setVisibility(View.GONE);
                    home_numname_txt.setText(listgamerule.get(picker_choose.getValue()).getUnit());
                }

                // Types 2, 4, 5 and 6 are count-based (iscount 1), and 6 is also the flat price
                // with the current-rank row hidden. Type 7 opens the one-to-one screen, and every
                // other type is a rank order (iscount 0).
                if (!(gametyperule == 2 || gametyperule == 4 || gametyperule == 5 || gametyperule == 6)) {
                    if (gametyperule == 7) {
                        //跳转到一对一页面
                        Intent intent = new Intent(this, OneActivity.class);
                        // Passes the icon of the game with id 443 from the loaded list; when
                        // several match, the last one wins, and when none matches no imgurl extra
                        // is sent.
                        for (int i = 0; i < listgame.size(); i++) {
                            if ("443".equals(listgame.get(i).getId())) {
                                intent.putExtra("imgurl", listgame.get(i).getImgurl());
                            }
                        }
                        startActivity(intent);
                    } else {
                        iscount = 0;//段位代练
                        home_order_currentdw.setVisibility(View.VISIBLE);
                        iswomens = false;
                    }
                } else {
                    if (gametyperule == 6) {
                        iswomens = true;
                        home_order_currentdw.setVisibility(View.GONE);
                    } else {
                        iswomens = false;
                        home_order_currentdw.setVisibility(View.VISIBLE);
                    }
                    iscount = 1;//计场代练
                }

                // Requests ranks for the chosen type; "type" follows the radio button's checked
                // state, and loadGlobaDw then rebuilds the start and target lists.
                if (gametyperule != 7) {
                    //请求段位数据
                    HashMap<String, Object> mapdwglobal = new HashMap<>();
                    mapdwglobal.put("type", home_dl_rb.isChecked() ? 1 : 2);//1代练，2陪练
                    mapdwglobal.put("gameid", gameid);
                    mapdwglobal.put("gametype", gametyperule);
                    mapdwglobal.put("clearStar", 0);
                    mapdwglobal.put("startGrading", 0);//起始段位
                    getPresenter().loadGlobaDw(mapdwglobal, Api.POST_DLGLOBALDW);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 将布局设置给Dialog
        wzDwDialog.setContentView(inflate);
        Window dialogWindow = wzDwDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display display = getWindowManager().getDefaultDisplay();
        lp.y = 20; // 新位置Y坐标
        // 宽度填满屏幕
        lp.width = display.getWidth();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        wzDwDialog.show();
    }

    /**
     * Shows a two-button prompt with the given message. OK ignores fast repeat taps, opens the
     * login chooser and closes the prompt; cancel only closes it. Touching outside does not
     * dismiss it.
     */
    private void initMDDialog(String msg) {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_normal_select);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, msg);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(DlHomeActivity.this);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
            }
        });
        niceDialog.setMargin(30);
        niceDialog.setOutCancel(false);
        niceDialog.show(getSupportFragmentManager());
    }
}
