/*
 * Screen where a user answers a buyer's appraisal of an order. It shows the appraisal's rating and
 * text, limits the length of the reply, and hands the reply to ReplyEvaluatePresenter. initData
 * reads the saved login token and the OrderDetailBean.BuyerAppraiseBean passed in the launching
 * intent under "buyerbean". initViews then fills the views from that bean, so it depends on
 * initData having run first. A tap on the reply button, or a call to onViewClicked, validates the
 * text and passes a token/orderId/aprContent map to the presenter. loadReplyEvaluateData returns
 * RESULT_OK to the caller and closes the screen; showLoadFailMsg only shows a toast.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.leasemine.contract.ReplyEvaluateContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.ReplyEvaluatePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class ReplyEvaluateActivity extends VMVPActivity<ReplyEvaluatePresenter> implements ReplyEvaluateContract.View {
    /**
     * Robust hot-patch hook. Most methods below first ask PatchProxy whether a loaded patch
     * replaces them; getContentViewId and onViewClicked do not.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    XLHRatingBar ratingbar;
    LinearLayout ll_evaluate;
    TextView tv_evaluate;
    private LinearLayout ll_hao_evaluate;
    EditText et_id_reply;
    private Button btn_reply_now;
    private View.OnClickListener replyNowClick;
    /**
     * Appraisal being replied to. It is null until initData reads it from the intent extras.
     */
    private OrderDetailBean.BuyerAppraiseBean buyerbean;
    /**
     * Login token from the "spnameuser" preferences, or "" when none is saved. It is sent with
     * every reply.
     */
    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.activity_replyevaluate;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, a patch has already handled it and the
        // original body is skipped. The other guarded methods work the same way.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6024, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ratingbar = findViewById(R.id.ratingbar);
        ll_evaluate = findViewById(R.id.ll_evaluate);
        tv_evaluate = findViewById(R.id.tv_evaluate);
        ll_hao_evaluate = findViewById(R.id.ll_hao_evaluate);
        et_id_reply = findViewById(R.id.et_id_reply);
        btn_reply_now = findViewById(R.id.btn_reply_now);
        getTitleBar().setTitle("回复评价");
        et_id_reply.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 6032, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String s = editable.toString();
                // Hard cap of 150 characters. For example, pasting up to 160 characters deletes
                // positions 150 to 159 and shows a toast. The delete re-enters afterTextChanged,
                // which then sees exactly 150 characters and stops, so the watcher does not loop.
                if (s.length() > 150) {
                    editable.delete(150, s.length());
                    showToastMsg("最多输入150字");
                }
            }
        });


        // The rating bar gets buyerbean.f as its selected count and tv_evaluate shows buyerbean.n.
        // Both lines dereference buyerbean, which initData must already have filled.
        ratingbar.setCountSelected(buyerbean.f);

        tv_evaluate.setText(buyerbean.n);

        // The listener is also stored in replyNowClick so that onViewClicked runs the same check
        // and submit.
        btn_reply_now.setOnClickListener(replyNowClick = v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6031, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Minimum length is counted after trimming. For example, "  abcd  " trims to 4
            // characters, so it is rejected with a toast and nothing is sent.
            if (et_id_reply.getText().toString().trim().length() < 5) {
                showToastMsg("最少输入5字");
                return;
            }

            // Request parameters: the saved token, the appraisal's did as orderId, and the trimmed
            // reply as aprContent.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("token", token);
            hashMap.put("orderId", buyerbean.did);
            hashMap.put("aprContent", et_id_reply.getText().toString().trim() + "");

            // The activity only hands the map and the endpoint to the presenter; it reacts later
            // through the View callbacks below.
            getPresenter().doReplyEvaluateData(hashMap, Api.POST_APPRAISE_EXPLAINDO);
        });
    }

    @Override
    public ReplyEvaluatePresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6030, new Class[0], ReplyEvaluatePresenter.class);
        if (proxyResult.isSupported) {
            return (ReplyEvaluatePresenter) proxyResult.result;
        }
        return new ReplyEvaluatePresenter(this);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        // Falls back to "" when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The launching intent must carry a BuyerAppraiseBean under the "buyerbean" extra, because
        // the value is cast directly.
        buyerbean = (OrderDetailBean.BuyerAppraiseBean) getIntent().getExtras().get("buyerbean");

    }


    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void loadReplyEvaluateData(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6028, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty Intent with RESULT_OK tells a caller that started this screen for a result that
        // the reply was accepted; msg is not shown.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6029, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    /**
     * The click ReplyEvaluateActivity_ViewBinding routes from btn_reply_now: the same reply as a tap
     * on the button.
     */
    public void onViewClicked() {
        // replyNowClick is assigned only in initViews, so this must not run before the views are
        // set up.
        replyNowClick.onClick(btn_reply_now);
    }
}
