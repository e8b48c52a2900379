/*
 * Connects the share-goods page view to a PostMixedModel: each of the four public methods posts a
 * parameter map to a caller-supplied URL and routes the outcome back to the view through an
 * anonymous DFCallBack. Every callback calls showProgress in onStart and hideProgress in onFinish,
 * and reports a rejected status or a request error to the view. The three goods methods differ
 * only in which model call they use and which view method receives the list, while loadPage
 * expects a String result. Each method does nothing when getModel() is null, and each view call is
 * skipped when getView() is null, so late responses after the view is gone are dropped.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.ShareGoodsPageContract;
import com.callenix.zuhaowan.ui.free.model.PostMixedModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ShareGoodsPagePresenter extends BasePresenter implements ShareGoodsPageContract.ShareGoodsPagePresenter {

    /**
     * Delegates to createShareGoodsModel so a subclass can supply its own model there; every
     * request method casts getModel() to PostMixedModel, so that factory must keep returning one.
     */
    @Override
    protected IBaseModel createModel() {
        return createShareGoodsModel();
    }

    /**
     * The view is typed as ShareGoodsPageView here because every callback below casts getView()
     * back to that interface.
     */
    public ShareGoodsPagePresenter(ShareGoodsPageContract.ShareGoodsPageView view) {
        super(view);
    }

    protected PostMixedModel createShareGoodsModel() {
        return new PostMixedModel();
    }

    @Override
    public void loadGoods(HashMap<String, Object> params, String url) {
        // Without a model no request is sent and the view gets no progress or error call.
        if (getModel() != null) {
            ((PostMixedModel) getModel()).postMap(params, url, new DFCallBack<List<ShareGoodsBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showProgress();
                    }
                }

                // Only status 1 counts as success; any other value, such as 0 or -1, shows the
                // server message as a toast and returns false.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success=true;
                    if(response.getStatus()!=1){
                        success=false;
                        if(getView()!=null){
                            ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return success;
                }

                @Override
                public void onSuccess(List<ShareGoodsBean> bean) {
                    // On success the whole list goes to showGoods.
                    handleGoods((List<ShareGoodsBean>)bean);
                }

                private void handleGoods(List<ShareGoodsBean> beanList){
                    if(getView()!=null){
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showGoods(beanList);
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).hideProgress();
                    }
                }

                // Request errors are shown as a tip built from the error object's toString, not
                // from its message as in loadPage.
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showTip(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Same flow as loadGoods, but the request goes through postMapCached and the result is handed
     * to appendGoods.
     */
    @Override
    public void loadMoreGoods(HashMap<String, Object> params, String url) {
        if(getModel()!=null){
            ((PostMixedModel) getModel()).postMapCached(params, url, new DFCallBack<List<ShareGoodsBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showProgress();
                    }
                }

                // Same status rule as loadGoods: anything other than 1 is rejected with a toast.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success=true;
                    if(response.getStatus()!=1){
                        success=false;
                        if(getView()!=null){
                            ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return success;
                }

                @Override
                public void onSuccess(List<ShareGoodsBean> bean) {
                    handleGoods((List<ShareGoodsBean>)bean);
                }

                // The received list is passed to appendGoods, one call per response.
                private void handleGoods(List<ShareGoodsBean> beanList){
                    if(getView()!=null){
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).appendGoods(beanList);
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showTip(responese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Same flow again, using postMapFiltered and delivering the list to showMoreGoods.
     */
    @Override
    public void refreshGoods(HashMap<String, Object> params, String url) {
        if (getModel() != null) {
            ((PostMixedModel) getModel()).postMapFiltered(params, url, new DFCallBack<List<ShareGoodsBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showProgress();
                    }
                }

                // Status 1 is success; other values show the message as a toast and fail.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success=true;
                    if(response.getStatus()!=1){
                        success=false;
                        if(getView()!=null){
                            ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return success;
                }

                @Override
                public void onSuccess(List<ShareGoodsBean> bean) {
                    handleGoods((List<ShareGoodsBean>)bean);
                }

                // The list from a refresh reaches the view through showMoreGoods.
                private void handleGoods(List<ShareGoodsBean> beanList){
                    if(getView()!=null){
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showMoreGoods(beanList);
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showTip(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Takes the URL before the parameters, the reverse of the goods methods, and expects the
     * payload as a plain String.
     */
    @Override
    public void loadPage(String url, HashMap<String, Object> params) {
        if (getModel() != null) {
            ((PostMixedModel) getModel()).postHashMap(url, params, new DFCallBack<String>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showProgress();
                    }
                }

                // Uses a different rule from the goods methods: -1 fails silently, 0 fails and
                // shows the message as a tip, and every other value passes, so status 2 returns
                // true just like status 1.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success = true;
                    // A -1 status produces no view message at all here; only hideProgress follows
                    // in onFinish.
                    if (response.getStatus() == -1) {
                        success = false;
                    } else if (response.getStatus() == 0) {
                        if (getView() != null) {
                            ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showTip(response.getMessage());
                        }
                        success = false;
                    }
                    return success;
                }

                @Override
                public void onSuccess(String bean) {
                    // The returned string is forwarded unchanged.
                    handleMessage((String) bean);
                }

                // Successful payloads are delivered to the view's showError.
                private void handleMessage(String str) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showError(str);

                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).hideProgress();
                    }
                }

                // Unlike the goods callbacks, this reports the error's getMessage text instead of
                // its toString.
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((ShareGoodsPageContract.ShareGoodsPageView) getView()).showTip(responese.getMessage());
                    }
                }
            });
        }
    }
}
