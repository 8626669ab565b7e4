package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;

import java.util.List;

// SKELETON: finished by its issue
public class RenwuFenleiAdapter extends ProjectBaseAdapter<VideoRenwuFenleiBean> {
    public RenwuFenleiAdapter(Context context, List<VideoRenwuFenleiBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bind(View itemView, VideoRenwuFenleiBean item, int position) {
    }

    public void setChosePosition(int chosePosition) {
    }

    public int getChosePosition() {
        return 0;
    }
}
