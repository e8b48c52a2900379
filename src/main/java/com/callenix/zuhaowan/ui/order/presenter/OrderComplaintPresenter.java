/*
 * Presents two order flows to a View2 screen: loading an order's detail, and submitting a
 * complaint that may carry pictures. When the image path list is empty, startPayment goes straight
 * to submitOrder with the caller's params. Otherwise it first re-encodes every picture into the
 * cache directory, uploads them all in one request, and joins the returned URLs into an imgUrls
 * parameter before calling submitOrder. Each network callback checks getView() for null before
 * touching the screen, so a detached view only drops the update.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.contract.OrderOperationContract;
import com.callenix.zuhaowan.ui.order.model.OrderPayModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class OrderComplaintPresenter extends BasePresenter implements OrderOperationContract.Presenter {


    /**
     * Every callback below casts getView() to View2, and the constructor only accepts a View2, so
     * those casts hold.
     */
    public OrderComplaintPresenter(OrderOperationContract.View2 view) {
        super(view);
    }


    @Override
    protected IBaseModel createModel() {
        // getModel() is later cast to OrderPayModel, so any override of createOrderModel must
        // still return one.
        return createOrderModel();
    }
    protected OrderPayModel createOrderModel() {
        return new OrderPayModel();
    }
    /**
     * Posts params and the order id through postPayment; a status of 1 sends the returned detail
     * to showOrderDetail, any other status sends the server message to showSuccess.
     */
    @Override
    public void loadOrderDetail(String id, HashMap<String, Object> params) {
        ((OrderPayModel) getModel()).postPayment(params, id, new MyDFCallBack<BaseResponse<OrderDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> t) {
                handleComplaintResult(t);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for any response; the status value is examined afterwards in
                // handleComplaintResult.
                return true;
            }

            public void handleComplaintResult(BaseResponse<OrderDetailBean> resultBean) {
                if (resultBean.getStatus() == 1) {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).showOrderDetail(resultBean.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).showSuccess(resultBean.getMessage());
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // The error's toString() text is what the user sees.
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).showSuccess(errorResponese.toString());
                }
            }
        });
    }

    /**
     * mImgPaths must be non-null, since its size is read before anything else; loading is shown
     * first and hidden only on the upload failure paths here.
     */
    @Override
    public void startPayment(Context mContext, final MapParams params, final String oId, List<String> mImgPaths) {
        if (getView() != null) ((OrderOperationContract.View2) getView()).showLoading();
        if (mImgPaths.size() > 0) {
            // Collects one File per picture, keyed by its cache file name, to form a single
            // multipart upload.
            final MapParams init = MapParams.init();
            // Re-save each picked image compressed into the cache dir before uploading
            for (int i = 0; i < mImgPaths.size(); i++) {

                // Each path is turned into a content Uri so the picture can be decoded through the
                // ContentResolver.
                Uri uri = FileUtils.imagePath2Uri(mContext, mImgPaths.get(i));
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // One unreadable picture aborts the whole submission: nothing is uploaded, loading
                // is hidden and a failure toast is shown.
                if (bitmap == null) {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).hideLoading();
                        ((OrderOperationContract.View2) getView()).showToastMsg("提交失败");
                    }
                    return;
                }
                // Names depend only on the index, e.g. the first picture becomes avatartemp0.png,
                // so each call overwrites the files of the previous one.
                String avatarFileName = "avatartemp" + i + ".png";
                File file = new File(mContext.getCacheDir(), avatarFileName);
                // Writes the decoded bitmap to the cache file with quality 50, shrinking it before
                // upload.
                BitmapUtils.saveBitmap(mContext, Uri.fromFile(file), bitmap, 50);
                init.put(avatarFileName, file);
            }
            ((OrderPayModel) getModel()).postRequest(init.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> t) {
                    List<String> list = (List<String>) t;
                    handleImageUrls(list);
                }

                public void handleImageUrls(List<String> list) {
                    if (list != null&&list.size()>0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            // Every URL gets a trailing separator, e.g. ["a","b"] becomes "a|b|".
                            sb.append(list.get(i)).append("|");
                        }
                        // Adds imgUrls to the caller's MapParams and builds the final map that
                        // submitOrder sends.
                        HashMap<String, Object> build = params.put("imgUrls", sb.toString()).build();
                        submitOrder(oId, build);
                    } else {
                        // A null or empty URL list is reported as -1002, while a transport error
                        // in onError is reported as -1001, so the two failures can be told apart.
                        if (getView() != null) {
                            ((OrderOperationContract.View2) getView()).hideLoading();
                            ((OrderOperationContract.View2) getView()).showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).hideLoading();
                        ((OrderOperationContract.View2) getView()).showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // Without pictures the caller's params are sent unchanged, with no imgUrls entry.
            HashMap<String, Object> build = params.build();
            submitOrder(oId, build);
        }

    }

    /**
     * Posts the complaint through postRefund; status 1 passes a fixed text to showError, any other
     * status passes the server message to showMessage.
     */
    @Override
    public void submitOrder(String id, HashMap<String, Object> params) {
        ((OrderPayModel) getModel()).postRefund(params, id, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> t) {
                handleComplaintResult(t);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for any response so the status check in handleComplaintResult
                // decides what is shown.
                return true;
            }

            public void handleComplaintResult(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).showError("投诉成功");
                    }
                } else {
                    if (getView() != null) {
                        ((OrderOperationContract.View2) getView()).showMessage(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((OrderOperationContract.View2) getView()).showSuccess(errorResponese.toString());
                }
            }


        });
    }


}
