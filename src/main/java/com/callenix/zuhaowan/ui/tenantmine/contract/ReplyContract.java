/*
 * Declares the view and presenter pair for sending a reply. The view receives no data back, only
 * an error, a toast and loading start and finish hooks.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ReplyContract {
    interface View extends IBaseView {
        void showReplyError(String msg);

        void onStartLoading();

        void onFinishLoading();

        void showReplyToast(String msg);
    }

    interface Presenter extends IBasePresenter {
        void sendReply(HashMap<String,Object> params, String url);
    }
}
