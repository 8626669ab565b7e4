// Stand-in for EasyPhotos (not served here): a small picker of the video files in shared storage.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the video files under the shared storage by name; a tap returns that file as the only
 * Photo under "keyOfEasyPhotosResult" with RESULT_OK.
 */
public class VideoPickerActivity extends Activity {
    static final String EXTRA_COUNT = "count";
    public static final String RESULT_KEY = "keyOfEasyPhotosResult";
    private final List<File> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择视频");
        collect(Environment.getExternalStorageDirectory());
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap returns one file and closes at once, whatever count was asked; EasyPhotos lets the
        // user pick up to count items before returning them.
        list.setOnItemClickListener((parent, view, position, id) -> {
            File video = videos.get(position);
            ArrayList<Photo> result = new ArrayList<>();
            result.add(new Photo(video.getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_KEY, result));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (isVideo(file.getName())) {
                videos.add(file);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")
                || lower.endsWith(".mov") || lower.endsWith(".webm") || lower.endsWith(".avi");
    }
}
