/*
 * Two view/presenter pairs for registration. View and Presenter cover register and getCode, and
 * registerSuccess carries both a message and the UserBean. Presenter2 splits registration into
 * five submit steps, each taking a URL and a parameter map. View2 reports a UserBean on login,
 * status-named callbacks, and invite or agree results.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserBean;

import java.util.HashMap;

public interface RegisterContract {
	interface View extends IBaseView {

		void cacleProcess();

		void registerSuccess(String msg,UserBean user);


		void requestFail(String msg);

		void showProcess();

		void getCodeSuccess();
	}

	interface Presenter extends IBasePresenter {

		void register(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);
	}

	/**
	 * View of the phone register/login steps (MobileLoginPresenter).
	 */
	interface View2 extends IBaseView {

		void onLoginSuccess(UserBean user);

		void onStatus400(String msg);

		void onStatus1007(String msg);

		void onStatus1008(String msg);

		void onQqLoginFailed();

		void onWxLoginFailed();

		void onInviteSuccess(String msg);

		void onAgreeSuccess();
	}

	/**
	 * The interface does not enforce any order of steps; each submit method can be called on its
	 * own.
	 */
	interface Presenter2 extends IBasePresenter {

		void submitRegisterPhone(String url, HashMap<String, Object> map);

		void submitRegisterCode(String url, HashMap<String, Object> map);

		void submitRegisterPassword(String url, HashMap<String, Object> map);

		void submitRegisterInvite(String url, HashMap<String, Object> map);

		void submitRegisterAgree(String url, HashMap<String, Object> map);
	}
}
