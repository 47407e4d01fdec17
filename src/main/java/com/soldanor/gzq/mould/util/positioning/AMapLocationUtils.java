package com.soldanor.gzq.mould.util.positioning;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soldanor.gzq.mould.util.city.GetProvinceDataUtil;
import com.soldanor.gzq.mould.util.city.JsonModelTwo;

import java.util.List;

/**
 * Asks once for the location of one screen, as the app's own location code does, and hands the
 * first successful fix (error code 0) to the callback; then it stops. Fixes that failed are
 * dropped. Fixes come from the AMap client and, where it gives
 * none, from the device's own providers (GPS, network) through LocationManager; those get their
 * address (province, city, district, city code, ad code) from the nearest district of
 * assets/address.json.
 */
public class AMapLocationUtils {

    /**
     * Receives each successful fix.
     */
    public interface MapLocationOnClick {
        void location(AMapLocation aMapLocation);
    }

    /**
     * The minimum time between device provider updates. The minimum distance passed with it is 0.
     */
    private static final long INTERVAL = 60 * 1000;
    /**
     * Furthest a fix may be from a district centre (in degrees) to take that district's address.
     */
    private static final double MAX_DEGREES = 1.0;
    /**
     * Loaded on first use and shared by every instance for the life of the process.
     */
    private static List<JsonModelTwo> areas;

    private final Context context;
    private AMapLocationClient locationClient;
    private final LocationManager locationManager;
    private final MapLocationOnClick mapLocationOnClick;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toAMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationUtils(Context context, MapLocationOnClick mapLocationOnClick) {
        // The application context is kept, so the client and listeners do not hold on to the
        // calling screen.
        this.context = context.getApplicationContext();
        this.mapLocationOnClick = mapLocationOnClick;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        locationClient = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // The AMap client reports once and then stops by itself.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                deliver(aMapLocation);
            }
        });
    }

    /**
     * The first successful fix wins. Both sources are stopped before the callback, so later fixes
     * are not delivered again. Failed fixes leave both running. With no callback set, nothing is
     * delivered and nothing is stopped.
     */
    private void deliver(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && mapLocationOnClick != null) {
            stopLocation();
            mapLocationOnClick.location(aMapLocation);
        }
    }

    /**
     * Does nothing after destroyLocation, because the client is then null.
     */
    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
            // Without the location permission the device providers refuse to report.
            if (locationManager != null && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    // requestLocationUpdates throws for a provider the device lacks, so only
                    // existing providers are asked.
                    if (locationManager.getAllProviders().contains(provider)) {
                        // Updates arrive on the main looper, whatever thread called this.
                        locationManager.requestLocationUpdates(provider, INTERVAL, 0, deviceListener,
                                Looper.getMainLooper());
                    }
                }
            }
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        // removeUpdates also works for a listener that was never registered.
        if (locationManager != null) {
            locationManager.removeUpdates(deviceListener);
        }
    }

    /**
     * Releases the client; the object cannot locate again afterwards.
     */
    public void destroyLocation() {
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * A device fix with the address of the nearest district (or city without districts); the
     * address stays empty when no centre is within {@link #MAX_DEGREES}.
     */
    private AMapLocation toAMapLocation(Location location) {
        AMapLocation fix = new AMapLocation(location);
        // Error code 0 marks the fix as successful, so deliver accepts it.
        fix.setErrorCode(0);
        String province = "";
        String city = "";
        String district = "";
        String cityCode = "";
        String adCode = "";
        // Squared distances are compared, so the limit is squared too: 1 degree becomes 1.0.
        double best = MAX_DEGREES * MAX_DEGREES;
        // Longitude degrees shrink with latitude. At 60° the cosine is 0.5, so 1° of longitude
        // counts as 0.5°.
        double cos = Math.cos(Math.toRadians(location.getLatitude()));
        for (JsonModelTwo p : areas(context)) {
            if (p.getNext() == null) {
                continue;
            }
            for (JsonModelTwo.CityBean c : p.getNext()) {
                boolean hasAreas = c.getNext() != null && !c.getNext().isEmpty();
                // A city without districts is tried once, with its own centre.
                int n = hasAreas ? c.getNext().size() : 1;
                for (int i = 0; i < n; i++) {
                    String center = hasAreas ? c.getNext().get(i).getCenter() : c.getCenter();
                    String[] lngLat = center == null ? new String[0] : center.split(",");
                    if (lngLat.length < 2) {
                        continue;
                    }
                    double dLng = (Double.parseDouble(lngLat[0]) - location.getLongitude()) * cos;
                    double dLat = Double.parseDouble(lngLat[1]) - location.getLatitude();
                    double d = dLng * dLng + dLat * dLat;
                    // Strictly less, so on a tie the first centre found is kept.
                    if (d < best) {
                        best = d;
                        province = p.getName();
                        city = c.getName();
                        cityCode = c.getCityCode();
                        district = hasAreas ? c.getNext().get(i).getName() : "";
                        // Without districts the district stays empty and the city's code stands as
                        // the ad code.
                        adCode = hasAreas ? c.getNext().get(i).getId() : c.getCode();
                    }
                }
            }
        }
        fix.setProvince(province);
        fix.setCity(city);
        fix.setDistrict(district);
        fix.setCityCode(cityCode);
        fix.setAdCode(adCode);
        // The address is province, city and district joined with no separator. It is empty when no
        // centre was within range.
        fix.setAddress(province + city + district);
        return fix;
    }

    /**
     * Synchronized, so that when the first calls come together the file is read only once.
     */
    private static synchronized List<JsonModelTwo> areas(Context context) {
        if (areas == null) {
            areas = new GetProvinceDataUtil().initJsonData(context);
        }
        return areas;
    }
}
