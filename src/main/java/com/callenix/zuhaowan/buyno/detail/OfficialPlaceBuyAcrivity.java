/*
 * Shows an order screen for one official-sale offer and lets the user pick a customer-service
 * agent and pay. The offer id, price, title, game, server and contact details arrive in the
 * launching Intent. handleIntent reads these extras, loadData asks the presenter for the agent
 * list, and successKefu fills the horizontal list and the order number. Tapping an agent sets the
 * adapter's selected position and adds that agent's fee to the base price. The submit button
 * checks that total against the stored balance, then asks for a payment password before calling
 * placeOrder; successOrder uses the same selected agent to open the success screen.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfficialPlaceBuyAcrivity extends VMVPActivity<PlaceOrderContract.P> implements
        PlaceOrderContract.V, View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvGameServer;
    private TextView mTvOrdId;
    private RecyclerView mRecyclerviewKfs;
    private CheckBox mCbCheckbox;
    private TextView mTvBuyNoXieyi;
    private LinearLayout mLlSubmit;
    private TextView mTvBuyNoAccount;
    private Button mBtnBuyNo;
    private String phone;
    private String qq;
    /**
     * Total that is shown and checked against the balance: the base price plus the selected
     * agent's tradeserverfee, or just the base price until an agent is tapped.
     */
    private float allPrice;
    private String title;
    private float price;
    private String game;
    private String qufu;
    /**
     * Offer id parsed from the Intent; it stays -1 when it cannot be read, and loadData then skips
     * the agent request.
     */
    private int id = -1;
    /**
     * Backing list shared with mAdapter. Only successKefu adds to it, and the adapter's selected
     * position indexes into it.
     */
    private List<KefuBean.KfBean> listKefus = new ArrayList<>();
    private KefuAdapter mAdapter;
    /**
     * Payment-method value passed unchanged into the order parameters; it is -1 when the extra is
     * absent.
     */
    private int fkway = -1;

    @Override
    public PlaceOrderContract.P createPresenter() {
        return new PlaceOrderPresenter(this);
    }


    @Override
    public void handleIntent(Intent intentArgu) {
        super.handleIntent(intentArgu);
        setTitle("订单详情");
        phone = intentArgu.getStringExtra("phone");
        qq = intentArgu.getStringExtra("qq");
        title = intentArgu.getStringExtra("title");
        game = intentArgu.getStringExtra("game");
        qufu = intentArgu.getStringExtra("qufu");
        fkway = intentArgu.getIntExtra("fkway", -1);
        // id is parsed before price, so if the id extra is missing or not a number, price and
        // allPrice also stay 0. A null string throws here too and is caught below.
        try {
            id = Integer.valueOf(intentArgu.getStringExtra("id"));
            price = Float.parseFloat(intentArgu.getStringExtra("price"));
            // Until an agent is chosen, the total equals the base price.
            allPrice=price;
        } catch (Exception e) {
            ToastUtils.longToast(this, "数据异常");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_official_place_buy_no_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvGameServer = (TextView) findViewById(R.id.tv_game_server);
        mTvOrdId = (TextView) findViewById(R.id.tv_ord_id);
        mRecyclerviewKfs = (RecyclerView) findViewById(R.id.recyclerview_kfs);
        mCbCheckbox = (CheckBox) findViewById(R.id.cb_checkbox);
        mTvBuyNoXieyi = (TextView) findViewById(R.id.tv_buy_no_xieyi);
        mLlSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        mTvBuyNoAccount = (TextView) findViewById(R.id.tv_buy_no_account);
        mBtnBuyNo = (Button) findViewById(R.id.btn_buy_no);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewKfs.setLayoutManager(manager);
        mAdapter = new KefuAdapter(R.layout.item_buyno_kefu, listKefus);
        // allPrice is rebuilt from the base price on every tap, so fees never pile up. For
        // example, price 99 with a fee of 5 gives 104.0, and then tapping an agent with a fee of 2
        // gives 101.0. notifyDataSetChanged lets the adapter redraw the new selection.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setPos(position);
            allPrice=price+listKefus.get(position).tradeserverfee;
            mTvBuyNoAccount.setText(allPrice+"");
            mAdapter.notifyDataSetChanged();
        });
        mRecyclerviewKfs.setAdapter(mAdapter);

        mTvBuyNoXieyi.setOnClickListener(this);
        mBtnBuyNo.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mTvTitle.setText(title);
        mTvGameServer.setText("游戏区服：" + game + "/" + qufu);
        // Without a valid offer id, no agents are loaded, so there is nothing to select in buyNow.
        if (id != -1)
            {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("type", 2);
            getPresenter().loadKefu(map);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_no_xieyi://协议
                Bundle bundle = new Bundle();
                bundle.putString("url", Api.POST_OFFICALBUYNO_NOTICE_INFO);
                bundle.putString("title", "购买协议");
                bundle.putBoolean("hasTitleBar", false);
                startActivity(WebViewUrlActivity.class, bundle);
                break;
            case R.id.btn_buy_no://提交订单
                buyNo();
                break;
        }
    }

    private void buyNo() {
        // The balance check runs before the agent and agreement checks in buyNow, so a low balance
        // is reported first.
        if (checkPrice()) {
            buyNow();
        } else {
            showToastMsg("您可用余额不足，为" + SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "0") + "元");
        }

    }

    /**
     * Compares the balance stored under spnameusermoney (default "0") with allPrice; a balance of
     * "100" against 104.0 returns false. If the stored value is not a numeric String, the
     * exception is logged and true is returned, so the flow goes on to buyNow.
     */
    private boolean checkPrice() {
        try {
            if (Float.valueOf((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "0")) >= allPrice) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            L.e(e);
            return true;
        }

    }

    @Override
    public void successKefu(KefuBean result) {
        // Agents are appended rather than replacing the list, so each call adds to whatever the
        // list already holds.
        listKefus.addAll(result.kf);
        mAdapter.notifyDataSetChanged();
        mTvOrdId.setText("订单号：" + result.id);
        // Shows the current total, which is the base price unless an agent was already tapped.
        mTvBuyNoAccount.setText(allPrice + "");
    }

    @Override
    public void successOrder(BaseResponse orderid) {
        Bundle bundle = new Bundle();
        // Uses the agent still selected in the adapter; the response's getData() is turned into
        // the order id string.
        KefuBean.KfBean kfBean = listKefus.get(mAdapter.getPos());
        bundle.putString("url", kfBean.head_img);
        bundle.putString("name", kfBean.name);
        bundle.putString("qq", kfBean.conqq);
        bundle.putString("orderid", orderid.getData().toString());
        startActivity(OrderSuccessActivity.class, bundle);
        finish();
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        // Position -1 means no agent has been selected.
        if (mAdapter.getPos() == -1) {
            showToastMsg("请选择您的专属在线客服");
            return;
        }
        // Captured now so the dialog's confirm handler can use it.
        String kefuId = listKefus.get(mAdapter.getPos()).id;
        if (!mCbCheckbox.isChecked()) {
            showToastMsg("请阅读《买号玩虚拟资产购买协议》后选择");
            return;
        }
        // The password dialog cannot be closed by touching outside it. Confirm sends the order
        // only when a password was typed, btn_dialog_cacle opens ForgetPswActivity with type 2,
        // and the close icon just dismisses.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_keyword)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText text = (EditText) holder.getConvertView().findViewById(R.id.et_keyword);
                        holder.setText(R.id.tv_dialog_title, "支付密码");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (text.length() == 0) {//长度为0时提示
                                showToastMsg("请输入支付密码");
                            } else {
                                // The order carries the password, agent id, session token, offer
                                // id, payment method, phone and QQ; the presenter reports success
                                // through successOrder.
                                MapParams params = MapParams.init()
                                        .put("password", text.getText().toString())
                                        .put("kfid", kefuId)
                                        .put("token", App.getApp().getToken())
                                        .put("actid", id)
                                        .put("fkway", fkway)
                                        .put("phone", phone)
                                        .put("qq", qq)
                                        .put("type", 2);
                                getPresenter().placeOrder(params);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            Intent intent = new Intent(mContext, ForgetPswActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
