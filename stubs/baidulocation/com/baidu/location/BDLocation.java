/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), not served by any
 * registry: one result of LocationClient. getLocType() is 161 for a fix with an address, 66 for a
 * fix without one, 62 when there is no fix at all.
 */
package com.baidu.location;

/**
 * TypeCriteriaException is package-private here, while the Baidu SDK's loc-type constants are all
 * public.
 */
public class BDLocation {

    /** A fix with an address (city, district). */
    public static final int TypeNetWorkLocation = 161;
    /** A fix (last known position) without an address. */
    public static final int TypeOffLineLocation = 66;
    /** No fix could be made. */
    static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    BDLocation(int locType, double latitude, double longitude, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
