/*
 * Fills the report group's path table with ReportService and six report screens. The report
 * module's root maps the report group to this class, so every /report/ path depends on this table.
 * Two paths share ReportActivity, so the table holds seven entries for only five activity classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.report.ReportActivity;
import com.pelvatix.supplychain.report.audit.AuditReportActivity;
import com.pelvatix.supplychain.report.costdiff.ReportCostDiffActivity;
import com.pelvatix.supplychain.report.expiration.ExpirationDateActivity;
import com.pelvatix.supplychain.report.goodsbalanceretail.ReportBalanceRetailActivity;
import com.pelvatix.supplychain.report.service.ReportService;

import java.util.Map;

/**
 * Registers the "report" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$report implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // /report/service is also the path the report provider index gives for the report-service
        // interface, so lookup by path and lookup by interface land on ReportService.
        atlas.put("/report/service", RouteMeta.build(RouteType.PROVIDER, ReportService.class, "/report/service", "report", null, -1, Integer.MIN_VALUE));
        atlas.put("/report/AuditReport", RouteMeta.build(RouteType.ACTIVITY, AuditReportActivity.class, "/report/AuditReport", "report", null, -1, Integer.MIN_VALUE));
        atlas.put("/report/expirationDate", RouteMeta.build(RouteType.ACTIVITY, ExpirationDateActivity.class, "/report/expirationDate", "report", null, -1, Integer.MIN_VALUE));
        // /report/report and /report/distreport both start ReportActivity with the same route
        // data; only the key they are looked up by differs.
        atlas.put("/report/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/report/report", "report", null, -1, Integer.MIN_VALUE));
        atlas.put("/report/distreport", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/report/distreport", "report", null, -1, Integer.MIN_VALUE));
        atlas.put("/report/costDiff", RouteMeta.build(RouteType.ACTIVITY, ReportCostDiffActivity.class, "/report/costDiff", "report", null, -1, Integer.MIN_VALUE));
        atlas.put("/report/goodsBalanceRetail", RouteMeta.build(RouteType.ACTIVITY, ReportBalanceRetailActivity.class, "/report/goodsBalanceRetail", "report", null, -1, Integer.MIN_VALUE));
    }
}
