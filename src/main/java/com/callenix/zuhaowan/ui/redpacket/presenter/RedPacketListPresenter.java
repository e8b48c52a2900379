/*
 * Runs the four loads of RedPacketListContract through a RedPacketListModel and hands each result
 * to one View method. Every load uses the same DFCallBack shape: onStart shows the loading view,
 * parseStatus accepts only status 1 and toasts the server message otherwise, onError passes the
 * ErrorResponese text to showError, and onFinish hides the loading view. The list and activation
 * loads use postListQuery, loadMoreRedPackets uses postUsageQuery and loadExtraRedPackets uses
 * postMoreQuery. All three post the same way, so the key alone decides the request. View calls are
 * skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketListContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RedPacketListPresenter extends BasePresenter implements RedPacketListContract.Presenter {

    public RedPacketListPresenter(RedPacketListContract.View view) {
        super(view);
    }

    /**
     * Delegates to createListModel. Each load casts getModel() to RedPacketListModel, so an
     * override must return that type or a subclass, or the cast throws.
     */
    @Override
    protected IBaseModel createModel() {
        return createListModel();
    }

    protected RedPacketListModel createListModel() {
        return new RedPacketListModel();
    }

    /**
     * Requests the red packet list through postListQuery and passes it to showRedPacketList.
     */
    @Override
    public void loadRedPacketList(HashMap<String, Object> map, String key) {
        ((RedPacketListModel) getModel()).postListQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onSuccess(List<RedPacketBean> data) {
                // A response that is not a list fails here, while a list of
                // another element type fails only when the view reads it.
                deliverList(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showLoadingView();
            }

            // For example, a status of 0 shows the response message as a toast and returns false,
            // while a status of 1 returns true with no toast.
            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketListContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;

            }

            // Not an override. It is called only from onSuccess, and it drops the list when there
            // is no view.
            public void deliverList(List<RedPacketBean> list) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showRedPacketList(list);
            }

            // The view receives the toString() text of the ErrorResponese rather than a specific
            // field.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Shares postListQuery with loadRedPacketList, so only the key and map passed in tell the two
     * requests apart. The result is typed as ActivateHbBean and goes to showActivateResult.
     */
    @Override
    public void loadActivateHb(HashMap<String, Object> map, String key) {
        ((RedPacketListModel) getModel()).postListQuery(map, key, new DFCallBack<ActivateHbBean>() {
            @Override
            public void onSuccess(ActivateHbBean data) {
                deliverActivate(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showLoadingView();
            }

            // Same status rule as the other callbacks: only 1 passes without a toast.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketListContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            public void deliverActivate(ActivateHbBean bean) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showActivateResult(bean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Posts through postUsageQuery and passes the list to showMoreRedPackets.
     */
    @Override
    public void loadMoreRedPackets(HashMap<String, Object> map, String key) {

        ((RedPacketListModel) getModel()).postUsageQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onSuccess(List<RedPacketBean> data) {
                deliverMore(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showLoadingView();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketListContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            // Sends the list to showMoreRedPackets, separate from showRedPacketList, so each view
            // method receives only the results of its own load.
            public void deliverMore(List<RedPacketBean> list) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showMoreRedPackets(list);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Posts through postMoreQuery and passes the list to showExtraRedPackets.
     */
    @Override
    public void loadExtraRedPackets(HashMap<String, Object> map, String key) {
        ((RedPacketListModel) getModel()).postMoreQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onSuccess(List<RedPacketBean> data) {
                deliverExtra(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showLoadingView();
            }

            // Returns false and toasts the server message for any status other than 1.
            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketListContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;

            }

            // Called only from onSuccess. It does nothing when getView() returns null.
            public void deliverExtra(List<RedPacketBean> list) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showExtraRedPackets(list);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).showError(responese.toString());
            }

            // Hides the loading view shown in onStart, closing the same show and hide pair that
            // every load in this class uses.
            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketListContract.View) getView()).hideLoadingView();
            }
        });
    }
}
