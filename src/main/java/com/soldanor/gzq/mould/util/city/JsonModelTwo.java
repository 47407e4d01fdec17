package com.soldanor.gzq.mould.util.city;

import java.util.List;

/**
 * One province of assets/address.json, read by Gson: its code, name and cities ("next"), each
 * city with its phone area code ("cityCode") and districts ("next"). Cities and districts carry
 * their centre as "lng,lat".
 */
public class JsonModelTwo {

    /**
     * Field names are the JSON keys Gson matches by reflection; renaming one leaves it null after
     * parsing.
     */
    private String code;
    private String name;
    private List<CityBean> next;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getNext() {
        return next;
    }

    /**
     * A city of the province.
     */
    public static class CityBean {
        /**
         * cityCode is the phone area code; code is the city's own code, which AMapLocationUtils
         * uses as the ad code when the city has no districts.
         */
        private String cityCode;
        private String code;
        private String name;
        /**
         * Cities without districts are located by this centre.
         */
        private String center;
        private List<AreaBean> next;

        public String getCityCode() {
            return cityCode;
        }

        public String getCode() {
            return code;
        }

        public String getCenter() {
            return center;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getNext() {
            return next;
        }
    }

    /**
     * A district of the city; its id is the district's area code.
     */
    public static class AreaBean {
        private String id;
        private String name;
        private String center;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCenter() {
            return center;
        }
    }
}
