/*
 * Pairs proposal view callbacks with presenter calls. getType supplies categories as BugTypeBean
 * items through successType, and doSubmit sends a plain key-value map, with the result reported
 * through successSubmit.
 */
package com.callenix.zuhaowan.ui.help.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BugTypeBean;

import java.util.HashMap;
import java.util.List;

public interface ProposalContract {
    interface View extends IBaseView {
        void successSubmit(String msg);

        void successType(List<BugTypeBean> list);
    }

    interface Presenter extends IBasePresenter {
        void doSubmit(HashMap<String, Object> map);

        void getType();
    }
}
