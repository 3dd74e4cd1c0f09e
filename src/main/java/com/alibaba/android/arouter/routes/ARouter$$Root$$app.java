/*
 * Maps four group names to the classes that fill their path tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the app module: ARouter loads a group's table the first time one of its paths is used.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal the first segment of its group's paths; because this is a map write,
        // a group name put by two roots keeps only the later class.
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("check", ARouter$$Group$$check.class);
        routes.put("goods", ARouter$$Group$$goods.class);
    }
}
