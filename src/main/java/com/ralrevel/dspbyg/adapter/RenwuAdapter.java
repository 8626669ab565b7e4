/*
 * Binds a person's appearances onto the shared item_wenben layout, with the range formatted by
 * WenbenAdapter.shijian. The copy button is hidden. The clip button ib_xiazai carries the row
 * position as its tag and reports taps to the onClickListener passed in.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.VideoRenwuBean;

import java.util.List;

/**
 * An appearance of a person: name, time range and clip (ib_xiazai).
 */
public class RenwuAdapter extends ProjectBaseAdapter<VideoRenwuBean> {
    public RenwuAdapter(Context context, List<VideoRenwuBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_wenben;
    }

    @Override
    protected void bind(View itemView, VideoRenwuBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(WenbenAdapter.shijian(item.getStarttime(), item.getEndtime()));
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.getName());
        itemView.findViewById(R.id.ib_itemfuzhi).setVisibility(View.GONE);
        // The tag lets one shared listener find the tapped row, since view.getTag() returns this
        // position.
        setActionClick(itemView.findViewById(R.id.ib_xiazai), position);
    }
}
