// Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {
    final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
