/*
 * MVP pair for a paged order list. The view gets the list or a failure message and shows or hides
 * progress around the request.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.buyno.bean.OrderBean;

import java.util.HashMap;
import java.util.List;

public interface OrderListContract {

    interface V extends IBaseView {
        void getDataResult(List<OrderBean> data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface P extends IBasePresenter {
        /**
         * The params map is passed through as the request body. Its keys are defined by the
         * caller.
         */
        void getData(HashMap<String, Object> params);
    }
}
