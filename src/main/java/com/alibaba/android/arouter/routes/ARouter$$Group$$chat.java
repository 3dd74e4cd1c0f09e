/*
 * Registers ChatService under /chat/chat in the chat group's path table; the mdbim root points the
 * chat group here, and the mdbim provider index reaches the same class by interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.mdb_im.provider.ChatService;

import java.util.Map;

/**
 * Registers the "chat" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$chat implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/chat/chat", RouteMeta.build(RouteType.PROVIDER, ChatService.class, "/chat/chat", "chat", null, -1, Integer.MIN_VALUE));
    }
}
