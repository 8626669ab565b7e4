package com.gy.mbaselibrary.net;

/**
 * GET sends the parameters in the query string, POST as a form body.
 */
public enum NetType {
    GET, POST
}
