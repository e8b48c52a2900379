/*
 * Uploads local images and then submits a form for the upload view. uploadImages shows loading,
 * compresses each image into the cache directory and sends the files with
 * LeaseOrderModel.fetchRecord. The returned links are joined into an imgUrls parameter and passed
 * to submitInfo, which posts through fetchHistory. With no images, the upload step is skipped.
 * Every callback checks getView() for null before touching the view.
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
import com.callenix.zuhaowan.ui.leasemine.contract.UploadContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseOrderModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class LeaseCertPresenter extends BasePresenter<LeaseOrderModel, UploadContract.UploadView> implements UploadContract.UploadPresenter{

    public LeaseCertPresenter(UploadContract.UploadView baseView) {
        super(baseView);
    }

    @Override
    protected LeaseOrderModel createModel() {
        // Delegates to newLeaseModel, a protected hook that a subclass can override to supply a
        // different LeaseOrderModel.
        return newLeaseModel();
    }

    protected LeaseOrderModel newLeaseModel() {
        return new LeaseOrderModel();
    }

    @Override
    public void uploadImages(Context context, final MapParams params, List<String> imageFiles) {
        UploadContract.UploadView commitView = getView();
        if (commitView != null) {
            commitView.showLoading();
        }
        // imageFiles must not be null, since size() is called on it. An empty list takes the else
        // branch and submits params directly.
        if (imageFiles.size() > 0) {
            final MapParams imgs = MapParams.init();

            for (int i = 0; i < imageFiles.size(); i++) {
                Uri imageUri = FileUtils.imagePath2Uri(context, imageFiles.get(i)); // 获取本地图片的Uri
                Bitmap imageBitmap = null;
                try {
                    // Loading a bitmap can throw IOException. The first failure hides loading,
                    // shows a toast and abandons the whole call, so no partial set of images is
                    // uploaded.
                    imageBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("图片读取失败");
                    }
                    return;
                }
                // Names are based on the index, so the third image becomes avatartemp2.png. The
                // same names are reused on every call, and they stay unique within one batch.
                String fileName = "avatartemp" + i + ".png";
                File fileDir = context.getCacheDir(); // 缓冲文件位置
                File mFile = new File(fileDir, fileName);
                BitmapUtils.saveBitmap(context, Uri.fromFile(mFile), imageBitmap, 50);  // 将要上传的图片压缩
                imgs.put(fileName, mFile);   // 上传到服务器的参数
            }
            getModel().fetchRecord(imgs.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> s) {
                    handleUploadedUrls(s);
                }

                /**
                 * 更新服务器返回的上传图片的地址
                 */
                public void handleUploadedUrls(List<String> linkUrls) {
                    // A null or empty list counts as failure, because nothing would fill imgUrls.
                    // It hides loading and shows the -1002 toast instead of submitting.
                    if (linkUrls != null && linkUrls.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < linkUrls.size(); i++) {
                            sb.append(linkUrls.get(i));
                            // Every link is followed by a bar, the last one included, so links a
                            // and b give "a|b|".
                            sb.append("|");
                        }
                        MapParams build = params.put("imgUrls", sb.toString());
                        submitInfo(build.build());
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
            // With no images, bugImgurl is added with an empty string and submission starts at
            // once, while the loading shown above is still up.
            submitInfo(params.put("bugImgurl", "").build());
        }
    }

    /**
     * 向服务器提交参数
     */
    private void submitInfo(Map<String, Object> params) {

        // fetchHistory posts the params. Loading is shown in onStart and hidden in onFinish, in
        // addition to the hides in handleResponse and onError.
        getModel().fetchHistory(params, new MyDFCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                handleResponse(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            /**
             * 处理提交结果
             */
            public void handleResponse(BaseResponse response) {
                // Status 1 goes to showError without hiding loading here, leaving that to
                // onFinish. Any other status hides loading and shows the server message as a
                // toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showError(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Failures at this stage add the message to a -1003 toast, which keeps them apart
                // from the upload stage's -1001 and -1002.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToastMsg("提交失败(-1003):" + errorResponese.getMessage());
                }
            }
        });
    }
}
