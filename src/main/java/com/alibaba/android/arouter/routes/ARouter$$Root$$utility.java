/*
 * Ties the utility group name to ARouter$$Group$$utility, whose table holds the one /utility/
 * screen path; the key must match that path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the utility module: ARouter loads a group's table the first time one of its paths is used.
 */
public class ARouter$$Root$$utility implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("utility", ARouter$$Group$$utility.class);
    }
}
