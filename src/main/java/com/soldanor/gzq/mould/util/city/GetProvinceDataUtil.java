/*
 * Reads a JSON array from an app asset and turns each element into a JsonModelTwo with Gson.
 * initJsonData runs getJson, which joins the asset "address.json" into one string, then parseData.
 * Errors are printed and swallowed, so a missing asset or bad JSON gives an empty or partial list
 * instead of an exception.
 */
package com.soldanor.gzq.mould.util.city;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class GetProvinceDataUtil {
    public ArrayList<JsonModelTwo> initJsonData(Context context) {//解析数据
        //获取assets目录下的json文件数据
        String JsonData = getJson(context,   "address.json");
        return parseData(JsonData);
    }

    public ArrayList<JsonModelTwo> parseData(String result) {//Gson 解析

        ArrayList<JsonModelTwo> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // An element that is not an object makes optJSONObject return null, and the
                // toString call then throws into the catch below, which ends the loop but keeps
                // the entries already added.
                JsonModelTwo entity = gson.fromJson(data.optJSONObject(i).toString(), JsonModelTwo.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
          }
        return detail;
    }

    /*
  * 获取assets本地文件数据显示
  * */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
               assetManager.open(fileName)));
            String line;
            // readLine strips line terminators, so lines are appended with nothing between them;
            // JSON only loses whitespace this way.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
         }
        return stringBuilder.toString();
    }

}
