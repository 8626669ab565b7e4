/*
 * Runs a screen where the user picks one local video, sees its cost and balance, and submits it as
 * a media-to-text task. initData reads the mode flag and asks for the action price and the user's
 * shop balance. Picking goes through a permission request, then a one-item album, and
 * onActivityResult stores the path and duration and shows the cost. The start click either
 * extracts the audio with ffmpeg first (fast mode) or keeps the video. It then asks the server for
 * temporary storage credentials, carrying the chosen path as the request tag. netSuccess hands
 * that path to uploadFile, whose success submits the task; the task's success response posts an
 * event and closes the screen.
 */
package com.ralrevel.dspbyg.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.CosStsBean;
import com.ralrevel.dspbyg.bean.TaskActionBean;
import com.ralrevel.dspbyg.bean.TaskBean;
import com.ralrevel.dspbyg.bean.TaskPriceBean;
import com.ralrevel.dspbyg.event.TaskActionEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetCosStsBean;
import com.ralrevel.dspbyg.net.bean.GetTaskPriceBean;
import com.ralrevel.dspbyg.net.bean.TaskYspzwzAddAndEditBean;
import com.ralrevel.dspbyg.util.VideoUtil;
import com.ralrevel.dspbyg.view.MVideoShowView;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.IMSCodec;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class SpzwzJisuTijiaoActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.bt_xuanzewenjian)
    Button bt_xuanzewenjian;
    @BindView(R.id.bt_kaishizhuanhuan)
    Button bt_kaishizhuanhuan;
    @BindView(R.id.video_view)
    MVideoShowView video_view;
    @BindView(R.id.tv_wodebi)
    TextView tv_wodebi;
    @BindView(R.id.tv_xiaohao)
    TextView tv_xiaohao;
    /**
     * Local path of the picked video; stays null until onActivityResult gets a non-empty result,
     * and is sent later as filename and filepath even when only the audio is uploaded.
     */
    private String videopath;
    /**
     * Request code shared by the album start in permissionSuccess and the check in
     * onActivityResult.
     */
    private final int REQUEST_VIDEO = 100;
    /**
     * Set to a fresh random .aac path on each start click, so repeated runs never overwrite an
     * earlier output.
     */
    private String audiopath;
    /**
     * Mode flag from the launching intent, defaulting to true; it picks the ffmpeg branch and the
     * task type (0 when true, 1 when false).
     */
    private boolean sfjisuzwz = true;
    /**
     * -1 until a video is picked; kaishizhuanhuan refuses to run while it is zero or below, which
     * also covers a duration that could not be read.
     */
    private long mediatime = -1;
    /**
     * Stays null until the price response arrives, and the cost label is only filled when it is
     * set.
     */
    private TaskPriceBean taskPrice;
    /**
     * Kept so onDestroy can dispose the ffmpeg run.
     */
    private RxFFmpegSubscriber subscriber;

    @Override
    protected int setContentView() {
        return R.layout.activity_spzwz_tijiao;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the ffmpeg subscriber after releasing the player so its callbacks stop reaching
        // a destroyed screen.
        video_view.onDestory();
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("视频选择");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // With the layout drawn under a translucent status bar, v_bar is sized to the status
            // bar height so the title row sits just below it.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        video_view.setInfo("请选择视频");
        // The title text follows the mode chosen by the caller.
        sfjisuzwz = getIntent().getBooleanExtra("sfjisuzwz", true);
        if (sfjisuzwz) {
            tv_middle.setText("视频极速转文字");
        } else {
            tv_middle.setText("视频转文字");
        }
        // Uses the same action id that the task submission in uploadFile sends.
        getActionPrice("YINSHIPINZHUANWENZI");
        getUserShop();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.bt_xuanzewenjian)
    void xuanzewenjian() {
        // The request code 11100 is matched again in permissionSuccess and permissionFail.
        requestPermission(11100, "选择视频文件并处理，我们需要获取您的文件使用权限及存储权限", null);
    }

    @Override
    protected void permissionFail(int requestCode, Object data) {
        super.permissionFail(requestCode, data);
        if (11100 == requestCode) {
            ToastUtil.showToast(getCurrentContext(), "获取权限失败");
        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        if (11100 == requestCode) {
            // Opens the album limited to one video, with no camera and no GIFs; the pick comes
            // back through onActivityResult with REQUEST_VIDEO.
            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setCount(1)
                    .onlyVideo()
                    .start(REQUEST_VIDEO);
        }
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // Responses are told apart by URL, and a statue of 0 counts as success for each of them.
        if (RequestAddress.URL_GETSTS.equals(url)) {
            GetCosStsBean getCosStsBean = (GetCosStsBean) bean;
            if (getCosStsBean.getStatue() == 0) {
                // The tag is the path passed as the last argument of startNet, either the
                // extracted audio or the video.
                uploadFile(tag.toString(), getCosStsBean.getData());
            } else {
                // Without credentials no upload starts, so the progress dialog is closed here.
                hideNetDialog();
            }
        } else if (RequestAddress.URL_TASKYSPZWZADD.equals(url)) {
            TaskYspzwzAddAndEditBean yspzwzAddAndEditBean = (TaskYspzwzAddAndEditBean) bean;
            if (yspzwzAddAndEditBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "任务添加成功");
                // The new task is broadcast with 0 as its second argument before the screen
                // closes; the dialog is hidden whether or not the add succeeded.
                EventBus.getDefault().post(new TaskActionEvent(TaskBean.toTask(yspzwzAddAndEditBean.getData()), 0));
                finish();
            }
            hideNetDialog();
        } else if (RequestAddress.URL_ACTIONPRICE.equals(url)) {
            GetTaskPriceBean getTaskPriceBean = (GetTaskPriceBean) bean;
            if (getTaskPriceBean.getStatue() == 0) {
                // The price is only stored here; a cost label is not recomputed if a video was
                // picked before the price arrived.
                taskPrice = getTaskPriceBean.getData();
            }
        } else if (RequestAddress.URL_GETSHOP.equals(url)) {
            if (bean.getStatue() == 0) {
                tv_wodebi.setText("我的搬运币:" + bean.getShop().getShopnumber());
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // Only the credential and add requests show a dialog, so only those close it on failure; a
        // failed price request just leaves taskPrice null.
        if (RequestAddress.URL_GETSTS.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_TASKYSPZWZADD.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_ACTIONPRICE.equals(url)) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // Reads the album library's result key; a null or empty list leaves the earlier
            // selection untouched.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (null != resultPhotos && resultPhotos.size() > 0) {
                videopath = resultPhotos.get(0).path;
                video_view.setUrl(videopath);
                bt_kaishizhuanhuan.setVisibility(View.VISIBLE);
                bt_xuanzewenjian.setBackgroundResource(R.drawable.four_grey_white);
                bt_xuanzewenjian.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.black));
                // The duration feeds both the cost shown here and the unit count sent with the
                // task.
                mediatime = VideoUtil.getLocationPlayTime(videopath);
                if (taskPrice != null) {
                    // Integer division plus one always rounds up, even on an exact multiple: with
                    // mediatime 150000 and a divisor of 60000 the result is 2 + 1 = 3 units, and
                    // 120000 also gives 3; at a shopnumber of 4 the label shows 12.
                    int gen = (int) (mediatime / TimeUtil.getFenLong() + 1);
                    int xiaohao = gen * taskPrice.getShopnumber();
                    tv_xiaohao.setText("消耗搬运币:" + xiaohao);
                }
            }
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.video_view)
    void videoview() {
        // Opens the player only after a video has been picked.
        if (!StringUtil.isEmpty(videopath)) {
            Bundle bundle = new Bundle();
            bundle.putString("playurl", videopath);
            goTo(ShipinBofangActivity.class, bundle);
        }
    }

    // Builds an ffmpeg command that copies the audio track without re-encoding
    public static String[] getExtractAudioCommand(String filePath, String outPath) {
        // -y lets ffmpeg overwrite an existing output, -i names the input, and -vn drops the video
        // stream, so only audio reaches outPath.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-y");
        cmdlist.append("-i");
        cmdlist.append(filePath);
        cmdlist.append("-vn");
        cmdlist.append("-acodec");
        cmdlist.append("copy");
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(outPath);
        return cmdlist.build();
    }

    @OnClick(R.id.bt_kaishizhuanhuan)
    void kaishizhuanhuan() {
        // Guards against starting before a video is picked or when its duration came back as zero
        // or below.
        if (mediatime <= 0) {
            ToastUtil.showToast(getCurrentContext(), "请选择正确的视频");
            return;
        }
        // The parent folder is created on demand because ffmpeg will not create missing
        // directories for its output.
        audiopath = FileUtil.IDEA_CACHE_IN_BASE + File.separator + "spbyg" + File.separator + UUID.randomUUID().toString() + ".aac";
        File outFile = new File(audiopath);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        // Fast mode uploads only the extracted audio; the other mode uploads the whole video.
        if (sfjisuzwz) {
            showNetDialog("开始解析文件");
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(getExtractAudioCommand(videopath, audiopath))
                    .subscribe(subscriber = new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                    // Fall back to the video file when no audio could be extracted
                    String path = audiopath;
                    if (FileUtil.getMediaTime(audiopath) <= 0) {
                        path = videopath;
                    }
                    // The path goes into the credential request as its tag, and netSuccess uses it
                    // to pick the file for uploadFile.
                    showNetDialog("开始上传文件");
                    startNet(new BaseParams()
                            .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                            .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                            .createParams(), NetType.POST, RequestAddress.URL_GETSTS,
                            GetCosStsBean.class, path);
                }

                @Override
                public void onProgress(int i, long l) {
                    // Closes the parsing dialog on the first progress report; onFinish then opens
                    // the upload dialog.
                    hideNetDialog();
                }

                @Override
                public void onCancel() {
                    hideNetDialog();
                    ToastUtil.showToast(getCurrentContext(), "onCancel");
                }

                @Override
                public void onError(String s) {
                    hideNetDialog();
                    ToastUtil.showToast(getCurrentContext(), "onError");
                }
            });
        } else {
            // In normal mode the video path itself becomes the tag, so uploadFile sends the
            // original file.
            showNetDialog("开始上传文件");
            startNet(new BaseParams()
                    .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                    .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                    .createParams(), NetType.POST, RequestAddress.URL_GETSTS,
                    GetCosStsBean.class, videopath);
        }
    }

    /**
     * Builds a storage client from the temporary credentials, valid from startTime to expiredTime,
     * and uploads the file. The object key is the first entry of getObjs plus the file's
     * extension; for a key "k1" and a path ending in ".aac" the object is "k1.aac". Progress and
     * the outcome both arrive through the listeners set on the returned task.
     */
    private void uploadFile(String path, CosStsBean cosStsBean) {
        SessionQCloudCredentials credentials = new SessionQCloudCredentials(
                cosStsBean.getTmpSecretId(), cosStsBean.getTmpSecretKey(),
                cosStsBean.getSessionToken(), cosStsBean.getStartTime(), cosStsBean.getExpiredTime());
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(cosStsBean.getRegion())
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(getCurrentContext(), serviceConfig);
        String keypath = cosStsBean.getObjs().get(0);
        String fileName = keypath + "." + FileUtil.getFileType(path);
        //每一个成员参数的详细解释查看 PutObjectRequest 类
        PutObjectRequest putObjectRequest = new PutObjectRequest(cosStsBean.getBucket(), fileName, path);
        // 使用临时密钥进行上传
        putObjectRequest.setCredential(credentials);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        //开始上传
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(putObjectRequest, null);

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                // Shows whole percent: 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
                long progress = complete * 100 / target;
                showNetDialog(progress + "%");
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The uploaded object's URL becomes mediaurl in the task request.
                String fileurl = result.accessUrl;
                TaskActionBean taskActionBean = new TaskActionBean();
                taskActionBean.setActionid("YINSHIPINZHUANWENZI");
                // The same round-up unit count used for the cost label, so the charge sent matches
                // what was displayed.
                int time = (int) (mediatime / TimeUtil.getFenLong()) + 1;
                taskActionBean.setNum(time);
                taskActionBean.setActionname("音视频转文字");
                // The action JSON is encrypted, then % is escaped before spaces, so the %20 added
                // for spaces is not escaped again; "a b%" becomes "a%20b%25".
                String json = IMSCodec.encrypt(new Gson().toJson(taskActionBean), "YOUR_ENCRYPTION_KEY").replaceAll("%", "%25").replaceAll(" ", "%20");
                int type = 1;
                if (sfjisuzwz) {
                    type = 0;
                }
                // Submits the task; netSuccess handles the reply and closes the screen on success.
                startNet(new BaseParams()
                                .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                                .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                                .addParams("actionstr", json)
                                .addParams("type", type)
                                .addParams("filename", FileUtil.getFileName(videopath))
                                .addParams("filepath", videopath)
                                .addParams("mediaurl", fileurl)
                                .addParams("mediatime", mediatime)
                                .createParams(), NetType.POST, RequestAddress.URL_TASKYSPZWZADD,
                        TaskYspzwzAddAndEditBean.class);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Only one of the two exceptions is expected to be set; either way the user is
                // told and the dialog is closed.
                if (exception != null) {
                    exception.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                ToastUtil.showToast(getCurrentContext(), "上传失败");
                hideNetDialog();
            }
        });
    }
}
