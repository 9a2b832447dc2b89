/*
 * Retrofit interface of POST calls whose target is given per call through @Url, resolved against
 * the Retrofit base URL, so an absolute value replaces it. Parameters travel as a query string,
 * form fields or multipart parts. Headers come either as a single Authorization value or as a map.
 */
package com.peltero.cp.network;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<YResponse> requestWithToken(@Header("Authorization") String header,
                                     @Url String url,
                                     @QueryMap Map<String, String> map);

    @POST
    Call<YResponse> request(@HeaderMap Map<String, String> header,
                            @Url String url,
                            @QueryMap Map<String, String> map);

    @POST
    Call<JsonObject> postCookie(@Url String url, @QueryMap Map<String, String> map);

    //MultipartBody.Part
    @Multipart
    @POST
    Call<YFileResponse> upload(@Url String url, @Part List<MultipartBody.Part> list);

    /**
     * Overload of upload that sends the map as a form-encoded body with custom headers, rather
     * than as multipart parts.
     */
    @FormUrlEncoded
    @POST
    Call<YResponse> upload(@HeaderMap Map<String, String> header,
                           @Url String url,
                           @FieldMap Map<String, String> map);

}
