package com.gy.mbaselibrary.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a request's parameters in order; createParams hands them to startNet.
 */
public class BaseParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public BaseParams addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> createParams() {
        return params;
    }
}
