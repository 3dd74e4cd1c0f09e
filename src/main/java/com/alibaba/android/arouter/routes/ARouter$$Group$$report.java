package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.pelvatix.supplychain.report.service.ReportService;

import java.util.Map;

/**
 * Registers the "report" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$report implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/report/service", RouteMeta.build(RouteType.PROVIDER, ReportService.class, "/report/service", "report", null, -1, Integer.MIN_VALUE));
    }
}
