/*
 * Lists the user's video-to-audio conversion tasks through ProjectListActivity, which gets the
 * request url, the response class, the way to pull rows out of a reply and the adapter from the
 * overrides below. The rows sit in the inherited items list, which TaskSpzypAdapter shares. A row
 * tap opens the audio player with a play address and a name.
 */
package com.ralrevel.dspbyg.activity.spzyp;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;
import com.ralrevel.dspbyg.adapter.TaskSpzypAdapter;
import com.ralrevel.dspbyg.base.ProjectListActivity;
import com.ralrevel.dspbyg.bean.TaskSpzypBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskSpzypListBean;

import java.util.List;

/**
 * The user's video-to-audio tasks; a tap plays the audio (its local file when it has no url).
 */
public class SpzypJiluActivity extends ProjectListActivity<TaskSpzypBean> {
    @Override
    protected void initTitle() {
        tv_middle.setText("转换记录");
    }

    @Override
    protected String listUrl() {
        return RequestAddress.URL_TASKSPZYPLIEBIAO;
    }

    @Override
    protected Class<? extends BaseBean> listBean() {
        return TaskSpzypListBean.class;
    }

    @Override
    protected List<TaskSpzypBean> listData(BaseBean bean) {
        return ((TaskSpzypListBean) bean).getData();
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The activity itself is the row listener. TaskSpzypAdapter wires no per-view actions, so
        // itemClickListener below is the only tap handler.
        return new TaskSpzypAdapter(this, items, this);
    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object data) {
        TaskSpzypBean task = items.get(position);
        Bundle bundle = new Bundle();
        // When audiourl is empty, the task's filepath is sent under playurl instead, so the player
        // still gets an address.
        bundle.putString("playurl", StringUtil.isEmpty(task.getAudiourl()) ? task.getFilepath() : task.getAudiourl());
        bundle.putString("audioname", task.getName());
        goTo(YinpinBofangActivity.class, bundle);
    }
}
