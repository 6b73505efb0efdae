// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not served by any registry). Login starts the QQ app's
// authorisation screen for a result (request 11101); the answer it sends back is read by handleResultData. Sessions are
// kept in SharedPreferences; checkLogin asks QQ's open API (BaseApi) whether the saved token still holds.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final QQToken token;
    private final SharedPreferences sessions;

    private Tencent(String appId, Context context) {
        token = new QQToken(appId);
        sessions = context.getSharedPreferences("com.tencent.open.session", Context.MODE_PRIVATE);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context.getApplicationContext());
    }

    /** The real SDK waits for this privacy consent; the stand-in has nothing to hold back. */
    public static void setIsPermissionGranted(boolean granted) {
    }

    /** Reads the result the QQ app sent back to the login activity. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException | NullPointerException e) {
            listener.onError(new UiError(-4, "bad login response", String.valueOf(e.getMessage())));
        }
        return true;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent()
                .setClassName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity")
                .putExtra("key_action", "action_login")
                .putExtra("scope", scope)
                .putExtra("client_id", token.getAppId());
        activity.startActivityForResult(intent, 11101);
        return 0;
    }

    public void checkLogin(IUiListener listener) {
        new BaseApi(token).request("/oauth2.0/me", listener);
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, null);
        sessions.edit().remove(token.getAppId()).apply();
    }

    public boolean saveSession(JSONObject session) {
        sessions.edit().putString(token.getAppId(), session.toString()).apply();
        return true;
    }

    public JSONObject loadSession(String appId) {
        String saved = sessions.getString(appId, null);
        try {
            return saved == null ? null : new JSONObject(saved);
        } catch (JSONException e) {
            return null;
        }
    }

    public void initSessionCache(JSONObject session) {
        token.setOpenId(session.optString("openid"));
        token.setAccessToken(session.optString("access_token"), session.optString("expires_in"));
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getAppId() {
        return token.getAppId();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
