/*
 * Holds one province's city list as NextBeanX entries. The class and its nested type have getters
 * only, with no setters, so their values come from code that sets the fields directly.
 */
package com.soldanor.gzq.mould.activity.home.cityCopy;

import java.util.List;

/**
 * A province with its cities, as read from the bundled city data.
 */
public class CityModel {

    /**
     * Stays null until it is filled.
     */
    private List<NextBeanX> next;

    public List<NextBeanX> getNext() {
        return next;
    }

    /**
     * One city. Its fields match those of DisplayCityModel.
     */
    public static class NextBeanX {
        private String id;
        private String name;
        private String provinceName;
        private String center;
        private String cityCode;
        private String code;
        private String level;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCenter() {
            return center;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCode() {
            return code;
        }

        public String getLevel() {
            return level;
        }

        public String getStatus() {
            return status;
        }
    }

}
