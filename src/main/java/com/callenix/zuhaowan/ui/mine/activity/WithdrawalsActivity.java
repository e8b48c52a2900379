/*
 * Runs the withdrawal screen. On start it reads the stored login token and asks the presenter for
 * the withdrawal type. The first entry of that result fills the bound card number and the
 * withdrawable amount, and it is kept for the "withdraw all" button. Submitting, by button or by
 * the keyboard send action, checks the pay password and the amount, then posts the withdrawal with
 * the same token. On success it opens the success screen, broadcasts the new balances and closes;
 * failures show a toast, a failure screen or a prompt dialog.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.ui.mine.presenter.WithdrawalsPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.WithdrawalsPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.WithdrawalsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity implements WithdrawalsView {
    private TextView tv_title;
    private ImageView iv_back;

    private TextView tv_bank_number;//绑定的提现账号
    private EditText et_money_to_withdrawals;//提现金额
    private EditText et_pay_password;//支付密码
    private TextView tv_can_withdrawals;//可提现金额
    private TextView tv_all_withdrawals;//全部提现
    private TextView tv_withdrawals;//确认提交
    private WithdrawalsPresenterImpl withdrawalsPresenter;
    /**
     * First entry of the withdrawal-type result; it stays null until that result arrives, and the
     * "withdraw all" button ignores clicks until then.
     */
    private WithDrawalsTypeBean withDrawalstype;

    /**
     * Sent as "token" in both the type request and the withdrawal request; it is set in initData
     * before either request is made.
     */
    private String token = "";
    /**
     * Replaced on every showProgress call, so hideProgress dismisses only the most recently shown
     * spinner.
     */
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_withdrawals);
    }

    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tv_bank_number = (TextView) findViewById(R.id.tv_bank_number);
        et_money_to_withdrawals = (EditText) findViewById(R.id.et_money_to_withdrawals);
        et_pay_password = (EditText) findViewById(R.id.et_pay_password);
        tv_can_withdrawals = (TextView) findViewById(R.id.tv_can_withdrawals);
        tv_all_withdrawals = (TextView) findViewById(R.id.tv_all_withdrawals);
        tv_withdrawals = (TextView) findViewById(R.id.tv_withdrawals);
    }

    @Override
    public void initData() {
        tv_title.setText("提现");
        // Falls back to an empty string when no token is stored, and the requests still go out
        // with that value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", this.token);
        withdrawalsPresenter = new WithdrawalsPresenter(this);
        // The result comes back through doWithdrawalsTypeResult, or through
        // showLoadWithdrawalsTypeFailMsg when the request fails.
        withdrawalsPresenter.doWithdrawalsType(Api.POST_WITHDRAW_TYPE, parammap);

    }

    @Override
    public void initListeners() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawalsActivity.this.finish();
            }
        });

        /**
         * 提现金额输入框，小数点两位
         */
        et_money_to_withdrawals.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();

                // Keeps at most two digits after the dot. When there is no dot, or the dot is the
                // first character, the text is left as it is.
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // For example, "12.345" has its dot at index 2, and 6-2-1=3 digits follow it, so
                // delete(5,6) drops the "5". The edit fires this watcher again, which sees "12.34"
                // and stops, so longer pasted tails are trimmed one character per pass.
                if (temp.length() - posDot - 1 > 2) {
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });

        et_money_to_withdrawals.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the key event unconsumed, so the keyboard's default
                // handling still runs after the submit.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    todoWithdrawals();
                }
                return false;
            }
        });


        tv_all_withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (withDrawalstype == null) return;
                if (withDrawalstype.getMoney() >= 50) {
                    et_money_to_withdrawals.setText(withDrawalstype.getMoney() + "");
                } else {
                    ToastUtils.shortToast(mContext, "提现金额不能小于50元");
                }
            }
        });
        tv_withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todoWithdrawals();
            }
        });
    }

    private void todoWithdrawals() {
        String moneytemp = et_money_to_withdrawals.getText().toString().trim();
        String paypassword = et_pay_password.getText().toString().trim();
        // The password is checked before the amount, so an empty password is reported even when
        // the amount is also invalid.
        if (paypassword.isEmpty()) {
            ToastUtils.shortToast(mContext, "支付密码不能为空");
        } else if (moneytemp.isEmpty() || parseMoney(moneytemp) < 50) {
            ToastUtils.shortToast(mContext, "提现金额不能小于50元");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("token", this.token);
            // The trimmed text is sent as typed, not the parsed float.
            parammap.put("money", moneytemp);
            parammap.put("payPass", paypassword);
            parammap.put("category", "0");
            withdrawalsPresenter.doWithdrawals(Api.POST_WITHDRAW, parammap);
        }
    }

    /**
     * Turns a NumberFormatException into 0, so unparseable input always fails the 50 minimum.
     */
    private static float parseMoney(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }


    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doWithdrawalsTypeResult(List<WithDrawalsTypeBean> list) {
        // An empty list opens the dialog in retry mode, so "确定" asks for the type again.
        if (list.size() > 0) {
            withDrawalstype = list.get(0);
            // Shows the card number of the first element in the first entry's own list.
            tv_bank_number.setText(withDrawalstype.getList().get(0).getCardNum());
            tv_can_withdrawals.setText(mContext.getString(R.string.can_withdrawals, withDrawalstype.getMoney()));
        } else {
            initBindingMDDialog("获取绑定账号信息失败，请重试", true);
        }
    }

    @Override
    public void doWithdrawalsResult(Map<String, String> map) {
        // Starts the success screen, then sends the balance broadcast, then closes this screen, so
        // the back stack returns past this screen.
        Intent intent = new Intent();
        intent.setClass(mContext, WithdrawalsSuccessActivity.class);
        intent.putExtra("txfs", map.get("txfs"));
        intent.putExtra("txsqje", map.get("txsqje"));
        intent.putExtra("sxf", map.get("sxf"));
        startActivity(intent);
        String usermoney = map.get("usermoney");
        String userdjmoney = map.get("userdjmoney");
        sendBroadcast(usermoney, userdjmoney);
        finish();
    }

    @Override
    public void showLoadWithdrawalsTypeFailMsg(String msg) {
        // The non-retry dialog mode lets "确定" send the user to Alipay binding when no Alipay
        // account is recorded.
        initBindingMDDialog(msg, false);
    }

    @Override
    public void showLoadWithdrawalsFailMsg(String msg) {
        // On failure this screen stays open behind the failure screen, so the user can correct the
        // input and submit again.
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceFailActivity.class);
        intent.putExtra("title", "操作失败");
        intent.putExtra("msg", msg);
        startActivity(intent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }


    /**
     * req chooses what the right button does. When true, it builds a new presenter, repeats the
     * type request with the stored token and keeps this screen open. When false, it opens Alipay
     * binding if the stored flag says none is bound, then closes this screen. The left button
     * always closes the screen.
     */
    private void initBindingMDDialog(String msg, final boolean req) {
        MDAlertDialog dialog = new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setCanceledOnTouchOutside(false)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        if (req) {
                            Map<String, String> parammap = new HashMap<>();
                            parammap.put("token", token);
                            withdrawalsPresenter = new WithdrawalsPresenter(WithdrawalsActivity.this);
                            withdrawalsPresenter.doWithdrawalsType(Api.POST_WITHDRAW_TYPE, parammap);
                            dialog.dismiss();
                        } else {
                            boolean hasalipay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasalipay", false);
                            if (!hasalipay) {
                                Intent intent = new Intent(mContext, MyBindingAlipayActivity.class);
                                startActivity(intent);
                            }
                            dialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        // Only dismisses the dialog and leaves this screen open.
                        dialog.dismiss();
                    }

                })
                .build();

        dialog.show();
    }

    /**
     * 发送广播
     */
    private void sendBroadcast(String usermoney, String userdjmoney) {
        Intent intent = new Intent();
        // Receivers registered for this action get both balances as strings, exactly as the
        // withdrawal response returned them.
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", usermoney);
        intent.putExtra("userdjmoney", userdjmoney);
        mContext.sendBroadcast(intent);
    }
}
