/*
 * Ties the mall group name to ARouter$$Group$$mall, the table with the mall service and the order
 * and after-sales screens, matching the first segment of their /mall/ paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the mdbmall module: ARouter loads a group's table the first time one of its paths is used.
 */
public class ARouter$$Root$$mdbmall implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("mall", ARouter$$Group$$mall.class);
    }
}
