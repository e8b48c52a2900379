/*
 * Sends complaints and appeals through the model. doComplaintSubmit posts the complaint form
 * directly and decides the outcome in parseStatus. doAppealSubmit first turns each chosen image
 * path into a compressed cache file and uploads the files. It then joins the returned URLs into
 * the form and passes it to appealSubmit; with no images it goes straight to appealSubmit. Each
 * failure stage shows a toast with its own code, and view calls are null-guarded for callbacks
 * that arrive with no view attached.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.ui.leasemine.contract.ComplaintAppealContract;
import com.callenix.zuhaowan.ui.leasemine.model.ComplaintAppealModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintAppealPresenter extends BasePresenter<ComplaintAppealModel, ComplaintAppealContract.View> implements ComplaintAppealContract.Presenter {

    public ComplaintAppealPresenter(ComplaintAppealContract.View view) {
        super(view);
    }

    @Override
    public ComplaintAppealModel createModel() {
        return new ComplaintAppealModel();
    }

    @Override
    public void doComplaintSubmit(String title, HashMap<String, Object> params) {
        // The title is passed to the model along with the form. Loading is shown in onStart and
        // hidden only in onFinish, since onError does not hide it.
        getModel().doComplaint(title, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().successComplaintSubmit(baseResponse.getMessage());
                        }
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().successComplaintSubmit(s);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void doAppealSubmit(Context context, final String title, final MapParams params, List<String> imgList) {
        if (getView() != null)
            getView().showLoading();
        if (imgList.size() > 0) {
            MapParams imagesMap = MapParams.init();
            for (int i = 0; i < imgList.size(); i++) {
                Uri imgUri = FileUtils.imagePath2Uri(context, imgList.get(i));
                Bitmap bitmap = null;
                try {
                    // Only IOException is caught, so a SecurityException from reading the Uri
                    // propagates to the caller with loading still shown.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imgUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An image that fails to decode aborts the whole appeal before upload; files
                // written for earlier images stay in the cache.
                if (bitmap == null) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败");
                    }
                    return;
                }
                // Names depend only on the index, e.g. avatartemp0.png, so each appeal reuses the
                // same cache files and upload keys.
                String appImageStr = "avatartemp" + i + ".png";
                File tempFile = new File(context.getCacheDir(), appImageStr);
                BitmapUtils.saveBitmap(context, Uri.fromFile(tempFile), bitmap, 50);
                imagesMap.put(appImageStr, tempFile);
            }
            // The source field travels in the same multipart map as the image files.
            imagesMap.put("source", "1");
            getModel().uploadImages(imagesMap.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    // A null or empty URL list is treated as failure. Otherwise each URL is
                    // followed by a separator, so ["a","b"] becomes "a|b|".
                    if (data != null && data.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < data.size(); i++) {
                            stringBuffer.append(data.get(i));
                            stringBuffer.append("|");
                        }
                        // The joined URLs are added to the caller's builder, which is why params
                        // is final.
                        Map<String, Object> mapParams = params.put("imgUrls", stringBuffer.toString()).build();
                        appealSubmit(title, mapParams);
                    } else {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // Without images an empty bugImgurl is sent instead and no imgUrls entry is added.
            Map<String, Object> mapParams = params.put("bugImgurl", "").build();
            appealSubmit(title, mapParams);
        }

    }

    /**
     * 提交申请
     *
     * @param params
     */
    private void appealSubmit(String title, Map<String, Object> params) {
        // The title is forwarded to the model with the built map. This callback has no start or
        // finish handler, so loading is handled only by the branches below.
        getModel().doAppeal(title, params, new MyDFCallBack<BaseResponse>() {

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToastMsg("提交失败(-1003)");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Status 1 passes the server message to successAppealSubmit without hiding loading
                // here. Other statuses hide loading and show the message.
                if (baseResponse.getStatus() == 1) {
                    //成功
                    if (getView() != null) {
                        getView().successAppealSubmit(baseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
            }
        });
    }
}
