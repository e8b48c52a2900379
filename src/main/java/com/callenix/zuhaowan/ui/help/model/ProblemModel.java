/*
 * Wraps three POST requests through BaseModel.post: loading problems from searchKfUrl, uploading
 * images to the same endpoint BugReportModel uses, and submitting to tsKfDoUrl.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class ProblemModel extends BaseModel{

    /** 加载问题分类 */
    public void requestProblems(Map<String, Object> submitMap, DFCallBack callBack) {
        post(ApiUrls.searchKfUrl,submitMap,callBack);
    }

    public void uploadImages(Map<String,Object> submitMap, DFCallBack callBack){
        post(ApiUrls.complainOrderPicUrl,submitMap,callBack);
    }

    public void submitProblem(Map<String, Object> submitMap, DFCallBack callBack) {
        post(ApiUrls.tsKfDoUrl,submitMap,callBack);
    }
}
