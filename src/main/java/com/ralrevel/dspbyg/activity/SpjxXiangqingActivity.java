/*
 * Shows the analysis result of one task. It reads a task id from the launching intent and fetches
 * the task. It parses the task's JSON content into up to four tabs (content, subtitles, people,
 * scenes), and each tab's fragment receives the media URL under "videourl". The parsed text stays
 * in fields that the toolbar actions share: copy and export use the joined audio text, and search
 * uses the audio and subtitle entries. Deletion asks for confirmation and sends a request, and
 * both requests come back through netSuccess or netFail, which branch on the request URL.
 */
package com.ralrevel.dspbyg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.AppearIndexPairSetBean;
import com.ralrevel.dspbyg.bean.SpjxInfoBean;
import com.ralrevel.dspbyg.bean.TaskBean;
import com.ralrevel.dspbyg.bean.TbTaskYspzwz;
import com.ralrevel.dspbyg.bean.VideoChangjingBean;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;
import com.ralrevel.dspbyg.bean.WenbenBean;
import com.ralrevel.dspbyg.dialog.WenjianShareDialog;
import com.ralrevel.dspbyg.event.TaskActionEvent;
import com.ralrevel.dspbyg.fragment.VideoChangjingFragment;
import com.ralrevel.dspbyg.fragment.VideoNeirongFragment;
import com.ralrevel.dspbyg.fragment.VideoRenwuFragment;
import com.ralrevel.dspbyg.fragment.VideoZimuFragment;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskDeleteBean;
import com.ralrevel.dspbyg.net.bean.TaskYspzwzInfoBean;
import com.ralrevel.dspbyg.util.VideoRenwuUtil;
import com.ralrevel.dspbyg.view.MVideoShowView;
import com.gy.mbaselibrary.dialog.QuerenDialog;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the share callback for the export dialog; its onClick and itemClickListener bodies are
 * empty.
 */
public class SpjxXiangqingActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener, WenjianShareDialog.ShareListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.video_view)
    MVideoShowView video_view;
    @BindView(R.id.stl_data)
    SlidingTabLayout stl_data;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.tv_shanchutixing)
    TextView tv_shanchutixing;
    /**
     * Read from the "taskid" extra in initData and sent with both the info request and the delete
     * request.
     */
    private String taskid;
    /**
     * Created on the first delete click and reused afterwards.
     */
    private QuerenDialog shanchuDialog;
    private WenjianShareDialog wenjianShareDialog;
    /**
     * Stays null until an info response with statue 0 arrives; playback, export and sharing check
     * it before use.
     */
    private TbTaskYspzwz task;

    /**
     * Tab fragments, appended together with the title list in netSuccess so that index i of both
     * describes the same tab.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<Fragment>();
    /**
     * Audio text entries, passed to the content tab and placed first in the search list.
     */
    private ArrayList<WenbenBean> neirongs = new ArrayList<>();
    /**
     * Subtitle entries, passed to the subtitle tab and to search; they are not part of the copied
     * or exported text.
     */
    private ArrayList<WenbenBean> zimus = new ArrayList<>();

    /**
     * Audio text joined one entry per line; null until an info response is parsed, which copy and
     * export detect through StringUtil.isEmpty.
     */
    private String content;

    @Override
    protected int setContentView() {
        return R.layout.activity_spjx_xiangqing;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上版本设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Lets the layout draw under the now translucent status bar and asks for dark status
            // bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // Gives the spacer view the status bar's height so the content below it starts under
            // the bar; below Lollipop the spacer keeps its layout height.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        taskid = getIntent().getStringExtra("taskid");
        // The reply arrives in netSuccess, or in netFail, tagged with URL_TASKYSPZWZINFO.
        startNet(new BaseParams()
                .addParams("taskid", taskid)
                .createParams(), NetType.GET, RequestAddress.URL_TASKYSPZWZINFO, TaskYspzwzInfoBean.class);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_TASKYSPZWZINFO.equals(url)) {
            TaskYspzwzInfoBean taskYspzwzInfoBean = (TaskYspzwzInfoBean) bean;
            // Only statue 0 is handled; any other value leaves the screen without tabs, preview or
            // hint change.
            if (taskYspzwzInfoBean.getStatue() == 0) {
                task = taskYspzwzInfoBean.getData();
                // Tabs are built only when the task has content; the preview and the hint below
                // are set either way.
                if (!StringUtil.isEmpty(taskYspzwzInfoBean.getData().getContent())) {
                    SpjxInfoBean model = new Gson().fromJson(taskYspzwzInfoBean.getData().getContent(), SpjxInfoBean.class);
                    StringBuilder builder = new StringBuilder();
                    List<String> ptitles = new ArrayList<>();

                    // Each audio entry becomes one WenbenBean and one line in builder, so entries
                    // "a" and "b" give the text "a\nb\n".
                    if (model.getShowInfo() != null && model.getShowInfo().getAudioInfoSet() != null && model.getShowInfo().getAudioInfoSet().size() > 0) {
                        List<SpjxInfoBean.ShowInfoDTO.AudioInfoSetDTO> audioInfoSet = model.getShowInfo().getAudioInfoSet();
                        for (SpjxInfoBean.ShowInfoDTO.AudioInfoSetDTO audioInfoSetDTO : audioInfoSet) {
                            WenbenBean wenbenBean = new WenbenBean();
                            wenbenBean.setContent(audioInfoSetDTO.getContent());
                            wenbenBean.setStarttime(audioInfoSetDTO.getStartTimeStamp());
                            wenbenBean.setEndtime(audioInfoSetDTO.getEndTimeStamp());

                            neirongs.add(wenbenBean);

                            builder.append(wenbenBean.getContent());
                            builder.append("\n");
                        }

                        VideoNeirongFragment videoNeirongFragment = new VideoNeirongFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("neirongs", neirongs);
                        bundle.putString("videourl", task.getMediaurl());
                        videoNeirongFragment.setArguments(bundle);
                        mFagments.add(videoNeirongFragment);
                        ptitles.add("内容");
                    }
                    // Subtitle entries are collected the same way as audio entries but are not
                    // appended to builder.
                    if (model.getShowInfo() != null && model.getShowInfo().getTextInfoSet() != null && model.getShowInfo().getTextInfoSet().size() > 0) {
                        List<SpjxInfoBean.ShowInfoDTO.TextInfoSetDTO> textInfoSet = model.getShowInfo().getTextInfoSet();
                        for (SpjxInfoBean.ShowInfoDTO.TextInfoSetDTO textInfoSetDTO : textInfoSet) {
                            WenbenBean wenbenBean = new WenbenBean();
                            wenbenBean.setContent(textInfoSetDTO.getContent());
                            wenbenBean.setStarttime(textInfoSetDTO.getStartTimeStamp());
                            wenbenBean.setEndtime(textInfoSetDTO.getEndTimeStamp());

                            zimus.add(wenbenBean);
                        }

                        VideoZimuFragment videoZimuFragment = new VideoZimuFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("videourl", task.getMediaurl());
                        bundle.putSerializable("zimus", zimus);
                        videoZimuFragment.setArguments(bundle);
                        mFagments.add(videoZimuFragment);
                        ptitles.add("字幕");
                    }
                    if (model.getShowInfo() != null) {
                        // The people tab needs at least one classified or unknown person, and it
                        // is added only if VideoRenwuUtil returns at least one group.
                        if ((model.getShowInfo().getClassifiedPersonInfoSet() != null && model.getShowInfo().getClassifiedPersonInfoSet().size() > 0)
                                || (model.getShowInfo().getUnknownPersonSet() != null && model.getShowInfo().getUnknownPersonSet().size() > 0)) {
                            // 预处理人物title
                            ArrayList<VideoRenwuFenleiBean> renwuFenleis = VideoRenwuUtil.getRenwuFenleis(model.getShowInfo().getClassifiedPersonInfoSet()
                                    , model.getShowInfo().getUnknownPersonSet());
                            if (renwuFenleis != null && renwuFenleis.size() > 0) {
                                VideoRenwuFragment videoRenwuFragment = new VideoRenwuFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("videourl", task.getMediaurl());
                                bundle.putSerializable("renwus", renwuFenleis);
                                videoRenwuFragment.setArguments(bundle);
                                mFagments.add(videoRenwuFragment);
                                ptitles.add("人物");
                            }
                        }
                    }
                    // 场景
                    if (model.getShowInfo() != null && model.getShowInfo().getFrameTagSet() != null
                            && model.getShowInfo().getFrameTagSet().getTagSet() != null && model.getShowInfo().getFrameTagSet().getTagSet().size() > 0) {
                        List<SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO> tagSet = model.getShowInfo().getFrameTagSet().getTagSet();

                        ArrayList<VideoChangjingBean> changjings = new ArrayList<>();

                        for (SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO tagSetDTO : tagSet) {

                            if (tagSetDTO.getL2TagSet() != null) {
                                List<SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO.L2TagSetDTO> l2TagSet = tagSetDTO.getL2TagSet();

                                for (SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO.L2TagSetDTO l2TagSetDTO : l2TagSet) {

                                    if (l2TagSetDTO.getL3TagSet() != null) {
                                        List<SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO.L2TagSetDTO.L3TagSetDTO> l3TagSet = l2TagSetDTO.getL3TagSet();


                                        for (SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.TagSetDTO.L2TagSetDTO.L3TagSetDTO l3TagSetDTO : l3TagSet) {

                                            if (l3TagSetDTO.getAppearIndexPairSet() != null) {
                                                List<AppearIndexPairSetBean> appearIndexPairSet = l3TagSetDTO.getAppearIndexPairSet();

                                                for (AppearIndexPairSetBean appearIndexPairSetBean : appearIndexPairSet) {

                                                    // Only pairs whose appearIndex is 3 produce a scene;
                                                    // their index selects an entry in videoAppearSet.
                                                    // For example, a pair (3, 2) takes the third
                                                    // appearance's times and image and labels it with
                                                    // the names of the three enclosing tags.
                                                    if (appearIndexPairSetBean.getAppearIndex() == 3) {

                                                        SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.AppearInfoDTO.VideoAppearSetDTO videoAppearSetDTO = model.getShowInfo().getFrameTagSet().getAppearInfo().getVideoAppearSet().get(appearIndexPairSetBean.getIndex());

                                                        VideoChangjingBean videoChangjingBean = new VideoChangjingBean();
                                                        videoChangjingBean.setEndtime(videoAppearSetDTO.getEndTimeStamp());
                                                        videoChangjingBean.setImageurl(videoAppearSetDTO.getImageURL());
                                                        videoChangjingBean.setStarttime(videoAppearSetDTO.getStartTimeStamp());
                                                        videoChangjingBean.setL1tag(StringUtil.getUIStr(tagSetDTO.getName()));
                                                        videoChangjingBean.setL2tag(StringUtil.getUIStr(l2TagSetDTO.getName()));
                                                        videoChangjingBean.setL3tag(StringUtil.getUIStr(l3TagSetDTO.getName()));


                                                        changjings.add(videoChangjingBean);

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }
                            }

                        }

                        // The scene tab is added only when at least one pair matched.
                        if (changjings.size() > 0) {
                            VideoChangjingFragment videoChangjingFragment = new VideoChangjingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("changjings", changjings);
                            bundle.putString("videourl", task.getMediaurl());
                            videoChangjingFragment.setArguments(bundle);
                            mFagments.add(videoChangjingFragment);
                            ptitles.add("场景");
                        }
                    }

                    // When there were no audio entries, content becomes an empty string, and copy
                    // and export then show their failure toasts.
                    content = builder.toString();

                    // The titles array and mFagments have the same length because each tab adds
                    // one of each.
                    stl_data.setViewPager(vp_data, ptitles.toArray(new String[ptitles.size()]), this, mFagments);
                }

                // The preview prefers the cover image and falls back to the media URL.
                if (!StringUtil.isEmpty(taskYspzwzInfoBean.getData().getCoverimageurl())) {
                    video_view.setUrl(taskYspzwzInfoBean.getData().getCoverimageurl());
                } else {
                    video_view.setUrl(taskYspzwzInfoBean.getData().getMediaurl());
                }
                // The deletion hint is hidden when the media URL contains this marker string, and
                // shown otherwise.
                if (taskYspzwzInfoBean.getData().getMediaurl().contains("YOUR_BUCKET-YOUR_APPID")) {
                    tv_shanchutixing.setVisibility(View.GONE);
                } else {
                    tv_shanchutixing.setVisibility(View.VISIBLE);
                }
            }
        } else if (RequestAddress.URL_TASKDELETE.equals(url)) {
            // Closes the progress dialog opened in the confirm listener, whether or not the
            // deletion succeeded.
            hideNetDialog();
            TaskDeleteBean taskDeleteBean = (TaskDeleteBean) bean;
            if (taskDeleteBean.getStatue() == 0) {
                //删除成功
                ToastUtil.showToast(getCurrentContext(), "删除成功");
                // Posts TaskActionEvent with the converted task and -1, then closes the screen.
                EventBus.getDefault().post(new TaskActionEvent(TaskBean.toTask(taskDeleteBean.getData()), -1));
                finish();
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // An info failure is left to the base class; a delete failure only closes the progress
        // dialog.
        if (RequestAddress.URL_TASKYSPZWZINFO.equals(url)) {
        } else if (RequestAddress.URL_TASKDELETE.equals(url)) {
            hideNetDialog();
        }

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ib_shanchu)
    void shanchu() {
        if (shanchuDialog == null) {
            shanchuDialog = new QuerenDialog(getCurrentContext(), R.style.netdialog_base);
        }
        // The title and listener are set again on every click, replacing the earlier ones on the
        // reused dialog.
        shanchuDialog.setTitle("是否要删除该任务\n删除后不可恢复");
        shanchuDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object paramObject) {
                showNetDialog();

                // The delete request carries the logged-in user's id and token along with the task
                // id.
                startNet(new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                        .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                        .addParams("taskid", taskid)
                        .createParams(), NetType.POST, RequestAddress.URL_TASKDELETE, TaskDeleteBean.class);
            }

            @Override
            public void cancleListener(Object paramObject) {

            }
        });
        shanchuDialog.show();
    }

    @OnClick(R.id.video_view)
    void shipinbofang() {
        // Playback starts only once the task has loaded, and it passes the media URL through
        // StringUtil.getUIStr.
        if (task != null) {
            Bundle bundle = new Bundle();
            bundle.putString("playurl", StringUtil.getUIStr(task.getMediaurl()));

            goTo(ShipinBofangActivity.class, bundle);
        }
    }

    @OnClick(R.id.ib_sousuo)
    void sousuo() {
        // Builds a fresh list with audio entries first, then subtitles; before the info response
        // both lists are empty, so search gets an empty list.
        ArrayList<WenbenBean> sousuos = new ArrayList<>();
        sousuos.addAll(neirongs);
        sousuos.addAll(zimus);

        Bundle bundle = new Bundle();
        bundle.putSerializable("wenbens", sousuos);
        bundle.putInt("type", 2);

        goTo(ZwzSousuoActivity.class, bundle);
    }

    @OnClick(R.id.ib_fuzhi)
    void fuzhi() {
        // Only non-empty text reaches the clipboard.
        if (!StringUtil.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", content);
            clipboard.setPrimaryClip(clip);

            ToastUtil.showToast(getCurrentContext(), "复制成功");
        } else {
            ToastUtil.showToast(getCurrentContext(), "内容获取失败");
        }
    }

    @OnClick(R.id.ib_daochu)
    void daochu() {
        // Export needs both a loaded task and non-empty text before it opens the share dialog.
        if (task == null) {
            ToastUtil.showToast(getCurrentContext(), "任务未获取到");
        } else {
            if (StringUtil.isEmpty(content)) {
                ToastUtil.showToast(getCurrentContext(), "未获取到数据");
            } else {
                if (wenjianShareDialog == null) {
                    // Built once, at full screen width and anchored to the bottom, with this
                    // activity as listener so that a choice arrives in shareListener.
                    wenjianShareDialog = new WenjianShareDialog.Builder(getCurrentContext()).setWidth(ScreenUtil.getScreenWidth(getCurrentContext()))
                            .setGravity(Gravity.BOTTOM).create().setConfirmListener(this);
                }
                wenjianShareDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickListener(View v, Class m, int position, Object paramObject) {

    }

    @Override
    public void shareListener(int type, Object paramObject) {
        if (task != null) {
            // Each export writes a new file with a random UUID name in the spbyg folder on
            // external storage, so earlier exports are not overwritten.
            String cacheDir = Environment.getExternalStorageDirectory() + "/spbyg";
            File cacheDirFile = new File(cacheDir);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }

            String cacheFile = cacheDir + File.separator + UUID.randomUUID().toString() + ".txt";

            FileWriter out = null;
            try {
                // If writing fails, a toast is shown and the method returns without sending any
                // intent.
                out = new FileWriter(cacheFile);
                BufferedWriter bw = new BufferedWriter(out);
                bw.write(content);
                bw.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(getCurrentContext(), "文件导出失败");
                return;
            }


            Uri uri = null;
            File file = new File(cacheFile);
            // From Android 7.0 the file is shared as a content URI from FileProvider with the
            // authority package name + ".provider"; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //大于等于7.0使用此方法
                try {
                    uri = FileProvider.getUriForFile(getApplicationContext(), ProjectApp.getInstance().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //小于7.0使用此方法
                uri = Uri.fromFile(file);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("text/plain");
            // NEW_TASK starts the receiving app in its own task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // 分享到微信
            if (type == 0) {
                shareIntent.setPackage("com.tencent.mm");
            } else if (type == 1) {
                shareIntent.setPackage("com.tencent.mobileqq");
            }
            // Checks that some activity can handle the intent before starting it; with no handler,
            // types 0 and 1 show a not-installed toast and other types show nothing.
            if (shareIntent.resolveActivity(getCurrentContext().getPackageManager()) != null) {
                startActivity(shareIntent);
            } else {
                if (type == 0) {
                    ToastUtil.showToast(getCurrentContext(), "微信未安装");
                } else if (type == 1) {
                    ToastUtil.showToast(getCurrentContext(), "QQ未安装");
                }
            }
        } else {
            ToastUtil.showToast(getCurrentContext(), "任务未获取到");
        }
    }
}
