/*
 * Registers UploadService under /upload/upload in the upload group's path table; the mdbim root
 * maps the upload group here alongside chat, and the mdbim provider index reaches the same class
 * by interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.mdb_im.provider.UploadService;

import java.util.Map;

/**
 * Registers the "upload" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$upload implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/upload/upload", RouteMeta.build(RouteType.PROVIDER, UploadService.class, "/upload/upload", "upload", null, -1, Integer.MIN_VALUE));
    }
}
