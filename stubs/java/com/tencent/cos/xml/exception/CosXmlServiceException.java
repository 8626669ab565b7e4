/*
 * Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server that the
 * dspbyg.server setting names.
 */
package com.tencent.cos.xml.exception;

/**
 * The server refused the upload.
 */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
