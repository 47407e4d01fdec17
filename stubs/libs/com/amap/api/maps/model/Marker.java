// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker on an {@link AMap}, made by AMap.addMarker. The getters without a counterpart in the
 * app serve the map stand-in that draws and hit-tests the marker.
 */
public class Marker {

    private final AMap mMap;
    private final MarkerOptions mOptions;
    private Object mObject;

    public Marker(AMap map, MarkerOptions options) {
        mMap = map;
        // Keeps the options object, so later changes to it show here; the real SDK copies them.
        mOptions = options;
    }

    public String getTitle() {
        return mOptions.title;
    }

    public String getSnippet() {
        return mOptions.snippet;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public BitmapDescriptor getIcon() {
        return mOptions.icon;
    }

    public float getAnchorU() {
        return mOptions.anchorU;
    }

    public float getAnchorV() {
        return mOptions.anchorV;
    }

    public float getZIndex() {
        return mOptions.zIndex;
    }

    public int getInfoWindowOffsetX() {
        return mOptions.infoWindowOffsetX;
    }

    public int getInfoWindowOffsetY() {
        return mOptions.infoWindowOffsetY;
    }

    /** Any object the app keeps with this marker. */
    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    /** Takes the marker (and its info window) off the map. */
    public void remove() {
        mMap.removeMarker(this);
    }

    public void showInfoWindow() {
        mMap.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        mMap.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return mMap.isInfoWindowShown(this);
    }
}
