/*
 * Binds cloud files onto item_task: the name, the creation time followed by a size formatted by
 * YunpanUtil, and a label of video for type 0 or audio otherwise. No onClickListener is taken, so
 * the row tap sent to itemClickListener is the only action wired.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.ralrevel.dspbyg.util.YunpanUtil;

import java.util.List;

public class YunpanFileAdapter extends ProjectBaseAdapter<YunpanFileBean> {
    public YunpanFileAdapter(Context context, List<YunpanFileBean> items, OnItemClickListener itemClickListener) {
        super(context, items, itemClickListener, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task;
    }

    @Override
    protected void bind(View itemView, YunpanFileBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getCreatetime() + "  " + YunpanUtil.getFileSizeStr(item.getSize()));
        ((TextView) itemView.findViewById(R.id.tv_action)).setText(item.getType() == 0 ? "视频" : "音频");
    }
}
