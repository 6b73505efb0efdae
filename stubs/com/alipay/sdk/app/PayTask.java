// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (com.alipay.sdk:alipaysdk-android, not served by Maven
// Central). A billing stand-in: it answers unpaid (resultStatus 6001, the user left without paying), so the merchant
// server keeps the order unpaid. Only a test's own call to setPaid(true) makes it pay: it then sends the pay notice
// (trade_status=TRADE_SUCCESS) to the order's notify_url, as Alipay's server does, and answers 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public PayTask(Activity activity) {
    }

    /**
     * The real payV2 blocks while the user pays on its page; this returns at once, after only the
     * notice POST when paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            return result;
        }
        notifyPaid(order.get("notify_url"), "out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), StandardCharsets.UTF_8)
                + "&trade_status=TRADE_SUCCESS");
        result.put("resultStatus", "9000");
        result.put("memo", "");
        return result;
    }

    private static void notifyPaid(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().readAllBytes();
            connection.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
