/*
 * Loads the hot-game list for the rent section. loadHotGame passes the url and params to
 * RentHotGameModel with a DFCallBack typed to RentHotGameListsBean, and that callback reports
 * progress, request errors, status problems and the parsed list back to the
 * RentHotGameContract.View, skipping each view call when getView() returns null. Both methods
 * first let PatchProxy dispatch to a replacement registered in changeQuickRedirect and skip their
 * own body when one exists.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentHotGameListsBean;
import com.callenix.zuhaowan.ui.rent.contract.RentHotGameContract;
import com.callenix.zuhaowan.ui.rent.model.RentHotGameModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class RentHotGamePresenter extends BasePresenter<RentHotGameModel, RentHotGameContract.View> implements RentHotGameContract.Presenter {
    /**
     * Read by the PatchProxy checks in loadHotGame and createModel; the anonymous callback below
     * declares its own field that shadows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentHotGamePresenter(RentHotGameContract.View view) {
        super(view);
    }

    @Override
    public void loadHotGame(String url, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10648, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10648, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // The DFCallBack receives the parsed RentHotGameListsBean directly, and its parseStatus
        // override decides separately what a non-success status does.
        getModel().loadHotGame(url, params, new DFCallBack<RentHotGameListsBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<RentHotGameListsBean, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10649, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10649, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // Shows the progress indicator on start; onFinish hides it again.
                if(getView() != null){
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10653, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10653, new Class[0], Void.TYPE);
                    return;
                }
                if(getView() != null){
                    getView().cacleProcess();
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10652, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10652, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if(getView() != null){
                    // Request errors go to loginFail with the error message, not to showToastMsg.
                    getView().loginFail(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10650, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10650, new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // Returns true for a null response or status 1; any other status, for example 0,
                // shows the server message as a toast and returns false.
                if (response != null && response.getStatus() != 1) {
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(RentHotGameListsBean response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10651, new Class[]{RentHotGameListsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10651, new Class[]{RentHotGameListsBean.class}, Void.TYPE);
                    return;
                }
                // If the list is null or the view is gone, loadHotGameData is not called.
                if (null != response&&getView() != null) {
                    getView().loadHotGameData(response);
                }
            }
        });
    }

    @Override
    public RentHotGameModel createModel() {
        // Returns a new RentHotGameModel unless a registered replacement supplies the model
        // instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10647, new Class[0], RentHotGameModel.class)) {
            return (RentHotGameModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10647, new Class[0], RentHotGameModel.class);
        }
        return new RentHotGameModel();
    }
}
