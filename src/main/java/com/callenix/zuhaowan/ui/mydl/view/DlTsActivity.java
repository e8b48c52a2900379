/*
 * Shows a form for requesting cancellation of an order identified by the nid intent extra: the fee
 * the user agrees to pay, two deposit amounts, and a reason of up to 200 characters. The price and
 * bzmonery extras only feed the hint labels beside the amount fields. On submit the four fields
 * are checked, then packed with nid and the stored token into a parameter map for the presenter.
 * The presenter reports back through the DlTsContract.View callbacks, and a success shows the
 * returned text and closes the screen.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mydl.contract.DlTsContract;
import com.callenix.zuhaowan.ui.mydl.presenter.DlTsPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DlTsActivity extends VMVPActivity<DlTsPresenter> implements DlTsContract.View {


    /**
     * Both are set once in initData and sent unchanged with every submission.
     */
    private String token,nid;

    EditText myPay,myBzjamount,myXlbzjamount;
    EditText orderabnormalContent;
    TextView orderabnormalContentWords,myPayTxt,myBzjamountTxt,myXlbzjamountTxt;

    Button orderabnormalSubmit;

    TextView myWxts,myPayLimit,myBzjamountLimit,myXlbzjamountLimit;
    private String price;
    /**
     * Total deposit read from the bzmonery extra; each of the two deposit hints shows half of it.
     */
    private float bzmonery;

    LinearLayout orderabnormalLin1;
    @Override
    public void initData() {
        setTitle("撤销订单");
        // Reads the login token from the spnameuser preferences file, getting the supplied default
        // when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken","");
        nid=getIntent().getStringExtra("nid");
        price=getIntent().getStringExtra("price");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        orderabnormalLin1=findViewById(R.id.orderabnormal_lin1);
        myPayTxt=findViewById(R.id.my_pay_txt);
        myPay=findViewById(R.id.my_pay);
        myPayLimit=findViewById(R.id.my_pay_limit);

        myBzjamountTxt=findViewById(R.id.my_bzjamount_txt);
        myBzjamount=findViewById(R.id.my_bzjamount);
        myBzjamountLimit=findViewById(R.id.my_bzjamount_limit);

        myXlbzjamountTxt=findViewById(R.id.my_xlbzjamount_txt);
        myXlbzjamount=findViewById(R.id.my_xlbzjamount);
        myXlbzjamountLimit=findViewById(R.id.my_xlbzjamount_limit);

        orderabnormalContent=findViewById(R.id.orderabnormal_content);
        orderabnormalContentWords=findViewById(R.id.orderabnormal_content_words);
        orderabnormalSubmit=findViewById(R.id.orderabnormal_submit);

        myWxts=findViewById(R.id.my_wxts);



        // Requires the launching intent to carry bzmonery as a numeric string, since
        // Float.parseFloat throws on a missing or non-numeric value. Example: "100" gives 100.0,
        // so both deposit hints read (≤50.0元) because float concatenation keeps the decimal.
        bzmonery=Float.parseFloat(getIntent().getStringExtra("bzmonery"));
        // Uses price, which is set in initData, so initData must already have run.
        myPayLimit.setText("(≤"+price+"元)");
        myBzjamountLimit.setText("(≤"+bzmonery/2+"元)");
        myXlbzjamountLimit.setText("(≤"+bzmonery/2+"元)");
        orderabnormalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();              // 得到这个字符串
                orderabnormalContentWords.setText(editable.length()+"/200");
                if (editable.length() > 200) {
                    s.delete(200, editable.length());
                    showToastMsg("最多输入200字");
                }
            }
        });
        orderabnormalSubmit.setOnClickListener(v -> {
            submitTsForm(v);
        });
    }

    /**
     * Checks fields in form order and stops at the first empty one with a matching toast; trim
     * makes whitespace-only input count as empty. Amounts go out as the typed strings, not as
     * parsed numbers.
     */
    void submitTsForm(View v){
        String mypay=myPay.getText().toString().trim();
        String mybzjamount=myBzjamount.getText().toString().trim();
        String myxlbzjamount=myXlbzjamount.getText().toString().trim();
        String ordercont=orderabnormalContent.getText().toString().trim();
        if (TextUtils.isEmpty(mypay)){
            showToastMsg("请输入你愿意支付的代练费");
        }else if (TextUtils.isEmpty(mybzjamount)){
            showToastMsg("请输入需打手支付的安全保证金");
        }else if (TextUtils.isEmpty(myxlbzjamount)){
            showToastMsg("请输入需打手支付的效率保证金");
        }else if (TextUtils.isEmpty(ordercont)){
            showToastMsg("请输入你撤销的理由");
        }else {
            HashMap<String, Object> param = new HashMap<>();
            param.put("nid", nid);
            param.put("token", token);
            param.put("needsMoney", mypay);
            param.put("dlBzmoneyGold", mybzjamount);
            param.put("dlBzmoneyExp", myxlbzjamount);
            param.put("tsContent", ordercont);
            // Progress and the outcome arrive later through showProgress, hideProgress,
            // loadTsSuccess or showLoadFailMsg.
            getPresenter().loadTsData(param, Api.POST_DLORDERTS);
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadTsSuccess(String data) {
        // data is the message passed from the presenter, and finish closes the form once the toast
        // is queued.
        showToastMsg(data);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public DlTsPresenter createPresenter() {
        return new DlTsPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlts;
    }
}
