/*
 * Plays one video and lets the user upload it to the cloud drive or save it under the shared
 * Movies folder. initData reads playurl, gives it to the player with a range turned into
 * milliseconds, and starts playback. Uploading a remote URL registers it with the drive at once. A
 * local path first fetches temporary storage credentials, uploads the file through the COS
 * transfer manager, and then registers the uploaded URL. Saving copies the video on a worker
 * thread, then goes back to the UI thread to close the dialog, add the file to the gallery or
 * delete it, and show the result.
 */
package com.ralrevel.dspbyg.activity.common;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.CosStsBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetCosStsBean;
import com.ralrevel.dspbyg.net.bean.YunpanFileDataBean;
import com.ralrevel.dspbyg.util.GalleryHelper;
import com.ralrevel.dspbyg.view.MVideoPlayer;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Plays playurl (from starttime to endtime, seconds, when given); 上传云盘 puts it into the cloud
 * drive, 保存视频 into the shared Movies folder.
 */
public class ShipinBofangActivity extends ProjectBaseActivity {
    @BindView(R.id.tx_videoview)
    MVideoPlayer tx_videoview;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.ll_action2)
    LinearLayout ll_action;
    /**
     * Either an http(s) URL or a local file path; the startsWith("http") test picks the branch in
     * both upload and save.
     */
    private String playurl;

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    // a remote playurl is already stored
    @OnClick(R.id.bt_shangchuanyunpan)
    void shangchuanyunpan() {
        showNetDialog();
        if (playurl.startsWith("http")) {
            upfile(playurl);
        } else {
            // A local file takes three steps: this credentials request, upload from netSuccess,
            // then upfile with the uploaded URL. The dialog stays up until the final reply, a
            // failure or an upload error.
            startNet(userParams().createParams(), NetType.POST, RequestAddress.URL_GETYUNPANSTS, GetCosStsBean.class);
        }
    }

    @OnClick(R.id.bt_baocunshipin)
    void baocunshipin() {
        showNetDialog();
        // The name comes from playurl's file name, so saving two videos with the same name writes
        // over the earlier file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), FileUtil.getFileName(playurl));
        new Thread(() -> {
            // The download or copy runs off the main thread; only the dialog, gallery, delete and
            // toast steps are posted back to it.
            boolean saved = save(file);
            runOnUiThread(() -> {
                hideNetDialog();
                if (saved) {
                    GalleryHelper.addVideoToGallery(this, file.getPath());
                } else {
                    // A failed copy can leave a partial file behind, which is removed here.
                    file.delete();
                }
                ToastUtil.showToast(this, saved ? "视频已保存" : "保存失败");
            });
        }).start();
    }

    private boolean save(File file) {
        boolean remote = playurl.startsWith("http");
        // Creates Movies if it is missing; the result is ignored, and a folder that cannot be
        // written shows up later as an exception, which returns false.
        file.getParentFile().mkdirs();
        try {
            // a local video already in Movies stays whole: it is never copied onto itself
            if (!remote && file.getCanonicalFile().equals(new File(playurl).getCanonicalFile())) {
                return true;
            }
            // The resources close in reverse order when the block ends; for a local source
            // response is null, and try-with-resources skips closing a null resource.
            try (Response response = remote ? NetUtil.getClient().newCall(new Request.Builder().url(NetUtil.toServer(playurl)).build()).execute() : null;
                 Source source = remote ? response.body().source() : Okio.source(new File(playurl));
                 BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                // A remote reply must be 2xx; the status is checked before any copying. writeAll
                // returns the byte count, so the >= 0 test holds whenever it returns, and an empty
                // body still counts as saved.
                return (!remote || response.isSuccessful()) && sink.writeAll(source) >= 0;
            }
        } catch (Exception e) {
            // Any I/O or network error, including a malformed URL, becomes false rather than
            // ending the worker thread with an exception.
            return false;
        }
    }

    private BaseParams userParams() {
        return new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("token", ProjectApp.getInstance().getLoginUser().getToken());
    }

    private void upfile(String mediaurl) {
        // size is the length of playurl as a local file; for a remote URL there is no such file
        // and File.length gives 0.
        startNet(userParams().addParams("mediaurl", mediaurl)
                .addParams("name", FileUtil.getFileName(playurl))
                .addParams("type", 0)
                .addParams("size", new File(playurl).length())
                .createParams(), NetType.POST, RequestAddress.URL_YUNPANTIJIAO, YunpanFileDataBean.class);
    }

    private void upload(CosStsBean sts) {
        // The object key is the first name the credentials reply allows, a dot, and the type
        // FileUtil.getFileType gives for playurl; a first name "abc" with type "mp4" gives
        // "abc.mp4".
        PutObjectRequest request = new PutObjectRequest(sts.getBucket(), sts.getObjs().get(0) + "." + FileUtil.getFileType(playurl), playurl);
        // The temporary id, key, session token and start and expiry times from the reply sign this
        // one request.
        request.setCredential(new SessionQCloudCredentials(sts.getTmpSecretId(), sts.getTmpSecretKey(),
                sts.getSessionToken(), sts.getStartTime(), sts.getExpiredTime()));
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(sts.getRegion()).builder();
        COSXMLUploadTask task = new TransferManager(new CosXmlSimpleService(this, config), new TransferConfig.Builder().build()).upload(request, null);
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Success hands the stored object's URL to the same registration call the remote
                // branch uses, so the dialog closes on that reply.
                upfile(result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                hideNetDialog();
                ToastUtil.showToast(getCurrentContext(), "上传失败");
            }
        });
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // The credentials reply returns before hideNetDialog so the dialog stays up for the
        // upload; every other reply, including a credentials reply with a nonzero status, closes
        // it.
        if (RequestAddress.URL_GETYUNPANSTS.equals(url) && bean.getStatue() == 0) {
            upload(((GetCosStsBean) bean).getData());
            return;
        }
        hideNetDialog();
        if (RequestAddress.URL_YUNPANTIJIAO.equals(url) && bean.getStatue() == 0) {
            ToastUtil.showToast(this, "已上传到云盘");
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                           Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        hideNetDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses and resumes with the activity, so it does not keep playing while the
        // screen is hidden.
        tx_videoview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tx_videoview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        tx_videoview.onDestory();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_shipin_bofang;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("视频播放");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        playurl = getIntent().getStringExtra("playurl");
        tx_videoview.setUrl(playurl, FileUtil.getFileName(playurl));
        // Seconds from the extras become milliseconds, truncated by the int cast: 1.5 gives 1500.
        // Absent extras give 0 and 0.
        tx_videoview.setRange((int) (getIntent().getFloatExtra("starttime", 0) * 1000), (int) (getIntent().getFloatExtra("endtime", 0) * 1000));
        tx_videoview.play();
    }
}
