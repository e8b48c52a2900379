/*
 * Profile requests a view makes of its presenter: editing information, sending an SMS code,
 * changing the head picture and uploading files.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.io.File;
import java.util.Map;

public interface MyProfilePresenterIml {
    //修改信息接口
    void doEditLoadData(String url, Map<String, String> params);
    //发送短信验证码
    void doEditSmsLoadData(Map<String, String> params);
    void doEditHeadPicData(Map<String, String> params);
    void doPicUploadRequest(Map<String, String> params, File[] files, String[] fileNameString);

}
