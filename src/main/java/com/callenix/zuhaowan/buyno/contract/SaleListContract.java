/*
 * MVP pair for the sale list. Besides the list result, the view gets one of two callbacks telling
 * it whether an official-sell offer applies.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.List;

public interface SaleListContract {

    interface V extends IBaseView{
        void successList(List<SaleBean> data);

        /**
         * These two callbacks let the view switch its official-sell state separately from the list
         * it receives.
         */
        void noofficalsell();

        void isofficalsell();
    }

    interface P extends IBasePresenter{
        void loadData(MapParams params);

    }
}
