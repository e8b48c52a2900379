/*
 * Passes ad requests from the view to AdModel and forwards successful results back to the view.
 */
package com.callenix.zuhaowan.ui.splash.presenter;

import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.ui.splash.model.AdModel;
import com.callenix.zuhaowan.ui.splash.view.AdView;

public class AdPresenter implements AdPresenterImpl, AdModel.OnLoadAdDataListener {

    private AdView view;
    private AdModel model;

    public AdPresenter(AdView view) {
        this.view = view;
        this.model = new AdModel();
    }

    @Override
    public void doGetAdResult(String url) {
        model.loadAdData(url,this);
    }


    @Override
    public void onAdSuccess(IndexPicBean bean) {
        view.doAdResult(bean);
    }

    /**
     * Failures are dropped, so the view is not called and the splash keeps its bundled image.
     */
    @Override
    public void onFailure(String msg, Exception e) {

    }
}
