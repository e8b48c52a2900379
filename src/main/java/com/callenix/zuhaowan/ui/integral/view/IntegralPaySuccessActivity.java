/*
 * Confirms a points redemption and offers two exits. One opens the new order's detail by
 * forwarding the order_id extra this screen was started with. The other closes the goods detail
 * screen and then this one.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.AppManager;
import com.callenix.zuhaowan.R;

public class IntegralPaySuccessActivity extends BaseMvpActivity {

    private TextView tv_look_order;
    private TextView tv_back_home;

    @Override
    public IBasePresenter createPresenter() {
        // No presenter is created because this screen makes no requests.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_pay_successs;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("兑换成功");

        tv_look_order = (TextView) findViewById(R.id.tv_look_order);
        tv_back_home = (TextView) findViewById(R.id.tv_back_home);

        tv_look_order.setOnClickListener(v -> {
            Intent intent = new Intent(IntegralPaySuccessActivity.this, IntegralOrderDescActivity.class);
            intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
            startActivity(intent);
            // Finishing here keeps the success page out of the back stack once the detail screen
            // opens.
            finish();
        });

        tv_back_home.setOnClickListener(v -> {
            // Asks the activity manager to finish the goods detail screen before closing this one,
            // so going back does not return to the item just redeemed.
            AppManager.getAppManager().finishActivityByCls(IntegralGoodsDescActivity.class);
            finish();
        });
    }
}
