/*
 * Pairs the merchant screen's view callbacks with the presenter calls that feed them. The
 * presenter fetches merchant and distributor data or submits a form, then pushes the results back
 * through these view methods.
 */
package com.callenix.zuhaowan.ui.commercial.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DistributorInfoBean;
import com.callenix.zuhaowan.bean.MerchantInfoBean;

import java.util.Map;

public interface MerchantContract {

    interface MerchantView extends IBaseView {
        void showMerchantInfo(MerchantInfoBean merchant_info_bean);

        void showDistributorInfo(DistributorInfoBean distributor_info_bean);

        /**
         * Receives the raw response status and message, so the view decides how each status is
         * shown.
         */
        void showResult(int status,String result);

    }

    interface MerchantPresenter extends IBasePresenter {
        void getMerchantInfo(String api, Map<String, Object> params);

        void getDistributorInfo(String api, Map<String, Object> params, boolean showError);

        void submitForm(String api, Map<String, Object> params);

    }
}
