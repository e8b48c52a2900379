/*
 * Loads three things for the rent screen: filter options, a game service list and terms. All three
 * go through ShopDetailModel.loadFilterArr, so each is a POST and only the expected response type
 * differs. loadFilterArr and loadService use MyDFCallBack and check for status 1 in onSuccess,
 * showing the server message otherwise. loadTerm uses DFCallBack with parseStatus and receives its
 * ShopFilterArrBean directly. Transport errors in all three are shown as the error's toString().
 * None of them shows progress.
 */
package com.callenix.zuhaowan.ui.shop.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.ShopFilterArrBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopRentScreenContract;
import com.callenix.zuhaowan.ui.shop.model.ShopDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ShopRentScreenPresenter extends BasePresenter<ShopDetailModel, ShopRentScreenContract.View> implements ShopRentScreenContract.Presenter {
    public ShopRentScreenPresenter(ShopRentScreenContract.View view) {
        super(view);
    }

    /**
     * Fetches the filter options. On status 1, the FilterArrBean from response.getData() goes to
     * loadFilterArrResult.
     */
    @Override
    public void loadFilterArr(HashMap<String, Object> parem,String url) {

        if (getModel() == null) {
            return;
        }
        getModel().loadFilterArr(parem, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {
            @Override
            public void onStart(Request request) {
                // Only the base handling runs; this screen shows no progress for the request.
                super.onStart(request);
            }

            @Override
            public void onSuccess(BaseResponse<FilterArrBean> response) {
                // Any status other than 1 shows the server message instead of delivering data.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadFilterArrResult(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                // Only the base cleanup runs here; no view update is needed.
                super.onFinish();

            }
        });
    }

    /**
     * Reuses the same model method as loadFilterArr, but the body is typed as a list of
     * GameServiceBean. That list goes to loadServiceResult on status 1.
     */
    @Override
    public void loadService(HashMap<String, Object> parem, String url) {
        if (getModel() == null) {
            return;
        }
        getModel().loadFilterArr(parem, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(BaseResponse<List<GameServiceBean>> response) {
                // Status handling matches loadFilterArr: 1 delivers the list, and anything else
                // shows the message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadServiceResult(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // A transport error is shown as the error's toString() text.
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the terms with a DFCallBack. Unlike the two calls above, status is checked in
     * parseStatus and the bean arrives unwrapped.
     */
    @Override
    public void loadTerm(HashMap<String, Object> parem, String url) {
        if (getModel() == null) {
            return;
        }

        getModel().loadFilterArr(parem, url, new DFCallBack<ShopFilterArrBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 returns false and shows no message, so only transport
                // errors reach the view from this call.
                if (response.getStatus() != 1) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStart(Request request) {


            }

            @Override
            public void onSuccess(ShopFilterArrBean data) {
                // A null bean is ignored, and loadTermResult only ever receives data.
                if (data != null) {
                    if (getView() != null) {
                        getView().loadTermResult(data);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport errors are reported the same way as in the other two calls.
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reuses ShopDetailModel, whose loadFilterArr carries all three of this presenter's requests.
     */
    @Override
    public ShopDetailModel createModel() {
        return new ShopDetailModel();
    }
}
