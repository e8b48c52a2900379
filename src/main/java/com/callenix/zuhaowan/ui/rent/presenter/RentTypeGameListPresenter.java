/*
 * Loads a list of games for one rent type through a RentGetMapModel and hands it to the
 * TypeGameView. The request is skipped when there is no model, is wrapped in
 * showLoading/hideLoading, and its reply is split by status: 1 delivers the list, anything else
 * toasts the server message.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.rent.contract.TypeGameContract;
import com.callenix.zuhaowan.ui.rent.api.RentGetMapModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentTypeGameListPresenter extends BasePresenter implements TypeGameContract.TypeGamePresenter {
    public RentTypeGameListPresenter(TypeGameContract.TypeGameView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to the typed factory so the cast to RentGetMapModel in loadTypeGames matches
        // the created model.
        return createGetMapModel();
    }

    protected RentGetMapModel createGetMapModel() {
        return new RentGetMapModel();
    }

    /**
     * Takes the URL first and the map second, the reverse of the order getMap expects, which is
     * why the arguments are swapped when passed on.
     */
    @Override
    public void loadTypeGames(String url, HashMap<String, Object> map) {

        if (getModel() != null) {

            ((RentGetMapModel) getModel()).getMap(map, url, new MyDFCallBack<BaseResponse<List<RentTypeGameBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<RentTypeGameBean>> data) {
                    BaseResponse<List<RentTypeGameBean>> response = (BaseResponse<List<RentTypeGameBean>>) data;
                    handleTypeGames(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((TypeGameContract.TypeGameView) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((TypeGameContract.TypeGameView) getView()).hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Transport errors are shown with the error object's toString().
                    if (getView() != null) {
                        ((TypeGameContract.TypeGameView) getView()).showToast(responese.toString());
                    }

                }

                public void handleTypeGames(BaseResponse<List<RentTypeGameBean>> response) {
                    // Status 1 passes getData() to showTypeGames; for example, status 0 shows
                    // getMessage() as a toast instead.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((TypeGameContract.TypeGameView) getView()).showTypeGames(response.getData());
                        }

                    } else {
                        if (getView() != null) {
                            ((TypeGameContract.TypeGameView) getView()).showToast(response.getMessage());
                        }
                    }
                }
            });
        }
    }
}
