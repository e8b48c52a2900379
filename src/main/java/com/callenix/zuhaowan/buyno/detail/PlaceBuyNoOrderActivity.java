/*
 * Order form for buying a listing. It takes the listing id and price from the intent, loads
 * support staff and the allowed payment ways through the presenter, and places the order. The user
 * picks a staff member, whose trade fee is added to the price, enters phone and qq, accepts the
 * agreement and picks a payment way. loadData calls the presenter's loadKefu, and successKefu
 * fills the staff list, may fix the payment way and sets mianMi. The buy button runs buyNo, a
 * cached balance check, then buyNow, which validates the form. It either opens PayDialogActivity
 * and orders from onActivityResult with the entered password, or orders right away with an empty
 * one. successOrder passes the chosen staff member and the returned order id to
 * OrderSuccessActivity.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.MapParams;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.buyno.adapter.KefuAdapter;
import com.callenix.zuhaowan.buyno.bean.KefuBean;
import com.callenix.zuhaowan.buyno.contract.PlaceOrderContract;
import com.callenix.zuhaowan.buyno.presenter.PlaceOrderPresenter;
import com.callenix.zuhaowan.event.LoginOrExitRefreshEvent;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceBuyNoOrderActivity extends VMVPActivity<PlaceOrderContract.P> implements PlaceOrderContract.V, View.OnClickListener {

    EditText mEditPhone;
    EditText mEditQq;
    RecyclerView mRecyclerviewKfs;
    RadioGroup mRgFkfs;
    RadioButton mRbSqfk;
    RadioButton mRbKsjy;
    CheckBox mCbCheckbox;
    private TextView mTvBuyNoXieyi;
    private Button mBtnBuyNo;
    private LinearLayout mLlSubmit;
    TextView mTvBuyNoAccount;

    private KefuAdapter mAdapter;
    /**
     * Backs the adapter, which was built with this same list. successKefu refills it in place, and
     * the adapter position indexes into it.
     */
    private List<KefuBean.KfBean> listKefus = new ArrayList<>();

    private int id;
    /**
     * price is the listing price from the intent. allPrice is price plus the selected staff
     * member's tradeserverfee, and it is used both for display and for the balance check.
     */
    private float price;
    private float allPrice;
    /**
     * -1 means no choice. rb_ksjy gives 1 and rb_sqfk gives 3, and the value is sent as "fkway".
     */
    private int fkway = -1;
    /**
     * Stays -1 until successKefu copies paypwd. 1 sends the user through the password dialog and 0
     * orders directly; with any other value buyNow validates the form but places no order.
     */
    private int mianMi = -1;
    private MapParams params;
    /**
     * kfid, phone and qq are captured in buyNow so that onActivityResult can rebuild the request
     * after the password dialog.
     */
    private String kfid;
    private String phone;
    private String qq;

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(LoginOrExitRefreshEvent logEvent) {
        // Login or logout re-fetches the staff list and payment settings.
        loadData();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // With the default -1, loadData sends no request.
        id = intent.getIntExtra("id", -1);
        try {
            // A missing or non-numeric price throws here; the toast is shown and price and
            // allPrice stay 0.
            price = Float.parseFloat(intent.getStringExtra("price"));
            allPrice = price;
        } catch (Exception e) {
            ToastUtils.longToast(this, "数据异常");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_place_buy_no_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mEditQq = (EditText) findViewById(R.id.edit_qq);
        mRecyclerviewKfs = (RecyclerView) findViewById(R.id.recyclerview_kfs);
        mRgFkfs = (RadioGroup) findViewById(R.id.rg_fkfs);
        mRbSqfk = (RadioButton) findViewById(R.id.rb_sqfk);
        mRbKsjy = (RadioButton) findViewById(R.id.rb_ksjy);
        mCbCheckbox = (CheckBox) findViewById(R.id.cb_checkbox);
        mTvBuyNoXieyi = (TextView) findViewById(R.id.tv_buy_no_xieyi);
        mLlSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        mTvBuyNoAccount = (TextView) findViewById(R.id.tv_buy_no_account);
        mBtnBuyNo = (Button) findViewById(R.id.btn_buy_no);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewKfs.setLayoutManager(manager);
        mAdapter = new KefuAdapter(R.layout.item_buyno_kefu, listKefus);
        // Selecting item i stores the position and recomputes the total, e.g. price 100 plus fee 5
        // shows "105.0". notifyDataSetChanged rebinds every item against the new position.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            mAdapter.setPos(i);
            allPrice = price + listKefus.get(i).tradeserverfee;
            mTvBuyNoAccount.setText("" + allPrice);
            mAdapter.notifyDataSetChanged();
        });
        mRecyclerviewKfs.setAdapter(mAdapter);

        mBtnBuyNo.setOnClickListener(this);
        mTvBuyNoXieyi.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        if (id != -1) {
            HashMap<String, Object> kfMap = new HashMap<>();
            kfMap.put("id", id);
            // type 1 is also sent with the order.
            kfMap.put("type", 1);
            getPresenter().loadKefu(kfMap);
        }
    }

    /**
     * 买号
     */
    private void buyNo() {
        // The balance check runs before any form validation. On failure the toast shows the cached
        // balance string.
        if (checkPrice()) {
            buyNow();
        } else {
            showToastMsg("您可用余额不足，为" + (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "0") + "元");
        }
    }

    private void buyNow() {
        // Checks run in order: phone, qq, staff, agreement, payment way. The first failure shows a
        // toast and returns.
        if (mEditPhone.length() == 0) {
            showToastMsg("请填写手机号");
            return;
        }
        phone = mEditPhone.getText().toString().trim();
        // Only the length of the trimmed text is checked, so it must be exactly 11 characters; the
        // characters themselves are not checked.
        if (phone.length() != 11) {
            showToastMsg("请填写完整的手机号");
            return;
        }
        if (mEditQq.length() == 0) {
            showToastMsg("请填写QQ");
            return;
        }
        qq = mEditQq.getText().toString();
        if (mAdapter.getPos() == -1) {
            showToastMsg("请选择您的专属在线客服");
            return;
        }

        kfid = listKefus.get(mAdapter.getPos()).id;

        if (!mCbCheckbox.isChecked()) {
            showToastMsg("请阅读《买号玩虚拟资产购买协议》后选择");
            return;
        }
        // The value is re-derived from the buttons on every attempt, so a value left from an
        // earlier attempt or from successKefu is not reused unchecked.
        fkway = -1;
        if (mRbKsjy.isChecked()) {
            fkway = 1;
        } else if (mRbSqfk.isChecked()) {
            fkway = 3;
        }
        if (fkway == -1) {
            showToastMsg("请选择付款方式");
            return;
        }
        // The request code 1001 pairs with the result code that onActivityResult checks.
        if (mianMi == 1) {
            Intent payIntent = new Intent();
            payIntent.setClass(this, PayDialogActivity.class);
            startActivityForResult(payIntent, 1001);
        } else if (mianMi == 0) {
            // When no payment password is required, the order is sent with an empty password.
            params = MapParams.init().put("password", "")
                    .put("kfid", kfid)
                    .put("token", App.getApp().getToken())
                    .put("actid", id)
                    .put("fkway", fkway)
                    .put("phone", phone)
                    .put("qq", qq)
                    .put("type", 1);
            getPresenter().placeOrder(params);
        }
    }

    /**
     * 检查余额
     */
    private boolean checkPrice() {
        try {
            // The balance is a string in the "spnameuser" preferences under "spnameusermoney",
            // defaulting to "0". Example: "50" against allPrice 105.0 returns false. An
            // unparseable value is logged and the method returns true.
            float blcPrice = Float.valueOf((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "0"));
            return blcPrice >= allPrice;
        } catch (Exception e) {
            L.e(e);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1001 is handled, and data is dereferenced, so that result must come
        // with an intent.
        if (resultCode == 1001) {
            String paypwd = data.getStringExtra("payPwd");
            //下单请求，需要密码和其他的参数
            if (paypwd != null && !paypwd.equals("")) {
                params = MapParams.init()
                        .put("password", paypwd)
                        .put("kfid", kfid)
                        .put("token", App.getApp().getToken())
                        .put("actid", id)
                        .put("fkway", fkway)
                        .put("phone", phone)
                        .put("qq", qq)
                        .put("type", 1);
                getPresenter().placeOrder(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_no:
                buyNo();
                break;
            case R.id.tv_buy_no_xieyi:

                Bundle bundle = new Bundle();
                bundle.putString("url", Api.POST_OFFICALBUYNO_NOTICE_INFO);
                bundle.putString("title", "购买协议");
                bundle.putBoolean("hasTitleBar", false);
                startActivity(WebViewUrlActivity.class, bundle);
                break;
        }
    }

    @Override
    public void successKefu(KefuBean kefuBean) {
        listKefus.clear();
        listKefus.addAll(kefuBean.kf);
        mAdapter.notifyDataSetChanged();
        List<KefuBean.FkWayBean> fk_way = kefuBean.fk_way;
        // With exactly one payment way, id 1 or 3 preselects its button, hides the other one and
        // sets fkway. With none or several, both buttons stay as laid out.
        if (fk_way != null && fk_way.size() == 1) {

            int fkWayId = fk_way.get(0).id;
            if (fkWayId == 1) {
                mRbKsjy.setChecked(true);
                mRbSqfk.setVisibility(View.GONE);
                fkway = 1;
            } else if (fkWayId == 3) {
                mRbSqfk.setChecked(true);
                mRbKsjy.setVisibility(View.GONE);
                fkway = 3;
            }
        }
        mTvBuyNoAccount.setText("" + allPrice);
        // Until this arrives mianMi is -1, so submitting places no order.
        mianMi = kefuBean.paypwd;
    }

    @Override
    public void successOrder(BaseResponse response) {
        Bundle bundle = new Bundle();

        // Uses the current adapter position, which buyNow required not to be -1. The response
        // data's string form becomes the order id.
        KefuBean.KfBean kfBean = listKefus.get(mAdapter.getPos());
        bundle.putString("url", kfBean.head_img);
        bundle.putString("name", kfBean.name);
        bundle.putString("qq", kfBean.conqq);
        bundle.putString("orderid", response.getData().toString());
        startActivity(OrderSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public PlaceOrderContract.P createPresenter() {
        return new PlaceOrderPresenter(this);
    }
}
