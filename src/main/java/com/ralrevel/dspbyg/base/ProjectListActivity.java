/*
 * Subclasses supply the URL, the bean class the answer is parsed into, how rows come out of it,
 * and the adapter, while this class does the paging. getDataFromNet passes its load flag to
 * startNet as the tag. netSuccess and netFail read that tag back as the flag, to choose between
 * replacing and appending rows and to undo a page step. In this class currentPage, kept by
 * ProjectBaseActivity, changes only in getDataFromNet, netSuccess and netFail.
 */
package com.ralrevel.dspbyg.base;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A titled list of the user's items, paged from listUrl: refresh loads page 1, load more the next;
 * load more is off once the list holds the answer's total, and a failed one asks for the same page again.
 */
public abstract class ProjectListActivity<T> extends ProjectBaseActivity implements OnItemClickListener {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.tv_middle)
    protected TextView tv_middle;
    /**
     * Cleared and filled by netSuccess; the adapter from createAdapter is notified after each
     * change.
     */
    protected final List<T> items = new ArrayList<>();

    protected abstract String listUrl();

    protected abstract Class<? extends BaseBean> listBean();

    protected abstract List<T> listData(BaseBean bean);

    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected BaseParams listParams() {
        return new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yspjq_liebiao;
    }

    @Override
    protected void initView() {
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        // Set once; netSuccess only calls notifyDataSetChanged on this adapter, so it must present
        // items for new rows to show.
        rv_data.setAdapter(createAdapter());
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
        // Refresh resets to page 1; load more steps up, e.g. from 2 to 3, before any answer
        // arrives, so a failed request has to undo the step.
        currentPage = load ? currentPage + 1 : 1;
        startNet(listParams().addParams("page", currentPage).createParams(), NetType.GET, listUrl(), listBean(), load);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // Answers for any other URL, from the base class or a subclass, pass through untouched.
        if (listUrl().equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            if (bean.getStatue() == 0) {
                if (!(Boolean) tag) {
                    items.clear();
                }
                items.addAll(listData(bean));
                rv_data.getAdapter().notifyDataSetChanged();
                // E.g. total 25: with 20 rows load more stays on and at 25 it turns off; a later
                // refresh that holds fewer rows than the total turns it back on.
                srl_data.setEnableLoadMore(items.size() < bean.getTotal());
            } else if ((Boolean) tag) {
                currentPage--;
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        srl_data.finishRefresh();
        srl_data.finishLoadMore();
        if (Boolean.TRUE.equals(tag)) {
            currentPage--;
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }
}
