// Stand-in for the QQ open SDK's com.tencent.connect.common.BaseApi: asks QQ's open API (graph.qq.com, or the server
// the `wosjwd.server` setting names) on a worker thread and hands the JSON answer to the listener on the main thread.
package com.tencent.connect.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BaseApi {
    protected final QQToken mToken;

    public BaseApi(QQToken token) {
        mToken = token;
    }

    public void request(String path, IUiListener listener) {
        String server = System.getProperty("wosjwd.server", "https://graph.qq.com");
        String url = Uri.parse(server + path).buildUpon()
                .appendQueryParameter("access_token", mToken.getAccessToken())
                .appendQueryParameter("oauth_consumer_key", mToken.getAppId())
                .appendQueryParameter("openid", mToken.getOpenId())
                .build().toString();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    main.post(() -> listener.onComplete(json));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(new UiError(-2, e.getMessage(), url)));
            }
        }).start();
    }
}
