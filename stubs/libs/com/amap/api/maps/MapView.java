// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * The view of an {@link AMap}: it draws the markers and the user's position over a plain
 * background, passes touches to the map and holds the info window. The host forwards its
 * lifecycle: onCreate, onResume, onPause, onSaveInstanceState and onDestroy.
 */
public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.amap.api.maps.camera";

    private AMap mMap;
    private View mInfoWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    /** Restores the camera saved by {@link #onSaveInstanceState}. */
    public void onCreate(Bundle savedInstanceState) {
        Bundle saved = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_CAMERA);
        if (saved != null) {
            getMap().restoreCamera(new CameraPosition(new LatLng(saved.getDouble("lat"), saved.getDouble("lng")),
                    saved.getFloat("zoom"), saved.getFloat("tilt"), saved.getFloat("bearing")));
        }
    }

    public void onResume() {
        getMap().onResume();
    }

    public void onPause() {
        getMap().onPause();
    }

    public void onDestroy() {
        getMap().onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCamera();
        Bundle saved = new Bundle();
        saved.putDouble("lat", camera.target.latitude);
        saved.putDouble("lng", camera.target.longitude);
        saved.putFloat("zoom", camera.zoom);
        saved.putFloat("tilt", camera.tilt);
        saved.putFloat("bearing", camera.bearing);
        outState.putBundle(KEY_CAMERA, saved);
    }

    void showInfoWindowView(View window) {
        removeInfoWindowView(mInfoWindow);
        mInfoWindow = window;
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void removeInfoWindowView(View window) {
        if (window != null) {
            removeView(window);
            if (mInfoWindow == window) {
                mInfoWindow = null;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mInfoWindow != null && mMap != null) {
            int w = mInfoWindow.getMeasuredWidth();
            int h = mInfoWindow.getMeasuredHeight();
            PointF p = mMap.infoWindowPosition(w, h);
            mInfoWindow.layout((int) p.x, (int) p.y, (int) p.x + w, (int) p.y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getMap().draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getMap().onTouchEvent(event);
    }
}
