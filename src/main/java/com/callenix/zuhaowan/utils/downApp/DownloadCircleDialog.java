/*
 * Non-cancelable dialog that shows a circular download progress view and a message line, both
 * found when the dialog is created.
 */
package com.callenix.zuhaowan.utils.downApp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

public class DownloadCircleDialog extends Dialog {
    DownloadCircleView circleView;
    TextView msgView;

    public DownloadCircleDialog(Context context) {
        super(context, R.style.Theme_Ios_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_circle_dialog_layout);
        setCancelable(false);
        circleView = (DownloadCircleView) findViewById(R.id.circle_view);
        msgView = (TextView) findViewById(R.id.tv_msg);
    }

    /**
     * Both setters use views found in onCreate, so call them only after the dialog has been shown;
     * progress is a percentage out of 100.
     */
    public void setProgress(int progress){
        circleView.setProgress(progress);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }
}
