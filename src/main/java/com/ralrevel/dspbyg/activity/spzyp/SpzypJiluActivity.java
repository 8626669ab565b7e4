package com.ralrevel.dspbyg.activity.spzyp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;
import com.ralrevel.dspbyg.adapter.TaskSpzypAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.TaskSpzypBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskSpzypListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's video-to-audio tasks, paged; a tap plays the audio (its local file when it has no url).
 */
public class SpzypJiluActivity extends ProjectBaseActivity implements OnItemClickListener {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    private final List<TaskSpzypBean> tasks = new ArrayList<>();
    private TaskSpzypAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_yspjq_liebiao;
    }

    @Override
    protected void intScreen() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        tv_middle.setText("转换记录");
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskSpzypAdapter(this, tasks, this);
        rv_data.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getDataFromNet(false);
    }

    @Override
    protected void initListener() {
        srl_data.setOnRefreshListener((RefreshLayout layout) -> getDataFromNet(false));
        srl_data.setOnLoadMoreListener((RefreshLayout layout) -> getDataFromNet(true));
    }

    private void getDataFromNet(boolean load) {
        currentPage = load ? currentPage + 1 : 1;
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getUser_2().getUserid())
                .addParams("page", currentPage).createParams(), NetType.GET, RequestAddress.URL_TASKSPZYPLIEBIAO, TaskSpzypListBean.class, load);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_TASKSPZYPLIEBIAO.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            if (bean.getStatue() == 0) {
                if (!(Boolean) tag) {
                    tasks.clear();
                }
                tasks.addAll(((TaskSpzypListBean) bean).getData());
                adapter.notifyDataSetChanged();
                srl_data.setEnableLoadMore(tasks.size() < bean.getTotal());
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        srl_data.finishRefresh();
        srl_data.finishLoadMore();
    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object data) {
        TaskSpzypBean task = tasks.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("playurl", StringUtil.isEmpty(task.getAudiourl()) ? task.getFilepath() : task.getAudiourl());
        bundle.putString("audioname", task.getName());
        goTo(YinpinBofangActivity.class, bundle);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }
}
