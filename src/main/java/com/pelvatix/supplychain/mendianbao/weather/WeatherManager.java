/*
 * Resolves the device's city and fetches current weather data for it as an RxJava stream, through
 * a single shared instance. getWeather chains locateCity, which asks the AMap location client for
 * one fix, into a Retrofit weather query. The result is reduced to the first entry's current
 * conditions. The static cachedLocation is shared by all callers, so after one successful fix
 * later calls skip the location request.
 */
package com.pelvatix.supplychain.mendianbao.weather;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class WeatherManager {

    private static WeatherManager instance;
    /**
     * Static, so it outlives any one instance; it is set only from the location callback and stays
     * set for the life of the process.
     */
    private static AMapLocation cachedLocation;

    /**
     * Creates the instance lazily, checking a second time under the class lock so that two threads
     * racing past the first null check still build only one.
     */
    public static WeatherManager getInstance() {
        if (instance == null) {
            synchronized (WeatherManager.class) {
                if (instance == null) {
                    instance = new WeatherManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks for a single, low-power, network-based fix with a 30 000 ms HTTP timeout and address
     * data, because locateCity needs the city name.
     */
    private AMapLocationClientOption buildLocationOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30 * 1000L);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // This setter is static, so the protocol choice applies to every AMap location client in
        // the process, not just the option built here.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(false);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private Observable<String> locateCity() {
        // A cached fix is reused as is, so the city never changes after the first successful
        // lookup.
        if (cachedLocation != null) {
            return Observable.just(cachedLocation.getCity());
        }

        // Emits exactly one city and then completes; a null location result, or one without a
        // city, falls back to "beijing" instead of signalling an error.
        return Observable.create((ObservableEmitter<String> emitter) -> {
            AMapLocationClient client = new AMapLocationClient(App.context);
            AMapLocationClientOption option = buildLocationOption();
            client.setLocationOption(option);
            client.setLocationListener((aMapLocation) -> {
                String city = "beijing";
                if (aMapLocation != null && aMapLocation.getCity() != null && !aMapLocation.getCity().isEmpty()) {
                    // Only a result that carries a city is cached, so a failed lookup is retried
                    // on the next call.
                    cachedLocation = aMapLocation;
                    city = cachedLocation.getCity();
                }
                emitter.onNext(city);
                emitter.onComplete();
            });
            // The fix arrives later through the listener above; until it does, subscribers receive
            // nothing.
            client.startLocation();
        });
    }

    /**
     * Emits one Weather value, or errors if the HTTP call fails or the response has no results.
     */
    public Observable<XinZhiResult.Weather> getWeather() {
        return locateCity().flatMap(c ->
                        RetrofitFactory.newInstance(HttpConfig.WEATHERHOST)
                                .create(NewAPIService.class)
                                .queryWeather("YOUR_API_KEY", c)
        ).map(r -> {
            // Both a null and an empty result list become a UseCaseException with code "001", so
            // subscribers see an error rather than a null value.
            if (r.getResults() == null || r.getResults().isEmpty()) {
                throw new UseCaseException("001", "没有获取到天气数据");
            }
            return r.getResults().get(0).getNow();
        });
    }
}
