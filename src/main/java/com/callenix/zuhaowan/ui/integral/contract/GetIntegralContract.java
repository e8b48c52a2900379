/*
 * Links a view and presenter: the presenter runs two requests from a parameter map and URL, and
 * the view gets progress changes, a ScoreBindBean, a success message or failure text.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ScoreBindBean;

import java.util.HashMap;

public interface GetIntegralContract {
    interface View extends IBaseView{
        void showProgress();

        void getDataResult(ScoreBindBean bean);

        void getScoreSuccess(String msg);

        void showLoadFailMsg(String msg);

        void hideProgress();
    }
    interface Presenter extends IBasePresenter{
        void getData(HashMap<String,Object> map,String url);
        void getScore(HashMap<String,Object> map,String url);

    }
}
