/*
 * Central table of service base URLs. initHost stores the chosen environment in sEnv, saves it
 * under "env" through GlobalPreference, then refills the mutable static host fields from the
 * getters. Only getHost depends on sEnv; every other getter returns a fixed string. Fields that
 * initHost never assigns, and getters it never calls, are read directly by callers. Base URLs
 * differ in whether they end with "/", so callers must join paths to each one accordingly.
 */
package com.pelvatix.supplychain.base.config;

import com.pelvatix.supplychain.base.GlobalPreference;

public class HttpConfig {

    public static final String WEATHERHOST = "https://api.thinkpage.cn/v3/";
    public static final String CITY_22_URL = "/shopmall/api/outer/1.0/apiRouter";
    /**
     * Set once when the class loads, independent of sEnv and initHost.
     */
    public static final String IMAGEHOST = getImageHost();

    /**
     * These stay null until initHost runs, so reading them earlier yields null.
     */
    public static String HOST;
    public static String COUNTLY_HOST = "http://countly.platform.example";
    public static String SALE_CENTER_HOST;
    public static String SALE_CENTER__HR_HOST;
    public static String PASSPORTHOST;
    public static String REPORT;
    public static String REPORT_BOSS;
    public static String SHOP_CENTER_AUTH;
    public static String MOBILE_MIS_HOST;
    public static String CITY_22_HOST;
    public static String MALL_HOST;
    public static String TMS_HOST;
    public static String BANNER_HOST;
    public static String WSHOST;
    public static String LOG_HOST;
    public static String IM_HOST;
    public static String IM;

    /**
     * Environment keys accepted by initHost; getHost's switch compares them by string content.
     */
    public interface ENV {
        String SCM = "scm";
        String KR = "kr";
        public String ZHY = "zhy";
        public String PRE = "pre";
        public String MU = "mu";
        public String DOHKO = "dohko";
        public String VIP = "vip";
        public String SVIP = "svip";
    }

    public static String MDB_LBT_HOST = "http://mdblbt.scm.platform.example";

    public static String WECHAT_HOST = "https://mp.weixin.qq.com";
    /**
     * Default environment used by getHost before initHost is called.
     */
    public static String sEnv = ENV.SCM;

    public static String SAP_TOKEN_HOST = "http://mobile-bpm-financial.platform.example";
    public static String SAP_HOST = "http://mobile-bpm-financial.platform.example";

    public static String APPROVAL_PROCESS_HOST = "https://assistant-msg.platform.example";

    public static String THIRDPARTY_ODP_HOST = "http://scm.platform.example";

    /**
     * Switches the environment, stores it and recomputes all hosts.
     */
    public static void initHost(String host) {
        // sEnv must be assigned before the getters below run, because getHost switches on it; a
        // null host makes that switch throw NullPointerException.
        sEnv = host;
        GlobalPreference.putParam("env",sEnv);

        WSHOST = getWebSocketHost();
        PASSPORTHOST = getPassportHost();
        REPORT = getReportHost();
        REPORT_BOSS = getBossHost();
        // HOST is the only field here whose value changes with the environment; for example
        // initHost("kr") sets it to the tenant-a scm host.
        HOST = getHost();
        SALE_CENTER__HR_HOST = getSaleCenterHRHost();
        SALE_CENTER_HOST = getShopCenterHost();
        TMS_HOST = getTmsHost();
        CITY_22_HOST = get22CityHost();
        MALL_HOST = getMallHost();
        BANNER_HOST = getBannerHost();
        MOBILE_MIS_HOST = getMobileMisHost();
        SHOP_CENTER_AUTH = getMobileCenterAuthHost();
        LOG_HOST = getLogHost();
        IM_HOST = getImHost();
        IM = getImServer();
    }

    /**
     * Report, HR and boss hosts are fixed; initHost copies them into REPORT, SALE_CENTER__HR_HOST
     * and REPORT_BOSS.
     */
    private static String getReportHost() {
        return "https://report.platform.example/";
    }

    private static String getSaleCenterHRHost() {
        return "http://hr.api.platform.example/";
    }

    private static String getBossHost() {
        return "http://api.boss.platform.example/";
    }

    public static String getHost() {
        // Only scm, kr, vip and svip have cases; zhy, pre, mu, dohko and any unknown string fall
        // through to the scm host below.
        switch (sEnv) {
            case ENV.SCM:
                return "https://scm.platform.example/";
            case ENV.KR:
                return "http://tenant-a.scm.platform.example/";
            case ENV.VIP:
                return "http://vip.scm.platform.example/";
            case ENV.SVIP:
                return "http://svip.scm.platform.example/";
        }
        return "https://scm.platform.example/";
    }

    /**
     * Called during class initialization for IMAGEHOST, so it must not read fields that initHost
     * sets.
     */
    public static String getImageHost() {
        return "http://res.platform.example/";
    }

    public static String getPassportHost() {
        return "https://passport.platform.example/";
    }

    public static String getWebSocketHost() {
        return "wss://pushv2.platform.example:443/";
    }

    public static String getPayHost() {

        return "http://api.chinagpay.com";


    }

    /**
     * getNewShopHost and getShopNewHost return the same base URL, and initHost caches neither.
     */
    public static String getNewShopHost() {
        return "http://shop-api.shopcenter.platform.example/";
    }

    public static String getShopNewHost() {
        return "http://shop-api.shopcenter.platform.example/";

    }

    /**
     * initHost caches this as SALE_CENTER_HOST; SHOP_CENTER_AUTH instead comes from
     * getMobileCenterAuthHost, a different host over https.
     */
    public static String getShopCenterHost() {
        return "http://auth-api.shopcenter.platform.example/";

    }

    public static String getShopBizHost() {
        return "http://biz-api.bizservice.platform.example/";

    }

    public static String getShopAssessmentHost() {
        return "http://assessment-api.bizservice.platform.example/";

    }

    public static String getShopRedLineHost() {
        return "http://audit.api.shopcenter.platform.example/";

    }

    public static String getEstimateHost() {
        return "http://estimate.api.shopcenter.platform.example/";

    }

    public static String getBusinessApiShopCenterHost() {
        return "http://business-api.shopcenter.platform.example/";

    }

    public static String getDeptHost() {
        return "http://dept-api-shopcenter.platform.example/";

    }

    public static String getEmpHost() {
        return "http://emp-api-shopcenter.platform.example/";

    }

    public static String getMonitorHost() {
        return "http://monitor-api.shopcenter.platform.example/";
    }

    /**
     * The two WMS getters return hosts without a trailing slash, unlike most shop-center hosts
     * above.
     */
    public static String getWmsHost() {
        return "http://wmsapi.supplychain.platform.example";
    }

    public static String getWmsWithoutScan() {
        return "http://wms.supplychain.platform.example";
    }

    public static String getMobileCenterAuthHost() {
        return "https://auth-api-shopcenter.platform.example";

    }

    public static String getLogHost() {
        return "http://log.ris.platform.example/";

    }

    public static String getParamsHost() {
        return "http://org-api.shopcenter.platform.example";
    }

    public static String getMobileMisHost() {
        return "http://mis.client.api.platform.example";

    }

    public static String getTmsHost() {
        return "http://tms.supplychain.platform.example";

    }

    public static String getTmsPortalHost() {
        return "http://tms-portal.supplychain.platform.example";
    }

    /**
     * get22CityHost and getBannerHost return the same URL, cached separately as CITY_22_HOST and
     * BANNER_HOST.
     */
    public static String get22CityHost() {
        return "https://mobile.mall.example";

    }

    public static String get22CityWriteOffHost() {
        return "http://writeoff.mall.example";

    }

    public static String getBannerHost() {
        return "https://mobile.mall.example";

    }

    public static String getAssistantHost() {
        return "http://assistant-scm.platform.example";

    }

    public static String getMallHost() {
        return "http://flea.mall.example/";

    }

    /**
     * The chat service (HTTP).
     */
    public static String getImHost() {
        return "http://im.platform.example/";
    }

    /**
     * The chat server (XMPP), a host name.
     */
    public static String getImServer() {
        return "im.platform.example";
    }
}
