/*
 * Contract for the ForgetPwd flow: the presenter's rsuccess and getCode each take a URL and a
 * parameter map, and the view gets progress, getCodeSuccess, rSuccess and requestFail callbacks.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ForgetPwdContract {

	interface View extends IBaseView {
		void showProcess();

		void cacleProcess();

		void rSuccess(String msg);

		void requestFail(String msg);

		void getCodeSuccess();
	}

	interface Presenter extends IBasePresenter {
		void rsuccess(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);
	}
}
