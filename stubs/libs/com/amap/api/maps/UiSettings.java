// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

/**
 * The map's on-screen controls. This stand-in has no rotate gesture and draws no logo or
 * my-location button, so the settings are only kept.
 */
public class UiSettings {

    private boolean mRotateGesturesEnabled = true;
    private boolean mMyLocationButtonEnabled;
    private int mLogoPosition;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        mLogoPosition = position;
    }
}
