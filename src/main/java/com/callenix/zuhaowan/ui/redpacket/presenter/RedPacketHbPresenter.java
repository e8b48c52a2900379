/*
 * Turns the red packet requests of RedPacketHbContract into network calls and routes their results
 * back to the view. Each load casts getModel() to RedPacketHbModel, posts the map and key through
 * it, and supplies a DFCallBack. In that callback, onStart shows the loading view, parseStatus
 * turns any status other than 1 into a toast, onError shows the error text and onFinish hides the
 * loading view. Data from onSuccess goes through a small deliver method to one View method. Each
 * view call is preceded by a null check on getView(), so a result that arrives with no view
 * attached is dropped.
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketHbContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketHbModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RedPacketHbPresenter extends BasePresenter implements RedPacketHbContract.Presenter {

    public RedPacketHbPresenter(RedPacketHbContract.View view) {
        super(view);
    }

    /**
     * Delegates to createHbModel. Every load casts getModel() to RedPacketHbModel, so an override
     * of this method must still return that type or a subclass, or the cast throws.
     */
    @Override
    protected IBaseModel createModel() {
        return createHbModel();
    }

    /**
     * Protected so a subclass can supply a different RedPacketHbModel without touching
     * createModel.
     */
    protected RedPacketHbModel createHbModel() {
        return new RedPacketHbModel();
    }

    /**
     * Requests the red packet count and hands the RedPacketCountBean from onSuccess to
     * showRedPacketCount.
     */
    @Override
    public void loadRedPacketCount(HashMap<String, Object> map, String key) {
        ((RedPacketHbModel) getModel()).postHbQuery(map, key, new DFCallBack<RedPacketCountBean>() {
            @Override
            public void onSuccess(RedPacketCountBean data) {
                // If the response for this key does not parse to a
                // RedPacketCountBean, a ClassCastException is thrown here.
                deliverCount(data);
            }

            // Paired with hideLoadingView in onFinish. The Request argument is not used.
            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showLoadingView();
            }

            // Status 1 is the only value accepted. For any other value, such as 0 or 2, the server
            // message is shown as a toast and false is returned.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            // Not an override. It exists only for onSuccess to call, and it does nothing when
            // getView() returns null.
            public void deliverCount(RedPacketCountBean bean) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showRedPacketCount(bean);
            }

            // The view gets the text from ErrorResponese toString(), not a single field, so the
            // message format depends on that class.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Uses postHbQuery, the same method the count and activation loads use. Only the callback type
     * and the View method differ, so the key decides which response comes back.
     */
    @Override
    public void loadRedPacketList(HashMap<String, Object> map, String key) {
        ((RedPacketHbModel) getModel()).postHbQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onSuccess(List<RedPacketBean> data) {
                // The element type is erased, so the elements are only type-checked when
                // the view reads them.
                deliverList(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showLoadingView();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            // Passes the list as received to showRedPacketList, without copying or filtering it.
            public void deliverList(List<RedPacketBean> list) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showRedPacketList(list);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Also posts through postHbQuery. The ActivateHbBean from onSuccess goes to
     * showActivateResult, and the loading view covers the request as it does in the other loads.
     */
    @Override
    public void loadActivateHb(HashMap<String, Object> map, String key) {
        ((RedPacketHbModel) getModel()).postHbQuery(map, key, new DFCallBack<ActivateHbBean>() {
            @Override
            public void onSuccess(ActivateHbBean data) {
                deliverActivate(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showLoadingView();
            }

            // Same rule as the other callbacks: any status other than 1 produces a toast and
            // returns false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            public void deliverActivate(ActivateHbBean bean) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showActivateResult(bean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Uses postHbPageQuery, which makes the same DFHttp call as postHbQuery. The resulting list
     * goes to showRedPacketListPage rather than showRedPacketList.
     */
    @Override
    public void loadRedPacketListPage(HashMap<String, Object> map, String key) {
        ((RedPacketHbModel) getModel()).postHbPageQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onSuccess(List<RedPacketBean> data) {
                deliverPage(data);
            }

            @Override
            public void onStart(Request request) {

                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showLoadingView();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            public void deliverPage(List<RedPacketBean> list) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showRedPacketListPage(list);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RedPacketHbContract.View) getView()).hideLoadingView();
            }
        });
    }

    /**
     * Guarded by a null check on getModel(). When the model is null, no request is sent and no
     * view method is called. The other loads in this class call the model without that check.
     */
    @Override
    public void loadRedPacketListMore(HashMap<String, Object> map, String key) {
        if (getModel() != null) {
            ((RedPacketHbModel) getModel()).postHbMoreQuery(map, key, new DFCallBack<List<RedPacketBean>>() {
                @Override
                public void onSuccess(List<RedPacketBean> data) {
                    deliverMore(data);
                }

                // Shows the loading view for the more-load as well, so the view sees the same show
                // and hide sequence as for the first list.
                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showLoadingView();
                }

                @Override
                public boolean parseStatus(BaseResponse response) {

                    if (response.getStatus() != 1) {
                        if (getView() != null)
                            ((RedPacketHbContract.View) getView()).showToastMsg(response.getMessage());
                        return false;
                    }
                    return true;
                }

                // Sends the list to showRedPacketListMore, keeping it apart from showRedPacketList
                // and showRedPacketListPage.
                public void deliverMore(List<RedPacketBean> list) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showRedPacketListMore(list);
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).showError(responese.toString());
                }

                // Hides the loading view that onStart showed for this request.
                @Override
                public void onFinish() {
                    if (getView() != null)
                        ((RedPacketHbContract.View) getView()).hideLoadingView();
                }
            });
        }
    }
}
