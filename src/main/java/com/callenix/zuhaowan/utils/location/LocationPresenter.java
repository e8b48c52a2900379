/*
 * Turns coordinates into a saved address, or into converted coordinates, by calling Baidu map web
 * services through LocationModel and reporting back to the view. doAddress builds a
 * reverse-geocoding URL; its callback parses the JSON into a map, lets the model store longitude,
 * latitude and address, and then notifies the view. doGoogle2Baidu builds a conversion URL; its
 * callback parses x and y, stores them under the same longitude and latitude keys, and passes them
 * to the view. Request errors are only logged, and the view is not told.
 */
package com.callenix.zuhaowan.utils.location;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class LocationPresenter extends BasePresenter<LocationModel, LocationContract.View>
        implements LocationContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LocationPresenter(LocationContract.View view) {
        super(view);
    }

    @Override
    public LocationModel createModel() {
        // A registered patch may supply the model; otherwise a fresh LocationModel is created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13004, new Class[0], LocationModel.class);
        if (result.isSupported) {
            return (LocationModel) result.result;
        }
        return new LocationModel();
    }

    @Override
    public void doAddress(String point_lng, String point_lat) {
        if (PatchProxy.proxy(new Object[]{point_lng, point_lat}, this, changeQuickRedirect, false, 13003, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The URL puts latitude first, so the arguments are swapped into location=lat,lng; for
        // example, lng "116.40" and lat "39.90" give location=39.90,116.40.
        String url = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&location="
                + point_lat + "," + point_lng + "&output=json&pois=0";
        getModel().doAddress(url, new StringCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Response<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13008, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the message is logged and the view receives no call.
                L.e(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13007, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The view is notified after the address is saved, so it can read the new
                // values inside onAddressSuccess. Parse and save errors are printed and dropped.
                try {
                    Map<String, String> address = JsonUtils.json2Address(response.body());
                    getModel().saveLocationData(address);
                    if (getView() != null) {
                        getView().onAddressSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doGoogle2Baidu(String point_lng, String point_lat) {
        if (PatchProxy.proxy(new Object[]{point_lng, point_lat}, this, changeQuickRedirect, false, 13002, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // x carries the longitude and y the latitude, the same pairing that is read back from the
        // reply.
        String url = "http://api.map.baidu.com/ag/coord/convert?from=2&to=4&x=" + point_lng + "&y=" + point_lat;
        getModel().doGoogle2Baidu(url, new StringCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Response<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13006, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13005, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The converted x and y replace the stored longitude and latitude before the view
                // sees them, overwriting any values saveLocationData wrote earlier.
                Map<String, String> location = JsonUtils.json2LoLa(response.body());
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserlongitude", location.get("x"));
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserlatitude", location.get("y"));
                // The reply arrives asynchronously, so the view is checked for null before it is
                // called.
                if (getView() != null) {
                    getView().onGoogle2BaiduSuccess(location.get("x"), location.get("y"));
                }
            }
        });
    }
}
