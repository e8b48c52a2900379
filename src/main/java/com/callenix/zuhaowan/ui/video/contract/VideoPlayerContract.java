/*
 * Declares the video player screen's contract: presenter requests for loading videos, collecting,
 * liking, counting views and listing or claiming shop red packets, each given a URL and a
 * parameter map, alongside view callbacks for progress, loaded data, failures and each action's
 * outcome.
 */
package com.callenix.zuhaowan.ui.video.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;

import java.util.HashMap;
import java.util.List;

public interface VideoPlayerContract {

    interface Presenter extends IBasePresenter{

        void doLoadData(String url, HashMap<String, Object> map, boolean isRefresh,int type);

        /**
         * Ordinary collects have the view callback collectResult and recommendation collects have
         * recommendCollectResult; both callbacks take a single boolean.
         */
        void doCollect(String url, HashMap<String, Object> collect, boolean isRecommend);

        void doRecommendCollect(String url, HashMap<String, Object> collect, boolean isRecommend);

        void doSupport(String url, HashMap<String, Object> map);

        void doCountVideo(String url, HashMap<String, Object> map);

        void getShopHbList(String url, HashMap<String, Object> map);

        void receiveShopHb(String url, HashMap<String, Object> map);
    }

    interface View extends IBaseView{

        void showProgress();

        void hideProgress();

        void showLoadData(List<VideoPlayerItemBean> itemBeans,int type);

        void showLoadFailMsg(String message);

        void supportResult();

        void getShopHbListResult(List<ShopDetailRedPackageBean.RedRackageBean> redRackageBeans);

        void receiveShopHbResult(String message);
        void collectResult(boolean collect);
        void recommendCollectResult(boolean collect);
    }
}
