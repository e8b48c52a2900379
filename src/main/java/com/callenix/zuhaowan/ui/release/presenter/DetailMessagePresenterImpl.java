/*
 * Presenter contract for loading account details, adding or editing accounts, and uploading
 * pictures.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import java.io.File;
import java.util.Map;

public interface DetailMessagePresenterImpl {
    void loadData(Map<String, String> params);

    void doAddAccountRequest(Map<String, String> params);

    void doPicUploadRequest(Map<String, String> params,File[] file,String[] filename);

    void doEditAccountRequest(Map<String, String> params);
}
