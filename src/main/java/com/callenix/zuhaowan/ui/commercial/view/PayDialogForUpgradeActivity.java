/*
 * Password dialog that pays for an account upgrade or renewal. The "type" extra selects both the
 * endpoint and the request fields: 1 and 3 post a month count to the merchant endpoint, 2 posts a
 * distributor type and domain, and 4 posts a buy type and grade to the distributor endpoint. Each
 * request shows a loading dialog while it runs. On status 1 it closes this activity with result
 * code 1001, on the branch's own balance status it opens a recharge prompt, and otherwise it shows
 * the server message and resets the password field.
 */
package com.callenix.zuhaowan.ui.commercial.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.callenix.library.DFHttp;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BaseModel;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 支付弹框（商户账户升级、续期）
 */
public class PayDialogForUpgradeActivity extends PayDialogActivity {
    /**
     * Created lazily by showLoading and reused for every later request.
     */
    protected ILoading loadingDialog;
    /**
     * Read once in onCreate. For a value outside 1 to 4 no branch below matches, so tapping OK
     * sends nothing.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // Setting this listener replaces any click listener the button already had, so this class
        // alone decides what OK sends.
        okButton.setOnClickListener(view -> {
            payPassword = passwordInput.getText().toString().trim();
            // An empty or whitespace-only password stops here with a toast and no request.
            if (TextUtils.isEmpty(payPassword)) {
                ToastUtils.longToast(PayDialogForUpgradeActivity.this, "请输入密码");
                return;
            }
            // The login token comes from shared preferences and falls back to an empty string when
            // none is saved. It goes into every request together with the password.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            String url = getUrlByType(type);
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("password", payPassword);
            // Types 1 and 3 share one branch and one endpoint, and add only the month extra, which
            // defaults to 0.
            if (type == 1 || type == 3) {
                int month = getIntent().getIntExtra("month", 0);
                map.put("month", month);
                DFHttp.getInstance().post(url, new BaseModel() {
                }, map, new DFCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(Request request) {
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        // A null body is ignored: no result is set, no toast appears, and the
                        // dialog stays open.
                        if (data == null) {
                            return;
                        }
                        if (data.getStatus() == 1) {
                            Intent intent = new Intent();
                            // 账户类型
                            intent.putExtra("account_type", data.getType());
                            // 是否包年
                            intent.putExtra("isYear", data.getData());
                            // Result code 1001 together with the account type and yearly flag from
                            // the response is what the caller receives on success.
                            setResult(1001, intent);
                            finish();
                        } else if (data.getStatus() == 1055) {
                            // Status 1055 is this branch's cue for the recharge prompt. The typed
                            // password is kept, and the button state is left unchanged.
                            initRechargeDialog();
                        } else {
                            // Any other status shows the server message, clears the password, and
                            // disables and greys the OK button.
                            ToastUtils.longToast(PayDialogForUpgradeActivity.this, data.getMessage());
                            passwordInput.setText("");
                            okButton.setEnabled(false);
                            okButton.setBackgroundResource(R.mipmap.tv_un_select_bg);
                        }
                    }

                    @Override
                    public void onError(ErrorResponese responese) {
                        ToastUtils.longToast(PayDialogForUpgradeActivity.this, "服务器或者网络故障");
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }

                    @Override
                    public boolean parseStatus(BaseResponse response) {
                        // Returns true for any response, and onSuccess then branches on the status
                        // itself.
                        return true;
                    }
                });
            } else if (type == 2) {
                // These extras are sent as given and may be null when the caller did not supply
                // them.
                String domain = getIntent().getStringExtra("domain");
                String disType = getIntent().getStringExtra("distributor_type");
                map.put("type", disType);
                map.put("domain", domain);
                DFHttp.getInstance().post(url, new BaseModel() {
                }, map, new DFCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(Request request) {
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        if (data == null) {
                            return;
                        }
                        if (data.getStatus() == 1) {
                            Intent intent = new Intent();
                            setResult(1001, intent);
                            finish();
                        } else if (data.getStatus() == -1006) {
                            initRechargeDialog();
                        } else {
                            ToastUtils.longToast(PayDialogForUpgradeActivity.this, data.getMessage());
                            passwordInput.setText("");
                            okButton.setEnabled(false);
                            okButton.setBackgroundResource(R.mipmap.tv_un_select_bg);
                        }
                    }

                    @Override
                    public void onError(ErrorResponese responese) {
                        ToastUtils.longToast(PayDialogForUpgradeActivity.this, "服务器或者网络故障");
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }

                    @Override
                    public boolean parseStatus(BaseResponse response) {
                        return true;
                    }
                });
            } else if (type == 4) {
                // Type 4 posts to the same distributor endpoint as type 2, but sends buytype and
                // grade instead of type and domain.
                String buytype = getIntent().getStringExtra("buytype");// 购买类型
                String grade = getIntent().getStringExtra("grade"); // 分销商等级
                map.put("buytype", buytype);
                map.put("grade", grade);
                DFHttp.getInstance().post(url, new BaseModel() {
                }, map, new DFCallBack<BaseResponse<String>>() {
                    @Override
                    public void onStart(Request request) {
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        if (data == null) {
                            return;
                        }
                        if (data.getStatus() == 1) {
                            Intent intent = new Intent();
                            setResult(1001, intent);
                            finish();
                        } else if (data.getStatus() == -2003) {
                            // 余额不足
                            initRechargeDialog();
                        } else {
                            ToastUtils.longToast(PayDialogForUpgradeActivity.this, data.getMessage());
                            passwordInput.setText("");
                            okButton.setEnabled(false);
                            okButton.setBackgroundResource(R.mipmap.tv_un_select_bg);
                        }
                    }

                    @Override
                    public void onError(ErrorResponese responese) {
                        ToastUtils.longToast(PayDialogForUpgradeActivity.this, "服务器或者网络故障");
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }

                    @Override
                    public boolean parseStatus(BaseResponse response) {
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Maps a type to its endpoint: 1 and 3 go to the merchant URL, 2 and 4 go to the distributor
     * URL, and anything else gives an empty string. Example: type 3 returns
     * POST_V3_UPGRADE_SHANGE_DO.
     */
    private String getUrlByType(int type) {
        String url;
        if (type == 1) {
            url = Api.POST_V3_UPGRADE_SHANGE_DO;
        } else if (type == 2) {
            url = Api.POST_V3_UPGRADE_FENXIAO_DO;
        } else if (type == 3) {
            url = Api.POST_V3_UPGRADE_SHANGE_DO;
        } else if (type == 4) {
            url = Api.POST_V3_UPGRADE_FENXIAO_DO;
        } else {
            url = "";
        }
        return url;
    }

    public ILoading getLoadingDialog() {
        // Asks the application for a loading dialog bound to this activity on each call.
        // showLoading calls it only while nothing is cached.
        return DFProxyApplication.getInstance().getLoadingDialog(this);
    }

    public void showLoading(String msg) {
        // If the application returns null, nothing is shown now and the next call tries again.
        if (loadingDialog == null) loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.message(msg);
            loadingDialog.showLoading();
        }
    }

    public void hideLoading() {
        // Skips dismissal when no dialog exists or it is not showing, so an extra hideLoading call
        // does nothing.
        if (loadingDialog != null && loadingDialog.isLoading())
            loadingDialog.dismissLoading();
    }

    /**
     * 可用余额不足时提示充值
     */
    public void initRechargeDialog() {
        // Modal prompt in which OK opens the recharge screen and closes the prompt, while cancel
        // only closes it. This payment activity stays open in both cases.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "您的可用余额不足，请充值");
                        holder.setText(R.id.tv_dialog_title, "提示");

                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            startActivity(new Intent(PayDialogForUpgradeActivity.this, NewRechargeActivity.class));
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> dialog.dismiss());
                    }
                })
                .setMargin(30)                  //dialog左右两边到屏幕边缘的距离
                .setOutCancel(false)            //点击dialog外不可取消
                .show(getSupportFragmentManager());
    }
}
