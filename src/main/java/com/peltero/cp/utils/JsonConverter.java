package com.peltero.cp.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for turning beans into JSON text and back.
 */
public class JsonConverter {
    /**
     * Gson instances are thread-safe, so one serves every thread.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
