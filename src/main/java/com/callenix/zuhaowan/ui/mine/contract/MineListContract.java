/*
 * Pairs a view and presenter for a list screen. The presenter submits or requests by url and
 * params. The view receives status strings, loading toggles, and content as a raw string through
 * showContent.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MineListContract {

    interface MineListView extends IBaseView{

        void showSuccess(String description);

        void showFailure(String description);

        void showMessage(String description);

        void showLoading();

        void hideLoading();

        void showContent(String content);
    }

    interface MineListPresenter extends IBasePresenter {

        void submitData(String url, Map<String, Object> params);

        void requestData(String url, Map<String, Object> params);
    }
}
