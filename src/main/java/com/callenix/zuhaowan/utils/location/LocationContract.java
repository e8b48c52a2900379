/*
 * Declares the presenter and view pair for location work: the presenter turns coordinates into an
 * address or converts them, and the view is called back on success.
 */
package com.callenix.zuhaowan.utils.location;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

public interface LocationContract {
    interface Presenter extends IBasePresenter {
        //经纬度转地址
        void doAddress(String lng, String lat);

        //谷歌转百度经纬度
        void doGoogle2Baidu(String point_lng, String point_lat);
    }

    interface View extends IBaseView {
        void onGoogle2BaiduSuccess(String point_lng, String point_lat);

        //获取地址成功
        void onAddressSuccess();
    }
}
