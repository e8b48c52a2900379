/*
 * Shows the screen after a rental order is placed, built from the order and goods beans passed in
 * the launching Intent. initData stores those beans, and initViews and fillOrderData read them to
 * pick one panel by rent_way and the shfs value (unlock code, account and password, remote QQ, or
 * appointment times). loadData asks the presenter for help pictures and opens a countdown confirm
 * dialog that can turn on password-free payment. Presenter callbacks write back into shared fields
 * such as listPicHelp, progressDialogjcdj, getEditDjInfo and jcdjok. The same fields drive a
 * polling countdown and a randomized progress dialog, which end when a check succeeds or the
 * countdown runs out.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.order.contract.AutoLoginHelpContract;
import com.callenix.zuhaowan.ui.order.presenter.AutoLoginHelpPresenter;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.numberprogressbar.NumberProgressBar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareTextMedia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Serves as the AutoLoginHelpContract view for AutoLoginHelpPresenter. It is also the one click
 * listener for the views registered in initViews, fillOrderData and getSendView, and onClick
 * routes them by view id.
 */
public class OrderSuccessActivity extends VMVPActivity<AutoLoginHelpPresenter> implements AutoLoginHelpContract.View, View.OnClickListener {
    // bound by OrderSuccessActivity_ViewBinding
    LinearLayout ll_autologin;
    LinearLayout ll_orderzh;
    Button orderdetailBtnzd;
    RelativeLayout orderdetailBtnzdrel;
    TextView tv_account_jsm;
    TextView tv_order_end_time;
    TextView tv_order_id;
    TextView tv_order_length_time;
    TextView tv_order_password;
    TextView tv_order_start_time;
    TextView tv_password_type;
    TextView tv_scan_login;

    private ImageView os_imgok;
    private TextView tv_get_redpkg_name;
    private TextView tv_tips;
    private LinearLayout ll_jsmcodell;
    private TextView tv_jsmcode;
    LinearLayout tv_copy_unlock_code;
    private LinearLayout ll_yuyuell;
    private TextView tv_date;
    private TextView tv_time;
    private TextView tv_date2;
    private TextView tv_time2;
    private LinearLayout ll_zhmmll;
    TextView tv_order_zh;
    private TextView tv_copy_zh;
    private TextView tv_order_pwd;
    private TextView tv_copy_pwd;
    TextView tv_goto_order_detail;
    private ImageView os_img_sh1;
    private TextView os_tv_sh1;
    private ImageView os_img_sh2;
    private TextView os_tv_sh2;
    private ImageView os_img_sh3;
    private TextView os_tv_sh3;
    private ImageView os_img_game;
    private TextView tv_os_qu;
    private TextView tv_os_fu;
    TextView tv_autologin;
    private LinearLayout os_orderdetail_jsmcode;
    LinearLayout ll_instructions;
    TextView tv_instructions;
    private TextView tv_title;
    private TextView tv_detail_code;
    private TextView tv_detail_shliudh;
    private TextView tv_gamename;
    TextView tv_order_confirm_msg;
    private LinearLayout ll_toorderde;
    private LinearLayout ll_get_redpkg;
    private LinearLayout ll_kf_share;
    private LinearLayout ll_yckf_ll;
    private TextView tv_kfqq;
    private LinearLayout ll_zh_ll;
    private LinearLayout ll_mm_ll;
    private TextView tv_orderid;
    private TextView tv_sh_time;
    private LinearLayout ll_second_pwd;
    private TextView tv_second_pwd;

    /**
     * Goods bean from the "goodsbean" extra. fillOrderData reads it with no null check, so it is
     * needed whenever orderbean is present.
     */
    private RentGoodsDetailbean goodsDetailbean;
    /**
     * 出租方式 1直接出租 2预约出租
     */
    private int rentWay;

    /**
     * Order bean from the "orderbean" extra. It may be null, in which case initViews skips
     * fillOrderData, shows a toast, and loadData requests no help pictures.
     */
    private OrderSuccessBean orderbean;

    /**
     * Login token read from preferences at startup. openNoPwdPaySuccess writes a new token only to
     * preferences, so this field keeps the value read here.
     */
    private String token;
    /**
     * Timer that advances numberbar every 100 ms. showJcdjProgressView cancels it and replaces it
     * on each call.
     */
    private Timer timer;
    private AnimationDrawable animationDrawable;
    /**
     * Help picture list filled by loadPicHelp and sent to UpperguidActivity. Being an ArrayList,
     * it can be put in an Intent as Serializable.
     */
    private List<String> listPicHelp;
    private TextDrawable detail_help;
    /**
     * Check progress dialog. It is closed by a successful check, by error code 3, by the end of
     * the countdown, or when the bar reaches its max.
     */
    private Dialog progressDialogjcdj;
    private NumberProgressBar numberbar;
    private ImageView iv_install_loading;
    /**
     * Share text built by getSendView and read by shareByQQ and shareByWechat. It is only set when
     * the share popup is opened.
     */
    private String sendStr;
    private ShareTextMedia shareMedia;
    /**
     * Popup currently shown by showPopSort. A tap on its content sets it back to null, so
     * isPopShowing then returns false.
     */
    private PopupWindow pop;
    /**
     * Countdown that polls the check result. Each new start, a success, or error code 3 cancels
     * the previous one.
     */
    private MyCountDownTimer getEditDjInfo;
    /**
     * Whether password-free payment is already on, read from preferences in showTsMsg. When true
     * the switch row is hidden and no enable request is sent.
     */
    private boolean isopennopwdpay;
    private String orderpaypwd;
    /**
     * Seconds left before the confirm button works. MyThread counts it down, and once it drops
     * below zero the button becomes clickable.
     */
    private int sh_time = 4;
    /**
     * Switch state used when confirming: 1 means enable password-free payment, 0 means leave it
     * off. It starts at 1, so the request is sent unless the user turns the switch off.
     */
    private int paytype = 1;
    private MyThread myThread;
    /**
     * Set to 1 by loadEditDjInfo. The countdown's onFinish closes the progress dialog only while
     * this is still 0.
     */
    private int jcdjok = 0;
    /**
     * Upper limit for the random progress ticks. showJcdjProgressView resets it to a value from 86
     * to 95, and ticks stop adding once the bar reaches it.
     */
    int maxProgress = 100;


    @Override
    public int getContentViewId() {
        return R.layout.activity_order_success;
    }

    @Override
    public AutoLoginHelpPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive through the contract
        // methods below.
        return new AutoLoginHelpPresenter(this);
    }

    /**
     * Reads the token, rent way and both beans from the Intent, then logs a stats event. rentWay
     * defaults to 0 when the extra is missing. Only 1 counts as a direct rental here, so 0 logs
     * the appointment event.
     */
    @Override
    public void initData() {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        rentWay = getIntent().getIntExtra("rentWay", 0);
        orderbean = (OrderSuccessBean) getIntent().getExtras().get("orderbean");
        goodsDetailbean = (RentGoodsDetailbean) getIntent().getExtras().get("goodsbean");
        if (rentWay == 1) {
            StatService.onEvent(mContext, "AndroidRentDetailRentSuccess", "success");
        } else {
            StatService.onEvent(mContext, "AndroidRentDetailAppointSuccess", "success");
        }
    }

    /**
     * Binds every view by id, wires the click listeners and title bar buttons, then fills the
     * order panels. It reads orderbean and goodsDetailbean, so it relies on initData having stored
     * them first.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        getTitleBar().setTitle("下单成功");
        os_imgok = (ImageView) findViewById(R.id.os_imgok);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        ll_jsmcodell = (LinearLayout) findViewById(R.id.ll_jsmcodell);
        tv_jsmcode = (TextView) findViewById(R.id.tv_jsmcode);
        tv_copy_unlock_code = (LinearLayout) findViewById(R.id.tv_copy_unlock_code);
        ll_yuyuell = (LinearLayout) findViewById(R.id.ll_yuyuell);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_date2 = (TextView) findViewById(R.id.tv_date2);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        ll_zhmmll = (LinearLayout) findViewById(R.id.ll_zhmmll);
        tv_order_zh = (TextView) findViewById(R.id.tv_order_zh);
        tv_copy_zh = (TextView) findViewById(R.id.tv_copy_zh);
        tv_order_pwd = (TextView) findViewById(R.id.tv_order_pwd);
        tv_copy_pwd = (TextView) findViewById(R.id.tv_copy_pwd);
        tv_goto_order_detail = (TextView) findViewById(R.id.tv_goto_order_detail);
        os_img_sh1 = (ImageView) findViewById(R.id.os_img_sh1);
        os_tv_sh1 = (TextView) findViewById(R.id.os_tv_sh1);
        os_img_sh2 = (ImageView) findViewById(R.id.os_img_sh2);
        os_tv_sh2 = (TextView) findViewById(R.id.os_tv_sh2);
        os_img_sh3 = (ImageView) findViewById(R.id.os_img_sh3);
        os_tv_sh3 = (TextView) findViewById(R.id.os_tv_sh3);
        os_img_game = (ImageView) findViewById(R.id.os_img_game);
        tv_os_qu = (TextView) findViewById(R.id.tv_os_qu);
        tv_os_fu = (TextView) findViewById(R.id.tv_os_fu);
        tv_autologin = (TextView) findViewById(R.id.tv_autologin);
        os_orderdetail_jsmcode = (LinearLayout) findViewById(R.id.os_orderdetail_jsmcode);
        ll_instructions = (LinearLayout) findViewById(R.id.ll_instructions);
        detail_help = (TextDrawable) findViewById(R.id.detail_help);
        tv_instructions = (TextView) findViewById(R.id.tv_instructions);
        tv_detail_shliudh = (TextView) findViewById(R.id.tv_detail_shliudh);
        tv_gamename = (TextView) findViewById(R.id.tv_gamename);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_detail_code = (TextView) findViewById(R.id.tv_detail_code);
        ll_toorderde = (LinearLayout) findViewById(R.id.ll_toorderde);
        tv_order_confirm_msg = (TextView) findViewById(R.id.tv_order_confirm_msg);
        ll_yckf_ll = (LinearLayout) findViewById(R.id.ll_yckf_ll);
        tv_kfqq = (TextView) findViewById(R.id.tv_kfqq);
        ll_kf_share = (LinearLayout) findViewById(R.id.ll_kf_share);
        ll_zh_ll = (LinearLayout) findViewById(R.id.ll_zh_ll);
        ll_mm_ll = (LinearLayout) findViewById(R.id.ll_mm_ll);
        tv_orderid = (TextView) findViewById(R.id.tv_orderid);
        ll_get_redpkg = (LinearLayout) findViewById(R.id.ll_get_redpkg);
        tv_get_redpkg_name = (TextView) findViewById(R.id.tv_get_redpkg_name);
        ll_second_pwd = (LinearLayout) findViewById(R.id.ll_second_pwd);
        tv_second_pwd = (TextView) findViewById(R.id.tv_second_pwd);
        // These four views and ll_kf_share share this activity's onClick, which tells them apart
        // by id.
        ll_get_redpkg.setOnClickListener(this);
        tv_goto_order_detail.setOnClickListener(this);
        tv_copy_unlock_code.setOnClickListener(this);
        os_orderdetail_jsmcode.setOnClickListener(this);

        ll_kf_share.setOnClickListener(this);

        // The first title bar image opens customer service and logs a stats event.
        getTitleBar().setRightImage1(R.mipmap.detail_kf, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(mContext, "AndroidOrderSuccessService", "success");
                Intent intent = new Intent();
                intent.setClass(mContext, ClientServiceActivity.class);
                startActivity(intent);
            }
        });
        // The second title bar image starts scan login. fillOrderData decides whether this image
        // is visible.
        getTitleBar().setRightImage2(R.mipmap.detail_scal, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanLogin();
            }
        });
        // Created here so that loadPicHelp, which clears and refills it, always has a list to work
        // on.
        listPicHelp = new ArrayList<>();
        if (orderbean != null) {
            fillOrderData();
        } else {
            showToastMsg("下单成功，请到订单管理查看");
        }

        shareMedia = new ShareTextMedia();
        // Opens the guide with the current help pictures and type 1. loadPicHelp opens the same
        // activity with position 0 instead.
        tv_detail_shliudh.setOnClickListener(view -> {
            StatService.onEvent(mContext, "AndroidOrderSuccessLoginCG", "success");
            Intent intent = new Intent(mContext, UpperguidActivity.class);
            intent.putExtra("listPic", (Serializable) listPicHelp);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        ll_toorderde.setOnClickListener(view -> {
            gotoOrderDesc();
        });

        // When isLuckyTaste is 1, shows an information dialog. Both of its buttons only dismiss
        // it.
        if (orderbean != null && orderbean.isLuckyTaste == 1) {
            DialogUtils.selectDialog(mContext, "温馨提示", 0, "注册7天内，每日首单消费满多少，送多少", (dialog, view) -> {
                dialog.dismiss();
            }, (dialog, view) -> {
                dialog.dismiss();

            }).show();
        }
        // Shows the red packet row only when getHongBaoNum is above zero. For example, 2 packets
        // of 5 give the text "恭喜您获得2个5元红包 ", and a tap opens NewRedPacketManageActivity.
        if (orderbean != null && orderbean.getHongBaoNum > 0) {
            ll_get_redpkg.setVisibility(View.VISIBLE);
            tv_get_redpkg_name.setText("恭喜您获得" + orderbean.getHongBaoNum + "个" + orderbean.getHongBaoMoney + "元红包 ");
        } else {
            ll_get_redpkg.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {
        // Help pictures are requested only when the order has a gid. showTsMsg runs even when
        // orderbean is null, but its dialog then returns before starting the countdown.
        if (orderbean != null && orderbean.gid != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("game_id", orderbean.gid);
            getPresenter().loadHelpPic(map, Api.POST_AUTOLOGINPIC_HELP);
        }
        showTsMsg();
    }

    /**
     * Fills the panels from orderbean and goodsDetailbean, and expects both to be non-null. The
     * panel is picked first by rent_way and then by shfs. Values of shfs other than 0 to 3 change
     * no panel visibility, so the layout defaults stay in place.
     */
    private void fillOrderData() {
        // The scan-login title image is shown only for a direct rental (rentWay 1 from the Intent)
        // with shfs 0 and autoLogin not 1. In every other case it is hidden.
        if (orderbean.autoLogin != 1 && rentWay == 1 && orderbean.shfs == 0) {
            getTitleBar().findViewById(R.id.img_title_bar_right_image2).setVisibility(View.VISIBLE);
        } else {
            getTitleBar().findViewById(R.id.img_title_bar_right_image2).setVisibility(View.GONE);
        }
        // Appointment branch: shows only the start and end time panel. It tests the bean's
        // rent_way, not the rentWay extra.
        if (orderbean.rent_way == 2) {//预约
            tv_tips.setText(orderbean.tips);
            ll_jsmcodell.setVisibility(View.GONE);
            ll_yuyuell.setVisibility(View.VISIBLE);
            ll_zhmmll.setVisibility(View.GONE);
            ll_yckf_ll.setVisibility(View.GONE);

            // Characters 0 to 9 of stimer and etimer fill the date views, and characters 10 to 15
            // fill the time views. A string shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            String date = orderbean.stimer.substring(0, 10);
            String date2 = orderbean.etimer.substring(0, 10);
            String time = orderbean.stimer.substring(10, 16);
            String time2 = orderbean.etimer.substring(10, 16);

            tv_date.setText(date);
            tv_date2.setText(date2);
            tv_time.setText(time);
            tv_time2.setText(time2);
            tv_autologin.setText(orderbean.shfsStr);
            tv_goto_order_detail.setText("订单详情");
        } else {//直接出租
            tv_tips.setText("赶紧开始游戏吧");
            // The second password row appears only when dnf_second_pwd is non-empty. It is
            // independent of shfs.
            if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
                ll_second_pwd.setVisibility(View.VISIBLE);
                tv_second_pwd.setText(orderbean.dnf_second_pwd);
            } else {
                ll_second_pwd.setVisibility(View.GONE);
            }

            // shfs 0: unlock code panel with the copy button.
            if (orderbean.shfs == 0) {
                ll_jsmcodell.setVisibility(View.VISIBLE);
                ll_yuyuell.setVisibility(View.GONE);
                ll_zhmmll.setVisibility(View.GONE);
                ll_yckf_ll.setVisibility(View.GONE);
                tv_jsmcode.setText(orderbean.unlockCode);
                // categoryid must parse as an integer, or NumberFormatException is thrown. onClick
                // parses it the same way, so the button label and where a tap goes stay in step.
                if (Integer.parseInt(orderbean.categoryid) == 1) {
                    tv_goto_order_detail.setText("订单详情");
                } else {
                    tv_goto_order_detail.setText("扫码登录PC客户端");
                }

                tv_autologin.setText(orderbean.shfsStr);
                tv_instructions.setText(R.string.instructions_1);
                tv_copy_unlock_code.setVisibility(View.VISIBLE);
            } else if (orderbean.shfs == 1) {
                ll_jsmcodell.setVisibility(View.GONE);
                ll_yuyuell.setVisibility(View.GONE);
                ll_zhmmll.setVisibility(View.VISIBLE);
                ll_yckf_ll.setVisibility(View.GONE);
                tv_autologin.setText(orderbean.shfsStr);
                tv_order_zh.setText(orderbean.zh);
                tv_order_pwd.setText(orderbean.mm);
                tv_copy_unlock_code.setVisibility(View.VISIBLE);
                ll_instructions.setVisibility(View.GONE);
            } else if (orderbean.shfs == 2) {
                ll_jsmcodell.setVisibility(View.GONE);
                ll_yuyuell.setVisibility(View.GONE);
                ll_zhmmll.setVisibility(View.GONE);
                ll_yckf_ll.setVisibility(View.VISIBLE);
                tv_autologin.setText(orderbean.shfsStr);
                tv_kfqq.setText("QQ:" +
                        orderbean.remote_qq);
                tv_instructions.setText(mContext.getString(R.string.instructions_2, orderbean.remote_qq));
            } else if (orderbean.shfs == 3) {
                ll_jsmcodell.setVisibility(View.VISIBLE);
                ll_yuyuell.setVisibility(View.GONE);
                ll_zhmmll.setVisibility(View.GONE);
                ll_yckf_ll.setVisibility(View.GONE);
                tv_jsmcode.setText(orderbean.unlockCode);
                if (Integer.parseInt(orderbean.categoryid) == 1) {
                    tv_goto_order_detail.setText("订单详情");
                } else {
                    tv_goto_order_detail.setText("扫码登录PC客户端");
                }

                if (orderbean.shfsStr != null && !TextUtils.isEmpty(orderbean.shfsStr)) {
                    tv_autologin.setText(orderbean.shfsStr);
                } else {
                    tv_autologin.setText("快速上号");
                }

                tv_instructions.setText(R.string.instructions_1);
                tv_copy_unlock_code.setVisibility(View.VISIBLE);
            }
        }
        // autoLogin 1 replaces the instructions with HTML text. It also makes them tappable, and
        // onClick then opens order detail. Only this branch registers that listener.
        if (orderbean.autoLogin == 1) {
            //免登录
            tv_autologin.setText(orderbean.shfsStr);
            tv_instructions.setText(Html.fromHtml(mContext.getString(R.string.auto_login_notice)));
            tv_instructions.setOnClickListener(this);
        }
        // Sets the three step icons and captions. shfs 0 with categoryid 1 and shfs 3 share the
        // same order, check and launch steps.
        if (orderbean.shfs == 0) {
            if (Integer.parseInt(orderbean.categoryid) == 1) {
                os_img_sh1.setImageResource(R.mipmap.os_order);
                os_img_sh2.setImageResource(R.mipmap.os_auth);
                os_img_sh3.setImageResource(R.mipmap.os_entry);
                os_tv_sh1.setText("进入订单\n详情");
                os_tv_sh2.setText("系统自动\n检测");
                os_tv_sh3.setText("启动游戏\n自动登录");
            } else {
                os_img_sh1.setImageResource(R.mipmap.os_pcgame);
                os_img_sh2.setImageResource(R.mipmap.os_jsmcode);
                os_img_sh3.setImageResource(R.mipmap.os_entry);
                os_tv_sh1.setText("PC端下载\n上号器");
                os_tv_sh2.setText("复制解锁码");
                os_tv_sh3.setText("启动游戏\n自动登录");
            }
        } else if (orderbean.shfs == 1) {
            os_img_sh1.setImageResource(R.mipmap.os_order);
            os_img_sh2.setImageResource(R.mipmap.os_getzhmm);
            os_img_sh3.setImageResource(R.mipmap.os_entry);
            os_tv_sh1.setText("进入订单\n详情");
            os_tv_sh2.setText("获得账号\n密码");
            os_tv_sh3.setText("启动游戏\n自动登录");
        } else if (orderbean.shfs == 2) {
            os_img_sh1.setImageResource(R.mipmap.os_open);
            os_img_sh2.setImageResource(R.mipmap.os_kfhelp);
            os_img_sh3.setImageResource(R.mipmap.os_entry);
            os_tv_sh1.setText("下载启动\n游戏");
            os_tv_sh2.setText("客服远程\n上号");
            os_tv_sh3.setText("启动游戏\n自动登录");
        } else if (orderbean.shfs == 3) {
            os_img_sh1.setImageResource(R.mipmap.os_order);
            os_img_sh2.setImageResource(R.mipmap.os_auth);
            os_img_sh3.setImageResource(R.mipmap.os_entry);
            os_tv_sh1.setText("进入订单\n详情");
            os_tv_sh2.setText("系统自动\n检测");
            os_tv_sh3.setText("启动游戏\n自动登录");
        }
        // Game image, name, title, zone and server all come from the goods bean, and the order
        // number from the order bean.
        DFImage.getInstance().displayRoundImg(os_img_game, goodsDetailbean.getImageUrl());
        tv_gamename.setText(goodsDetailbean.gameName);
        tv_title.setText(goodsDetailbean.pn);
        tv_os_qu.setText(goodsDetailbean.gameZoneName);
        tv_os_fu.setText(goodsDetailbean.gameServerName);
        tv_orderid.setText("订单编号:" + orderbean.orderId);

        // The unlock code row in the detail card is shown only for shfs 0, not for 3.
        if (orderbean.shfs == 0) {
            os_orderdetail_jsmcode.setVisibility(View.VISIBLE);
            tv_detail_code.setText(orderbean.unlockCode);
        } else {
            os_orderdetail_jsmcode.setVisibility(View.GONE);
        }

        // A long press asks before copying the value to the clipboard. It returns false, so the
        // long press is reported as not consumed.
        tv_jsmcode.setOnLongClickListener(view -> {
            initCopyUnlockMDDialog("解锁码", orderbean.unlockCode);
            return false;
        });

        // The account and password rows copy orderbean.zh and orderbean.mm as they are, whatever
        // shfs is.
        ll_zh_ll.setOnLongClickListener(view -> {
            initCopyUnlockMDDialog("账号", orderbean.zh);
            return false;
        });

        ll_mm_ll.setOnLongClickListener(view -> {
            initCopyUnlockMDDialog("密码", orderbean.mm);
            return false;
        });
    }

    /**
     * Opens a confirm dialog named after title. OK puts value on the clipboard as plain text
     * labelled "label", shows a toast and dismisses. Cancel only dismisses.
     */
    private void initCopyUnlockMDDialog(String title, String value) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "是否复制" + title);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            ClipData textCd = ClipData.newPlainText("label", value);
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(textCd);
                            showToastMsg(title + "复制成功");
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens order detail with the order id as "id" when orderbean exists, then finishes this
     * screen, so Back does not return to it.
     */
    private void gotoOrderDesc() {
        Intent intent = new Intent();
        intent.setClass(mContext, NewOrderDetailActivity.class);
        if (orderbean != null) {
            intent.putExtra("id", orderbean.orderId);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Starts ScanLoginActivity with the order id and request code 1. A null orderbean throws
     * inside the try and is only printed, so nothing opens.
     */
    private void scanLogin() {
        try {
            Intent intent = new Intent(mContext, ScanLoginActivity.class);
            intent.putExtra("orderId", orderbean.orderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_help:
                startActivity(new Intent(mContext, OrderHelpActivity.class));
                break;
            case R.id.tv_instructions:
                gotoOrderDesc();
                break;
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_share_wechat:
                // WeChat sharing is tried only if its package is installed. Otherwise a toast is
                // shown.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            // Both copy entry points open the share popup. getSendView builds sendStr just before
            // the popup is shown.
            case R.id.os_orderdetail_jsmcode:
            case R.id.tv_copy_unlock_code:
                showPopSort(getSendView(), true);
                break;
            case R.id.tv_goto_order_detail:
                // Mirrors the button label set in fillOrderData. Only a direct rental with shfs 0
                // or 3 and a category other than 1 goes to scan login.
                if (orderbean != null && (orderbean.shfs == 0 || orderbean.shfs == 3) && orderbean.rent_way != 2) {
                    if (Integer.parseInt(orderbean.categoryid) == 1) {
                        gotoOrderDesc();
                    } else {
                        scanLogin();
                    }
                } else {
                    gotoOrderDesc();
                }
                break;
            case R.id.ll_kf_share:
                showPopSort(getSendView(), true);
                break;
            case R.id.ll_get_redpkg:
                startActivity(new Intent(mContext, NewRedPacketManageActivity.class));
                break;
        }
    }

    /**
     * Sends sendStr as plain-text ACTION_SEND aimed at QQ's JumpActivity, wrapped in a chooser. If
     * starting the chooser throws, it starts the explicit intent directly. It returns early when
     * QQ is not installed.
     */
    private void shareByQQ() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, sendStr);
        intent.setType("text/plain");
        if (!AppUtils.isInstall(mContext, "com.tencent.mobileqq")) {
            showToastMsg("未检测到手机QQ，请确定已安装");
            return;
        }
        try {
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent chooserIntent = Intent.createChooser(intent, "选择分享途径");
            if (chooserIntent == null) {
                return;
            }
            mContext.startActivity(chooserIntent);
        } catch (Exception e) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Shares sendStr as a text share through the app-wide social API. The result comes back to
     * MyShareListener.
     */
    private void shareByWechat() {
        shareMedia.setText(sendStr);
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * Turns each share result into a toast and a log line. A cancel is logged under the failure
     * tag.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onCancel(PlatformType platformName) {
            showToastMsg("取消分享");
            L.i("分享失败：", platformName + "");
        }

        @Override
        public void onComplete(PlatformType platformName) {
            showToastMsg("分享成功");
            L.i("分享成功：", platformName + "");

        }

        @Override
        public void onError(PlatformType platformName, String errMsg) {
            showToastMsg("分享失败");
            L.i("分享失败：", platformName + ":" + errMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including request code 1 from scan login, is passed to the social API,
        // which needs it to finish WeChat callbacks.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param target     目标视图
     * @param wrapHeight true 时点击目标视图关闭弹窗
     */
    private void showPopSort(View target, boolean wrapHeight) {

        if (wrapHeight) { // 弹窗铺满屏幕，点击内容区域即关闭
            // The listener is set on the content view itself. Because the popup fills the screen,
            // a tap anywhere on it closes the popup and clears pop.
            target.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }

        // A new popup is built on every call, and pop then refers only to the newest one. It is
        // full-screen, focusable and touchable.
        pop = new PopupWindow(mContext);
        pop.setContentView(target);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        // The popup is given a background drawable, which lets it react to outside touches and
        // Back.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing puts the window alpha back to 1. This undoes the 0.7 dim set just below.
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // The popup is shown below the title bar only while the activity is not finishing.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    /**
     * Builds the share text from the order. For any other shfs value, sendStr keeps its
     * previous value, which is null on first use. A null orderbean is caught and only logged.
     */
    private View getSendView() {
        try {
            if (orderbean.shfs == 0 || orderbean.shfs == 3) {
                // The unlock code is taken from the displayed tv_jsmcode text, trimmed, rather
                // than from the bean. For shfs 3 this is the same unlockCode that fillOrderData
                // set.
                sendStr = "解锁码：\t" + tv_jsmcode.getText().toString().trim() + "\n";
                if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
                    sendStr += "二级密码：\t" + orderbean.dnf_second_pwd + "\n";
                }
                sendStr += "开始时间：\t" + orderbean.stimer + "\n结束时间：\t" + orderbean.etimer + "\n";
            } else if (orderbean.shfs == 1) {
                sendStr = "账号：\t" + orderbean.zh + "\n密码：\t" + orderbean.mm + "\n";
                if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
                    sendStr += "二级密码：\t" + orderbean.dnf_second_pwd + "\n";
                }
                sendStr += "开始时间：\t" + orderbean.stimer + "\n结束时间：\t" + orderbean.etimer + "\n";
            } else if (orderbean.shfs == 2) {
                sendStr = "客服QQ：\t" + orderbean.remote_qq + "\n开始时间：\t" + orderbean.stimer + "\n结束时间：\t" + orderbean.etimer + "\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new share layout is inflated on every call. The QQ and WeChat items go to this
        // activity's onClick. The zone item is hidden but keeps its space, and the WeChat moments
        // item is removed from the layout.
        View root = View.inflate(mContext, R.layout.layout_popup_share, null);
        ShareViewHolder holder = new ShareViewHolder(root);
        holder.shareQqView.setOnClickListener(this);
        holder.shareWechatView.setOnClickListener(this);
        holder.shareZoneView.setVisibility(View.INVISIBLE);
        holder.shareWechatCircleView.setVisibility(View.GONE);
        return root;
    }

    /**
     * Looks up the four share items of layout_popup_share once, so getSendView can wire and hide
     * them.
     */
    class ShareViewHolder {
        TextView shareQqView;
        TextView shareZoneView;
        TextView shareWechatView;
        TextView shareWechatCircleView;

        public ShareViewHolder(View root) {
            shareQqView = (TextView) root.findViewById(R.id.tv_share_qq);
            shareZoneView = (TextView) root.findViewById(R.id.tv_share_zone);
            shareWechatView = (TextView) root.findViewById(R.id.tv_share_wechat);
            shareWechatCircleView = (TextView) root.findViewById(R.id.tv_share_wechatcricle);
        }
    }

    /**
     * True only when a popup exists, the activity is not finishing and the popup is on screen.
     */
    public boolean isPopShowing() {
        return pop != null && !isFinishing() && pop.isShowing();
    }


    @Override
    public void showLoadFailMsg(String code) {
        // Errors are matched by substring. Any message containing "错误代码:2", for example "错误代码:25",
        // is dropped silently, and "错误代码:3" also matches "错误代码:30".
        if (code.contains("错误代码:2")) {
            // 该错误代码不提示
        } else if (code.contains("错误代码:3")) {
            // Code 3 closes the progress dialog and shows a prompt. Either button stops the
            // polling countdown, and any other message becomes a toast.
            if (progressDialogjcdj != null) progressDialogjcdj.dismiss();
            DialogUtils.selectDialog(mContext, "温馨提示", 0, "你租赁的账号检测存在问题，请联系号主或者在线客服", (dialog, view) -> {
                if (getEditDjInfo != null) getEditDjInfo.cancel();
                dialog.dismiss();
            }, (dialog, view) -> {
                if (getEditDjInfo != null) getEditDjInfo.cancel();
                dialog.dismiss();
            }).show();
        } else {
            showToastMsg(code);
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
    public void loadPicHelp(List<String> listPic) {
        // A null or empty list changes nothing. Otherwise the list contents are replaced and the
        // guide button becomes visible.
        if (listPic == null || listPic.size() <= 0) return;
        listPicHelp.clear();
        tv_detail_shliudh.setVisibility(View.VISIBLE);
        listPicHelp.addAll(listPic);
        // A new user (isNew 1) with shfs 0 is taken to the guide straight away. orderbean is not
        // null-checked, which relies on loadData asking only when orderbean exists.
        if (orderbean.isNew == 1 && orderbean.shfs == 0) {
            Intent intent = new Intent(mContext, UpperguidActivity.class);
            intent.putExtra("listPic", (Serializable) listPicHelp);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    @Override
    public void loadEditDjInfo(String rusult) {
        showToastMsg("检测成功");
        if (progressDialogjcdj != null) progressDialogjcdj.dismiss();
        jcdjok = 1;
        if (getEditDjInfo != null) getEditDjInfo.cancel();
        gotoOrderDesc();
    }

    @Override
    public void doPostDjSuccess(String rusult) {
        showJcdjProgressView();
        getEditInfo();
    }

    /**
     * 获取检查结果
     */
    private void getEditInfo() {
        // Cancels any earlier countdown, so only one polls at a time.
        if (getEditDjInfo != null) {
            getEditDjInfo.cancel();
        }
        getEditDjInfo = new

                MyCountDownTimer(2 * 60000, 20000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_id", orderbean.orderId);
                        map.put("token", "YOUR_API_TOKEN");
                        getPresenter().loadEditDjac(map, Api.GET_EDITJCACCFRON);
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out with no success, the dialog is closed. The countdown
                        // is cancelled in both cases.
                        if (jcdjok == 0) {
                            if (progressDialogjcdj != null) progressDialogjcdj.dismiss();
                            if (getEditDjInfo != null) getEditDjInfo.cancel();
                        }
                        cancel();
                    }
                };
        getEditDjInfo.start();
    }

    /**
     * Builds a full-width dialog with a looping animation and a number bar driven by a timer,
     * independent of the polling. Steps below 10 always add 1. From 10 to 19 a step adds 1 four
     * times in five, from 20 to 39 two times in three, and from 40 up to maxProgress half the
     * time. With maxProgress 90, the expected steps are about 10 + 12.5 + 30 + 100 ≈ 152, so about
     * 15 seconds.
     */
    private void showJcdjProgressView() {
        progressDialogjcdj = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress_jcdjbar, null);
        final TextView textJindu = (TextView) view.findViewById(R.id.tv_jindu);
        numberbar = (NumberProgressBar) view.findViewById(R.id.numberbar);
        iv_install_loading = (ImageView) view.findViewById(R.id.iv_install_loading);

        if (timer != null) timer.cancel();
        if (animationDrawable != null && animationDrawable.isRunning()) animationDrawable.stop();
        timer = new Timer();
        // Keeps this call's timer in a local variable, so the dismiss listener cancels this timer
        // even after the field points to a newer one.
        final Timer progressTimer = timer;
        Random random = new Random();
        // nextInt(10) gives 0 to 9, so maxProgress falls between 86 and 95.
        maxProgress = random.nextInt(10) + 86;
        numberbar.setOnProgressBarListener((current, max) -> {
            // The percentage is rounded to two decimals, multiplied by 100, then truncated. For
            // example, current 1 of max 3 gives 0.33, then 33.0, then "33%".
            textJindu.setText(divSave(div(current, max, 2)) + "%");
            // Reaching max closes the dialog, resets the bar to 0 and stops the timer and the
            // animation.
            if (current == max) {
                progressDialogjcdj.dismiss();
                numberbar.setProgress(0);
                L.i("game", "解除冻结成功");
                if (timer != null) timer.cancel();
                if (animationDrawable != null && animationDrawable.isRunning())
                    animationDrawable.stop();
                progressDialogjcdj.dismiss();
            }
        });
        animationDrawable = (AnimationDrawable) this.getResources().getDrawable(R.drawable.game_install_loading_anim);
        iv_install_loading.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the bar is read and changed on the UI
                // thread.
                runOnUiThread(() -> {
                    int progress = numberbar.getProgress();
                    if (progress < 10) {
                        numberbar.incrementProgressBy(1);
                    } else if (progress >= 10 && progress < 20) {
                        if (random.nextInt(5) != 0) {
                            numberbar.incrementProgressBy(1);
                        }
                    } else if (progress >= 20 && progress < 40) {
                        if (random.nextInt(3) != 0) {
                            numberbar.incrementProgressBy(1);
                        }
                    } else if (progress >= 40 && progress < maxProgress) {
                        if (random.nextInt(2) != 0) {
                            numberbar.incrementProgressBy(1);
                        }
                    }

                });

            }
        }, 100, 100);
        progressDialogjcdj.setContentView(view);
        // The dialog cannot be closed by the user, whether by an outside tap or by Back. Only code
        // paths dismiss it.
        progressDialogjcdj.setCanceledOnTouchOutside(false);
        progressDialogjcdj.setCancelable(false);
        // Any dismissal, whatever its path, stops the progress timer that belongs to this dialog.
        progressDialogjcdj.setOnDismissListener(dlg -> progressTimer.cancel());
        Window mWindow = progressDialogjcdj.getWindow();
        mWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams wl = mWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wl.y = 20;
        // The dialog is centred, 20 px lower, and as wide as the default display.
        wl.width = d.getWidth();
        mWindow.setAttributes(wl);

        progressDialogjcdj.show();

    }

    /**
     * Drops the fractional part by cutting the decimal string at the first ".". For example, 45.0
     * becomes "45.0" and then 45.
     */
    public int divSave(double b) {
        String a = String.valueOf(b);
        int index = a.indexOf(".");
        return Integer.parseInt(a.substring(0, index));
    }

    /**
     * 精确除法，结果乘以100
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 四舍五入位数
     * @return 百分比
     */
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before any division.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Building the BigDecimals from Double.toString keeps short decimal values such as 0.1
        // exact. The result is rounded half up to scale places and then multiplied by 100, so
        // div(2, 3, 2) gives 0.67 and then 67.0. A divisor of zero makes BigDecimal throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
    }

    /**
     * Opens the confirm dialog after ordering. Its button can only be used once a countdown of
     * about five seconds ends, and the switch inside it decides whether password-free payment is
     * enabled on confirm.
     */
    public void showTsMsg() {
        isopennopwdpay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        NiceDialog.init()
                .setLayoutId(R.layout.layout_dialog_loginhint)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "重要提示");
                        holder.setText(R.id.tv_title_lit, "恭喜您，下单成功。请按以下顺序检查");
                        TextView ts_msg = holder.getConvertView().findViewById(R.id.ts_msg);
                        LinearLayout ll_nopwdpay = holder.getConvertView().findViewById(R.id.ll_nopwdpay);
                        Switch sh_nopayswich = holder.getConvertView().findViewById(R.id.sh_nopayswich);
                        // The button is stored in a field so MyThread can update its label and
                        // enable it.
                        tv_sh_time = holder.getConvertView().findViewById(R.id.btn_time);

                        // With no order the title texts stay, but no message, switch handling or
                        // countdown is set up.
                        if (orderbean == null) return;

                        String typeChange;
                        if (!MatcherUtils.isEmpty(orderbean.typeChange)) {
                            typeChange = orderbean.typeChange;
                        } else {
                            // When typeChange is empty, "30" is used for both placeholders of the
                            // message.
                            typeChange = "30";
                        }
                        ts_msg.setText(Html.fromHtml(getString(R.string.order_succ_ts_msg, typeChange, typeChange)));
                        if (isopennopwdpay) {
                            ll_nopwdpay.setVisibility(View.GONE);
                        } else {
                            // The pay password is read only when password-free payment is not yet
                            // on. Otherwise orderpaypwd stays null, and the enable request is
                            // skipped.
                            orderpaypwd = getIntent().getStringExtra("orderpaypwd");
                            ll_nopwdpay.setVisibility(View.VISIBLE);
                        }

                        tv_sh_time.setClickable(false);
                        myThread = new MyThread();
                        myThread.start();

                        // The switch mirrors its checked state into paytype: 1 when on and 0 when
                        // off.
                        sh_nopayswich.setOnClickListener(view -> {
                            if (sh_nopayswich.isChecked()) {
                                sh_nopayswich.setChecked(true);
                                paytype = 1;
                            } else {
                                sh_nopayswich.setChecked(false);
                                paytype = 0;
                            }
                        });
                        tv_sh_time.setOnClickListener(view -> {
                            try {
                                // Taps do nothing until the countdown goes below zero. After that,
                                // the enable request is sent only if payment is not yet
                                // password-free, the switch is on, and both the password and the
                                // token are non-empty. The dialog closes whether or not the
                                // request is sent.
                                if (sh_time < 0) {
                                    if (!isopennopwdpay && paytype == 1 && !TextUtils.isEmpty(orderpaypwd) && !TextUtils.isEmpty(token)) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("value", 0);
                                        map.put("password", orderpaypwd);
                                        map.put("token", token);
                                        getPresenter().loadOpenNoPwdPay(Api.POST_EDIT_RENTVERIFY, map);//设置免密支付
                                    }
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Once a second, posts a label update to the UI thread. Starting from 4, the posts show 4s,
     * 3s, 2s, 1s and 0s. The fifth post takes sh_time to -1, sets "确定", switches to the red
     * background and makes the button clickable.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            while (sh_time > -1) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    tv_sh_time.setText("确定（" + sh_time + "s）");
                    sh_time--;
                    if (sh_time < 0) {
                        tv_sh_time.setText("确定");
                        tv_sh_time.setBackgroundResource(R.mipmap.btn_suc_ts_msg_red);
                        tv_sh_time.setClickable(true);
                    }
                });

            }
        }
    }

    @Override
    public void openNoPwdPaySuccess(OpenNoPwdPayBean rspBean) {
        L.e("token updated");
        SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", rspBean.getToken());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
    }
}
