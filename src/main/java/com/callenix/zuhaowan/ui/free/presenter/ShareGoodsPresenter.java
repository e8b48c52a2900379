/*
 * Presenter for a shared-goods list, which posts parameter maps through PostMultiModel and
 * receives lists of ShareGoodsBean for ShareGoodsListContract.ShareGoodsListView. It has three
 * loads, each with its own model call and view method. loadShareGoods uses postMap and
 * showShareGoods. loadMoreShareGoods uses postMapCached and appendShareGoods. refreshShareGoods
 * uses postMapFiltered and showMoreShareGoods. Every callback returns true from parseStatus only
 * for status 1 and otherwise shows the server message as a toast. Each callback also wraps the
 * request in showLoading and hideLoading and sends transport errors to showError as text.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.ShareGoodsListContract;
import com.callenix.zuhaowan.ui.free.model.PostMultiModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ShareGoodsPresenter extends BasePresenter implements ShareGoodsListContract.ShareGoodsListPresenter {
    public ShareGoodsPresenter(ShareGoodsListContract.ShareGoodsListView view) {
        super(view);
    }

    /**
     * Returns a new PostMultiModel. The load methods cast getModel() to this type.
     */
    protected PostMultiModel newModel() {
        return new PostMultiModel();
    }

    /**
     * Plain postMap request. Its list goes to showShareGoods through handleShareGoods.
     */
    @Override
    public void loadShareGoods(HashMap<String, Object> params, String url) {
        ((PostMultiModel) getModel()).postMap(params, url, new DFCallBack<List<ShareGoodsBean>>() {
            @Override
            public void onSuccess(List<ShareGoodsBean> data) {
                handleShareGoods(data);
            }

            // This view uses showLoading and hideLoading rather than the showProgress and
            // hideProgress pair used by the other presenters.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).showLoading();
                }
            }

            // Status 1 returns true with no toast. Any other status, for example 0, shows the
            // server message as a toast and returns false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((ShareGoodsListContract.ShareGoodsListView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            // The view receives the error object's toString() text.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Forwards the list to showShareGoods when a view is attached.
     */
    private void handleShareGoods(List<ShareGoodsBean> shareGoodsBeans) {
        if (getView() != null) {
            ((ShareGoodsListContract.ShareGoodsListView) getView()).showShareGoods(shareGoodsBeans);
        }
    }

    /**
     * Uses the cached post variant. The decoded list is added through appendShareGoods.
     */
    @Override
    public void loadMoreShareGoods(HashMap<String, Object> params, String url) {
        ((PostMultiModel) getModel()).postMapCached(params, url, new DFCallBack<List<ShareGoodsBean>>() {
            @Override
            public void onSuccess(List<ShareGoodsBean> data) {
                handleMoreShareGoods(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).showLoading();
                }
            }

            // The same rule as in loadShareGoods: only status 1 returns true, and any other status
            // shows a toast with the server message.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((ShareGoodsListContract.ShareGoodsListView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((ShareGoodsListContract.ShareGoodsListView) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Passes the list from loadMoreShareGoods to appendShareGoods.
     */
    private void handleMoreShareGoods(List<ShareGoodsBean> shareGoodsBeans) {
        if (getView() != null) {
            ((ShareGoodsListContract.ShareGoodsListView) getView()).appendShareGoods(shareGoodsBeans);
        }
    }

    /**
     * Returns newModel(), so the model behind getModel() is a PostMultiModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Unlike the other two loads, this one sends the request only when a model exists. It uses
     * postMapFiltered and routes the result to showMoreShareGoods.
     */
    @Override
    public void refreshShareGoods(HashMap<String, Object> params, String url) {
        if(getModel()!=null){
            ((PostMultiModel) getModel()).postMapFiltered(params, url, new DFCallBack<List<ShareGoodsBean>>() {
                @Override
                public void onSuccess(List<ShareGoodsBean> data) {
                    handleRefreshShareGoods(data);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((ShareGoodsListContract.ShareGoodsListView) getView()).showLoading();
                    }
                }

                // Returns false and shows the server message as a toast for any status other than
                // 1.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean success = true;
                    if (response.getStatus() != 1) {
                        success = false;
                        if (getView() != null) {
                            ((ShareGoodsListContract.ShareGoodsListView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return success;
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((ShareGoodsListContract.ShareGoodsListView) getView()).showError(responese.toString());
                    }
                }

                // Hides the loading indicator that onStart showed, whatever the outcome.
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((ShareGoodsListContract.ShareGoodsListView) getView()).hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Passes the list from refreshShareGoods to showMoreShareGoods when a view is attached.
     */
    private void handleRefreshShareGoods(List<ShareGoodsBean> shareGoodsBeans) {
        if (getView() != null) {
            ((ShareGoodsListContract.ShareGoodsListView) getView()).showMoreShareGoods(shareGoodsBeans);
        }
    }
}
