/*
 * Contract for re-binding an account: the presenter's registerBind takes a URL and a parameter
 * map, and the view gets progress calls plus either a success message or a failure message.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface AgainbindContract {

	interface View extends IBaseView {

		void showProcess();

		void cacleProcess();

		void registerbindSuccess(String msg);


		void requestFail(String msg);

	}

	interface Presenter extends IBasePresenter {

		void registerBind(String url, HashMap<String, Object> map);
	}
}
