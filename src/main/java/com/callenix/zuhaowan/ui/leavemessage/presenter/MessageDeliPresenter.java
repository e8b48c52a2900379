/*
 * Sends one request through MessageDeliModel and relays the model's callback to MessageDeliView.
 * Without network the view only gets an error message, and no progress is shown. Otherwise
 * progress is shown, and both success and failure hide it. The view receives the message string
 * returned by the model.
 */
package com.callenix.zuhaowan.ui.leavemessage.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.leavemessage.model.MessageDeliModel;
import com.callenix.zuhaowan.ui.leavemessage.view.MessageDeliView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

/**
 * Class Description:发布留言
 */
public class MessageDeliPresenter implements MessageDeliPresenterImpl, MessageDeliModel.OnLoadMessageDataListener {
    private MessageDeliView view;
    private MessageDeliModel model;

    public MessageDeliPresenter(MessageDeliView view) {
        this.view = view;
        this.model = new MessageDeliModel();
    }

    @Override
    public void loadData(String url, Map<String, String> maps) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(url, maps, this);
            view.showProgress();
        }else{
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(String msg) {
        view.loadData(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // The failure message is shown before progress is hidden; the success path runs these two
        // steps in the other order.
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }

}
