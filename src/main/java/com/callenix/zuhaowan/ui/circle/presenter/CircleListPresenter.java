/*
 * Loads a list of rental goods through RentGoodsModel and reports it to the
 * RentGoodsContract.View. loadRentGoods hands the url and parameter map to the model with an
 * anonymous MyDFCallBack. The callback shows the loading indicator around the request, passes the
 * list to showRentGoods on status 1, and calls showError for any other status or a network error.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.circle.contract.RentGoodsContract;
import com.callenix.zuhaowan.ui.circle.model.RentGoodsModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class CircleListPresenter extends BasePresenter implements RentGoodsContract.Presenter {


        /**
         * Delegates to createCircleModel, whose RentGoodsModel return type keeps the cast in
         * loadRentGoods valid when a subclass overrides it.
         */
        @Override
        protected IBaseModel createModel() {
            return createCircleModel();
        }

        public CircleListPresenter(RentGoodsContract.View view) {
            super(view);
        }

        protected RentGoodsModel createCircleModel() {
            return new RentGoodsModel();
        }

        /**
         * refresh is final so the anonymous callback can read it; it is passed unchanged to
         * showRentGoods when the response arrives.
         */
        @Override
        public void loadRentGoods(String url, HashMap<String, Object> map, final boolean refresh) {
            ((RentGoodsModel) getModel()).loadRentGoods(url, map, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {


                @Override
                public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> response) {
                    // A raw cast back to the same list type; the annotation only silences the
                    // unchecked warning.
                    @SuppressWarnings("unchecked")
                    BaseResponse<List<RentGoodsDetailbean>> bean = (BaseResponse) response;
                    handleResponse(bean);
                }

                // Returns true for every response without looking at it; the status is checked in
                // handleResponse.
                @Override
                public boolean parseStatus(BaseResponse s) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((RentGoodsContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((RentGoodsContract.View) getView()).hideLoading();
                    }
                }

                // Returns early once the view is gone; with status 1 and refresh true the view
                // gets showRentGoods(true, list), and any other status sends the server message to
                // showError.
                public void handleResponse(BaseResponse<List<RentGoodsDetailbean>> response) {
                    if (getView() == null) {
                        return;
                    }
                    if (response.getStatus() == 1) {
                        ((RentGoodsContract.View) getView()).showRentGoods(refresh, response.getData());
                    } else {
                        ((RentGoodsContract.View) getView()).showError(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Unlike the fans presenter, failures go to showError rather than a toast,
                    // with the error's toString as text.
                    if (getView() != null) {
                        ((RentGoodsContract.View) getView()).showError(responese.toString());
                    }
                }

            });

        }


    }
