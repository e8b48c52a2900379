/*
 * Declares the four actions the rent-out order detail screen can start. Three take an endpoint URL
 * and form parameters; the picture upload takes parameters plus files and keys.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.io.File;
import java.util.Map;

public interface MyRentOutOrderDetilPresenterImpl {
    void doLoadList(String url, Map<String, String> params);
    void onLoadCancelOrder(String url, Map<String, String> params);
    void onLoadBlackList(String url, Map<String, String> params);
    void doPicUploadRequest(Map<String, String> params, File[] file, String[] key);
}
