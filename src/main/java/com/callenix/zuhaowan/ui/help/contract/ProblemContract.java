/*
 * Declares the view and presenter pair for the problem feedback screen. The view receives problem
 * data as a string-to-string map and a success string, and the presenter submits with or without
 * images.
 */
package com.callenix.zuhaowan.ui.help.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈
 */

public interface ProblemContract {

    interface View extends IBaseView{

        void showProblemData(Map<String,String> taglist);

        void showSubmitSuccess(String sqInfo);
    }

    interface Presenter extends IBasePresenter{


        void submitProblem(HashMap<String, Object> submitParams);

        void submitProblemWithImages(Context context, MapParams params, List<String> picPaths);
    }
}
