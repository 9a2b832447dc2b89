// Stand-in for the maker's YOP gateway SDK (not served by any registry here): the JSON hook the
// app hands to YopClient.initClient (the app's network.JsonImpl implements it).
package com.yeepay.sdk.util.yop.client;

public interface YopJsonParser {

    <T> T fromJson(String json, Class<T> type);

    String toJson(Object value);
}
