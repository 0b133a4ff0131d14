/*
 * Plain record of one place: name, address, lat and lon as doubles, plus jl and adCode strings,
 * with no parsing or validation of its own.
 */
package com.wz.bigbear.Entity;

/**
 * A place found by the map search; filled by MapActivity, not parsed from JSON. jl is the distance text.
 */
public class MapEntity {

    private String name;
    private String address;
    /**
     * Defaults to 0.0 like lon, so a place whose coordinates were never set points at 0,0 instead
     * of failing.
     */
    private double lat;
    private double lon;
    private String jl;
    private String adCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getJl() {
        return jl;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
