/*
 * Declares the view and presenter pair for a bug category screen. Unlike BugReportContract,
 * submission takes a ready parameter map and has no image upload step.
 */
package com.callenix.zuhaowan.ui.help.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BugTypeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 问题反馈
 */

public interface BugTypeContract {

    interface View extends IBaseView{
        void showBugTypes(List<BugTypeBean> data);
        void showSubmitSuccess(String msg);

    }

    interface Presenter extends IBasePresenter{
        void loadBugTypes();

        void submitBug(HashMap<String, Object> submitParams);
    }
}
