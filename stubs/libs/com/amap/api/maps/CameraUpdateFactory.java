// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Zooms by the given levels (negative zooms out), keeping the centre. */
    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(current.target, AMap.clampZoom(current.zoom + amount), current.tilt, current.bearing);
            }
        };
    }

    /** Centres the map on the point, keeping the zoom. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return centre(latLng);
    }

    /** Centres the map on the point, keeping the zoom. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return centre(latLng);
    }

    private static CameraUpdate centre(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        };
    }
}
