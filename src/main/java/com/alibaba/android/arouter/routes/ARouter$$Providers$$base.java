/*
 * Indexes UserService under the user-service interface name with the path /auth/user from the auth
 * group, so lookup by interface class and lookup by path reach the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.supplychain.base.provider.UserService;

import java.util.Map;

/**
 * The services of the base module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$base implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key must equal the interface's fully qualified name exactly.
        providers.put("com.pelvatix.supplychain.base.provider.IUserService", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/auth/user", "auth", null, -1, Integer.MIN_VALUE));
    }
}
