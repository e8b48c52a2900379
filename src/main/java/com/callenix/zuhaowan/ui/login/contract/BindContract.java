/*
 * Two view/presenter pairs for binding. In View and Presenter, bind and getCode each take a URL
 * and a parameter map, and bindSuccess receives the bound accounts as a List<BindInfoBean>.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BindInfoBean;

import java.util.HashMap;
import java.util.List;

public interface BindContract {
	interface View extends IBaseView {
		void getRegBind();

		void cacleProcess();

		void getCodeSuccess();

		void requestFail(String msg);

		void bindSuccess(List<BindInfoBean> data);

		void showProcess();

	}

	interface Presenter extends IBasePresenter {

		void bind(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);
	}

	/**
	 * View of the bind list (BindListPresenter): the bound accounts, and bind/unbind progress.
	 */
	interface View2 extends IBaseView {
		void onBindListLoaded(List<BindInfoBean> data);

		void onBindSuccess();

		void onUnbindSuccess();

		void onLoadingStart();

		void onLoadingEnd();
	}

	/**
	 * Presenter2 offers bind and unbind requests, each taking a URL and a parameter map; unlike
	 * Presenter it has no code request.
	 */
	interface Presenter2 extends IBasePresenter {

		void submitBind(String url, HashMap<String, Object> map);

		void submitUnbind(String url, HashMap<String, Object> map);
	}
}
