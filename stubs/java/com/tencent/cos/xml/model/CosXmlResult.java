/*
 * Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server that the
 * dspbyg.server setting names.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /**
     * Where the stored object can be fetched.
     */
    public String accessUrl;
}
