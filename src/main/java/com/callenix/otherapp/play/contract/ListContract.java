/*
 * Pairs a view that renders one page of a class listing with a presenter that loads pages for a
 * given class id.
 */
package com.callenix.otherapp.play.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.GameListResponse;

public interface ListContract {
    interface View extends IBaseView{
        void showClassPage(GameListResponse response);
    }
    interface Presenter extends IBasePresenter{
        void loadClassPage(int id);
    }
}
