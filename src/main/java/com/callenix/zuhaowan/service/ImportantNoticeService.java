/*
 * Android service that plays the view role of the important-notice contract: onCreate builds the
 * presenter, and results come back through showNoticeView or showFailureView. A received notice is
 * serialized into the "spnameapp" preferences under "newnotice" and an ImportantNoticebus(1) event
 * is posted; a null notice empties that entry and posts ImportantNoticebus(0). showFailureView
 * empties the entry and sends a broadcast instead. Each start request launches a new worker
 * thread.
 */
package com.callenix.zuhaowan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.callenix.library.DFBus;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.bean.ImportantNoticebus;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.service.contract.ImportantNoticeContract;
import com.callenix.zuhaowan.service.presenter.ImportantNoticePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;

public class ImportantNoticeService extends Service implements ImportantNoticeContract.View {
    public static final String ACTION = "com.callenix.zuhaowan.Service.ImportantNoticeService";
    private ImportantNoticeContract.Presenter pushPresenter;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        pushPresenter = new ImportantNoticePresenter(this);

    }

    /**
     * Runs once for every startService request, so each request starts a separate thread.
     */
    @SuppressWarnings("deprecation")
    public void onStart(Intent intent, int startId) {
        new ImportantNoticeThread().start();
    }

    int runCount = 0; // count invoke run method
    @Override
    public void showNoticeView(NoticeBean noticeBean) {
        if (noticeBean != null) {
            // Listeners that get the event can read the notice back from this same preference key.
            SharedPreferencesUtils.setParam("spnameapp", "newnotice", StringUtils.objectToString(noticeBean));
            DFBus.getInstance().post(new ImportantNoticebus(1));
        }else {
            SharedPreferencesUtils.setParam("spnameapp", "newnotice", "");
            DFBus.getInstance().post(new ImportantNoticebus(0));
        }
    }

    private String NOTICE_ACTION = "新消息广播";
    private String NOTICE_CLOSE = "关闭新消息";
    @Override
    public void showFailureView() {
        // Empties the stored notice as the null case above does, but signals with a broadcast on
        // the NOTICE_CLOSE action rather than a bus event.
        SharedPreferencesUtils.setParam("spnameapp", "newnotice", "");
        Intent intent = new Intent(NOTICE_CLOSE);
        sendBroadcast(intent);
    }

    @Override
    public void showPromptDialog(String content) {

    }

    @Override
    public void showPromptDialog(String title, String content) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMsg(String msg) {
        // The service itself is the Context for the toast.
        ToastUtils.longToast(this, msg);
    }

    class ImportantNoticeThread extends Thread {
        public void run() {
            runCount++;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Service:onDestroy");
    }




}
