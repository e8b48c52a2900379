/*
 * Shows an order confirmation screen with a support contact's avatar, name and qq value, and keeps
 * the next button locked behind a five-second countdown. initViews displays the strings that
 * handleIntent read from the launching intent, so those must be filled first. Tapping the qq text
 * copies it to the clipboard. Once the countdown has re-enabled the button, tapping it opens
 * BuyOrderDetailActivity with orderId under the "id" key and closes this screen. onDestroy cancels
 * the timer.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;

public class OrderSuccessActivity extends VBaseActivity implements View.OnClickListener {

    private ImageView mImage;
    private TextView mName;
    private Button mBtnNext;
    private TextView mTvQq;
    private String url;
    private String name;
    private String qq;
    private String orderId;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        name = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        qq = intent.getStringExtra("qq");
        orderId = intent.getStringExtra("orderid");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_success2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mImage = (ImageView) findViewById(R.id.image);
        mName = (TextView) findViewById(R.id.name);
        mTvQq = (TextView) findViewById(R.id.tv_qq);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        mName.setText(name);
        mTvQq.setText(qq);
        // Loads the avatar at url as a circular image.
        DFImage.getInstance().displayCircleImg(mImage, url);
        // Starting here disables the button for the countdown, so the user sees the qq value
        // before being able to move on.
        nextBtnCountDownTimer.start();

        mTvQq.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qq:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies qq as plain text under the clip label "Label", then confirms with a long
                // toast that shows the copied value.
                ClipData clipData = ClipData.newPlainText("Label", qq);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.longToast(this, "复制成功客服QQ ：" + qq);
                break;
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                startActivity(BuyOrderDetailActivity.class, bundle);
                // Finishing removes this confirmation from the back stack, so going back from the
                // detail screen does not return here.
                finish();
                break;
        }
    }

    /**
     * Counts down 5000 ms in 1000 ms steps. onTick gets the remaining milliseconds, and l / 1000
     * is whole seconds, e.g. 4000 -> "4s". onFinish restores the label and enables the button in
     * the accent color.
     */
    private CountDownTimer nextBtnCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {

            // The null check skips the update if the button was never looked up.
            if (null != mBtnNext) {
                mBtnNext.setEnabled(false);
                mBtnNext.setTextColor(Color.GRAY);
                mBtnNext.setText("请复制客服QQ " + l / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {

            if (null != mBtnNext) {
                mBtnNext.setText("下一步");
                mBtnNext.setEnabled(true);
                mBtnNext.setTextColor(Color.parseColor("#F7472E"));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling stops further ticks from touching the views of a destroyed activity.
            // Nulling the field makes a repeated onDestroy skip the cancel.
            if (null != nextBtnCountDownTimer) {
                nextBtnCountDownTimer.cancel();
                nextBtnCountDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
