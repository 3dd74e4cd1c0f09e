/*
 * Indexes ReportService under the report-service interface name with its /report/service path, so
 * a caller can obtain the report module's service through the interface alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.supplychain.report.service.ReportService;

import java.util.Map;

/**
 * The services of the report module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$report implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.pelvatix.supplychain.base.provider.IReportService", RouteMeta.build(RouteType.PROVIDER, ReportService.class, "/report/service", "report", null, -1, Integer.MIN_VALUE));
    }
}
