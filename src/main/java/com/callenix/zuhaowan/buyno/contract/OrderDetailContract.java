/*
 * MVP pair for one order's detail. The presenter receives request parameters as MapParams and
 * hands the parsed OrderDetail to the view.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;

public interface OrderDetailContract {
    interface P extends IBasePresenter {
        /**
         * Takes the chained MapParams builder, not a raw HashMap.
         */
        void loadData(MapParams params);
    }

    interface V extends IBaseView {
        void successList(OrderDetail data);
    }
}
