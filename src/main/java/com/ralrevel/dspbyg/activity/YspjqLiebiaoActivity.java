/*
 * Shows the logged-in user's task list, page by page, and keeps it in step with server replies and
 * bus events. initData sets page 1, builds the adapter over the tasks list and issues the first
 * "refresh" load. Pull-to-refresh and load-more both go through getDataFromNet, which moves
 * currentPage and sends the flag as the request tag, so netSuccess and netFail can tell a refresh
 * from a load-more. A row's action button either asks the server to recheck a task or opens a
 * detail screen. Replies and events all edit the same tasks list and then notify the adapter.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.adapter.TaskYspjqAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.TaskYspjqBean;
import com.ralrevel.dspbyg.event.YspjiequActionEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskYspjqDataBean;
import com.ralrevel.dspbyg.net.bean.TaskYspjqListBean;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YspjqLiebiaoActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    private TaskYspjqAdapter yspjqAdapter;
    /**
     * Passed to the adapter in initData. Every change below edits this list in place and then
     * calls notifyDataSetChanged.
     */
    private List<TaskYspjqBean> tasks=new ArrayList<>();
    @Override
    protected void intScreen() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yspjq_liebiao;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_middle.setText("截取任务列表");
        // On API 21 and up the window draws under a translucent status bar with dark icons. v_bar
        // is therefore sized to the status bar height, which keeps the title below it. On older
        // versions v_bar keeps its layout height.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window=getWindow();
            //设置渲染屏，将状态栏文字颜色改为黑色的
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            v_bar.getLayoutParams().height= ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        rv_data.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL,ColorUtil.getResourceColor(getCurrentContext(),R.color.line_bg),1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These fields come from the base class. They are reset here before the first load; only
        // currentPage is sent with the request.
        currentPage = 1;
        pageSize = 20;
        yspjqAdapter = new TaskYspjqAdapter(getCurrentContext(), tasks, this, this);
        rv_data.setAdapter(yspjqAdapter);
        getDataFromNet("refresh");
    }

    @Override
    protected void initListener() {
        srl_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet("load");
            }
        });
        srl_data.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet("refresh");
            }
        });
    }

    /**
     * A "load" moves to the next page and any other flag restarts at page 1; for example, after
     * pages 1 and 2 a load asks for page 3. The flag returns as the tag in netSuccess and netFail,
     * where a failed load undoes the increment.
     */
    private void getDataFromNet(String flag){
        if ("load".equals(flag)) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // Sends only userid and page, as a GET to the list address, and parses the reply as
        // TaskYspjqListBean.
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("page", currentPage).createParams(), NetType.GET, RequestAddress.URL_TASKYSPJIEQULIST, TaskYspjqListBean.class, flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_action:
                // The action view carries its row index as an Integer tag. Unboxing a missing tag
                // throws.
                int position=(int)v.getTag();
                TaskYspjqBean task=tasks.get(position);
                // Status 0 asks the server for the task's latest state. Any other status opens a
                // detail screen chosen by type: 0 goes to SpjqXiangqingActivity and anything else
                // to YpjqXiangqingActivity, each given the taskid.
                if(task.getStatue()==0){
                    //去刷新状态
                    showNetDialog();
                    // This request has no tag and is matched by URL alone. The dialog shown above
                    // is closed in netSuccess or netFail.
                    startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                            .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                            .addParams("taskid", task.getTaskid()).createParams(), NetType.POST, RequestAddress.URL_TASKYSPJIEQUREFRESH, TaskYspjqDataBean.class);
                }else {
                    if (task.getType()==0) {
                        Bundle bundle=new Bundle();
                        bundle.putString("taskid", task.getTaskid());
                        goTo(SpjqXiangqingActivity.class, bundle);
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putString("taskid", task.getTaskid());
                        goTo(YpjqXiangqingActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if(RequestAddress.URL_TASKYSPJIEQULIST.equals(url)){
            // Both spinners are stopped, whichever of refresh or load-more was running.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            TaskYspjqListBean taskYspjqListBean=(TaskYspjqListBean)bean;
            if (taskYspjqListBean.getStatue() == 0) {

                // A refresh replaces the rows. A load appends the new page after the rows already
                // held.
                if ("refresh".equals(tag)) {
                    tasks.clear();
                }
                tasks.addAll(taskYspjqListBean.getData());
                yspjqAdapter.notifyDataSetChanged();
                // Load-more stays on only while fewer rows are held than total. With total 45 and
                // 40 rows it stays on; the next page of 5 makes 45 and turns it off. Rows inserted
                // by taskAction also count here.
                if (tasks.size() >= taskYspjqListBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(taskYspjqListBean.getMessage()));
                // A failed load-more asks for the same page next time.
                if ("load".equals(tag)) {
                    currentPage--;
                }
            }
        }else if(RequestAddress.URL_TASKYSPJIEQUREFRESH.equals(url)){
            hideNetDialog();
            TaskYspjqDataBean taskYspjqDataBean=(TaskYspjqDataBean)bean;
            if (taskYspjqDataBean.getStatue() == 0) {
                // The outer statue is the call's result and the inner one is the task's own. Inner
                // 0 only shows a toast and leaves the row as it is. Inner 1 or -1 replaces the
                // first row whose taskid matches with the returned task. Other values change
                // nothing.
                if (taskYspjqDataBean.getData().getStatue()==0) {
                    ToastUtil.showToast(getCurrentContext(), "任务还在进行中");
                } else if(taskYspjqDataBean.getData().getStatue()==1||taskYspjqDataBean.getData().getStatue()==-1) {
                    for (int i = 0; i < tasks.size(); i++) {
                        if (tasks.get(i).getTaskid().equals(taskYspjqDataBean.getData().getTaskid())) {
                            tasks.set(i, taskYspjqDataBean.getData());
                            break;
                        }
                    }
                    yspjqAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // Spinners and the dialog are closed on failure too, otherwise the refresh header or the
        // dialog would stay up. A failed load-more asks for the same page next time.
        if(RequestAddress.URL_TASKYSPJIEQULIST.equals(url)){
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            if ("load".equals(tag)) {
                currentPage--;
            }
        }else if(RequestAddress.URL_TASKYSPJIEQUREFRESH.equals(url)){
            hideNetDialog();
        }
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    /**
     * Handles bus events on the main thread. Action 0 puts the task at the top. Action 1 replaces
     * the first row with the same taskid, and -1 removes that row. For 1 or -1 an unmatched taskid
     * leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskAction(YspjiequActionEvent yspjiequActionEvent){
        if (yspjiequActionEvent.getAction()==0){
            tasks.add(0,yspjiequActionEvent.getTask());
            yspjqAdapter.notifyDataSetChanged();
        }else if (yspjiequActionEvent.getAction()==1){
            for (int i=0;i<tasks.size();i++){
                if (tasks.get(i).getTaskid().equals(yspjiequActionEvent.getTask().getTaskid())){
                    tasks.set(i,yspjiequActionEvent.getTask());
                    yspjqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }else if (yspjiequActionEvent.getAction()==-1){
            for (int i=0;i<tasks.size();i++){
                if (tasks.get(i).getTaskid().equals(yspjiequActionEvent.getTask().getTaskid())){
                    tasks.remove(i);
                    yspjqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    /**
     * Left empty, so item clicks reported through this listener do nothing here. The action button
     * is handled in onClick.
     */
    @Override
    public void itemClickListener(View view, Class clazz, int position, Object ex) {

    }
}
