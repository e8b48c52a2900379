/*
 * Collects a buyer's phone, QQ and payment method for an account listing passed in through intent
 * extras, then forwards everything to OfficialPlaceBuyAcrivity and closes. loadData asks the
 * presenter for payment options using the listing id and type 2. successKefu stores them in
 * fk_way, preselects the first one and hides radio buttons beyond the list's size. The radio
 * listener and the confirm button share the fkway field: a selection sets it to an option's id,
 * and confirmation is refused while it is still -1.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callenix.library.net.BaseResponse;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.buyno.bean.KefuBean;
import com.callenix.zuhaowan.buyno.contract.PlaceOrderContract;
import com.callenix.zuhaowan.buyno.presenter.PlaceOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleNoCheckDetailActivity extends VMVPActivity<PlaceOrderContract.P> implements PlaceOrderContract.V {
    private TextView tv_acconut_title;
    private TextView tv_pay_style;
    private RadioGroup rg_pay_style;
    private RadioButton radio_first, radio_sec, radio_tir;
    private TextView tv_rule_name;
    private TextView tv_rule;
    private EditText et_phone;
    private EditText et_qq;
    private TextView tv_price;
    private Button btn_sure;
    /**
     * Read from intent extras in initViews and forwarded unchanged to the next screen; an id of
     * "-1" stops payment options from being requested.
     */
    private String id, title, price, game,qufu;
    /**
     * Server id of the chosen payment method, not a radio index; -1 means nothing is chosen yet,
     * which blocks the confirm button.
     */
    private int fkway = -1;
    /**
     * Payment options from the last successKefu; null until then. The radio buttons map by
     * position to entries 0, 1 and 2.
     */
    private List<KefuBean.FkWayBean> fk_way;

    @Override
    public int getContentViewId() {
        return R.layout.activity_salenocheck_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_acconut_title = (TextView) findViewById(R.id.tv_acconut_title);
        tv_pay_style = (TextView) findViewById(R.id.tv_pay_style);
        rg_pay_style = (RadioGroup) findViewById(R.id.rg_pay_style);
        radio_first = (RadioButton) findViewById(R.id.radio_first);
        radio_sec = (RadioButton) findViewById(R.id.radio_sec);
        radio_tir = (RadioButton) findViewById(R.id.radio_tir);
        tv_rule_name = (TextView) findViewById(R.id.tv_rule_name);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_qq = (EditText) findViewById(R.id.et_qq);
        tv_price = (TextView) findViewById(R.id.tv_price);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        setTitle("下单查看账号");
        id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        price = getIntent().getExtras().getString("price");
        game = getIntent().getExtras().getString("game");
        qufu = getIntent().getExtras().getString("qufu");
        // Price is shown as received with a yuan prefix, so "99" becomes "¥99"; it is never
        // parsed.
        tv_price.setText("¥" + price);

        btn_sure.setOnClickListener(v -> {
            String phone = et_phone.getText().toString().trim();
            String qq = et_qq.getText().toString().trim();

            // Checks run in the order phone, QQ, payment method, and only the first failure shows
            // a toast. The phone must be exactly 11 characters after trimming, so "1380013800" (10
            // characters) gets the incomplete-number message; digits are not verified.
            if (phone.length() == 0) {
                showToastMsg("请填写手机号");
                return;
            } else if (phone.length() != 11) {
                showToastMsg("请填写完整的手机号");
                return;
            }
            if (qq.length() == 0) {
                showToastMsg("请填写QQ");
                return;
            }
            if (fkway == -1) {
                showToastMsg("请先选择付款方式");
                return;
            }

            Intent intent = new Intent(mContext, OfficialPlaceBuyAcrivity.class);
            intent.putExtra("id", id);
            intent.putExtra("price", price);
            intent.putExtra("phone", phone);
            intent.putExtra("qq", qq);
            intent.putExtra("game", game);
            intent.putExtra("title", title);
            intent.putExtra("qufu", qufu);
            intent.putExtra("fkway", fkway);
            startActivity(intent);
            // Finishing removes this form from the back stack, so backing out of the purchase
            // screen skips it.
            finish();
        });
        //付款方式监听
        rg_pay_style.setOnCheckedChangeListener((group, checkedId) -> {
            try {
                // Each button reads a fixed list index. Before fk_way loads, or with fewer options
                // than buttons, the get throws, and fkway and the labels stay unchanged.
                switch (checkedId) {
                    case R.id.radio_first:
                        fkway = fk_way.get(0).id;
                        tv_pay_style.setText(fk_way.get(0).title);
                        setRuleText(fk_way.get(0));
                        break;
                    case R.id.radio_sec:
                        fkway = fk_way.get(1).id;
                        tv_pay_style.setText(fk_way.get(1).title);
                        setRuleText(fk_way.get(1));
                        break;
                    case R.id.radio_tir:
                        fkway = fk_way.get(2).id;
                        tv_pay_style.setText(fk_way.get(2).title);
                        setRuleText(fk_way.get(2));
                        break;
                }
            }catch (Exception e){
                // payment methods not loaded yet or fewer than the selected option
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // With id "-1" nothing is requested, so fk_way stays null and fkway stays -1, and the
        // button can never pass the payment check.
        if (!"-1".equals(id)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("type", 2);
            getPresenter().loadKefu(map);
        }
    }

    @Override
    public void successOrder(BaseResponse baseResponse) {

    }

    private void setRuleText(KefuBean.FkWayBean fkWayBean) {
        // Rule text depends on the option's server id, not its position. Ids 1, 2 and 3 get fixed
        // descriptions; for example, id 2 describes release in parts of 30%, 30% and 40% at 10, 20
        // and 30 days. Any other id hides both rule views.
        switch (fkWayBean.id) {
            case 1:
                tv_rule_name.setText(fkWayBean.title + ":");
                tv_rule.setText("更换手机绑定成功开始，15天后给卖家放款（适用于干净三无号）");
                break;
            case 2:
                tv_rule_name.setText(fkWayBean.title + ":");
                tv_rule.setText("分三次时间不同额度，10天30%、20天 30%、30天40%，放款给卖家（适合分期买家）");
                break;
            case 3:
                tv_rule_name.setText(fkWayBean.title + ":");
                tv_rule.setText("买家确定申诉成功，并可轻易申诉成功后，放款给卖家，最晚期限为35天");
                break;
            default:
                tv_rule_name.setVisibility(View.GONE);
                tv_rule.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void successKefu(KefuBean kefuBean) {
        // A fresh copy replaces any earlier list, so a repeated response overwrites the options.
        fk_way = new ArrayList<>();
        fk_way.addAll(kefuBean.fk_way);
        if (!fk_way.isEmpty()) {
            // The first option becomes the default, so confirming works without touching the
            // radios, even though this code checks no radio button.
            fkway = fk_way.get(0).id;
            tv_pay_style.setText(fk_way.get(0).title);
            setRuleText(fk_way.get(0));
        }
        // Buttons are hidden from the end: a size of 2 hides only the third button, and 0 hides
        // all three. Nothing here makes a button visible again.
        if(fk_way.size()<3){
            radio_tir.setVisibility(View.GONE);
            if(fk_way.size()<2){
                radio_sec.setVisibility(View.GONE);
                if(fk_way.size()<1){
                    radio_first.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public PlaceOrderContract.P createPresenter() {
        // Passes this activity, which implements the contract's view callbacks, to the presenter.
        return new PlaceOrderPresenter(this);
    }
}
