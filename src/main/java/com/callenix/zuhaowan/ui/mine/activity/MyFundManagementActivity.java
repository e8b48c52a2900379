/*
 * Shows the user's balances and, per category, a total and a count, and opens the detail, recharge
 * and withdrawal screens. initData reads the stored token once. Each onResume sends that token to
 * the presenter, whose replies come back through the view callbacks: doMyFundManagementResult
 * fills the figures and showLoadFailMsg toasts an error. Recharge needs a status check first, so
 * the button only asks the presenter, and the recharge screen opens from doRechargeCheckResult.
 * Every detail row opens the same list activity and differs only in its title, url and int type
 * extras.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyFundManagementPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyFundManagementPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyFundManagementView;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * desc：我的资金管理
 */

public class MyFundManagementActivity extends BaseActivity implements MyFundManagementView {

    private TextView tv_title;
    private LinearLayout ll_back;

    private TextView tv_funds_usermoney;
    private TextView tv_funds_userdjmoney;
    private TextView tv_funds_userjymoney;
    private TextView btn_recharge;
    private TextView btn_withdrawals;
    private TextView tv_desc_money;
    private TextView tv_desc_nomoney;
    private LinearLayout ll_funs_desc;
    private TextView tv_duobao_sum;
    private TextView tv_duobao_count;
    private LinearLayout ll_duobao_desc;
    private TextView tv_lease_sum;
    private TextView tv_lease_count;
    private LinearLayout ll_lease_desc;
    private TextView tv_rent_sum;
    private TextView tv_rent_count;
    private LinearLayout ll_rent_desc;
    private TextView tv_buy_sum;
    private TextView tv_buy_count;
    private LinearLayout ll_buy_desc;
    private TextView tv_sale_sum;
    private TextView tv_sale_count;
    private LinearLayout ll_sale_desc;
    private TextView tv_withDraw_sum;
    private TextView tv_withDraw_count;
    private LinearLayout ll_withDraw_desc;
    private TextView tv_recharge_sum;
    private TextView tv_recharge_count;
    private LinearLayout ll_recharge_desc;
    /**
     * Created in initData. Both onResume and the recharge click call it, so initData must run
     * before either of them.
     */
    private MyFundManagementPresenterImpl fundManagementPresenter;

    /**
     * Stays empty until initData reads it from the user preferences. It is never re-read, so a
     * token changed while this screen is alive is not picked up.
     */
    private String token = "";

    /**
     * Set only by showProgress, so it is null until the first request starts.
     */
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_fund_management);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_funds_usermoney = (TextView) findViewById(R.id.tv_funds_usermoney);
        tv_funds_userdjmoney = (TextView) findViewById(R.id.tv_funds_userdjmoney);
        tv_funds_userjymoney = (TextView) findViewById(R.id.tv_funds_userjymoney);

        btn_recharge = (TextView) findViewById(R.id.btn_recharge);
        btn_withdrawals = (TextView) findViewById(R.id.btn_withdrawals);

        tv_desc_money = (TextView) findViewById(R.id.tv_desc_money);
        tv_desc_nomoney = (TextView) findViewById(R.id.tv_desc_nomoney);

        //夺宝
        tv_duobao_sum = (TextView) findViewById(R.id.tv_duobao_sum);
        tv_duobao_count = (TextView) findViewById(R.id.tv_duobao_count);

        //出租
        tv_lease_sum = (TextView) findViewById(R.id.tv_lease_sum);
        tv_lease_count = (TextView) findViewById(R.id.tv_lease_count);

        //租号
        tv_rent_sum = (TextView) findViewById(R.id.tv_rent_sum);
        tv_rent_count = (TextView) findViewById(R.id.tv_rent_count);

        //购买
        tv_buy_sum = (TextView) findViewById(R.id.tv_buy_sum);
        tv_buy_count = (TextView) findViewById(R.id.tv_buy_count);

        //出售
        tv_sale_sum = (TextView) findViewById(R.id.tv_sale_sum);
        tv_sale_count = (TextView) findViewById(R.id.tv_sale_count);

        //提现记录
        tv_withDraw_sum = (TextView) findViewById(R.id.tv_withDraw_sum);
        tv_withDraw_count = (TextView) findViewById(R.id.tv_withDraw_count);

        //充值记录
        tv_recharge_sum = (TextView) findViewById(R.id.tv_recharge_sum);
        tv_recharge_count = (TextView) findViewById(R.id.tv_recharge_count);

        ll_funs_desc = (LinearLayout) findViewById(R.id.ll_funs_desc);
        ll_duobao_desc = (LinearLayout) findViewById(R.id.ll_duobao_desc);
        ll_lease_desc = (LinearLayout) findViewById(R.id.ll_lease_desc);
        ll_rent_desc = (LinearLayout) findViewById(R.id.ll_rent_desc);
        ll_buy_desc = (LinearLayout) findViewById(R.id.ll_buy_desc);
        ll_sale_desc = (LinearLayout) findViewById(R.id.ll_sale_desc);
        ll_withDraw_desc = (LinearLayout) findViewById(R.id.ll_withDraw_desc);
        ll_recharge_desc = (LinearLayout) findViewById(R.id.ll_recharge_desc);
    }

    @Override
    public void initData() {
        tv_title.setText("资金管理");
        // A missing token yields an empty string, and that empty string is still sent as the token
        // parameter.
        token = (String) SharedPreferencesUtils.getParam(
                "spnameuser", "spnameusertoken", "");

        fundManagementPresenter = new MyFundManagementPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the figures each time the screen returns
        // to the foreground, for example after coming back from the recharge or withdrawal screen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // The request carries only the token. The figures arrive in doMyFundManagementResult, or
        // an error message arrives in showLoadFailMsg.
        fundManagementPresenter.doFundManagement(Api.POST_FUNDSSTATISTICS, map);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does not open the recharge screen. That screen opens only from
                // doRechargeCheckResult, carrying the type string the check returns.
                Map<String, String> parammap = new HashMap<String, String>();
                parammap.put("token", token);
                fundManagementPresenter.doRechargeCheck(Api.POST_PAY_CHECKSTATUS, parammap);
            }
        });

        btn_withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Withdrawal needs no prior check and opens at once.
                Intent intent = new Intent(mContext, WithdrawalsActivity.class);
                intent.putExtra("title", "提现");
                startActivity(intent);
            }
        });
        //财务明细
        ll_funs_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "财务明细");
                intent.putExtra("url", Api.POST_FINANCIALDETAIL);
                // The int type extra groups the lists: 1 for the overall, lease and rent details,
                // 2 for duobao, 3 for buy and sale, 4 for withdrawals and 5 for recharges.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //夺宝财务明细
        ll_duobao_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "夺宝财务明细");
                // This row passes an empty url, so type 2 is the only extra that sets it apart
                // from the other rows.
                intent.putExtra("url", "");
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        //出租财务明细
        ll_lease_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "出租财务明细");
                intent.putExtra("url", Api.POST_FINANCELEASE);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //租号财务明细
        ll_rent_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "租号财务明细");
                intent.putExtra("url", Api.POST_FINANCERENT);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //购买财务明细
        ll_buy_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "购买财务明细");
                intent.putExtra("url", Api.POST_FINANCEBUY);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        //出售财务明细
        ll_sale_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "出售财务明细");
                intent.putExtra("url", Api.POST_FINANCESALE);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        //提现明细
        ll_withDraw_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "提现记录");
                intent.putExtra("url", Api.POST_FINANCEWITHDRAW);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        //充值明细
        ll_recharge_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FinanceListActivity.class);
                intent.putExtra("title", "充值记录");
                intent.putExtra("url", Api.POST_FINANCERECHARGE);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showProgress() {
        // Each call builds a new HUD and overwrites the field, so hideProgress dismisses only the
        // one stored last.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress. The isShowing
        // check skips a HUD that is already closed.
        if (hud != null) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void doMyFundManagementResult(Map<String, Map<String, String>> map) {
        // The map must hold the outer keys funds, duobao, lease, rent, buy, sale, withDraw and
        // recharge. If a group is missing, map.get returns null and the chained get throws.
        LogUtils.i("str", map);
        // Each amount is passed as the format argument of the rent_price3 string resource. The
        // same pattern is used for every sum below.
        tv_funds_usermoney.setText(mContext.getString(R.string.rent_price3, map.get("funds").get("usermoney")));
        tv_funds_userdjmoney.setText(mContext.getString(R.string.rent_price3, map.get("funds").get("userdjmoney")));
        tv_funds_userjymoney.setText(mContext.getString(R.string.rent_price3, map.get("funds").get("userjymoney")));


        // These two description fields repeat usermoney and userdjmoney, which are already shown
        // above.
        tv_desc_money.setText(mContext.getString(R.string.rent_price3, map.get("funds").get("usermoney")));
        tv_desc_nomoney.setText(mContext.getString(R.string.rent_price3, map.get("funds").get("userdjmoney")));

        tv_duobao_sum.setText(mContext.getString(R.string.rent_price3, map.get("duobao").get("sum")));
        // Counts for duobao, lease, rent, withDraw and recharge use rent_time3. Buy and sale
        // counts use rent_num3.
        tv_duobao_count.setText(mContext.getString(R.string.rent_time3, map.get("duobao").get("count")));

        tv_lease_sum.setText(mContext.getString(R.string.rent_price3, map.get("lease").get("sum")));
        tv_lease_count.setText(mContext.getString(R.string.rent_time3, map.get("lease").get("count")));

        tv_rent_sum.setText(mContext.getString(R.string.rent_price3, map.get("rent").get("sum")));
        tv_rent_count.setText(mContext.getString(R.string.rent_time3, map.get("rent").get("count")));

        tv_buy_sum.setText(mContext.getString(R.string.rent_price3, map.get("buy").get("sum")));
        tv_buy_count.setText(mContext.getString(R.string.rent_num3, map.get("buy").get("count")));

        tv_sale_sum.setText(mContext.getString(R.string.rent_price3, map.get("sale").get("sum")));
        tv_sale_count.setText(mContext.getString(R.string.rent_num3, map.get("sale").get("count")));

        tv_withDraw_sum.setText(mContext.getString(R.string.rent_price3, map.get("withDraw").get("sum")));
        tv_withDraw_count.setText(mContext.getString(R.string.rent_time3, map.get("withDraw").get("count")));

        tv_recharge_sum.setText(mContext.getString(R.string.rent_price3, map.get("recharge").get("sum")));
        tv_recharge_count.setText(mContext.getString(R.string.rent_time3, map.get("recharge").get("count")));
    }

    @Override
    public void doRechargeCheckResult(String type) {
        // The type is forwarded as a String extra, unlike the int type extras given to the list
        // screen.
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("title", "充值");
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void showLoadFailMsg(String toastMsg) {
        // An error only toasts, so the figures already shown stay on screen.
        ToastUtils.shortToast(mContext, toastMsg);
    }
}
