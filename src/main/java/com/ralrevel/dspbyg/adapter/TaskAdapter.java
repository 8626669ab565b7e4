/*
 * Binds task rows onto item_task and wires tv_action through setActionClick. Taps on tv_action
 * reach the given onClickListener with the row position as the tag, apart from the row tap.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.TaskBean;

import java.util.List;

/**
 * A task row: name, time, and tv_action labelled by the task's state.
 */
public class TaskAdapter extends ProjectBaseAdapter<TaskBean> {
    public TaskAdapter(Context context, List<TaskBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task;
    }

    @Override
    protected void bind(View itemView, TaskBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getFilename());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getCreatetime());
        TextView tv_action = itemView.findViewById(R.id.tv_action);
        // statue 0 reads as in progress, 1 as view, and any other value as failed, so 2 shows 失败.
        tv_action.setText(item.getStatue() == 0 ? "进行中" : item.getStatue() == 1 ? "查看" : "失败");
        setActionClick(tv_action, position);
    }
}
