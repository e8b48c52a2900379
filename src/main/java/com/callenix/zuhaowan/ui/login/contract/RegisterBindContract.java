/*
 * Contract for register-and-bind: registerBind and getCode each take a URL and a parameter map,
 * and the view gets progress, getCodeSuccess, RegisterbindSuccess and requestFail callbacks.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface RegisterBindContract {

	interface View extends IBaseView {

		void showProcess();

		void cacleProcess();

		void RegisterbindSuccess(String msg);

		void requestFail(String msg);

		void getCodeSuccess();
	}

	interface Presenter extends IBasePresenter {

		void registerBind(String url, HashMap<String, Object> map);


		void getCode(String url, HashMap<String, Object> map);
	}
}
