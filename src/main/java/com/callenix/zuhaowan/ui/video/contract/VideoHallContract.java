/*
 * Pairs a presenter that fetches game info from a URL with parameters and a view that renders the
 * resulting list of game items.
 */
package com.callenix.zuhaowan.ui.video.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.VideoGameItemBean;

import java.util.List;
import java.util.Map;

public interface VideoHallContract {
    interface Presenter extends IBasePresenter {
        void getGameInfos(String url, Map<String, Object> map);
    }

    interface View extends IBaseView{
        void renderGameInfos(List<VideoGameItemBean> itemBeans);
    }
}
