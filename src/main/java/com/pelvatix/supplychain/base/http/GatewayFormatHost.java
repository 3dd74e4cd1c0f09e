/*
 * Rewrites OkHttp request URLs so that calls to recognised service hosts go through a single HTTPS
 * gateway. hostToGatewayUrl looks up the request host in the release host table. On a match it
 * rebuilds the URL as the gateway base, then a service segment, then the original path and query.
 * A host with no segment, or the user-rights path, keeps its own address. In every case the
 * returned URL carries plat=1 and the current access token from UserConfig. A parallel table maps
 * test-environment hostnames to the same service segments.
 */
package com.pelvatix.supplychain.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;

import okhttp3.HttpUrl;

public class GatewayFormatHost {

    private static final String HOST_PATH = "scm-serv";

    /**
     * Each constant is the first path segment the gateway uses to choose a backend service, and
     * the two host tables below map hostnames onto these values.
     */
    private static final String TMS_PATH = "tms-serv";
    private static final String TMS_PORTAL_PATH = "tms-portal-serv";

    private static final String PASSPORT_PATH = "passport-serv";
    private static final String ASSISTANT_MSG_PATH = "assistant-msg-serv";
    private static final String REPORT_PATH = "report-serv";
    private static final String WMSAPI_PATH = "wmsapi-serv";
    private static final String WMS_PATH = "wms-serv";
    private static final String HR_PATH = "hr-serv";
    private static final String LOG_RIS_PATH = "log-ris-serv";
    private static final String MIS_CLIENT_API_PATH = "mis-client-api-serv";
    private static final String AUTH_API_SHOPCENTER_PATH = "auth-api-shopcenter-serv";
    private static final String AUTH_API_SHOPCENTER_V2_PATH = "auth-api-shopcenter-v2-serv";
    private static final String SHOP_API_SHOPCENTER_PATH = "shop-api-shopcenter-serv";
    private static final String EMP_API_SHOPCENTER_PATH = "emp-api-shopcenter-serv";
    private static final String ESTIMATE_API_SHOPCENTER_PATH = "estimate-api-shopcenter-serv";
    private static final String AUDIT_API_SHOPCENTER_PATH = "audit-api-shopcenter-serv";
    private static final String DEPT_API_SHOPCENTER_PATH = "dept-api-shopcenter-serv";
    private static final String BIZ_API_BIZSERVICE_PATH = "biz-api-bizservice-serv";
    private static final String ASSESSMENT_API_BIZSERVICE_PATH = "assessment-api-bizservice-serv";
    private static final String BUSINESS_API_SHOPCENTER_PATH = "business-api-shopcenter-serv";
    private static final String MDBLBT_PATH = "mdblbt-serv";
    private static final String SAP_TOKEN_PATH = "mobile-bpm-financial-serv";
    private static final String ASSISTANT_SCM_PATH = "assistant-scm-serv";
    private static final String ASSISTANT_SERV = "assistant-serv";

    // 22 city
    private static final String WWW_22_CITY_PATH = "22city-serv";
    private static final String FLEA_22CITY_PATH = "flea-22city-serv";
    private static final String MOBILE_22CITY_PATH = "mobile-22city-serv";
    private static final String WRITEOFF_22CITY_PATH = "writeoff-22city-serv";
    private static final String DOHKO_HOST_PATH = "supplychain-hw-serv";
    private static final String LAOBANTONG_PATH = "api-laobantong-serv";
    private static final String DOHKO_BASE_URL = "http://gateway-test.example/";
    private static final String WWW_BASE_URL_HTTPS = "https://gateway.example/";
    private static final String WWW_BASE_URL_HTTP = "http://gateway.example/";

    /**
     * Maps a test-environment hostname to its gateway segment. There is no default case, so an
     * unknown host returns the empty string. A null host throws NullPointerException from the
     * string switch.
     */
    private static String dealDebugPath(String host) {
        String path = "";
        switch (host) {
            case "dohko.supplychain.hw.pelvatix.com":
                path = DOHKO_HOST_PATH;
                break;
            case "dohko-assistant-msg.pelvatix.com":
                path = ASSISTANT_MSG_PATH;
                break;
            case "dohko.login.pelvatix.com":
                path = PASSPORT_PATH;
                break;
            case "test.22city.cn":
                path = WWW_22_CITY_PATH;
                break;
            case "dohko.writeoff.22city.cn":
                path = WRITEOFF_22CITY_PATH;
                break;
            case "dohko.api.report.pelvatix.com":
                path = REPORT_PATH;
                break;
            case "dohko.log.ris.pelvatix.com":
                path = LOG_RIS_PATH;
                break;
            case "dohko.wmsapi.supplychain.pelvatix.com":
                path = WMSAPI_PATH;
                break;
            case "dohko.wms.supplychain.pelvatix.com":
                path = WMS_PATH;
                break;
            case "dohko.hr.api.pelvatix.com":
                path = HR_PATH;
                break;
            case "dohko.tms.supplychain.pelvatix.com":
                path = TMS_PATH;
                break;
            case "dohko.tms-portal.supplychain.pelvatix.com":
                path = TMS_PORTAL_PATH;
                break;
            case "dohko.mis.client.api.pelvatix.com":
                path = MIS_CLIENT_API_PATH;
                break;
            case "dohko.auth-api.shopcenter.pelvatix.com":
                path = AUTH_API_SHOPCENTER_PATH;
                break;
            case "dohko.mdblbt.scm.pelvatix.com":
                path = MDBLBT_PATH;
                break;
            // Both test hosts fall through to the same financial segment.
            case "test-mobile-bpm.pelvatix.com":
            case "dohko-mobile-bpm.pelvatix.com":
                path = SAP_TOKEN_PATH;
                break;
            case "dohko-assistant-scm.pelvatix.com":
                // This host goes to ASSISTANT_SERV and not ASSISTANT_SCM_PATH;
                // "dohko.assistant.scm.pelvatix.com" below is the one mapped to ASSISTANT_SCM_PATH.
                path = ASSISTANT_SERV;
                break;
            case "dohko.shop-api.shopcenter.pelvatix.com":
                path = SHOP_API_SHOPCENTER_PATH;
                break;
            case "dohko.emp-api.shopcenter.pelvatix.com":
                path = EMP_API_SHOPCENTER_PATH;
                break;
            case "dohko.estimate.api.shopcenter.pelvatix.com":
                path = ESTIMATE_API_SHOPCENTER_PATH;
                break;
            case "dohko.audit.api.shopcenter.pelvatix.com":
                path = AUDIT_API_SHOPCENTER_PATH;
                break;
            case "dohko.dept-api.shopcenter.pelvatix.com":
                path = DEPT_API_SHOPCENTER_PATH;
                break;
            case "dohko.biz-api.bizservice.pelvatix.com":
                path = BIZ_API_BIZSERVICE_PATH;
                break;
            case "dohko.assessment-api.bizservice.pelvatix.com":
                path = ASSESSMENT_API_BIZSERVICE_PATH;
                break;
            case "dohko.business-api.shopcenter.pelvatix.com":
                path = BUSINESS_API_SHOPCENTER_PATH;
                break;
            case "dohko.assistant.scm.pelvatix.com":
                path = ASSISTANT_SCM_PATH;
                break;
            case "dohko.api.laobantong.pelvatix.com":
                path = LAOBANTONG_PATH;
                break;
        }

        return path;
    }


    /**
     * Production counterpart of dealDebugPath with the same contract: it returns the empty string
     * for any host it does not map. Some services use a production hostname shaped differently
     * from the test one, such as emp-api-shopcenter against dohko.emp-api.shopcenter.
     */
    private static String dealReleasePath(String host) {
        String path = "";
        switch (host) {
            case "wmsapi.supplychain.pelvatix.com":
                path = WMSAPI_PATH;
                break;
            case "wms.supplychain.pelvatix.com":
                path = WMS_PATH;
                break;
            case "hr.api.pelvatix.com":
                path = HR_PATH;
                break;
            case "auth-api.shopcenter.pelvatix.com":
                path = AUTH_API_SHOPCENTER_PATH;
                break;
            case "mdblbt.scm.pelvatix.com":
                path = MDBLBT_PATH;
                break;
            case "emp-api-shopcenter.pelvatix.com":
                path = EMP_API_SHOPCENTER_PATH;
                break;
            case "estimate.api.shopcenter.pelvatix.com":
                path = ESTIMATE_API_SHOPCENTER_PATH;
                break;
            case "audit.api.shopcenter.pelvatix.com":
                path = AUDIT_API_SHOPCENTER_PATH;
                break;
            case "dept-api-shopcenter.pelvatix.com":
                path = DEPT_API_SHOPCENTER_PATH;
                break;
            case "biz-api.bizservice.pelvatix.com":
                path = BIZ_API_BIZSERVICE_PATH;
                break;
            case "assessment-api.bizservice.pelvatix.com":
                path = ASSESSMENT_API_BIZSERVICE_PATH;
                break;
            case "business-api.shopcenter.pelvatix.com":
                path = BUSINESS_API_SHOPCENTER_PATH;
                break;
            // Like its test counterpart, this host maps to ASSISTANT_SERV and not to
            // ASSISTANT_SCM_PATH.
            case "assistant-scm.pelvatix.com":
                path = ASSISTANT_SERV;
                break;
            case "shop-api.shopcenter.pelvatix.com":
                path = SHOP_API_SHOPCENTER_PATH;
                break;
            // This is the hyphenated form of the auth-api.shopcenter host. It maps to the v2
            // segment, while the dotted form maps to the first one.
            case "auth-api-shopcenter.pelvatix.com":
                path = AUTH_API_SHOPCENTER_V2_PATH;
                break;
            case "tms.supplychain.pelvatix.com":
                path = TMS_PATH;
                break;
            case "tms-portal.supplychain.pelvatix.com":
                path = TMS_PORTAL_PATH;
                break;
            // These four hosts are matched but keep path empty, so hostToGatewayUrl treats them as
            // unmapped and sends requests to them directly.
            case "vip.scm.pelvatix.com":
            case "svip.scm.pelvatix.com":
            case "kr.scm.pelvatix.com":
            case "scm.pelvatix.com":
                break;
            case "flea.22city.cn":
                path = FLEA_22CITY_PATH;
                break;
            case "mobile.22city.cn":
                path = MOBILE_22CITY_PATH;
                break;
            case "passport.pelvatix.com":
                path = PASSPORT_PATH;
                break;
            case "assistant-msg.pelvatix.com":
                path = ASSISTANT_MSG_PATH;
                break;
            case "5s.22city.cn":
                path = WWW_22_CITY_PATH;
                break;
            case "writeoff.22city.cn":
                path = WRITEOFF_22CITY_PATH;
                break;
            case "report.pelvatix.com":
                path = REPORT_PATH;
                break;
            case "log.ris.pelvatix.com":
                path = LOG_RIS_PATH;
                break;
            case "mis.client.api.pelvatix.com":
                path = MIS_CLIENT_API_PATH;
                break;
            case "api.laobantong.pelvatix.com":
                path = LAOBANTONG_PATH;
                break;
            case "mobile-bpm-financial.pelvatix.com":
                path = SAP_TOKEN_PATH;
                break;
            default:
                break;
        }

        return path;
    }

    /**
     * Reroutes one already-built HttpUrl, whose host() is never null. Existing plat or accessToken
     * parameters are not replaced, because addQueryParameter appends a second copy.
     */
    public static HttpUrl hostToGatewayUrl(HttpUrl url) {
        // env falls back to "dohko" when the preference is unset.
        String env = GlobalPreference.getParam("env", "dohko");
        HttpUrl httpUrl;
        final String host = url.host();
        String targetPath = url.encodedPath();

        // An empty result is the "no gateway route" signal checked just below.
        String path = dealReleasePath(host);
        Log.d("gateway", "path = " + path + " targetPath = " + targetPath);
        // hosts without a gateway mapping keep their own address
        if (TextUtils.isEmpty(path) || "/user/userRight".equals(targetPath)) {
            return url.newBuilder().addQueryParameter("plat", "1")
                    .addQueryParameter("accessToken", UserConfig.accessToken())
                    .build();
        }
        targetPath = targetPath.startsWith("/") ? targetPath.substring(1) : targetPath;
        // The original query string is copied onto the new URL, and plat and accessToken are
        // added to it.
        httpUrl = HttpUrl.parse(WWW_BASE_URL_HTTPS)
                .newBuilder()
                .addPathSegment(path)
                .addPathSegments(targetPath)
                .encodedQuery(url.encodedQuery())
                .addQueryParameter("plat", "1")
                .addQueryParameter("accessToken", UserConfig.accessToken())
                .build();

        return httpUrl;
    }
}
