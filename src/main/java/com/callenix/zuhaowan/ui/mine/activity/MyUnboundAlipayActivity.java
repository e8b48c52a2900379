/*
 * Lets the user remove the Alipay account bound to their profile. The stored account number is
 * read from preferences and shown. The unbind button opens a confirm dialog, and only its right
 * "OK" button sends the token and number through EditMyMsgPresenter to the unbind endpoint. As an
 * EditMyMsgView, the activity shows a spinner during the request and toasts the server's message.
 * On success it clears the stored number and the bound flag, then closes.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyUnboundAlipayActivity extends BaseActivity implements EditMyMsgView {

    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_alipayid;
    private Button btn_unbound;
    /**
     * Built in initData with this activity as its view, so its callbacks land in the methods
     * below.
     */
    private EditMyMsgPresenterImpl unBoundAlipayPresenter;
    /**
     * Read once in initData and sent unchanged with the unbind request; it is "" when nothing is
     * stored.
     */
    private String alipaynum;
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_alipay_unbound);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_alipayid = (TextView) findViewById(R.id.tv_alipayid);
        btn_unbound = (Button) findViewById(R.id.btn_unbound);
    }

    @Override
    public void initData() {
        tv_title.setText("账号绑定");
        //已绑定就直接显示支付宝号码
        alipaynum = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseralipayNum", "");
        tv_alipayid.setText(alipaynum);
        unBoundAlipayPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUnboundAlipayActivity.this.finish();
            }
        });
        btn_unbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent here; the request goes out only if the user confirms in the
                // dialog.
                initLogOutMDDialog("此操作将解除您现有支付宝账号的绑定");
            }
        });
    }

    /**
     * Called only from the dialog's right button. It sends the number read in initData, not a
     * fresh read of preferences.
     */
    private void unBoundAlipay() {
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("num", alipaynum);
        unBoundAlipayPresenter.doEditMyMsg(Api.POST_UNBOUND_ALIPAY, parammap);
    }

    @Override
    public void showProgress() {
        // Each call makes a new spinner and replaces hud, which hideProgress later dismisses.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Guards against a call made before any spinner exists or after it has closed.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(mContext, result);
        // Both keys are reset together so the stored number and the bound flag agree after
        // unbinding.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", false);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // On failure only the message is shown; the stored number and flag are left as they were,
        // and the screen stays open for another try.
        ToastUtils.shortToast(mContext, msg);
    }

    //提示对话框
    private void initLogOutMDDialog(String msg) {

        // Height and width are fractions of the screen size; for example, 0.7 of a 1080-pixel-wide
        // screen gives a dialog about 756 pixels wide.
        new MDAlertDialog.Builder(MyUnboundAlipayActivity.this)
                .setHeight(0.21f)//屏幕高度*0.21
                .setWidth(0.7f)//屏幕宽度*0.7
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {

                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // The request starts before the dialog closes; its result arrives later
                        // through doEditMyMsgResult or showLoadFailMsg.
                        unBoundAlipay();
                        dialog.dismiss();
                    }

                    // This third callback also just closes the dialog, like the cancel button.
                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
