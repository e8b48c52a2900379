/*
 * Two view/presenter pairs for login. In View and Presenter, getCaptchaSwitch takes only a URL and
 * saveUserData takes a UserBean, while login, loginQQ, loginWX and doAddVisit each take a URL and
 * a parameter map. Results reach the view as a UserBean, a CaptchaSwitchBean or a message string.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CaptchaSwitchBean;
import com.callenix.zuhaowan.bean.UserBean;

import java.util.HashMap;

public interface LoginContract {

	interface View extends IBaseView {

		void loginSuccess(UserBean data);

		void loginAgain(String msg);

		void loginKilled(String msg);

		void loginFail(String msg);

		void cacleProcess();

		void showProcess();

		void qqLoginNeedBind();

		void addVisitSuccess(String msg);

		void renderBindPhone(UserBean user);

		void captchaSwitchResult(CaptchaSwitchBean data);
	}

	interface Presenter extends IBasePresenter {

		void login(String url, HashMap<String, Object> map);

		void getCaptchaSwitch(String url);

		void loginQQ(String url, HashMap<String, Object> map);

		void loginWX(String url, HashMap<String, Object> map);

		void saveUserData(UserBean data);

		void doAddVisit(String url, final HashMap<String, Object> map);
	}

	/**
	 * View of the account, third-party and quick login flow (ThirdPartyLoginPresenter).
	 */
	interface View2 extends IBaseView {

		void onLoginSuccess(UserBean user);

		void onStatus400(String msg);

		void onStatus1008(String msg);

		void onQqLoginFailed();

		void onWxLoginFailed();

		void onRegisterSuccess(String msg);
	}

	/**
	 * Each of the four submit methods takes a URL and a parameter map. View2 reports results as a
	 * UserBean, as status-named callbacks (onStatus400, onStatus1008), or as a failure for a
	 * single provider.
	 */
	interface Presenter2 extends IBasePresenter {

		void submitLogin(String url, HashMap<String, Object> map);

		void submitThirdLogin(String url, HashMap<String, Object> map);

		void submitQuickLogin(String url, HashMap<String, Object> map);

		void submitRegister(String url, HashMap<String, Object> map);
	}
}
