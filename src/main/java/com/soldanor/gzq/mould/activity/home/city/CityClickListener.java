/*
 * Holds one city row's click data and, on a tap, hands it to the static CityAdapter.onCityClick
 * together with the tapped view, so each row gets its own listener instance instead of an inner
 * class.
 */
package com.soldanor.gzq.mould.activity.home.city;

import android.view.View;
import android.widget.TextView;

public final class CityClickListener implements View.OnClickListener {
    private final CityAdapter adapter;
    private final TextView textView;
    private final String[] names;
    private final int position;
    private final String[] codes;
    private final String[] centers;
    private final String[] cityCodes;

    public CityClickListener(CityAdapter adapter, TextView txt, String[] nextName, int position, String[] code, String[] center, String[] cityCode) {
        this.adapter = adapter;
        this.textView = txt;
        this.names = nextName;
        this.position = position;
        this.codes = code;
        this.centers = center;
        this.cityCodes = cityCode;
    }

    @Override
    public final void onClick(View view) {
        // The arrays go through exactly as given, along with this row's position;
        // CityAdapter.onCityClick decides what is done with them.
        CityAdapter.onCityClick(this.adapter, this.textView, this.names, this.position, this.codes, this.centers, this.cityCodes, view);
    }
}
