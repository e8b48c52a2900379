/*
 * Lets the user choose a quantity of shelves, see the total price and submit a purchase with a
 * payment password. initData shows the shelf extra and asks MyBuyShelfPresenter for the unit
 * price, which arrives in doShelfPriceResult. From then on, the minus and plus buttons and the
 * quantity field's TextWatcher all recompute the total as price times buynum, rounded to two
 * decimals. buyShelves sends the token, the quantity text and the password. The answer comes back
 * as doShelfBuyResult, which opens a success screen and finishes, or as showLoadFailMsg, which
 * opens a failure screen and keeps this one.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyAdServicefPresenterImpl;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyShelfPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyBuyShelfView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ShelvesBuyActivity extends BaseActivity implements MyBuyShelfView {

    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_amount_shelves;
    private ImageView iv_amount_subtraction;
    private ImageView iv_amount_add;
    private EditText et_amoumt_buy;
    private EditText et_password_pay;
    private TextView tv_amountprice;
    private LinearLayout ll_buysubmit;
    private KProgressHUD hud;
    private MyBuyAdServicefPresenterImpl adServiceBuyPresenter;
    private String token = "";
    private String pricestr = "";
    /**
     * The unit price stays zero until doShelfPriceResult parses the server value, so any total
     * computed before then shows 0.0.
     */
    private float price = 0;
    private float pricecount = 0;
    /**
     * Mirrors the quantity field: onTextChanged parses the field again on every edit, while
     * subtraction and add step this field rather than the text.
     */
    private int buynum = 0;
    private String shelf;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_shelves_buy);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_amount_shelves = (TextView) findViewById(R.id.tv_amount_shelves);
        iv_amount_subtraction = (ImageView) findViewById(R.id.iv_amount_subtraction);
        iv_amount_add = (ImageView) findViewById(R.id.iv_amount_add);
        et_amoumt_buy = (EditText) findViewById(R.id.et_amoumt_buy);
        et_password_pay = (EditText) findViewById(R.id.et_password_pay);
        tv_amountprice = (TextView) findViewById(R.id.tv_amountprice);
        ll_buysubmit = (LinearLayout) findViewById(R.id.ll_buysubmit);
    }

    @Override
    public void initData() {
        tv_title.setText("购买货架");
        // getExtras() returns null for an intent without extras, so this screen expects to be
        // started with a shelf extra.
        shelf = (String) getIntent().getExtras().get("shelf");
        tv_amount_shelves.setText(shelf);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        adServiceBuyPresenter = new MyBuyShelfPresenter(this);
        adServiceBuyPresenter.doAdServicePrice(Api.POST_SHELFPRICE, parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_amount_subtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subtraction();
            }
        });

        iv_amount_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });

        ll_buysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyShelves();
            }
        });

        et_amoumt_buy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String buynumstr = et_amoumt_buy.getText().toString().trim();
                if(!buynumstr.isEmpty()) {
                    // Every non-empty edit lands here and updates buynum, including the setText
                    // calls made by add and subtraction; empty text leaves buynum and the total
                    // unchanged.
                    buynum = Integer.parseInt(buynumstr);
                    if (buynum != 0) {
                        // The total is price * buynum rounded half-up to two places. A price of
                        // 2.5 with buynum 3 gives 7.50, which is shown as 7.5 because the float is
                        // turned back into text without trailing zeros.
                        BigDecimal b1 = new BigDecimal(price * buynum);
                        pricecount = b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_amountprice.setText("" + pricecount);

                    } else {
                        // A zero quantity still sets buynum to 0, but the previous total stays on
                        // screen.
                        ToastUtils.shortToast(mContext, "最少购买一个");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 减法
     */
    private void subtraction() {
        // Empty text restarts at 1; otherwise the step uses buynum, which onTextChanged keeps in
        // sync with the field. At 1 the quantity stays 1 and a toast says that at least one is
        // required.
        String buynumstr = et_amoumt_buy.getText().toString().trim();
        if (buynumstr.isEmpty()) {
            buynumstr = "1";
            et_amoumt_buy.setText(buynumstr);
            buynum = Integer.parseInt(buynumstr);
        } else if (buynum > 1) {
            buynum--;
        } else {
            ToastUtils.shortToast(mContext, "最少购买一个");
        }
        et_amoumt_buy.setText("" + buynum);
        pricecount= new BigDecimal(price * buynum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_amountprice.setText("" + pricecount);
    }

    /**
     * 加法
     */
    private void add() {
        // Empty text starts at 1; otherwise buynum goes up by one, so 3 becomes 4 and the total
        // becomes price * 4.
        String buynumstr = et_amoumt_buy.getText().toString().trim();
        if (buynumstr.isEmpty()) {
            buynumstr = "1";
            et_amoumt_buy.setText(buynumstr);
            buynum = Integer.parseInt(buynumstr);
        } else {
            buynum++;
        }
        et_amoumt_buy.setText("" + buynum);
        pricecount = new BigDecimal(price * buynum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_amountprice.setText("" + pricecount);
    }

    /**
     * 购买货架
     */
    private void buyShelves() {
        String buynumstr = et_amoumt_buy.getText().toString().trim();
        String password = et_password_pay.getText().toString().trim();
        // Only empty text and the exact text 0 are rejected here, and the quantity is sent as the
        // typed text rather than as buynum.
        if (buynumstr.isEmpty() || "0".equals(buynumstr)) {
            ToastUtils.shortToast(mContext, "购买数量不能为空或0");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("shelfNum", buynumstr);
            parammap.put("password", password);
            adServiceBuyPresenter.doAdServiceBuy(Api.POST_SHELFBUY, parammap);
        }
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Checking for null and isShowing lets hideProgress run before any showProgress call, or
        // twice in a row, without error.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doShelfPriceResult(String temp) {
        pricestr = temp;
        String buynumstr = et_amoumt_buy.getText().toString().trim();
        // Expects the quantity field to hold an integer when the price arrives, because
        // Integer.parseInt reads the field directly.
        buynum = Integer.parseInt(buynumstr);
        price = Float.parseFloat(temp);
        pricecount = new BigDecimal(price * buynum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_amountprice.setText("" + pricecount);
    }

    @Override
    public void doShelfBuyResult(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceSuccessActivity.class);
        startActivity(intent);
        // The purchase screen is finished after the success screen starts, so going back does not
        // return to it.
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceFailActivity.class);
        intent.putExtra("title", "操作失败");
        intent.putExtra("msg",msg);
        // Unlike the success path, the failure path leaves this activity open under the failure
        // screen, with the entered quantity and password still in place.
        startActivity(intent);
    }

}
