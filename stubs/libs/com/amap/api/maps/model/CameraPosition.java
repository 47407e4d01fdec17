// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps.model;

/** Where the map looks: its centre, zoom level, tilt and bearing. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
