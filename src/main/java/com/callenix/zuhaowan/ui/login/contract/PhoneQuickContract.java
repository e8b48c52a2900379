/*
 * Same shape as LoginContract's View and Presenter, with these differences: the presenter has
 * getCode instead of getCaptchaSwitch, and the view adds getCodeSuccess and loginAgainPhone but
 * has no captchaSwitchResult.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserBean;

import java.util.HashMap;

public interface PhoneQuickContract {

	interface View extends IBaseView {

		void loginSuccess(UserBean data);

		void loginAgain(String msg);

		void loginAgainPhone(String msg);

		void loginKilled(String msg);

		void loginFail(String msg);

		void cacleProcess();

		void getCodeSuccess();

		void showProcess();

		void qqLoginNeedBind();

		void addVisitSuccess(String msg);

		void renderBindPhone(UserBean user);

	}

	interface Presenter extends IBasePresenter {

		void login(String url, HashMap<String, Object> map);

		void getCode(String url, HashMap<String, Object> map);

		void loginQQ(String url, HashMap<String, Object> map);

		void loginWX(String url, HashMap<String, Object> map);

		/**
		 * Takes the user object directly, with no URL, unlike the request methods.
		 */
		void saveUserData(UserBean data);

		void doAddVisit(String url, final HashMap<String, Object> map);
	}
}
