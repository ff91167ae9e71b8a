/*
 * Stand-in for lite-http's TypeToken: an anonymous subclass (new TypeToken<List<X>>() {}) keeps
 * its type argument, which getType hands to Gson.
 */
package com.litesuits.http.data;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
