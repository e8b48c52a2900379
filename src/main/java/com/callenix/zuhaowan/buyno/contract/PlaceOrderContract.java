/*
 * MVP pair for placing an order. Customer-service info arrives as a KefuBean, and the order result
 * comes back as an untyped BaseResponse.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.buyno.bean.KefuBean;

import java.util.HashMap;

public interface PlaceOrderContract {
    interface V extends IBaseView {
        void successKefu(KefuBean data);

        void successOrder(BaseResponse order);

    }

    interface P extends IBasePresenter {
        /**
         * Uses a HashMap, while placeOrder below takes MapParams. Callers build each one
         * differently.
         */
        void loadKefu(HashMap<String,Object> params);

        void placeOrder(MapParams params);
    }
}
