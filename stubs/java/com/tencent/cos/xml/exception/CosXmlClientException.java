/*
 * Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server that the
 * dspbyg.server setting names.
 */
package com.tencent.cos.xml.exception;

/**
 * The upload could not be sent.
 */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
