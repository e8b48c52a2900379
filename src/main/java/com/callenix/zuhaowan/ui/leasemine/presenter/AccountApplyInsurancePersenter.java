/*
 * Submits an insurance application, optionally with images. doApplySubmit decodes each chosen
 * image path into a bitmap and writes it as a compressed file in the app cache. It uploads those
 * files through the model, joins the returned URLs into the form parameters and hands the map to
 * bugSubmit, which posts the application. With an empty image list the upload is skipped and
 * bugSubmit runs directly. Each stage reports failure as a toast with its own code, and every view
 * call is null-guarded, so callbacks that arrive with no view attached do nothing.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.ui.leasemine.contract.AccountApplyInsuranceContract;
import com.callenix.zuhaowan.ui.leasemine.model.AccountApplyInsuranceModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class AccountApplyInsurancePersenter extends BasePresenter<AccountApplyInsuranceModel, AccountApplyInsuranceContract.View> implements AccountApplyInsuranceContract.Presenter {

    public AccountApplyInsurancePersenter(AccountApplyInsuranceContract.View view) {
        super(view);
    }


    @Override
    public AccountApplyInsuranceModel createModel() {
        return new AccountApplyInsuranceModel();
    }

    @Override
    public void doApplySubmit(Context context, final MapParams params, List<String> imgList) {
        if (getView() != null)
            getView().showLoading();
        if (imgList.size() > 0) {
            MapParams imagesMap = MapParams.init();
            for (int i = 0; i < imgList.size(); i++) {
                // Each path is turned into a content Uri so MediaStore can read the image through
                // the content resolver.
                Uri imgUri = FileUtils.imagePath2Uri(context, imgList.get(i));
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imgUri);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // A caught decode error leaves bitmap null. One bad image aborts the whole
                // submission before any upload, and files already written for earlier images stay
                // in the cache.
                if (bitmap == null) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败");
                    }
                    return;
                }
                // File names depend only on the index, e.g. avatartemp0.png, avatartemp1.png, so
                // every submission reuses the same cache files and the same keys in the upload
                // map.
                String appImageStr = "avatartemp" + i + ".png";
                File tempFile = new File(context.getCacheDir(), appImageStr);
                BitmapUtils.saveBitmap(context, Uri.fromFile(tempFile), bitmap, 50);
                imagesMap.put(appImageStr, tempFile);
            }

            // The upload is asynchronous: the method returns here and the chain continues in these
            // callbacks.
            getModel().uploadImages(imagesMap.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    // A null or empty URL list counts as failure even though the request itself
                    // succeeded.
                    if (data != null && data.size() > 0) {
                        // Each URL is followed by a separator, so ["a","b"] becomes "a|b|".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < data.size(); i++) {
                            stringBuffer.append(data.get(i));
                            stringBuffer.append("|");
                        }
                        // params is final so this callback can add the joined URLs to the caller's
                        // builder before building the request map.
                        Map<String, Object> mapParams = params.put("imgUrls", stringBuffer.toString()).build();
                        bugSubmit(mapParams);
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
                        getView().showToastMsg("提交失败(-1001):" + errorResponese.getMessage());
                    }
                }
            });
        } else {
            // Without images an empty string is sent under bugImgurl and no imgUrls entry is
            // added.
            Map<String, Object> mapParams = params.put("bugImgurl", "").build();
            bugSubmit(mapParams);
        }

    }

    /**
     * 提交申请
     *
     * @param params
     */
    private void bugSubmit(Map<String, Object> params) {
        // Loading is shown again on start because this method is also reached without the upload
        // step; it is hidden again in onFinish.
        getModel().submitApply(params, new MyDFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToastMsg("提交失败(-1003):" + errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Status 1 means accepted. Any other status shows the server's message as a toast.
                if (baseResponse.getStatus() == 1) {
                    //成功
                    if (getView() != null) {
                        getView().successApply(baseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });

    }
}
