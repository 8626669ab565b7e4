/*
 * Streams the file named by the downladurl extra, routed through toServer, into
 * download/<downloadid>.<filetype> under the app's private files, using the shared OkHttp client.
 * Progress is computed per buffer on OkHttp's thread and shown on the UI thread. On success it
 * posts DownSuccessEvent with the id and absolute path and then finishes. An HTTP or IO error
 * shows 下载失败 and finishes.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.event.DownSuccessEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads downladurl into the app's files with progress, posts DownSuccessEvent and closes.
 */
public class DownloadActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.pb_jindu)
    ProgressBar pb_jindu;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;

    @Override
    protected int setContentView() {
        return R.layout.activity_download;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("下载");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String downloadid = getIntent().getStringExtra("downloadid");
        // The file name comes from the downloadid and filetype extras, so downloading the same id
        // again overwrites the earlier file.
        File file = new File(getFilesDir(), "download/" + downloadid + "." + getIntent().getStringExtra("filetype"));
        Request request = new Request.Builder().url(NetUtil.toServer(getIntent().getStringExtra("downladurl"))).build();
        NetUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> fail());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // Creates the download folder on first use; FileOutputStream cannot create
                    // missing folders.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 until the download ends.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: done 4096 of total 16384 gives 4096*100/16384 = 25;
                            // multiplying in long before dividing keeps precision and avoids int
                            // overflow on large files.
                            int jindu = total > 0 ? (int) (done * 100 / total) : 0;
                            // jindu is a fresh final on each pass, so each posted update shows the
                            // value from its own read.
                            runOnUiThread(() -> showJindu(jindu));
                        }
                    }
                    // Runs after both streams are closed, so a subscriber to the event finds the
                    // complete file.
                    runOnUiThread(() -> {
                        EventBus.getDefault().post(new DownSuccessEvent(downloadid, file.getAbsolutePath()));
                        finish();
                    });
                } catch (IOException e) {
                    // Any IOException, whether from the status check, the stream or the file, ends
                    // in the same toast.
                    runOnUiThread(() -> fail());
                }
            }
        });
    }

    private void showJindu(int jindu) {
        pb_jindu.setProgress(jindu);
        tv_jindu.setText(jindu + "%");
    }

    private void fail() {
        ToastUtil.showToast(getCurrentContext(), "下载失败");
        finish();
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }
}
