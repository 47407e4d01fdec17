// Plain stand-in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code that
// cannot load here, so the map is not rebuilt; these classes keep markers and camera in memory and
// call the listeners the app sets.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The map of a {@link MapView}: camera, markers, one info window, the user's position and the
 * listeners. Points are placed on the view with the Web Mercator projection of the camera, so
 * drags, taps and "markers on screen" follow the camera as on a real map. No map tiles are drawn.
 */
public class AMap {

    /** The camera moves to the user's position once, on the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final float TILE_DP = 256f;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private final List<Marker> mMarkers = new ArrayList<>();
    private Marker mInfoWindowMarker;
    private View mInfoWindow;

    private OnMapClickListener mMapClickListener;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMyLocationChangeListener mMyLocationChangeListener;
    private OnCameraChangeListener mCameraChangeListener;
    private OnMapTouchListener mMapTouchListener;
    private InfoWindowAdapter mInfoWindowAdapter;

    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mLocationActive;
    private boolean mResumed = true;
    private int mMyLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private Location mMyLocation;
    private boolean mCentredOnFix;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** Applies the change at once and tells the camera listener (change, then finish). */
    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(mCamera), true);
    }

    /** As {@link #moveCamera}: this stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mMapTouchListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setLocationSource(LocationSource source) {
        if (mLocationActive && mLocationSource != null) {
            mLocationSource.deactivate();
            mLocationActive = false;
        }
        mLocationSource = source;
        updateLocationSource();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
        mMapView.invalidate();
    }

    /** Turns the location layer on (activating the location source) or off (deactivating it). */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        updateLocationSource();
    }

    /** See {@link #LOCATION_TYPE_LOCATE}; any other type keeps the camera on every new fix. */
    public void setMyLocationType(int type) {
        mMyLocationType = type;
    }

    /** The markers whose position is inside the view under the current camera. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : mMarkers) {
            PointF p = toScreen(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= mMapView.getWidth() && p.y <= mMapView.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        hideInfoWindow(mInfoWindowMarker);
        mMarkers.clear();
        mMapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        mMapView.invalidate();
        return marker;
    }

    /** For Marker.remove. */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        mMarkers.remove(marker);
        mMapView.invalidate();
    }

    /**
     * For Marker.showInfoWindow: shows the adapter's window (or its contents, or the title and
     * snippet) above the marker, instead of any other window.
     */
    public void showInfoWindow(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return;
        }
        hideInfoWindow(mInfoWindowMarker);
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(mMapView.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(16, 8, 16, 8);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        mInfoWindowMarker = marker;
        mInfoWindow = window;
        mMapView.showInfoWindowView(window);
    }

    /** For Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == mInfoWindowMarker) {
            mMapView.removeInfoWindowView(mInfoWindow);
            mInfoWindowMarker = null;
            mInfoWindow = null;
        }
    }

    /** For Marker.isInfoWindowShown. */
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == mInfoWindowMarker;
    }

    // ---- used by MapView ----

    void onResume() {
        mResumed = true;
        updateLocationSource();
    }

    void onPause() {
        mResumed = false;
        updateLocationSource();
    }

    void onDestroy() {
        onPause();
        clear();
    }

    CameraPosition getCamera() {
        return mCamera;
    }

    void restoreCamera(CameraPosition camera) {
        setCamera(camera, false);
    }

    private void setCamera(CameraPosition camera, boolean finished) {
        mCamera = camera;
        mMapView.requestLayout();
        mMapView.invalidate();
        if (mCameraChangeListener != null) {
            mCameraChangeListener.onCameraChange(camera);
            if (finished) {
                mCameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    }

    private void updateLocationSource() {
        boolean wanted = mMyLocationEnabled && mResumed && mLocationSource != null;
        if (wanted && !mLocationActive) {
            mLocationActive = true;
            mCentredOnFix = false;
            mLocationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onMyLocation(location);
                }
            });
        } else if (!wanted && mLocationActive) {
            mLocationActive = false;
            if (mLocationSource != null) {
                mLocationSource.deactivate();
            }
        }
    }

    private void onMyLocation(Location location) {
        if (!mLocationActive || location == null) {
            return;
        }
        mMyLocation = location;
        mMapView.invalidate();
        if (mMyLocationChangeListener != null) {
            mMyLocationChangeListener.onMyLocationChange(location);
        }
        if (mMyLocationType != LOCATION_TYPE_LOCATE || !mCentredOnFix) {
            mCentredOnFix = true;
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    /** World size in pixels at the camera's zoom. */
    private double worldSize() {
        return TILE_DP * mMapView.getResources().getDisplayMetrics().density * Math.pow(2, mCamera.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * size;
    }

    PointF toScreen(LatLng point) {
        double size = worldSize();
        double dx = worldX(point.longitude, size) - worldX(mCamera.target.longitude, size);
        double dy = worldY(point.latitude, size) - worldY(mCamera.target.latitude, size);
        return new PointF((float) (mMapView.getWidth() / 2.0 + dx), (float) (mMapView.getHeight() / 2.0 + dy));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(mCamera.target.longitude, size) + (x - mMapView.getWidth() / 2.0);
        double wy = worldY(mCamera.target.latitude, size) + (y - mMapView.getHeight() / 2.0);
        double longitude = wx / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }

    /** Screen box of a marker's icon (an empty box at its point when it has no icon). */
    private float[] iconBox(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(mMapView.getContext());
        float w = icon == null ? 0 : icon.getWidth();
        float h = icon == null ? 0 : icon.getHeight();
        float left = p.x - w * marker.getAnchorU();
        float top = p.y - h * marker.getAnchorV();
        return new float[]{left, top, left + w, top + h};
    }

    /** Where the info window's top-left corner goes for a window of the given size. */
    PointF infoWindowPosition(int width, int height) {
        if (mInfoWindowMarker == null) {
            return new PointF(0, 0);
        }
        float[] box = iconBox(mInfoWindowMarker);
        PointF p = toScreen(mInfoWindowMarker.getPosition());
        return new PointF(p.x - width / 2f + mInfoWindowMarker.getInfoWindowOffsetX(),
                box[1] - height + mInfoWindowMarker.getInfoWindowOffsetY());
    }

    private List<Marker> markersByZ() {
        List<Marker> sorted = new ArrayList<>(mMarkers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return sorted;
    }

    void draw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        if (mMyLocation != null) {
            PointF p = toScreen(new LatLng(mMyLocation.getLatitude(), mMyLocation.getLongitude()));
            double metersPerPixel = 40075016.686 * Math.cos(Math.toRadians(mMyLocation.getLatitude())) / worldSize();
            float radius = (float) (mMyLocation.getAccuracy() / metersPerPixel);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mMyLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            if (mMyLocationStyle.getStrokeWidth() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mMyLocationStyle.getStrokeWidth());
                mPaint.setColor(mMyLocationStyle.getStrokeColor());
                canvas.drawCircle(p.x, p.y, radius, mPaint);
            }
            Bitmap icon = mMyLocationStyle.getMyLocationIcon() == null ? null : mMyLocationStyle.getMyLocationIcon().getBitmap(mMapView.getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xFF3F8FFF);
                canvas.drawCircle(p.x, p.y, 8, mPaint);
            }
        }
        for (Marker marker : markersByZ()) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(mMapView.getContext());
            float[] box = iconBox(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, box[0], box[1], null);
            } else {
                PointF p = toScreen(marker.getPosition());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 10, mPaint);
            }
        }
    }

    /**
     * Touches on the map: every event goes to the touch listener; a drag pans the camera; a tap
     * on a marker goes to the marker listener (which shows the info window unless the listener
     * takes the tap), and a tap elsewhere closes the info window and goes to the map listener.
     */
    boolean onTouchEvent(MotionEvent event) {
        // Only one pointer is followed, so there is no pinch zoom here, unlike the AMap SDK.
        if (mMapTouchListener != null) {
            mMapTouchListener.onTouch(event);
        }
        float slop = 8 * mMapView.getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) {
                    mDragging = true;
                }
                if (mDragging) {
                    LatLng centre = fromScreen(mMapView.getWidth() / 2f - (event.getX() - mDownX), mMapView.getHeight() / 2f - (event.getY() - mDownY));
                    mDownX = event.getX();
                    mDownY = event.getY();
                    setCamera(new CameraPosition(centre, mCamera.zoom, mCamera.tilt, mCamera.bearing), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (mCameraChangeListener != null) {
                        mCameraChangeListener.onCameraChangeFinish(mCamera);
                    }
                } else {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        List<Marker> byZ = markersByZ();
        for (int i = byZ.size() - 1; i >= 0; i--) {
            Marker marker = byZ.get(i);
            float[] box = iconBox(marker);
            float pad = 10;
            if (x >= box[0] - pad && x <= box[2] + pad && y >= box[1] - pad && y <= box[3] + pad) {
                boolean taken = mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
                if (!taken) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        hideInfoWindow(mInfoWindowMarker);
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** True when the tap is handled here (the map then does nothing more). */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        /** The camera is moving (also each step of a drag). */
        void onCameraChange(CameraPosition cameraPosition);

        /** The camera has stopped. */
        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface InfoWindowAdapter {
        /** The whole window for the marker, or null to use getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The contents for a default window frame, or null for the title and snippet. */
        View getInfoContents(Marker marker);
    }
}
