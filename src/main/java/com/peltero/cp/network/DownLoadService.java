package com.peltero.cp.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file by its full URL, streamed so a package is not held in memory.
 */
public interface DownLoadService {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
