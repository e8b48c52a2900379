/*
 * Groups two POST and two GET wrappers over the shared DFHttp instance. Each pair makes the same
 * call, so the only difference between methods is post versus get.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentMixedModel extends BaseModel {
	public void postMap(Map<String, Object> params, String url, DFCallBack dFCallBack) {
		// Every method here reorders its arguments to url, this model, params, callback.
		DFHttp.getInstance().post(url, this, params, dFCallBack);
	}

	public void postMapAlt(Map<String, Object> params, String url, DFCallBack dFCallBack) {
		DFHttp.getInstance().post(url, this, params, dFCallBack);
	}

	public void getMap(Map<String, Object> params, String url, DFCallBack dFCallBack) {
		DFHttp.getInstance().get(url, this, params, dFCallBack);
	}

	public void getMapAlt(Map<String, Object> params, String url, DFCallBack dFCallBack) {
		DFHttp.getInstance().get(url, this, params, dFCallBack);
	}
}
