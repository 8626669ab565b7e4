/*
 * Stand-in for EasyPhotos (not served here): a small picker that lists the video files in the
 * device's shared storage and returns the chosen one.
 */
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
