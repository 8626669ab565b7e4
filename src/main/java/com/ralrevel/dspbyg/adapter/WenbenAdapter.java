/*
 * Binds text segments onto item_wenben. The copy and clip buttons both report taps to one
 * onClickListener with the row position as tag, so the listener tells them apart by view. type is
 * set by the owner and decides whether the clip button shows.
 */
package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.bean.WenbenBean;

import java.util.List;

/**
 * A text row: its time range and text, with copy (ib_itemfuzhi) and, for type 2 (text of a video),
 * clip (ib_xiazai).
 */
public class WenbenAdapter extends ProjectBaseAdapter<WenbenBean> {
    /**
     * Defaults to 0, so the clip button stays hidden until setType(2) is called; changing it
     * redraws nothing by itself.
     */
    private int type;

    public WenbenAdapter(Context context, List<WenbenBean> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        super(context, items, itemClickListener, onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_wenben;
    }

    @Override
    protected void bind(View itemView, WenbenBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(shijian(item.getStarttime(), item.getEndtime()));
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.getContent());
        View ib_xiazai = itemView.findViewById(R.id.ib_xiazai);
        ib_xiazai.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The clip button is wired even when hidden, but a GONE view receives no taps.
        setActionClick(ib_xiazai, position);
        setActionClick(itemView.findViewById(R.id.ib_itemfuzhi), position);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A time range in seconds as "mm:ss - mm:ss".
     */
    static String shijian(float starttime, float endtime) {
        // The casts apply before the divisions, so fractions of a second are dropped and minutes
        // never wrap into hours: 125.7 gives 02:05 and 3725 gives 62:05.
        return String.format("%02d:%02d - %02d:%02d", (int) starttime / 60, (int) starttime % 60, (int) endtime / 60, (int) endtime % 60);
    }
}
