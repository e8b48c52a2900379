/*
 * Defines the view and presenter pair for the bug report screen. The presenter loads bug
 * categories and submits reports with optional images, and it sends the results back through the
 * view callbacks.
 */
package com.callenix.zuhaowan.ui.help.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.bean.BugTypeBean;

import java.util.List;

/**
 * 问题反馈
 */

public interface BugReportContract {

    interface View extends IBaseView{
        void showBugTypes(List<BugTypeBean> data);
        void showSubmitSuccess(String msg);

    }

    interface Presenter extends IBasePresenter{
        void loadBugTypes();

        /**
         * In BugReportPresenter, the images at picPaths are uploaded before params is submitted.
         */
        void submitBugWithImages(Context context, MapParams params, List<String> picPaths);
    }
}
