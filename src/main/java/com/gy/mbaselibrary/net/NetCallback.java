package com.gy.mbaselibrary.net;

import java.util.Map;

/**
 * Receives a request's answer on the main thread, with the URL as the caller wrote it.
 */
public interface NetCallback {
    void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                    Map<String, String> headers, Map<String, String> tags);

    void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                 Map<String, String> headers, Map<String, String> tags);
}
