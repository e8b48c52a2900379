/*
 * Pairs an editing view with a presenter that loads, saves, uploads an image for, publishes or
 * removes goods, each call taking the parameter HashMap and then the URL. The view receives the
 * form data as a String-to-String map and has its own success callbacks for save, publish and
 * remove.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface RentGoodsEditContract {

    interface RentGoodsEditView extends IBaseView {
        public void showGoodsEditLoading();

        public void showEditData(Map<String, String> data);

        public void showError(String msg);

        public void hideGoodsEditLoading();

        public void showMessage(String msg);

        public void onSaveSuccess();

        public void onPublishSuccess();

        public void onRemoveSuccess();

        void showProgress();

        void hideProgress();
    }

    interface RentGoodsEditPresenter extends IBasePresenter {
        public void loadEditData(HashMap<String, Object> params,String url);

        public void saveEdit(HashMap<String, Object> params,String url);

        /**
         * Image upload has no success callback of its own in the view, so its outcome has to be
         * reported through one of the shared callbacks.
         */
        public void uploadEditImage(HashMap<String, Object> params,String url);

        public void publishGoods(HashMap<String, Object> params,String url);

        public void removeGoods(HashMap<String, Object> params,String url);
    }
}
