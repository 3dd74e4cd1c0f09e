/*
 * Maps the single utility path to UtilitiesActivity in the utility group's path table, so a lookup
 * of that exact path starts the screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.utility.activity.UtilitiesActivity;

import java.util.Map;

/**
 * Registers the "utility" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$utility implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key is matched letter for letter, so callers must use this exact spelling.
        atlas.put("/utility/shuidianqi", RouteMeta.build(RouteType.ACTIVITY, UtilitiesActivity.class, "/utility/shuidianqi", "utility", null, -1, Integer.MIN_VALUE));
    }
}
