/*
 * Declares the view and presenter pair for notices; the view gets start, end and error callbacks
 * and a NoticeBean result.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.Map;

public interface NoticeContract {
    interface View extends IBaseView {
        void onStart();

        void onEnd();

        void onError(String message);

        void onNotice(NoticeBean data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The URL comes first here, and the parameters are a plain Map.
         */
        void fetchNotice(String url, Map<String, Object> params);
    }
}
