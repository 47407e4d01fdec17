/*
 * Carries one city for the indexable picker list. getFieldIndexBy hands the name to the index
 * library, which groups rows by its first letter. The other fields are plain holders for the
 * picked city's details.
 */
package com.soldanor.gzq.mould.activity.home.cityCopy;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city as shown in the city picker; filed under the first letter of its name.
 */
public class DisplayCityModel implements IndexableEntity {

    /**
     * id, level and status have setters but no getters here, so nothing in this class reads them
     * back.
     */
    private String id;
    private String name;
    private String provinceName;
    private String center;
    private String cityCode;
    private String code;
    private String level;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getFieldIndexBy() {
        // Returns the whole name, and the index library derives the grouping letter from it.
        return name;
    }

}
