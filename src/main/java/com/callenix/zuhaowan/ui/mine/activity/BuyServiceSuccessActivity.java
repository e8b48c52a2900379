/*
 * Shows a purchase-success screen with a fixed title. Both the back area and the confirm button
 * simply close it and return to the previous screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;

public class BuyServiceSuccessActivity extends BaseActivity{

    private LinearLayout ll_back;
    private TextView tv_title;
    private Button btn_enter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_buyservice_success);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_enter = (Button) findViewById(R.id.btn_enter);
    }

    @Override
    public void initData() {
        tv_title.setText("购买成功");
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The confirm button only finishes this activity. It starts no other screen.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
