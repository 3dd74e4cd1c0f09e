/*
 * Adds the single auth route to ARouter's path table, so UserService can be reached by the path
 * /auth/user as well as by its interface name in the base module's provider index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.base.provider.UserService;

import java.util.Map;

/**
 * Registers the "auth" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$auth implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/auth/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/auth/user", "auth", null, -1, Integer.MIN_VALUE));
    }
}
