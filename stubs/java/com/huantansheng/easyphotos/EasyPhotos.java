// Stand-in for EasyPhotos (not served here): a small picker of the video files in shared storage.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

public class EasyPhotos {
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, GlideEngine engine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private int count = 1;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * The stand-in lists videos only.
         */
        public AlbumBuilder onlyVideo() {
            return this;
        }

        /**
         * Opens the picker; its result comes to the activity's onActivityResult under requestCode.
         */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.putExtra(VideoPickerActivity.EXTRA_COUNT, count);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
