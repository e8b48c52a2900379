/*
 * Performs the network and storage work for location lookups. Both request methods send a plain
 * GET to a URL the caller built and pass the response to the caller's callback. saveLocationData
 * writes a parsed address into the same user preference keys that the presenter's coordinate
 * conversion also writes to.
 */
package com.callenix.zuhaowan.utils.location;

import com.callenix.library.base.BaseModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class LocationModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void doAddress(String url, StringCallback callback) {
        if (PatchProxy.proxy(new Object[]{url, callback}, this, changeQuickRedirect, false, 13000, new Class[]{String.class, StringCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each request is tagged with this model, so OkGo can cancel this model's requests as a
        // group by tag.
        OkGo.<String>get(url).tag(this).execute(callback);
    }

    //谷歌转百度经纬度
    public void doGoogle2Baidu(String url, StringCallback callback) {
        if (PatchProxy.proxy(new Object[]{url, callback}, this, changeQuickRedirect, false, 12999, new Class[]{String.class, StringCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        OkGo.<String>get(url).tag(this).execute(callback);
    }

    public void saveLocationData(Map<String, String> address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 13001, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // An address value of "0" skips the save. A missing address key yields null, which is not
        // "0", so the lookups below would then store nulls.
        if (!"0".equals(address.get("address"))) {
            String lng = address.get("lng");
            String lat = address.get("lat");
            String lastAddress = address.get("address");
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlongitude", lng);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlatitude", lat);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseraddress", lastAddress);
        }
    }
}
