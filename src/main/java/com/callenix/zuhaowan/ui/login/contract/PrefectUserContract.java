/*
 * Contract with a single request, prefect, which takes a URL and a parameter map; its view gets
 * progress calls and either a PrefectSuccess message or a requestFail message.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface PrefectUserContract {
	interface Presenter extends IBasePresenter {

		void prefect(String url, HashMap<String, Object> map);

	}

	interface View extends IBaseView {


		void showProcess();

		void cacleProcess();

		void PrefectSuccess(String msg);

		void requestFail(String msg);

	}
}
