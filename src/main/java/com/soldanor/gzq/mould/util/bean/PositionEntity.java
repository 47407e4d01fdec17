package com.soldanor.gzq.mould.util.bean;

/**
 * One place found by the map search: its coordinates, name, address parts and the point as text.
 */
public class PositionEntity {

    private double latitue;
    private double longitude;
    private String name;
    private String district;
    private String address;
    private String province;
    private String city;
    private String point;

    public PositionEntity(double latitue, double longitude, String name, String district, String address,
                          String province, String city, String point) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.name = name;
        this.district = district;
        this.address = address;
        this.province = province;
        this.city = city;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPoint() {
        return point;
    }
}
