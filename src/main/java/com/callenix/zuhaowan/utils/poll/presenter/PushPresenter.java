/*
 * Connects a PushView to PushModel by registering itself as the model's listener. doPushMsg starts
 * a fetch only when App._context reports an available network. A successful result is handed
 * straight to the view's showNotificationList.
 */
package com.callenix.zuhaowan.utils.poll.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.utils.NetworkUtils;
import com.callenix.zuhaowan.utils.poll.model.PushModel;
import com.callenix.zuhaowan.utils.poll.view.PushView;

import java.util.List;

public class PushPresenter  implements PushPresenterImpl, PushModel.OndoRequestListener{
    private PushModel model;
    private PushView view;
    public PushPresenter(PushView view){
        this.view = view;
        model = new PushModel();
    }
    @Override
    public void doPushMsg(String url) {
        // With no network nothing is requested and neither callback runs, so the view receives no
        // update for this call.
        if(NetworkUtils.isNetworkAvailable(App._context)){
            model.doPushMsg(url,this);
        }
    }
    @Override
    public void onFailure(String msg, Exception e) {

    }
    @Override
    public void onPushSuccess(List<PushBean> list) {
        view.showNotificationList(list);
    }
}
