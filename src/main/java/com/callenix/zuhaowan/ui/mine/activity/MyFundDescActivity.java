/*
 * Shows the details of one bill entry. initData takes the FinanceBean passed under the
 * "FinanceBean" extra and copies its fields into the text views, formatting both amounts through
 * the rent_price3 string resource. initViews has to run first because initData writes into the
 * views it finds.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.FinanceBean;

public class MyFundDescActivity extends BaseActivity {
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_type_time;
    private TextView tv_id;
    private TextView tv_mc;
    private TextView tv_money;
    private TextView tv_ye;
    private TextView tv_charge_id;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_fund_desc);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_type_time = (TextView) findViewById(R.id.tv_type_time);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_mc = (TextView) findViewById(R.id.tv_mc);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_ye = (TextView) findViewById(R.id.tv_ye);
        tv_charge_id = (TextView) findViewById(R.id.tv_charge_id);

    }

    @Override
    public void initData() {
        tv_title.setText("账单详情");

        FinanceBean myFund = (FinanceBean) getIntent().getExtras().get("FinanceBean");
        // Type and time share one line, e.g. a type "X" with time "T" shows as "X(T)".
        tv_type_time.setText(myFund.getTypemap()+"("+myFund.getTjtimer()+")");
        tv_id.setText(myFund.getId());
        tv_mc.setText(myFund.getMc());
        // Amount and balance both go through rent_price3, so they share one display format.
        tv_money.setText(mContext.getString(R.string.rent_price3, myFund.getMoney()));
        tv_ye.setText(mContext.getString(R.string.rent_price3,myFund.getUsermoney()));
        tv_charge_id.setText(myFund.getCharge_id());

    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
