/*
 * Shows a purchase-failure screen whose title and message come from the starting intent's "title"
 * and "msg" extras. Both the back area and the confirm button simply close it.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;

public class BuyServiceFailActivity extends BaseActivity{

    private LinearLayout ll_back;
    private TextView tv_title,tv_order_confirm_msg;
    private Button btn_enter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_buyservice_fail);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_order_confirm_msg = (TextView) findViewById(R.id.tv_order_confirm_msg);
        btn_enter = (Button) findViewById(R.id.btn_enter);
    }

    @Override
    public void initData() {
        // The intent must carry extras, or getExtras() returns null. A non-String value under
        // either key throws ClassCastException.
        String title = (String)getIntent().getExtras().get("title");
        String msg = (String)getIntent().getExtras().get("msg");
        tv_title.setText(title);
        tv_order_confirm_msg.setText(msg);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The confirm button does the same as back: it returns to the previous screen.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
