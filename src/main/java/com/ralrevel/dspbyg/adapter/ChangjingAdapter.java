package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.bean.VideoChangjingBean;

import java.util.List;

// SKELETON: finished by its issue
public class ChangjingAdapter extends ProjectBaseAdapter<VideoChangjingBean> {
    public ChangjingAdapter(Context context, List<VideoChangjingBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bind(View itemView, VideoChangjingBean item, int position) {
    }
}
