/*
 * Binds person categories as single text rows. The row at chosePosition is coloured main_color and
 * the rest grey. The owning screen sets and reads chosePosition to track the current category.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;

import java.util.List;

/**
 * The person categories; the chosen one is shown in the main colour.
 */
public class RenwuFenleiAdapter extends ProjectBaseAdapter<VideoRenwuFenleiBean> {
    /**
     * Defaults to 0, so the first category is marked before any choice is made.
     */
    private int chosePosition;

    public RenwuFenleiAdapter(Context context, List<VideoRenwuFenleiBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_fenlei;
    }

    @Override
    protected void bind(View itemView, VideoRenwuFenleiBean item, int position) {
        // The root view of item_fenlei is cast to TextView, so that layout's root must be a
        // TextView.
        TextView tv_name = (TextView) itemView;
        tv_name.setText(item.getName());
        tv_name.setTextColor(ColorUtil.getResourceColor(context, position == chosePosition ? R.color.main_color : R.color.grey));
    }

    /**
     * Only stores the index; the colours change once the adapter rebinds the rows.
     */
    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }

    public int getChosePosition() {
        return chosePosition;
    }
}
