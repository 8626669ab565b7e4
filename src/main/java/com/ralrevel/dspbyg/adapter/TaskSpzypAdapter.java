/*
 * Binds conversion tasks onto item_task with the name, the creation time and a fixed play label.
 * No onClickListener is passed and no view goes through setActionClick, so the row tap sent to
 * itemClickListener is the only action this adapter wires.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.TaskSpzypBean;

import java.util.List;

public class TaskSpzypAdapter extends ProjectBaseAdapter<TaskSpzypBean> {
    public TaskSpzypAdapter(Context context, List<TaskSpzypBean> items, OnItemClickListener itemClickListener) {
        super(context, items, itemClickListener, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task;
    }

    @Override
    protected void bind(View itemView, TaskSpzypBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getCreatetime());
        ((TextView) itemView.findViewById(R.id.tv_action)).setText("播放");
    }
}
