/*
 * Callbacks for buying a time-limited shelf: progress, failure message and the purchase result
 * string.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;

import java.util.Map;

public interface MyBuyTimeLimitShelfView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doTimeLimitShelfBuyResult(String list);

    /**
     * Prices arrive as a two-level map keyed by strings, ending in TimeLimitShelfTypeBean values.
     */
    void doTimeLimitShelfPriceResult(Map<String, Map<String, TimeLimitShelfTypeBean>> map);
}
