/*
 * Declares the view, named PublishView, and the presenter for a publish screen. doGameZone,
 * doGameService and doPublish each take a parameter map then a url. Their results reach loadZone
 * as GameQEntry items, loadService as GameServiceEntry items, and loadPublish as a String, while
 * failures reach loadFail.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;

import java.util.HashMap;
import java.util.List;

public interface PublishContract {

    interface PublishView extends IBaseView {

        void showProcess();

        void cacleProcess();

        void loadZone(List<GameQEntry> result);

        void loadService(List<GameServiceEntry> result);

        void loadPublish(String result);

        void loadFail(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doGameZone(HashMap<String, Object> map, String url);

        void doGameService(HashMap<String, Object> map, String url);

        void doPublish(HashMap<String, Object> map, String url);
    }
}
