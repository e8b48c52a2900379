/*
 * MVP pair that loads one sale's detail by numeric id and delivers it as a SaleDetail.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.buyno.bean.SaleDetail;

public interface SaleDetailContract  {

    interface V extends IBaseView {
        void successDetail(SaleDetail data);
    }

    interface P extends IBasePresenter {
        void loadDetail(int id);
    }
}
