/*
 * Turns the screen's private-message requests into network calls and routes each reply back to the
 * view. Each public method hands the map and URL to the model along with an anonymous
 * MyDFCallBack. A reply with status 1 goes to the matching success callback, any other status
 * shows the server's message, and onError shows the error object's text. Nothing is sent if there
 * is no model, and every view call is skipped when getView() returns null, so replies that arrive
 * after the screen is gone are dropped.
 */
package com.callenix.zuhaowan.ui.personletter.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.PersonLetterBean;
import com.callenix.zuhaowan.ui.personletter.contract.PersonLetterContract;
import com.callenix.zuhaowan.ui.personletter.model.PersonLetterModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class PersonLetterPresenter extends BasePresenter implements PersonLetterContract.Presenter {

    public PersonLetterPresenter(PersonLetterContract.View v) {
        super(v);
    }

    /**
     * Delegates to newModel, so a subclass changes the model by overriding that typed method;
     * every caller casts the model to PersonLetterModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    @Override
    public void loadLetterPage(HashMap<String, Object> map,String url,final boolean isRefresh) {
        // With no model the call returns silently, and the view gets no callback, not even an
        // error.
        if(getModel() != null){
            ((PersonLetterModel) getModel()).requestLetterInfo(url,map, new MyDFCallBack<BaseResponse<PersonLetterBean>>() {
                @Override
                public void onSuccess(BaseResponse<PersonLetterBean> o) {
                    handleResponse((BaseResponse<PersonLetterBean>) o);

                }
                public  void handleResponse(BaseResponse<PersonLetterBean> data){
                    // Status 1 is the only success value; showLetterPage receives data.getData()
                    // together with the caller's isRefresh flag.
                    if(data.getStatus()==1){
                    if(getView() != null){
                        ((PersonLetterContract.View) getView()).showLetterPage(data.getData(),isRefresh);
                    }
                    }else {
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showErrorMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Here the view gets the error's toString text, while the status branch above
                    // passes data.getMessage().
                    if(getView() != null){
                        ((PersonLetterContract.View) getView()).showErrorMessage(responese.toString());
                    }
                }



            });
        }
    }
    /**
     * Same flow as loadLetterPage, but without an isRefresh flag; success goes to showLetterInfo.
     */
    @Override
    public void loadLetterInfo(HashMap<String, Object> map, String url) {
        if(getModel() != null){
            ((PersonLetterModel) getModel()).requestLetterInfo(url,map, new MyDFCallBack<BaseResponse<PersonLetterBean>>() {
                @Override
                public void onSuccess(BaseResponse<PersonLetterBean> o) {
                    handleResponse((BaseResponse<PersonLetterBean>) o);

                }
                public  void handleResponse(BaseResponse<PersonLetterBean> data){
                    if(data.getStatus()==1){
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showLetterInfo(data.getData());
                        }
                    }else {
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showErrorMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((PersonLetterContract.View) getView()).showErrorMessage(responese.toString());
                    }
                }

            });
        }
    }

    /**
     * Posts through requestLetterPage and expects an untyped payload. On status 1 that payload is
     * turned into text with toString before it reaches showContent.
     */
    @Override
    public void loadLetterContent(HashMap<String, Object> map, String url) {
        if(getModel() != null){
            ((PersonLetterModel) getModel()).requestLetterPage(url,map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> o) {
                    handleResponse((BaseResponse<Object>) o);

                }
                // onStart shows the progress indicator and onFinish hides it. Both call super
                // first, so MyDFCallBack's own handling still runs.
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView()!=null){
                        ((PersonLetterContract.View) getView()).showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView()!=null){
                        ((PersonLetterContract.View) getView()).hideProgress();
                    }
                }
                public  void handleResponse(BaseResponse<Object> data){
                    if(data.getStatus()==1){
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showContent(data.getData().toString());
                        }
                    }else {
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showErrorMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((PersonLetterContract.View) getView()).showErrorMessage(responese.toString());
                    }
                }

            });
        }
    }
    /**
     * On status 1 the view gets the server's message through showSendSuccess, not a payload, so
     * success and failure both surface text from data.getMessage().
     */
    @Override
    public void sendLetter(HashMap<String, Object> map, String url) {
        if(getModel() != null){
            ((PersonLetterModel) getModel()).requestSendLetter(url,map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> o) {
                    handleResponse((BaseResponse<Object>) o);

                }
                // Same progress handling as loadLetterContent; these two requests are the only
                // ones that show progress.
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView()!=null){
                        ((PersonLetterContract.View) getView()).showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView()!=null){
                        ((PersonLetterContract.View) getView()).hideProgress();
                    }
                }
                public  void handleResponse(BaseResponse<Object> data){
                    if(data.getStatus()==1){
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showSendSuccess(data.getMessage());
                        }
                    }else {
                        if(getView() != null){
                            ((PersonLetterContract.View) getView()).showErrorMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((PersonLetterContract.View) getView()).showErrorMessage(responese.toString());
                    }
                }

            });
        }
    }

    /**
     * Builds a fresh model on each call; createModel is its only caller here.
     */
    protected PersonLetterModel newModel(){
        return new PersonLetterModel();
    }
}
