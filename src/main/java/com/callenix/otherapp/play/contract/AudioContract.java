/*
 * Defines the view and presenter pair for the audio screen. The presenter fetches a profile and
 * evaluation records by id and downloads audio. It hands each result back to the view through the
 * matching show method.
 */
package com.callenix.otherapp.play.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.otherapp.play.bean.DetailResponse;
import com.callenix.otherapp.play.bean.EvaluationResponse;

import java.io.File;

public interface AudioContract {
    interface View extends IBaseView{
        void showDetail(DetailResponse response);
        void showRecords(EvaluationResponse response);
        void showAudio(File file);
    }
    interface Presenter extends IBasePresenter{
        void loadProfile(int id);
        void loadRecords(int id);

        void downloadAudio(Context context, String url);
    }
}
