/*
 * Loads share data and submits share forms with optional images for ShareContract.ShareView, using
 * LeaseUploadModel. loadShareData posts a url and params and reports the outcome through
 * parseStatus. shareItem shows loading, compresses each image into the cache directory and sends
 * the files with uploadDefault. The returned links are joined into imgUrls and handed, with the
 * caller's url, to submitData, which posts through uploadAlt. Without images, submitData is called
 * directly. Each stage shows a coded toast on failure: -1001 for a read or upload error, -1002 for
 * an empty link list and -1003 for the submit.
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
import com.callenix.zuhaowan.ui.leasemine.contract.ShareContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseUploadModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaseDataPresenter extends BasePresenter<LeaseUploadModel, ShareContract.ShareView> implements ShareContract.SharePresenter{

    public LeaseDataPresenter(ShareContract.ShareView baseView) {
        super(baseView);
    }

    @Override
    protected LeaseUploadModel createModel() {
        // Goes through newLeaseModel, a protected hook that a subclass can override to supply
        // another LeaseUploadModel.
        return newLeaseModel();
    }

    protected LeaseUploadModel newLeaseModel() {
        return new LeaseUploadModel();
    }


    @Override
    public void loadShareData(String url, HashMap<String, Object> param) {
        // Uses a plain DFCallBack<String> with its own onStart and onFinish, so loading is shown
        // when the request starts and hidden when it finishes.
        getModel().uploadTo(url, param, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 and any other status both return false, each after toasting the server
                // message. Only status 1 also passes that message to showSuccess.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                            getView().showSuccess(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                handleSuccess(s);
            }

            /**
             * 获取信息成功
             */
            public void handleSuccess(String s){
                if (getView() != null) {
                    ShareContract.ShareView shareView = getView();
                    shareView.showSuccess(s);
                }

            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                // Shows the error's own message with no code prefix, unlike the toasts on the
                // shareItem path.
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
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
    public void shareItem(Context context, String url, final MapParams params, List<String> imageFiles) {
        // The view is read once here and reused inside the image loop, so the read-failure branch
        // uses this earlier reference rather than calling getView() again.
        ShareContract.ShareView shareView = getView();
        if (shareView != null) {
            shareView.showLoading();
        }
        // imageFiles must be non-null. An empty list skips the upload and goes straight to
        // submitData.
        if (imageFiles.size() > 0) {
            final MapParams imgs = MapParams.init();

            for (int i = 0; i < imageFiles.size(); i++) {
                Uri imageUri = FileUtils.imagePath2Uri(context, imageFiles.get(i)); // 获取本地图片的Uri
                Bitmap imageBitmap = null;
                try {
                    // The first image that fails to load ends the call with the -1001 toast.
                    // Nothing is uploaded, and files already written stay in the cache.
                    imageBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (shareView != null) {
                        shareView.hideLoading();
                        shareView.showToastMsg("提交失败(-1001)");
                    }
                    return;
                }
                // Two images give avatartemp0.png and avatartemp1.png in the app cache directory.
                // LeaseCertPresenter builds the same names in the same directory, so both
                // presenters write to these files.
                String fileName = "avatartemp" + i + ".png";
                File fileDir = context.getCacheDir(); // 缓冲文件位置
                File mFile = new File(fileDir, fileName);
                BitmapUtils.saveBitmap(context, Uri.fromFile(mFile), imageBitmap, 50);  // 将要上传的图片压缩
                imgs.put(fileName, mFile);   // 上传到服务器的参数
            }
            // uploadDefault always targets ApiUrls.complainOrderPicUrl whatever url was passed.
            // The url is used only later, by submitData.
            getModel().uploadDefault(imgs.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> s) {
                    handleUploadedUrls(s);
                }

                /**
                 * 更新服务器返回的上传图片的地址
                 */
                public void handleUploadedUrls(List<String> linkUrls) {
                    // A null or empty link list hides loading with the -1002 toast and stops
                    // before submitData.
                    if (linkUrls != null && linkUrls.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < linkUrls.size(); i++) {
                            sb.append(linkUrls.get(i));
                            // A bar is added after each link, so the links x and y become "x|y|".
                            sb.append("|");
                        }
                        MapParams build = params.put("imgUrls", sb.toString());
                        submitData(url, build.build());
                    } else {
                        if (getView() != null) {
                            ShareContract.ShareView itemView = getView();
                            itemView.hideLoading();
                            itemView.showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ShareContract.ShareView itemView = getView();
                        itemView.hideLoading();
                        itemView.showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // Without images, bugImgurl is set to an empty string and the caller's url is posted
            // right away. The loading shown above stays up until submitData gets its reply.
            submitData(url, params.put("bugImgurl", "").build());
        }
    }

    /**
     * 向服务器提交参数
     */
    private void submitData(String url, Map<String, Object> params) {

        // uploadAlt posts params to the given url. Unlike submitInfo in LeaseCertPresenter, this
        // callback overrides no onStart or onFinish, so loading is hidden only in handleResponse
        // or onError.
        getModel().uploadAlt(url, params, new MyDFCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                handleResponse(result);
            }

            /**
             * 处理提交结果
             */
            public void handleResponse(BaseResponse response) {
                // Both cases hide the loading view. Status 1 is reported through showError; any
                // other status shows the message as a toast.
                if (response.getStatus() == 1) {
                    ShareContract.ShareView shareView = getView();
                    if (shareView != null) {
                        shareView.hideLoading();
                        shareView.showError(response.getMessage());
                    }
                } else {
                    ShareContract.ShareView shareView = getView();
                    if (shareView != null) {
                        shareView.hideLoading();
                        shareView.showToastMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // A submit failure hides loading and shows the -1003 toast, leaving out the error
                // message.
                ShareContract.ShareView shareView = getView();
                if (shareView != null) {
                    shareView.hideLoading();
                    shareView.showToastMsg("提交失败(-1003)");
                }
            }
        });
    }

}
