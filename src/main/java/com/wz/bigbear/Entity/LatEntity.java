/*
 * Holds the result of turning a position into a region: the city code and city_name, agency_id,
 * the changeArea flag and an address string, each read and written through a plain getter and
 * setter.
 */
package com.wz.bigbear.Entity;

/**
 * region/latlngToCode answer. city is the area code; changeArea 1 allows switching to it.
 */
public class LatEntity {

    private String city;
    private String city_name;
    private int agency_id;
    /**
     * An int, so an instance where it was never set reads 0, which is not the 1 that allows
     * switching.
     */
    private int changeArea;
    private String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public int getChangeArea() {
        return changeArea;
    }

    public void setChangeArea(int changeArea) {
        this.changeArea = changeArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
