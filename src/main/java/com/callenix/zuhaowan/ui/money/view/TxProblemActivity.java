/*
 * Shows the withdrawal rules as a full-screen page. onCreate reads the fee rates, payout hours and
 * quick-withdraw times from Intent extras, fills them into an HTML template and renders the result
 * into a TextView with a close button.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

public class TxProblemActivity extends Activity {
    private ImageView iv_close;
    private TextView tv_des;
    /**
     * Has eight %s placeholders, filled in order by String.format in initViews: the payout hours
     * three times, the normal fee, the quick fee, the quick payout hours, and the start and end of
     * the quick-withdraw window.
     */
    private String htmlstr = "1.提现金额达到40.在平台操作完成提现操作以后，工作人员会在%s小时内提现到账（为什么要%s小时内到账，因为平台的开放性." +
            "用户租用账户用来排位，喊话广告，逃跑恶意行为等，给号主%s小时作为追责时间.）。暂时只支持支付宝，<font color=\"#F7472E\">%s</font>手续费。<br>" +
            "2.提现问题请联系财务QQ：123456789。<br>3.快速提现手续费为<font color=\"#F7472E\">%s</font>，%s小时内到账。<br>4.快速提现时间：周一至周五%s-%s<br>5.为了您的资金安全,普通用户每月申请提现次数限制为4次。<br>6.为了您的资金安全,商户每月申请提现次数限制为6次。<br>7.为了您的资金安全,签约用户每月申请提现次数限制为10次。";
    private int withdraw_hours = 72;
    private String quickWithdraw_hours = "1";
    private String quilkfee;
    private String publicfee;
    private String beginHours;
    private String endHours;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txproblem);
        Display d = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes(); //获取对话框当前的参数值
        // Setting the window height and width to the display size makes the page fill the screen.
        p.height = (int) (d.getHeight() * 1.0); //高度设置为屏幕的1.0
        p.width = (int) (d.getWidth() * 1.0); //宽度设置为屏幕的1.0
        this.getWindow().setAttributes(p);     //设置生效
        quilkfee = getIntent().getStringExtra("quilkfee");
        publicfee = getIntent().getStringExtra("publicfee");
        withdraw_hours = getIntent().getIntExtra("withdraw_hours", 72);
        quickWithdraw_hours = getIntent().getStringExtra("quickWithdraw_hours");
        beginHours = getIntent().getStringExtra("beginHours");
        endHours = getIntent().getStringExtra("endHours");
        initViews();
    }

    private void initViews() {
        iv_close = findViewById(R.id.iv_close);
        tv_des = findViewById(R.id.tv_des);
        // A percent sign is appended to each fee before formatting; since it is part of an
        // argument and not of the template, it stays literal, so a fee of 0.5 reads 0.5%.
        tv_des.setText(Html.fromHtml(String.format(htmlstr, withdraw_hours, withdraw_hours, withdraw_hours, publicfee + "%", quilkfee + "%", quickWithdraw_hours, beginHours, endHours)));
        iv_close.setOnClickListener(v -> finish());
    }
}
