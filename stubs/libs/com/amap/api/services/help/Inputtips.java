// Plain stand-in for AMap's input tips (com.amap.api.services.help.Inputtips): the served jar asks
// AMap's servers, which can't be reached here, so tips come from the app's district table
// (see com.amap.api.services.core.LocalPlaces).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests places whose name contains the typed keyword (in the given city when one is named), at
 * most ten, through the listener on the main thread with code 1000.
 */
public final class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final Context context;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** An empty keyword is refused, as the SDK does. */
    public void requestInputtips(String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        final String word = keyword.trim();
        final List<Tip> tips = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.all(context)) {
            boolean inCity = city == null || city.isEmpty() || city.equals(place.city) || city.equals(place.province);
            if (inCity && place.name.contains(word) && tips.size() < MAX_TIPS) {
                Tip tip = new Tip();
                tip.setName(place.name);
                tip.setDistrict(place.fullName());
                tip.setAddress("");
                tip.setAdcode(place.adcode);
                tip.setPostion(place.centre);
                tips.add(tip);
            }
        }
        LocalPlaces.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
