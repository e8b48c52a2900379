/*
 * Runs the quick free-order flow for a goods item: clickFreeButton stores the item and, for a
 * logged-in user, asks the presenter to verify real-name status, otherwise it starts login. The
 * contract's view callbacks here handle the outcomes; success or a continue choice leads to
 * checkPermission, which submits the order directly below API 23 and otherwise only requests the
 * phone-state permission. The stored item is shared by submitOrder and dealOrderSuccess, so
 * clickFreeButton must run first. Loading, toast and prompt calls go to the hosting activity, and
 * quick-order results go to a home fragment when one was given.
 */
package com.callenix.zuhaowan.utils;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragmentNew;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.order.view.OrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.EcperiencePlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.EcperiencePlaceOrderPresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Implements the contract's view without being a screen itself; it borrows the activity for
 * dialogs, toasts and navigation.
 */
public class FreePlaceOrderUtil implements EcperiencePlaceOrderContract.View {
    /**
     * Created on first use by getPresenter, with this object as its view.
     */
    private EcperiencePlaceOrderPresenter freePlaceOrderPresenter;
    private BaseActivity mContext;
    /**
     * May be null; it is only acted on when it is a HomeFragmentNew or HomeFragment.
     */
    private BaseFragment fragment;
    private boolean islogin;
    /**
     * Set by clickFreeButton; submitOrder and dealOrderSuccess read its fields, so calling them
     * before a non-null item was stored fails with a NullPointerException.
     */
    private RentGoodsDetailbean bean = null;
    /**
     * Request code passed to PermissionGen with the phone-state permission request.
     */
    private final int permissionCode = 1800;
    private String token = "";

    public FreePlaceOrderUtil(BaseActivity context, BaseFragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
    }

    private EcperiencePlaceOrderPresenter getPresenter() {
        if (freePlaceOrderPresenter == null)
            freePlaceOrderPresenter = new EcperiencePlaceOrderPresenter(this);
        return freePlaceOrderPresenter;
    }

    /**
     * 免费想玩按钮点击处理事件
     *
     * @param bean 商品详情
     */
    public void clickFreeButton(RentGoodsDetailbean bean) {
        // A null item is ignored and leaves any earlier item in place.
        if (bean == null)
            return;
        this.bean = bean;
        // The login flag and token come from the "spnameuser" preferences, defaulting to false and
        // an empty string.
        islogin = (boolean) SharedPreferencesUtils.getParam(
                "spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam(
                "spnameuser", "spnameusertoken", "");
        if (islogin) {
            // This local shadows the field and rereads the same key, so both hold the same value.
            String token = (String) SharedPreferencesUtils.getParam(
                    "spnameuser", "spnameusertoken", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("hid", bean.id);
            getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
        } else {
            // Not logged in: only the login choice is opened, and this call does not continue to
            // ordering.
            OuatchConfig.getInstance().selectOuatch(mContext);
        }
    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showRealName(int code, String message, int type) {
        // Type 0 shows a one-button notice; any other type shows a dialog whose confirm button
        // opens BindIDcardActivity and whose cancel listener is null.
        if (type == 0) {
            DialogUtils.msgNotice3SingleDialog(mContext.getSupportFragmentManager(), message);
        } else {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", message,
                    "取消", "前往修改", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void showToastMsg(String msg) {
        mContext.showToastMsg(msg);
    }

    @Override
    public void cacleProcess() {

    }

    @Override
    public void doBindPhone() {
        // Asks the user to bind a phone number before ordering; setOutCancel(false) keeps taps
        // outside the dialog from closing it.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单。");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setText(R.id.btn_dialog_ok, "去绑定");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens BindPhoneActivity, then dismisses; no order is placed from
                                // this dialog.
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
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

                }).setMargin(30).setOutCancel(false).show(mContext.getSupportFragmentManager());
    }

    @Override
    public void verifyRealNameFail(int code, String message, int type) {
        // Three codes get handling and any other code shows nothing: 20181220 offers only the
        // route to BindIDcardActivity, 20181221 also lets cancel go on to ordering, and 20181222
        // repeats the showRealName behaviour by type.
        if (code == 20181220) {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", message,
                    "取消", "去实名", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
        } else if (code == 20181221) {
            // 取消时继续下单，确认时前往实名认证
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", message,
                    "取消", "去实名", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel takes the same path as verifyRealNameSuccess, so the order
                            // can still be placed without verifying.
                            checkPermission();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
            );
        } else if (code == 20181222) {
            if (type == 0) {
                DialogUtils.msgNotice3SingleDialog(mContext.getSupportFragmentManager(), message);
            } else {
                DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", message,
                        "取消", "前往修改", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(App._context, BindIDcardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });
            }
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        // Verified users go straight to the permission check and from there to the order.
        checkPermission();
    }

    @Override
    public void showLoading() {
        mContext.showLoading();
    }

    @Override
    public void showLoading(String msg) {
        mContext.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mContext.hideLoading();
    }

    @Override
    public void showPromptDialog(String msg) {
        mContext.showPromptDialog(msg);
    }

    @Override
    public void showPromptDialog(String title, String msg) {
        mContext.showPromptDialog(title, msg);
    }

    /**
     * HomeFragmentNew is checked first; a null fragment matches neither branch and nothing
     * happens.
     */
    @Override
    public void dealFailMessage() {
        // fragment may be null or of another type; only the home fragments get the quick-order
        // callbacks.
        if (fragment != null && fragment instanceof HomeFragmentNew) {
            ((HomeFragmentNew) fragment).dealQuickBackMsg();
        } else if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).dealQuickBackMsg();
        }
    }

    /**
     * Closes the home fragment's quick dialog, then passes the order and the stored goods item to
     * OrderSuccessActivity.
     */
    @Override
    public void dealOrderSuccess(OrderSuccessBean bean) {
        if (fragment != null && fragment instanceof HomeFragmentNew) {
            ((HomeFragmentNew) fragment).dismissQuickDialog();
        } else if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).dismissQuickDialog();
        }
        // Copies the stored item's shfs into the order's shfsStr before both are sent on.
        bean.shfsStr = this.bean.shfs;
        // Records an "androidordersuccess" event with Baidu Mobile Stats for the activity.
        StatService.onEvent(mContext, "androidordersuccess", "success");
        showToastMsg("下单成功！");
        Intent intent = new Intent();
        intent.setClass(mContext, OrderSuccessActivity.class);
        intent.putExtra("orderbean", bean);
        intent.putExtra("goodsbean", this.bean);
        // rentWay is always 3 on this path.
        intent.putExtra("rentWay", 3);
        mContext.startActivity(intent);
    }

    //下单接口
    public void submitOrder() {
        // Rereads the token so a login change since clickFreeButton is picked up.
        token = (String) SharedPreferencesUtils.getParam(
                "spnameuser", "spnameusertoken", "");
        // Builds "android~<manufacturer>~<model>" from the Build fields.
        String clientInfo = "android~" + Build.MANUFACTURER + "~" + Build.MODEL;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("actId", bean.id);
        // Rent hours come from the item's szq field; quick_rent is always "1" here.
        map.put("rentHours", bean.szq);
        map.put("clientInfo", clientInfo + "");
        map.put("quick_rent", "1");
        getPresenter().doOrderSubmit(Api.POST_RENT_TASTE_ORDERADD, map);
    }

    private void checkPermission() {
        // Runtime permission requests exist from API 23; older versions grant READ_PHONE_STATE at
        // install, so the order is submitted at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // Only requests the permission; submitOrder is not called from this branch of this
            // class.
            PermissionGen.needPermission(mContext, permissionCode, Manifest.permission.READ_PHONE_STATE);
        } else {
            submitOrder();
        }
    }

}
