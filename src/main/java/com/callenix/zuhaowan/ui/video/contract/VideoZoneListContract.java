/*
 * Pairs a presenter that loads the video zone list from a URL with parameters and a view that
 * shows the loaded zone entries.
 */
package com.callenix.zuhaowan.ui.video.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.VideoZoneListBean;

import java.util.HashMap;
import java.util.List;

public interface VideoZoneListContract {
    interface Presenter extends IBasePresenter {
        void doLoadData(String url, HashMap<String, Object> map);
    }

    interface View extends IBaseView{
        void showLoadData(List<VideoZoneListBean> listBeans);
    }
}
