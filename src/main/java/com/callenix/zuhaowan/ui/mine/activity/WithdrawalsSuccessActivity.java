/*
 * Shows the outcome of an accepted withdrawal request. It reads the three string extras that
 * WithdrawalsActivity passes ("txfs", "txsqje", "sxf") and formats each one into its own string
 * resource. The back row closes the screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;

public class WithdrawalsSuccessActivity extends BaseActivity{
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_withdrawals_txfs,tv_withdrawals_txshje,tv_withdrawals_txsxf;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_withdrawals_success);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout)findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_withdrawals_txfs= (TextView) findViewById(R.id.tv_withdrawals_txfs);
        tv_withdrawals_txshje= (TextView) findViewById(R.id.tv_withdrawals_txshje);
        tv_withdrawals_txsxf= (TextView) findViewById(R.id.tv_withdrawals_txsxf);
    }

    @Override
    public void initData() {
        tv_title.setText("提现申请成功");
        // getExtras() is used without a null check, so this screen must be started with extras, as
        // WithdrawalsActivity does.
        String txfs = (String) getIntent().getExtras().get("txfs");
        String txsqje = (String) getIntent().getExtras().get("txsqje");
        String sxf = (String) getIntent().getExtras().get("sxf");
        // Each value fills the placeholder of its matching string resource; txsqje goes into the
        // view named txshje.
        tv_withdrawals_txfs.setText(mContext.getString(R.string.withdrawals_txfs,txfs));
        tv_withdrawals_txshje.setText(mContext.getString(R.string.withdrawals_txshje,txsqje));
        tv_withdrawals_txsxf.setText(mContext.getString(R.string.withdrawals_txsxf,sxf));
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawalsSuccessActivity.this.finish();
            }
        });
    }
}
