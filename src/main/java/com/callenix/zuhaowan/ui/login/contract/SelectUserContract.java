/*
 * Contract in which registerBind takes a URL and a parameter map; besides progress, success and
 * failure, the view has bindNoOwn as a separate outcome.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface SelectUserContract {

	interface View extends IBaseView {

		void showProcess();

		void cacleProcess();

		void registerbindSuccess(String msg);

		void bindNoOwn();

		void requestFail(String msg);

	}

	interface Presenter extends IBasePresenter {

		void registerBind(String url, HashMap<String, Object> map);


	}
}
