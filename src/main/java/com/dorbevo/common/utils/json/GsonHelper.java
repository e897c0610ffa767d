package com.dorbevo.common.utils.json;

import com.google.gson.Gson;

public class GsonHelper {

    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return object == null ? null : GSON.toJson(object);
    }

    /**
     * The object read from the json, or null when the json is empty or doesn't fit the class.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
