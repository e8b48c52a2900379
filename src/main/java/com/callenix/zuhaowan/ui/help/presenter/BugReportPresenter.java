/*
 * Turns bug report screen actions into BugReportModel requests and routes the responses back to
 * the view. Category loading sends the user token and shows the list when the status is 1.
 * Submitting re-encodes each picked image to a cache file, uploads them all in one request, joins
 * the returned URLs into a bugImgurl field and then posts the report. With no images, it posts at
 * once. Every callback checks getView() for null because the view may be gone when a response
 * arrives.
 */
package com.callenix.zuhaowan.ui.help.presenter;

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
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.BugReportContract;
import com.callenix.zuhaowan.ui.help.model.BugReportModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈
 */

public class BugReportPresenter extends BasePresenter implements BugReportContract.Presenter {

    /**
     * The model comes from createBugReportModel, and every getModel() call in this class is cast
     * to BugReportModel.
     */
    @Override
    protected IBaseModel createModel() {
        return createBugReportModel();
    }

    public BugReportPresenter(BugReportContract.View view) {
        super(view);
    }

    @Override
    public void loadBugTypes() {
        HashMap<String, Object> submitParams = MapParams.init().put("token", App.getApp().getToken()).build();
        ((BugReportModel) getModel()).requestBugTypes(submitParams, new MyDFCallBack<BaseResponse<List<BugTypeBean>>>() {


            @Override
            public void onSuccess(BaseResponse<List<BugTypeBean>> data) {
                handleBugTypes(data);
            }

            // Loading is shown here and hidden only in onFinish, because neither handleBugTypes
            // nor onError hides it.
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((BugReportContract.View) getView()).showLoading();
            }

            public void handleBugTypes(BaseResponse<List<BugTypeBean>> response) {
                // A status of 1 means success. Any other status shows the server's message as a
                // toast instead of the list.
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((BugReportContract.View) getView()).showBugTypes(response.getData());
                } else {
                    if (getView() != null)
                        ((BugReportContract.View) getView()).showToastMsg(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((BugReportContract.View) getView()).showToastMsg(responese.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((BugReportContract.View) getView()).hideLoading();
            }
        });

    }


    /**
     * Loading is shown again in onStart even though submitBugWithImages already showed it. It is
     * hidden both in onFinish and in the failure branches, so hideLoading can run twice.
     */
    private void submitBugReport(Map<String,Object> submitParams) {

        ((BugReportModel) getModel()).submitBugReport(submitParams, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((BugReportContract.View) getView()).showLoading();
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleSubmitResponse((BaseResponse) data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((BugReportContract.View) getView()).hideLoading();
            }

            public void handleSubmitResponse(BaseResponse response) {
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((BugReportContract.View) getView()).showSubmitSuccess(response.getMessage());
                } else {
                    if (getView() != null) {
                        ((BugReportContract.View) getView()).hideLoading();
                        ((BugReportContract.View) getView()).showToastMsg(response.getMessage());
                    }
                }
            }


            @Override
            public void onError(ErrorResponese responese) {
                // Code -1003 marks a failed submit request, which sets it apart from the upload
                // failures -1001 and -1002.
                if (getView() != null) {
                    ((BugReportContract.View) getView()).hideLoading();
                    ((BugReportContract.View) getView()).showToastMsg("提交失败(-1003):"+responese.getMessage());
                }
            }
        });
    }

    @Override
    public void submitBugWithImages(Context context, MapParams params, List<String> pathList) {
        // Loading is shown before any image work, so each exit below that stops the flow hides it
        // first.
        if (getView() != null) {
            ((BugReportContract.View) getView()).showLoading();
        }
        if(pathList.size()>0){

            MapParams uploadImages = MapParams.init();
            for(int i=0;i<pathList.size();i++){
                // Each path is turned into a Uri and decoded into a full Bitmap through MediaStore
                // before it is saved again as a new file.
                Uri imageUri = FileUtils.imagePath2Uri(context, pathList.get(i));
                Bitmap photo = null;
                try
                {
                    photo = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                }
                catch (IOException e)
                {
                    // A decode failure is logged and shown, and nothing is uploaded or submitted.
                    e.printStackTrace();
                    if (getView() != null) {
                        ((BugReportContract.View) getView()).hideLoading();
                        ((BugReportContract.View) getView()).showToastMsg("提交失败:"+e.getMessage());
                    }
                    // Cache files already written for earlier images in this loop stay in place
                    // when a later image fails.
                    return;
                }
                // File names come from the loop index. For example, three images give
                // avatartemp0.png, avatartemp1.png and avatartemp2.png in the cache directory, so
                // each call overwrites the files of the previous one.
                String fileName = "avatartemp" + i + ".png";
                File output = new File(context.getCacheDir(), fileName);
                Uri storageUri = Uri.fromFile(output);
                BitmapUtils.saveBitmap(context,storageUri,photo,50);
                // The file name is also the form key for that file in the single upload request.
                uploadImages.put(fileName, output);
            }

            ((BugReportModel)getModel()).uploadImages(uploadImages.build(), new MyDFCallBack<List<String>>() {

                @Override
                public void onSuccess(List<String> data) {
                    handleUploadedImages(data);
                }

                public void handleUploadedImages(List<String> uploadedUrls) {
                    if(uploadedUrls!=null&&uploadedUrls.size()>0) {
                        // 上传后的图片地址以 "|" 分隔拼接
                        StringBuffer bugImgurl = new StringBuffer();
                        for(int j=0;j<uploadedUrls.size();j++){
                            // Each URL is followed by "|", so the string keeps a trailing
                            // separator. For example, ["a.png","b.png"] becomes "a.png|b.png|".
                            bugImgurl.append(uploadedUrls.get(j)+"|");
                        }
                        submitBugReport(params.put("bugImgurl",bugImgurl.toString()).build());
                    }else{
                        // A null or empty URL list counts as a failure with code -1002, and no
                        // report is submitted.
                        if (getView() != null) {
                            ((BugReportContract.View) getView()).hideLoading();
                            ((BugReportContract.View) getView()).showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Code -1001 marks a failed upload request, and the report is not submitted.
                    if (getView() != null) {
                        ((BugReportContract.View) getView()).hideLoading();
                        ((BugReportContract.View) getView()).showToastMsg("提交失败(-1001):"+responese.getMessage());
                    }
                }
            });

        }else{
            // With no images, the report is posted at once, with bugImgurl present but empty.
            submitBugReport(params.put("bugImgurl","").build());
        }

    }

    /**
     * Factory used by createModel. A subclass can override it to supply a different
     * BugReportModel.
     */
    protected BugReportModel createBugReportModel(){
        return new BugReportModel();
    }
}
