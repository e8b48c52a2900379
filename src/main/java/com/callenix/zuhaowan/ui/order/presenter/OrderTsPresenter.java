/*
 * Presenter for the order complaint screen that sends each request through OrderTsModel and turns
 * the response status into calls on OrderTsContract.View. Each request uses a MyDFCallBack whose
 * onStart and onFinish, where overridden, show and hide the progress indicator around the call. To
 * submit a complaint with pictures, loadTsAddPicData first writes every picture to a cache file
 * and uploads them all in one request. It then joins the returned URLs into an "imgUrls" parameter
 * and hands off to loadTsData, which posts the complaint.
 */
package com.callenix.zuhaowan.ui.order.presenter;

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
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.contract.OrderTsContract;
import com.callenix.zuhaowan.ui.order.model.OrderTsModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 订单投诉 Presenter
 */

public class OrderTsPresenter extends BasePresenter<OrderTsModel, OrderTsContract.View> implements OrderTsContract.Presenter {
    /**
     * Returns a fresh OrderTsModel, which getModel() hands back to every request method below.
     */
    @Override
    public OrderTsModel createModel() {
        return new OrderTsModel();
    }

    public OrderTsPresenter(OrderTsContract.View baseView) {
        super(baseView);
    }

    @Override
    public void loadCheckRepairStatus(HashMap<String, Object> data,String gameId) {
        getModel().loadCheckRepair(data, gameId, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                        getView().repairSuccess(response.getMessage());
                } else if (response.getStatus() == 2) {
                    getView().repairFail(response.getMessage());
                } else if (response.getStatus() == 3) {
                    getView().repairing(response.getMessage());
                } else if (response.getStatus() == 0) {
                    getView().loadDataFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    @Override
    public void loadReplaceToken(String replaceToken, HashMap<String, Object> data) {
        // The model takes the parameter map first and the token second, the reverse of this
        // method's arguments. Status 1 counts as success and every other status as failure, each
        // passing the server message on.
        getModel().loadReplaceToken(data, replaceToken, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    getView().getReplaceTokenSuccess(response.getMessage());
                } else {
                    getView().getReplaceTokenFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void loadIsReplace(String data, HashMap<String, Object> param) {
        // Uses the same model call as loadReplaceToken but reports results through the isReplace
        // callbacks, so the view can tell the two requests apart.
        getModel().loadReplaceToken(param, data, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    getView().isReplaceSuccess(response.getMessage());
                } else {
                    getView().isReplaceFail(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void getTsType(String orderno, HashMap<String, Object> data) {
        getModel().getTsType(data, orderno, new MyDFCallBack<BaseResponse<OrderDetailBean>>() {
            // parseStatus returns true for every response, and onSuccess below sorts status 1 from
            // the rest itself.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> response) {
                if (response.getStatus() == 1) {
                    // Every callback in this request and in loadTsData checks getView() for null
                    // first, so a response that arrives with no view attached is dropped.
                    if (getView() != null) {
                        getView().getTsTypeSuccess(response.getData());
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
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }
        });
    }

    @Override
    public void loadTsData(String orderno, HashMap<String, Object> postdata) {
        getModel().loadOrderTsData(postdata, orderno, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        // On success the view gets a fixed confirmation text rather than the
                        // server message; on failure it gets the server message.
                        getView().loadTspost("投诉成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().loadTsFail(data.getMessage());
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
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void loadTsAddPicData(final Context context, final MapParams postMap, final String orderno, final List<String> uploadAddImg) {
        // This loading indicator is separate from the showProgress/hideProgress pair that
        // loadTsData toggles later.
        if (getView() != null) {
            getView().showLoading();
        }
        // With an empty picture list the upload is skipped and the complaint goes straight to
        // loadTsData without an "imgUrls" parameter.
        if (uploadAddImg.size() > 0) {
            MapParams mapParams = MapParams.init();
            for (int i = 0; i< uploadAddImg.size(); i++) {

                // Each path is turned into a content Uri so MediaStore can decode the full-size
                // image.
                Uri originalUri = FileUtils.imagePath2Uri(context, uploadAddImg.get(i));

                //先创建bitmap对象, 用于存储原图
                Bitmap bitmap = null;
                try {
                    // An IOException is only printed, leaving bitmap null, so the null check below
                    // handles both a failed decode and an exception.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), originalUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // One unreadable picture aborts the whole submission before any upload starts.
                // Files already written for earlier pictures stay in the cache.
                if (bitmap == null) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败");
                    }
                    return;
                }
                // Names depend only on the index, so picture 0 always goes to avatartemp0.png and
                // a later submission overwrites the files of an earlier one. The name also serves
                // as the upload key for that file.
                String fileName = "avatartemp" + i + ".png";
                File file = new File(context.getCacheDir(), fileName);
                Uri smallUri = Uri.fromFile(file);
                // The decoded bitmap is written to the cache file through BitmapUtils.saveBitmap,
                // and that file, not the original, is what gets uploaded.
                BitmapUtils.saveBitmap(context, smallUri, bitmap, 50);
                mapParams.put(fileName, file);
            }
            // Added once, after all files, so it travels in the same upload request as the
            // pictures.
            mapParams.put("source", "4");
            //图片上传
            getModel().uploadImages(mapParams.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> response) {
                    if (response != null && response.size() > 0) {
                        // Each URL is followed by a pipe, so a trailing one is always left: for
                        // the responses "a" and "b" the result is "a|b|".
                        StringBuffer imgsUrl = new StringBuffer();
                        for (int i = 0; i < response.size(); i++) {
                            imgsUrl.append(response.get(i));
                            imgsUrl.append("|");
                        }
                        // put returns the same MapParams, so the URL string is added to the
                        // caller's post map and built in one chain. loadTsData then submits the
                        // complaint.
                        loadTsData(orderno,postMap.put("imgUrls", imgsUrl.toString()).build());

                    } else {
                        // An empty or null URL list is reported as -1002 and a failed upload
                        // request as -1001, so the toast shows which step failed.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // Without pictures the caller's post map is built and sent unchanged.
            loadTsData(orderno,postMap.build());
        }
    }
}
