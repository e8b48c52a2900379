/*
 * Connects the fans screen to FansModel: each of the three requests hands the url and parameter
 * map to the model with an anonymous MyDFCallBack that drives the FansContract.View. createModel
 * returns a FansModel, and every request casts getModel() back to that type. Each callback shows
 * the loading indicator on start and hides it on finish, treats status 1 as success and otherwise
 * shows the server message as a toast, and turns a network error into a toast as well.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FansBean;
import com.callenix.zuhaowan.ui.circle.contract.FansContract;
import com.callenix.zuhaowan.ui.circle.model.FansModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CircleFansPresenter extends BasePresenter implements FansContract.Presenter {


        /**
         * Delegates to createCircleFansModel, so a subclass can swap the model there while the
         * FansModel return type keeps the casts below valid.
         */
        @Override
        protected IBaseModel createModel() {
            return createCircleFansModel();
        }

        public CircleFansPresenter(FansContract.View view) {
            super(view);
        }

        protected FansModel createCircleFansModel() {
            return new FansModel();
        }

        /**
         * The result reaches the view through showFans with the flag false.
         */
        @Override
        public void loadFans(String url, HashMap<String, Object> map) {
            ((FansModel) getModel()).loadFans(url, map, new MyDFCallBack<BaseResponse<FansBean>>() {


                @Override
                public void onSuccess(BaseResponse<FansBean> response) {
                    // A raw cast back to the same parameterized type; the annotation only silences
                    // the unchecked warning.
                    @SuppressWarnings("unchecked")
                    BaseResponse<FansBean> bean = (BaseResponse) response;
                    handleResponse(bean);
                }

                // Returns true for every response without looking at it; the status is checked in
                // handleResponse instead.
                @Override
                public boolean parseStatus(BaseResponse s) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    // The view may already be gone when the callback runs, so the loading call is
                    // skipped then.
                    if (getView() != null) {
                        ((FansContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((FansContract.View) getView()).hideLoading();
                    }
                }

                // Returns early without a view; status 1 passes the FansBean to showFans(false,
                // data), and any other status, such as 0, shows the server message in a toast.
                public void handleResponse(BaseResponse<FansBean> response) {
                    if (getView() == null) {
                        return;
                    }
                    if (response.getStatus() == 1) {
                        ((FansContract.View) getView()).showFans(false, response.getData());
                    } else {
                        ((FansContract.View) getView()).showToast(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // The toast text is ErrorResponese's toString.
                    if (getView() != null) {
                        ((FansContract.View) getView()).showToast(responese.toString());
                    }
                }

            });

        }

        /**
         * Uses the same FansBean response type as loadFans, so a successful follow is shown
         * through showFans as well, but with the flag true.
         */
        @Override
        public void followUser(String url, HashMap<String, Object> map){
            ((FansModel) getModel()).followUser(url, map, new MyDFCallBack<BaseResponse<FansBean>>() {
                @Override
                public void onSuccess(BaseResponse<FansBean> response) {
                    @SuppressWarnings("unchecked")
                    BaseResponse<FansBean> bean = (BaseResponse) response;
                    handleResponse(bean);
                }

                @Override
                public boolean parseStatus(BaseResponse s) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((FansContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((FansContract.View) getView()).hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<FansBean> response) {
                    // Status 1 calls showFans(true, data); any other status shows the server
                    // message as a toast.
                    if (response.getStatus() == 1) {
                        ((FansContract.View) getView()).showFans(true, response.getData());
                    } else {
                        ((FansContract.View) getView()).showToast(response.getMessage());
                    }
                }

                // Shows the error's toString as a toast.
                @Override
                public void onError(ErrorResponese responese) {
                    ((FansContract.View) getView()).showToast(responese.toString());
                }
            });
        }

    /**
     * The response data is an untyped Object, since only its string form is used.
     */
    @Override
    public void unfollowUser(String url, HashMap<String, Object> map){
        ((FansModel) getModel()).unfollowUser(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                @SuppressWarnings("unchecked")
                BaseResponse<Object> bean = (BaseResponse) response;
                handleResponse(bean);
            }

            @Override
            public boolean parseStatus(BaseResponse s) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((FansContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((FansContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<Object> response) {
                // On status 1 the data goes to showError as text; String.valueOf turns null data
                // into "null". Any other status shows the server message as a toast.
                if (response.getStatus() == 1) {
                    ((FansContract.View) getView()).showError(String.valueOf(response.getData()));
                } else {
                    ((FansContract.View) getView()).showToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((FansContract.View) getView()).showToast(responese.toString());
            }
        });
    }

    }
