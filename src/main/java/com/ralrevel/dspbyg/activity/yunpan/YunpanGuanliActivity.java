/*
 * Lists the user's cloud files through ProjectListActivity in two modes, chosen by the boolean
 * extra ischose, which is read again at each use. In browsing mode a tap opens the video player
 * for type 0 and the audio player otherwise. In choosing mode a tap ends the screen with the file
 * as its result. The int extra type goes with the list request to narrow the files.
 */
package com.ralrevel.dspbyg.activity.yunpan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;
import com.ralrevel.dspbyg.adapter.YunpanFileAdapter;
import com.ralrevel.dspbyg.base.ProjectListActivity;
import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.YunpanFileListBean;

import java.util.List;

/**
 * The user's cloud files (extra type: only that type, 0 video / 1 audio); a tap plays the file, or
 * with extra ischose returns it as "file".
 */
public class YunpanGuanliActivity extends ProjectListActivity<YunpanFileBean> {
    @Override
    protected void initTitle() {
        // The title follows the same ischose extra that decides what a tap does.
        tv_middle.setText(getIntent().getBooleanExtra("ischose", false) ? "选择云盘文件" : "我的云盘");
    }

    @Override
    protected String listUrl() {
        return RequestAddress.URL_GETYUNPANFILES;
    }

    @Override
    protected Class<? extends BaseBean> listBean() {
        return YunpanFileListBean.class;
    }

    @Override
    protected List<YunpanFileBean> listData(BaseBean bean) {
        return ((YunpanFileListBean) bean).getData();
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new YunpanFileAdapter(this, items, this);
    }

    @Override
    protected BaseParams listParams() {
        // Adds type to the inherited parameters; with no extra the value -1 is sent.
        return super.listParams().addParams("type", getIntent().getIntExtra("type", -1));
    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object data) {
        YunpanFileBean file = items.get(position);
        if (getIntent().getBooleanExtra("ischose", false)) {
            // The caller started this screen for a result and reads the chosen YunpanFileBean from
            // the "file" extra; putExtra with a bean resolves only because the bean is Parcelable
            // or Serializable.
            setResult(RESULT_OK, new Intent().putExtra("file", file));
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("playurl", file.getMediaurl());
        bundle.putString("audioname", file.getName());
        // Both players get the same two keys, and any type other than 0 goes to the audio player.
        goTo(file.getType() == 0 ? ShipinBofangActivity.class : YinpinBofangActivity.class, bundle);
    }
}
