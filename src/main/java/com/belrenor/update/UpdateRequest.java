/*
 * Each send starts its own thread and makes a blocking call. The query carries app_id and app_key,
 * then each extras entry as another parameter. onStart comes first and onFinish last, with success
 * or error in between, all on that worker thread.
 */
package com.belrenor.update;

import com.belrenor.http.RequestCallback;
import com.belrenor.sdk.api.AdError;
import com.garvevia.base.data.net.ServerSettingInterceptor;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拉取插件列表 (GET LIST_URL?app_id=&app_key=)，在子线程执行并回调
 */
public class UpdateRequest {

    /**
     * One shared client serves every request, and ServerSettingInterceptor is applied to each
     * call.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSettingInterceptor()).build();

    private final UpdateConfig config;

    public UpdateRequest(UpdateConfig config) {
        this.config = config;
    }

    public void send(final int reqType, final RequestCallback callback) {
        HttpUrl.Builder url = HttpUrl.get(UpdateConfig.LIST_URL).newBuilder()
                .addQueryParameter("app_id", config.appId)
                .addQueryParameter("app_key", config.appKey);
        if (config.extras != null) {
            for (Map.Entry<String, String> e : config.extras.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        final Request request = new Request.Builder().url(url.build()).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(reqType);
                try (Response response = client.newCall(request).execute()) {
                    // A missing body is read as an empty string. A non-2xx reply sends the body as
                    // the message and puts the HTTP status code and reason into the AdError.
                    String body = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        callback.onSuccess(reqType, body);
                    } else {
                        callback.onError(reqType, body, new AdError(response.code(), response.message()));
                    }
                } catch (Exception e) {
                    // Network or read failures report code -1 with the exception message.
                    callback.onError(reqType, e.getMessage(), new AdError(-1, String.valueOf(e.getMessage())));
                }
                callback.onFinish(reqType);
            }
        }, "plugin_update").start();
    }
}
