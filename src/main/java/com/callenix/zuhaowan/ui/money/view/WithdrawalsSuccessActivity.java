/*
 * Shows the outcome of a finished withdrawal from the extras WithdrawalsActivity sends: method,
 * requested amount, fee, fee text and hours.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.widget.TextDrawable;

/**
 * 提现成功
 */
public class WithdrawalsSuccessActivity extends VBaseActivity {
    private TextDrawable td_order_confirm_msg,td_withdrawals_txfs;
    private TextView tv_withdrawals_txshje,tv_withdrawals_txsxf,tv_withdrawfee;
    private String msg;
    @Override
    public int getContentViewId() {
        return R.layout.activity_withdrawals_success;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {

        td_order_confirm_msg = findViewById(R.id.td_order_confirm_msg);
        td_withdrawals_txfs = findViewById(R.id.td_withdrawals_txfs);
        tv_withdrawals_txshje = findViewById(R.id.tv_withdrawals_txshje);
        tv_withdrawals_txsxf = findViewById(R.id.tv_withdrawals_txsxf);
        tv_withdrawfee=findViewById(R.id.tv_withdrawfee);
        setTitle("提现成功");
        // Extras are read by casting to String; the keys match those put by doWithdrawalsResult.
        String txfs = (String) getIntent().getExtras().get("txfs");
        String txsqje = (String) getIntent().getExtras().get("txsqje");
        String sxf = (String) getIntent().getExtras().get("sxf");
        String withDrawFee = (String) getIntent().getExtras().get("withDrawFee");
        msg=getIntent().getStringExtra("msg");
        int isquick=getIntent().getIntExtra("isquick",0);
        // 72 matches the sender's own default hours.
        int withdraw_hours=getIntent().getIntExtra("withdraw_hours",72);
        td_withdrawals_txfs.setText(txfs);
        tv_withdrawals_txshje.setText(txsqje);
        tv_withdrawals_txsxf.setText(sxf);
        // Only quick withdrawals replace the confirmation text with the server message; otherwise
        // the layout's text stays.
        if (isquick==1) {
            td_order_confirm_msg.setText(msg);
        }
        // The withdrawfee string resource is formatted with the hours first, then the fee.
        tv_withdrawfee.setText(mContext.getString(R.string.withdrawfee,withdraw_hours,withDrawFee));
    }

}
