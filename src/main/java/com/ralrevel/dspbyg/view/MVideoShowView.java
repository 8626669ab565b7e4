/*
 * Stacks a full-size ImageView and a centred TextView; setUrl loads the url with Glide and writes
 * an info line, and onDestory cancels the load.
 */
package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.utils.StringUtil;

/**
 * Shows a cover image, or a video's first frame and its file name, under an info text.
 */
public class MVideoShowView extends FrameLayout {
    private final ImageView iv_cover;
    private final TextView tv_info;

    public MVideoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iv_cover = new ImageView(context);
        addView(iv_cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv_info = new TextView(context);
        addView(tv_info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        url = StringUtil.getUIStr(url);
        // The pattern must match the whole url, case ignored: a.JPG shows no text, clip.mp4 shows
        // clip.mp4, and a.jpg?x=1 does not match, so it shows a.jpg.
        setInfo(url.matches("(?i).*\\.(jpe?g|png|webp|gif)") ? "" : StringUtil.getUIStr(Uri.parse(url).getLastPathSegment()));
        // The load is bound to the application context rather than the activity's lifecycle, so it
        // ends through onDestory, not with the screen.
        Glide.with(getContext().getApplicationContext()).load(url).into(iv_cover);
    }

    public void setInfo(String info) {
        tv_info.setText(info);
    }

    public void onDestory() {
        Glide.with(getContext().getApplicationContext()).clear(iv_cover);
    }
}
