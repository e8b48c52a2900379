/*
 * Serves the detail screen through PlayDetailModel. It loads an item by uid with a loading
 * indicator, and loads the first page of its evaluations without one. It also provides an audio
 * file by URL, either from a local cache or from a download. Results go to successDetail,
 * successPL and successDown, while a status other than 1 or a failed request shows a toast. Every
 * view call is skipped when getView() returns null.
 */
package com.callenix.otherapp.play.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.MD5Utils;
import com.callenix.otherapp.play.bean.EvaluationList;
import com.callenix.otherapp.play.bean.ItemBean;
import com.callenix.otherapp.play.contract.PlayDetailContract;
import com.callenix.otherapp.play.model.PlayDetailModel;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;

public class PlayDetailPresenter extends BasePresenter<PlayDetailModel, PlayDetailContract.View> implements PlayDetailContract.Presenter {

    public PlayDetailPresenter(PlayDetailContract.View view) {
        super(view);
    }

    @Override
    public PlayDetailModel createModel() {
        return new PlayDetailModel();
    }

    @Override
    public void loadPlayDetailByUid(int uid) {
        // The request carries the uid plus a fixed type value that this method always sends.
        HashMap<String, Object> map = MapParams.init().put("uid", uid).put("type", "zhw_pc").build();

        getModel().loadPlayInfo(map, new MyDFCallBack<ItemBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only accepted status. Otherwise the server's message is shown
                // and false is returned.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onSuccess(ItemBean bean) {
                if (getView() != null) {
                    getView().successDetail(bean);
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

    @Override
    public void loadEvaluation(int uid) {
        // Always asks for page 1 with page_size 30, and no other page is requested from this
        // method.
        HashMap<String, Object> map = MapParams.init().put("uid", uid).put("page", 1).put("page_size", 30).build();

        getModel().loadEvaluation(map, new MyDFCallBack<EvaluationList>() {
            // No onStart or onFinish overrides here, so this load shows no loading indicator.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(EvaluationList bean) {
                if (getView() != null) {
                    getView().successPL(bean);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void loadMp3(Context context, String url) {

        // Rejects an empty or null URL and any URL that does not begin with http. An https URL
        // passes, since it starts with http.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }

        File dir = context.getExternalFilesDir("audio");
        // the cached file is named after the MD5 of its URL
        String fileName = MD5Utils.encode(url);

        // The name is fixed per URL, so a second call with the same URL finds the earlier file.
        File mp3File = new File(dir, fileName);

        // A cached file is returned at once, with no network request.
        if (mp3File.exists()) {
            if (getView() != null) {
                getView().successDown(mp3File);
            }
            return;
        }

        // The download is written to the same directory and name checked above, so the next call
        // hits the cache. No onError is overridden, so a failed download reaches no view method.
        getModel().downFile(url, new FileCallback(dir.getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();

                // A null body sends nothing to the view.
                if (file != null) {
                    if (getView() != null) {
                        getView().successDown(file);
                    }
                }
            }
        });

    }
}
