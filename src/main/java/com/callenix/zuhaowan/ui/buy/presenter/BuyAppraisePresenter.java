/*
 * Drives the appraisal list through BuyAppraiseModel for three request kinds: first load, refresh
 * and load-more. Each method builds its own DFCallBack whose parseStatus rejects any response with
 * a status other than 1, whose onError shows the failure text, and whose onSuccess hands the list
 * to the view method for that kind: loadRentData, loadRentDataRefresh or loadRentDataMore. Only
 * the load-more path shows and hides a progress indicator. Every model and view call is guarded by
 * a null check, so a missing model skips the request and a missing view drops the result silently.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyAppraiseContract;
import com.callenix.zuhaowan.ui.buy.model.BuyAppraiseModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class BuyAppraisePresenter extends BasePresenter<BuyAppraiseModel, BuyAppraiseContract.View> implements BuyAppraiseContract.Presenter {
  /**
   * Patch hook for the presenter's own methods; each anonymous callback declares a separate hook,
   * so its methods are patched independently.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public BuyAppraisePresenter(BuyAppraiseContract.View view) {
    super(view);
  }

  /**
   * First-load request; without a model nothing is sent and the view gets no callback at all.
   */
  @Override
  public void loadData(HashMap<String, Object> params, String url) {
    if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 2390, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported){
      return;
    }
    if(getModel() != null){
      getModel().loadData(params, url, new DFCallBack<List<RentAppraiseBean>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Empty: the first load shows no progress indicator, unlike loadDataMore.
        @Override
        public void onStart(Request request) {

        }

        /**
         * 网络失败错误
         */
        public void onError(ErrorResponese errorResponese){
          // A patched onError replaces the body below, so this code does not tell the view of the
          // failure.
          if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 2395, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported){
            return;
          }
          if(getView() != null){
            getView().showLoadFailMsg(errorResponese.toString());
          }
        }

        /**
         * 是否解析并获取数据
         * true 往下走
         * false 不解析数据
         */
        public boolean parseStatus(BaseResponse baseResponse){
          // The patch result is stored as an Object, so the patch must return a Boolean; the cast
          // unboxes it for the primitive return.
          PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 2393, new Class[]{BaseResponse.class}, Boolean.TYPE);
          if (result.isSupported){
            return (Boolean) result.result;
          }
          // Only status 1 counts as success; status 0, say, shows the server message as a toast
          // and returns false. A null response passes as true here.
          if(baseResponse != null && baseResponse.getStatus() != 1){
            if(getView() != null){
              getView().showToastMsg(baseResponse.getMessage());
            }
            return false;
          }
          return true;
        }

        /**
         * 获取返回的数据
         */
        public void onSuccess(List<RentAppraiseBean> rentAppraiseBeans){
          if (PatchProxy.proxy(new Object[]{rentAppraiseBeans}, this, changeQuickRedirect, false, 2394, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
          }
          // The list is forwarded as received, whether empty or null, to the first-load view
          // method.
          if(getView() != null){
            getView().loadRentData(rentAppraiseBeans);
          }
        }

        @Override
        public void onFinish() {

        }
      });
    }
  }

  /**
   * Refresh request through loadRefreshData; same flow as loadData, but results go to
   * loadRentDataRefresh.
   */
  @Override
  public void loadDataRefresh(HashMap<String, Object> params, String url) {
    if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 2391, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported){
      return;
    }
    if(getModel() != null){
      getModel().loadRefreshData(params, url, new DFCallBack<List<RentAppraiseBean>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStart(Request request) {

        }

        public void onError(ErrorResponese errorResponese){
          if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 2398, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported){
            return;
          }
          if(getView() != null){
            getView().showLoadFailMsg(errorResponese.toString());
          }
        }

        public boolean parseStatus(BaseResponse baseResponse){
          PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 2396, new Class[]{BaseResponse.class}, Boolean.TYPE);
          if (result.isSupported){
            return (Boolean) result.result;
          }
          // Same status rule as the first-load callback: anything but 1 toasts the message and
          // returns false.
          if(baseResponse.getStatus() != 1){
            if(getView() != null){
              getView().showToastMsg(baseResponse.getMessage());
            }
            return false;
          }
          return true;
        }

        public void onSuccess(List<RentAppraiseBean> rentAppraiseBeans){
          if (PatchProxy.proxy(new Object[]{rentAppraiseBeans}, this, changeQuickRedirect, false, 2397, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
          }
          if(getView() != null){
            getView().loadRentDataRefresh(rentAppraiseBeans);
          }
        }

        @Override
        public void onFinish() {

        }
      });

    }
  }

  /**
   * Load-more request; the only path whose callback brackets the request with showProgress and
   * hideProgress.
   */
  @Override
  public void loadDataMore(HashMap<String, Object> params, String url) {
    if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 2392, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported){
      return;
    }
    if(getModel() != null){
      getModel().loadMoreData(params, url, new DFCallBack<List<RentAppraiseBean>>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStart(Request request) {
          if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 2399, new Class[]{Request.class}, Void.TYPE).isSupported){
            return;
          }
          // Progress starts when the request begins, before any response arrives.
          if(getView() != null){
            getView().showProgress();
          }
        }

        public void onError(ErrorResponese errorResponese){
          if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 2402, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported){
            return;
          }
          if(getView() != null){
            getView().showLoadFailMsg(errorResponese.toString());
          }
        }

        public boolean parseStatus(BaseResponse baseResponse){
          PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 2400, new Class[]{BaseResponse.class}, Boolean.TYPE);
          if (result.isSupported){
            return (Boolean) result.result;
          }
          if(baseResponse.getStatus() != 1){
            if(getView() != null){
              getView().showToastMsg(baseResponse.getMessage());
            }
            return false;
          }
          return true;
        }

        public void onSuccess(List<RentAppraiseBean> rentAppraiseBeans){
          if (PatchProxy.proxy(new Object[]{rentAppraiseBeans}, this, changeQuickRedirect, false, 2401, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
          }
          if(getView() != null){
            // This page goes to loadRentDataMore, separate from the first-load and refresh
            // handlers.
            getView().loadRentDataMore(rentAppraiseBeans);
          }
        }

        @Override
        public void onFinish() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2403, new Class[0], Void.TYPE).isSupported){
            return;
          }
          // Closes the progress shown in onStart; both steps skip silently when getView returns
          // null.
          if(getView() != null){
            getView().hideProgress();
          }
        }
      });
    }
  }

  /**
   * 创建Model
   */
  @Override
  public BuyAppraiseModel createModel() {
    // A patch may supply the model; otherwise every call builds a new BuyAppraiseModel rather than
    // reusing one.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2389, new Class[0], BuyAppraiseModel.class);
    if (result.isSupported) {
      return (BuyAppraiseModel) result.result;
    }
    return new BuyAppraiseModel();
  }
}
