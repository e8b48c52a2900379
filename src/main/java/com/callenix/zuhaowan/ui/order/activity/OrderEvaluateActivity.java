/*
 * Shows a rating form for one lease order and submits its star count and text to the presenter.
 * The order comes from the launching intent in initData. That step must follow initViews, because
 * it writes to tv_title and iv_game_logo. Pressing the button builds a parameter map with the
 * saved login token and hands it to the presenter. The presenter answers through the view
 * callbacks: the progress HUD, a failure toast, or doEvaluateSuccess, which broadcasts the order
 * id, sets the result and closes the screen.
 */
package com.callenix.zuhaowan.ui.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.order.presenter.OrderEvaluatePresenter;
import com.callenix.zuhaowan.ui.order.presenter.OrderEvaluatePresenterImpl;
import com.callenix.zuhaowan.ui.order.view.OrderEvaluateView;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:订单评价
 */

public class OrderEvaluateActivity extends BaseActivity implements OrderEvaluateView {


    private LinearLayout ll_back;
    private TextView tv_title;

    /**
     * Set in initData from the "orderbean" extra. Both the request and the success broadcast read
     * its id, so it must be set before either runs.
     */
    private LeaseOrderBean order;

    private ImageView iv_game_logo;
    private XLHRatingBar ratingbar;
    private Button btn_evaluate;
    private EditText et_apr_content;

    /**
     * Typed as the Impl class but assigned an OrderEvaluatePresenter in initData, so it only holds
     * what that class is assignable to.
     */
    private OrderEvaluatePresenterImpl orderEvaluatePresenter;
    //动态广播
    private String ACTION_NAME = "评价成功";//广播动作
    /**
     * Passed to setResult on success; nothing in this class ever reassigns it from 0.
     */
    private int resultCode = 0;

    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_evaluate);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        iv_game_logo = (ImageView) findViewById(R.id.iv_game_logo);

        et_apr_content = (EditText) findViewById(R.id.et_apr_content);
        ratingbar = (XLHRatingBar) findViewById(R.id.ratingbar);
        btn_evaluate = (Button) findViewById(R.id.btn_evaluate);

    }

    @Override
    public void initData() {
        tv_title.setText("发表评价");
        // getExtras() and the cast both assume the launching intent carries a LeaseOrderBean under
        // the key "orderbean".
        order = (LeaseOrderBean) getIntent().getExtras().get("orderbean");

        ImageLoaderUtils.display(App._context, iv_game_logo, order.getImageurl());

        orderEvaluatePresenter = new OrderEvaluatePresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderEvaluate();
            }
        });
    }

    private void orderEvaluate() {
        // The selected star count is sent as text, so four selected stars become "4" under
        // "aprScore".
        int countSelected = ratingbar.getCountSelected();

        // Falls back to an empty token when no login token is saved under this preferences name
        // and key.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("orderId", order.getId());
        map.put("aprScore", countSelected + "");
        // The review text is trimmed but not checked here, so an empty review is passed on as "".
        map.put("aprContent", et_apr_content.getText().toString().trim());

        orderEvaluatePresenter.doOrderEvaluateRequest(map);
    }


    @Override
    public void showProgress() {
        // Each call builds a new HUD and overwrites the field, so hideProgress only dismisses the
        // most recent one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEvaluateSuccess(String msg) {
        ToastUtils.shortToast(mContext, msg);
        // Receivers registered for the ACTION_NAME action get the evaluated order id. The same
        // intent is also returned to the caller as result data.
        Intent mIntent = new Intent(ACTION_NAME);
        mIntent.putExtra("orderId", order.getId());
        //发送广播
        sendBroadcast(mIntent);
        setResult(resultCode, mIntent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }
}
