/*
 * Pairs a view and presenter for tasks. The presenter makes one request by url and params, and the
 * view gets message or failure strings plus two separate loading show/hide pairs.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MineTaskContract {

    interface MineTaskView extends IBaseView{

        void showMessage(String description);

        void showFailure(String description);

        void showLoading();

        void hideLoading();

        void showRequestLoading();

        void hideRequestLoading();
    }

    interface MineTaskPresenter extends IBasePresenter {

        void requestData(String url, Map<String, Object> params);
    }
}
