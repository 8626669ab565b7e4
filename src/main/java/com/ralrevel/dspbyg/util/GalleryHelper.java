package com.ralrevel.dspbyg.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Announces files written to shared storage to the media store, so that other apps find them.
 */
public class GalleryHelper {
    public static void addAudioToGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"audio/aac"}, null);
    }

    public static void addVideoToGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
