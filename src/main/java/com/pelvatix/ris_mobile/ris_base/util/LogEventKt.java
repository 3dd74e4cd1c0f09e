/*
 * Turns any object into a JSON string, using a new Gson instance on every call.
 */
package com.pelvatix.ris_mobile.ris_base.util;

import com.google.gson.Gson;

/**
 * 日志上传实体扩展函数
 */
public final class LogEventKt {

    static final String toJson(java.lang.Object obj) {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        return json;
    }
}
