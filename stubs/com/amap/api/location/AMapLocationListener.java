// Stand-in for the AMap location SDK (com.amap.api.location): hears each location report; the
// location is null when there was no fix.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
