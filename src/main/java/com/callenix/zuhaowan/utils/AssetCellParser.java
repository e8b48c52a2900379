/*
 * Reads a JSON array from an app asset file and turns each element into a QcellcoreBean.
 * loadCellsFromAsset joins the file's lines into one string and hands it to parseCells, which
 * wraps every array element back into JSON text and maps it through Gson. Failures are printed,
 * not thrown: a missing or unreadable asset leaves the text empty, and a parse error returns the
 * beans built up to that point.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.callenix.zuhaowan.bean.QcellcoreBean;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetCellParser {
    public List<QcellcoreBean> loadCellsFromAsset(Context context, String file) {
        StringBuilder jsonBuilder= new StringBuilder();
        BufferedReader bf = null;
        try {

            AssetManager am = context.getAssets();

            bf = new BufferedReader(new InputStreamReader(am.open(file)));

            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so lines are joined without any separator; JSON
                // whitespace between tokens is not needed, so the array still parses.
                jsonBuilder.append(line);
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }

        // If the asset could not be opened, the text is empty, the JSONArray constructor throws,
        // and the result is an empty list.
        ArrayList<QcellcoreBean> cellbeans = parseCells(jsonBuilder.toString());

        List<QcellcoreBean> cells = new ArrayList<>();
        List<QcellcoreBean> outsides = new ArrayList<>();

        return cellbeans;
    }

    public ArrayList<QcellcoreBean> parseCells(String json){
        ArrayList<QcellcoreBean> cellbeans = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i <jsonArray.length() ; i++) {
                // A non-object element gives null here; calling toString on it throws, and the
                // catch below ends the loop, keeping the beans added before it.
                JSONObject jso = jsonArray.optJSONObject(i);
                String cellPairStr = jso.toString();
                // Gson fills QcellcoreBean fields whose names match the element's keys.
                QcellcoreBean cell = gson.fromJson(cellPairStr,QcellcoreBean.class);
                cellbeans.add(cell);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return cellbeans;
    }


}
