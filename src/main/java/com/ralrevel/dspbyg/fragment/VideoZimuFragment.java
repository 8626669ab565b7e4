/*
 * Lists text entries passed in the "zimus" argument through a WenbenAdapter, with this fragment as
 * both item and button listener. Tapping an entry plays the "videourl" argument between that
 * entry's start and end times. The ib_xiazai button opens SpjqActivity with the same range, and
 * ib_itemfuzhi copies the entry's content to the clipboard. All three actions look the entry up by
 * position in the same wenbens list the adapter shows.
 */
package com.ralrevel.dspbyg.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.SpjqActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.adapter.WenbenAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseFragment;
import com.ralrevel.dspbyg.bean.WenbenBean;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoZimuFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * Shared with WenbenAdapter; positions reported by clicks index into this list.
     */
    private List<WenbenBean> wenbens = new ArrayList<>();
    private WenbenAdapter wenbenAdapter;

    private String videourl;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Arguments must be present; a missing key leaves videourl null.
        videourl = getArguments().getString("videourl");

        // A missing "zimus" key gives null, leaving the list empty rather than failing.
        ArrayList<WenbenBean> wenbenBeans =  (ArrayList<WenbenBean>)getArguments().getSerializable("zimus");
        if(wenbenBeans!=null){
            wenbens.addAll(wenbenBeans);
        }

        wenbenAdapter = new WenbenAdapter(getCurrentContext(), wenbens, this, this);
        // Set before the adapter is attached to the RecyclerView, so the first layout already uses
        // mode 2.
        wenbenAdapter.setType(2);
        rv_data.setAdapter(wenbenAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_video_zimu;
    }

    @Override
    public void lazyLoadData() {

    }


    @Override
    public void itemClickListener(View v, Class cls, int position, Object data) {
        // Only clicks from WenbenAdapter are handled; other sources are ignored.
        if(WenbenAdapter.class==cls){
            WenbenBean wenbenBean = wenbens.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("playurl", videourl);
            bundle.putFloat("starttime", wenbenBean.getStarttime());
            bundle.putFloat("endtime", wenbenBean.getEndtime());
            // Playback is limited to the entry's start and end times, in the units the entry bean
            // stores.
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


            // The button's tag must hold an Integer position into wenbens, or the cast fails.
            int position=(Integer)view.getTag();
            WenbenBean wenbenBean = wenbens.get(position);

            Bundle bundle=new Bundle();
            // SpjqActivity takes the URL under "mediaurl", unlike the player's "playurl".
            bundle.putString("mediaurl",videourl);
            bundle.putFloat("starttime",wenbenBean.getStarttime());
            bundle.putFloat("endtime",wenbenBean.getEndtime());
            goTo(SpjqActivity.class,bundle);
        }else if (view.getId()  == R.id.ib_itemfuzhi) {
            int position=(Integer)view.getTag();
            WenbenBean wenbenBean = wenbens.get(position);

            // Needs the fragment to be attached, since getActivity() is used for the system
            // service.
            ClipboardManager clipboard=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the entry's content text is copied, under the label "simple text".
            ClipData clipData=ClipData.newPlainText("simple text",wenbenBean.getContent());
            clipboard.setPrimaryClip(clipData);

            ToastUtil.showToast(getCurrentContext(),"复制成功");
        }
    }
}
