/*
 * Runs the equipment request for its view: doEquipmentData hands the url and params to the model
 * from createModel, and an anonymous callback routes the response back. A status of 1 passes the
 * data list to setEquipmentData; any other status, and any onError call, ends in showError. Each
 * view call first checks getView() for null, so a response that arrives with no view attached is
 * dropped.
 */
package com.callenix.zuhaowan.assist.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.assist.contract.EquipmentContract;
import com.callenix.zuhaowan.assist.model.EquipmentModel;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class EquipmentPresenter extends BasePresenter<EquipmentModel, EquipmentContract.View> implements EquipmentContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public EquipmentPresenter(EquipmentContract.View view) {
        super(view);
    }

    @Override
    public void doEquipmentData(String url,Map<String, Object> params) {
        // PatchProxy.proxy is Robust's hot-patch hook: when a loaded patch handles this method,
        // isSupported is true and the body below is skipped. The same entry check appears in the
        // other patched methods here.
        if (PatchProxy.proxy(new Object[]{url,params}, this, changeQuickRedirect, false, 1313, new Class[]{String.class,Map.class}, Void.TYPE).isSupported) {
            return;
        } else {
            getModel().requestEquipmentData(url,params, new MyDFCallBack<BaseResponse<List<EquipmentSetBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<EquipmentSetBean>> baseResponse) {
                    // Inside the anonymous callback, this is the callback object, and
                    // changeQuickRedirect resolves to the presenter's static field.
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 1314, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Only status 1 counts as success. The data list is passed on with no null
                        // or empty check, so the view must handle both.
                        if(baseResponse.getStatus() == 1){
                            if(getView() != null){
                                getView().setEquipmentData(baseResponse.getData());
                            }
                        }else{
                            if(getView() != null){
                                getView().showError();
                            }
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponse) {
                    if (PatchProxy.proxy(new Object[]{errorResponse}, this, changeQuickRedirect, false, 1315, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // The ErrorResponese details are not forwarded; the view gets only the
                        // bare showError signal.
                        if(getView() != null){
                            getView().showError();
                        }
                    }
                }
            });
        }
    }

    @Override
    public EquipmentModel createModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1312, new Class[0], EquipmentModel.class);
        if (proxyResult.isSupported) {
            return (EquipmentModel) proxyResult.result;
        } else {
            // A new model is built on each call; a patch may return a different instance instead.
            return new EquipmentModel();
        }
    }
}
