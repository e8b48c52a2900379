/*
 * Runs four requests through ReleaseModel: a game list, a template list, a template deletion and a
 * hot-game list. Three of them use DFCallBack with a parseStatus hook that accepts only status 1
 * and otherwise shows the server message. The deletion uses MyDFCallBack and checks the status
 * inside onSuccess instead. Every callback shows progress on start, hides it on finish and reports
 * transport errors by message. Each one checks getView() for null before any view call. The list
 * requests feed the view's loadData, loadTemplateList and loadHotData methods.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.ui.release.contract.ReleaseContract;
import com.callenix.zuhaowan.ui.release.model.ReleaseModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class ReleasePresenter extends BasePresenter<ReleaseModel, ReleaseContract.View> implements ReleaseContract.Presenter {
    public ReleasePresenter(ReleaseContract.View rootView) {
        super(rootView);
    }

    @Override
    public ReleaseModel createModel() {
        return new ReleaseModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        // loadData and loadHotData share the bean type and the callback body. They differ only in
        // the model method called and the view method that receives the list.
        getModel().loadData(url,params, new DFCallBack<List<GameBean>>() {
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // For example, a reply with status 0 makes showLoadFailMsg display the server's
                // message, and false is returned. Status 1 is the only value that returns true.
                if (baseResponse.getStatus()!=1){
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(List<GameBean> data) {
                if (getView() != null) {
                    getView().loadData(data);
                }
            }
        });
    }

    @Override
    public void loadTemplateList(String url, Map<String, Object> params) {
        // Fetches templates as a list of ReleaseModelBean. The callback mirrors loadData except
        // that success goes to the view's loadTemplateList.
        getModel().loadTemplateList(url,params, new DFCallBack<List<ReleaseModelBean>>() {
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus()!=1){
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(List<ReleaseModelBean> data) {
                if (getView() != null) {
                    getView().loadTemplateList(data);
                }
            }
        });
    }

    @Override
    public void loadDelTemplate(String url, Map<String, Object> params) {
        // The reply is a BaseResponse<String>, so its status is judged in onSuccess rather than in
        // a parseStatus hook.
        getModel().loadDelTemplate(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // Unlike the DFCallBack callbacks above, onStart and onFinish call their super
                // versions before touching the view, so whatever MyDFCallBack does at those points
                // still runs.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Logs the full reply through toString() at error level on every response, before
                // its status is examined.
                Log.e("更新信息:", data.toString());
                // Status 1 means the deletion succeeded. Any other status, for example 0, shows
                // the server message, and loadDelTemplate is not called.
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        // On success the view receives the server's message text, not the data
                        // field, and the id this request deleted.
                        getView().loadDelTemplate(data.getMessage(), (String) params.get("id"));
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(data.getMessage());
                    }
                }
            }

        });
    }


    @Override
    public void loadHotData(String url, Map<String, Object> params) {
        // Fetches hot games as a list of GameBean, with the same status, progress and error
        // handling as loadData.
        getModel().loadHotData(url, params, new DFCallBack<List<GameBean>>() {
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(List<GameBean> data) {
                if (getView() != null) {
                    // Unlike loadData, success here goes to the view's loadHotData, so the view
                    // can keep the two game lists apart.
                    getView().loadHotData(data);
                }
            }
        });
    }

}
