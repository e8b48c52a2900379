/*
 * Pairs a game list view with a presenter that loads the list for one class id and returns it
 * through successListById.
 */
package com.callenix.otherapp.play.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.GameListBean;

public interface PlayGameContract {

    interface View extends IBaseView {

        void successListById(GameListBean bean);
    }

    interface Presenter extends IBasePresenter {

        void loadHomeListById(int classId);
    }

}
