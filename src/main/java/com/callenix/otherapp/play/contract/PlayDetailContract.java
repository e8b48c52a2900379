/*
 * Defines the detail screen's view and presenter pair: the presenter loads an item and its
 * evaluations by uid and fetches an audio file by URL, then hands each result to the matching view
 * callback.
 */
package com.callenix.otherapp.play.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.EvaluationList;
import com.callenix.otherapp.play.bean.ItemBean;

import java.io.File;

public interface PlayDetailContract {

    interface View extends IBaseView {

        void successDetail(ItemBean bean);

        void successPL(EvaluationList bean);

        void successDown(File file);
    }

    interface Presenter extends IBasePresenter {

        void loadPlayDetailByUid(int uid);

        void loadEvaluation(int uid);

        void loadMp3(Context context, String url);
    }

}
