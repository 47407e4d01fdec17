/*
 * Lets the user pick a city and returns it to the caller. The choice can come from an indexed list
 * read from assets/address.json, or from a header whose click positions 0–8 map to a located city
 * and eight fixed cities kept in headerList. initView flattens the JSON into DisplayCityModel
 * rows, builds headerList and starts AMap location, whose callback rewrites the default* fields.
 * Both click paths store the choice in Hawk and finish with a result intent. The header path reads
 * the default* fields at click time, so it reflects the latest location fix. onDestroy stops
 * location updates.
 */
package com.soldanor.gzq.mould.activity.home.cityCopy;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.soldanor.gzq.farme.basemvp.BaseActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityCopyActivity extends BaseActivity {
    /**
     * Index 0 holds the default/located city and indices 1–8 the fixed cities in array order.
     * Header click position n reads headerList.get(n).
     */
    private List<DisplayCityModel> headerList = new ArrayList<>();
    public static final String fileName = "address.json";
    private IndexableLayout indexableLayout;
    private SelectCityAdapter selectCityAdapter;
    private SelectCityHeaderAdapter selectCityHeaderAdapter;
    private AMapLocationUtils aMapLocationUtils;
    //保存热门城市数据
    private String[] cityCodes = {"010", "021", "020", "0571", "025", "028", "023", "029"};
    /**
     * These five arrays are parallel, with eight entries each. The initView loop reads index j of
     * every one, so they must keep the same length and order.
     */
    private String[] codes = {"110000", "310000", "440000", "330000", "320000", "510000", "500000", "610000"};
    private String[] citys = {"北京", "上海", "广州", "杭州", "南京", "成都", "重庆", "西安"};
    private String[] provinceNames = {"北京市", "上海市", "广东省", "浙江省", "江苏省", "四川省", "重庆市", "陕西省"};
    /**
     * Each center is "lng,lat", the format the click handlers split on the comma.
     */
    private String[] center = {"116.405285,39.904989", "121.472644,31.231706", "113.280637,23.125178"
            , "120.153576,30.287459", "118.767413,32.041544", "104.065735,30.659462", "106.504962,29.533155", "108.948024,34.263161"};

    /**
     * These start from the launching intent and are overwritten by each location fix. Case 0 of
     * the header listener reads them.
     */
    private String defaultName, defaultCityCode, defaultCode, defaultProvinceName;
    private double defaultLng, defaultLat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city_copy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this,"定位");
        Intent intent = getIntent();
        // Missing string extras leave these fields null, while lng/lat fall back to 120.0 and
        // 30.0.
        defaultProvinceName = intent.getStringExtra("province");
        defaultName = intent.getStringExtra("city");
        defaultLng = intent.getDoubleExtra("lng", 120.0);
        defaultLat = intent.getDoubleExtra("lat", 30.0);
        defaultCode = intent.getStringExtra("adCode");
        defaultCityCode = intent.getStringExtra("cityCode");
        indexableLayout = (IndexableLayout)findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // The JSON is parsed as a list of CityModel. Only each entry's next list becomes rows; the
        // top-level entries themselves are not listed.
        String json = getJson(fileName, this);
        Type listType = new TypeToken<List<CityModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<CityModel> cityModels = gson.fromJson(json, listType);
        List<DisplayCityModel> displayList = new ArrayList<>();
        // Flattens two levels: for example, two top entries with 3 and 4 next items give 7 rows,
        // each copied field by field.
        for (int m = 0; m < cityModels.size(); m++) {
            List<CityModel.NextBeanX> next = cityModels.get(m).getNext();
            for (int n = 0; n < next.size(); n++) {
                DisplayCityModel displayCityModel = new DisplayCityModel();
                displayCityModel.setId(next.get(n).getId());
                displayCityModel.setCenter(next.get(n).getCenter());
                displayCityModel.setCityCode(next.get(n).getCityCode());
                displayCityModel.setCode(next.get(n).getCode());
                displayCityModel.setLevel(next.get(n).getLevel());
                displayCityModel.setName(next.get(n).getName());
                displayCityModel.setProvinceName(next.get(n).getProvinceName());
                displayCityModel.setStatus(next.get(n).getStatus());
                displayList.add(displayCityModel);
            }
        }
        selectCityAdapter = new SelectCityAdapter(this);
        indexableLayout.setAdapter(selectCityAdapter);
        selectCityAdapter.setDatas(displayList);
        // Header entry 0 mirrors the intent values and is never updated by location fixes. That is
        // why case 0 below reads the default* fields directly instead of headerList.get(0).
        DisplayCityModel defaultCity = new DisplayCityModel();
        defaultCity.setCenter(defaultLng + "," + defaultLat);
        defaultCity.setCityCode(defaultCityCode);
        defaultCity.setCode(defaultCode);
        defaultCity.setName(defaultName);
        defaultCity.setProvinceName(defaultProvinceName);
        headerList.add(defaultCity);
        // The bound of 8 matches the arrays' length; a larger bound would throw
        // ArrayIndexOutOfBoundsException.
        for (int j = 0; j < 8; j++) {
            DisplayCityModel displayCityModel = new DisplayCityModel();
            displayCityModel.setCenter(center[j]);
            displayCityModel.setCityCode(cityCodes[j]);
            displayCityModel.setCode(codes[j]);
            displayCityModel.setName(citys[j]);
            displayCityModel.setProvinceName(provinceNames[j]);
            headerList.add(displayCityModel);
        }
        // The header adapter receives index title "A", a one-element list, the starting name and
        // the shared onClickListener. The positions that listener gets are matched to headerList
        // indices.
        List<String> headerArray = new ArrayList<>();
        headerArray.add("");
        selectCityHeaderAdapter = new SelectCityHeaderAdapter("A", null, headerArray, defaultName, this, onClickListener);
        indexableLayout.addHeaderAdapter(selectCityHeaderAdapter);
        // Created after selectCityHeaderAdapter is assigned, so the callback can update its label.
        // Each fix replaces all six default* fields.
        aMapLocationUtils = new AMapLocationUtils(this, new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                defaultName = aMapLocation.getCity();
                defaultLng = aMapLocation.getLongitude();
                defaultLat = aMapLocation.getLatitude();
                defaultProvinceName = aMapLocation.getProvince();
                defaultCode = aMapLocation.getAdCode();
                defaultCityCode = aMapLocation.getCityCode();
                selectCityHeaderAdapter.setCurrentLocation(defaultName);
            }
        });
        aMapLocationUtils.startLocation();
        // A content row click returns that row's entity. Its getCenter() must be non-null for the
        // split below.
        selectCityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<DisplayCityModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, DisplayCityModel entity) {
                Hawk.put("city", entity.getName());
                Hawk.put("cityCode", entity.getCityCode());
                Hawk.put("adCode", entity.getCode());
                Hawk.put("province", entity.getProvinceName());
                // For example, "116.405285,39.904989" gives lng 116.405285 and lat 39.904989.
                // Without a comma, the 120.0/30.0 fallbacks go into the intent and the stored
                // longitude/latitude stay as they were.
                String[] split = entity.getCenter().split(",");
                double lng = 120.0;
                double lat = 30.0;
                if (split.length>1){
                    lng= Double.parseDouble(split[0]);
                    lat=Double.parseDouble(split[1]);
                    Hawk.put("longitude",lng);
                    Hawk.put("latitude",lat);
                }
                Intent intent = new Intent();
                intent.putExtra("city", entity.getName());
                intent.putExtra("cityCode", entity.getCityCode());
                intent.putExtra("adCode", entity.getCode());
                intent.putExtra("provinceName", entity.getProvinceName());
                intent.putExtra("longitude", "" + lng);
                intent.putExtra("latitude", "" + lat);
                // Uses the same extras and result code as the header path, with coordinates sent
                // as strings.
                setResult(BaseConstants.TO_SELECT_CITY, intent);
                finish();
            }
        });
    }

    /**
     * Joins lines without separators, so line breaks are dropped. On IOException the stack trace
     * is printed and the text read so far, possibly empty, is returned.
     */
    public String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private SelectCityHeaderAdapter.OnClickListener onClickListener = new SelectCityHeaderAdapter.OnClickListener() {
        @Override
        public void onClick(int position) {
            // Positions outside 0–8 keep these empty values. "" splits to a single element, so the
            // result carries the 120.0/30.0 fallbacks.
            String name = "";
            String cityCode = "";
            String adCode = "";
            String province = "";
            String center = "";
            switch (position) {
                case 0:
                    // When CommonUtil.isEmpty reports no default or located city yet, the tap is
                    // ignored and the screen stays open.
                    if (CommonUtil.isEmpty(defaultName)) {
                        return;
                    }
                    name = defaultName;
                    cityCode = defaultCityCode;
                    adCode = defaultCode;
                    province = defaultProvinceName;
                    // For example, lng 120.15 and lat 30.28 make "120.15,30.28", which is split
                    // back into numbers below.
                    center = defaultLng + "," + defaultLat;
                    break;
                // Cases 1–8 copy headerList entry n, which is the fixed city at array index n-1.
                case 1:
                    name = headerList.get(1).getName();
                    cityCode = headerList.get(1).getCityCode();
                    adCode = headerList.get(1).getCode();
                    province = headerList.get(1).getProvinceName();
                    center = headerList.get(1).getCenter();
                    break;
                case 2:
                    name = headerList.get(2).getName();
                    cityCode = headerList.get(2).getCityCode();
                    adCode = headerList.get(2).getCode();
                    province = headerList.get(2).getProvinceName();
                    center = headerList.get(2).getCenter();
                    break;
                case 3:
                    name = headerList.get(3).getName();
                    cityCode = headerList.get(3).getCityCode();
                    adCode = headerList.get(3).getCode();
                    province = headerList.get(3).getProvinceName();
                    center = headerList.get(3).getCenter();
                    break;
                case 4:
                    name = headerList.get(4).getName();
                    cityCode = headerList.get(4).getCityCode();
                    adCode = headerList.get(4).getCode();
                    province = headerList.get(4).getProvinceName();
                    center = headerList.get(4).getCenter();
                    break;
                case 5:
                    name = headerList.get(5).getName();
                    cityCode = headerList.get(5).getCityCode();
                    adCode = headerList.get(5).getCode();
                    province = headerList.get(5).getProvinceName();
                    center = headerList.get(5).getCenter();
                    break;
                case 6:
                    name = headerList.get(6).getName();
                    cityCode = headerList.get(6).getCityCode();
                    adCode = headerList.get(6).getCode();
                    province = headerList.get(6).getProvinceName();
                    center = headerList.get(6).getCenter();
                    break;
                case 7:
                    name = headerList.get(7).getName();
                    cityCode = headerList.get(7).getCityCode();
                    adCode = headerList.get(7).getCode();
                    province = headerList.get(7).getProvinceName();
                    center = headerList.get(7).getCenter();
                    break;
                case 8:
                    name = headerList.get(8).getName();
                    cityCode = headerList.get(8).getCityCode();
                    adCode = headerList.get(8).getCode();
                    province = headerList.get(8).getProvinceName();
                    center = headerList.get(8).getCenter();
                    break;
            }
            Hawk.put("city", name);
            Hawk.put("cityCode", cityCode);
            Hawk.put("adCode", adCode);
            Hawk.put("province", province);
            String[] split = center.split(",");
            double lng = 120.0;
            double lat = 30.0;
            if (split.length>1){
                lng= Double.parseDouble(split[0]);
                lat=Double.parseDouble(split[1]);
                Hawk.put("longitude",lng);
                Hawk.put("latitude",lat);
            }
           Intent intent = new Intent();
            intent.putExtra("city", name);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("adCode", adCode);
            intent.putExtra("provinceName", province);
            intent.putExtra("longitude", "" + lng);
            intent.putExtra("latitude", "" + lat);
            setResult(BaseConstants.TO_SELECT_CITY, intent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops updates once location has been set up, so the callback no longer writes to this
        // finished activity's fields.
        super.onDestroy();
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }

}
