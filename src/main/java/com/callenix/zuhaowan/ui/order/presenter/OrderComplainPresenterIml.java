/*
 * The single complaint-submission entry point that OrderComplainPresenter implements.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import java.util.Map;

public interface OrderComplainPresenterIml {
    /**
     * 举报申诉
     * @param params
     */
    void doPost(Map<String, String> params);
}
