/*
 * Entry point the splash uses to start loading the ad from a url.
 */
package com.callenix.zuhaowan.ui.splash.presenter;

public interface AdPresenterImpl {

    void doGetAdResult(String url);

}
