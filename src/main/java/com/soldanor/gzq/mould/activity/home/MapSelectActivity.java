/*
 * Lets the user pick a place on a map screen and returns it to the activity that started this one.
 * onCreate sets up the map, and the map then shows the device position once through the
 * LocationSource callbacks activate and onLocationChanged. Each edit of the search box asks for
 * input tips, which refill the list in onGetInputtips, and the adapter reports a chosen entry back
 * through pointBackView. The search button instead geocodes the typed text, and onGeocodeSearched
 * returns the first match. Both return paths put point, district, province, city and address in
 * the result extras under BaseConstants.MAP_CODE and then finish.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.soldanor.gzq.farme.basemvp.BaseActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.util.bean.PositionEntity;
import com.soldanor.gzq.mould.util.map.MapSearchAdapter;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MapSelectActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, TextWatcher {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    AMap aMap;
    //在地图屏幕中点的经纬度定坐标
    String lalonPoint = "";
    /**
     * These four, like lalonPoint, are written only by onGeocodeSearched from the first geocode
     * match and are then copied into the result bundle.
     */
    String district = "";
    String city = "";
    String province = "";
    String address = "";
    //定位类点击事件监听
    private LocationSource.OnLocationChangedListener mListener;
    //地址转成经纬度的类
    GeocodeSearch geocoderSearch;
    //定位类
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Inputtips mInputTips;
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * This is the same list object handed to the adapter in onCreate; onGetInputtips clears and
     * refills it rather than replacing it.
     */
    List<PositionEntity> positions = new ArrayList<>();
    private MapSearchAdapter mapSearchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(this, "");
        if (Hawk.get("longitude")!=null&&Hawk.get("latitude")!=null) {
            LatLng latLng = new LatLng((Double) Hawk.get("longitude"), (Double) Hawk.get("latitude"));
            AMapOptions options = new AMapOptions();
            options.camera(new CameraPosition(latLng, 10, 0, 0));
        }
        // The map view must get onCreate, with the saved state, before getMap is called;
        // onSaveInstanceState below fills that same bundle.
        mMapView.onCreate(savedInstanceState);
        // aMap is null on a fresh instance, so this block configures the map once per activity
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            // zoomBy is relative: it adds 6 levels to whatever zoom the camera has at this point.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6.f));
            aMap.setOnMapClickListener(this);
            setUpMap();
        }

        geocoderSearch = new GeocodeSearch(this);
        //设置异步监听地理编码结果的回调函数。
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Tips arrive asynchronously in onGetInputtips because this activity is passed as the
        // listener.
        mInputTips = new Inputtips(MapSelectActivity.this, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // pointBackView is a field initializer, so it already exists when it is handed to the
        // adapter here.
        mapSearchAdapter = new MapSearchAdapter(R.layout.view_recommond, positions,pointBackView);
        rvList.setAdapter(mapSearchAdapter);
        // The watcher is registered last so no tip request can be sent before mInputTips and the
        // adapter exist.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onClick(View view) {
        // Both bound views route their clicks here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is passed as the address with an empty city, so the search covers the
                // whole country.
                GeocodeQuery query = new GeocodeQuery(etSearch.getText().toString(), "");
                // The answer comes back in onGeocodeSearched; if it holds no match, the activity
                // stays open.
                geocoderSearch.getFromLocationNameAsyn(query);// 发起异步地理编码请求
                break;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        //设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 是否可触发定位并显示定位层
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // Zero alpha on the stroke and on the fill hides the accuracy circle and leaves only the
        // gps_point icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the location layer after setLocationSource makes the map call activate on this
        // activity.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding onDestroy, onResume, onPause and onSaveInstanceState keeps the map view in
        // step with the activity lifecycle.
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle that a recreated activity passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Nothing happens once deactivate has cleared mListener, or when no location is given.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Only an error code of 0 counts as a fix; any other code is logged under the
                // AmapErr tag and the map gets no position.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this when the location layer is enabled, and the listener is kept so that
        // onLocationChanged can pass fixes to it.
        mListener = listener;
        // The client is created only when none exists, so a repeated activate does not start a
        // second one; deactivate resets it to null so that a later activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener first means onLocationChanged ignores any fix that arrives late.
        mListener = null;
        //停止定位后，本地定位服务并不会被销毁
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }


    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only rCode 1000 with at least one address counts as a hit; otherwise the fields keep
        // their values and the user can search again.
        if (rCode == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            // 解析result获取坐标信息
            lalonPoint = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().toString();
            // District, province and city hold only their own component.
            district = geocodeResult.getGeocodeAddressList().get(0).getDistrict();
            province = geocodeResult.getGeocodeAddressList().get(0).getProvince();
            city = geocodeResult.getGeocodeAddressList().get(0).getCity();
            address = geocodeResult.getGeocodeAddressList().get(0).getFormatAddress();
            //lalonPoint字符串格式为："纬度,经度"
            String location[] = lalonPoint.split(",");
            //要传递的变量
            String localpoint;
            //重新拼装为"经度,纬度"
            localpoint = location[1] + "," + location[0];
            //把地图坐标传递给跳转的地址上去
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // point carries the swapped order, so a geocoder point of "30.5,114.3" is sent as
            // "114.3,30.5".
            bundle.putString("point", localpoint);
            bundle.putString("district", district);
            bundle.putString("province", province);
            bundle.putString("city", city);
            bundle.putString("address", address);
            intent.putExtras(bundle);
            // The result code is BaseConstants.MAP_CODE, so the caller must check for that value;
            // finish then returns control to it.
            setResult(BaseConstants.MAP_CODE, intent);
            finish();
        }
    }

    /**
     * Receives the entry chosen from the list and builds the same five extras as
     * onGeocodeSearched, but passes point on as given, without reordering.
     */
    MapSearchAdapter.PointBackView pointBackView = new MapSearchAdapter.PointBackView() {
        @Override
        public void BackSuccess(String point, String district, String address, String province, String city) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("point", point);
            bundle.putString("district", district);
            bundle.putString("province", province);
            bundle.putString("city", city);
            bundle.putString("address", address);
            intent.putExtras(bundle);
            setResult(BaseConstants.MAP_CODE, intent);
            finish();
        }
    };

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Any code other than 1000, or a null list, leaves the previous rows on screen.
        if (rCode == 1000 && list != null) {// 正确返回
            // Clearing first means each response replaces the rows instead of adding to them.
            positions.clear();
            for (Tip tip : list) {
                // The coordinates are always stored as 0.0, and the real point goes in the last
                // argument as a string. The adcode fills two arguments. A tip with no point is
                // skipped.
                if (tip.getPoint() == null) {
                    continue;
                }
                positions.add(new PositionEntity(0.0, 0.0, tip.getName(), tip.getDistrict(), tip.getAddress(), tip.getAdcode(), tip.getAdcode(), tip.getPoint().toString()));
            }
            // The adapter is given the same positions list again and is then told to redraw.
            mapSearchAdapter.setNewData(positions);
            mapSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change to the text, including deleting it, sends a new tip request with an empty
        // city.
        searchTips(s.toString(), "");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * An AMapException from requestInputtips is printed and swallowed, so a failed request leaves
     * the list unchanged.
     */
    public void searchTips(String newText, String city) {
        try {
            //keyWord表示搜索字符串，
            //第二个参数表示城市区号或者城市名,也可以不填
            mInputTips.requestInputtips(newText, city);// 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
