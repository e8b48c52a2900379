/*
 * Smallest contract here: the presenter issues one request by url and params, and the view gets
 * back either a message or a failure description.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MineDetailContract {

    interface MineDetailView extends IBaseView{

        void showMessage(String description);

        void showFailure(String description);
    }

    interface MineDetailPresenter extends IBasePresenter {

        void requestData(String url, Map<String, Object> params);
    }
}
