/*
 * Renders one ListView row per province. Each row shows the province name above a vertical stack
 * of horizontal lines, with up to three city TextViews per line. Each city view gets a
 * CityClickListener that carries the adapter, the province TextView, the parallel arrays and the
 * city's index. onCityClick turns that data into one selectCity call.
 */
package com.soldanor.gzq.mould.activity.home.city;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

import java.util.List;

/**
 * Rows of the city list: a province name above its cities, three to a line. Tapping a city
 * reports it, with its province, to the {@link CitySelectListener}.
 */
public class CityAdapter extends BaseAdapter {

    /**
     * Cities per line, used both to start new lines and to pad the last one.
     */
    private static final int COLUMNS = 3;

    /**
     * One province with its cities; the arrays run in parallel, index i being one city.
     */
    public static class Province {
        final String name;
        final String[] cityNames;
        /**
         * Per city, codes goes to the listener's adCode and cityCodes to its cityCode.
         */
        final String[] codes;
        final String[] centers;
        final String[] cityCodes;

        /**
         * The arrays are stored as given, not copied, so each must have at least cityNames.length
         * entries for every index to resolve.
         */
        public Province(String name, String[] cityNames, String[] codes, String[] centers, String[] cityCodes) {
            this.name = name;
            this.cityNames = cityNames;
            this.codes = codes;
            this.centers = centers;
            this.cityCodes = cityCodes;
        }
    }

    private final Context context;
    private final List<Province> provinces;
    private final CitySelectListener listener;

    public CityAdapter(Context context, List<Province> provinces, CitySelectListener listener) {
        this.context = context;
        this.provinces = provinces;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One row per province, whatever the number of cities.
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one, so every piece of row content below
        // is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_province, parent, false);
        }
        Province province = provinces.get(position);
        TextView tvProvince = (TextView) convertView.findViewById(R.id.tv_city_province);
        LinearLayout llCities = (LinearLayout) convertView.findViewById(R.id.ll_city_cities);
        tvProvince.setText(province.name);
        // A recycled row still holds the previous province's cities, so they are removed before
        // new ones are added.
        llCities.removeAllViews();

        LinearLayout line = null;
        for (int i = 0; i < province.cityNames.length; i++) {
            // A new line starts at indexes 0, 3, 6, and so on, so 7 cities fill lines of 3, 3 and
            // 1.
            if (i % COLUMNS == 0) {
                line = new LinearLayout(context);
                line.setOrientation(LinearLayout.HORIZONTAL);
                llCities.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView tvCity = new TextView(context);
            tvCity.setText(province.cityNames[i]);
            tvCity.setTextColor(Color.parseColor("#333333"));
            tvCity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCity.setGravity(Gravity.CENTER);
            // The 10dp padding is converted to pixels for the current screen density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            tvCity.setPadding(0, padding, 0, padding);
            // Each view captures its own index i, so a click resolves to that city in the arrays.
            tvCity.setOnClickListener(new CityClickListener(this, tvProvince, province.cityNames, i,
                    province.codes, province.centers, province.cityCodes));
            // A width of 0 with weight 1 splits each line into equal parts.
            line.addView(tvCity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last line so its cities keep the column width.
        if (line != null) {
            // For 7 cities, 7 % 3 = 1, so fillers are added at i = 1 and 2. For 6 cities the
            // remainder is 0 and the loop does not run. With 0 cities, line stays null.
            for (int i = province.cityNames.length % COLUMNS; i > 0 && i < COLUMNS; i++) {
                line.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }
        return convertView;
    }

    /**
     * Click on city {@code position} of a row: reports that city, with the province shown in
     * {@code txt}, to the adapter's listener.
     */
    static void onCityClick(CityAdapter adapter, TextView txt, String[] nextName, int position,
                                  String[] code, String[] center, String[] cityCode, View view) {
        // With no listener, a click does nothing.
        if (adapter.listener != null) {
            // The province name comes from the row's TextView, which getView set to province.name.
            adapter.listener.selectCity(nextName[position], cityCode[position], code[position],
                    txt.getText().toString(), center[position]);
        }
    }
}
