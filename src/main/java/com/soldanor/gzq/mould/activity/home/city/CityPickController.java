/*
 * Does all its work in the constructor. It reads assets/address.json synchronously on the calling
 * thread and parses it into Province objects. It then installs a CityAdapter over that list on the
 * lv_city ListView inside root. Selections flow from the adapter straight to the given listener.
 */
package com.soldanor.gzq.mould.activity.home.city;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.soldanor.gzq.mould.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the city list of the picker screen from assets/address.json (provinces, each with its
 * cities under "next") and passes the picked city to the listener.
 */
public class CityPickController {

    private static final String FILE_NAME = "address.json";

    public CityPickController(Activity activity, View root, CitySelectListener listener) {
        ListView listView = (ListView) root.findViewById(R.id.lv_city);
        listView.setAdapter(new CityAdapter(activity, readProvinces(activity), listener));
    }

    /**
     * On malformed JSON or a read error, the trace is printed and the provinces parsed so far are
     * returned, which may be none.
     */
    private static List<CityAdapter.Province> readProvinces(Activity activity) {
        List<CityAdapter.Province> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset(activity));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                // A province without a "next" array gets a size of 0 and appears with no cities.
                JSONArray cities = province.optJSONArray("next");
                int size = cities == null ? 0 : cities.length();
                String[] names = new String[size];
                String[] codes = new String[size];
                String[] centers = new String[size];
                String[] cityCodes = new String[size];
                // The four arrays are filled at the same index, which keeps them parallel as
                // CityAdapter.Province requires.
                for (int c = 0; c < size; c++) {
                    JSONObject city = cities.getJSONObject(c);
                    // optString yields an empty string for a missing key, so one absent field does
                    // not abort the parse.
                    names[c] = city.optString("name");
                    codes[c] = city.optString("code");
                    centers[c] = city.optString("center");
                    cityCodes[c] = city.optString("cityCode");
                }
                provinces.add(new CityAdapter.Province(province.optString("name"), names, codes, centers, cityCodes));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * Lines are joined without separators. JSON treats newlines as whitespace, so the parsed
     * result is unaffected.
     */
    private static String readAsset(Activity activity) throws IOException {
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the reader even if reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getAssets().open(FILE_NAME), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        }
        return builder.toString();
    }
}
