/*
 * Fills a route table for the "main" group, where each put maps a path string to a RouteMeta
 * naming the destination class and whether it is an activity or a provider service. The caller
 * passes in the map, and each call adds every entry to it, so one call registers the whole group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.estimate.utility.AddUtilitiesActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.login.LoginActivity;
import com.pelvatix.supplychain.mendianbao.shop.HomeActivity;
import com.pelvatix.supplychain.mendianbao.source.BusinessService;
import com.pelvatix.supplychain.mendianbao.source.HomeService;
import com.pelvatix.supplychain.mendianbao.standardmain.order.FastPurchaseActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
    /**
     * Map.put replaces any earlier entry with the same key. The ten keys here are all distinct, so
     * none overwrites another within this call.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each build call passes null for parameter types, so no typed extras are declared. Every
        // entry also passes the same -1 priority and Integer.MIN_VALUE extra flags.
        atlas.put("/main/addUtilities", RouteMeta.build(RouteType.ACTIVITY, AddUtilitiesActivity.class, "/main/addutilities", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/person", RouteMeta.build(RouteType.ACTIVITY, PersonActivity.class, "/main/person", "main", null, -1, Integer.MIN_VALUE));
        // PROVIDER entries resolve to a service object rather than launching a screen. Only this
        // line and the next use that type.
        atlas.put("/main/home", RouteMeta.build(RouteType.PROVIDER, HomeService.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/business", RouteMeta.build(RouteType.PROVIDER, BusinessService.class, "/main/business", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/HomeActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/GoodsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsActivity.class, "/main/GoodsActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/login", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/fastPurchase", RouteMeta.build(RouteType.ACTIVITY, FastPurchaseActivity.class, "/main/fastPurchase", "main", null, -1, Integer.MIN_VALUE));
        // This route and the next point to different activities, so changing the destination of
        // one leaves the other route unaffected.
        atlas.put("/main/rissaleamount", RouteMeta.build(RouteType.ACTIVITY, BusinessCenterRisActivity.class, "/main/rissaleamount", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/newsaleamount", RouteMeta.build(RouteType.ACTIVITY, BusinessCenterActivity.class, "/main/newsaleamount", "main", null, -1, Integer.MIN_VALUE));
    }
}
