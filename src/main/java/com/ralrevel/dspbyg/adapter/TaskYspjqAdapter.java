/*
 * Binds clip tasks onto item_task and tags tv_action with the row position for the given
 * onClickListener. fanwei and miaoshu are public static, so any code can format a task's range and
 * state without an adapter instance.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.TaskYspjqBean;

import java.util.List;
import java.util.Locale;

/**
 * Clip-task rows: name, range, state; tv_action (tag = position) refreshes or opens the clip.
 */
public class TaskYspjqAdapter extends ProjectBaseAdapter<TaskYspjqBean> {
    public TaskYspjqAdapter(Context context, List<TaskYspjqBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    public static String fanwei(float starttime, float endtime) {
        // Locale.CHINA keeps a dot as the decimal mark, with one decimal: 3 and 12.5 become "3.0秒
        // - 12.5秒".
        return String.format(Locale.CHINA, "%.1f秒 - %.1f秒", starttime, endtime);
    }

    public static String miaoshu(TaskYspjqBean task) {
        // After two spaces, statue 0 adds clipping, 1 adds done, and any other value adds failed.
        return fanwei(task.getStarttime(), task.getEndtime()) + (task.getStatue() == 0 ? "  截取中" : task.getStatue() == 1 ? "  已完成" : "  截取失败");
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task;
    }

    @Override
    protected void bind(View itemView, TaskYspjqBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(miaoshu(item));
        TextView tv_action = itemView.findViewById(R.id.tv_action);
        // Only statue 0 shows refresh; done and failed tasks both show view.
        tv_action.setText(item.getStatue() == 0 ? "刷新" : "查看");
        setActionClick(tv_action, position);
    }
}
