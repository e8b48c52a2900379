/*
 * Sends one POST through MineDetailModel.postDetail and reports the outcome to a
 * MineDetailContract view, using only the reply's message text.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.MineDetailContract;
import com.callenix.zuhaowan.ui.mine.model.MineDetailModel;

import java.util.Map;

public class MessagePresenter extends BasePresenter implements MineDetailContract.MineDetailPresenter {

    public MessagePresenter(MineDetailContract.MineDetailView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return buildModel();
    }

    protected MineDetailModel buildModel() {
        return new MineDetailModel();
    }

    /**
     * The url and parameters arrive in the same order the model takes them. This callback
     * overrides neither onStart nor onFinish, so no progress is shown for this request.
     */
    @Override
    public void requestData(String url, Map<String, Object> postParams) {
        ((MineDetailModel) getModel()).postDetail(url, postParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleMessage((BaseResponse) result);
            }
            public void handleMessage(BaseResponse<String> result) {
                // Status 1 shows the message as ordinary text, and any other status passes that
                // same message field to showFailure. Both branches skip the view when getView() is
                // null.
                if(result.getStatus() == 1) {
                    if(getView() != null)
                        ((MineDetailContract.MineDetailView) getView()).showMessage(result.getMessage());
                } else {
                    if(getView() != null)
                        ((MineDetailContract.MineDetailView) getView()).showFailure(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese response) {

            }
        });
    }
}
