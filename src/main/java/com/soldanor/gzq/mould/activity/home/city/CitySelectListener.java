package com.soldanor.gzq.mould.activity.home.city;

/**
 * Receives the city picked in the city list.
 */
public interface CitySelectListener {

    /**
     * @param name     city name
     * @param cityCode the city's phone area code
     * @param adCode   the city's area code
     * @param province name of its province
     * @param center   "lng,lat" of the city centre
     */
    void selectCity(String name, String cityCode, String adCode, String province, String center);
}
