package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.bean.WenbenBean;

import java.util.List;

// SKELETON: finished by its issue
public class WenbenAdapter extends ProjectBaseAdapter<WenbenBean> {
    public WenbenAdapter(Context context, List<WenbenBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bind(View itemView, WenbenBean item, int position) {
    }

    public void setType(int type) {
    }
}
