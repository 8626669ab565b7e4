package com.ralrevel.dspbyg.util;

import android.content.Context;

// SKELETON: finished by its issue
public class GalleryHelper {
    public static void addAudioToGallery(Context context, String path) {
    }
}
