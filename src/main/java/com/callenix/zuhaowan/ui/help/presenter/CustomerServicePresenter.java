/*
 * Presenter for the help screen that sends problem queries and problem submissions through a
 * ProblemModel and reports results to a ProblemContract.View. Queries go through submitProblem.
 * Submissions go through submitProblemWithImages. When it is given image paths, it compresses each
 * image into the cache directory, uploads them, and passes the returned URLs to submitRequest;
 * with no images it calls submitRequest directly. Callbacks check getView() for null before
 * touching the view, since the view may be gone by the time a response arrives.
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
import com.callenix.zuhaowan.ui.help.contract.ProblemContract;
import com.callenix.zuhaowan.ui.help.model.ProblemModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServicePresenter extends BasePresenter implements ProblemContract.Presenter {

    public CustomerServicePresenter(ProblemContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to buildModel; every cast of getModel() to ProblemModel in this class holds
        // only while buildModel returns a ProblemModel.
        return buildModel();
    }

    protected ProblemModel buildModel() {
        return new ProblemModel();
    }

    /**
     * Sends the map through ProblemModel.requestProblems; a status of 1 passes the response data
     * map to showProblemData, and any other status shows the server message as a toast.
     */
    @Override
    public void submitProblem(HashMap<String, Object> proMap) {
        ((ProblemModel) getModel()).requestProblems(proMap, new MyDFCallBack<BaseResponse<Map<String, String>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((ProblemContract.View) getView()).showLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Unlike submitRequest, this error path leaves hiding the loading indicator to
                // onFinish.
                if (getView() != null)
                    ((ProblemContract.View) getView()).showToastMsg(responese.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, String>> stringBaseResponse) {
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null)
                        ((ProblemContract.View) getView()).showProblemData(stringBaseResponse.getData());
                } else {
                    if (getView() != null)
                        ((ProblemContract.View) getView()).showToastMsg(stringBaseResponse.getMessage());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((ProblemContract.View) getView()).hideLoading();
            }
        });
    }

    /**
     * Posts the final submission map and is shared by both branches of submitProblemWithImages;
     * only a status of 1 counts as success.
     */
    private void submitRequest(Map<String, Object> map) {
        ((ProblemModel) getModel()).submitProblem(map, new MyDFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((ProblemContract.View) getView()).showLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                // hideLoading is called here, in onSuccess and again in onFinish, so a view's
                // hideLoading can run more than once for a single request.
                if (getView() != null) {
                    ((ProblemContract.View) getView()).hideLoading();
                    ((ProblemContract.View) getView()).showToastMsg("提交失败(-1003)");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null)
                    ((ProblemContract.View) getView()).hideLoading();
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null)
                        ((ProblemContract.View) getView()).showSubmitSuccess(baseResponse.getMessage());
                } else {
                    if (getView() != null)
                        ((ProblemContract.View) getView()).showToastMsg(baseResponse.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((ProblemContract.View) getView()).hideLoading();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imagesPaths
     */
    @Override
    public void submitProblemWithImages(final Context context, final MapParams mapParams, List<String> imagesPaths) {
        ((ProblemContract.View) getView()).showLoading();
        // An empty list skips the upload entirely; the list must not be null, because size() is
        // called on it.
        if (imagesPaths.size() > 0) {
            MapParams imagesparams = MapParams.init();
            for (int i = 0; i < imagesPaths.size(); i++) {
                File tempFile = null;
                Uri fileUri = FileUtils.imagePath2Uri(context, imagesPaths.get(i));
                Bitmap image = null;
                try {
                    // If any one image cannot be read, the whole submission stops before anything
                    // is uploaded, and no request is sent.
                    image = MediaStore.Images.Media.getBitmap(context.getContentResolver(),
                            fileUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        ((ProblemContract.View) getView()).hideLoading();
                        ((ProblemContract.View) getView()).showToastMsg("图片读取失败");
                    }
                    return;
                }
                // File names depend only on the loop index, so the second image always becomes
                // avatartemp1.png and overwrites the file left by an earlier submission.
                String tempFilename = "avatartemp" + i + ".png";
                tempFile = new File(context.getCacheDir(), tempFilename);
                // Re-encodes the bitmap at quality 50 into the cache file before the file is added
                // to the upload parameters, keyed by its file name.
                BitmapUtils.saveBitmap(context, Uri.fromFile(tempFile), image, 50);

                imagesparams.put(tempFilename, tempFile);
            }
            ((ProblemModel) getModel()).uploadImages(imagesparams.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> urls) {
                    // A null or empty URL list counts as a failure and shows code -1002 instead of
                    // submitting.
                    if (urls != null && urls.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < urls.size(); i++) {
                            sb.append(urls.get(i));
                            // Each URL is followed by a pipe, so the URLs a and b become "a|b|"
                            // with a trailing separator.
                            sb.append("|");
                        }
                        // The joined string is put under imgurls in the caller's parameters, which
                        // are then built and handed to submitRequest.
                        submitRequest(mapParams.put("imgurls", sb.toString()).build());
                    } else {
                        if (getView() != null) {
                            ((ProblemContract.View) getView()).hideLoading();
                            ((ProblemContract.View) getView()).showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // An upload error ends the flow here with code -1001, and submitRequest is
                    // never reached.
                    if (getView() != null) {
                        ((ProblemContract.View) getView()).hideLoading();
                        ((ProblemContract.View) getView()).showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // With no images, the key bugImgurl is set to an empty string in place of imgurls, and
            // the request is sent without an upload step.
            Map<String, Object> noimgs = mapParams.put("bugImgurl", "").build();
            submitRequest(noimgs);
        }
    }
}
