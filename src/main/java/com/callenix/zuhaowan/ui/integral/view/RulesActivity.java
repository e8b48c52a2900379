/*
 * Chooses between the sign-in rules and the points rules screens from the "type" intent extra: "1"
 * picks sign-in, and any other value picks points. getContentViewId stores type, which initViews
 * then reads for the title.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.os.Bundle;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;

/**
 * Function: 积分规则/签到规则
 */

public class RulesActivity extends BaseActivity {
    private String type;

    @Override
    public int getContentViewId() {
        type = getIntent().getStringExtra("type");
        return type.equals("1")?R.layout.activity_sign_in_rules:R.layout.activity_integral_rules;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if(type.equals("1")){
            setTitle("签到规则");
        }else {
            setTitle("积分规则");
        }
    }
}
