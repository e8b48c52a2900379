/*
 * The presenter's loadData takes no arguments, so it must work out its own request. The view gets
 * a single FundBean back through loadSuccess.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FundBean;

/**
 * function: 余额相关契约
 */
public interface FundManagerContract {

    interface View extends IBaseView {
        void loadSuccess(FundBean data);
    }

    interface Presnetter extends IBasePresenter {

        void loadData();
    }
}
