/*
 * Lists the text items of one video, taken from the "neirongs" argument, with no network request.
 * Tapping a row plays that item's time span in ShipinBofangActivity. The row's ib_xiazai button
 * opens SpjqActivity for the same span. The ib_itemfuzhi button copies the item's text to the
 * clipboard.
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

public class VideoNeirongFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    private String videourl;



    /**
     * The adapter gets this same list, and it is filled in initViews just before the adapter is
     * built.
     */
    private List<WenbenBean> wenbens = new ArrayList<>();
    private WenbenAdapter wenbenAdapter;

    @Override
    public int setLayout() {
        return R.layout.fragment_video_neirong;
    }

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
        // The arguments are read here in initViews rather than in setData, so the list and adapter
        // are ready as soon as the views are.
        videourl = getArguments().getString("videourl");
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));

        // A missing "neirongs" key gives null, and the list stays empty.
        ArrayList<WenbenBean> wenbenBeans = (ArrayList<WenbenBean>) getArguments().getSerializable("neirongs");
        if (wenbenBeans != null) {
            wenbens.addAll(wenbenBeans);
        }
        // The fragment is passed as both listeners, so row taps and button taps both come back to
        // it.
        wenbenAdapter = new WenbenAdapter(getCurrentContext(), wenbens, this, this);
        wenbenAdapter.setType(2);
        rv_data.setAdapter(wenbenAdapter);

    }

    @Override
    public void setData(Bundle savedInstanceState) {


    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View getView, Class classz, int position, Object object) {
        // Only WenbenAdapter clicks are handled, and position indexes wenbens. The player gets the
        // URL under "playurl".
        if (WenbenAdapter.class == classz) {
            WenbenBean neironBean = wenbens.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("playurl", videourl);
            bundle.putFloat("starttime", neironBean.getStarttime());
            bundle.putFloat("endtime", neironBean.getEndtime());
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
            // The button's tag is read as the row's index into wenbens. SpjqActivity receives the
            // URL under "mediaurl".
            int pos=(int)v.getTag();
            WenbenBean neironBean=wenbens.get(pos);
            Bundle bundle = new Bundle();
            bundle.putString("mediaurl",videourl);
            bundle.putFloat("starttime",neironBean.getStarttime());
            bundle.putFloat("endtime",neironBean.getEndtime());
            goTo(SpjqActivity.class,bundle);
        }else if (v.getId()==R.id.ib_itemfuzhi){
            int pos=(int)v.getTag();
            WenbenBean wenbenBean=wenbens.get(pos);
            // getActivity() is used for the system service, so this runs only while the fragment
            // is attached.
            ClipboardManager clipboardManager= (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the item's content goes to the clipboard, as plain text under the label "simple
            // text".
            ClipData clipData=ClipData.newPlainText("simple text",wenbenBean.getContent());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showToast(getCurrentContext(),"复制成功");
        }
    }
}
