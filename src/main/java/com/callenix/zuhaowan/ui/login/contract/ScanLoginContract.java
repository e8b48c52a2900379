/*
 * Contract for scan login and fast login: doScanLogin and doFastLogin each take a URL and a
 * parameter map. The fast-login outcome arrives either as doFastLoginResult with a String or as
 * doFastLoginResultError.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

/*******
 * 扫描登录
 */
public interface ScanLoginContract {
	interface View extends IBaseView {

		void showProgress();

		void hideProgress();

		void doScanLoginResult();

		void doFastLoginResult(String data);

		void doFastLoginResultError();

		void showLoadFailMsg(String msg);
	}

	interface Presenter extends IBasePresenter {

		void doScanLogin(String url, HashMap<String, Object> map);

		void doFastLogin( String url,HashMap<String, Object> map);
	}
}
