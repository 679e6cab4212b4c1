package com.ralvovio;

import com.alibaba.fastjson.JSON;

/**
 * Reads JSON text into objects.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** The object the text describes, or null for null text; text that is no such JSON throws. */
    public static <T> T parse(String text, Class<T> type) {
        return JSON.parseObject(text, type);
    }
}
