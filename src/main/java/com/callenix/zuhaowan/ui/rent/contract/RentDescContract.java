/*
 * View and presenter pair for an account detail screen. Every presenter request takes an id and a
 * parameter map, and its result comes back through a named view callback. Only fillDescData,
 * accountDelete, showProcess, cacleProcess, collectResult, exitCurrentActivity and showLoadFailMsg
 * must be implemented. Every other callback defaults to an empty body.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.ShareFreePlayAccountBean;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;

public interface RentDescContract {
    interface View extends IBaseView {
        void fillDescData(RentGoodsDetailbean mBean);

        void accountDelete(String msg);

        void cacleProcess();

        void showProcess();

        /**
         * The default methods here do nothing, so a view that does not override one silently drops
         * that result.
         */
        default void loadUserData(UserEntrty mBean) {
        }

        void collectResult();

        default void addVisitSuccess(String msg) {
        }

        default void sharedResult(ShareFreePlayAccountBean mBean) {
        }

        default void getMayLike(AccountRecommBean mBean) {
        }

        default void getMayLikeMore(AccountRecommBean mBean) {
        }

        default void getAccountDetailNew(AccountDetailNewBean mBean) {
        }

        default void receiveShopHbSuccess() {
        }

        default void receiveShopHbFailed(String msg) {
        }

        /**
         * Abstract, unlike its neighbours, so every implementing view must say how it closes
         * itself.
         */
        void exitCurrentActivity();

        default void showMorePeopleDialog() {
        }
        void showLoadFailMsg(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * Unlike the other presenter methods, this one takes the parameter map first and the id
         * second.
         */
        void loadUserData(HashMap<String,Object>mMap, String id);

        void doLoadDesc(String id, HashMap<String, Object> mMap);

        void doAddVisit(String id, HashMap<String, Object> mMap);

        void doMayLike(String id, HashMap<String, Object> mMap);

        void doMayLikeMore(String id, HashMap<String, Object> mMap);

        void doCollect(String id, HashMap<String, Object> mMap);

        void doAccountDetailNew(String id, HashMap<String, Object> mMap);

        void shareFreeAccount(String o, HashMap<String, Object> mMap);

        void receiveShopHb(String id, HashMap<String, Object> mMap);
    }
}
