/*
 * Pairs a view and presenter for kefu data: the presenter takes request parameters through two
 * methods, and the view has callbacks for a parsed KefuBean or a raw BaseResponse.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.buyno.bean.KefuBean;

import java.util.HashMap;

public interface KefuContract {

    interface KefuView extends IBaseView {
        void showKefu(KefuBean kefuBean);
        void showResult(BaseResponse response);

    }

    interface KefuPresenter extends IBasePresenter {
        void loadKefu(MapParams params);
        /**
         * Takes a plain HashMap, unlike loadKefu's MapParams.
         */
        void requestKefu(HashMap<String, Object> params);
    }
}
