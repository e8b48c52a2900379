/*
 * Presenter that implements the new-game list contract with NewGameListModel: loadList passes a
 * parameter map and URL to postGameList, along with a callback that drives the ListView. Loading
 * is shown in onStart and hidden in onFinish. The reply is read as a String body, of which only
 * the message is used.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameListContract;
import com.callenix.zuhaowan.ui.newgame.model.NewGameListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameSubmitPresenter extends BasePresenter<NewGameListModel,NewGameListContract.ListView> implements NewGameListContract.ListPresenter {
    @Override
    protected NewGameListModel createModel() {
        return newModel();
    }

    public NewGameSubmitPresenter(NewGameListContract.ListView view) {
        super(view);
    }
    protected NewGameListModel newModel(){
        return new NewGameListModel();
    }
    /**
     * On status 1 the server message goes to showError, and on any other status to showMessage,
     * which also receives transport errors as toString() text. getView() is called without a null
     * check, so the view must stay attached until the reply arrives.
     */
    @Override
    public void loadList(HashMap<String, Object> maps, String url) {

        getModel().postGameList(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showMessage(responese.toString());
            }

            public void handleResponse(BaseResponse<String> response){
                if (response.getStatus()==1){
                    getView().showError(response.getMessage());
                }else {
                    getView().showMessage(response.getMessage());
                }
            }
        });
    }
}
