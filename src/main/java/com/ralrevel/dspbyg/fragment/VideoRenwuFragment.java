/*
 * Shows two linked lists: a horizontal strip of categories taken from the "renwus" argument, and a
 * vertical list holding the entries of the selected category's getAppears(). initViews only sets
 * up layout managers and dividers; setData then fills the category list, builds both adapters and
 * loads category 0. Both adapters receive this fragment, which implements both listener
 * interfaces, so their clicks come back to itemClickListener and onClick. Picking a category
 * refills the shared renwus list in place. Tapping an entry plays the "videourl" argument between
 * its start and end times, and the ib_xiazai button opens SpjqActivity with the same time range.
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
import com.ralrevel.dspbyg.adapter.RenwuAdapter;
import com.ralrevel.dspbyg.adapter.RenwuFenleiAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseFragment;
import com.ralrevel.dspbyg.bean.VideoRenwuBean;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoRenwuFragment extends ProjectBaseFragment implements OnItemClickListener ,View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.rv_fenlei)
    RecyclerView rv_fenlei;

    /**
     * Filled once in setData from the arguments; an index into this list is a category position.
     */
    private List<VideoRenwuFenleiBean> fenleis = new ArrayList<>();
    /**
     * The same list instance is handed to RenwuAdapter, so setRenwus clears and refills it rather
     * than replacing it, keeping the adapter and the click handlers on one list.
     */
    private List<VideoRenwuBean> renwus = new ArrayList<>();
    private RenwuFenleiAdapter renwuFenleiAdapter;
    private RenwuAdapter renwuAdapter;
    private String videourl;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Categories scroll sideways; the entry list below uses the default vertical orientation.
        rv_fenlei.setLayoutManager(new LinearLayoutManager(getCurrentContext(),LinearLayoutManager.HORIZONTAL,false));
        rv_fenlei.addItemDecoration(new ItemDecorationPowerful(RecyclerView.HORIZONTAL
                , ColorUtil.getResourceColor(getCurrentContext(), R.color.white)
                , ScreenUtil.dp2px(10, getCurrentContext())));

        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        rv_data.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL
                , ColorUtil.getResourceColor(getCurrentContext(), R.color.white)
                , ScreenUtil.dp2px(10, getCurrentContext())));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Arguments must be present, since getArguments() is dereferenced directly; a missing key
        // leaves videourl null and the player gets a null URL.
        videourl = getArguments().getString("videourl");

        // Unchecked cast of the serialized list; a missing key yields null, handled below by
        // leaving fenleis empty.
        ArrayList<VideoRenwuFenleiBean> renwuFenleiBeans =  (ArrayList<VideoRenwuFenleiBean>)getArguments().getSerializable("renwus");


        if(renwuFenleiBeans!=null){
            fenleis.addAll(renwuFenleiBeans);
        }


        renwuFenleiAdapter = new RenwuFenleiAdapter(getCurrentContext(), fenleis, this, this);
        // The first category is marked chosen before the adapter is attached, matching the
        // setRenwus(0) call below.
        renwuFenleiAdapter.setChosePosition(0);
        rv_fenlei.setAdapter(renwuFenleiAdapter);

        renwuAdapter = new RenwuAdapter(getCurrentContext(), renwus, this, this);
        rv_data.setAdapter(renwuAdapter);

        // Expects at least one category: with an empty fenleis, get(0) in setRenwus throws
        // IndexOutOfBoundsException.
        setRenwus(0);
    }
    @Override
    public int setLayout() {
        return R.layout.fragment_video_renwu;
    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * Replaces the visible entries with the given category's appears list; a null category or a
     * null appears list leaves the entry list empty.
     */
    private void setRenwus(int position){

        VideoRenwuFenleiBean videoRenwuFenleiBean = fenleis.get(position);
        renwus.clear();

        if(videoRenwuFenleiBean!=null&&videoRenwuFenleiBean.getAppears()!=null){

            renwus.addAll(videoRenwuFenleiBean.getAppears());

        }

        // Full refresh, since the whole list content may have changed.
        renwuAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClickListener(View v, Class cls, int position, Object data) {

        // cls tells which adapter reported the click, because both share this listener.
        if(RenwuFenleiAdapter.class==cls){
            // Re-tapping the already chosen category does nothing, which avoids a redundant
            // reload.
            if(position!=renwuFenleiAdapter.getChosePosition()){
                renwuFenleiAdapter.setChosePosition(position);
                // Redraws the strip so the highlight moves before the entries are swapped.
                renwuFenleiAdapter.notifyDataSetChanged();
                setRenwus(position);
            }
        }else if(RenwuAdapter.class==cls){
            // position indexes renwus, which always holds the currently chosen category's entries.
            VideoRenwuBean videoRenwuBean = renwus.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("playurl", videourl);
            bundle.putFloat("starttime", videoRenwuBean.getStarttime());
            bundle.putFloat("endtime", videoRenwuBean.getEndtime());
            goTo(ShipinBofangActivity.class, bundle);
        }

    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag
            , Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag
            , Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId()  == R.id.ib_xiazai) {

            // The button's tag must hold an Integer position into renwus; any other tag makes this
            // cast fail.
            int position=(Integer)view.getTag();
           VideoRenwuBean videoRenwuBean = renwus.get(position);

            Bundle bundle=new Bundle();
            // SpjqActivity reads the URL under "mediaurl", while the player above uses "playurl".
            bundle.putString("mediaurl",videourl);
            bundle.putFloat("starttime",videoRenwuBean.getStarttime());
            bundle.putFloat("endtime",videoRenwuBean.getEndtime());
            goTo(SpjqActivity.class,bundle);
        }
    }
}
