/*
 * Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server that the
 * dspbyg.server setting names.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
