package com.callenix.zuhaowan.ui.commercial.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DistributorInfoBean;
import com.callenix.zuhaowan.bean.MerchantInfoBean;

import java.util.Map;

/**
 * Contract between the upgrade-merchant screen and its presenter. Each presenter request reports
 * back through the View method of the same name.
 */
public interface UpgradeMerchantContract {
    /**
     * Merchant and distributor data reach the view only when the response status is 1.
     * verifyDomain receives the raw status and message whatever they are.
     */
    interface View extends IBaseView {
        /**
         * 获取商户信息
         *
         * @param merchantInfoBean
         */
        void getMerchantInfo(MerchantInfoBean merchantInfoBean);

        /**
         * 域名验证
         *
         * @param status
         * @param message
         */
        void verifyDomain(int status, String message);

        /**
         * 获取分销信息
         *
         * @param distributorInfoBean
         */
        void getDistributorInfo(DistributorInfoBean distributorInfoBean);
    }

    /**
     * Callers pass the endpoint url and the request params. Nothing here builds them.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取商户信息
         *
         * @param url
         * @param params
         */
        void getMerchantInfo(String url, Map<String, Object> params);

        /**
         * 验证域名
         *
         * @param url
         * @param params
         */
        void verifyDomain(String url, Map<String, Object> params);

        /**
         * 获取分销商信息
         *
         * @param url
         * @param params
         * @param isShowToast
         */
        void getDistributorInfo(String url, Map<String, Object> params, boolean isShowToast);
    }
}
