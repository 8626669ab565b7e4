package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.bean.PriceShopBean;

import java.util.List;

// SKELETON: finished by its issue
public class JiageAdapter extends ProjectBaseAdapter<PriceShopBean> {
    public JiageAdapter(Context context, List<PriceShopBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void bind(View itemView, PriceShopBean item, int position) {
    }

    public void setChoseposition(int choseposition) {
    }

    public int getChoseposition() {
        return 0;
    }
}
