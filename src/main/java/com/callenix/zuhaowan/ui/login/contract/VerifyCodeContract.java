/*
 * Two view/presenter pairs around verification codes. View and Presenter offer verify and getCode,
 * and their success callbacks take no arguments. Presenter2 offers submitVerifyCode and
 * submitVerifyResult, and View2 adds loading start/end callbacks and a failure message. Every
 * request takes a URL and a parameter map.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface VerifyCodeContract {
	interface View extends IBaseView {
		void verifySuccess();

		void getCodeSuccess();

	}

	interface Presenter extends IBasePresenter {

		void verify(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);
	}

	/**
	 * View of the account-bind check (AccountBindPresenter).
	 */
	interface View2 extends IBaseView {
		void onLoadingStart();

		void onLoadingEnd();

		void onCodeSent();

		void onSuccess(String msg);

		void onFailure(String msg);
	}

	interface Presenter2 extends IBasePresenter {

		void submitVerifyCode(String url, HashMap<String, Object> map);

		void submitVerifyResult(String url, HashMap<String, Object> map);
	}
}
