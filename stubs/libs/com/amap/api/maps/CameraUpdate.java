// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera, made by CameraUpdateFactory and applied by AMap.moveCamera. */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this change, from the camera before it. */
    abstract CameraPosition apply(CameraPosition current);
}
