/*
 * Runs a video-to-audio task. On start it asks for the price of the "SHIPINZHUANYINPIN" action,
 * and netSuccess stores that price and the user's balance. The user picks a video either from the
 * local album, after a permission check, or from YunpanGuanliActivity, and filechoseType records
 * which source was used. Starting first checks the price against the balance. A local video is
 * then turned into an .aac file by FFmpeg and the file's path is posted, while a remote file's
 * media url is posted directly. All replies are told apart by url in netSuccess and netFail.
 */
package com.ralrevel.dspbyg.activity.spzyp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.ZhifuActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.activity.yunpan.YunpanGuanliActivity;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.TaskPriceBean;
import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.ralrevel.dspbyg.dialog.WenjianyuanDialog;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetTaskPriceBean;
import com.ralrevel.dspbyg.net.bean.TaskSpzypDataBean;
import com.ralrevel.dspbyg.util.GalleryHelper;
import com.ralrevel.dspbyg.view.MVideoShowView;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.GlideEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class SpzypActivity extends ProjectBaseActivity {

    @BindView(R.id.ib_right)
    ImageButton ib_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.bt_xuanzewenjian)
    Button bt_xuanzewenjian;
    @BindView(R.id.bt_kaishizhuanhuan)
    Button bt_kaishizhuanhuan;
    @BindView(R.id.video_view)
    MVideoShowView video_view;
    /**
     * onActivityResult uses these codes to tell an album pick (100) from a remote-file pick (101).
     */
    private final int REQUEST_VIDEO = 100;
    private final int REQUEST_YUNPAN = 101;
    private String videopath;
    private WenjianyuanDialog wenjianyuanDialog;
    /**
     * Source of the current selection: 0 means the local video in videopath and 1 means
     * yunpanFile. It is 0 before any pick, and videoview and kaishizhuanhuan branch on it.
     */
    private int filechoseType;
    private YunpanFileBean yunpanFile;
    /**
     * Output path of the latest FFmpeg run, read again in onFinish to add the file to the gallery
     * and send its path.
     */
    private String audiopath;
    /**
     * kaishizhuanhuan refuses to start while this or shop is still null.
     */
    private TaskPriceBean taskPrice;
    /**
     * Kept so onDestroy can dispose a running FFmpeg subscription when the screen closes.
     */
    private RxFFmpegSubscriber subscriber;
    @BindView(R.id.tv_wodebi)
    TextView tv_wodebi;
    @BindView(R.id.tv_xiaohao)
    TextView tv_xiaohao;

    @Override
    protected int setContentView() {
        return R.layout.activity_spzyp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until the first local conversion starts.
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("视频转音频");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }

        ib_right.setImageResource(R.mipmap.icon_jilu);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        video_view.setInfo("请选择视频");
        // actionid and shop belong to the base activity. This price request produces the
        // URL_ACTIONPRICE reply that fills taskPrice and shop.
        actionid = "SHIPINZHUANYINPIN";
        getActionPrice(actionid);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_xuanzewenjian)
    void xuanzewenjian() {
        // The dialog is created once and reused, and its listener is set again on every open.
        if (wenjianyuanDialog == null) {
            wenjianyuanDialog = new WenjianyuanDialog(getCurrentContext(), R.style.bottom_dialog_base);
        }
        wenjianyuanDialog.setListener(new WenjianyuanDialog.ControlListener() {
            @Override
            public void controlListener(int position) {
                if (position == 0) {//选择视频文件
                    // Code 11100 links this request to permissionSuccess, which opens the album,
                    // and to permissionFail, which shows a toast.
                    requestPermission(11100, "选择视频文件并进行音频转换，我们需要获取您的文件管理权限及存储权限", null);
                } else if (position == 1) {
                    // The picked file comes back in onActivityResult under REQUEST_YUNPAN as the
                    // "file" extra.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putBoolean("ischose", true);
                    goTo(YunpanGuanliActivity.class, REQUEST_YUNPAN, bundle);
                }
            }
        });
        wenjianyuanDialog.show();
    }

    @Override
    protected void permissionFail(int requestCode, Object obj) {
        super.permissionFail(requestCode, obj);
        if (11100 == requestCode) {
            ToastUtil.showToast(getCurrentContext(), "获取权限失败");
        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object obj) {
        super.permissionSuccess(requestCode, obj);
        if (11100 == requestCode) {
            // The album is limited to one item and to videos only, and its result returns under
            // REQUEST_VIDEO.
            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance()).setCount(1).onlyVideo().start(REQUEST_VIDEO);
        }
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // Replies are told apart only by url, so each request handled here must use its own
        // address.
        if (RequestAddress.URL_ACTIONPRICE.equals(url)) {
            GetTaskPriceBean data = (GetTaskPriceBean) bean;
            // Status 0 counts as success throughout this method; any other value leaves the labels
            // unchanged.
            if (data.getStatue() == 0) {
                taskPrice = data.getData();
                // shop and both labels are updated only when price data is present; otherwise shop
                // stays null and a later start reports a price failure.
                if (taskPrice != null) {
                    shop = data.getShop();
                    tv_xiaohao.setText("消耗搬运币:" + taskPrice.getShopnumber());
                    tv_wodebi.setText("我的搬运币:" + data.getShop().getShopnumber());
                }
            }
        } else if (RequestAddress.URL_GETSHOP.equals(url)) {
            if (bean.getStatue() == 0) {
                tv_wodebi.setText("我的搬运币:" + bean.getShop().getShopnumber());
            }
        } else if (RequestAddress.URL_USEACTION.equals(url)) {
            // A URL_USEACTION reply closes the screen, and netFail does the same for a failed one.
            hideNetDialog();
            finish();
        } else if (RequestAddress.URL_TASKSPZYPLOCATIONADD.equals(url)) {
            // Both task replies close the loading dialog that kaishizhuanhuan opened, and they
            // show a toast only on status 0.
            hideNetDialog();
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "任务提交成功,音频已保存到本地");
            }
        } else if (RequestAddress.URL_TASKSPZYPADD.equals(url)) {
            hideNetDialog();
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "任务提交成功");
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                           Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // Price and balance failures are ignored. taskPrice then stays null, and kaishizhuanhuan
        // shows its price-failure toast.
        if (RequestAddress.URL_ACTIONPRICE.equals(url)) {

        } else if (RequestAddress.URL_GETSHOP.equals(url)) {

        } else if (RequestAddress.URL_USEACTION.equals(url)) {
            hideNetDialog();
            finish();
        } else if (RequestAddress.URL_TASKSPZYPLOCATIONADD.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_TASKSPZYPADD.equals(url)) {
            hideNetDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // EasyPhotos returns its selection under this key; only the first item is used, since
            // the album was limited to one.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                // A local pick switches the source to 0, reveals the start button and restyles the
                // select button.
                filechoseType = 0;
                videopath = resultPhotos.get(0).path;
                video_view.setUrl(videopath);
                bt_kaishizhuanhuan.setVisibility(View.VISIBLE);
                bt_xuanzewenjian.setBackgroundResource(R.drawable.four_grey_white);
                bt_xuanzewenjian.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.black));
            }
        }
        if (requestCode == REQUEST_YUNPAN && resultCode == RESULT_OK) {
            // A remote pick switches the source to 1, but only when a file was actually returned.
            yunpanFile = (YunpanFileBean) data.getSerializableExtra("file");
            if (yunpanFile != null) {
                filechoseType = 1;
                // Only the remote file's cover image is shown here; its media url is used later
                // for playback and for the task.
                video_view.setUrl(yunpanFile.getCoverimgurl());
                bt_kaishizhuanhuan.setVisibility(View.VISIBLE);
                bt_xuanzewenjian.setBackgroundResource(R.drawable.four_grey_white);
                bt_xuanzewenjian.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.black));
            }
        }
    }


    @OnClick(R.id.ib_right)
    void spzypliebiao() {
        goTo(SpzypJiluActivity.class);
    }

    @OnClick(R.id.video_view)
    void videoview() {
        // Source 0 opens the player only after a local video has been chosen, and source 1 plays
        // the remote media url.
        if (filechoseType == 0) {
            if (!StringUtil.isEmpty(videopath)) {
                Bundle bundle = new Bundle();
                bundle.putString("playurl", videopath);
                goTo(ShipinBofangActivity.class, bundle);
            }
        } else if (filechoseType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("playurl", yunpanFile.getMediaurl());
            goTo(ShipinBofangActivity.class, bundle);
        }
    }


    /**
     * For example, ("/a.mp4", "/b.aac") yields -y -i /a.mp4 -vn -acodec copy -preset superfast
     * /b.aac. Here -y overwrites an existing output, -vn drops the video, and copy writes the
     * audio stream without re-encoding it.
     */
    public static String[] getExtractAudioCommand(String videoPath, String outPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-y");
        cmdlist.append("-i");
        cmdlist.append(videoPath);

        //过滤掉视频流
        cmdlist.append("-vn");

        cmdlist.append("-acodec");
        cmdlist.append("copy");

        cmdlist.append("-preset");               // 编码速度预设
        cmdlist.append("superfast");

        cmdlist.append(outPath);
        return cmdlist.build();
    }


    @OnClick(R.id.bt_kaishizhuanhuan)
    void kaishizhuanhuan() {
        // Both the price and the balance must have arrived before anything else happens.
        if (taskPrice!=null&&shop!=null){
            // The check compares int values: a price of 5 against a balance of 3 sends the user to
            // ZhifuActivity without converting, while equal values may proceed.
            if (taskPrice.getShopnumber().intValue()>shop.getShopnumber().intValue()){
                ToastUtil.showToast(getCurrentContext(),"您的搬运币不足");
                goTo(ZhifuActivity.class);
                return;
            }
            if (filechoseType == 0) {
                if (StringUtil.isEmpty(videopath)) {
                    ToastUtil.showToast(getCurrentContext(), "请选择视频");
                    return;
                }

                // The output goes in an "spbyg" folder under FileUtil.IDEA_CACHE_BASE and is named
                // after the video plus a random UUID. Repeated conversions of the same video
                // therefore get distinct files.
                audiopath = FileUtil.IDEA_CACHE_BASE + File.separator + "spbyg" + File.separator + FileUtil.getFileOnleName(videopath) + UUID.randomUUID().toString() + ".aac";

                File audiofile = new File(audiopath);

                // The folder is created on first use so FFmpeg has somewhere to write the output.
                if (!audiofile.getParentFile().exists()) {
                    audiofile.getParentFile().mkdirs();
                }

                // The loading dialog stays up until the task request answers or FFmpeg cancels or
                // fails.
                showNetDialog();
                RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(getExtractAudioCommand(videopath, audiopath))
                        .subscribe(subscriber = new RxFFmpegSubscriber() {
                            @Override
                            public void onFinish() {
                                // Once FFmpeg finishes, the audio is registered with the gallery
                                // and its local path is posted with the user's id and token. The
                                // reply arrives in netSuccess under URL_TASKSPZYPLOCATIONADD.
                                GalleryHelper.addAudioToGallery(getCurrentContext(), audiopath);

                                BaseParams requestBodyParams = new BaseParams()
                                        .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                                        .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                                        .addParams("filepath", audiopath);
                                startNet(requestBodyParams.createParams(), NetType.POST, RequestAddress.URL_TASKSPZYPLOCATIONADD, TaskSpzypDataBean.class);

                            }

                            @Override
                            public void onProgress(int progress, long progressTime) {
                            }

                            @Override
                            public void onCancel() {
                                // On cancel or error the dialog is closed and no task request is
                                // sent.
                                hideNetDialog();
                                ToastUtil.showToast(getCurrentContext(), "onCancel");
                            }

                            @Override
                            public void onError(String message) {
                                hideNetDialog();
                                ToastUtil.showToast(getCurrentContext(), "onError");
                            }
                        });
            } else if (filechoseType == 1) {
                // Remote files skip FFmpeg entirely: their media url is sent as audiourl, and the
                // reply arrives under URL_TASKSPZYPADD.
                showNetDialog();
                BaseParams requestBodyParams = new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                        .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                        .addParams("audiourl", yunpanFile.getMediaurl());
                startNet(requestBodyParams.createParams(), NetType.POST, RequestAddress.URL_TASKSPZYPADD, TaskSpzypDataBean.class);
            }
        }else{
            ToastUtil.showToast(getCurrentContext(),"获取任务价格失败");
        }

    }
}
