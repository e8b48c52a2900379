/*
 * Collects a website title and an optional secondary domain for a merchant application, checks
 * them, and sends them with the login token to the presenter's submit call. On load it asks the
 * presenter for customer-service QQ numbers and shows at most two of them in two hint rows. The
 * submit click sends whatever token loadData stored, or null if loadData has not run. The back key
 * and the title-bar back button both open a confirmation dialog that starts MainActivity and
 * switches it to page 4, and dredgeSuccess shows a dialog whose button finishes this screen.
 */
package com.callenix.zuhaowan.ui.commercial.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.QQDataBean;
import com.callenix.zuhaowan.ui.commercial.contract.WebsiteInfoContract;
import com.callenix.zuhaowan.ui.commercial.presenter.WebsiteInfoPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.DialogUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商家申请入驻，网站信息填写
 */
public class WebsiteInfoActivity extends VMVPActivity<WebsiteInfoPresenter>  implements WebsiteInfoContract.View {
    private EditText et_webTitle, et_ym;
    private String token;
    private String webTitle, ym;
    //客服QQ
    private LinearLayout l1_kfQQ, l2_kfQQ;
    private TextView tv_qq, tv2_qq;

    @Override
    public int getContentViewId() {
        return R.layout.activity_website_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("网站信息填写");
        et_webTitle = findViewById(R.id.et_webTitle);
        et_ym = findViewById(R.id.et_ym);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            webTitle = et_webTitle.getText().toString().trim();
            if (TextUtils.isEmpty(webTitle)) {
                ToastUtils.longToast(getApplicationContext(), "请您输入网站标题");
                return;
            }
            ym = et_ym.getText().toString().trim();
            // An empty domain skips the format check and is still sent, as an empty string, under
            // tbDomain.
            if (!TextUtils.isEmpty(ym)) {
                // Needs one or more letter-or-digit labels each followed by a dot, then a final
                // label: "shop.example" and "a.b.c" match, but "shop", "shop." and "my-shop.com"
                // fail because a dot is required and hyphens are not allowed.
                Pattern p = Pattern.compile("^([a-zA-Z0-9]+[\\.])+[a-zA-Z0-9]+$");
                Matcher m = p.matcher(ym);
                if (m.matches() == false) {
                    ToastUtils.longToast(getApplicationContext(), "您输入的二级域名格式错误");
                    return;
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("tbTitle", webTitle);
            map.put("tbDomain", ym);
            map.put("token", token);

            getPresenter().submit(map, Api.POST_TAO_BAO_Add_DO);
        });
        getTitleBar().setLeftClickListener(view -> back());
        //初始化客服QQ提示控件
        l1_kfQQ = findViewById(R.id.l1_kfQQ);
        l2_kfQQ = findViewById(R.id.l2_kfQQ);
        tv_qq = findViewById(R.id.tv_qq);
        tv2_qq = findViewById(R.id.tv2_qq);
    }
    @Override
    public void loadData() {
        super.loadData();
        // Kept in a field so the submit click can send the same token later.
        token = App.getApp().getToken();

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);

        getPresenter().getQQ(map, Api.POST_TAO_BAO_PRO_ADD);
    }
    @Override
    public void getQQResult(QQDataBean qqDataBean) {
        if (qqDataBean == null) {
            return;
        }
        String[] kfQQ = qqDataBean.getKf_qq();
        // With no numbers at all, both hint rows are hidden.
        if (kfQQ == null || kfQQ.length <= 0) {
            l1_kfQQ.setVisibility(View.GONE);
            l2_kfQQ.setVisibility(View.GONE);
        } else {
            l1_kfQQ.setVisibility(View.VISIBLE);
            l2_kfQQ.setVisibility(View.VISIBLE);
            // Only the first two entries are used. For ["111","222","333"] both rows show 111 and
            // 222, and 333 is ignored.
            String qQ1 = kfQQ.length >= 1 ? kfQQ[0] : "";
            String qQ2 = kfQQ.length >= 2 ? kfQQ[1] : "";
            if (!TextUtils.isEmpty(qQ1) && !TextUtils.isEmpty(qQ2)) {
                tv_qq.setText("联系客服：" + qQ1 + "或" + qQ2);
                tv2_qq.setText("联系客服QQ：" + qQ1 + "," + qQ2);
            } else if (!TextUtils.isEmpty(qQ1)) {
                tv_qq.setText("联系客服：" + qQ1);
                tv2_qq.setText("联系客服QQ：" + qQ1);
            } else {
                l1_kfQQ.setVisibility(View.GONE);
                l2_kfQQ.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open and can only be left
        // through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        //离开前提示确认
        DialogUtils.cancelDialog(getSupportFragmentManager(), "提示", "此页面信息关系到您的个人网站域名，不填系统将自动为您生成信息，请确认", v -> {
             // Confirming starts MainActivity but does not finish this activity here.
             startActivity(new Intent(WebsiteInfoActivity.this, MainActivity.class));
             if (MainActivity.instances != null) {
                 MainActivity.instances.goPage(4);
             }
        });
    }

    @Override
    public WebsiteInfoPresenter createPresenter() {
        return new WebsiteInfoPresenter(this);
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

   @Override
    public void dredgeSuccess() {
       DialogUtils.dredgeSuccessDialog(getSupportFragmentManager(), this, v -> finish(), "恭喜您成功升级为商户");
    }
}
