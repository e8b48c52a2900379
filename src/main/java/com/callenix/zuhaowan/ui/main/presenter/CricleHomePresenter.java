package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.main.contract.CricleHomeContract;
import com.callenix.zuhaowan.ui.main.model.CricleHomeModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CricleHomePresenter extends BasePresenter<CricleHomeModel, CricleHomeContract.View>
        implements CricleHomeContract.Presenter {
    // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    public CricleHomePresenter(CricleHomeContract.View view) {
        super(view);
    }

    @Override
    public CricleHomeModel createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6950, new Class[0], CricleHomeModel.class)) {
            return (CricleHomeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6950, new Class[0], CricleHomeModel.class);
        }
        return new CricleHomeModel();
    }

    @Override
    public void loadUnReadMsgNum(HashMap<String, Object> params, String url) {
        if (PatchProxy.isSupport(new Object[]{params, url}, this, changeQuickRedirect, false, 6951, new Class[]{HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{params, url}, this, changeQuickRedirect, false, 6951, new Class[]{HashMap.class, String.class}, Void.TYPE);
            return;
        }
        getModel().loadUnReadMsgNum(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6952, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6952, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6953, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6953, new Class[0], Void.TYPE);
                    return;
                }
                super.onFinish();

            }

            @Override
            public void onSuccess(BaseResponse<Object> basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6954, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6954, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (basicResponese.getStatus() == 1) {
                    getView().onUnReadMsgNum(basicResponese.getData().toString());
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }

            @Override
            public boolean parseStatus(BaseResponse basicResponese) {
                return true;
            }
        });
    }
}
