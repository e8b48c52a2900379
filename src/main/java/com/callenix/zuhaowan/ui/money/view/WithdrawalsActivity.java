package com.callenix.zuhaowan.ui.money.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.WithDrawalsResultBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.ui.money.contract.WithDrawalsContract;
import com.callenix.zuhaowan.ui.money.presenter.WithdrawalsPresenter;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalsActivity extends VMVPActivity<WithdrawalsPresenter> implements WithDrawalsContract.View {
    private TextView tv_bank_number;//银行信息
    private EditText et_money_to_withdrawals;//输入提现金额
    private ImageView img_closeamount;//删除输入金额
    private TextView tv_can_withdrawals;//可以提现金额
    private TextView tv_promel, tv_all_withdrawals;//最大可提现
    private TextView tv_withdrawals;//立即提现
    private Map<String, Object> parammaps;
    private boolean hasalipay;
    /**
     * The five %s slots take, in order, the quick-withdrawal time window, the normal fee percent,
     * the normal hours, the quick fee percent and the quick hours; the colored font spans are
     * rendered by Html.fromHtml.
     */
    private String tvProblem="①暂时只支持支付宝提现，提现时间为周一到周五<font color=\"#F7472E\">%s</font>。<br>  ②非快速提现<font color=\"#F7472E\">%s</font>手续费，%s小时内到账。 <br> ③快速提现需满50元可使用，<font color=\"#F7472E\">%s</font>手续费，<font color=\"#F7472E\">%s</font>小时内到账。";
    private Switch sw_ks_tx;
    private LinearLayout ll_qulity_tx;
    private ImageView iv_problem;
    /**
     * 1 when the quick-withdrawal switch is on, 0 otherwise; it is sent with the request and
     * passed on to the success screen.
     */
    private int isquick=0;
    private String token="";
    /**
     * These defaults hold until the account response overwrites them; the success screen falls
     * back to the same 72 hours.
     */
    private int withdraw_hours=72;
    private String quickWithdraw_hours="1";
    /**
     * Fees as percentages, i.e. the server fraction times 100; null until an account response with
     * a non-empty list arrives.
     */
    private Float quilkfee,publicfee;
    private String beginHours,endHours;

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_bank_number = findViewById(R.id.tv_bank_number);
        et_money_to_withdrawals = findViewById(R.id.et_money_to_withdrawals);
        tv_can_withdrawals = findViewById(R.id.tv_can_withdrawals);
        tv_all_withdrawals = findViewById(R.id.tv_all_withdrawals);
        tv_withdrawals = findViewById(R.id.tv_withdrawals);
        img_closeamount = findViewById(R.id.img_closeamount);
        sw_ks_tx=findViewById(R.id.sw_ks_tx);
        tv_promel=findViewById(R.id.tv_promel);
        ll_qulity_tx=findViewById(R.id.ll_qulity_tx);
        iv_problem=findViewById(R.id.iv_problem);
        // Balance passed in by the caller; it is shown only by the binding dialog, when no account
        // data is available.
        usermonery = getIntent().getStringExtra("usermonery");

    }

    private String usermonery;

    @Override
    public void loadData() {
        setTitle("提现");
        token= (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Without a bound Alipay account the screen only shows the dialog and returns, so no
        // account request is made and no listeners are attached.
        hasalipay= (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasalipay", false);
        if (hasalipay==false){
            initBindingMDDialog("暂时没有绑定支付宝，请先绑定支付宝",0);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        getPresenter().doWithdrawalsType(Api.POST_WITHDRAW_TYPE, map);
        // Listeners are registered only on this path, so the inputs stay inert while the binding
        // dialog is up.
        initListeners();
    }

    public void initListeners() {

        et_money_to_withdrawals.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                String editable = e.toString();
                // pos <= 0 skips both text without a dot (-1) and text starting with a dot (0).
                int pos = editable.indexOf(".");
                if (pos <= 0)
                    return;
                else {
                    // For "12.345", pos is 2 and 6-2-1 = 3 digits follow, so index 5 is removed,
                    // giving "12.34"; the delete fires this watcher again, so a longer pasted
                    // fraction is trimmed one digit per pass.
                    if (editable.length() - pos - 1 > 2) {
                        //小数点后面两位 以后的就删除了
                        e.delete(pos + 3, pos + 4);
                    }
                }
            }});


        et_money_to_withdrawals.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                todoWithdrawals();
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return false;
        });
        tv_all_withdrawals.setOnClickListener(view -> {
            // withDrawalstype is null until a successful account response; the resulting exception
            // is caught and logged, and the field is left unchanged.
            try {
                et_money_to_withdrawals.setText(withDrawalstype.getMoney()+"");
            } catch (Exception ex) {
                L.e(ex);
            }

        });
        sw_ks_tx.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                isquick=1;
            }else{
                isquick=0;
            }

        });
        img_closeamount.setOnClickListener(view -> et_money_to_withdrawals.setText(""));
        tv_withdrawals.setOnClickListener(view ->
            todoWithdrawals()

        );
        iv_problem.setOnClickListener(view->{

            // Hands the fee percentages, hours and quick-withdrawal window to the help screen;
            // before the account response the fees are null and the hour fields hold their
            // defaults.
            Intent intent=new Intent(this,TxProblemActivity.class);
            intent.putExtra("quilkfee", String.valueOf(quilkfee));
            intent.putExtra("publicfee", String.valueOf(publicfee));
            intent.putExtra("withdraw_hours",withdraw_hours);
            intent.putExtra("quickWithdraw_hours",quickWithdraw_hours);
            intent.putExtra("beginHours",beginHours);
            intent.putExtra("endHours",endHours);
            startActivity(intent);
        });

    }

    private WithDrawalsTypeBean withDrawalstype;
@Override
public void doWithdrawalsTypeResult(WithDrawalsTypeBean data) {
    // The hours and time window are stored even when the account list turns out empty.
    withdraw_hours=data.zhw_general_withdraw_hours;
    quickWithdraw_hours=data.getZhwQuickWithdrawHours();
    beginHours=data.getZhwQuickWithdrawBegTime();
    endHours=data.getZhwQuickWithdrawEndTime();
        if(data.getList().size()>0){
            iv_problem.setVisibility(View.VISIBLE);

            withDrawalstype=data;
            tv_bank_number.setText(withDrawalstype.getList().get(0).getCardNum());

            tv_can_withdrawals.setText(withDrawalstype.getMoney()+"元");


            // E.g. a fee of "0.006" becomes 0.6 and is shown as "0.6%".
            quilkfee=Float.parseFloat(data.getZhwQuickWithdrawFee())*100;
            publicfee=Float.parseFloat(data.getWithdrawFee())*100;


           tv_promel.setText(Html.fromHtml(String.format(tvProblem,"("+beginHours+"-"+endHours+")",publicfee+"%",withdraw_hours,quilkfee+"%",quickWithdraw_hours)));
           // Quick withdrawal is offered only when the server switch equals 1.
           if (data.getZhwQuickWithdrawSwitch()==1) ll_qulity_tx.setVisibility(View.VISIBLE);
           else ll_qulity_tx.setVisibility(View.GONE);

    }else{
            iv_problem.setVisibility(View.GONE);
            initBindingMDDialog( "获取绑定账号信息失败，请重试",1);
        }


    }

    /**
     * type 0 means no Alipay binding, so confirm opens settings and closes this screen; type 1
     * means the account data failed, so confirm only dismisses. Cancel closes the screen in both
     * cases.
     */
    private void initBindingMDDialog(String message,int type) {
        // Falls back to the caller's balance, since withDrawalstype may be null here; with no
        // balance passed, a bare currency label is shown.
        if (TextUtils.isEmpty(usermonery))
            tv_can_withdrawals.setText("￥元");
        else
            tv_can_withdrawals.setText(usermonery+"元");

        // Hides the quick-withdrawal option while no account data backs it.
        ll_qulity_tx.setVisibility(View.GONE);
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            if (type==0){
                                Intent intent = new Intent(mContext, SettingActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            dialog.dismiss();

                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            finish();
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showLoadWithdrawalsFailMsg(String msg) {
        showLoadFailMsg( msg);
    }

    @Override
    public void showLoadWithdrawalsTypeFailMsg(String msg) {
        initBindingMDDialog(msg,1);
    }

    /**
     * Sends the balances returned by the withdrawal under action_listen_mine_money so receivers of
     * that action can update their display.
     */
    private void sendBroadcast(String usermoney,String userdjmoney) {
        Intent intent = new Intent();
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", usermoney);
        intent.putExtra("userdjmoney", userdjmoney);
        mContext.sendBroadcast(intent);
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
    public void doWithdrawalsResult(WithDrawalsResultBean data,String msg) {
        // Forwards the server's method, amount and fee fields, plus the local isquick and hours,
        // to the success screen, broadcasts the balances, then closes so Back does not return to
        // the filled form.
        Intent intent = new Intent();
        intent.setClass(mContext, WithdrawalsSuccessActivity.class);
        intent.putExtra("txfs", data.cn);
        intent.putExtra("txsqje", data.money);
        intent.putExtra("sxf", data.fee);
        intent.putExtra("withDrawFee",data.withDrawFee);
        intent.putExtra("msg",msg);
        intent.putExtra("isquick",isquick);
        intent.putExtra("withdraw_hours",withdraw_hours);
        startActivity(intent);
        sendBroadcast(data.jkx_usermoney,  data.jkx_userdjmoney);
        finish();
    }


    @Override
    public WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the result code rather than the request code; PayDialogActivity is expected to
        // return 1001 with the password under "payPwd". A missing or empty password submits
        // nothing.
        if (resultCode ==  1001){
            String pay = data.getStringExtra("payPwd");
            if (pay!=null && !pay.equals("")){
                submitWithPassword(pay);
            }
        }
    }

    private void submitWithPassword(String pay) {

        if (parammaps==null) return;
        // The token is read again so the latest stored value is sent.
        token= (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammaps.put("token", token);
        parammaps.put("payPass", pay);
        getPresenter().doWithdrawals(Api.POST_WITHDRAW, parammaps);
    }
    private void todoWithdrawals() {

        // Submits nothing until the account response has loaded the balance.
        if (withDrawalstype==null) return;
        String inputmoney = et_money_to_withdrawals.getText().toString().trim();
        float inputvalue;
        try {
            inputvalue = Float.parseFloat(inputmoney);
        } catch (NumberFormatException ex) {
            // NaN makes the check below fail just like empty input, since NaN >= 0 is false;
            // negative amounts are rejected the same way, while 0 passes.
            inputvalue = Float.NaN;
        }
        if (inputmoney.isEmpty() || !(inputvalue>=0) ) {


            showToastMsg("请输入提现金额");
            return;

        } else if (inputvalue>withDrawalstype.getMoney()) {


            // The limit is the server-reported balance, not the caller's usermonery.
            showToastMsg("输入金额超出实际可提现余额，请重新输入");
            return;
        }
        parammaps = new HashMap<>();
        parammaps.put("token", token);
        // The trimmed text is sent as typed, not the parsed float, so "12.50" stays "12.50".
        parammaps.put("money", inputmoney);
        parammaps.put("category", "0");
        parammaps.put("isquick", isquick);

        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // The password step completes in onActivityResult, which adds the password to these
        // parameters.
        startActivityForResult(intent, 1001);


    }

    @Override
    public void cannotWithdrawals(String msg) {
        // The server refused the withdrawal; confirming dismisses the prompt and closes this
        // screen.
        DialogUtils.promptDialog(this, "温馨提示", msg, "确定", new DialogClickListener() {
            @Override
            public void onClick(Dialog mDialog, View view) {
                mDialog.dismiss();
                finish();
            }
        }).show();
    }

}
