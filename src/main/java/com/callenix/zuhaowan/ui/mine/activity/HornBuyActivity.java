/*
 * Runs a purchase form for horns. On start it fetches a unit price, and it keeps a total equal to
 * price times the typed count, rounded to two decimals. Two toggle buttons choose haotype 0 or 1,
 * which may be preset along with the shelf ID from intent extras. Submit checks the inputs locally
 * and sends them through the presenter. A success callback opens BuyServiceSuccessActivity and
 * closes this screen. A failure callback opens BuyServiceFailActivity and keeps the form open.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyShelfPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyBuyShelfView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HornBuyActivity extends BaseActivity implements MyBuyShelfView{
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_num_buy,et_shelves_id,et_horn_content,et_password_pay;
    private TextView tv_shelves_type_rent,tv_shelves_type_sell,tv_amountprice;
    private LinearLayout ll_buysubmit;
    private MyBuyShelfPresenter adServiceBuyPresenter;
    private String token;
    private KProgressHUD hud;
    /**
     * Current purchase count, the unit price from the server (0 until doShelfPriceResult runs) and
     * the rounded total shown in tv_amountprice.
     */
    private int buynum;
    private float price;
    private float pricecount;
    /**
     * Used only to prefill the shelf ID box; buyShelves submits whatever that box holds when
     * submit is pressed.
     */
    private String actId;//上传货架id
    private int haotype;//商品类型
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_horn_buy);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_num_buy = (EditText) findViewById(R.id.et_num_buy);
        et_shelves_id = (EditText) findViewById(R.id.et_shelves_id);
        tv_shelves_type_rent = (TextView) findViewById(R.id.tv_shelves_type_rent);
        tv_shelves_type_sell = (TextView) findViewById(R.id.tv_shelves_type_sell);
        et_horn_content = (EditText) findViewById(R.id.et_horn_content);
        et_password_pay = (EditText) findViewById(R.id.et_password_pay);
        tv_amountprice = (TextView) findViewById(R.id.tv_amountprice);
        ll_buysubmit = (LinearLayout) findViewById(R.id.ll_buysubmit);


    }

    @Override
    public void initData() {
        tv_title.setText("购买喇叭");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        // Both extras are read only when the intent has extras; haotype falls back to 0.
        if (getIntent().getExtras()!=null){
            actId = getIntent().getExtras().getString("actId");
            haotype = getIntent().getIntExtra("haotype",0);
        }
        if (!TextUtils.isEmpty(actId)){
            et_shelves_id.setText(actId);
        }

        // Highlights the button matching haotype; a value other than 0 or 1 leaves both buttons in
        // their layout state.
        if (haotype==0){
            tv_shelves_type_rent.setBackgroundResource(R.drawable.bg_btn_red);
            tv_shelves_type_rent.setTextColor(getResources().getColor(R.color.colorbg));
            tv_shelves_type_sell.setBackgroundResource(R.drawable.bg_btn_white);
            tv_shelves_type_sell.setTextColor(getResources().getColor(R.color.light_black));
        }else if (haotype==1){
            tv_shelves_type_sell.setBackgroundResource(R.drawable.bg_btn_red);
            tv_shelves_type_sell.setTextColor(getResources().getColor(R.color.colorbg));
            tv_shelves_type_rent.setBackgroundResource(R.drawable.bg_btn_white);
            tv_shelves_type_rent.setTextColor(getResources().getColor(R.color.light_black));
        }
        // Only the token is sent; the price comes back through doShelfPriceResult.
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        adServiceBuyPresenter = new MyBuyShelfPresenter(this);// 初始化
        adServiceBuyPresenter.doAdServicePrice(Api.POST_USER_BUYTRUMPET,parammap);

    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HornBuyActivity.this.finish();
            }
        });

        tv_shelves_type_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shelves_type_rent.setBackgroundResource(R.drawable.bg_btn_red);
                tv_shelves_type_rent.setTextColor(getResources().getColor(R.color.colorbg));
                tv_shelves_type_sell.setBackgroundResource(R.drawable.bg_btn_white);
                tv_shelves_type_sell.setTextColor(getResources().getColor(R.color.light_black));
                haotype = 0;
            }
        });
        tv_shelves_type_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shelves_type_sell.setBackgroundResource(R.drawable.bg_btn_red);
                tv_shelves_type_sell.setTextColor(getResources().getColor(R.color.colorbg));
                tv_shelves_type_rent.setBackgroundResource(R.drawable.bg_btn_white);
                tv_shelves_type_rent.setTextColor(getResources().getColor(R.color.light_black));
                haotype = 1;
            }
        });
        ll_buysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyShelves();
            }
        });
        et_num_buy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves count and total unchanged. Text that does not parse as an int,
                // for example a number past int range, also returns early and keeps the previous
                // values.
                String buynumstr = et_num_buy.getText().toString().trim();
                if (!buynumstr.isEmpty()){
                    try {
                        buynum = TextUtils.isEmpty(buynumstr)?0:Integer.parseInt(buynumstr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A count of 0 shows a toast and keeps the previous total on screen.
                    if (buynum!=0){
                        // The float product is rounded half-up to two decimals; with price 1.5 and
                        // count 3 it gives 4.5, and the float-to-string concatenation shows "4.5",
                        // not "4.50".
                        BigDecimal b1 = new BigDecimal(price*buynum);
                        pricecount = b1.setScale(2,
                                BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_amountprice.setText(""+pricecount);
                    }else {
                        ToastUtils.shortToast(mContext, "最少购买一个");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 购买喇叭
     */
    private void buyShelves() {
        String buynumstr = et_num_buy.getText().toString().trim();
        // This local shadows the actId field, so an edited shelf ID is what gets submitted.
        String actId = et_shelves_id.getText().toString().trim();
        String hornContent = et_horn_content.getText().toString().trim();
        String password = et_password_pay.getText().toString().trim();
        // Checks run in order (count, then shelf ID, then content), and only the first failing one
        // is toasted; the password is not checked and is sent even when empty.
        if (buynumstr.isEmpty()||"0".equals(buynumstr)){
            ToastUtils.shortToast(mContext, "购买次数不能为空或0");
        }else {
            if (actId.isEmpty()){
                ToastUtils.shortToast(mContext, "货架ID不能为空");
            }else {
                if (hornContent.isEmpty()){
                    ToastUtils.shortToast(mContext, "喇叭内容为空");
                }else {
                    Map<String, String> parammap = new HashMap<>();
                    parammap.put("token", token);
                    // The count goes as "frequency" and the horn content as "qmhmd".
                    parammap.put("frequency", buynumstr);
                    parammap.put("actId", actId);
                    parammap.put("qmhmd", hornContent);
                    parammap.put("haotype", ""+haotype);
                    parammap.put("password", password);
                    adServiceBuyPresenter.doAdServiceBuy(Api.POST_USER_BUYTRUMPET_DO,parammap);
                }
            }

        }
    }
    @Override
    public void showProgress() {
        // Each call builds a new HUD and replaces the reference, so hideProgress can dismiss only
        // the latest one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doShelfPriceResult(String temp) {
        // Stores the unit price and recomputes the total with the current count, so a count typed
        // before the price arrived now gets a real total; an empty count gives 0.0.
        price = Float.parseFloat(temp);
        String buynumstr = et_num_buy.getText().toString().trim();
        buynum = TextUtils.isEmpty(buynumstr)?0:Integer.parseInt(buynumstr);
        BigDecimal b1 = new BigDecimal(price*buynum);
        pricecount = b1.setScale(2,
                BigDecimal.ROUND_HALF_UP).floatValue();
        tv_amountprice.setText(""+pricecount);
    }

    @Override
    public void doShelfBuyResult(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext,BuyServiceSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext,BuyServiceFailActivity.class);
        intent.putExtra("title","操作失败");
        intent.putExtra("msg",msg);
        startActivity(intent);
    }
}
