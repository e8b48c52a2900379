/*
 * Loads one page of complaints through ComplainListModel.loadComplainPage and shows it on a
 * ComplainPagingContract.View. The page number in the request parameters tells a first page apart
 * from later ones. Status checking happens in parseStatus, which toasts a bad status, while
 * onSuccess receives the unwrapped list. Loading start and finish, the page and transport errors
 * each go to their own view method.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplainPagingContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplainListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class TenantComplainRecordPresenter extends BasePresenter implements ComplainPagingContract.Presenter{
    public TenantComplainRecordPresenter(ComplainPagingContract.View view) {
        super(view);
    }

    /**
     * Delegates to newModel. loadComplainPage casts getModel() to ComplainListModel without a null
     * check.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected ComplainListModel newModel(){
        return new ComplainListModel();
    }

    /**
     * Takes url before params, the reverse of the other load methods here. params must map "page"
     * to an Integer: a missing key throws NullPointerException on unboxing, and another type
     * throws ClassCastException.
     */
    @Override
    public void loadComplainPage(String url, HashMap<String, Object> params) {
        ((ComplainListModel) getModel()).loadComplainPage(url, params, new DFCallBack<List<ComplainBean>>() {
            @Override
            public void onSuccess(List<ComplainBean> o) {
                handlePageData(o);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((ComplainPagingContract.View) getView()).onStartLoading();
                }
            }

            // Returns true only for status 1. Any other status shows the message as a toast and
            // returns false.
            @Override
            public boolean parseStatus(BaseResponse o) {
                boolean result = true;
                if (o.getStatus() != 1) {
                    if (getView() != null) {
                        ((ComplainPagingContract.View) getView()).showToastMsg(o.getMessage());
                    }
                    result = false;
                }
                return result;
            }

            // The map is read when the data arrives, not when the request is made, so changes made
            // to it after the call affect the flag. For example, page 1 gives showPage(list, true)
            // and page 3 gives showPage(list, false).
            public void handlePageData(List<ComplainBean> list) {
                if (getView() != null) {
                    // page 1 means the list is loaded anew
                    ((ComplainPagingContract.View) getView()).showPage(list, ((Integer) params.get("page")) == 1);
                }
            }



            // Transport errors go to showPageError as toString() text, apart from the toast used
            // for a bad status.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((ComplainPagingContract.View) getView()).showPageError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                // Pairs with onStartLoading in onStart.
                if (getView() != null) {
                    ((ComplainPagingContract.View) getView()).onFinishLoading();
                }
            }


        });
    }
}
