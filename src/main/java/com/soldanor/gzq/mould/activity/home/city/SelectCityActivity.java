/*
 * Shows the city picker screen, stores the chosen city in Hawk and returns it to the calling
 * activity. CityPickController builds the picker over the content view and calls back into
 * selectCity with this activity as its listener.
 */
package com.soldanor.gzq.mould.activity.home.city;

import android.content.Intent;

import com.soldanor.gzq.farme.basemvp.BaseActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.orhanobut.hawk.Hawk;

public class SelectCityActivity extends BaseActivity implements CitySelectListener {
    private CityPickController mController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() throws Exception {
        setTitle(this,"定位");
        mController = new CityPickController(this, findViewById(android.R.id.content), this);
    }

    @Override
    public void selectCity(String name, String cityCode, String adCode, String province, String center) {
        Hawk.put("city", name);
        Hawk.put("cityCode", cityCode);
        Hawk.put("adCode", adCode);
        Hawk.put("province", province);
        // center is expected as "lng,lat", so "120.15,30.28" gives lng 120.15 and lat 30.28.
        // Without a comma, the 120.0/30.0 fallbacks are returned, and the stored
        // longitude/latitude are left unchanged.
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
        // Coordinates go out as strings while Hawk keeps them as doubles. The result code is
        // BaseConstants.TO_SELECT_CITY.
        setResult(BaseConstants.TO_SELECT_CITY, intent);
        finish();
    }

}
