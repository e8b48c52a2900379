/*
 * Loads the membership plans and submits a membership purchase, both through a ReplyModel built by
 * createModel. loadVipList passes the body map and url to the model's sendReply and delivers the
 * parsed list of MineVipBean to showVipList. buyVip goes through deleteReply with a String payload
 * and calls showVipEmpty on success. Both flows show loading on start and end it in onFinish. Both
 * also toast any status other than 1 and toast error messages.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MineVipBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.VipContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ReplyModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * function : 会员
 */
public class MineVipPresenter extends BasePresenter<ReplyModel, VipContract.View> implements VipContract.Presenter {
    @Override
    protected ReplyModel createModel() {
        return createReplyModel();
    }

    public MineVipPresenter(VipContract.View view) {
        super(view);
    }

    /**
     * Protected factory used by createModel; overriding it swaps the model for both loadVipList
     * and buyVip.
     */
    protected ReplyModel createReplyModel() {
        return new ReplyModel();
    }


    @Override
    public void loadVipList(HashMap<String, Object> body, String url) {
        getModel().sendReply(body, url, new DFCallBack<List<MineVipBean>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<List<MineVipBean>> response) {
                // Only status 1 lets the list through; any other status shows the server message
                // and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<MineVipBean> mineVipBeans) {
                // The parsed list is handed over unchanged; the view receives whatever list the
                // callback parsed, empty or not.
                onVips(mineVipBeans);
            }

            public void onVips(List<MineVipBean> mineVipBeans) {
                if (getView() != null) {
                    getView().showVipList(mineVipBeans);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }

        });
    }

    @Override
    public void buyVip(HashMap<String, Object> body, String url) {
        getModel().deleteReply(body, url, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<String> response) {
                // The server message is shown as a toast for every status, including success,
                // before the status is examined.
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }
                if (response.getStatus() != 1) {
                    // Status 2 also calls showVipBought. For example, status 2 shows the message,
                    // calls showVipBought and returns false, while status 0 only shows the message
                    // and returns false.
                    if(response.getStatus()==2 && getView() != null){
                        getView().showVipBought();
                    }
                    return false;
                }
                return true;


            }

            @Override
            public void onSuccess(String s) {
                onBought(s);
            }

            // The returned string is not used; success only calls showVipEmpty on the view.
            public void onBought(String s) {
                if (getView() != null) {
                    getView().showVipEmpty();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Uses the error's message text, not toString as some other callbacks do.
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }
        });
    }
}
