/*
 * Sends bug category and submission requests as POSTs through BaseModel.post, using messageUrl and
 * leaveMessageUrl rather than the endpoints BugReportModel uses.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.ApiUrls;

import java.util.Map;

public class BugTypeModel extends BaseModel{

    /** 加载问题分类 */
    public void requestBugTypes(Map<String, Object> submitMap, DFCallBack callBack) {
        post(ApiUrls.messageUrl,submitMap,callBack);
    }

    public void submitBug(Map<String, Object> submitMap, DFCallBack callBack){
        post(ApiUrls.leaveMessageUrl,submitMap,callBack);
    }
}
