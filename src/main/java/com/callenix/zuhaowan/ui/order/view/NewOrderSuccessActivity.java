/*
 * Shows the page that follows a successful rental order, filled from the order and goods beans
 * that initData reads from the launching intent. initViews needs those beans first: it binds the
 * views and, when an order is present, calls fillOrderData, which picks the credential card, the
 * three step images and the button labels from the order's shfs mode. loadData then opens a notice
 * dialog that cannot be tapped away, and its confirm button only works after a one-second-tick
 * countdown run by MyThread. The presenter does the network work and reports back through
 * doAutoGameMsg, openNoPwdPaySuccess, renderInspireHb and showLoadFailMsg. Every click from the
 * page and from the share popup passes through onClick.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.baidu.mobstat.StatService;
import com.callenix.autologin.AutoLoginActivity;
import com.callenix.zuhaowan.bean.ToolBean;
import com.callenix.autologin.utils.AutoLoginUtils;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.InspireHbBean;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.login.view.ScanLoginActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.order.contract.OrderSuccessContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderSuccessPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.ApkUpdateDialog;
import com.callenix.zuhaowan.widget.AppBarStateChangeListener;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareTextMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下单成功页面
 */
public class NewOrderSuccessActivity extends VMVPActivity<OrderSuccessPresenter>
        implements OrderSuccessContract.View, View.OnClickListener {

    /**
     * Toolbar and app bar views. The toolbar also anchors the share popup in showPopSort.
     */
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbar;
    //成功部分-开始

    private String sendStr;

    /**
     * A single text media object, created in initData and reused for every share. shareByWechat
     * puts the current sendStr into it just before sharing.
     */
    private ShareTextMedia shareMedia;
    //成功部分-结束

    // 倒计时
    private MyThread myThread;
    /**
     * Confirm button inside the notice dialog. It is bound in the dialog's convertView, and the
     * countdown thread updates it through runOnUiThread.
     */
    private TextView tv_sh_time;
    /**
     * Token read from preferences in initData, with "" as the default. The no-password-pay request
     * is skipped when it is empty.
     */
    private String token;
    /**
     * Countdown value. Each UI tick shows it and then decrements it, and the dialog's confirm
     * button acts only once it is below zero. It is never reset, so a second countdown would start
     * from whatever value is left.
     */
    private int sh_time = 4;
    /**
     * Payment password taken from the intent extra "orderpaypwd". It is read only when
     * password-free pay is not yet enabled.
     */
    private String orderpaypwd;
    // 1 开启免密支付，0 不开启
    private int paytype = 1;

    // 是否已经开启免密支付
    private boolean isopennopwdpay;


    private TextView tv_order_desc;
    private Button btn_order_desc;
    private TextDrawable td_shcourse;
    private Button btn_order_ksshdesc, btn_order_startgame;
    private ImageView img_startgame_floatimg;
    private LinearLayout ll_kssh_bg;
    private TextView tv_starttimer, tv_endtimer, tv_order_length, tv_startday, tv_endday, tv_tips;

    private CardView cv_second_pwd, cv_zhmm, cv_yckf;
    private TextView tv_second_pwd, tv_order_zh, tv_order_pwd, tv_kfqq, tv_jsmcode;
    private TextView tv_copy_secondpwd, tv_copy_zh, tv_copy_pwd, tv_share_kfqq, tv_share_jsm;
    private LinearLayout ll_jsmcodell, ll_yuyuenotice;
    private ImageView os_img_sh1, os_img_sh2, os_img_sh3, os_img_game;
    private TextView os_tv_sh1, os_tv_sh2, os_tv_sh3;
    private TextView tv_shfs_str, tv_get_redpkg_name;

    private TextView tv_order_did, tv_gamename, tv_title, tv_os_qu, tv_os_fu;
    private LinearLayout ll_rent_give_act;
    private TextView tv_rent_give_act;

    private int rentWay;

    private View iv_cxk_symbol;
    private View cv_cxk;
    private int isCXKStatus;
    private int inspireStatus;
    private TextView tv_shop_red_balance, tv_shop_red_dec,tv_shop_red_title, tv_shop_red_end_time;
    private View ll_shop_red_packet;
    TranslateAnimation translateAnim;

    /**
     * Set only in initData, from the "orderbean" extra. It stays null when the intent carries no
     * extras, and several click paths dereference it without a check.
     */
    private OrderSuccessBean orderbean;
    /**
     * Goods bean from the "goodsbean" extra. fillOrderData dereferences it, so it must be present
     * whenever orderbean is.
     */
    private RentGoodsDetailbean goodsDetailbean;
    /**
     * Assigned only in doAutoGameMsg, so it stays null until the auto-login game data for an shfs
     * 3 order has arrived.
     */
    private GameInfo gameInfo;
    /**
     * The current share popup. showPopSort replaces it on every call, and the popup's own click
     * handler sets it back to null.
     */
    private PopupWindow pop;
    /**
     * References kept so onDestroy can cancel the endless float animation started by floatAnim.
     */
    private Animator floatAnimator, floatAnimatorSet;


    /**
     * Fills every order-dependent view and finishes by opening the first-time guide. It is called
     * from initViews only when orderbean is non-null.
     */
    private void fillOrderData() {
        tv_tips.setText(orderbean.tips);
        // The notice block is shown only for the combination rent_way 2 with shfs 1. All other
        // combinations hide it.
        if (orderbean.rent_way == 2 && orderbean.shfs == 1) {
            ll_yuyuenotice.setVisibility(View.VISIBLE);
        } else {
            ll_yuyuenotice.setVisibility(View.GONE);
        }
        //时间转换
        String startday = orderbean.stimer.substring(0, 10);
        // Both timestamps are cut at fixed positions: characters 0 to 9 give the day part and
        // characters 11 to 15 give the hours:minutes part. A timer string shorter than 16
        // characters therefore throws StringIndexOutOfBoundsException here.
        String endday = orderbean.etimer.substring(0, 10);
        String starttimer = orderbean.stimer.substring(11, 16);
        String endtimer = orderbean.etimer.substring(11, 16);
        tv_startday.setText(startday);
        tv_endday.setText(endday);
        tv_order_length.setText(orderbean.rentHours + "小时");
        tv_starttimer.setText(starttimer);
        tv_endtimer.setText(endtimer);

        //二级密码卡
        if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
            cv_second_pwd.setVisibility(View.VISIBLE);
            tv_second_pwd.setText(orderbean.dnf_second_pwd);
        } else {
            cv_second_pwd.setVisibility(View.GONE);
        }

        // Chooses which credential card to reveal. shfs 0 shows the unlock code row, shfs 1 shows
        // account and password unless rent_way is 2, and shfs 2 shows the remote support contact
        // card. Cards that are not selected keep their layout visibility.
        if (orderbean.shfs == 0) {
            //解锁码
            ll_jsmcodell.setVisibility(View.VISIBLE);

            // The code is wrapped in an underline tag and rendered with Html.fromHtml, so the text
            // view holds a styled span. getSendView later reads it back with toString, which drops
            // the styling.
            tv_jsmcode.setText(Html.fromHtml("<u>" + orderbean.unlockCode + "</u>"));
        } else if (orderbean.shfs == 1 && orderbean.rent_way != 2) {
            cv_zhmm.setVisibility(View.VISIBLE);
            tv_order_zh.setText(orderbean.zh);
            tv_order_pwd.setText(orderbean.mm);
        } else if (orderbean.shfs == 2) {
            cv_yckf.setVisibility(View.VISIBLE);
            tv_kfqq.setText(orderbean.remote_qq);
        } else if (orderbean.shfs == 3) {
            // For shfs 3 the unlock code text is set, but the row's visibility is left unchanged.
            tv_jsmcode.setText(Html.fromHtml("<u>" + orderbean.unlockCode + "</u>"));
        }
        // Sets the mode label, the three step images and texts, and the main button caption for
        // each shfs value. Any value outside 0 to 3 leaves the layout defaults in place.
        if (orderbean.shfs == 0) {
            tv_shfs_str.setText("上号器上号");
            // categoryid must be a numeric string, because parseInt throws NumberFormatException
            // otherwise. Category 1 gets the order-details flow, and every other category gets the
            // PC scan-login flow with the guide link shown.
            if (Integer.parseInt(orderbean.categoryid) == 1) {
                os_img_sh1.setImageResource(R.mipmap.os_order);
                os_img_sh2.setImageResource(R.mipmap.os_entry);
                os_img_sh3.setImageResource(R.mipmap.os_playgame);
                os_tv_sh1.setText("进入\n订单详情");
                os_tv_sh2.setText("点击\n开始游戏");
                os_tv_sh3.setText("启动游戏\n自动登录");
                btn_order_desc.setText("订单详情");
            } else {
                os_img_sh1.setImageResource(R.mipmap.os_pcgame);
                os_img_sh2.setImageResource(R.mipmap.os_jsmcode);
                os_img_sh3.setImageResource(R.mipmap.os_playgame);
                os_tv_sh1.setText("PC端\n下载上号器");
                os_tv_sh2.setText("复制\n解锁码");
                os_tv_sh3.setText("启动游戏\n自动登录");
                btn_order_desc.setText("扫码登录PC客户端");
                td_shcourse.setVisibility(View.VISIBLE);
            }
        } else if (orderbean.shfs == 1) {
            tv_shfs_str.setText("明文账号密码");
            os_img_sh1.setImageResource(R.mipmap.os_order);
            os_img_sh2.setImageResource(R.mipmap.os_getzhmm);
            os_img_sh3.setImageResource(R.mipmap.os_playgame);
            os_tv_sh1.setText("进入\n订单详情");
            os_tv_sh2.setText("获得\n账号密码");
            os_tv_sh3.setText("启动游戏\n自动登录");
            td_shcourse.setVisibility(View.VISIBLE);
        } else if (orderbean.shfs == 2) {
            tv_shfs_str.setText("客服远程上号");
            os_img_sh1.setImageResource(R.mipmap.os_open);
            os_img_sh2.setImageResource(R.mipmap.os_kfhelp);
            os_img_sh3.setImageResource(R.mipmap.os_playgame);
            os_tv_sh1.setText("下载\n启动游戏");
            os_tv_sh2.setText("客服\n远程上号");
            os_tv_sh3.setText("客服协助\n登录游戏");
        } else if(orderbean.shfs == 3) {
            tv_shfs_str.setText("快速上号");
            os_img_sh1.setImageResource(R.mipmap.os_order);
            os_img_sh2.setImageResource(R.mipmap.os_entry);
            os_img_sh3.setImageResource(R.mipmap.os_playgame);
            os_tv_sh1.setText("进入\n订单详情");
            os_tv_sh2.setText("点击\n启动游戏");
            os_tv_sh3.setText("启动游戏\n自动登录");
            btn_order_desc.setText("进入订单详情开始游戏");
            td_shcourse.setVisibility(View.VISIBLE);

            // Only shfs 3 asks the presenter for auto-login game data, keyed by the game id. The
            // answer arrives later in doAutoGameMsg, which swaps btn_order_desc for the
            // quick-start bar.
            HashMap<String, Object> map = new HashMap<>();
            map.put("gameid", orderbean.gid);
            getPresenter().loadAutoTools(Api.GET_AUTOLOGIN_GAME_MESSAGE, map);
        }

        tv_order_did.setText(orderbean.orderId);
        // goodsDetailbean is used here without a null check.
        DFImage.getInstance().displayRoundImg(os_img_game, goodsDetailbean.getImageUrl());
        tv_gamename.setText(goodsDetailbean.gameName);
        tv_title.setText(goodsDetailbean.pn);

        if (!TextUtils.isEmpty(goodsDetailbean.gameZoneName)) {
            tv_os_qu.setText(goodsDetailbean.gameZoneName);
        }
        if (!TextUtils.isEmpty(goodsDetailbean.gameServerName)) {
            tv_os_fu.setText(goodsDetailbean.gameServerName);
        }

        // The red-packet line is shown only when getHongBaoNum is positive. Zero or a negative
        // count hides it.
        if(orderbean != null && orderbean.getHongBaoNum > 0){
            tv_get_redpkg_name.setVisibility(View.VISIBLE);
            tv_get_redpkg_name.setText("恭喜您获得"+orderbean.getHongBaoNum + "个"+orderbean.getHongBaoMoney+"元红包 ");
        }else{
            tv_get_redpkg_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderbean.dingdanRentGive)) {
            ll_rent_give_act.setVisibility(View.VISIBLE);
            tv_rent_give_act.setText(orderbean.dingdanRentGive);
        } else {
            ll_rent_give_act.setVisibility(View.GONE);
        }
        // 店铺红包
        OrderSuccessBean.StoreRentHbBean store_rent_hb = orderbean.getStore_rent_hb();
        // The store red packet card is shown only when the bean exists and its status is exactly
        // 1. Otherwise the card is hidden.
        if(store_rent_hb != null && store_rent_hb.getStatus() == 1){
            tv_shop_red_balance.setText(store_rent_hb.getMoney());
            tv_shop_red_dec.setText(store_rent_hb.getMemo());
            tv_shop_red_title.setText(store_rent_hb.getName());
            tv_shop_red_end_time.setText("有效日期："+store_rent_hb.getOuttime());
            ll_shop_red_packet.setVisibility(View.VISIBLE);
        }else {
            ll_shop_red_packet.setVisibility(View.GONE);
        }

        // Runs last so that the guide activity opens on top of a page that is already filled.
        shfirstGuid();

    }

    /**
     * Asks for confirmation, then puts uLockMD on the clipboard as plain text. tag is used only as
     * the prefix of the success toast. A null uLockMD still reaches ClipData.newPlainText.
     */
    private void initCopyUnlockMDDialog(String tag, final String uLockMD) {
        DialogUtils.selectDialog(this, "温馨提示", "是否复制?", (dialog, which) -> {
            ClipData clipData = ClipData.newPlainText("label", uLockMD);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(clipData);
            showToastMsg(tag + "复制成功");
            dialog.dismiss();
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Shared handler for page buttons and for the share popup's buttons, which getSendView
        // wires to this same listener.
        switch (v.getId()) {
            case R.id.tv_order_desc:
                gotoOrderDesc();
                break;
            case R.id.tv_share_jsm:
            case R.id.tv_share_kfqq:
                // Builds a new share view, with sendStr refreshed, on each tap and shows it in a
                // new popup with the window dimmed.
                showPopSort(getSendView(), true);
                break;
            case R.id.tv_share_wechat:
                // The share goes to the social SDK only when the app with that package name is
                // installed. Otherwise a toast is shown.
                if (!AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    showToastMsg("未检测到微信，请确认是否已安装");
                } else {
                    shareByWechat();
                }
                break;
            case R.id.tv_share_qq:
                shareByQQ();
                break;
            case R.id.tv_copy_secondpwd:
                initCopyUnlockMDDialog("二级密码", orderbean.dnf_second_pwd);
                break;
            case R.id.tv_copy_zh:
                initCopyUnlockMDDialog("账号", orderbean.zh);
                break;
            case R.id.tv_copy_pwd:
                initCopyUnlockMDDialog("密码", orderbean.mm);
                break;
            case R.id.btn_order_desc:
                // Returning here ends onClick early. That is the same outcome as break, since
                // nothing follows the switch.
                if (orderbean == null) {
                    return;
                }
                // Example: shfs 0, rent_way 1, categoryid "2" goes to scanLogin, while categoryid
                // "1" opens order details. Every other shfs or rent_way combination opens order
                // details.
                if (orderbean.shfs == 0 && orderbean.rent_way != 2) {
                    if (Integer.parseInt(orderbean.categoryid) == 1) {
                        gotoOrderDesc();
                    } else {
                        //扫码登录
                        scanLogin();
                    }
                } else {
                    gotoOrderDesc();
                }
                break;
            case R.id.td_shcourse:
                shGuid();
                break;
            case R.id.btn_order_ksshdesc:
                if (orderbean == null) {
                    return;
                }
                gotoOrderDesc();
                break;
            case R.id.btn_order_startgame:
                // 启动游戏前，需要升级时先弹出升级框
                MainActivity instance = MainActivity.instances;
                // The upgrade prompt needs the static MainActivity instance, its upgrade flag, a
                // version bean, and no earlier optional prompt on this page.
                if (instance != null && instance.isNeedUpGrade && MainActivity.appVersionBean != null && !updateDialogShown) {
                    try {
                        // While finishing, nothing is shown and execution falls through to the
                        // game-install check below. An exception in this block also falls through
                        // to that check.
                        if (isFinishing()) {
                        } else {
                            ToastUtils.longToast(NewOrderSuccessActivity.this, getResources().getString(R.string.apk_update_hint));
                            AppVersionBean appVersionBean = MainActivity.appVersionBean;
                            String apkPath = getPresenter().checkApk(appVersionBean.url);
                            // The last argument is true when the update is optional (ismust != 1).
                            // Only optional prompts set updateDialogShown, so an optional update
                            // lets the second tap continue to the game, while a mandatory one
                            // (ismust == 1) reappears on every tap.
                            ApkUpdateDialog.getInstance().showDialog(getSupportFragmentManager(), NewOrderSuccessActivity.this, appVersionBean, apkPath, appVersionBean.ismust != 1);
                            // 非强制才记录弹框展示
                            if (appVersionBean.ismust != 1) updateDialogShown = true;
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // gameInfo and its package info must be set here, and only doAutoGameMsg sets
                // gameInfo. The game's package name is checked before auto-login is opened.
                if (!AppUtils.isInstall(mContext, gameInfo.game_package_info.getBao_name())) {
                    showToastMsg("未检测到" + gameInfo.game_package_info.getGame_name() + ",请确认是否安装");
                } else {
                    gotoAutoLoginActivity();
                }
                break;
        }
    }

    //分享弹框
    private void showPopSort(View v, boolean backgroundAlpha) {
        // With backgroundAlpha true, a tap anywhere on the full-screen content dismisses the popup
        // and clears pop. The share buttons inside it keep their own listeners.
        if (backgroundAlpha) {
            v.setOnClickListener(v1 -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // A new PopupWindow is built on every call, filling the screen and focusable so it takes
        // key events.
        pop = new PopupWindow(mContext);
        pop.setContentView(v);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());

        // Restores full window opacity on every dismissal, whatever caused it. This undoes the 0.7
        // dimming applied below.
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });

        // The window is dimmed to 70% opacity before the popup appears.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // The popup is not shown if the activity is finishing, which avoids attaching a window to
        // a dying activity.
        if (!isFinishing())
            pop.showAsDropDown(toolbar);
    }

    /**
     * pop是否显示
     */
    public boolean isPopShowing() {
        // Returns false when no popup exists or the activity is finishing, and otherwise reports
        // the popup's own state.
        if (pop != null && !isFinishing()) {
            return pop.isShowing();
        } else {
            return false;
        }
    }

    //获取分享需要信息
    private View getSendView() {
        // Builds sendStr for shfs 0, 1 and 2, with the second password added only when it is
        // non-empty. For shfs 3 or any other value, sendStr keeps its previous value, which is
        // null before the first build. Any exception, such as a null orderbean, is caught so the
        // share view is still inflated.
        try {
            if (orderbean.shfs == 0) {
                sendStr = "解锁码：\t" + tv_jsmcode.getText().toString().trim() + "\n";
                if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
                    sendStr += "二级密码：\t" + orderbean.dnf_second_pwd + "\n";
                }
                sendStr += "开始时间：\t" + orderbean.stimer + "\n"
                        + "结束时间：\t" + orderbean.etimer + "\n";

            } else if (orderbean.shfs == 1) {
                sendStr = "账号：\t" + orderbean.zh + "\n" + "密码：\t" +
                        orderbean.mm + "\n";
                if (!TextUtils.isEmpty(orderbean.dnf_second_pwd)) {
                    sendStr += "二级密码：\t" + orderbean.dnf_second_pwd + "\n";
                }
                sendStr += "开始时间：\t" + orderbean.stimer + "\n"
                        + "结束时间：\t" + orderbean.etimer + "\n";

            } else if (orderbean.shfs == 2) {
                sendStr = "客服QQ：\t" + orderbean.remote_qq + "\n" +
                        "开始时间：\t" + orderbean.stimer + "\n"
                        + "结束时间：\t" + orderbean.etimer + "\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inflated with a null parent, so no parent layout params are applied. The popup later
        // sets its own size.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        ShareViewHolder mHolder = new ShareViewHolder(inflate);
        mHolder.shareQqView.setOnClickListener(this);
        mHolder.shareWechatView.setOnClickListener(this);
        // The zone option is INVISIBLE and keeps its space in the row, while the circle option is
        // GONE and takes no space.
        mHolder.shareZoneView.setVisibility(View.INVISIBLE);
        mHolder.shareWechatCircleView.setVisibility(View.GONE);
        return inflate;
    }

    /**
     * Looks up the four share targets once in the inflated popup view.
     */
    class ShareViewHolder {
        TextView shareQqView;
        TextView shareZoneView;
        TextView shareWechatView;
        TextView shareWechatCircleView;

        public ShareViewHolder(View view) {
            shareQqView = view.findViewById(R.id.tv_share_qq);
            shareZoneView = view.findViewById(R.id.tv_share_zone);
            shareWechatView = view.findViewById(R.id.tv_share_wechat);
            shareWechatCircleView = view.findViewById(R.id.tv_share_wechatcricle);
        }
    }

    /**
     * Opens the order detail page, passing the order id under "id" when an order exists. It then
     * calls finish, so Back from the detail page does not return here.
     */
    private void gotoOrderDesc() {
        Intent intent = new Intent();
        intent.setClass(mContext, NewOrderDetailActivity.class);
        if (orderbean != null) {
            intent.putExtra("id", orderbean.orderId);
        }
        startActivity(intent);
        // Because this activity finishes here, the notice dialog and the countdown thread lose
        // their host page.
        finish();
    }

    public void showTsMsg() {
        // The password-free flag is read again each time the dialog is built, so a success in
        // openNoPwdPaySuccess hides the switch the next time.
        isopennopwdpay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // setOutCancel(false) stops outside taps from closing the dialog. The countdown-gated
        // confirm button is the way out that this code provides.
        NiceDialog.init()
                .setLayoutId(R.layout.layout_dialog_loginhint)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "重要提示");
                        holder.setText(R.id.tv_title_lit, "恭喜您，下单成功。请按以下顺序检查");
                        holder.getView(R.id.ts_msg2).setVisibility(View.VISIBLE);
                        TextView tv_ts_msg = (TextView) holder.getConvertView().findViewById(R.id.ts_msg);
                        LinearLayout ll_nopwdpay = holder.getConvertView().findViewById(R.id.ll_nopwdpay);
                        Switch sh_nopwdpay = holder.getConvertView().findViewById(R.id.sh_nopayswich);
                        tv_sh_time = holder.getConvertView().findViewById(R.id.btn_time);
                        String ts_msg_h;
                        if (orderbean != null && !MatcherUtils.isEmpty(orderbean.typeChange))
                            ts_msg_h = orderbean.typeChange;
                        else ts_msg_h = "30";
                        // ts_msg_h is typeChange when that is non-empty and "30" otherwise. The
                        // same value fills both placeholders of the string resource.
                        tv_ts_msg.setText(Html.fromHtml(getString(R.string.order_succ_ts_msg, ts_msg_h, ts_msg_h)));
                        if (isopennopwdpay) {
                            ll_nopwdpay.setVisibility(View.GONE);
                        } else {
                            // The password extra is read only when the switch row is shown, so
                            // orderpaypwd stays null for users who already have password-free pay.
                            orderpaypwd = getIntent().getStringExtra("orderpaypwd");
                            ll_nopwdpay.setVisibility(View.VISIBLE);
                        }
                        // The button starts unclickable. MyThread makes it clickable once sh_time
                        // drops below zero.
                        tv_sh_time.setClickable(false);
                        // A new countdown thread starts each time the dialog view is converted.
                        // All of them share the one sh_time field.
                        myThread = new MyThread();
                        myThread.start();

                        // Maps the switch state to paytype: checked gives 1 and unchecked gives 0.
                        // The setChecked calls only repeat the state the switch already has.
                        sh_nopwdpay.setOnClickListener(v -> {
                            if (sh_nopwdpay.isChecked()) {
                                sh_nopwdpay.setChecked(true);
                                paytype = 1;
                            } else {
                                sh_nopwdpay.setChecked(false);
                                paytype = 0;
                            }
                        });

                        tv_sh_time.setOnClickListener(v -> {
                            try {
                                // The no-password request and the dialog dismissal only happen
                                // once sh_time has gone below 0, which is when the countdown ends.
                                // The red-packet request is sent inside this check as well.
                                if (sh_time < 0) {// 倒计时结束后才可确认
                                    // The request is sent only if password-free pay is off, the
                                    // switch is on, a payment password was passed in, and a token
                                    // exists. A missing token skips it without any message.
                                    if (!isopennopwdpay && paytype == 1 && !TextUtils.isEmpty(orderpaypwd)) {
                                        if (!TextUtils.isEmpty(token)) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("value", 0);
                                            map.put("password", orderpaypwd);
                                            map.put("token", token);
                                            // The answer arrives in openNoPwdPaySuccess. Failures
                                            // go to showLoadFailMsg.
                                            getPresenter().loadOpenNoPwdPay(Api.POST_EDIT_RENTVERIFY, map);
                                        }
                                    }
                                    dialog.dismiss();
                                    getInspireHbData();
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


    // 显示激励红包
    private void getInspireHbData() {
        // inspireStatus comes from the intent and defaults to 0, so the request is made only when
        // the caller passed a positive value. The result goes to renderInspireHb.
        if(inspireStatus > 0){
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", App.getApp().getToken());
            map.put("did", orderbean.orderId);
            getPresenter().getInspireHb(map, Api.GET_SEND_INSPIRE_DATA);
        }
    }

    /**
     * Lint is suppressed because setRepeatMode below is given -1 rather than one of the named
     * repeat-mode constants.
     */
    @SuppressLint("WrongConstant")
    private void floatAnim(View v, int delayTime) {
        List<Animator> animatorList = new ArrayList<>();

        // Moves the view 3 pixels up and down around its resting position (from -3 to 3 and back
        // to -3) over one second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -3, 3, -3);
        animator.setDuration(1000);
        // -1 is ValueAnimator.INFINITE, so the animation runs until onDestroy cancels it.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(-1);
        // The animator is started directly and also inside the delayed AnimatorSet below. Both
        // references are stored for cancellation.
        animator.start();
        floatAnimator = animator;
        animatorList.add(animator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delayTime);
        animatorSet.start();
        floatAnimatorSet = animatorSet;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_success_new;
    }

    @Override
    public void initData() {
        // Reads the saved token, with "" as the fallback. Only the no-password-pay request uses
        // it.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        rentWay = getIntent().getIntExtra("rentWay", 0);
        // Both beans are taken from the extras bundle as Serializable or Parcelable objects. When
        // there is no bundle, both stay null and initViews shows a fallback toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderbean = (OrderSuccessBean) getIntent().getExtras().get("orderbean");
            goodsDetailbean = (RentGoodsDetailbean) getIntent().getExtras().get("goodsbean");
        }
        isCXKStatus = getIntent().getIntExtra("isCXKStatus", 0);
        // A value above 0 makes getInspireHbData request the incentive red packet after the dialog
        // closes.
        inspireStatus = getIntent().getIntExtra("inspireStatus", 0);

        // rentWay 1 logs the rent-success event. Any other value, including the default 0, logs
        // the appointment-success event.
        if (rentWay == 1) {
            StatService.onEvent(mContext, "AndroidRentDetailRentSuccess", "success");
        } else {
            StatService.onEvent(mContext, "AndroidRentDetailAppointSuccess", "success");
        }

        shareMedia = new ShareTextMedia();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A single TranslateAnimation is loaded once and reused by the app bar listener on every
        // mid-scroll state change.
        translateAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);

        tv_order_desc = (TextView) findViewById(R.id.tv_order_desc);
        btn_order_desc = (Button) findViewById(R.id.btn_order_desc);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbar.setTitle("下单成功");
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.icon_title_back);
        // Toolbar navigation finishes the page directly, without opening order details.
        toolbar.setNavigationOnClickListener(view -> finish());
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
        // 80 is the value of Gravity.BOTTOM, so the expanded title sits at the bottom of the
        // collapsing area.
        collapsingToolbar.setExpandedTitleGravity(80);
        if (collapsingToolbar != null) {
            // Scrim colour shown as the bar collapses. The title is set here a second time.
            collapsingToolbar.setContentScrimColor(Color.parseColor("#F7472E"));
            collapsingToolbar.setTitle("下单成功");
        }

        // Plays the nudge animation only while the bar is between expanded and collapsed. It reads
        // orderbean.shfs when orderbean is present.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.EXPANDED && state != State.COLLAPSED) {
                    // 中间状态
                    if(orderbean != null && orderbean.shfs == 3)
                        ll_kssh_bg.startAnimation(translateAnim);
                    else
                        btn_order_desc.startAnimation(translateAnim);
                }
            }
        });


        tv_get_redpkg_name = (TextView) findViewById(R.id.tv_get_redpkg_name);

        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_starttimer = (TextView) findViewById(R.id.tv_starttimer);
        tv_endtimer = (TextView) findViewById(R.id.tv_endtimer);
        tv_order_length = (TextView) findViewById(R.id.tv_order_length);
        tv_startday = (TextView) findViewById(R.id.tv_startday);
        tv_endday = (TextView) findViewById(R.id.tv_endday);
        ll_yuyuenotice = (LinearLayout) findViewById(R.id.ll_yuyuenotice);

        //二级密码
        cv_second_pwd = (CardView) findViewById(R.id.cv_second_pwd);
        tv_second_pwd = (TextView) findViewById(R.id.tv_second_pwd);

        //账号密码
        cv_zhmm = (CardView) findViewById(R.id.cv_zhmm);
        tv_order_zh = (TextView) findViewById(R.id.tv_order_zh);
        tv_order_pwd = (TextView) findViewById(R.id.tv_order_pwd);

        //客服远程
        cv_yckf = (CardView) findViewById(R.id.cv_yckf);
        tv_kfqq = (TextView) findViewById(R.id.tv_kfqq);

        //解锁码
        ll_jsmcodell = (LinearLayout) findViewById(R.id.ll_jsmcodell);
        tv_jsmcode = (TextView) findViewById(R.id.tv_jsmcode);

        os_img_sh1 = (ImageView) findViewById(R.id.os_img_sh1);
        os_tv_sh1 = (TextView) findViewById(R.id.os_tv_sh1);
        os_img_sh2 = (ImageView) findViewById(R.id.os_img_sh2);
        os_tv_sh2 = (TextView) findViewById(R.id.os_tv_sh2);
        os_img_sh3 = (ImageView) findViewById(R.id.os_img_sh3);
        os_tv_sh3 = (TextView) findViewById(R.id.os_tv_sh3);
        tv_shfs_str = (TextView) findViewById(R.id.tv_shfs_str);

        tv_order_did = (TextView) findViewById(R.id.tv_order_did);
        os_img_game = (ImageView) findViewById(R.id.os_img_game);
        tv_gamename = (TextView) findViewById(R.id.tv_gamename);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_os_qu = (TextView) findViewById(R.id.tv_os_qu);
        tv_os_fu = (TextView) findViewById(R.id.tv_os_fu);

        tv_copy_secondpwd = (TextView) findViewById(R.id.tv_copy_secondpwd);
        tv_copy_zh = (TextView) findViewById(R.id.tv_copy_zh);
        tv_copy_pwd = (TextView) findViewById(R.id.tv_copy_pwd);
        tv_share_kfqq = (TextView) findViewById(R.id.tv_share_kfqq);
        tv_share_jsm = (TextView) findViewById(R.id.tv_share_jsm);

        ll_rent_give_act = (LinearLayout) findViewById(R.id.ll_rent_give_act);
        tv_rent_give_act = (TextView) findViewById(R.id.tv_rent_give_act);

        cv_cxk = findViewById(R.id.cv_cxk);
        iv_cxk_symbol = findViewById(R.id.iv_cxk_symbol);

        // 店铺红包
        tv_shop_red_balance = findViewById(R.id.tv_shop_red_balance);
        tv_shop_red_dec = findViewById(R.id.tv_shop_red_dec);
        tv_shop_red_title = findViewById(R.id.tv_shop_red_title);
        tv_shop_red_end_time = findViewById(R.id.tv_shop_red_end_time);
        ll_shop_red_packet = findViewById(R.id.ll_shop_red_packet);

        //攻略
        td_shcourse = (TextDrawable) findViewById(R.id.td_shcourse);

        //快速上号
        ll_kssh_bg = (LinearLayout) findViewById(R.id.ll_kssh_bg);
        btn_order_ksshdesc = (Button) findViewById(R.id.btn_order_ksshdesc);
        btn_order_startgame = (Button) findViewById(R.id.btn_order_startgame);
        img_startgame_floatimg = findViewById(R.id.img_startgame_floatimg);


        tv_order_desc.setOnClickListener(this);
        btn_order_desc.setOnClickListener(this);
        tv_copy_secondpwd.setOnClickListener(this);
        tv_copy_zh.setOnClickListener(this);
        tv_copy_pwd.setOnClickListener(this);
        tv_share_kfqq.setOnClickListener(this);
        tv_share_jsm.setOnClickListener(this);
        td_shcourse.setOnClickListener(this);
        btn_order_ksshdesc.setOnClickListener(this);
        btn_order_startgame.setOnClickListener(this);

        // Long-pressing the unlock code offers to copy orderbean.unlockCode. The handler returns
        // false, so the long press is not marked as consumed.
        tv_jsmcode.setOnLongClickListener(v -> {
            initCopyUnlockMDDialog("解锁码", orderbean.unlockCode);
            return false;
        });

        // With no order bean, every order view keeps its layout defaults and only a toast tells
        // the user to check order management.
        if (orderbean != null) {
            fillOrderData();
        } else {
            showToastMsg("下单成功，请到订单管理查看");
        }
    }

    @Override
    public void loadData() {
        // The base class loads its data first, and then the notice dialog opens. The dialog
        // appears again each time loadData runs.
        super.loadData();
        showTsMsg();
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public OrderSuccessPresenter createPresenter() {
        return new OrderSuccessPresenter(this);
    }

    boolean updateDialogShown;
    /**
     * Opens the auto-login page with credentials, unlock code, game info, order id, end time and
     * shfs. This page is not finished and stays underneath.
     */
    private void gotoAutoLoginActivity() {
        // Sets the "isdzac" preference back to false before auto-login starts.
        SharedPreferencesUtils.setParam("spnameuser", "isdzac", false);
        Intent intent = new Intent();
        intent.setClass(mContext, AutoLoginActivity.class);
        intent.putExtra("username", orderbean.zh);
        intent.putExtra("password", orderbean.mm);
        intent.putExtra("code", orderbean.unlockCode);
        intent.putExtra("game", gameInfo);
        intent.putExtra("orderid", orderbean.orderId);
        intent.putExtra("endtime", orderbean.etimer);
        intent.putExtra("shfs", orderbean.shfs);
        startActivity(intent);
        // Called after startActivity so that any loading indicator on this page is removed.
        hideLoading();
        StatService.onEvent(mContext, "autologingame", "安卓版本" + Build.VERSION.SDK_INT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the endless float animation so it does not keep running after destroy. The try
            // block covers an img_startgame_floatimg that was never bound.
            if (floatAnimatorSet != null) floatAnimatorSet.cancel();
            if (floatAnimator != null) floatAnimator.cancel();
            img_startgame_floatimg.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_success, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar action item opens customer service, but the method returns true for
        // every item.
        if (id == R.id.toolbar_action1) {
            StatService.onEvent(mContext, "AndroidOrderSuccessService", "success");
            Intent intent = new Intent();
            intent.setClass(mContext, ClientServiceActivity.class);
            startActivity(intent);
        }
        return true;
    }


    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
    }


    /**
     * 处理微信分享
     */
    private void shareByWechat() {
        shareMedia.setText(sendStr);
        // The result comes back through MyShareListener. sendStr is null if no share view has been
        // built yet.
        App.mSocialApi.doShare(NewOrderSuccessActivity.this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * Turns each social SDK outcome into a toast and a log line. Cancel is logged under the same
     * failure tag as an error.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onError(PlatformType platform_type, String errorMsg) {
            showToastMsg("分享失败");
            L.i("分享失败：", platform_type + ":" + errorMsg);
        }

        @Override
        public void onComplete(PlatformType platform_type) {
            showToastMsg("分享成功");
            L.i("分享成功：", platform_type + "");
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            showToastMsg("取消分享");
            L.i("分享失败：", platform_type + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the social SDK so share callbacks can finish. That
        // includes the request code 1 result from ScanLoginActivity, which is handled nowhere else
        // here.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理QQ分享
     */
    private void shareByQQ() {
        // Sends sendStr as plain text. The QQ package is checked first, and if it is missing only
        // a toast is shown.
        Intent Tent = new Intent();
        Tent.setAction(Intent.ACTION_SEND);
        Tent.putExtra(Intent.EXTRA_TEXT, sendStr);
        Tent.setType("text/plain");//分享发送的都是文本
        if (!AppUtils.isInstall(mContext, "com.tencent.mobileqq")) {
            showToastMsg("未检测到手机QQ，请确定已安装");
        } else {
            try {
                // 直接跳转到QQ分享页面
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                // Pins the intent to that app's share activity and wraps it in a chooser titled
                // for picking a share route.
                Tent.setClassName(comp.getPackageName(), comp.getClassName());
                Intent it = Intent.createChooser(Tent, "选择分享途径");
                if (it == null) {
                    return;
                }
                mContext.startActivity(it);
            } catch (Exception e) {
                // If the chooser cannot be started, the same pinned intent is started directly.
                mContext.startActivity(Tent);
            }
        }

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * Opens the guide once per mode, marked with isfirst=true, while the mode's preference flag is
     * false. The guide's shfs extra is mapped as follows: 0 gives 1 (only for a category other
     * than 1), 1 gives 2, 2 gives 4 and 3 gives 3. This method only reads those flags and never
     * writes them.
     */
    private void shfirstGuid() {
        if (orderbean.shfs == 0) {
            if (Integer.parseInt(orderbean.categoryid) != 1) {
                if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "pcguid_new", false)) {
                    // 用户是否看过上号新手指南
                    Intent intent = new Intent(mContext, UpperguidActivity.class);
                    intent.putExtra("shfs", 1);
                    intent.putExtra("isfirst", true);
                    startActivity(intent);
                }
            }
        } else if (orderbean.shfs == 1) {
            if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "mwguid_new", false)) {
                // 用户是否看过上号新手指南
                Intent intent = new Intent(mContext, UpperguidActivity.class);
                intent.putExtra("shfs", 2);
                intent.putExtra("isfirst", true);
                startActivity(intent);
            }

        } else if (orderbean.shfs == 2) {
            if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "ycshguid_new", false)) {
                // 用户是否看过上号新手指南
                Intent intent = new Intent(mContext, UpperguidActivity.class);
                intent.putExtra("shfs", 4);
                intent.putExtra("isfirst", true);
                startActivity(intent);
            }
        } else if (orderbean.shfs == 3) {
            if (!(boolean) SharedPreferencesUtils.getParam("spnameuser", "ksguid_new_ks", false)) {
                // 用户是否看过上号新手指南
                Intent intent = new Intent(mContext, UpperguidActivity.class);
                intent.putExtra("shfs", 3);
                intent.putExtra("isfirst", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Guide opened from the guide link, without isfirst. It uses the same mode mapping as
     * shfirstGuid, but shfs 2 and a category 1 order under shfs 0 open nothing.
     */
    private void shGuid() {
        if (orderbean.shfs == 0) {
            if (Integer.parseInt(orderbean.categoryid) != 1) {
                Intent intent = new Intent(mContext, UpperguidActivity.class);
                intent.putExtra("shfs", 1);
                startActivity(intent);
            }
        } else if (orderbean.shfs == 1) {
            Intent intent = new Intent(mContext, UpperguidActivity.class);
            intent.putExtra("shfs", 2);
            startActivity(intent);
        } else if (orderbean.shfs == 3) {
            Intent intent = new Intent(mContext, UpperguidActivity.class);
            intent.putExtra("shfs", 3);
            startActivity(intent);
        }
    }

    //电脑端扫码登录
    private void scanLogin() {
        try {
            Intent intent = new Intent(mContext, ScanLoginActivity.class);
            intent.putExtra("orderId", orderbean.orderId);
            // Opens PC scan login with request code 1 and the CLEAR_TOP flag. Failures to start
            // are caught and printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 获取自动登录登录数据
    @Override
    public void doAutoGameMsg(GameInfo data) {
        // A null response changes nothing, so btn_order_desc stays visible.
        if (data != null) {
            gameInfo = data;
            List<ToolBean> toollist = data.toollist;
            if (toollist != null) {
                // hasGameTools returns the detected tool ids, or an empty string when none are
                // found. Its result must not be null, because length() is called on it.
                String tool = AutoLoginUtils.hasGameTools(mContext, toollist);
                // When tools are found, the detection is reported with the unlock code, the tool
                // ids and a device id, a prompt asks the user to uninstall them, and the
                // quick-start bar stays hidden.
                if (tool.length() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("dh", orderbean.unlockCode);
                    map.put("tool_id", tool);
                    String imei = DeviceUtils.commitUniqueID(mContext);
                    map.put("imei", imei);
                    getPresenter().doPostGameTools(map, Api.POST_APPTOOL_LOG);
                    showPromptDialog("", "检测到您安装的有外挂类APP\n请先卸载掉再进行自动登录");
                } else {
                    btn_order_desc.setVisibility(View.GONE);
                    ll_kssh_bg.setVisibility(View.VISIBLE);
                    // The floating hint appears while the stored counter is below 3. Each time it
                    // shows, ksshGuidIndex adds one, so it shows on the first three visits
                    // (counter 0, 1, 2) and never after the counter reaches 3.
                    if ((int)SharedPreferencesUtils.getParam("spnameuser", "ordersuccess_guides_index", 0) < 3) {
                        img_startgame_floatimg.setVisibility(View.VISIBLE);
                        floatAnim(img_startgame_floatimg, 1000);
                        ksshGuidIndex();
                    }
                }
            }else{
                btn_order_desc.setVisibility(View.GONE);
                ll_kssh_bg.setVisibility(View.VISIBLE);
                if ((int)SharedPreferencesUtils.getParam("spnameuser", "ordersuccess_guides_index", 0) < 3) {
                    img_startgame_floatimg.setVisibility(View.VISIBLE);
                    floatAnim(img_startgame_floatimg, 1000);
                    ksshGuidIndex();
                }
            }
        }
    }

    @Override
    public void renderInspireHb(InspireHbBean inspireHbBean) {
        // A null bean is ignored. Otherwise the incentive red packet dialog is shown on this
        // activity.
        if(inspireHbBean != null ) {
            DialogUtils.showInspireRedDialog(this,inspireHbBean);
        }
    }

    // 记录快速上号点击指引的展示次数
    private void ksshGuidIndex() {
        // Increments the shown-count only while it is below 4, which caps the stored value at 4.
        int guideTipsIndex = (int) SharedPreferencesUtils.getParam("spnameuser", "ordersuccess_guides_index", 0);
        SharedPreferencesUtils.setParam("spnameuser", "ordersuccess_guides_index",guideTipsIndex <  4?guideTipsIndex + 1 : guideTipsIndex);
    }

    @Override
    public void openNoPwdPaySuccess(OpenNoPwdPayBean openNoPwdPayBean) {
        // Saves the token returned by the server and marks password-free pay as enabled. The
        // in-memory token field is not updated here.
        SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", openNoPwdPayBean.getToken());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
    }


    /**
     * 计时线程-进入下单成功界面  开启计时
     */
    class MyThread extends Thread {
        /**
         * Each pass sleeps for one second and then posts a UI update that shows sh_time and
         * decrements it. Starting from 4, the label shows 4, 3, 2, 1 and 0, then sh_time becomes
         * -1, the button gets the red background, and it becomes clickable.
         */
        public void run() {
            // sh_time is read here on the worker thread but decremented on the UI thread. The loop
            // stops once it sees -1.
            while (sh_time > -1) {
                try {
                    Thread.sleep(1000);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The label is written on the UI thread because the view belongs to the dialog's
                // window.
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
}
