/*
 * Lists the scene items of one video, all taken from the fragment arguments, with no network
 * request. Tapping a row opens ShipinBofangActivity with the video URL and that item's start and
 * end times. Tapping the row's ib_xiazai button opens SpjqActivity with the same times.
 */
package com.ralrevel.dspbyg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.SpjqActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.adapter.ChangjingAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseFragment;
import com.ralrevel.dspbyg.bean.VideoChangjingBean;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoChangjingFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    /**
     * One URL for the whole video. Each item's start and end times pick out a segment of it.
     */
    private String videourl;



    /**
     * The adapter gets this same list, and it is filled in setData before the adapter is built.
     */
    private List<VideoChangjingBean> changjings = new ArrayList<>();
    private ChangjingAdapter changjingAdapter;

    @Override
    public int setLayout() {
        return R.layout.fragment_video_zimu;
    }

    /**
     * Everything comes from the arguments in setData, so there is nothing to load here.
     */
    @Override
    public void lazyLoadData() {

    }



    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));

        // Puts a 10dp white gap between rows instead of a line.
        rv_data.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL,
                ColorUtil.getResourceColor(getCurrentContext(), R.color.white),
                ScreenUtil.dp2px(10, getCurrentContext())));

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        videourl = getArguments().getString("videourl");
        // getSerializable gives null when "changjings" is absent. The list then stays empty and
        // the adapter shows no rows.
        ArrayList<VideoChangjingBean> videoChangjingBeans = (ArrayList<VideoChangjingBean>) getArguments().getSerializable("changjings");
        if (videoChangjingBeans != null) {
            changjings.addAll(videoChangjingBeans);
        }


        // The fragment is passed as both listeners, so row taps reach itemClickListener and
        // ib_xiazai taps reach onClick.
        changjingAdapter = new ChangjingAdapter(getCurrentContext(), changjings, this, this);
        rv_data.setAdapter(changjingAdapter);

    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View getView, Class classz, int position, Object object) {
        // Only clicks reported by ChangjingAdapter are handled, and position indexes changjings.
        if (ChangjingAdapter.class == classz) {
            VideoChangjingBean videoChangjingBean = changjings.get(position);
            Bundle bundle = new Bundle();
            // The player reads the URL under "playurl", while onClick below passes it to
            // SpjqActivity under "mediaurl".
            bundle.putString("playurl", videourl);
            bundle.putFloat("starttime", videoChangjingBean.getStarttime());
            bundle.putFloat("endtime", videoChangjingBean.getEndtime());
            goTo(ShipinBofangActivity.class, bundle);
        }
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ib_xiazai){
            // The button's tag is read as the row's index into changjings.
            int pos=(int)v.getTag();
            VideoChangjingBean videoChangjingBean=changjings.get(pos);
            Bundle bundle = new Bundle();
            bundle.putString("mediaurl",videourl);
            bundle.putFloat("starttime",videoChangjingBean.getStarttime());
            bundle.putFloat("endtime",videoChangjingBean.getEndtime());
            goTo(SpjqActivity.class,bundle);
        }

    }
}
