/*
 * Shows the confirmation screen for a lease order that has just been placed. It reads the order
 * and a rent mode from the launching Intent and fills the layout according to the order's shfs
 * value, with game id "446" overriding that result. initData writes into views that initViews
 * looks up, and the click listeners read the orderbean field that initData sets, so those steps
 * must run in that order. From this screen the user can open the order details, copy the unlock
 * code, or scan a QR code whose text is forwarded with the order id to LoginScanActivity.
 */
package com.callenix.zuhaowan.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.login.activity.LoginScanActivity;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.zxing.MipcaActivityCapture;

/**
 * The type Order success activity.
 */
public class OrderSuccessActivity extends BaseActivity {

    private LinearLayout ll_back, ll_orderzh;
    private TextView tv_title, tv_order_confirm_msg, tv_order_id;
    private TextView tv_order_zh, tv_password_type, tv_order_password, tv_order_start_time;
    private TextView tv_order_end_time, tv_scan_login, tv_order_length_time, tv_copy_unlock_code;
    private TextView tv_goto_order_detail, tv_instructions;
    /**
     * Rent mode from the "rentWay" extra. Only the value 1 is tested, together with shfs 0, to
     * decide whether the scan-login entry appears.
     */
    private int rentWay;
    /**
     * The order passed in by the caller. The detail, scan-result and initData code all dereference
     * it, so it must be set before any click can arrive.
     */
    private LeaseOrderBean orderbean;

    @Override
    public void setContentView() {
        // Every id looked up in initViews must exist in this layout, or findViewById returns null
        // and the first setText or setOnClickListener on it throws.
        setContentView(R.layout.activity_order_success_old);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_order_confirm_msg = (TextView) findViewById(R.id.tv_order_confirm_msg);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        ll_orderzh = (LinearLayout) findViewById(R.id.ll_orderzh);
        tv_order_zh = (TextView) findViewById(R.id.tv_order_zh);
        tv_password_type = (TextView) findViewById(R.id.tv_password_type);
        tv_order_password = (TextView) findViewById(R.id.tv_order_password);
        tv_order_start_time = (TextView) findViewById(R.id.tv_order_start_time);
        tv_order_end_time = (TextView) findViewById(R.id.tv_order_end_time);
        tv_order_length_time = (TextView) findViewById(R.id.tv_order_length_time);
        tv_goto_order_detail = (TextView) findViewById(R.id.tv_goto_order_detail);
        tv_instructions = (TextView) findViewById(R.id.tv_instructions);
        tv_scan_login = (TextView) findViewById(R.id.tv_scan_login);
        tv_copy_unlock_code = (TextView) findViewById(R.id.tv_copy_unlock_code);
    }

    @Override
    public void initData() {
        // The value is unboxed into an int, so a missing "rentWay" extra, or no extras at all,
        // throws NullPointerException here.
        rentWay = (int) getIntent().getExtras().get("rentWay");
        // The caller must put a LeaseOrderBean under "orderbean", or the cast fails.
        orderbean = (LeaseOrderBean) getIntent().getExtras().get("orderbean");

        tv_title.setText("下单成功");
        tv_order_id.setText(orderbean.getId());
        // The scan entry is only made visible here and is never hidden, so in every other case it
        // keeps the visibility set in the layout.
        if (rentWay == 1 && orderbean.getShfs() == 0) {
            tv_scan_login.setVisibility(View.VISIBLE);
        }

        // shfs picks how the account is handed over. 0 shows an unlock code with a copy button, 1
        // shows account and password, and 2 shows a remote-login text formatted from remoteqq. Any
        // other value leaves these views at their layout defaults.
        if (orderbean.getShfs() == 0) {
            tv_order_confirm_msg.setText(R.string.order_confirm_success_0);
            ll_orderzh.setVisibility(View.GONE);
            tv_password_type.setText("解锁码：");
            tv_order_password.setText(orderbean.getUnlock_code());
            tv_instructions.setText(R.string.instructions_1);
            tv_copy_unlock_code.setVisibility(View.VISIBLE);
        } else if (orderbean.getShfs() == 1) {
            tv_order_confirm_msg.setText(R.string.order_confirm_success_1);
            ll_orderzh.setVisibility(View.VISIBLE);
            tv_order_zh.setText(orderbean.getZh());
            tv_password_type.setText("密码：");
            tv_order_password.setText(orderbean.getMm());
        } else if (orderbean.getShfs() == 2) {
            tv_order_confirm_msg.setText(R.string.order_confirm_success_2);
            ll_orderzh.setVisibility(View.GONE);
            tv_password_type.setText("远程上号：");
            tv_order_password.setText(mContext.getString(R.string.shfs_qq, orderbean.remoteqq));
            tv_instructions.setText(mContext.getString(R.string.instructions_2, orderbean.remoteqq));
        }
        // This check comes after the shfs branches so that for game "446" it overwrites their
        // label, value and instructions. Views it does not touch, such as the copy button, keep
        // what the shfs branch set.
        if (("446").equals(orderbean.getGameid())) {
            ll_orderzh.setVisibility(View.GONE);
            tv_password_type.setText("上号方式：");
            tv_order_password.setText("自动登录");
            tv_instructions.setText("进入订单详情，点击自动登录");
        }

        tv_order_start_time.setText(orderbean.getStimer());
        tv_order_end_time.setText(orderbean.getEtimer());
        // The rent_time_min string is formatted with timelength as its argument.
        tv_order_length_time.setText(mContext.getString(R.string.rent_time_min, orderbean.timelength));


    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_goto_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole order object goes to the detail screen under the key "order", not the
                // "orderbean" key this screen reads.
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailsActivity.class);
                intent.putExtra("order", orderbean);
                startActivity(intent);
            }
        });

        tv_scan_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderSuccessActivity.this, MipcaActivityCapture.class);
                // Request code 1 must match the case handled in onActivityResult.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
            }
        });
        tv_copy_unlock_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the text-only android.text.ClipboardManager, so setText replaces the
                // clipboard contents with plain text.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Built from what the TextViews currently show, not from orderbean, so it copies
                // whatever initData wrote into them. For example, code "1234", start "10:00" and
                // end "12:00" give three label-tab-value lines, each ending in a newline.
                String content = "解锁码：\t" + tv_order_password.getText().toString().trim() + "\n"
                        + "开始时间：\t" + tv_order_start_time.getText().toString().trim() + "\n"
                        + "结束时间：\t" + tv_order_end_time.getText().toString().trim() + "\n";
                clip.setText(content);
                ToastUtils.shortToast(OrderSuccessActivity.this, "复制成功");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 二维码扫描
            case 1:
                // A cancelled or failed scan does nothing, and data is only read when the result
                // is RESULT_OK.
                if (resultCode == RESULT_OK) {
                    String searchcontent = data.getExtras().getString("result");
                    LogUtils.i("扫描结果：", searchcontent);
                    Intent intent = new Intent();
                    intent.setClass(OrderSuccessActivity.this, LoginScanActivity.class);
                    // The order id and the raw scanned text are passed on as "orderId" and "code".
                    intent.putExtra("orderId", orderbean.getId());
                    intent.putExtra("code", searchcontent);
                    startActivity(intent);

                }
                break;
            default:
                break;
        }
    }

}
