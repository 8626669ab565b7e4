// Stand-in for the Tencent COS SDK (not served here): uploads to the replacement server.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * PUTs the file to {dspbyg.server}/cos/{bucket}/{key} in a background thread; the listeners are
 * called on the main thread, and accessUrl is the stored object's URL.
 */
public class COSXMLUploadTask {
    private final PutObjectRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;

    COSXMLUploadTask(PutObjectRequest request) {
        this.request = request;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setCosXmlResultListener(CosXmlResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The whole file goes up in one plain PUT, unlike the COS SDK, which can split a large file
     * into a multipart upload.
     */
    void upload() {
        String server = System.getProperty("dspbyg.server");
        try {
            if (server == null || server.isEmpty()) {
                throw new IllegalStateException("dspbyg.server is not set");
            }
            String url = server + "/cos/" + request.bucket + "/" + request.cosPath;
            File file = new File(request.srcPath);
            long target = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(target);
            // Only the session token is sent; the COS SDK also signs each request with the secret
            // id and key, which this stub drops.
            connection.setRequestProperty("x-cos-security-token", request.credential.getToken());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long complete = 0;
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    complete += read;
                    long done = complete;
                    main.post(() -> {
                        if (progressListener != null) {
                            progressListener.onProgress(done, target);
                        }
                    });
                }
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                main.post(() -> resultListener.onFail(request, null, new CosXmlServiceException("HTTP " + code)));
                return;
            }
            CosXmlResult result = new CosXmlResult();
            result.accessUrl = url;
            main.post(() -> resultListener.onSuccess(request, result));
        } catch (Exception e) {
            main.post(() -> resultListener.onFail(request, new CosXmlClientException(e), null));
        }
    }
}
