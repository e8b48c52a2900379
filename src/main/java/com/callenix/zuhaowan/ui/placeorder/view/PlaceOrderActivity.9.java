package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Intent;
import android.view.View;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.PlaceOrderPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述:立即下单
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {
    // Robust hotfix redirect; when a patch supports a method, the patched code runs instead
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getContentViewId() {
        return R.layout.activity_place_order;
    }

    @Override
    public PlaceOrderContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9390, new Class[0],
                PlaceOrderContract.Presenter.class);
        if (result.isSupported) {
            return (PlaceOrderContract.Presenter) result.result;
        }
        // Without a patch, the presenter is a new PlaceOrderPresenter bound to this activity as
        // its view.
        return new PlaceOrderPresenter(this);
    }

    @Override
    public void verifyRealNameSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9412, new Class[0], void.class).isSupported) {
            return;
        }
        // A passed real-name check continues the same way as choosing to proceed in the dialog
        // below.
        decisionGameisIOS();
    }

    @Override
    public void verifyRealNameFail(int type, String msg, int isysdate) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), msg, new Integer(isysdate)}, this, changeQuickRedirect, false, 9413,
                new Class[]{int.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only these three type codes are handled; any other value shows no dialog and leaves the
        // order flow stopped here.
        if (type == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, v -> {
                // Each click listener checks for a patch first, so a hotfix can replace the
                // button's action on its own.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9485,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                goToBindIDActivity();
            });
        } else if (type == 20181221) {
            // Unlike the other two codes, both listeners are set here, so the user can either
            // continue with decisionGameisIOS() or go bind an ID.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9484,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                decisionGameisIOS();
            }, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9483,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                goToBindIDActivity();
            });
        } else if (type == 20181222) {
            // An isysdate of 0 gets a plain notice with no follow-up action; any other value
            // offers a button that opens ID binding.
            if (isysdate == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), msg);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改", null, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9482,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                });
            }
        }
    }

    @Override
    public void warnLine(double warnLine) {
        if (PatchProxy.proxy(new Object[]{new Double(warnLine)}, this, changeQuickRedirect, false, 9414,
                new Class[]{double.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // The extra key "warnLine" must match the key PayDialogActivity reads, or the value is
        // lost.
        intent.putExtra("warnLine", warnLine);
        // The result from PayDialogActivity returns through onActivityResult with request code
        // 1001, so that handler must check the same value.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void getFirstRechResult(ReChargeMoneyBean bean) {

    }

    @Override
    public void getCheckData(CheckStatusBean data) {

    }

    @Override
    public void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean antiIndulgeBean, RechargeCheckBean checkBean) {

    }

    @Override
    public void dealFailMessage() {

    }
}
