// Plain stand-in for AMap's geocoder (com.amap.api.services.geocoder.GeocodeSearch): the served jar
// asks AMap's servers, which can't be reached here, so addresses are resolved against the app's
// district table (see com.amap.api.services.core.LocalPlaces).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an address into the place it names: the most precise province, city or district whose
 * full name (or own name) the address contains. The answer reaches the listener on the main thread
 * with code 1000 and an empty list when nothing matches.
 */
public final class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        String text = query.getLocationName() == null ? "" : query.getLocationName().trim();
        LocalPlaces.Place best = null;
        int bestLength = 0;
        if (!text.isEmpty()) {
            for (LocalPlaces.Place place : LocalPlaces.all(context)) {
                String matched = text.contains(place.fullName()) ? place.fullName() : text.contains(place.name) ? place.name : null;
                // A longer match is more precise; at equal length the finer level (later in the table) wins.
                if (matched != null && matched.length() >= bestLength) {
                    best = place;
                    bestLength = matched.length();
                }
            }
        }
        final List<GeocodeAddress> found = new ArrayList<>();
        if (best != null) {
            GeocodeAddress address = new GeocodeAddress();
            address.setFormatAddress(best.fullName());
            address.setProvince(best.province);
            address.setCity(best.city);
            address.setDistrict(best.district);
            address.setAdcode(best.adcode);
            address.setLevel(best.level);
            address.setLatLonPoint(best.centre);
            found.add(address);
        }
        LocalPlaces.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
