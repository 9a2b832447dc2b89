/*
 * Carries YopClient's posts over Retrofit. It picks the plain or the token endpoint, runs the call
 * synchronously, then turns the parsed reply back into JSON text for the client.
 */
package com.peltero.cp.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yeepay.sdk.util.yop.client.YopHttpClient;
import com.yeepay.sdk.util.yop.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * YopClient's HTTP: posts through Retrofit's ApiService on the calling thread, with the bearer
 * token when the request has one.
 */
public class HttpUtilImpl implements YopHttpClient {
    private final ApiService apiService;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public HttpUtilImpl(Retrofit retrofit) {
        apiService = retrofit.create(ApiService.class);
    }

    @Override
    public String post(String url, Map<String, String> headers, Map<String, String> params, String token) throws IOException {
        // A null or empty token takes the plain request with the caller's headers. Otherwise only
        // the bearer value is sent, and the headers map is not passed.
        Call<YResponse> call = StringUtils.isEmpty(token)
                ? apiService.request(headers, url, params)
                : apiService.requestWithToken("Bearer " + token, url, params);
        // execute blocks until the reply arrives, so post must not run on Android's main thread.
        Response<YResponse> response = call.execute();
        // A non-2xx status or an empty body becomes an IOException with the code and message, such
        // as "HTTP 500 Internal Server Error".
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // HTML escaping is off, so characters such as < or = come out as written rather than as
        // unicode escapes.
        return gson.toJson(response.body());
    }
}
