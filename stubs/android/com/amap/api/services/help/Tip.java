/*
 * Stand-in for Amap's search SDK (see Inputtips): one place that the input tips suggest.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private String name;
    private String district;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(latitude, longitude);
    }
}
