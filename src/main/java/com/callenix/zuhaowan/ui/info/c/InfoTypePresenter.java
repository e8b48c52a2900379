/*
 * Loads info types through InfoTypeModel and routes the callback result to the InfoTypeContract
 * view. A status of 1 sends the list to showInfoTypes, while any other status or a request error
 * goes to showMessage.
 */
package com.callenix.zuhaowan.ui.info.c;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.a.InfoTypeContract;
import com.callenix.zuhaowan.ui.info.b.InfoTypeModel;

import java.util.List;
import java.util.Map;

public class InfoTypePresenter extends BasePresenter implements InfoTypeContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public InfoTypePresenter(InfoTypeContract.View view) {
        super(view);
    }

    /**
     * createModel delegates to this factory. An override must still return an InfoTypeModel, which
     * keeps the cast in loadInfoTypes valid.
     */
    protected InfoTypeModel newModel() {
        return new InfoTypeModel();
    }

    @Override
    public void loadInfoTypes(String url, Map<String, Object> map) {
        // With no model the call does nothing, and the view gets no callback.
        if(getModel() != null){
            ((InfoTypeModel) getModel()).fetchInfoTypes(url, map, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> data) {
                    // Only status 1 counts as success. For example, status 0 or 2 shows the server
                    // message instead of the list.
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeContract.View) getView()).showInfoTypes(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                // Failures reported to onError are shown as the error's toString text.
                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

}
