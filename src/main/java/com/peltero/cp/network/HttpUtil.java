/*
 * Sends YOP requests through YopClient on a worker thread and delivers results to a listener on
 * the main thread. The first send of any variant builds the OkHttp client, the Retrofit instance,
 * the main-thread Handler and the YOP logger, then registers Retrofit with YopClient. A request
 * with its own timeout rebuilds that client and registers it again. send records each request in
 * reqMap by its api key so cancelRequest can flag it. disposeResult turns a response into either
 * postExecute with the body text or postExecuteFail with a code and message pair. Downloads use a
 * separate Retrofit service and stream the body to disk.
 */
package com.peltero.cp.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.peltero.cp.utils.AppManager;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.ThreadManager;
import com.yeepay.sdk.util.yop.client.YopClient;
import com.yeepay.sdk.util.yop.client.YopLogger;
import com.yeepay.sdk.util.yop.client.YopResponse;
import com.yeepay.sdk.util.yop.error.YopError;
import com.yeepay.sdk.util.yop.error.YopSubError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {

    /**
     * Updated only by send, to the api key of the latest call; sendQuietly and sendBlocking leave
     * it alone.
     */
    public static String currentApi = "";

    /**
     * Null until the first send; that null check is what triggers initRetrofit.
     */
    private static Retrofit s_retrofit;

    private static OkHttpClient okHttpClient;// 设置新连接超时和读取超时属性
    private static Handler mainHandler;

    /**
     * Keyed by api string, so a second send with the same key replaces the earlier entry. When
     * either request finishes, it removes whatever entry holds that key.
     */
    private static LinkedHashMap<String, YRequest> reqMap = new LinkedHashMap<>();

    /**
     * 取消网络请求
     *
     * @param api
     */
    public static void cancelRequest(String api) {
        // Locked because worker threads remove entries at the same time.
        synchronized (reqMap) {
            if (api != null && !api.isEmpty() && reqMap.containsKey(api)) {
                YRequest yReq = reqMap.get(api);
                if (yReq != null) {
                    // The flag does not stop the network call; the worker checks it after
                    // YopClient.post returns and then drops the result.
                    yReq.setCancel(true);
                }
                reqMap.remove(api);
            }
        }
    }

    /**
     * 解析结果
     *
     * @param api
     * @param result
     * @param listener
     */
    private static void disposeResult(final String api, final YopResponse result, final YListener listener) {
        // A null response is reported with code 999000 and the parse-error text.
        if (result == null) {
            listener.postExecuteFail(api, new Pair<String, String>("999000", "解析异常"));
            return;
        }
        // When the YOP response reports success, the business outcome is still read from the JSON
        // body below.
        if (result.isSuccess()) {
            LogUtil.logD("http result plain : " + result.getStringResult());
            if (result.getStringResult() != null) {
                try {
                    JSONObject oRes = new JSONObject(result.getStringResult());
                    boolean isSuccess = false;
                    // A code field takes precedence over message. The call succeeds if code is
                    // MT00000 or TR000000 (any case), or, when there is no code, if message is
                    // SUCCESS. A body with neither field fails with an empty code and the default
                    // unknown-error text.
                    if (oRes.has("code")) {
                        String code = oRes.getString("code");
                        isSuccess = "MT00000".equalsIgnoreCase(code) || "TR000000".equalsIgnoreCase(code);
                    } else if (oRes.has("message")) {
                        String message = oRes.getString("message");
                        isSuccess = "SUCCESS".equalsIgnoreCase(message);
                    }
                    if (isSuccess) {
                        // Exceptions from the listener are caught and printed here, so they never
                        // reach the JSON error handler as a parse failure.
                        try {
                            listener.postExecute(api, result.getStringResult());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        String code = "", msg = "未知错误";
                        if (oRes.has("code")) code = oRes.getString("code");
                        if (oRes.has("message")) msg = oRes.getString("message");
                        listener.postExecuteFail(api, new Pair<String, String>(code, msg));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON becomes code 999000 with the parse-error text.
                    listener.postExecuteFail(api, new Pair<String, String>("999000", "解析异常"));
                    e.printStackTrace();
                }
            } else {
                listener.postExecuteFail(api, new Pair<String, String>("999000", "解析异常"));
            }
        } else {
            // The first sub-error takes precedence over the top-level error. A missing error, or a
            // null first sub-error, keeps 999000 and the default error text.
            String code = "999000", msg = "默认错误";
            YopError error = result.getError();
            if (error != null) {
                if (error.getSubErrors() != null && error.getSubErrors().size() > 0) {
                    if (error.getSubErrors().get(0) != null) {
                        code = ((YopSubError) error.getSubErrors().get(0)).getCode();
                        msg = ((YopSubError) error.getSubErrors().get(0)).getMessage();
                    }
                } else {
                    code = error.getCode();
                    msg = error.getMessage();
                }
            }
            Pair<String, String> problem = new Pair<String, String>(code, msg);
            LogUtil.logD("http result plain : " + problem.first + problem.second);
            listener.postExecuteFail(api, problem);

        }
    }


    /**
     * 文件下载
     *
     * @param fileurl
     * @param listener
     */
    public static void fileDownload(String fileurl, final DownLoadListener listener) {
        // A new Retrofit and service are built on each call without the shared client, so timeouts
        // set by setTimeOut do not apply to downloads.
        DownLoadService downLoadService = new Retrofit.Builder()
                .baseUrl("http://www.yeepay.com")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DownLoadService.class);
        // onPrepare runs on the caller's thread before the call is queued.
        if (listener != null) {
            listener.onPrepare();
        }
        try {
            Call<ResponseBody> call = downLoadService.downloadFile(fileurl);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       final Response<ResponseBody> response) {
                    // Retrofit delivers this callback on the Android main thread, so the streaming
                    // write is handed to ThreadManager.
                    final File destinationFile = FileUtil.createDownloadFile(AppManager.getApplication());
                    ThreadManager.execute(new Runnable() {
                        @Override
                        public void run() {
                            HttpUtil.writeFile2Disk(response, destinationFile, listener);
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtil.i("onFailure " + t.toString());
                    listener.onError(t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Errors raised while creating or queueing the call are only logged; the listener is
            // not told.
            LogUtil.logD(e.toString());
        }
    }

    /**
     * init retrofit
     */
    private static void initRetrofit() {
        // Default timeouts are 10 s to connect and 30 s to read. A request's YTimeout replaces
        // them through setTimeOut.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();

        s_retrofit = new Retrofit.Builder()
                .baseUrl("http://www.yeepay.com")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Workers post results through this handler so that listener callbacks run on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());

        // Routes the YOP SDK's info and warning logs to LogUtil.
        YopLogger.initLogger(true, new YopLogger.Loger() {
            @Override
            public void i(String tag, String msg) {
                LogUtil.i(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                LogUtil.w(tag, msg);
            }
        });
    }

    /**
     * send http request
     *
     * @param yRequest
     * @param yListener
     */
    public static void send(final YRequest yRequest, final YListener yListener) {
        // currentApi is a plain static field. reqMap is written from the caller's thread and
        // cleared from worker threads, each time under its own lock.
        final String api = yRequest.getWhat();
        // Recorded before the worker starts.
        currentApi = api;
        synchronized (reqMap) {
            // Registered before the worker is queued, so a cancelRequest issued right after send
            // already finds the entry.
            reqMap.put(api, yRequest);
        }
        // Runs synchronously on the caller's thread, before any initialization or network work.
        yListener.preExecute(api);

        // Lazy setup shared by all three send variants; it also registers the new Retrofit with
        // YopClient.
        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }

        // Must follow initialization, because setTimeOut does nothing while okHttpClient is still
        // null.
        setTimeOut(yRequest.getTimeOut());

        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking network call on the worker thread.
                    final YopResponse yopResponse = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
                    // A cancelled request still runs to completion; only its result is dropped. An
                    // exception raised here is reported to the listener unless cancelled.
                    if (!yRequest.isCancel()) {
                        synchronized (reqMap) {
                            if (reqMap.containsKey(api)) {
                                reqMap.remove(api);
                            }
                        }
                        // The result is parsed on the main thread, so every listener callback
                        // arrives there.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                disposeResult(api, yopResponse, yListener);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the call becomes code 999000 with the default error text.
                    if (!yRequest.isCancel()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                yListener.postExecuteFail(api, new Pair<String, String>("999000", "默认错误"));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same flow as send, but without touching currentApi or reqMap, so cancelRequest has no effect
     * and the result is delivered whatever happens.
     */
    public static void sendQuietly(final YRequest yRequest, final YListener yListener) {
        final String api = yRequest.getWhat();

        yListener.preExecute(api);

        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }

        setTimeOut(yRequest.getTimeOut());

        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final YopResponse yopResponse = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            disposeResult(api, yopResponse, yListener);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            yListener.postExecuteFail(api, new Pair<String, String>("999000", "默认错误"));
                        }
                    });
                }
            }
        });
    }


    /**
     * send request in current thread
     *
     * @param yRequest
     * @param yListener
     */
    public static void sendBlocking(final YRequest yRequest, final YListener yListener) {
        // Runs the request and disposeResult on the calling thread, so listener callbacks fire
        // before this method returns. Exceptions from YopClient.post reach the caller instead of
        // becoming 999000.
        final String api = yRequest.getWhat();

        yListener.preExecute(api);

        if (s_retrofit == null) {
            initRetrofit();
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }

        setTimeOut(yRequest.getTimeOut());

        YopResponse result = YopClient.post(yRequest.getMethod(), yRequest.getYopRequest());
        disposeResult(api, result, yListener);
    }

    /**
     * add timeout
     *
     * @param yTimeout
     */
    private static void setTimeOut(YTimeout yTimeout) {
        // Applies only after initialization and only when the request carries a timeout. The new
        // values remain for later requests without their own timeout, because the client and
        // Retrofit are replaced, not restored. For example, YTimeout(5000, 8000) leaves 5 s and 8
        // s in place afterwards.
        if (yTimeout != null && okHttpClient != null) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            builder.connectTimeout(yTimeout.getConnectTimeout(), TimeUnit.MILLISECONDS);
            builder.readTimeout(yTimeout.getReadTimeout(), TimeUnit.MILLISECONDS);
            okHttpClient = builder.build();
            s_retrofit = s_retrofit.newBuilder().client(okHttpClient).build();
            // YopClient is registered again, because it would otherwise keep the Retrofit built
            // before the change.
            YopClient.initClient(new HttpUtilImpl(s_retrofit), new JsonImpl());
        }
    }

    /**
     * 写入文件
     *
     * @param response
     * @param destinationFile
     * @param listener
     */
    public static void writeFile2Disk(Response<ResponseBody> response, File destinationFile, DownLoadListener listener) {
        long currentLength = 0;
        FileOutputStream os = null;
        InputStream is = null;
        try {
            is = response.body().byteStream();
            long totalLength = response.body().contentLength();
            // contentLength is -1 when unknown, which logs as 0 KB due to integer division.
            LogUtil.logD(FileUtil.class.getSimpleName(), "total size: " + totalLength / 1024 + "KB");
            if (destinationFile != null && destinationFile.exists()) {
                destinationFile.delete();
            }
            // A null destinationFile throws here and lands in the generic catch, which reports it
            // through onError.
            os = new FileOutputStream(destinationFile);

            int len = 0;
            // Copies in 4 KB chunks and reports the cumulative count after each read. For example,
            // a 10000-byte body read in full buffers reports 4096, 8192 and 10000.
            byte[] buff = new byte[4096];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                listener.onLoading(destinationFile.getAbsolutePath(), currentLength, totalLength);
            }
            if (totalLength == -1) {
                LogUtil.logD("totalLength " + totalLength + " onLoadFinish ");
                listener.onLoadFinish(totalLength, destinationFile.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            listener.onError(e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            listener.onError(e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            listener.onError(e.toString());
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
