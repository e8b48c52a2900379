/*
 * Fetches the user's profile through MineModel and hands the outcome to the Mine view. A response
 * with status 1 delivers its UserEntrty data, while any other status or a transport error shows a
 * failure message. The view is checked for null before each callback touches it.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.main.contract.MineContract;
import com.callenix.zuhaowan.ui.main.model.MineModel;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineModel, MineContract.View> implements MineContract.Presenter {
    public MinePresenter(MineContract.View view) {
        super(view) ;
    }

    @Override
    public MineModel createModel() {
        return new MineModel();
    }

    @Override
    public void loadUserData(HashMap<String, Object> params, String url) {
        // The model runs the request with the given params and url, and the result arrives later
        // in this callback, so every branch checks getView() again before using it.
        getModel().loadUserData(params, url, new MyDFCallBack<BaseResponse<UserEntrty>>() {

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserEntrty> response) {
                // Status 1 is the only success code. For example, a reply with status 0 or 2 takes
                // the else branch and shows the server's message.
                if(response.getStatus()==1) {
                    if (getView() != null) {
                        getView().loadUserData(response.getData());
                    }
                }else{
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }
        });
    }
}
