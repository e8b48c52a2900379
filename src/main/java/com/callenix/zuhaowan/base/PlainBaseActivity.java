package com.callenix.zuhaowan.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.utils.ToastUtils;

/**
 * A screen built in code on a plain AppCompatActivity, with IBaseView's calls done simply: a
 * ProgressDialog while loading, an AlertDialog for prompts, a short toast for messages.
 */
public abstract class PlainBaseActivity extends AppCompatActivity implements IBaseView {

    private ProgressDialog progressDialog;

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showPromptDialog(String msg) {
        showPromptDialog(null, msg);
    }

    @Override
    public void showPromptDialog(String title, String msg) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton("确定", null).show();
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }
}
