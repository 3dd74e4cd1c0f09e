// Stand-in for the AMap location SDK (com.amap.api.location): the settings of a location client.
// The stand-in client has no positioning to tune, so it takes each setting and uses none.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    public enum AMapLocationProtocol {
        HTTP
    }

    public static void setLocationProtocol(AMapLocationProtocol locationProtocol) {
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption a(long value) {
        return this;
    }

    public AMapLocationClientOption a(boolean value) {
        return this;
    }

    public AMapLocationClientOption b(boolean value) {
        return this;
    }

    public AMapLocationClientOption c(boolean value) {
        return this;
    }

    public AMapLocationClientOption d(boolean value) {
        return this;
    }

    public AMapLocationClientOption e(boolean value) {
        return this;
    }

    public AMapLocationClientOption f(boolean value) {
        return this;
    }

    public AMapLocationClientOption g(boolean value) {
        return this;
    }
}
