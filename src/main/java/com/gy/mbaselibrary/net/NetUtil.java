/*
 * Builds an OkHttp request from a parameter map, sends it asynchronously on one shared client, and
 * parses the JSON answer with Gson into the caller's BaseBean subclass. Success or failure is
 * delivered through NetCallback on the main looper. toServer first rewrites the URL's scheme, host
 * and port when the server property is set. The callback receives the URL as the caller wrote it,
 * not the rewritten one, together with the params, the tag and two maps created empty for each
 * request.
 */
package com.gy.mbaselibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one network layer: sends a request with OkHttp, reads the answer with Gson into the given
 * bean class and calls back on the main thread.
 * The system property dspbyg.server (for example http://127.0.0.1:8800) sends every request to
 * that scheme and host instead of the written one, path unchanged.
 */
public class NetUtil {
    public static final String SERVER_PROPERTY = "dspbyg.server";
    /**
     * One client serves all requests and is handed to DownloadActivity through getClient, so they
     * share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; this handler moves every NetCallback call onto the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * The URL that is really fetched for a written one.
     */
    public static String toServer(String url) {
        // When the property is unset or empty, or url doesn't parse as an http or https URL, url
        // is returned unchanged.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl written = HttpUrl.parse(url);
        if (server == null || server.isEmpty() || written == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        // Only scheme, host and port are replaced; the written path, query and fragment stay as
        // they are.
        return written.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public static void request(final Map<String, Object> params, NetType type, final String url,
                               final Class<? extends BaseBean> beanClass, final Object tag, final NetCallback callback) {
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> tags = new HashMap<>();
        Request request;
        try {
            // An unparsable URL makes httpUrl null, so the builder calls below throw, and the
            // catch turns that into netFail with 请求地址错误.
            HttpUrl httpUrl = HttpUrl.parse(toServer(url));
            if (type == NetType.GET) {
                HttpUrl.Builder builder = httpUrl.newBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Values go through String.valueOf, so a null value is sent as the text
                    // "null"; the insertion order from BaseParams is kept.
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
                request = new Request.Builder().url(builder.build()).get().build();
            } else {
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                request = new Request.Builder().url(httpUrl).post(body.build()).build();
            }
        } catch (RuntimeException e) {
            // Posted rather than called directly, so the callback runs on the main thread even
            // when request is called from another thread.
            mainHandler.post(() -> callback.netFail(url, "请求地址错误", e, tag, params, headers, tags));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as no connection, a timeout or a cancelled call report
                // 网络连接失败.
                mainHandler.post(() -> callback.netFail(url, "网络连接失败", e, tag, params, headers, tags));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code is thrown as an IOException, so it shares the failure path
                    // and the 数据解析失败 message with parse errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    BaseBean bean = gson.fromJson(body, beanClass);
                    // Gson returns null for an empty body, which is treated as a failure.
                    if (bean == null) {
                        throw new IOException("empty answer");
                    }
                    mainHandler.post(() -> callback.netSuccess(url, body, bean, bean.getMessage(), tag, params, headers, tags));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.netFail(url, "数据解析失败", e, tag, params, headers, tags));
                } finally {
                    // Closes the response on every path, success or failure, releasing its
                    // connection.
                    response.close();
                }
            }
        });
    }
}
