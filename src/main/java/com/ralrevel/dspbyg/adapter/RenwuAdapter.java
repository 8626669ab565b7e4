package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.bean.VideoRenwuBean;

import java.util.List;

// SKELETON: finished by its issue
public class RenwuAdapter extends ProjectBaseAdapter<VideoRenwuBean> {
    public RenwuAdapter(Context context, List<VideoRenwuBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bind(View itemView, VideoRenwuBean item, int position) {
    }
}
