package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.net.BaseResponse;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.ui.release.model.DetailMessageModel;
import com.callenix.zuhaowan.ui.release.view.DetailMessageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the older detail steps (ui.release.activity.DetailMessageActivity and
 * EditDetailMessageActivity), in the style of ReleasePressenter: string maps in, DetailMessageView
 * callbacks out, the requests sent through DetailMessageModel. Pictures go up first; the add or
 * edit request follows from the view once onPicUploadSuccess has the picture urls.
 */
public class DetailMessagePressenter extends ProgressPressenter implements DetailMessagePresenterImpl {

    private DetailMessageView view;
    private DetailMessageModel model;

    public DetailMessagePressenter(DetailMessageView view) {
        super(view::showProgress, view::hideProgress, view::showLoadFailMsg);
        this.view = view;
        model = new DetailMessageModel();
    }

    /**
     * Loads the time-limited shelf types with their prices (Appv2/Timelimit/buyTimelimit), keyed
     * by type name.
     */
    @Override
    public void loadData(Map<String, String> params) {
        if (!online()) return;
        model.loadLimitData(Api.POST_TIMELIMITNEW, new HashMap<String, Object>(params), new Callback<Map<String, TimeLimitShelfTypeBean>>() {
            @Override
            public void onSuccess(Map<String, TimeLimitShelfTypeBean> data) {
                if (data != null && !data.isEmpty()) {
                    view.loadData(data);
                }
            }
        });
    }

    @Override
    public void doAddAccountRequest(Map<String, String> params) {
        if (!online()) return;
        model.doAddAccountRequest(Api.POST_ADD_ACCOUNT_DO, new HashMap<String, Object>(params), new ReplyCallback<BaseResponse<String>>() {
            @Override
            void onOk(BaseResponse<String> response) {
                view.onAddAccountSuccess(response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Uploads the pictures (Api.POST_UPLOAD_PIC), each under its file name, and hands the
     * returned urls to the view joined by '|'.
     */
    @Override
    public void doPicUploadRequest(Map<String, String> params, File[] file, String[] filename) {
        if (!online()) return;
        Map<String, Object> map = new HashMap<String, Object>(params);
        for (int i = 0; i < file.length; i++) {
            map.put(filename[i], file[i]);
        }
        map.put("source", "8");
        model.doPicUploadRequest(Api.POST_UPLOAD_PIC, map, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                StringBuilder imgurl = new StringBuilder();
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        if (i > 0) imgurl.append('|');
                        imgurl.append(result.get(i));
                    }
                }
                view.onPicUploadSuccess(imgurl.toString());
            }
        });
    }

    @Override
    public void doEditAccountRequest(Map<String, String> params) {
        if (!online()) return;
        model.doEditAccountRequest(Api.POST_EDIT_ACCOUNT_DO, new HashMap<String, Object>(params), new ReplyCallback<BaseResponse<String>>() {
            @Override
            void onOk(BaseResponse<String> response) {
                view.onEditAccountSuccess(response.getMessage());
            }
        });
    }

    /**
     * Takes the add or edit reply whatever its status: status 1 goes to onOk, any other shows
     * its message. E is spelled out at each use, where OkGoHttp reads the result type.
     */
    private abstract class ReplyCallback<E extends BaseResponse<String>> extends Callback<E> {
        @Override
        public boolean parseStatus(BaseResponse<E> response) {
            return true;
        }

        @Override
        public void onSuccess(E response) {
            if (response.getStatus() == 1) {
                onOk(response);
            } else {
                view.showLoadFailMsg(response.getMessage());
            }
        }

        abstract void onOk(E response);
    }
}
