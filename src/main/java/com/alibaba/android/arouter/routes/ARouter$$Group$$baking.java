/*
 * Maps the one baking path to BakingHomeActivity in ARouter's path table; the mdbbaking module's
 * root points the baking group at this class, and the path's first segment must stay baking for
 * that link to hold.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.mdb_baking.home.BakingHomeActivity;

import java.util.Map;

/**
 * Registers the "baking" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$baking implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/baking/home", RouteMeta.build(RouteType.ACTIVITY, BakingHomeActivity.class, "/baking/home", "baking", null, -1, Integer.MIN_VALUE));
    }
}
