// Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
