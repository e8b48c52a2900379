/*
 * Drives the audio screen by building request maps, calling the audio model and routing each
 * outcome back to the view. The view may be gone when a callback runs, so each view call is
 * null-checked first. Only the profile request shows and hides the loading indicator around
 * itself. A status other than 1 and a transport error both surface as a toast with the returned
 * message. Downloaded audio is cached on external storage under a hash of its URL, so a repeated
 * request for the same URL is served from disk.
 */
package com.callenix.otherapp.play.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.MD5Utils;
import com.callenix.otherapp.play.bean.DetailResponse;
import com.callenix.otherapp.play.bean.EvaluationResponse;
import com.callenix.otherapp.play.contract.AudioContract;
import com.callenix.otherapp.play.model.AudioModel;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;

public class AudioPresenter extends BasePresenter implements AudioContract.Presenter {
    public AudioPresenter(AudioContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createAudioModel();
    }

    /**
     * createModel returns whatever this yields, so a subclass can override it to supply a
     * different AudioModel; getAudioModel's cast relies on it returning an AudioModel.
     */
    protected AudioModel createAudioModel() {
        return new AudioModel();
    }

    @Override
    public void loadProfile(int id) {
        // The uid is the caller's id, and type is a fixed value sent with every profile request.
        HashMap<String,Object> params = MapParams.init().put("uid",id).put("type","zhw_pc").build();
        getAudioModel().fetchUserProfile(params,new MyDFCallBack<DetailResponse>(){

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null){
                        getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 passes; any other status shows the server's message as a toast and
                // returns false from parseStatus.
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(DetailResponse detailResponse) {
                onProfileLoaded(detailResponse);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void loadRecords(int id) {
        // Always asks for page 1 with 30 records, and this presenter keeps no paging state for
        // records. Unlike loadProfile, it never touches the loading indicator.
        HashMap<String,Object> params = MapParams.init().put("uid",id).put("page",1).put("page_size",30).build();
        getAudioModel().fetchUserRecords(params, new MyDFCallBack<EvaluationResponse>() {

            @Override
            public void onSuccess(EvaluationResponse evaluationResponse) {
                onRecordsLoaded(evaluationResponse);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    @Override
    public void downloadAudio(Context context, String url) {
        // An empty URL, or one not starting with http (which also covers https), is ignored
        // silently, so the view gets no callback at all.
        if(TextUtils.isEmpty(url)||!url.startsWith("http")){
            return;
        }
        // cached audio files are named by the MD5 of their URL
        File fileFolder = context.getExternalFilesDir("audio");
        String fileName = MD5Utils.encode(url);
        File destFile = new File(fileFolder,fileName);
        // A file already stored under the hashed name goes straight to the view with no network
        // call.
        if(destFile.exists()){
            if(getView()!=null){
                ((AudioContract.View) getView()).showAudio(destFile);
            }
        }else {
            // The download is written under a temporary name and moved to the hashed name once it
            // completes, so the next call for this URL takes the cached branch above.
            getAudioModel().downFile(url, new FileCallback(fileFolder.getAbsolutePath(), fileName + ".tmp") {
                @Override
                public void onSuccess(Response<File> response) {
                    // If renameTo fails, the view still gets the .tmp file so it can play. The
                    // hashed name is still missing, though, so the next call for this URL
                    // downloads again.
                    File result = response.body();
                    if(result!=null){
                        if(result.renameTo(destFile)){
                            result = destFile;
                        }
                        if(getView()!=null){
                            ((AudioContract.View) getView()).showAudio(result);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the parsed profile to the view. The cast is needed to reach showDetail, and nothing
     * is shown if the view is gone.
     */
    private void onProfileLoaded(DetailResponse response){
        if(getView()!=null){
            ((AudioContract.View) getView()).showDetail(response);
        }
    }

    private void onRecordsLoaded(EvaluationResponse response){
        if(getView()!=null){
            ((AudioContract.View) getView()).showRecords(response);
        }
    }

    /**
     * Casts the model built through createModel, which holds as long as createAudioModel returns
     * an AudioModel.
     */
    private AudioModel getAudioModel(){
        return (AudioModel)getModel();
    }
}
