/*
 * Indexes the chat module's ChatService and UploadService by interface name, each with the path
 * its own group table uses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.mdb_im.provider.ChatService;
import com.pelvatix.mdb_im.provider.UploadService;

import java.util.Map;

/**
 * The services of the mdbim module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$mdbim implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Unlike the other provider indexes, these interfaces sit in the module's own provider
        // package rather than base.provider, so the key strings must name that package.
        providers.put("com.pelvatix.mdb_im.provider.IChatService", RouteMeta.build(RouteType.PROVIDER, ChatService.class, "/chat/chat", "chat", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvatix.mdb_im.provider.IUploadService", RouteMeta.build(RouteType.PROVIDER, UploadService.class, "/upload/upload", "upload", null, -1, Integer.MIN_VALUE));
    }
}
