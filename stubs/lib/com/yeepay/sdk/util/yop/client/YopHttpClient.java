// Stand-in for the maker's YOP gateway SDK (not served by any registry here): the HTTP hook the
// app hands to YopClient.initClient (the app's network.HttpUtilImpl implements it).
package com.yeepay.sdk.util.yop.client;

import java.io.IOException;
import java.util.Map;

public interface YopHttpClient {

    /**
     * Posts the params to the full URL, with the bearer token when there is one, and returns the
     * reply body as text.
     */
    String post(String url, Map<String, String> headers, Map<String, String> params, String token) throws IOException;
}
