/*
 * Callback through which the presenter delivers a successfully loaded ad.
 */
package com.callenix.zuhaowan.ui.splash.view;

import com.callenix.zuhaowan.bean.IndexPicBean;

public interface AdView {
    void doAdResult(IndexPicBean bean);
}
