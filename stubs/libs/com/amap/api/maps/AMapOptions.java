// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Settings for a new map. */
public class AMapOptions {

    /** The map's logo at the bottom centre (see UiSettings.setLogoPosition). */
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;

    private CameraPosition mCamera;

    /** The camera the map starts with. */
    public AMapOptions camera(CameraPosition camera) {
        mCamera = camera;
        return this;
    }
}
