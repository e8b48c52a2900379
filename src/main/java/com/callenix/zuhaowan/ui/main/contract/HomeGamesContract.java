/*
 * Declares the home games list's view and presenter: getData and doLoadData take a tag, then a
 * parameter map. The view receives video zone lists, rent lists or a failure message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;

import java.util.HashMap;
import java.util.List;

public interface HomeGamesContract {

    interface View extends IBaseView {

        void showLoadData(List<VideoZoneListBean> listData);

        void loadFail(String msg);

        void getDataResult(List<RentListBean> dataSource);

        /**
         * Answers of doMayLike / doMayLikeMore, as the older HomeGamesFragment names them.
         */
        default void getMayLike(List<RentListBean> mylike) {
        }

        default void getMayLikeMore(List<RentListBean> mylike) {
        }

        /**
         * Unlike the other defaults it carries no data, so a view learns of the failure but not
         * its reason.
         */
        default void getMayLikeErr() {
        }
    }

    interface Presenter extends IBasePresenter {
        void getData(String tag, HashMap<String, Object> params);

        void doLoadData(String tag, HashMap<String, Object> params);
    }
}
