/*
 * Fetches categorized game data through the model and passes each stage of the request to the
 * view. It shows a progress indicator on start and a toast when the server status is not 1. It
 * hands over the parsed bean on success, passes the error message on failure and dismisses the
 * indicator on finish. Every view call is guarded by a null check on getView(), so a callback that
 * arrives after the view is gone does nothing.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.DataRentTypeGamesBean;
import com.callenix.zuhaowan.ui.rent.contract.RentTypeGameContract;
import com.callenix.zuhaowan.ui.rent.model.RentTypeGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 分类游戏数据
 */

public class RentTypeGamePresenter extends BasePresenter<RentTypeGameModel, RentTypeGameContract.View>
        implements RentTypeGameContract.Presenter
{

    public RentTypeGamePresenter(RentTypeGameContract.View view)
    {
        super(view);
    }

    @Override
    public RentTypeGameModel createModel()
    {
        return new RentTypeGameModel();
    }

    @Override
    public void loadTypeGame(String url, HashMap<String, Object> map)
    {
        // All response handling lives in this anonymous DFCallBack; the model receives only the
        // url, the parameter map and this callback.
        getModel().loadTypeGame(url, map, new DFCallBack<DataRentTypeGamesBean>()
        {
            @Override
            public void onStart(Request request)
            {
                if (getView() != null)
                {
                    getView().showProcess();
                }
            }

            // Returns false only for a non-null response whose status differs from 1, after
            // toasting its message; for example, status 0 toasts and yields false. A null response
            // yields true.
            @Override
            public boolean parseStatus(BaseResponse basePesenter)
            {
                if (basePesenter != null)
                {
                    if (basePesenter.getStatus() != 1)
                    {
                        if (getView() != null)
                        {
                            getView().showToastMsg(basePesenter.getMessage());
                        }
                        return false;
                    }
                }
                return true;
            }

            // A null bean is dropped silently, so the view gets neither data nor an error message.
            @Override
            public void onSuccess(DataRentTypeGamesBean dataGameAndGengGamesBean)
            {
                if (dataGameAndGengGamesBean != null)
                {
                    if (getView() != null)
                        getView().loadTypeGameData(dataGameAndGengGamesBean);
                }
            }

            // The failure text is forwarded through the view's loginFail method.
            @Override
            public void onError(ErrorResponese responese)
            {
                if (getView() != null)
                {
                    getView().loginFail(responese.getMessage());
                }
            }

            // Pairs with onStart: the indicator shown there is cancelled here.
            @Override
            public void onFinish()
            {
                if (getView() != null)
                {
                    getView().cacleProcess();
                }
            }
        });
    }

}
