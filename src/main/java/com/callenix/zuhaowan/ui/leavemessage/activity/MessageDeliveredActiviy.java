/*
 * A form for posting a message: the user types text and a phone number and taps one of two image
 * toggles, which sets fs to "true" or "false". The send button trims both fields and posts them
 * with the stored token through the presenter. On success the server's message is toasted and the
 * screen closes, and the list screen refetches on resume. On failure the message is toasted and
 * the form stays open with its input kept.
 */
package com.callenix.zuhaowan.ui.leavemessage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.leavemessage.presenter.MessageDeliPresenter;
import com.callenix.zuhaowan.ui.leavemessage.view.MessageDeliView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MessageDeliveredActiviy extends BaseActivity implements MessageDeliView,View.OnClickListener{

    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView online_open;
    private ImageView online_close;
    private EditText add_message;
    private EditText et_phone;
    private TextView message_button;

    private String token;
    /**
     * Sent as the "fs" parameter; it stays "true" until the second image is tapped, and each tap
     * swaps the two drawables so the chosen image shows as selected.
     */
    private String fs="true";
    private String ly;
    private String phone;
    private KProgressHUD hud;
    private MessageDeliPresenter presenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_message_delivered);
    }

    @Override
    public void initViews() {
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        tv_title=(TextView)findViewById(R.id.tv_title);
        online_open= (ImageView)findViewById(R.id.online_selected);
        online_close= (ImageView)findViewById(R.id.online_unchecked);
        add_message= (EditText)findViewById(R.id.add_message);
        et_phone=(EditText)findViewById(R.id.et_phone);
        message_button= (TextView)findViewById(R.id.message_button);
    }

    @Override
    public void initData() {
        tv_title.setText("发表留言");
        // Read once at setup with "" as the default, so if nothing is stored the request carries
        // an empty token.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        presenter =new MessageDeliPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        online_open.setOnClickListener(this);
        online_close.setOnClickListener(this);
        message_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.online_selected:
                online_open.setImageResource(R.drawable.online_selected);
                online_close.setImageResource(R.drawable.online_unchecked);
                fs = "true";
                break;
            case R.id.online_unchecked:
                online_close.setImageResource(R.drawable.online_selected);
                online_open.setImageResource(R.drawable.online_unchecked);
                fs = "false";
                break;
            case R.id.message_button:
                // Fields are read only when the button is tapped and are not checked, so empty
                // text or an empty phone number is posted as an empty string.
                ly = add_message.getText().toString().trim();
                phone = et_phone.getText().toString().trim();
                Map<String,String> params = new HashMap<String,String>();
                params.put("token",token);
                params.put("fs", ""+fs);
                params.put("ly", ""+ly);
                params.put("userPhone", ""+phone);
                presenter.loadData(Api.POST_MESSAGE_LEAVE,params);
                break;
        }
    }
    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if(hud!=null && hud.isShowing())
            hud.dismiss();
    }

    @Override
    public void loadData(String msg) {
        // Only success closes the screen; showLoadFailMsg just toasts, so the typed text remains
        // for another attempt.
        ToastUtils.shortToast(this,msg);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
    }
}
