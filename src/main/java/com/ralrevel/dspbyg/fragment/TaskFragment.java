/*
 * Shows a paged list of tasks of one type, taken from the "type" argument and loaded from the task
 * list endpoint. Pull-to-refresh reloads page 1 and replaces the list, and load-more asks for the
 * next page and appends to it. netSuccess and netFail tell the two requests apart by URL. Tapping
 * a row's action view does one of two things: for a task with statue 0 it posts a refresh request
 * for that task, and otherwise it opens a detail activity chosen by type. A successful refresh is
 * posted as a TaskActionEvent. taskAction receives those events on the main thread and edits the
 * shared tasks list in place.
 */
package com.ralrevel.dspbyg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.LjzwzXiangqingActivity;
import com.ralrevel.dspbyg.activity.SpjxXiangqingActivity;
import com.ralrevel.dspbyg.activity.SpzwzJisuXiangqingActivity;
import com.ralrevel.dspbyg.activity.SpzwzXiangqingActivity;
import com.ralrevel.dspbyg.activity.YpzwzXiangqingActivity;
import com.ralrevel.dspbyg.adapter.TaskAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseFragment;
import com.ralrevel.dspbyg.bean.TaskBean;
import com.ralrevel.dspbyg.event.TaskActionEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskYspzwzAddAndEditBean;
import com.ralrevel.dspbyg.net.bean.TaskYspzwzListBean;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;

    private TaskAdapter taskAdapter;
    /**
     * The adapter gets this same list instance in setData, so each change made here must be
     * followed by notifyDataSetChanged for the rows to update.
     */
    private List<TaskBean> tasks = new ArrayList<>();
    /**
     * Read once in setData. It is sent with every list request, used to filter incoming
     * TaskActionEvents, and used in onClick to pick the detail activity (0 to 4).
     */
    private int type;

    @Override
    public int setLayout() {
        return R.layout.fragment_task;
    }

    @Override
    public void lazyLoadData() {
        // The first load uses the "refresh" tag, so the page resets to 1 and netSuccess clears the
        // list before filling it.
        getDataFromNet("refresh");
    }

    /**
     * The tag sets the page step and also travels with the request, so the callbacks can tell a
     * refresh from a load-more. Any tag other than "load" resets to page 1: with pages 1 and 2
     * shown, a load asks for page 3 and a refresh asks for page 1.
     */
    private void getDataFromNet(String tag) {
        if ("load".equals(tag)) {
            // Advanced before the request is sent, so a failed load must step it back, which
            // netSuccess and netFail do.
            currentPage++;
        } else {
            currentPage = 1;
        }
        BaseParams baseParams = new BaseParams()
                .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("type", type)
                .addParams("page", currentPage)
                .addParams("size", pageSize);
        // The tag is passed last so that it comes back to netSuccess, which uses it to choose
        // between clearing and appending.
        startNet(baseParams.createParams(), NetType.GET, RequestAddress.URL_TASKYSPZWZLIST,
                TaskYspzwzListBean.class, tag);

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
        rv_data.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL,
                ColorUtil.getResourceColor(getCurrentContext(), R.color.line_bg),
                1));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when the key is absent, so a fragment created without "type"
        // behaves as type 0.
        type = getArguments().getInt("type");
        currentPage = 1;
        pageSize = 20;
        // The fragment is passed as both listeners, so tv_action clicks on rows reach onClick
        // below.
        taskAdapter = new TaskAdapter(getCurrentContext(), tasks, this, this);
        rv_data.setAdapter(taskAdapter);

    }

    @Override
    public void setListeners() {
        // Both listeners go through getDataFromNet, so a refresh and a load-more differ only in
        // the tag and the resulting page.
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

    @Override
    protected void otherLogin() {

    }

    @Override
    public void itemClickListener(View getView, Class classz, int position, Object object) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action) {
            // The view's tag is read as the row's index into tasks; anything other than an Integer
            // there would throw ClassCastException.
            int pos = (int) v.getTag();
            TaskBean taskBean = tasks.get(pos);
            // A task with statue 0 is asked about again instead of being opened. The dialog stays
            // up until netSuccess or netFail for the refresh URL hides it.
            if (taskBean.getStatue() == 0) {
                showNetDialog();
                // This request carries no tag, so netSuccess recognises it by URL alone.
                startNet(new BaseParams()
                                .addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                                .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                                .addParams("taskid", taskBean.getTaskid())
                                .createParams(),
                        NetType.POST, RequestAddress.URL_TASKYSPZWZREFRESH, TaskYspzwzAddAndEditBean.class);

            } else {
                // Each of the types 0 to 4 opens its own detail activity, and each gets only the
                // taskid. Any other type ignores the tap.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", taskBean.getTaskid());
                    goTo(SpzwzJisuXiangqingActivity.class, bundle);
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", taskBean.getTaskid());
                    goTo(SpzwzXiangqingActivity.class, bundle);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", taskBean.getTaskid());
                    goTo(SpjxXiangqingActivity.class, bundle);
                } else if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", taskBean.getTaskid());
                    goTo(LjzwzXiangqingActivity.class, bundle);
                } else if (type == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", taskBean.getTaskid());
                    goTo(YpzwzXiangqingActivity.class, bundle);
                }
            }


        }
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // Both requests share one callback, and the URL decides which branch handles the response.
        if (RequestAddress.URL_TASKYSPZWZLIST.equals(url)) {
            // Both indicators are finished, so whichever one started this request stops, whether
            // it was a refresh or a load-more.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            TaskYspzwzListBean spzwzListBean = (TaskYspzwzListBean) bean;
            if (spzwzListBean.getStatue() == 0) {
                // A refresh replaces the list, while a load-more appends its page after the rows
                // already shown.
                if ("refresh".equals(tag)) {
                    tasks.clear();
                }
                tasks.addAll(spzwzListBean.getData());
                taskAdapter.notifyDataSetChanged();
                // Load-more stays on until the list holds as many rows as the server's total. With
                // a total of 45 and a page size of 20, pages 1 and 2 give 40, so it stays on; page
                // 3 adds 5, which makes 45 and turns it off.
                if (tasks.size() >= spzwzListBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
            } else {
                // On a non-zero statue the list and the load-more state stay as they were, and a
                // failed load-more asks for the same page next time.
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(spzwzListBean.getMessage()));
                if ("load".equals(tag)) {
                    currentPage--;
                }
            }
        } else if (RequestAddress.URL_TASKYSPZWZREFRESH.equals(url)) {
            // Hides the dialog shown in onClick before the result is looked at.
            hideNetDialog();
            TaskYspzwzAddAndEditBean taskYspzwzAddAndEditBean = (TaskYspzwzAddAndEditBean) bean;
            // The outer statue is the request result, and the inner data statue is the task's
            // state. A state of 0 only shows a toast. States 1 and -1 are both posted as action 1,
            // so taskAction replaces the matching row with the new data.
            if (taskYspzwzAddAndEditBean.getStatue() == 0) {
                if (taskYspzwzAddAndEditBean.getData().getStatue()==0){
                    ToastUtil.showToast(getCurrentContext(),"任务还在进行中");
                }else if (taskYspzwzAddAndEditBean.getData().getStatue()==1){
                    EventBus.getDefault().post(new TaskActionEvent(TaskBean.toTask(taskYspzwzAddAndEditBean.getData()), 1));
                }else if (taskYspzwzAddAndEditBean.getData().getStatue()==-1){
                    EventBus.getDefault().post(new TaskActionEvent(TaskBean.toTask(taskYspzwzAddAndEditBean.getData()), 1));
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // On failure the spinners stop, the current list is kept and a failed load-more asks for
        // the same page next time.
        if (RequestAddress.URL_TASKYSPZWZLIST.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            if ("load".equals(tag)) {
                currentPage--;
            }
        } else if (RequestAddress.URL_TASKYSPZWZREFRESH.equals(url)) {
            // Only the dialog is cleared, so the tapped row keeps its old state.
            hideNetDialog();
        }
    }

    // action: 0 adds the task, 1 replaces it, -1 removes it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskAction(TaskActionEvent taskActionEvent) {
        // Events for other task types are ignored, so each type's list changes only on its own
        // events.
        if (taskActionEvent.getTask().getType() == type) {
            if (taskActionEvent.getAction() == 0) {
                // New tasks go to the top of the list.
                tasks.add(0, taskActionEvent.getTask());
                taskAdapter.notifyDataSetChanged();
            } else if (taskActionEvent.getAction() == 1) {
                for (int i = 0; i < tasks.size(); i++) {
                    // Rows are matched by taskid using equals on the list item's id. Only the
                    // first match is replaced.
                    if (tasks.get(i).getTaskid().equals(taskActionEvent.getTask().getTaskid())) {
                        tasks.set(i, taskActionEvent.getTask());
                        taskAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (taskActionEvent.getAction() == -1) {
                // Only the first matching row is removed. Stopping right after remove also keeps
                // the loop from running on shifted indices. Action values other than 0, 1 and -1
                // change nothing.
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).getTaskid().equals(taskActionEvent.getTask().getTaskid())) {
                        tasks.remove(i);
                        taskAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
