/*
 * Pairs a view that renders a service list response with a presenter whose single parameterless
 * load call fetches that list.
 */
package com.callenix.otherapp.play.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.ServiceListResponse;

public interface DetailContract {
    interface View extends IBaseView{
        void showDetail(ServiceListResponse response);
    }
    interface Presenter extends IBasePresenter{
        void loadDetail();
    }
}
