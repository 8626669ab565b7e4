/*
 * Path and media helpers: the two shared-storage folder paths, a media file's duration, and
 * splitting a path into its name, base name and extension at the last '/' and '.'.
 */
package com.gy.mbaselibrary.utils;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    /**
     * Working folders in the device's shared storage.
     */
    public static final String IDEA_CACHE_BASE = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The base path with Android/cache appended.
     */
    public static final String IDEA_CACHE_IN_BASE = IDEA_CACHE_BASE + File.separator + "Android" + File.separator + "cache";

    /**
     * A media file's duration in milliseconds, or -1 when it can't be read.
     */
    public static long getMediaTime(String path) {
        // Released in finally on every path; release errors are swallowed so they can't replace
        // the returned value.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file without a duration tag gives -1 instead of a parse error.
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * "/a/b/clip.mp4" → "clip.mp4".
     */
    public static String getFileName(String path) {
        // With no '/', lastIndexOf gives -1 and the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * "/a/b/clip.mp4" → "mp4"; "" when there is no extension.
     */
    public static String getFileType(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz", and a trailing dot gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * "/a/b/clip.mp4" → "clip".
     */
    public static String getFileOnleName(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // "a.tar.gz" gives "a.tar"; a name starting with a dot, such as ".nomedia", gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }
}
