/*
 * Backs a rent-out order detail screen: loadRentOutData returns a RentOutOrderDetailBean, and
 * loadCancelOrder and loadBlack answer with messages through view callbacks of the same names. Of
 * the request-specific members, only doSetImStatus and openChatSuccess lack a same-named partner.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;

import java.util.HashMap;

public interface RentOutOrderDetailContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadRentOutData(RentOutOrderDetailBean bean);

        void openChatSuccess();

        void loadCancelOrder(String msg);

        void loadBlack(String msg);

    }

    interface Presenter extends IBasePresenter {
        void loadRentOutData(HashMap<String, Object> map, String url);

        void loadCancelOrder(HashMap<String, Object> map, String url);

        void loadBlack(HashMap<String, Object> map, String url);

        void doSetImStatus(HashMap<String, Object> map, String url);

    }

}
