/*
 * Indexes BillService under the bill-service interface name and reuses /bill/bill from the bill
 * group, so a caller holding only the interface from the base provider package reaches the
 * mdb_bill implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.mdb_bill.provider.BillService;

import java.util.Map;

/**
 * The services of the mdbbill module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$mdbbill implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.pelvatix.supplychain.base.provider.IBillService", RouteMeta.build(RouteType.PROVIDER, BillService.class, "/bill/bill", "bill", null, -1, Integer.MIN_VALUE));
    }
}
