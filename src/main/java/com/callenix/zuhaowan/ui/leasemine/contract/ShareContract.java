/*
 * Pairs a view that has only success and error message callbacks with a presenter that either
 * shares an item or loads share data from a URL with a HashMap.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;

import java.util.HashMap;
import java.util.List;

public interface ShareContract {

    interface ShareView extends IBaseView {
        void showSuccess(String msg);

        void showError(String msg);
    }

    interface SharePresenter extends IBasePresenter {
        /**
         * This is the only method in the contract that needs a Context, a list of path strings and
         * MapParams together.
         */
        void shareItem(Context ctx,String url,MapParams params, List<String> paths);
        void loadShareData(String url, HashMap<String, Object> params);
    }
}
