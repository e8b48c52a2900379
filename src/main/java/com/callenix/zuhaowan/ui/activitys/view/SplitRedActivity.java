/*
 * Runs a shared red-packet screen in which a leader invites friends to split a cash packet. Before
 * asking the presenter for packet data, getFrpinfo checks the stored phone binding and then the
 * stored WeChat binding, and opens a bind dialog for whichever is missing; each successful bind
 * callback requests the packet again. The presenter answers through the SplitRedContract.View
 * callbacks, and those pick which status panel is visible. The field bean keeps the last packet
 * received, and the start dialog, the mini program share and the click handlers read it. At most
 * one PopupWindow is tracked in pop, so callers dismiss the old one before showing another.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SplitGameAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.SplitGameBean;
import com.callenix.zuhaowan.bean.SplitRedBean;
import com.callenix.zuhaowan.bean.SplitRedListBean;
import com.callenix.zuhaowan.ui.activitys.contract.SplitRedContract;
import com.callenix.zuhaowan.ui.activitys.presenter.SplitRedPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.utils.BitmapUtil;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CountDownView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitRedActivity extends VMVPActivity<SplitRedPresenter> implements View.OnClickListener, SplitRedContract.View {
    private TextView tvRule, tvStartShare, tvStartMoney, tvSucessMoney, tvSucessShare, tvSucessUse,
            tvFailedMessage, tvFailedNew, tvLastPeople, tvLastChange, tv_history,tv_goto_rent,
            tv_leftcontent,tv_notleader_price,tv_notleader_use,tv_notleader_share;
    private ImageView ivHead1, ivHead2, ivHead3, ivHead4,iv_lefthead;
    private PopupWindow pop;
    private IWXAPI api;
    private EditText et_phone, et_code;
    private TextView tv_get_code;
    private int mHeight;
    private CountDownView countview;
    private LinearLayout llMid, llShareStart, llShareFailed, llShareSucess,ll_not_learder,llFaileFailed,ll_user_heads;
    private MyGridView gvHotGame;
    private ViewFlipper filpper;
    /**
     * Backing list for the hot-game grid; the grid click handler reads it by position, so its
     * order must match what the adapter shows.
     */
    List<SplitGameBean> gameList = new ArrayList<>();
    private SplitGameAdapter splitGameAdapter;
    /**
     * frpId comes from the launching intent; when present the info request targets that specific
     * packet, otherwise the user's current one. token is re-read from preferences before most
     * requests.
     */
    private String frpId, token;
    /**
     * Last packet received, set by loadFrpInfo, loadSplitRed and loadOutDataRed; null until one of
     * them runs, so sharing and the start dialog depend on a prior load.
     */
    private SplitRedBean bean;
    private Dialog bindPhoneDialog;
    private String phone;
    //倒计时
    private CodeCountDownTimer myCountDownTimer;
    private ScrollView scroll;
    private int scrollOffset;
    private boolean loading = false;
    private boolean refresh = false;
    private int page = 1;
    //default data
    private Integer[] gamePics = {
            R.mipmap.icon_split_jdqs,
            R.mipmap.icon_split_cf,
            R.mipmap.icon_split_lol,
            R.mipmap.icon_split_qqfc,
            R.mipmap.icon_split_wzry,
            R.mipmap.icon_split_qzwz,
            R.mipmap.icon_split_nz,
            R.mipmap.icon_split_qqfcsy,
            R.mipmap.icon_split_move,};

    /**
     * setGame loops over gameIds.length, so gamePics, gameNames, gameTitles and gameUrl are read
     * at the same index and need at least as many entries as this array.
     */
    private Integer[] gameIds = {581, 11, 17, 25, 443, 24};
    private String[] gameNames = {"绝地求生", "穿越火线", "英雄联盟", "QQ飞车", "王者荣耀", "逆战"};
    private String[] gameTitles = {"裙子面巾风骚吃鸡", "满V/王者全套/最新神器", "全英雄全皮肤应有尽有", "百万魅力全车免费玩", "满英雄皮肤免费玩", "满级商城号免费玩"};
    private String gameUrl[] = {
            "https://assets.example/v1/xcx_assets/products/jdqs.jpg",
            "https://assets.example/v1/xcx_assets/products/cf.jpg",
            "https://assets.example/v1/xcx_assets/products/lol.jpg",
            "https://assets.example/v1/xcx_assets/products/fc.jpg",
            "https://assets.example/v1/xcx_assets/products/wzry.jpg",
            "https://assets.example/v1/xcx_assets/products/nz.jpg"
    };
    @Override
    public SplitRedPresenter createPresenter() {
        return new SplitRedPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_split_red;
    }

    @Override
    public int statusStyle() {
        return 1;
    }

    /**
     * frpId is read before getFrpinfo because it decides which endpoint is called. The winners
     * list request runs independently of the phone and WeChat checks, and listeners are attached
     * once all views are bound.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        scroll = (ScrollView) findViewById(R.id.scroll);
        filpper = (ViewFlipper) findViewById(R.id.filpper);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        llMid = (LinearLayout) findViewById(R.id.ll_mid);
        ll_user_heads = (LinearLayout) findViewById(R.id.ll_user_heads);
        llShareStart = (LinearLayout) findViewById(R.id.ll_share_start);
        ivHead1 = (ImageView) findViewById(R.id.iv_head_1);
        ivHead2 = (ImageView) findViewById(R.id.iv_head_2);
        ivHead3 = (ImageView) findViewById(R.id.iv_head_3);
        ivHead4 = (ImageView) findViewById(R.id.iv_head_4);
        countview = (CountDownView) findViewById(R.id.countview);
        tvLastPeople = (TextView) findViewById(R.id.tv_last_people);
        tvStartMoney = (TextView) findViewById(R.id.tv_start_money);
        tvStartShare = (TextView) findViewById(R.id.tv_start_share);
        llShareSucess = (LinearLayout) findViewById(R.id.ll_share_sucess);
        tvSucessMoney = (TextView) findViewById(R.id.tv_sucess_money);
        tvLastChange = (TextView) findViewById(R.id.tv_last_change);
        tvSucessShare = (TextView) findViewById(R.id.tv_sucess_share);
        tvSucessUse = (TextView) findViewById(R.id.tv_sucess_use);
        llShareFailed = (LinearLayout) findViewById(R.id.ll_share_failed);
        tvFailedMessage = (TextView) findViewById(R.id.tv_failed_message);
        tvFailedNew = (TextView) findViewById(R.id.tv_failed_new);
        tv_history = (TextView) findViewById(R.id.tv_history);
        llFaileFailed = (LinearLayout) findViewById(R.id.ll_faile_failed);
        tv_goto_rent = (TextView) findViewById(R.id.tv_goto_rent);
        gvHotGame = (MyGridView) findViewById(R.id.gv_hot_game);
        ll_not_learder = (LinearLayout) findViewById(R.id.ll_not_learder);
        tv_notleader_price = (TextView) findViewById(R.id.tv_notleader_price);
        tv_notleader_use = (TextView) findViewById(R.id.tv_notleader_use);
        tv_notleader_share= (TextView) findViewById(R.id.tv_notleader_share);
        setTitle("分享红包");
        countview.setTextViewPadding(10, 5, 10, 5);
        frpId = getIntent().getStringExtra("frpId");
        getFrpinfo();
        HashMap<String, Object> map = new HashMap<>();
        // Stored in the field as well, so the bind dialogs and the WeChat auth listener can send
        // the same token.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map.put("appukey", token);
        // Answered by loadSplitList, which fills the scrolling winners flipper.
        getPresenter().getSplitList(map, Api.GET_SPLITLIST);
        setGame();
        initListerner();
    }


    /**
     * Gate order is phone first, then WeChat. A stored phone that is empty or not exactly 11
     * characters opens the phone dialog. An 11-character phone with the WeChat flag false opens
     * the WeChat dialog. Only when both pass is the packet requested.
     */
    private void getFrpinfo() {
        String uptel = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");
        if (TextUtils.isEmpty(uptel) || uptel.length() != 11) {
            showToastMsg("请先绑定手机号");
            initBindPhoneDialog();
        } else {
            boolean hasWx = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaswxbind", false);
            if (hasWx) {
                HashMap<String, Object> map = new HashMap<>();
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                map.put("appukey", token);
                // With a frpId the request also carries that id and uses GET_FRPINFOAPP; without
                // one GET_FRPINFO loads the user's own current packet.
                if (!MatcherUtils.isEmpty(frpId)) {
                    map.put("frpId", frpId);
                    getPresenter().getFrpInfo(map, Api.GET_FRPINFOAPP);
                } else {
                    getPresenter().getFrpInfo(map, Api.GET_FRPINFO);
                }
            } else {
                initBindWxDialog();
            }
        }

    }

    /**
     * On confirm, starts WeChat OAuth only if the WeChat package is installed;
     * ThirdLoginAuthListener then forwards the unionid to the bind request. Dismissal sits in its
     * own try so a failure while starting auth still closes the dialog.
     */
    private void initBindWxDialog() {
        DialogUtils.selectDialog(mContext, "绑定微信后才可发起红包。是否绑定微信？", (dialog, v) -> {
            try {
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    App.mSocialApi.doOauthVerify(SplitRedActivity.this, PlatformType.WEIXIN, new ThirdLoginAuthListener());
                } else {
                    ToastUtils.longToast(mContext, "未检测到微信，请确认是否已安装");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).show();
    }

    /**
     * 微信授权
     */
    public class ThirdLoginAuthListener implements AuthListener {
        /**
         * Logs only the returned key names joined with commas, e.g. keys unionid and openid give
         * "unionid,openid," in map order. For WeChat it sends token plus unionid to
         * POST_BINDWECHAT, answered by bindWXSuccess or bindWXFaile, and skips the request when no
         * presenter is attached.
         */
        @Override
        public void onComplete(PlatformType platform, Map<String, String> data) {
            // 只记录返回字段名，不记录授权数据的值
            String result = "";
            for (Map.Entry<String, String> entry : data.entrySet()) {
                result += entry.getKey() + ",";
            }
            L.i("tsy", "login onComplete:" + result);

            switch (platform) {
                case WEIXIN:
                    HashMap<String, Object> wxEntity = new HashMap<>();
                    wxEntity.put("token", token);
                    wxEntity.put("unionid", data.get("unionid"));
                    if (getPresenter() != null) {
                        getPresenter().bindWX(wxEntity, Api.POST_BINDWECHAT);
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(PlatformType platform, String errMsg) {
            // The platform error text is appended to the failure toast as-is.
            ToastUtils.showToast(mContext, "绑定失败" + errMsg, Toast.LENGTH_SHORT);
            L.i("tsy", "login onError:" + errMsg);
        }

        @Override
        public void onCancel(PlatformType platform) {
            ToastUtils.showToast(mContext, "绑定取消", Toast.LENGTH_SHORT);
            L.i("tsy", "login onCancel");
        }
    }


    /**
     * Every plain click view routes to onClick and is told apart by its id; the grid uses its own
     * item listener instead.
     */
    private void initListerner() {
        tvRule.setOnClickListener(this);
        tvStartShare.setOnClickListener(this);
        tvFailedNew.setOnClickListener(this);
        tvSucessShare.setOnClickListener(this);
        tvSucessUse.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        tv_goto_rent.setOnClickListener(this);
        tv_notleader_use.setOnClickListener(this);
        tv_notleader_share.setOnClickListener(this);
        gvHotGame.setOnItemClickListener((adapterView, view, pos, l) -> {
            Intent intent = new Intent(mContext, RentActivity.class);
            // The numeric id is concatenated into a String extra, e.g. 581 becomes "581", and this
            // screen closes after starting RentActivity.
            intent.putExtra("gameId", gameList.get(pos).getId() + "");
            startActivity(intent);
            finish();
        });
    }

    private void setGame() {
        // Cleared first so a repeated call does not append a second copy of the default games.
        gameList.clear();
        splitGameAdapter = new SplitGameAdapter(mContext, gameList);
        for (int i = 0; i < gameIds.length; i++) {
            SplitGameBean game = new SplitGameBean();
            game.setId(gameIds[i]);
            game.setPic(gamePics[i]);
            game.setName(gameNames[i]);
            game.setTitle(gameTitles[i]);
            game.setUrl(gameUrl[i]);
            gameList.add(game);
        }
        gvHotGame.setAdapter(splitGameAdapter);
    }

    /**
     * 微信小程序分享
     */
    private void shareToWxapplet() {
        // Returns before touching bean or the SDK when WeChat is not installed, with only a toast
        // shown.
        if (!AppUtils.isInstall(mContext, "com.tencent.mm")) {
            showToastMsg("未检测到微信，请确认是否已安装");
            return;
        }
        Random ran = new Random();
        String mPicId = ran.nextInt() + "";
        // The API object is created and registered on every share call and kept in the field api.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://assets.example/v1/xcx_assets/xcx.html";
        // Picks the mini program version flag: 2 when App.LOG_DEBUG is set, 0 otherwise.
        if (App.LOG_DEBUG) {
            miniProgramObj.miniprogramType = 2;
        } else {
            miniProgramObj.miniprogramType = 0;
        }
        miniProgramObj.userName = "YOUR_WX_MINIPROGRAM_ID";     // 小程序原始id
        // The packet id is passed as the hbId query parameter, e.g. frp_id 123 gives
        // "...index?hbId=123", so bean must already be loaded here.
        miniProgramObj.path = "/pages/red_envelopes/index/index?hbId=" + bean.getFrp_id(); //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "小伙伴~求帮忙，一起拆个红包玩高端账号吧~";                    // 小程序消息title
        msg.description = "小伙伴~求帮忙，一起拆个红包玩高端账号吧~";               // 小程序消息desc
        // The resource bitmap is scaled to 500x400 for the thumbnail and the source is recycled,
        // since only the scaled copy is encoded into thumbData.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_wx_applet);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 500, 400, true);
        bmp.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Prefixes the current millisecond time with the type, e.g. "webpage" followed by the millis;
     * a null type yields the bare millis string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * False when no popup has been created or the last one was cleared to null.
     */
    public boolean isPopShowing() {
        return pop != null ? pop.isShowing() : false;
    }

    /**
     * Builds a full-screen, focusable popup anchored under the title bar and stores it in pop.
     * With isTop, tapping anywhere on the content dismisses it and clears pop. It is not shown
     * once the activity is finishing, so no window is attached to a dying activity.
     */
    private void showPopSort(View v, boolean isTop) {
        if (isTop) {
            v.setOnClickListener(v1 -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // Assigning a new popup replaces the reference without dismissing the old one, which is
        // why onClick dismisses pop before opening the share view.
        pop = new PopupWindow(mContext);
        pop.setContentView(v);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        // A non-null background drawable lets the popup close on outside touches and on back.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {

        });
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    /**
     * The rule image is loaded by Glide, and the close icon goes through onClick, which dismisses
     * pop.
     */
    private View getRuleDialogView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_splitred_rules, null);
        ImageView ivRule = (ImageView) view.findViewById(R.id.iv_rule);
        Glide.with(mContext).load("https://assets.example/v1/xcx_assets/bag3/rule.jpg?v=20180628").into(ivRule);
        RuleViewHolder holder3 = new RuleViewHolder(view);
        holder3.ivRuleClose.setOnClickListener(this);
        return view;
    }

    /**
     * Tapping the mini program entry reaches onClick as ll_wx_applet, which shares and then
     * dismisses this popup.
     */
    private View getShareView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_wxapplet, null);
        ViewHolder holder = new ViewHolder(view);
        holder.llWxApplet.setOnClickListener(this);
        return view;
    }
    /**
     * Reads bean, so it is only called after loadSplitRed sets it. The first participant's amount
     * must parse as a whole number; the shown range is that value minus and plus 2, e.g. "10"
     * gives "8-12元".
     */
    private View getStartRedDialogView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_splitred, null);
        RedDialogViewHolder holder1 = new RedDialogViewHolder(view);
        // Tilts the envelope layout by 6.7 degrees.
        holder1.llRedEnvelope.setRotation((float) 6.7);
        holder1.tvDialogMoney.setText(bean.getAmount() + "元红包");
        holder1.tvMessage1.setText("哇哦~" + bean.getAmount() + "元红包");
        int endPrice = Integer.valueOf(bean.getSplitInfo().get(0).getSplit_get_amount());
        String message2 = "";
        // nextInt(5) + 1 gives 1..5, so exactly one of the five wordings below is chosen at
        // random.
        int num = new Random().nextInt(5) + 1;
        switch (num) {
            case 1:
                message2 = "神一般的手气，邀请三位好友助阵，即可分享" + bean.getAmount() + "元！您可随机获得"
                        + (endPrice - 2) + "-" + (endPrice + 2) + "元";
                break;
            case 2:
                message2 = "哇~你好幸运哦~，邀请3位好友即可分享" + bean.getAmount() + "元，你会随机获得"
                        + (endPrice - 2) + "-" + (endPrice + 2) + "元哦~";
                break;
            case 3:
                message2 = "哇哦~" + bean.getAmount() + "元红包，只需要邀请3位好友即可一起分享哦~你可随机获得"
                        + (endPrice - 2) + "-" + (endPrice + 2) + "元";
                break;
            case 4:
                message2 = "Duang~被" + bean.getAmount() + "元红包砸中，邀请3位好友一起分享吧，你可随机获得"
                        + (endPrice - 2) + "-" + (endPrice + 2) + "元";
                break;
            case 5:
                message2 = "恭喜你与" + bean.getAmount() + "元红包相遇~其中" + (endPrice - 2) + "-" + (endPrice + 2) + "元是你的哦，邀请3为好友开启红包吧~";
                break;
        }
        holder1.tvMessage2.setText(message2);
        holder1.tvStartShareButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Several of these ids belong to popup content views built above, which also register this
        // activity as their click listener.
        switch (view.getId()) {
            case R.id.tv_rule:
                showPopSort(getRuleDialogView(), true);
                break;
            case R.id.ll_wx_applet:
                shareToWxapplet();
                pop.dismiss();
                break;
            case R.id.iv_dialog_rule_close:
                pop.dismiss();
                break;
            case R.id.iv_dialog_start_close:
                pop.dismiss();
                break;
            case R.id.tv_dialog_start_share:
                if (pop != null) {
                    pop.dismiss();
                }
                showPopSort(getShareView(), true);
                break;
            case R.id.tv_start_share:
                if (pop != null) {
                    pop.dismiss();
                }
                showPopSort(getShareView(), true);
                break;
            case R.id.tv_failed_new:
            // Both buttons start a new packet only when the user has sends left; GET_SPLIT is
            // answered by loadSplitRed, which also opens the start dialog.
            case R.id.tv_sucess_share:
                if (pop != null) {
                    pop.dismiss();
                }
                if (bean.getCur_user_allow_send_num() < 1) {
                    showToastMsg("本期活动您的参与次数已用完。");
                    return;
                }
                //刷新页面,发起新的参与
                HashMap<String, Object> map = new HashMap<>();
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                map.put("appukey", token);
                getPresenter().getSplitRed(map, Api.GET_SPLIT);
                break;
            case R.id.tv_sucess_use:
                startActivity(new Intent(mContext, NewRedPacketManageActivity.class));
                finish();
                break;
            case R.id.tv_history:
                startActivity(SplitRedHistoryActivity.class);
                finish();
                break;
            case R.id.tv_goto_rent:
                // Switches an already running MainActivity to page 1 before bringing it forward;
                // without a live instance only the intent is sent.
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_notleader_use:
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
                Intent intent1 = new Intent(mContext, MainActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_notleader_share:
                // Requests the user's own packet without frpId, moving a non-leader viewer onto
                // their own split.
                HashMap<String, Object> maplast = new HashMap<>();
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                maplast.put("appukey", token);
                getPresenter().getFrpInfo(maplast, Api.GET_FRPINFO);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //切换回页面默认在顶部
        scroll.scrollTo(0, 0);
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void loadFrpInfo(SplitRedBean bean) {
        this.bean = bean;
        if (!bean.isCur_user_is_leader()) {
            //不是团长
            showIsNotLeader();
            return;
        }
        //进行中
        if (bean.getStatus() == 0) {
            ll_user_heads.setVisibility(View.VISIBLE);
            llShareStart.setVisibility(View.VISIBLE);
            llShareSucess.setVisibility(View.GONE);
            llShareFailed.setVisibility(View.GONE);
            ll_not_learder.setVisibility(View.GONE);
            // Four people complete a split, so one participant gives "还差3人".
            tvLastPeople.setText("还差" + (4 - bean.getSplitInfo().size()) + "人即可分享" + bean.getAmount() + "元红包");
            // Parsed as a whole number to show a range around it, e.g. 10 gives "8-12元".
            int endPrice = Integer.valueOf(bean.getSplitInfo().get(0).getSplit_get_amount());
            tvStartMoney.setText("您可随机获得" + (endPrice - 2) + "-" + (endPrice + 2) + "元");
            // The first head is set directly and then again as a circle by the loop below, so the
            // circular image is the one that stays.
            DFImage.getInstance().display(ivHead1, bean.getSplitInfo().get(0).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            View[] views = new View[]{ivHead1, ivHead2, ivHead3, ivHead4};
            for (int i = 0; i < bean.getSplitInfo().size(); i++) {
                ImageView ivHead = (ImageView) views[i];
                DFImage.getInstance().displayCircleImg(ivHead, bean.getSplitInfo().get(i).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            }
            countview.setStopTime(bean.getRemaining_time());
        } else if (bean.getStatus() == 1 || bean.getStatus() == 2) {
            ll_user_heads.setVisibility(View.VISIBLE);
            llShareStart.setVisibility(View.GONE);
            llShareSucess.setVisibility(View.VISIBLE);
            llShareFailed.setVisibility(View.GONE);
            ll_not_learder.setVisibility(View.GONE);
            tvStartMoney.setText("拼团成功");
            DFImage.getInstance().display(ivHead1, bean.getSplitInfo().get(0).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            View[] views = new View[]{ivHead1, ivHead2, ivHead3, ivHead4};
            for (int i = 0; i < bean.getSplitInfo().size(); i++) {
                ImageView ivHead = (ImageView) views[i];
                DFImage.getInstance().displayCircleImg(ivHead, bean.getSplitInfo().get(i).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            }
            tvSucessMoney.setText(bean.getSplitInfo().get(0).getSplit_get_amount());
            tvLastChange.setText(bean.getCur_user_allow_send_num() + "");
        }
        // Runs after the status branches and overrides them: an expired countdown with fewer than
        // four participants shows the failed panel whatever the status was.
        if (bean.getRemaining_time() == 0 && bean.getSplitInfo().size() < 4) {
            ll_user_heads.setVisibility(View.VISIBLE);
            llShareStart.setVisibility(View.GONE);
            llShareSucess.setVisibility(View.GONE);
            llShareFailed.setVisibility(View.VISIBLE);
            ll_not_learder.setVisibility(View.GONE);
            tvStartMoney.setText("拼团失败");
            DFImage.getInstance().display(ivHead1, bean.getSplitInfo().get(0).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            View[] views = new View[]{ivHead1, ivHead2, ivHead3, ivHead4};
            for (int i = 0; i < bean.getSplitInfo().size(); i++) {
                ImageView ivHead = (ImageView) views[i];
                DFImage.getInstance().displayCircleImg(ivHead, bean.getSplitInfo().get(i).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            }
        }
        // Hides the share-again button once no sends remain, matching the check in onClick.
        if (bean.getCur_user_allow_send_num() == 0) {
            tvSucessShare.setVisibility(View.GONE);
        } else {
            tvSucessShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the current user's entry by the stored user id; when several entries match the last
     * one wins, and with no match the price text is left unchanged.
     */
    private void showIsNotLeader() {
        ll_user_heads.setVisibility(View.GONE);
        llShareStart.setVisibility(View.GONE);
        llShareSucess.setVisibility(View.GONE);
        llShareFailed.setVisibility(View.GONE);
        ll_not_learder.setVisibility(View.VISIBLE);
        tvStartMoney.setText("现金红包");
        String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        for (int i = 0; i < bean.getSplitInfo().size(); i++) {
            if (userid.equals(bean.getSplitInfo().get(i).getParticipant_uid())) {
                tv_notleader_price.setText(bean.getSplitInfo().get(i).getSplit_get_amount());
            }
        }
    }

    @Override
    public void loadSplitRed(SplitRedBean bean) {
        this.bean = bean;
        ll_user_heads.setVisibility(View.VISIBLE);
        llShareStart.setVisibility(View.VISIBLE);
        llShareSucess.setVisibility(View.GONE);
        llShareFailed.setVisibility(View.GONE);
        ll_not_learder.setVisibility(View.GONE);
        countview.setStopTime(bean.getRemaining_time());
        tvLastPeople.setText("还差" + (4 - bean.getSplitInfo().size()) + "人即可分享" + bean.getAmount() + "元红包");
        tvLastChange.setText(bean.getCur_user_allow_send_num() + "");
        tvStartMoney.setText("您可随机获得" + bean.getSplitInfo().get(0).getSplit_get_amount() + "元");
        DFImage.getInstance().displayCircleImg(ivHead1, bean.getSplitInfo().get(0).getParticipant_avatar(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
        ivHead2.setImageResource(R.mipmap.icon_split_head);
        ivHead3.setImageResource(R.mipmap.icon_split_head);
        ivHead4.setImageResource(R.mipmap.icon_split_head);
        showPopSort(getStartRedDialogView(), true);
    }

    @Override
    public void loadSplitList(List<SplitRedListBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            SplitRedListBean data = bean.get(i);
            View left = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_split_left, null);
            iv_lefthead = (ImageView) left.findViewById(R.id.iv_lefthead);
            tv_leftcontent = (TextView) left.findViewById(R.id.tv_leftcontent);
            tv_leftcontent.setText("拆红包成功获取"+data.getMoney()+"元");
            DFImage.getInstance().displayCircleImg(iv_lefthead, data.getImg(), R.mipmap.icon_split_head, R.mipmap.icon_split_head);
            filpper.addView(left);
        }
    }

    @Override
    public void loadOutOfLimit(String msg) {
        //活动已结束
        ll_user_heads.setVisibility(View.GONE);
        llShareStart.setVisibility(View.GONE);
        llShareSucess.setVisibility(View.GONE);
        llShareFailed.setVisibility(View.GONE);
        llFaileFailed.setVisibility(View.VISIBLE);
        ll_not_learder.setVisibility(View.GONE);
        tvStartMoney.setText("活动已结束");
        tvFailedMessage.setText(msg);
        tvFailedNew.setBackgroundResource(R.mipmap.icon_split_backhome);
        tvFailedNew.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void loadOutDataRed(SplitRedBean bean) {
        //红包已过期
        this.bean = bean;
        ll_user_heads.setVisibility(View.GONE);
        llShareStart.setVisibility(View.GONE);
        llShareSucess.setVisibility(View.GONE);
        llShareFailed.setVisibility(View.VISIBLE);
        ll_not_learder.setVisibility(View.GONE);
        tvStartMoney.setText("拼团失败");
        tvFailedMessage.setText("红包已过期");
        tvFailedNew.setOnClickListener(v -> {
            //刷新页面,发起新的参与
            if (bean != null && bean.getCur_user_allow_send_num() < 1) {
                showToastMsg("本期活动您的参与次数已用完。");
                return;
            }
            HashMap<String, Object> map1 = new HashMap<>();
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            map1.put("appukey", token);
            getPresenter().getSplitRed(map1, Api.GET_SPLIT);
        });
    }

    /**
     * An overdue packet shows the same ended panel as the out-of-limit case.
     */
    @Override
    public void loadPastDue(String msg) {
        loadOutOfLimit(msg);
    }

    @Override
    public void loadNoneSplitRed() {
        //未发起新的红包
        HashMap<String, Object> map = new HashMap<>();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map.put("appukey", token);
        getPresenter().getSplitRed(map, Api.GET_SPLIT);
    }

    @Override
    public void loadNoChangeSend() {
    }

    /**
     * 获取验证码结果
     *
     * @param msg
     */
    @Override
    public void doCodeSmsResult(String msg) {
        showToastMsg(msg);
        // The timer exists here because a code request can only come from the dialog built in
        // initBindPhoneDialog, which creates it.
        myCountDownTimer.start();
    }

    @Override
    public void doBindPhoneResult(String msg) {
        showToastMsg(msg);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserphone", phone);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasphone", true);
        getFrpinfo();
    }

    @Override
    public void bindWXSuccess(String msg) {
        showToastMsg(msg);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaswxbind", true);
        HashMap<String, Object> map = new HashMap<>();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map.put("appukey", token);
        getPresenter().getFrpInfo(map, Api.GET_FRPINFO);
    }

    @Override
    public void bindWXFaile(String msg) {
        // A failed WeChat bind closes the screen, since packets cannot be started without it.
        showToastMsg(msg);
        finish();
    }

    /**
     * Binds the share popup's mini program entry so getShareView can route its click to onClick.
     */
    class ViewHolder {
        LinearLayout llWxApplet;
        TextDrawable tdWxApplet;

        public ViewHolder(View view) {
            tdWxApplet = (TextDrawable) view.findViewById(R.id.td_wx_applet);
            llWxApplet = (LinearLayout) view.findViewById(R.id.ll_wx_applet);
        }
    }

    /**
     * Binds the start dialog's texts, share button and tilted envelope layout for
     * getStartRedDialogView.
     */
    class RedDialogViewHolder {
        TextView tvStartShareButton, tvDialogMoney, tvMessage1, tvMessage2;
        LinearLayout llRedEnvelope;

        public RedDialogViewHolder(View view) {
            tvStartShareButton = (TextView) view.findViewById(R.id.tv_dialog_start_share);
            tvDialogMoney = (TextView) view.findViewById(R.id.tv_dailog_money);
            tvMessage1 = (TextView) view.findViewById(R.id.tv_message1);
            tvMessage2 = (TextView) view.findViewById(R.id.tv_message2);
            llRedEnvelope = (LinearLayout) view.findViewById(R.id.dailog_red);
        }
    }

    class RuleViewHolder {
        ImageView ivRuleClose;

        public RuleViewHolder(View view) {
            ivRuleClose = (ImageView) view.findViewById(R.id.iv_dialog_rule_close);
        }
    }

    /**
     * 初始化绑定手机
     */
    private void initBindPhoneDialog() {
        // The dialog cannot be cancelled by back or an outside touch; the user leaves only through
        // cancel, which finishes the activity, or OK.
        bindPhoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View viewpone = LayoutInflater.from(this).inflate(R.layout.dialog_bindphone, null);
        // Sixty seconds counted in one-second ticks, started only after the code request reports
        // back.
        myCountDownTimer = new CodeCountDownTimer(60000, 1000);
        et_phone = (EditText) viewpone.findViewById(R.id.et_phone);
        et_code = (EditText) viewpone.findViewById(R.id.et_code);
        tv_get_code = (TextView) viewpone.findViewById(R.id.tv_get_code);
        TextView dialog_cacle = (TextView) viewpone.findViewById(R.id.btn_dialog_cacle);
        TextView dialog_ok = (TextView) viewpone.findViewById(R.id.btn_dialog_ok);
        // Rejects empty or non-11-character input. It packs the phone and a timestamp in seconds
        // into JSON, encrypts it with the RC4 helper, and sends it as value with token and system
        // 1.
        tv_get_code.setOnClickListener(view -> {
            String phones = et_phone.getText().toString().trim();
            if (phones.trim().isEmpty()) {
                showToastMsg("请输入手机号");
                return;
            }
            if (phones.trim().length() != 11) {
                showToastMsg("请输入完整手机号(11位)");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            int tel_ts2 = DateUtils.getSecondTimestamp(new Date());
            String code = "";
            JSONObject json = new JSONObject();
            try {
                json.put("phone", phones);
                json.put("timestamp", tel_ts2);
                code = RC4.encry_RC4_string(json.toString(), "YOUR_RC4_KEY");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("value", code);
            map.put("system", 1);
            getPresenter().doGetCode(Api.POST_SMSCODE_BINDINGPHONE, map);
        });
        dialog_cacle.setOnClickListener(view -> {
            // The timer is cancelled first so no tick touches the button after the dialog and
            // activity are gone.
            myCountDownTimer.cancel();
            bindPhoneDialog.dismiss();
            finish();
        });
        dialog_ok.setOnClickListener(view -> {
            // The trimmed phone is kept in the field because doBindPhoneResult stores it once the
            // server confirms.
            phone = et_phone.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            if (phone.trim().isEmpty()) {
                showToastMsg("请输入手机号");
                return;
            }
            if (phone.trim().length() != 11) {
                showToastMsg("请输入完整手机号(11位)");
                return;
            }
            if (code.isEmpty()) {
                showToastMsg("验证码不能为空");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("phone", phone);
            map.put("code", code);
            getPresenter().doBindPhone(Api.POST_BANDING_PHONE_SET, map);
            // The dialog closes as soon as the request is sent, without waiting for the bind
            // result.
            bindPhoneDialog.dismiss();
        });
        bindPhoneDialog.setContentView(viewpone);
        bindPhoneDialog.setCanceledOnTouchOutside(false);
        bindPhoneDialog.setCancelable(false);
        Window window = bindPhoneDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        lp.y = 20;
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972, and is shifted by 20
        // px on y.
        lp.width = (int) (defaultDisplay.getWidth() * 0.9);//设置宽
        window.setAttributes(lp);
        bindPhoneDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Null when the phone dialog was never built; cancelling stops ticks from updating views
        // after destroy.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 验证码倒计时
     */
    @SuppressLint("NewApi")
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tv_get_code) {
                tv_get_code.setClickable(false);
                tv_get_code.setBackground(getResources().getDrawable(R.mipmap.btn_short_disable));
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (null != tv_get_code) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_button_orange_square));
            }
        }
    }
}
