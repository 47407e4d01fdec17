package com.soldanor.gzq.mould.util.positioning;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Runs AMap location updates for one screen and hands every successful fix (error code 0) to the
 * callback. Fixes that failed are dropped.
 */
public class AMapLocationUtils {

    /**
     * Receives each successful fix.
     */
    public interface MapLocationOnClick {
        void location(AMapLocation aMapLocation);
    }

    private AMapLocationClient locationClient;
    private final MapLocationOnClick mapLocationOnClick;

    public AMapLocationUtils(Context context, MapLocationOnClick mapLocationOnClick) {
        this.mapLocationOnClick = mapLocationOnClick;
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setInterval(60 * 1000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0
                        && AMapLocationUtils.this.mapLocationOnClick != null) {
                    AMapLocationUtils.this.mapLocationOnClick.location(aMapLocation);
                }
            }
        });
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Releases the client; the object cannot locate again afterwards.
     */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
