/*
 * Puts DictService, GoodsService and OrgService into ARouter's path table under the basic group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.basic.provider.DictService;
import com.pelvatix.supplychain.basic.provider.GoodsService;
import com.pelvatix.supplychain.basic.provider.OrgService;

import java.util.Map;

/**
 * Registers the "basic" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$basic implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A lookup by path matches the map key, and ARouter picks which group table to load from
        // the path's first segment, so every key here must start with /basic/; the basic provider
        // index repeats these same paths for its interface-name entries.
        atlas.put("/basic/dict", RouteMeta.build(RouteType.PROVIDER, DictService.class, "/basic/dict", "basic", null, -1, Integer.MIN_VALUE));
        atlas.put("/basic/goods", RouteMeta.build(RouteType.PROVIDER, GoodsService.class, "/basic/goods", "basic", null, -1, Integer.MIN_VALUE));
        atlas.put("/basic/org", RouteMeta.build(RouteType.PROVIDER, OrgService.class, "/basic/org", "basic", null, -1, Integer.MIN_VALUE));
    }
}
