/*
 * Drives the rent-out account settings screen. Each of the five request methods passes the
 * caller's params and uId to a model call, along with an anonymous callback that turns the request
 * lifecycle into view updates. Callbacks show an indicator in onStart and read the response status
 * in parseStatus, where 1 is the success code and any other value toasts the server message and
 * returns false. They report onError text to the view and hide progress in onFinish. Every method,
 * including each callback method, first offers its arguments to PatchProxy and, when the result is
 * supported, returns that result instead of running its own body.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountSettingContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutAccountSettingModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：出租账号设置
 */
public class RentOutAccountSettingPresenter extends BasePresenter<RentOutAccountSettingModel, RentOutAccountSettingContract.View> implements RentOutAccountSettingContract.Presenter {
	/**
	 * Static hook read by each PatchProxy.proxy call in the outer methods; each anonymous callback
	 * declares its own field of the same name, which shadows this one inside it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Hands the view to BasePresenter, where every callback below reads it back through getView().
	 */
	public RentOutAccountSettingPresenter(RentOutAccountSettingContract.View view) {
		super(view);
	}

	@Override
	public RentOutAccountSettingModel createModel() {
		// Unless a patch supplies a model, a new RentOutAccountSettingModel is built on each call.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5661, new Class[0], RentOutAccountSettingModel.class);
		if (result.isSupported)
			return (RentOutAccountSettingModel) result.result;
		return new RentOutAccountSettingModel();
	}

	@Override
	public void loadLoadAccountStatus(HashMap<String, Object> params, String uId) {
		// A supported patch result skips the whole request, so neither the model call nor any
		// callback runs.
		if (PatchProxy.proxy(new Object[]{params, uId}, this, changeQuickRedirect, false, 5662, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
			return;
		// Loads the account status as a string map; of the five requests, only this one passes
		// response data on to the view.
		getModel().doLoadAccountType(params, uId, new DFCallBack<Map<String, String>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(Request request) {
				if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5667, new Class[]{Request.class}, Void.TYPE).isSupported)
					return;
				// Each view call is guarded like this, so a callback that arrives while getView()
				// returns null does nothing instead of throwing.
				if (getView() != null) {
					getView().showLoading();
				}
			}

			@Override
			public boolean parseStatus(BaseResponse response) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5668, new Class[]{BaseResponse.class}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				} else {
					// Any status other than 1, for example 0, toasts the server message and
					// returns false.
					if (response.getStatus() != 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return false;
					} else if (response.getStatus() == 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return true;

					} else {
						return true;
					}
				}

			}

			@Override
			public void onSuccess(Map<String, String> data) {
				if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5669, new Class[]{Map.class}, Void.TYPE).isSupported)
					return;
				// Passes the map to the view as received, without reading any key here.
				if (getView() != null) {
					getView().doLoadAccountStatus(data);
				}
			}

			@Override
			public void onError(ErrorResponese error) {
				if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5670, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
					return;
				// Request failures go to showLoadFailMsg with the error's message, not to the
				// toast used for non-1 statuses.
				if (getView() != null) {
					getView().showLoadFailMsg(error.getMessage());
				}
			}

			@Override
			public void onFinish() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5671, new Class[0], Void.TYPE).isSupported)
					return;
				// The same hideProgress call closes all five requests.
				if (getView() != null) {
					getView().hideProgress();
				}
			}
		});
	}

	@Override

	public void loadSellerSelfDeal(HashMap<String, Object> params, String uId) {
		if (PatchProxy.proxy(new Object[]{params, uId}, this, changeQuickRedirect, false, 5663, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
			return;
		// Same callback shape as the status load, typed Object because no response data is read.
		getModel().doSellerSelfDeal(params, uId, new DFCallBack<Object>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(Request request) {
				if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5672, new Class[]{Request.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoading();
				}
			}

			@Override
			public boolean parseStatus(BaseResponse response) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5673, new Class[]{BaseResponse.class}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				} else {
					// Status 1 shows the message and calls the view's doSellerSelfDeal right here.
					// Both branches then return false.
					if (response.getStatus() != 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return false;
					} else if (response.getStatus() == 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
							getView().doSellerSelfDeal();
						}
						return false;

					} else {
						return true;
					}
				}

			}

			// Runs doSellerSelfDeal, the same view action that the status-1 branch of parseStatus
			// already calls.
			@Override
			public void onSuccess(Object data) {
				if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5674, new Class[]{Object.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().doSellerSelfDeal();
				}
			}

			@Override
			public void onError(ErrorResponese error) {
				if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5675, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoadFailMsg(error.getMessage());
				}
			}

			@Override
			public void onFinish() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().hideProgress();
				}
			}
		});
	}

	@Override

	public void loadOffLine(HashMap<String, Object> params, String uId) {
		if (PatchProxy.proxy(new Object[]{params, uId}, this, changeQuickRedirect, false, 5664, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
			return;
		// Takes the account offline through the model; the callback mirrors loadSellerSelfDeal,
		// with doOffLine as its view action.
		getModel().doOffLine(params, uId, new DFCallBack<Object>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(Request request) {
				if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5677, new Class[]{Request.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoading();
				}
			}

			@Override
			public boolean parseStatus(BaseResponse response) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5678, new Class[]{BaseResponse.class}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				} else {
					if (response.getStatus() != 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return false;
					} else if (response.getStatus() == 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
							getView().doOffLine();
						}
						return false;

					} else {
						return true;
					}
				}

			}

			@Override
			public void onSuccess(Object data) {
				if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5679, new Class[]{Object.class}, Void.TYPE).isSupported)
					return;
				// Repeats the doOffLine call made in the status-1 branch of parseStatus.
				if (getView() != null) {
					getView().doOffLine();
				}
			}

			@Override
			public void onError(ErrorResponese error) {
				if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5680, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoadFailMsg(error.getMessage());
				}
			}

			@Override
			public void onFinish() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5681, new Class[0], Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().hideProgress();
				}
			}
		});
	}

	@Override

	public void loadSavePercent(HashMap<String, Object> params, String uId) {
		if (PatchProxy.proxy(new Object[]{params, uId}, this, changeQuickRedirect, false, 5665, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
			return;
		// Saves the percent setting; the view's doSavePercent is reached only from parseStatus on
		// status 1, because onSuccess has an empty body.
		getModel().doSavePercent(params, uId, new DFCallBack<Object>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(Request request) {
				if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5682, new Class[]{Request.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoading();
				}
			}

			@Override
			public boolean parseStatus(BaseResponse response) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5683, new Class[]{BaseResponse.class}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				} else {
					// A non-1 status only toasts the message, so the view gets no doSavePercent
					// call on that path.
					if (response.getStatus() != 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return false;
					} else if (response.getStatus() == 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
							getView().doSavePercent();
						}
						return false;

					} else {
						return true;
					}
				}

			}

			// Has no patch check and no body; the status-1 path in parseStatus already notifies
			// the view.
			@Override
			public void onSuccess(Object data) {

			}

			@Override
			public void onError(ErrorResponese error) {
				if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5684, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().showLoadFailMsg(error.getMessage());
				}
			}

			@Override
			public void onFinish() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5685, new Class[0], Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().hideProgress();
				}
			}
		});
	}

	@Override

	public void doSetImStatus(HashMap<String, Object> params, String uId) {
		if (PatchProxy.proxy(new Object[]{params, uId}, this, changeQuickRedirect, false, 5666, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
			return;
		// Sends the IM status change through the model's doLoadAccountType with params and uId as
		// given, using MyDFCallBack in place of DFCallBack.
		getModel().doLoadAccountType(params, uId, new MyDFCallBack<Object>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onStart(Request request) {
				if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5687, new Class[]{Request.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					// Calls showProgress, where the other four requests call showLoading; onFinish
					// still ends with hideProgress.
					getView().showProgress();
				}
			}

			@Override
			public boolean parseStatus(BaseResponse response) {
				// The patch check runs before any status handling, so a supported patch decides
				// the boolean and no toast appears.
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5686, new Class[]{BaseResponse.class}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				} else {
					if (response.getStatus() != 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
						}
						return false;
					} else if (response.getStatus() == 1) {
						if (getView() != null) {
							getView().showToastMsg(response.getMessage());
							// On status 1 the server message goes both to a toast and to
							// setImStatusSuccess.
							getView().setImStatusSuccess(response.getMessage());
						}
						return false;

					} else {
						return true;
					}
				}

			}

			@Override
			public void onSuccess(Object data) {

			}

			@Override
			public void onError(ErrorResponese error) {
				if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5689, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					// Passes error.toString() rather than getMessage(), so the view shows whatever
					// text ErrorResponese's toString produces.
					getView().showLoadFailMsg(error.toString());
				}
			}

			@Override
			public void onFinish() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5688, new Class[0], Void.TYPE).isSupported)
					return;
				if (getView() != null) {
					getView().hideProgress();
				}
			}
		});
	}
}
