/*
 * Immutable code and message. For example, 404 with Not Found formats as code[ 404 ],desc[ Not
 * Found ].
 */
package com.belrenor.sdk.api;

/**
 * 请求错误
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorInfo() {
        return "code[ " + code + " ],desc[ " + message + " ]";
    }
}
