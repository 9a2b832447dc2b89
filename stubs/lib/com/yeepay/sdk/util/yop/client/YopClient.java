// Stand-in for the maker's YOP gateway SDK (not served by any registry here): posts a request's
// params through the app's HTTP hook to serverRoot + apiPath and reads the reply through its JSON hook.
package com.yeepay.sdk.util.yop.client;

import com.yeepay.sdk.util.yop.error.YopError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class YopClient {

    private static YopHttpClient httpClient;
    private static YopJsonParser jsonParser;

    public static void initClient(YopHttpClient http, YopJsonParser json) {
        httpClient = http;
        jsonParser = json;
    }

    /**
     * Runs synchronously. A transport failure comes back as a FAILURE response; a reply that can't
     * be read comes back as null.
     */
    public static YopResponse post(String apiPath, YopRequest request) {
        String url = request.getServerRoot() + apiPath;
        Map<String, String> headers = new HashMap<>();
        if (request.getAppKey() != null) {
            headers.put("x-yop-appkey", request.getAppKey());
        }
        YopLogger.i("post " + url + " " + request.getParams().keySet());
        String body;
        try {
            body = httpClient.post(url, headers, request.getParams(), request.getToken());
        } catch (IOException e) {
            YopLogger.w("post " + url + " failed: " + e);
            return new YopResponse(new YopError("NETWORK_ERROR", "网络连接失败，请稍后重试"));
        }
        try {
            YopResponse response = jsonParser.fromJson(body, YopResponse.class);
            if (response != null && response.getResult() != null) {
                response.setStringResult(jsonParser.toJson(response.getResult()));
            }
            return response;
        } catch (RuntimeException e) {
            YopLogger.w("unreadable reply from " + url + ": " + e);
            return null;
        }
    }
}
