/*
 * Network model for the complaint screen with three independent requests: a search, an image
 * upload and the complaint submission. Each posts the caller's map and callback unchanged through
 * BaseModel.post to its own Api endpoint. The caller decides the order, for example uploading
 * before submitting.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 投诉建议
 */
public class TSCSModel extends BaseModel {
    /**
     * Static hook shared by every PatchProxy.proxy call here. When a call reports isSupported, the
     * method returns without sending its request.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 请求搜索
     */
    public void getTSCSSearch(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4925, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_SEARCHCS, mapParams, callBack);
    }

    /**
     * 上传图片
     */
    public void uploadImages(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4926, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shares the POST_UPLOAD_PIC endpoint with BugSubmissionModel.uploadImages, whose caller
        // sends File values keyed by file name.
        post(Api.POST_UPLOAD_PIC, mapParams, callBack);
    }


    /**
     * 提交投诉建议
     */
    public void submit(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4927, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_TSCS, mapParams, callBack);
    }
}
