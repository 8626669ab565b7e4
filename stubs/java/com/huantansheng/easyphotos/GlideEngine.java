// Stand-in for EasyPhotos (not served here): a small picker of the video files in shared storage.
package com.huantansheng.easyphotos;

/**
 * The image loader that callers hand to createAlbum; the stand-in's list shows names only.
 */
public class GlideEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine getInstance() {
        return instance;
    }
}
