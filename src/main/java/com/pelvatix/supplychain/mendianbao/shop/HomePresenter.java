/*
 * Drives the shop home screen: it refreshes the signed-in user, loads the scene list, gets a
 * location fix to show local weather, and may prompt for a WeChat QR code. The view must be passed
 * to register before anything else runs, because almost every callback calls view without a null
 * check. start refreshes the user on its first call and whenever UserConfig has no user. It also
 * starts a location fix, and the fix's listener calls loadWeather. The location client is created
 * lazily, kept between fixes and destroyed in release. Network work runs on RxJava chains, and
 * results return through DefaultObserver callbacks.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PushManager;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;

/**
 * 主页契约实现类
 */
public class HomePresenter implements HomeContract.IHomePresenter {
    /**
     * ARouter.getInstance().inject(this) in the constructor fills this from the "/auth/user"
     * route; refreshUser needs it to be set.
     */
    @Autowired(name = "/auth/user")
    IUserService mUserService;
    private HomeContract.IHomeView view;
    private IHomeSource source;
    /**
     * Starts true so the first start() always refreshes; start clears it, so later calls refresh
     * only when UserConfig.getUser() is null.
     */
    private boolean needsRefresh = true;

    private HomePresenter(IHomeSource source) {
        this.source = source;
        // Injection runs during construction, so mUserService is set before any caller can reach
        // refreshUser.
        ARouter.getInstance().inject(this);
    }

    public static HomePresenter newInstance(IHomeSource source) {
        return new HomePresenter(source);
    }

    private void reset() {

    }

    @Override
    public void loadRisData() {
        reset();
    }

    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient = null;

    /**
     * 获取定位配置信息
     *
     * @return 定位配置信息
     */
    private AMapLocationClientOption buildLocationOption() {
        // The options ask for one battery-saving fix with an address, a 30-second HTTP timeout,
        // cached results allowed, and no GPS-first, Wi-Fi scan or sensors.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setNeedAddress(true);
        // With one-shot mode each startLocation call yields a single fix, so onLocationGranted
        // must call startLocation again for each new fix.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This is a static call, so it sets the protocol on the class as a whole and not only on
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(false);
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * Parses the current time as an "HHmm" number. For example, 09:30 becomes 930 and gives the
     * day icon, 14:00 (1400) is still day, 14:01 to 20:00 is afternoon, and 20:01 through 06:00 is
     * night.
     */
    private int getWeatherIconForTime() {
        long now = Long.parseLong(CalendarUtils.format(new Date(), "HHmm"));
        if (now > 600 && now <= 1400) {
            return R.drawable.shop_ic_weather_sunny;
        } else if (now > 1400 && now <= 2000) {
            return R.drawable.shop_ic_weather_sunny_pm;
        }
        return R.drawable.shop_ic_weather_sunny_nght;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(App.context);
        locationClient.setLocationOption(buildLocationOption());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // On a null fix, or one without a city, the last saved city is used, falling back
                // to "beijing" when none has been stored yet.
                if (amapLocation != null && amapLocation.getCity() != null && !amapLocation.getCity().isEmpty()) {
                    // The province and city are saved under the "weather_" keys; only the city is
                    // read back, by the fallback branch below.
                    GlobalPreference.putParam("weather_province", amapLocation.getProvince());
                    GlobalPreference.putParam("weather_city", amapLocation.getCity());
                    loadWeather(amapLocation.getCity());
                } else {
                    loadWeather(GlobalPreference.getParam("weather_city", "beijing"));
                    LogUtil.log("Local", "定位失败");
                }
            }
        });
    }

    /**
     * Posts a dictionary entry of itemType 16 that ties the current user ID to the org ID. Both
     * callbacks ignore the result, and it is called only after a QR code has been shown.
     */
    private void loadWxStatus() {
        NewAPIService api = RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("itemValue", UserConfig.getUserId())
                .put("itemCode", UserConfig.getOrgID())
                .put("itemType", 16)
                .create();
        api.insertDictionary(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<BaseResp<String>>() {
                    @Override
                    protected void onSuccess(BaseResp<String> data) {

                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * Gets the city from the location listener, either the fixed city or the stored one. The
     * weather goes straight to view.showWeather without the isActive check that loadScenes uses,
     * and errors are dropped.
     */
    public void loadWeather(String cityName) {
        source.queryWeather(cityName, new Callback<XinZhiResult.Weather>() {
            @Override
            public void onLoaded(XinZhiResult.Weather weather) {
                view.showWeather(weather);
            }

            @Override
            public void onError(UseCaseException e) {

            }
        });
    }

    @Override
    public void loadScenes(boolean showLoadingView) {
        if (showLoadingView) {
            view.showLoading();
        }
        source.querySceneList(new Callback<List<SceneModel>>() {
            @Override
            public void onLoaded(List<SceneModel> sceneModels) {
                // The async result may arrive after the view has gone, so it is applied only while
                // active. Clearing first replaces the list instead of appending to it.
                if (view.isActive()) {
                    view.hideLoading();
                    view.clearScenes();
                    view.showScenes(sceneModels);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                // hideLoading is called even when showLoadingView was false, so the view must
                // accept a hide with no matching show.
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    @Override
    public void requestWxQrcode() {
        NewAPIService api = RetrofitFactory.newInstance(HttpConfig.getHost()).create(NewAPIService.class);
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("itemValue", UserConfig.getUserId())
                .create();
        // Runs three requests in sequence with the same request body: whether to notify the user,
        // the current binding status, then the QR ticket. Throwing a UseCaseException with code
        // "001" ends the chain early and reaches onFailure, which ignores it. For example, if the
        // first call returns false, the binding-status request is never sent.
        api.noticeHllUser(req)
                .flatMap((Function<BaseResp<Boolean>, ObservableSource<BaseResp<String>>>) r -> {
                    if (!r.getData()) {
                        throw UseCaseException.newBuilder().setCode("001").setMsg("不需要展示").create();
                    }
                    return api.queryHllBindingStatus(req);
                })
                .flatMap((Function<BaseResp<String>, ObservableSource<BaseResp<String>>>) r -> {
                    // A status other than "0" means the account is already bound. For example, "1"
                    // stores the per-org flag and stops before the ticket request.
                    if (!"0".equals(r.getData())) {
                        GlobalPreference.putParam("init_wx_qrcode_" + UserConfig.getOrgID(), true);
                        throw UseCaseException.newBuilder().setCode("001").setMsg("已绑定过微信公众号").create();
                    }
                    return api.queryHllQrcodeTicket(req);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((Consumer<Disposable>) d -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .map(ResponseCheckFunction.INSTANCE)
                .subscribe(new DefaultObserver<BaseResp<String>>() {
                    @Override
                    protected void onSuccess(BaseResp<String> data) {
                        // Records the same per-org flag as the already-bound branch, then reports
                        // the scan state through loadWxStatus.
                        GlobalPreference.putParam("init_wx_qrcode_" + UserConfig.getOrgID(), true);
                        view.showWxQrcode(data.getData());
                        loadWxStatus();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public int weatherIcon(XinZhiResult.Weather data) {
        // The order of the branches matters. Codes 0-3 (and negatives) use the time-of-day icon; 4
        // skips the partly-cloudy branch and lands on cloudy with 7-8. Then 5-6 are partly cloudy,
        // 9 overcast, 10-15 plus 19-20 rain (caught before the storm and snow ranges), 16-18
        // storm, 21-25 snow, 26-29 sand, 30-31 fog, 32-33 wind, 34-36 hurricane, 37 cold, 38 hot,
        // and anything higher is unknown.
        int code = data.getCode();
        if (code < 4) {
            return getWeatherIconForTime();
        } else if (code != 4 && code < 7) {
            return R.drawable.shop_ic_weather_partly_cloudy;
        } else if (code < 9) {
            return R.drawable.shop_ic_weather_cloudy;
        } else if (code == 9) {
            return R.drawable.shop_ic_weather_overcast;
        } else if ((code < 16) || code == 19 || code == 20) {
            return R.drawable.shop_ic_weather_rain;
        } else if (code < 19) {
            return R.drawable.shop_ic_weather_storm;
        } else if (code < 26) {
            return R.drawable.shop_ic_weather_snow;
        } else if (code < 30) {
            return R.drawable.shop_ic_weather_sand;
        } else if (code < 32) {
            return R.drawable.shop_ic_weather_foggy;
        } else if (code < 34) {
            return R.drawable.shop_ic_weather_windy;
        } else if (code < 37) {
            return R.drawable.shop_ic_weather_hurricane;
        } else if (code == 37) {
            return R.drawable.shop_ic_weather_cold;
        } else if (code == 38) {
            return R.drawable.shop_ic_weather_hot;
        } else {
            return R.drawable.shop_ic_weather_unknow;
        }
    }

    @Override
    public void selectScene(SceneModel model) {
        view.showSceneInfo(model);
    }

    @Override
    public void register(HomeContract.IHomeView iHomeView) {
        // A null view is rejected here, since the other methods call view directly.
        CommonUitls.checkNotNull(iHomeView);
        view = iHomeView;
    }

    @Override
    public void release() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Setting the field to null makes the next onLocationGranted build a fresh client.
            locationClient = null;
        }
    }

    @Override
    public void refreshUser(boolean showLoading) {
        // First reloads the user through mUserService. When order control is on, the shop's org
        // type is not 4 and a demand org ID is set, it also queries bill control.
        // UserBeanMapFunction throws away that query's result, so downstream still receives the
        // user bean, but an error in the query fails the whole refresh.
        mUserService.initUser()
                .flatMap(new Function<UserBean, ObservableSource<UserBean>>() {
                    @Override
                    public ObservableSource<UserBean> apply(final UserBean userBean) throws Exception {
                        if (UserConfig.isControlOrder() && UserConfig.getShop().getOrgTypeID() != 4 && UserConfig.getDemandOrgID() != 0
                                && UserConfig.getDemandOrgID() != 0) {
                            return BillControlManager.queryBillControl(UserConfig.getDemandOrgID(), UserConfig.getOrgID())
                                    .map(new UserBeanMapFunction(userBean));
                        } else {
                            return Observable.just(userBean);
                        }
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean data) {
                        // 更新推送信息
                        PushManager.getInstance().init(App.context);
                        CrashReport.setUserId(UserConfig.getUserIdInternal());
                        // A user with role "mdb_dinghuoyuan" is sent to the standard main screen.
                        // Everyone else sees user info, and the scenes load with the same
                        // showLoading choice.
                        if ("mdb_dinghuoyuan".equals(data.getRoleType())) {
                            view.navigateToStandardMain();
                        } else {
                            view.showUserInfo(true);
                            loadScenes(showLoading);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void start() {
        // For example, the first call sees needsRefresh true, so it refreshes and clears the flag.
        // A later call with a cached user does nothing.
        if ((((null == UserConfig.getUser()) || needsRefresh))) {
            needsRefresh = false;
            refreshUser(true);
            // Also starts a location fix here, so the weather loads alongside the user refresh.
            onLocationGranted();
            Beta.checkUpgrade(false, true);
        }
    }

    @Override
    public void onLocationGranted() {
        // The client is created on first use and reused until release() clears it.
        if (locationClient == null) {
            initLocation();
        }
        locationClient.startLocation();
    }

}
