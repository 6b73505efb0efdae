/*
 * Request lifecycle callbacks, each tagged with the caller's request type; failures carry an
 * AdError.
 */
package com.belrenor.http;

import com.belrenor.sdk.api.AdError;

/**
 * 网络请求回调
 */
public interface RequestCallback {
    void onStart(int reqType);

    void onFinish(int reqType);

    void onError(int reqType, String msg, AdError error);

    void onSuccess(int reqType, Object msg);
}
