/*
 * Read-only: every field has a getter and none a setter, and nothing in this class sets them. The
 * secret id, key and session token are used together, and startTime and expiredTime bound the
 * period the set is valid, in the server's units.
 */
package com.ralrevel.dspbyg.bean;

import java.util.List;

/**
 * Temporary upload credentials for the cloud object store and the object keys they allow.
 */
public class CosStsBean {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private long startTime;
    private long expiredTime;
    private String region;
    private String bucket;
    private List<String> objs;

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public List<String> getObjs() {
        return objs;
    }
}
