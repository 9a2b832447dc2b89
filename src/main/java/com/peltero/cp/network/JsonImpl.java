package com.peltero.cp.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.yeepay.sdk.util.yop.client.YopJsonParser;

/**
 * YopClient's JSON, on gson. Numbers keep their written form and text is not escaped, so the business JSON text reads
 * back as the server wrote it.
 */
public class JsonImpl implements YopJsonParser {
    private final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .disableHtmlEscaping()
            .create();

    @Override
    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Override
    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
