// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import android.location.Location;

/**
 * Gives the map the user's position: the map activates it when its location layer is on (and the
 * map is resumed), and deactivates it otherwise.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Where the source hands each new position to the map. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
