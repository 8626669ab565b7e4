package com.ralrevel.dspbyg.activity.yunpan;

import android.content.Intent;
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
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;
import com.ralrevel.dspbyg.adapter.YunpanFileAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.YunpanFileListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's cloud files (extra type: only that type, 0 video / 1 audio), paged; a tap plays the
 * file, or with extra ischose returns it as "file".
 */
public class YunpanGuanliActivity extends ProjectBaseActivity implements OnItemClickListener {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    private final List<YunpanFileBean> files = new ArrayList<>();
    private YunpanFileAdapter adapter;
    private boolean ischose;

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
        ischose = getIntent().getBooleanExtra("ischose", false);
        tv_middle.setText(ischose ? "选择云盘文件" : "我的云盘");
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YunpanFileAdapter(this, files, this);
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
                .addParams("type", getIntent().getIntExtra("type", -1))
                .addParams("page", currentPage).createParams(), NetType.GET, RequestAddress.URL_GETYUNPANFILES, YunpanFileListBean.class, load);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_GETYUNPANFILES.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            if (bean.getStatue() == 0) {
                if (!(Boolean) tag) {
                    files.clear();
                }
                files.addAll(((YunpanFileListBean) bean).getData());
                adapter.notifyDataSetChanged();
                srl_data.setEnableLoadMore(files.size() < bean.getTotal());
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
        YunpanFileBean file = files.get(position);
        if (ischose) {
            setResult(RESULT_OK, new Intent().putExtra("file", file));
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("playurl", file.getMediaurl());
        bundle.putString("audioname", file.getName());
        goTo(file.getType() == 0 ? ShipinBofangActivity.class : YinpinBofangActivity.class, bundle);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }
}
