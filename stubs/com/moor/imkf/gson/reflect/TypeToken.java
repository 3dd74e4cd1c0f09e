// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which carries its own copy of Gson:
// a generic type captured by an anonymous subclass, new TypeToken<List<X>>() {}.getType().
package com.moor.imkf.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken needs its type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
