// Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
