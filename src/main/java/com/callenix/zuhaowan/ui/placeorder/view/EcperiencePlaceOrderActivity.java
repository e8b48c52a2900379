/*
 * Builds the order screen for renting an account with trial vouchers and submits the order. The
 * goods bean and the voucher count come in through the intent, fill the header, and seed the
 * rent-hours counter. Tapping submit checks the agreement box and the login flag, then asks the
 * presenter to verify the user's real-name status. On success the code requests READ_PHONE_STATE
 * on Android 6.0 and later through PermissionGen; the granted callback, or older devices directly,
 * calls submitOrder. The presenter then reports back through dealOrderSuccess, verifyRealNameFail,
 * doBindPhone or showRealName. The login flag and token are reread from the "spnameuser"
 * preferences in initData and onResume.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.order.view.OrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.EcperiencePlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.EcperiencePlaceOrderPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/*
*体验下单
 */
public class EcperiencePlaceOrderActivity extends VMVPActivity<EcperiencePlaceOrderContract.Presenter> implements EcperiencePlaceOrderContract.View, View.OnClickListener {
    // bound by EcperiencePlaceOrderActivity_ViewBinding
    TextDrawable ll_account_notoffline;
    private LinearLayout ll_bottom;
    /**
     * Shows the voucher count rendered from tvPayNumHtml; fillPrice rewrites it every time the
     * hour counter changes.
     */
    TextView tv_pay_num;
    TextView tv_submit_order;

    ImageView iv_account_image;
    ImageView rent_item_gametype;
    TextView tv_account_pn;
    TextView iv_account_shang;
    TextView iv_account_pei;
    TextView iv_account_bao;
    TextView iv_account_ding;
    TextView tv_offline_notice;

    TextView tv_renting_period;

    TextView tv_ticket_num;
    ImageView tv_add;
    /**
     * Holds the chosen rent hours as text, and this text is the only store of that value: the add
     * and reduce handlers, fillPrice and submitOrder all read it back from here.
     */
    TextView tv_time_num;
    ImageView tv_reduce;

    TextDrawable td_tishi;

    CheckBox cb_agreement;
    private TextView tv_agreement;

    /**
     * Login flag cached from preferences; onClick refuses to start an order while it is false.
     */
    private boolean islogin;
    private String token = "";

    /**
     * The %s receives the hour count, so one voucher per hour is shown; for "2" it renders the
     * text with a big red "2张".
     */
    private String tvPayNumHtml = "使用体验券 <font color=\"#E82A2f\"><big>%s张</big></font>";
    /**
     * The arguments are the start hour, end hour, minimum and maximum hours; for 8, 22, 1 and 2
     * the grey part reads "8:00-22:00；1-2 (小时)".
     */
    private String tvTimeNumHtml = "可租时段和时长  <font color=\"#9a9a9a\">%s:00-%s:00；%s-%s (小时)</font>";

    private boolean hasverifypay;
    private final int permissionCode = 100;//权限

    private int rentType = 1;
    /**
     * Goods passed in under "goodsbean"; its id is sent both in the real-name check and in the
     * order, and it is forwarded to the success screen.
     */
    private RentGoodsDetailbean bean = null;
    /**
     * Voucher count string passed in under "count"; it labels tv_ticket_num and is sent as
     * tasteNum.
     */
    private String count = "";


    @Override
    public EcperiencePlaceOrderContract.Presenter createPresenter() {
        return new EcperiencePlaceOrderPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ecperience_place_order;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the "goodsbean" and "count" extras, which the caller must supply; a missing bean
        // is handled later in fillGoodsDescData.
        bean = (RentGoodsDetailbean) intent.getExtras().get("goodsbean");
        count = (String) intent.getExtras().get("count");
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void cacleProcess() {

    }

    @Override
    public void dealFailMessage() {

    }

    @Override
    public void initData() {
        super.initData();
        // Login flag and token are loaded once here; onResume reloads them so that a login made on
        // another screen is picked up.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Every view must be looked up before fillGoodsDescData and initType run, because both
        // write straight into these fields.
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_pay_num = (TextView) findViewById(R.id.tv_pay_num);
        tv_submit_order = (TextView) findViewById(R.id.tv_submit_order);

        iv_account_image = (ImageView) findViewById(R.id.iv_account_image);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tv_account_pn = (TextView) findViewById(R.id.tv_account_pn);
        tv_offline_notice = (TextView) findViewById(R.id.tv_offline_notice);
        iv_account_shang = (TextView) findViewById(R.id.iv_account_shang);
        iv_account_pei = (TextView) findViewById(R.id.iv_account_pei);
        iv_account_bao = (TextView) findViewById(R.id.iv_account_bao);
        iv_account_ding = (TextView) findViewById(R.id.iv_account_ding);

        tv_renting_period = (TextView) findViewById(R.id.tv_renting_period);

        tv_ticket_num = (TextView) findViewById(R.id.tv_ticket_num);

        tv_add = (ImageView) findViewById(R.id.tv_add);
        tv_time_num = (TextView) findViewById(R.id.tv_time_num);
        tv_reduce = (ImageView) findViewById(R.id.tv_reduce);

        td_tishi = (TextDrawable) findViewById(R.id.td_tishi);

        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);


        fillGoodsDescData();
        initType();

        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_submit_order.setOnClickListener(this);
    }

    /**
     * 填充商品数据
     */
    private void fillGoodsDescData() {
        // With no goods bean there is nothing to show or order, so the user gets a toast and the
        // screen closes.
        if (bean == null) {
            showToastMsg("参数有误，请重试");
            finish();
        } else {

            DFImage.getInstance().display(iv_account_image, bean.getImageUrl(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
            // Only offline value 2 shows the notice; INVISIBLE keeps its space in the layout,
            // unlike the badges below, which use GONE.
            if (bean.offline == 2) {
                tv_offline_notice.setVisibility(View.VISIBLE);
            } else {
                tv_offline_notice.setVisibility(View.INVISIBLE);
            }
            // The platform icon is shown for "android" or "ios" only; any other value hides it.
            if (bean.yx.equals("android")) {
                rent_item_gametype.setVisibility(View.VISIBLE);
                DFImage.getInstance().display(rent_item_gametype, R.mipmap.game_android);
            } else if (bean.yx.equals("ios")) {
                rent_item_gametype.setVisibility(View.VISIBLE);
                DFImage.getInstance().display(rent_item_gametype, R.mipmap.game_ios);
            } else {
                rent_item_gametype.setVisibility(View.GONE);
            }
            tv_account_pn.setText(bean.pn);

            // Each badge shows when its bean field passes the test: a positive insureId or em, or
            // a jkxUserdj or haoTop of exactly 1.
            if (bean.insureId > 0) {
                iv_account_bao.setVisibility(View.VISIBLE);
            } else {
                iv_account_bao.setVisibility(View.GONE);
            }

            if (bean.em > 0) {
                iv_account_pei.setVisibility(View.VISIBLE);
            } else {
                iv_account_pei.setVisibility(View.GONE);
            }

            if (bean.jkxUserdj == 1) {
                iv_account_shang.setVisibility(View.VISIBLE);
            } else {
                iv_account_shang.setVisibility(View.GONE);
            }

            if (bean.haoTop == 1) {
                iv_account_ding.setVisibility(View.VISIBLE);
            } else {
                iv_account_ding.setVisibility(View.GONE);
            }

            // Html.fromHtml is needed so the font tags in the template become colored text and are
            // not shown literally.
            tv_renting_period.setText(Html.fromHtml(String.format(tvTimeNumHtml, bean.oms1, bean.oms2, bean.szq, bean.hzq)));

            // The counter starts at szq, the minimum hours, so the first voucher figure matches
            // the shortest allowed rental.
            tv_time_num.setText(bean.szq);

            fillPrice();
        }
    }

    /**
     * 显示使用体验券数量
     */
    private void fillPrice() {
        // This local count shadows the field of the same name: the voucher figure shown is the
        // chosen hours, not the count passed in.
        String count = tv_time_num.getText().toString().trim();
        tv_pay_num.setText(Html.fromHtml(String.format(tvPayNumHtml, count)));

    }

    /**
     * 体验下单
     */
    private void initType() {
        setTitle("我要体验");
        tv_submit_order.setText("立即体验");

        // The hint states the rule that the counter enforces: one voucher per hour, with at most
        // two per order.
        td_tishi.setText("一张体验券一小时，每单最多可使用两张体验券");
        td_tishi.setDrawableLeft(R.mipmap.tishi_order);

        // Appends the voucher unit to the count from the intent, e.g. "3" becomes "3张".
        tv_ticket_num.setText(count + "张");

    }

    /**
     * 增加时长
     */
    private void addRentTime() {
        String time = tv_time_num.getText().toString().trim();
        // A hard cap of 2 hours: at "2" the user gets a toast and the text is written back
        // unchanged; from "1" the counter goes to "2".
        if ("2".equals(time)) {
            showToastMsg("已经是最大租赁时长");
        } else {
            // The counter text only ever holds digits written by this class or taken from szq, and
            // parseInt relies on that.
            int i = Integer.parseInt(time);
            time = 1 + i + "";
        }
        tv_time_num.setText(time);
        fillPrice();
    }

    /**
     * 减小时长
     */
    private void reduceRentTime() {
        String time = tv_time_num.getText().toString().trim();
        // The floor is 1 hour: at "1" the user gets a toast and the text stays; from "2" the
        // counter goes back to "1".
        if ("1".equals(time)) {
            showToastMsg("已经是最小租赁时长");
        } else {
            int i = Integer.parseInt(time);
            time = i - 1 + "";
        }
        tv_time_num.setText(time);
        fillPrice();
    }

    private void checkPermission() {//android 6.0以上申请权限
        // Runtime permissions exist only from API 23. There the request goes through PermissionGen
        // and the order waits for the callback; older devices skip straight to submitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.READ_PHONE_STATE);
        } else {
            submitOrder();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_order:
                // The analytics event is sent on every tap of the submit button, before the
                // agreement or login checks run.
                StatService.onEvent(mContext, "AndroidFreeOrderTrialNow", "success");

                if (cb_agreement.isChecked()) {
                    if (islogin) {

                        // The token is read fresh from preferences here rather than from the token
                        // field.
                        String personToken = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", personToken);
                        map.put("hid", bean.id);
                        // The order is not placed here: the presenter's answer comes back as
                        // verifyRealNameSuccess or verifyRealNameFail, and those carry the flow
                        // on.
                        getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
                    } else {
                        showToastMsg("请先登录");
                    }
                } else {
                    showToastMsg("请同意《租号玩服务协议》");
                }
                break;
            case R.id.tv_reduce://减时长
                reduceRentTime();
                break;
            case R.id.tv_add://增加时长
                addRentTime();
                break;
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        // A passed real-name check continues into the permission step, which leads to submitOrder.
        checkPermission();
    }

    @Override
    public void verifyRealNameFail(int code, String message, int flag) {
        // Each server code gets its own dialog. 20181220 offers only a route to
        // BindIDcardActivity, and the order does not continue.
        if (code == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (code == 20181221) {
            // For 20181221 the dialog takes two listeners. One goes on to checkPermission, so the
            // order can still proceed. The other opens BindIDcardActivity.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (code == 20181222) {
            // For 20181222 a flag of 0 shows a plain notice. Any other flag offers the "前往修改"
            // route to BindIDcardActivity.
            if (flag == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 是否实名认证
     */
    private void decisionRealName() {
        // Applies the same three-code branching as verifyRealNameFail, but to the status and
        // message cached in preferences; any other status goes straight to checkPermission.
        int idstatus = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);//实名状态码
        String antiindulge_message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (idstatus == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (idstatus == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (idstatus == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            checkPermission();
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Sends the device in the form "android~<manufacturer>~<model>" as the clientInfo field.
        String clientInfo = "android" + "~" + Build.MANUFACTURER + "~" + Build.MODEL;
        HashMap<String, Object> map = new HashMap<>();
        // Uses the token field, which was last refreshed in initData or onResume.
        map.put("token", token);
        map.put("actId", bean.id);
        // The hours are sent exactly as the counter text shows them, e.g. "2".
        map.put("rentHours", tv_time_num.getText().toString().trim());
        // Sends the voucher count from the intent, not the hour counter, as tasteNum.
        map.put("tasteNum", count);
        map.put("clientInfo", clientInfo + "");
        getPresenter().doOrderSubmit(Api.POST_RENT_TASTE_ORDERADD, map);
    }

    //拿到权限
    @PermissionSuccess(requestCode = permissionCode)
    public void permissionSuccess() {
        // Reached only through PermissionGen once READ_PHONE_STATE is granted for permissionCode.
        submitOrder();
    }

    //没拿到权限
    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        // If the permission is refused, the user gets the phone-status message and no order is
        // sent.
        ToastUtils.longToast(this, getResources().getString(R.string.phone_status_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without forwarding the result, PermissionGen would never call the annotated success or
        // failure methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the session on each return to this screen, so coming back from login or binding
        // updates islogin and token before the next submit.
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
    }

    @Override
    public void loginFail(String message) {
        showToastMsg(message);
    }

    @Override
    public void dealOrderSuccess(OrderSuccessBean orderSuccessBean) {
        // Copies shfs from the goods bean onto the order result so the success screen has it.
        orderSuccessBean.shfsStr = bean.shfs;
        StatService.onEvent(mContext, "androidordersuccess", "success");
        showToastMsg("下单成功！");
        Intent intent = new Intent();
        intent.setClass(mContext, OrderSuccessActivity.class);
        intent.putExtra("orderbean", orderSuccessBean);
        intent.putExtra("goodsbean", bean);
        // The success screen receives the order result, the goods bean and a rentWay of 3.
        intent.putExtra("rentWay", 3);
        startActivity(intent);
        // Calls the onPay hook of Kuaishou01_05Util after the success screen has been started.
        Kuaishou01_05Util.onPay();
        // Closing the form means Back from the success screen does not return to an order that has
        // already been placed.
        finish();
    }

    @Override
    public void doBindPhone() {
        // The dialog cannot be dismissed by touching outside it. "去绑定" opens BindPhoneActivity and
        // the other button only closes it, so no order is placed from here.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单。");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void showRealName(int code, String message, int flag) {
        // A flag of 0 shows a plain notice; any other flag offers the "前往修改" route to
        // BindIDcardActivity, as with code 20181222 above.
        if (flag == 0) {
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to App.mSocialApi; super is not called.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

}
