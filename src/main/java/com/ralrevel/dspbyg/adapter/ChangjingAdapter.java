/*
 * Binds scene rows onto the shared item_wenben layout and reuses WenbenAdapter.shijian for the
 * time range. The copy button is hidden. The clip button is wired through setActionClick, so its
 * taps reach the onClickListener given here with the row position as the view's tag.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.VideoChangjingBean;

import java.util.List;

/**
 * A scene: its frame image, its three tags, time range and clip (ib_xiazai).
 */
public class ChangjingAdapter extends ProjectBaseAdapter<VideoChangjingBean> {
    public ChangjingAdapter(Context context, List<VideoChangjingBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_wenben;
    }

    @Override
    protected void bind(View itemView, VideoChangjingBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(WenbenAdapter.shijian(item.getStarttime(), item.getEndtime()));
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.getL1tag() + " / " + item.getL2tag() + " / " + item.getL3tag());
        ImageView iv_image = itemView.findViewById(R.id.iv_image);
        // A row without an image url hides the image view with GONE, so it takes no space.
        iv_image.setVisibility(StringUtil.isEmpty(item.getImageurl()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getImageurl()).into(iv_image);
        itemView.findViewById(R.id.ib_itemfuzhi).setVisibility(View.GONE);
        setActionClick(itemView.findViewById(R.id.ib_xiazai), position);
    }
}
