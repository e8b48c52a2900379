/*
 * Lets the user exchange points for one unit of a product, chosen by the "product_id" extra. Each
 * onResume asks the presenter for product details, and the first result sets which shipping or
 * recipient sections are shown. The address can come from the detail result, from the select and
 * add screens via onActivityResult, or from address events, and each route ends in
 * fillAddressInfo. Confirm checks the inputs for the product type and posts the order, and
 * renderPlaceOrderResult then opens the success screen. The needShowProgress and placingOrder
 * flags link the click handler to the presenter's progress callbacks.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.event.DeleteOrModifyAddressBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralPlaceOrderContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralPlaceOrderPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 积分兑换
 */
public class IntegralPlaceOrderActivity extends BaseMvpActivity<IntegralPlaceOrderPresenter> implements IntegralPlaceOrderContract.View, View.OnClickListener {
    /**
     * Request code for the address selection screen, whose result is used only when the result
     * code is 0x83.
     */
    public static final int REQUEST_CODE_SELECT = 1000;
    /**
     * Request code for the add address screen, whose result is used only when the result code is
     * 0x7d1.
     */
    public static final int REQUEST_CODE_ADD = 1001;
    /**
     * The loading indicator shows only until the first hideProgress, so the reload that runs on
     * every onResume after that stays silent.
     */
    private boolean needShowProgress = true;
    /**
     * Blocks repeated confirm taps while an order request is pending; it is set just before
     * placeOrder and cleared in hideProgress.
     */
    private boolean placingOrder = false;
    private LinearLayout ll_go_select_address;
    private ImageView iv_back;
    private ImageView iv_goods_pic;
    private TextView tv_product;
    private TextView tv_need_integral;
    private TextView tv_need_money;
    private FrameLayout fl_ship_mode;
    private TextView tv_ship_mode;
    private FrameLayout fl_ship_money;
    private TextView tv_ship_money;
    private TextView tv_total_integral;
    private View tv_confirm;
    private FrameLayout fl_need_integral_1;
    private TextView tv_need_integral_1;
    private TextView tv_address;
    private TextView tv_user_desc;
    private View fl_name;
    private View fl_phone;
    private EditText et_name;
    private EditText et_phone;
    /**
     * The first detail result; while it is null, onClick ignores every tap, and once set, later
     * detail results only refresh addresssSize.
     */
    private IntegralGoodsDescBean bean;
    private String product_id;
    /**
     * Read again from shared preferences on each onResume and used for the detail and address
     * lookups, while placing the order uses App.getApp().getToken().
     */
    private String token;
    /**
     * Count of the user's saved addresses, which decides whether tapping the address row opens the
     * add screen or the select screen.
     */
    private int addresssSize = 0;
    /**
     * The address currently chosen for shipping; null means nothing is chosen, and confirm then
     * refuses a type "1" product.
     */
    private IntegralAddressBean user_address;
    @Override
    public IntegralPlaceOrderPresenter createPresenter() {
        return new IntegralPlaceOrderPresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // An empty or missing product_id makes every request meaningless, so the screen closes at
        // once with a toast.
        product_id = getIntent().getStringExtra("product_id");
        if (TextUtils.isEmpty(product_id)) {
            showToastMsg("数据传输有误");
            finish();
        }
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_place_order;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        ll_go_select_address = findViewById(R.id.ll_go_select_address);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        tv_product = findViewById(R.id.tv_product);
        tv_need_integral = findViewById(R.id.tv_need_integral);
        tv_need_money = findViewById(R.id.tv_need_money);
        fl_ship_mode = findViewById(R.id.fl_ship_mode);
        tv_ship_mode = findViewById(R.id.tv_ship_mode);
        fl_ship_money = findViewById(R.id.fl_ship_money);
        tv_ship_money = findViewById(R.id.tv_ship_money);
        fl_need_integral_1 = findViewById(R.id.fl_need_integral_1);
        tv_need_integral_1 = findViewById(R.id.tv_need_integral_1);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> finish());
        fl_name = findViewById(R.id.fl_name);
        et_name = findViewById(R.id.et_name);
        fl_phone = findViewById(R.id.fl_phone);
        et_phone = findViewById(R.id.et_phone);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_total_integral = findViewById(R.id.tv_total_integral);
        ll_go_select_address.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_address);
        tv_user_desc = findViewById(R.id.tv_user_desc);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void showProgress() {
        if (needShowProgress) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        // Each hideProgress call clears placingOrder, so the confirm button works again once the
        // presenter ends any request.
        placingOrder = false;
        if (needShowProgress) {
            hideLoading();
            needShowProgress = false;
        }
    }

    @Override
    public void showLoadData(IntegralGoodsDescBean bean) {
        if (bean == null) {
            return;
        }
        // Later results come from the reload in onResume, for example after returning from an
        // address screen; they leave the views and chosen address alone and only update the
        // address count.
        if (this.bean != null) {
            addresssSize = bean.getAddress_num();
            return;
        }
        this.bean = bean;
        // Type "1" shows the address row and the shipping rows; type "0" hides the address row and
        // either hides the shipping rows (cd_key "1") or asks for name and phone; any other type
        // hides all three.
        if ("1".equals(bean.getType())) { // 有收货地址，需要发货
            ll_go_select_address.setVisibility(View.VISIBLE);
            fl_ship_mode.setVisibility(View.VISIBLE);
            fl_ship_money.setVisibility(View.VISIBLE);
        } else if ("0".equals(bean.getType())) { // 无收货地址
            ll_go_select_address.setVisibility(View.GONE);
            if ("1".equals(bean.getCd_key())) {
                // 不需要配送信息
                fl_ship_mode.setVisibility(View.GONE);
                fl_ship_money.setVisibility(View.GONE);
            } else { // 需要填写收件人信息
                fl_name.setVisibility(View.VISIBLE);
                fl_phone.setVisibility(View.VISIBLE);
            }
        } else {
            ll_go_select_address.setVisibility(View.GONE);
            fl_ship_mode.setVisibility(View.GONE);
            fl_ship_money.setVisibility(View.GONE);
        }
        DFImage.getInstance().display(iv_goods_pic,bean.getImage());
        tv_product.setText(bean.getProduct());
        tv_need_integral.setText(bean.getScore());
        tv_need_money.setText(bean.getFee());
        // Keeps the existing paint flags and adds strike-through, so the fee reads as a
        // crossed-out price beside the points cost.
        tv_need_money.getPaint().setFlags(tv_need_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_need_integral_1.setText(bean.getScore() + "积分");
        tv_total_integral.setText(bean.getScore() + "积分");

        addresssSize = bean.getAddress_num();
        // The address returned with the detail is marked as default, so confirm sends addr_default
        // "1" for it unless another address replaces it.
        if (bean.getUser_address() != null) {
            bean.getUser_address().setIs_default("1");
        }
        fillAddressInfo(bean.getUser_address());
    }

    private void fillAddressInfo(IntegralAddressBean bean) {
        if (bean == null) {
            return;
        }
        // Whatever address is shown here becomes the one submitted by confirm.
        user_address = bean;
        tv_user_desc.setVisibility(View.VISIBLE);

        tv_address.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict() + " " + bean.getAddress());
        tv_user_desc.setText(bean.getUsername() + " " + bean.getPhone());
    }

    @Override
    public void renderPlaceOrderResult(String order_id) {
        // Hands the new order id to the success screen and closes this one, so Back does not
        // return to a form that has already been submitted.
        Intent intent = new Intent(this, IntegralPaySuccessActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        finish();
    }

    @Override
    public void renderAddressInfo(IntegralAddressBean bean) {
        if (bean != null) {
            fillAddressInfo(bean);
        }
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_go_select_address:
                // For example, with no chosen address and addresssSize 0, the add screen opens;
                // after an add, addresssSize becomes 1, so the next tap opens the select screen.
                if (user_address == null && addresssSize <= 0) {// 直接跳转到新增界面
                    startActivityForResult(new Intent(this, IntegralAddAddressActivity.class), REQUEST_CODE_ADD);
                } else {
                    startActivityForResult(new Intent(this, IntegralSelectAreaActivity.class), REQUEST_CODE_SELECT);
                }
                break;
            case R.id.tv_confirm:
                if (placingOrder) {
                    return;
                }
                // Every order is for exactly one unit; the other fields depend on the product type
                // checked below.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", App.getApp().getToken());
                map.put("product_id", product_id);
                map.put("product_num", "1");
                if ("1".equals(bean.getType())) { // 有收货地址，需要发货
                    if (user_address == null) {
                        showToastMsg("请选择收货地址");
                        return;
                    }
                    map.put("address_id", user_address.getId());
                    map.put("addr_default", user_address.getIs_default());
                } else if ("0".equals(bean.getType())) { // 无收货地址
                    // Products with cd_key "1" need no recipient data, so only the base fields are
                    // sent.
                    if ("1".equals(bean.getCd_key())) { // 无需收件人信息
                    } else {
                        String name = et_name.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            showToastMsg("收货人姓名不能为空");
                            return;
                        }
                        String phone = et_phone.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            showToastMsg("手机号码不能为空");
                            return;
                        }
                        // The phone check only tests the first digit, and nothing limits its
                        // length.
                        if (!phone.startsWith("1")) {
                            showToastMsg("手机号码不合法");
                            return;
                        }
                        map.put("username", name);
                        map.put("phone", phone);
                    }
                }
                // Set only after every check has passed, so a failed check never leaves the button
                // locked.
                placingOrder = true;
                getPresenter().placeOrder(Api.POST_VIP_SCORE_SHOP_DO_PAY, map);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception here, such as null data, is caught and ignored, and the screen keeps
            // its current address.
            if (requestCode == REQUEST_CODE_SELECT && resultCode == 0x83) {
               IntegralAddressBean bean = (IntegralAddressBean) data.getSerializableExtra("addressBean");
                if (bean != null) {
                    fillAddressInfo(bean);
                }
            }
            if (requestCode == REQUEST_CODE_ADD && resultCode == 0x7d1) {
                String address_id = data.getStringExtra("address_id");
                // After a successful add at least one address exists, so later taps go to the
                // select screen.
                addresssSize = 1;
                // The new address comes back through renderAddressInfo, which shows it and makes
                // it the chosen address.
                loadAddressById(address_id);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the details and address
        // count are refreshed whenever the user comes back from another screen.
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");

        if (getPresenter() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("product_id", product_id);
            getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_DETAIL, map);
        }
    }

    private void loadAddressById(String address_id) {
        // The add screen may return no id; in that case nothing is fetched and the current address
        // stays.
        if (TextUtils.isEmpty(address_id)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("address_id", address_id);
        getPresenter().loadAddressById(Api.POST_VIP_SCORE_SHOP_ADDRESS_INFO, map);
    }

    /**
     * Keeps the chosen address in step with edits made on the address screens, which report them
     * through the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeleteOrModifyAddressEvent(DeleteOrModifyAddressBean bean) {
        if (bean == null) {
            return;
        }
        // A delete (type 0) changes the count even when it concerns an address other than the
        // chosen one.
        if (bean.type == 0) {
            addresssSize = bean.addresssSize;
        }
        if (user_address == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.address_id)) {
            return;
        }
        // Events about other addresses stop here, because only the chosen address needs its
        // display updated.
        if (!bean.address_id.equals(user_address.getId())) {
            return;
        }
        // Deleting the chosen address resets the row to its prompt, so confirm asks for a new
        // choice; a modify fetches the edited data again by id.
        if (bean.type == 0) { // 删除
            user_address = null;
            tv_address.setText("请选择收货地址");
            tv_user_desc.setVisibility(View.GONE);
        } else if (bean.type == 1) { // 修改
            loadAddressById(bean.address_id);
        }
    }
}
