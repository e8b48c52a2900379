package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserBean;

import java.util.HashMap;

public interface RegisterContract {
	interface View extends IBaseView {

		void cacleProcess();

		/**
		 * The only success callback that passes both a message and the registered UserBean.
		 */
		void registerSuccess(String msg,UserBean user);


		void requestFail(String msg);

		void showProcess();

		void getCodeSuccess();
	}

	interface Presenter extends IBasePresenter {

		void register(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);
	}
}
