/*
 * Static parsers that turn server JSON strings into data strings, maps and beans. Malformed JSON
 * is printed, and each method returns its starting value: null, an empty map or an empty string.
 * Success codes differ from method to method: status 1, code 200, error 0 and status 0.
 * parseMessageBean also treats status -1 as an expired login when the user is stored as logged in:
 * it clears the "spnameuser" preferences and notifies the static responseHandler, which
 * setResponseHandler assigns.
 */
package com.callenix.zuhaowan.utils;

import com.callenix.zuhaowan.bean.CanComplainBean;
import com.callenix.zuhaowan.bean.MessageBean;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Shared by all callers; it must be assigned before parseMessageBean sees status -1 for a
     * logged-in user, otherwise that call throws NullPointerException.
     */
    public static ResponseHandler responseHandler;

    public static String parseDataField(String responseStr) {
        String responseDataField = null;
        try {

            JSONObject response = new JSONObject(responseStr);
            // optInt gives 0 when "status" is missing, which does not count as success here.
            int responseCode = response.optInt("status");


            if (responseCode == 1) {

                // Only status 1 reaches this line; optString gives "" for a missing field and the
                // JSON text for a nested object or array.
                responseDataField = response.optString("data");

            }
        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }

        return responseDataField;
    }

    /**
     * Copies only the top-level keys; nested values are stored as their JSON text. A parse error
     * returns an empty map.
     */
    public static Map<String, String> parseToMap(String responseStr) {
        Map<String, String> map = new HashMap<>();
        try {

            JSONObject dataObj = new JSONObject(responseStr);
            Iterator<String> itr = dataObj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                map.put(key, dataObj.optString(key));
            }

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }

        return map;
    }

    public static MessageBean parseMessageBean(String responseStr) {
        MessageBean msb = null;
        try {

            JSONObject dataObj = new JSONObject(responseStr);
            int status = dataObj.optInt("status");
            // Both conditions must hold; a user not stored as logged in is not logged out on
            // status -1.
            if ((status == -1)&&(boolean)SpUtil.getPrivateValue("spnameuser","spnameuserlogined",false)) {
                // Preferences are cleared before the callback, so the handler already sees the
                // logged-out state.
                SpUtil.clearPrefs("spnameuser");
                responseHandler.onLoginExpired();
            }
            String message = dataObj.optString("message");
            String data = dataObj.optString("data");
            // The bean is built even after an expired login, so callers still get the status and
            // message.
            msb = new MessageBean(status, message, data);

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }

        return msb;
    }

    public static String parseUploadUrl(String responseStr) {

        String url = "";
        try {

            JSONObject dataObj = new JSONObject(responseStr);
            int code = dataObj.optInt("code");
            String file_size = dataObj.optString("file_size");
            String time = dataObj.optString("time");
            String message = dataObj.optString("message");
            String mimetype = dataObj.optString("mimetype");
            // Any code other than 200, including a missing code, returns an empty string.
            if (code == 200) {

                url = dataObj.optString("url");
            }

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }

        return url;
    }

    public static CanComplainBean parseComplainBean(String responseStr){
        CanComplainBean ccb = null;
        try {

            JSONObject dataObj = new JSONObject(responseStr);
            int status = dataObj.optInt("status");
            String msg = dataObj.optString("msg");

            // Missing fields give status 0 and an empty msg.
            ccb = new CanComplainBean(status, msg);

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }

        return ccb;
    }

    public static Map<String, String> parseCoordinates(String resonseJson) {
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject dataObj = new JSONObject(resonseJson);
            int error = dataObj.optInt("error");
            // A missing "error" field reads as 0 and takes the decode path; any other value gives
            // the coordinates "0" and "0".
            if (error == 0) {
                map.put("x", Base64Utils.getFromBASE64(dataObj.optString("x")));
                map.put("y", Base64Utils.getFromBASE64(dataObj.optString("y")));
            } else {
                map.put("x", "0");
                map.put("y", "0");
            }

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }


        return map;
    }

    public static Map<String, String> parseGeocodeResult(String resonseJson) {
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject dataObj = new JSONObject(resonseJson);
            int error = dataObj.optInt("status");

            // Here status 0 means success, unlike parseDataField, where it means failure.
            if (error == 0) {
                JSONObject result = dataObj.optJSONObject("result");
                JSONObject location = result.optJSONObject("location");

                String lng = location.optString("lng");
                String lat = location.optString("lat");

                String address = result.optString("formatted_address");

                map.put("lng", lng);
                map.put("lat", lat);
                map.put("address", address);
            } else {
                // Failure fills all three keys with "0", so callers always find each key.
                map.put("lng", "0");
                map.put("lat", "0");
                map.put("address", "0");
            }

        } catch (JSONException jsone) {
            ThrowableExtension.printStackTrace(jsone);
        }


        return map;
    }

    /**
     * An instance method that writes the static field, so any instance sets the handler for every
     * caller.
     */
    public void setResponseHandler(ResponseHandler handler) {
         responseHandler = handler;
    }

    String rawResponse;

    /**
     * onLoginExpired is the callback parseMessageBean invokes after clearing the user preferences.
     */
    interface ResponseHandler{
         void onLoginExpired();
         String transformResponse(String res);
    }
}
