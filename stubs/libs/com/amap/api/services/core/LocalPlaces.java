// Plain stand-in for the AMap search service (com.amap.api.services): the served jar's requests go
// to AMap's servers, which can't be reached here. Inputtips and GeocodeSearch are replaced and
// answer from the district table the app ships (assets/address.json); the jar's result beans
// (Tip, GeocodeAddress, GeocodeResult, LatLonPoint, ...) are used as they are.
package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, cities and districts of assets/address.json, each with its centre, for the
 * search stand-ins; answers are handed to the main thread as the SDK's listeners expect.
 */
public final class LocalPlaces {

    /** One province, city or district. */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final String level;
        public final LatLonPoint centre;

        Place(String name, String province, String city, String district, String adcode, String level, LatLonPoint centre) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.level = level;
            this.centre = centre;
        }

        /** Province, city and district as one text, e.g. 广东省深圳市南山区. */
        public String fullName() {
            return province + (city.equals(province) ? "" : city) + district;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<Place> places;

    private LocalPlaces() {
    }

    /** Every place, provinces first within each province's block, in the file's order. */
    public static synchronized List<Place> all(Context context) {
        if (places == null) {
            List<Place> out = new ArrayList<>();
            try (Reader in = new InputStreamReader(context.getApplicationContext().getAssets().open("address.json"),
                    StandardCharsets.UTF_8)) {
                for (JsonElement p : new JsonParser().parse(in).getAsJsonArray()) {
                    JsonObject province = p.getAsJsonObject();
                    String pName = text(province, "name");
                    add(out, province, pName, "", "", "province");
                    for (JsonElement c : array(province)) {
                        JsonObject city = c.getAsJsonObject();
                        String cName = text(city, "name");
                        add(out, city, pName, cName, "", "city");
                        for (JsonElement d : array(city)) {
                            add(out, d.getAsJsonObject(), pName, cName, text(d.getAsJsonObject(), "name"), "district");
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/address.json", e);
            }
            // Set only after a full parse; after a failure the next call reads the file again.
            places = out;
        }
        return places;
    }

    /** Runs the answer on the main thread, after the caller has returned. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    private static void add(List<Place> out, JsonObject o, String province, String city, String district, String level) {
        String[] lngLat = text(o, "center").split(",");
        // Entries without a two-part centre are skipped; their cities or districts are still
        // added.
        if (lngLat.length < 2) {
            return;
        }
        // The centre text is longitude,latitude; LatLonPoint takes latitude first.
        LatLonPoint centre = new LatLonPoint(Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim()));
        String name = "district".equals(level) ? district : "city".equals(level) ? city : province;
        out.add(new Place(name, province, city, district, text(o, "code"), level, centre));
    }

    private static JsonArray array(JsonObject o) {
        JsonElement next = o.get("next");
        return next != null && next.isJsonArray() ? next.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
