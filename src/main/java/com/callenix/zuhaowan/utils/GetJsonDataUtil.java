/*
 * Reads a text asset into one string and parses a JSON array from it into QcellcoreBean objects
 * with Gson; getJsonToStr returns the raw text instead.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.callenix.zuhaowan.bean.QcellcoreBean;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetJsonDataUtil {

    /**
     * Read failures and parse failures are both swallowed, so callers get a possibly empty or
     * partial list rather than an exception.
     */
    public List<QcellcoreBean> getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped when lines are joined, which JSON parsing tolerates but
                // plain-text callers of getJsonToStr will see.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<QcellcoreBean> jsonBeans = parseData(stringBuilder.toString());
ArrayList<String> Stringjson = new ArrayList();
ArrayList<String> DeviceList = new ArrayList();

        return jsonBeans;
    }
    public String getJsonToStr(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }


    public ArrayList<QcellcoreBean> parseData(String result) {
        //Gson 解析
        ArrayList<QcellcoreBean> detailBeans = new ArrayList<>();
        try {
            // Empty or malformed text throws JSONException here, which is caught below, giving an
            // empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null and toString throw, which
                // ends the loop while keeping the entities added before it.
                QcellcoreBean entity = gson.fromJson(data.optJSONObject(i).toString(), QcellcoreBean.class);
                detailBeans.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailBeans;
    }
}
