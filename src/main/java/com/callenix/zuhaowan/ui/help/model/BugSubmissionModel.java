/*
 * Network model for the bug-report screen. It has three requests: fetch the bug categories, upload
 * images and submit the report. Each one forwards the caller's map and callback unchanged to
 * BaseModel.post, each to its own Api endpoint. BugSubmissionPresenter chains the upload before
 * the submit.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * @desc 错误上报 model
 */
public class BugSubmissionModel extends BaseModel {
    /**
     * Static hook shared by all instances and passed to every PatchProxy.proxy call below. When
     * that call reports isSupported, the method returns without posting.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取bug类型
     */
    public void getBugType(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4920, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_BUG_CLASS, mapParams, callBack);
    }

    /**
     * 提交bug
     */
    public void submitBug(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4922, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_BUG_SUBMIT, mapParams, callBack);
    }

    /**
     * 上传图片
     */
    public void uploadImages(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4921, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same POST_UPLOAD_PIC endpoint as TSCSModel.uploadImages.
        post(Api.POST_UPLOAD_PIC, mapParams, callBack);
    }
}
