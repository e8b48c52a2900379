/*
 * Pairs bug-report view callbacks with presenter calls. getBugType supplies the types to the view
 * through successBugType, and doBugSubmit sends params together with a list of strings, with the
 * outcome reported through successSubmit.
 */
package com.callenix.zuhaowan.ui.help.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.bean.BugTypeBean;

import java.util.List;

public interface BugSubmissionContract {
    interface View extends IBaseView {
        void successSubmit(String msg);

        void successBugType(List<BugTypeBean> msg);
    }

    interface Presenter extends IBasePresenter {
        void doBugSubmit(Context mContext, MapParams params, List<String> mList);

        void getBugType();
    }
}
