// Stand-in for the AMap location SDK (com.amap.api.location): a location fix with its address.
// The stand-in client has no fix to report, so it makes none of these.
package com.amap.api.location;

public class AMapLocation {

    private final String province;
    private final String city;

    public AMapLocation(String province, String city) {
        this.province = province;
        this.city = city;
    }

    /** The city of the fix. */
    public String getCity() {
        return city;
    }

    /** The province of the fix. */
    public String getProvince() {
        return province;
    }
}
