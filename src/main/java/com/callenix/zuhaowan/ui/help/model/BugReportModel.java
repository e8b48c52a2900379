/*
 * Wraps three POST requests through BaseModel.post, each passing the caller's map and callback
 * straight through: bug category loading, image upload and report submission.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class BugReportModel extends BaseModel{

    /** 加载问题分类 */
    public void requestBugTypes(Map<String, Object> submitMap, DFCallBack callBack) {
        post(ApiUrls.bugClassUrl,submitMap,callBack);
    }

    /**
     * This image upload endpoint is the same one ProblemModel.uploadImages posts to.
     */
    public void uploadImages(Map<String,Object> submitMap, DFCallBack callBack){
        post(ApiUrls.complainOrderPicUrl,submitMap,callBack);
    }

    public void submitBugReport(Map<String, Object> submitMap, DFCallBack callBack) {
        post(ApiUrls.bugSubmitUrl,submitMap,callBack);
    }
}
