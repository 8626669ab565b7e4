/*
 * Binds recharge options onto item_jiage and marks one row through the view's selected state.
 * choseposition drives the mark; the owning screen sets it and reads it back.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.PriceShopBean;

import java.util.List;

/**
 * Recharge options: price in yuan and the coins it buys; the chosen one is marked.
 */
public class JiageAdapter extends ProjectBaseAdapter<PriceShopBean> {
    /**
     * -1 matches no row, so nothing is selected until the screen picks one.
     */
    private int choseposition = -1;

    public JiageAdapter(Context context, List<PriceShopBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_jiage;
    }

    @Override
    protected void bind(View itemView, PriceShopBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_jiage)).setText("￥" + StringUtil.getUIStr(item.getPrice() / 100f));
        ((TextView) itemView.findViewById(R.id.tv_shopnumber)).setText(item.getShopnumber() + "搬运币\n" + StringUtil.getUIStr(item.getName()));
        // Every bound row resets its selected state, so a recycled view never keeps an old mark.
        itemView.setSelected(position == choseposition);
    }

    /**
     * Only stores the position; the rows change once the adapter is notified and rebinds them.
     */
    public void setChoseposition(int choseposition) {
        this.choseposition = choseposition;
    }

    public int getChoseposition() {
        return choseposition;
    }
}
