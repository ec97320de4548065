/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), not served by
 * any registry. setCoorType(String) = coordinate type ("gcj02", "bd09ll", anything else gives the
 * device's WGS-84), setIsNeedAddress(boolean) = whether an address is wanted, setOpenGps(boolean) =
 * whether GPS may be used. (The app passes true to both boolean setters.)
 */
package com.baidu.location;

public class LocationClientOption {

    /**
     * Only Battery_Saving exists here, and the mode is never read; the Baidu SDK's enum also has
     * Hight_Accuracy and Device_Sensors.
     */
    public enum LocationMode {
        /** Positions from the network and passive providers; GPS only when setOpenGps(true) allows it. */
        Battery_Saving
    }

    String coorType = "gcj02";
    boolean needAddress;
    boolean openGps;
    LocationMode mode = LocationMode.Battery_Saving;

    /** Coordinate type of the results. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Whether results should carry an address (city, district). */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Whether the GPS provider may be used. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }
}
