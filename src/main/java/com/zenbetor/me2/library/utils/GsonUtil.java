package com.zenbetor.me2.library.utils;

import com.google.gson.Gson;

/**
 * JSON to and from objects with one shared Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A null json gives null.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
