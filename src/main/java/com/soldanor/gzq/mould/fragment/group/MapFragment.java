/*
 * Shows a map of nearby people as labelled markers and lets the user filter them by an expertise
 * category. On view creation it reads the last stored coordinates and asks the presenter for
 * people around that point and for the category list. Each finished camera move updates the shared
 * centre coordinates and repeats the people query with the current expertise filter. Results come
 * back through the view callbacks: the people callback clears the map and adds one marker per
 * person, and the category callback fills the menu, whose selections change the filter and query
 * again. The fragment is also the map's location source; it starts a one-shot, high-accuracy
 * location client when the map activates it and destroys that client on every pause.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.MapMenuAdapter;
import com.soldanor.gzq.mould.network.NearbyPeople.INearbyPeopleView;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyExpertiseBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeopleBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeoplePresenter;
import com.soldanor.gzq.mould.weight.map.InfoWinAdapter;
import com.soldanor.gzq.mould.weight.menu.Expandable2View;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements INearbyPeopleView, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, LocationSource, AMapLocationListener {
    /**
     * Bundle key under which newInstance stores its single string argument.
     */
    private static final String ARG_C = "MapFragment";
    TextureMapView mMapView = null;
    AMap aMap;
    private ImageView ivMyLocation;
    private NearbyPeoplePresenter peoplePresenter;
    private LocationSource.OnLocationChangedListener mListener;//定位监听器
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Centre of every people query, sent as strings; taken from Hawk at startup and then replaced
     * by the camera target after each finished camera move.
     */
    private double cLatitude;
    private double cLongitude;
    /**
     * Category filter sent with every people query; the menu title handler sets it back to an
     * empty string when it shows 全部.
     */
    private String expertise = "";
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private InfoWinAdapter adapter;
    private List<NearbyExpertiseBean> datas = new ArrayList<>();
    /**
     * Latest device position from the map's my-location callback; it stays null until the first
     * fix, and the locate button does nothing before then.
     */
    private LatLng cLatLng;
    private MapMenuAdapter interestAdapter;
    /**
     * When true, each location update animates the camera to the device position. It starts false,
     * and the only write shown is the touch listener setting it false.
     */
    private boolean followMove;
    private Marker oldMarker;
    private Expandable2View evMenu;
    private TextView tvMenuTitle;

    /**
     * Stores param in the arguments bundle, so the value survives when the framework re-creates
     * the fragment.
     */
    public static MapFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(ARG_C, param);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ivMyLocation = rootView.findViewById(R.id.iv_my_location);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取地图控件引用
        mMapView = getActivity().findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        initMap();
        peoplePresenter = new NearbyPeoplePresenter(this, getActivity());
        // The cast assumes a Double was stored under this key; without a stored value, the first
        // query goes out for 0.0 and 0.0.
        cLatitude = Hawk.contains("latitude") ? (double) Hawk.get("latitude") : 0.0;
        cLongitude = Hawk.contains("longitude") ? (double) Hawk.get("longitude") : 0.0;
        // The first people query goes out before any camera move has finished; longitude comes
        // first in the argument order.
        peoplePresenter.NearbyPeopleList(cLongitude + "", cLatitude + "", "50", expertise, true);
        LatLng latLng = new LatLng(cLongitude, cLatitude);
        AMapOptions options = new AMapOptions();
        options.camera(new CameraPosition(latLng, 10f, 0f, 0f));
        tvMenuTitle = getActivity().findViewById(R.id.tv_menu_title);
        evMenu = getActivity().findViewById(R.id.ev_menu);
        // Tapping the expanded menu's title resets the filter: it collapses the menu, shows 全部 as
        // the title, removes the markers on screen and queries again at the current centre.
        evMenu.setTitleClickListener(new Expandable2View.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                evMenu.setVisibility(View.GONE);
                tvMenuTitle.setVisibility(View.VISIBLE);
                tvMenuTitle.setText("全部");
                expertise = "";
                // getMapScreenMarkers returns the markers on screen; NearbyPeopleSuccess clears
                // the whole map in any case before it draws the new set.
                List<Marker> markerList = aMap.getMapScreenMarkers();
                for (Marker marker : markerList) {
                    marker.remove();
                }
                peoplePresenter.NearbyPeopleList(cLongitude + "", cLatitude + "", "50", expertise, true);
            }
        });
        tvMenuTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMenuTitle.setVisibility(View.GONE);
                evMenu.setVisibility(View.VISIBLE);
            }
        });
        ivMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (aMap != null && cLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(cLatLng));
                }
            }
        });
        // Requests the category list; NearbyExpertiseSuccess builds the filter menu from the
        // result.
        peoplePresenter.getNearbyExpertiseList(true);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TextureMapView keeps its own state and rendering, so the fragment forwards save, resume,
        // pause and destroy to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Destroys the location client on every pause; when the map calls activate again, it
        // builds a new one.
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mlocationClient) {
            // deactivate in onPause normally sets the client to null first, so this call acts only
            // if a client is still alive.
            mlocationClient.onDestroy();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window, which InfoWinAdapter draws; returning true consumes the click,
        // so the map's default marker handling does not also run.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return true;
    }
    private void initMap() {
        // The one-time setup runs only while aMap is null, but every call to initMap registers the
        // touch, marker and info-window listeners again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
            // zoomBy is relative: it adds 6 levels to the zoom the map starts with.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            aMap.setOnMapClickListener(this);
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    Log.e("onMyLocationChange", location.toString());
                    cLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (followMove) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(cLatLng));
                    }
                }
            });
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    cLongitude = cameraPosition.target.longitude;
                    cLatitude = cameraPosition.target.latitude;
                    peoplePresenter.NearbyPeopleList(cLongitude + "", cLatitude + "", "50", expertise, true);
                }
            });
            setUpMap();
        }
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map stops the camera from following the device position.
                followMove = false;
            }
        });
        aMap.setOnMarkerClickListener(this);
        // initMap builds a new InfoWinAdapter on each call and installs it as the renderer for
        // marker info windows.
        adapter = new InfoWinAdapter(getActivity());
        aMap.setInfoWindowAdapter(adapter);
    }
    private MarkerOptions addMarkerToMap(NearbyPeopleBean p) {
        // Writes the person's nickname into a small layout, then turns that view into a bitmap
        // with InfoWinAdapter.convertViewToBitmap to use as the marker icon. Special users get red
        // text; all others get black_33.
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_map_icon, mMapView, false);
        TextView tv = markerView.findViewById(R.id.tv_type);
        tv.setText(p.getNickname());
        if (p.getIsSpecial()) {
            tv.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv.setTextColor(getResources().getColor(R.color.black_33));
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(.5f, .5f);
        // Latitude and longitude arrive as strings; Double.valueOf throws NumberFormatException on
        // a non-numeric value, which ends the whole drawing loop in NearbyPeopleSuccess.
        markerOptions.position(new LatLng(Double.valueOf(p.getLatitude()), Double.valueOf(p.getLongitude())));
        markerOptions.title(p.getTitle());
        markerOptions.snippet(p.getExpertise());
        markerOptions.zIndex(10);
        // Shifts the info window by 320 horizontally and 190 vertically from its default place.
        markerOptions.setInfoWindowOffset(320, 190);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(InfoWinAdapter.convertViewToBitmap(markerView)));
        return markerOptions;
    }

    //    地图点击事件
    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // With my-location enabled below, the map calls activate on this source to start the
        // location client, and deactivate to stop it.
        aMap.setLocationSource(this);// 设置定位监听
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // LOCATE mode gets a single fix and moves the camera to it once; it does not keep
        // following.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 reach the map's listener, which draws the dot and fires
        // onMyLocationChange; failures are only logged. Once deactivate has set mListener to null,
        // nothing happens.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created only if none exists; because deactivate sets it to null, each
        // activate after a pause starts a new one-shot fix.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            // setOnceLocation(true) makes the client deliver one location and stop, so the
            // position refreshes only when the map activates the source again.
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void NearbyPeopleSuccess(List<NearbyPeopleBean> beanList) {
        // Results can arrive after the fragment has detached; a null getActivity() means nothing
        // is drawn.
        if (getActivity() == null) {
            return;
        }
        // clear removes every overlay, including the previous query's markers, so each response
        // replaces the whole set.
        aMap.clear();
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            Log.d("111111", "NearbyPeopleSuccess: " + Double.valueOf(beanList.get(i).getLatitude()) + "---" + Double.valueOf(beanList.get(i).getLongitude()));
            MarkerOptions markerOptions = addMarkerToMap(beanList.get(i));
            Marker marker = aMap.addMarker(markerOptions);
            // Attaches the source bean to the marker, so any code that holds the Marker can reach
            // that person's data.
            marker.setObject(beanList.get(i));
        }
    }

    @Override
    public void NearbyExpertiseSuccess(List<NearbyExpertiseBean> datas) {
        if (getActivity() == null) {
            return;
        }
        // Each response replaces the list and gets a new adapter; the RecyclerView lives in the
        // activity's layout, not in this fragment's view.
        this.datas = datas;
        RecyclerView recyclerView = getActivity().findViewById(R.id.rv_interest);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        interestAdapter = new MapMenuAdapter(getActivity(), this.datas, R.layout.item_map_menu_list);
        recyclerView.setAdapter(interestAdapter);
        interestAdapter.notifyDataSetChanged();
        interestAdapter.setOnItemClickListener(new MapMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<NearbyExpertiseBean> mData) {
                // Selecting a category makes it both the filter and the title, removes the markers
                // on screen and queries again at the current centre.
                evMenu.setVisibility(View.GONE);
                tvMenuTitle.setVisibility(View.VISIBLE);
                tvMenuTitle.setText(mData.get(position).getTitle());
                expertise = mData.get(position).getTitle();
                List<Marker> markerList = aMap.getMapScreenMarkers();
                for (Marker marker : markerList) {
                    marker.remove();
                }
                peoplePresenter.NearbyPeopleList(cLongitude + "", cLatitude + "", "50", expertise, true);
            }
        });
    }

    @Override
    public void NearbyPeopleFail(int code, String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void NearbyExpertiseFail(int code, String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    /**
     * Twelve labels at indexes 0 to 11, read by getPublishType.
     */
    private static final String[] types = {"需求", "供应", "招聘", "求临", "求职", "临时", "数据", "文本", "视频", "问题", "动态", "四闲"};

    /**
     * Maps a 1-based type code to its label. Code 1 gives types[0], 需求, and code 12 gives
     * types[11]. Any code outside 1 to 12, such as 0 or 13, falls back to index 1, 供应.
     */
    public String getPublishType(int code) {
        code = code - 1;
        if (code > 11 || code < 0) {
            code = 1;
        }
        return types[code];
    }
}
