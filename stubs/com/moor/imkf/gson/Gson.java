// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which carries its own copy of Gson
// under com.moor.imkf.gson: this one hands the calls to Gson (com.google.code.gson).
package com.moor.imkf.gson;

import java.lang.reflect.Type;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
