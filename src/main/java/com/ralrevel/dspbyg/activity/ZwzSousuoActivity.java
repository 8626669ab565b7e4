/*
 * Filters a list of text rows passed in the intent by a typed keyword and lets the user copy a
 * matching row. initData takes the full list and gives the adapter sousuos, which starts empty.
 * Each search clears sousuos in place, adds rows whose content contains the keyword, and notifies
 * the adapter. Copy taps come back through onClick, which reads the view's tag as an index into
 * sousuos.
 */
package com.ralrevel.dspbyg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.adapter.WenbenAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.WenbenBean;

import java.util.ArrayList;

/**
 * Searches the text rows given as "wenbens" for a keyword and shows the matches as WenbenAdapter
 * rows; a row's text can be copied. The rows have no clip button: no video is given to clip.
 */
public class ZwzSousuoActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.et_sousuo)
    EditText et_sousuo;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    private ArrayList<WenbenBean> wenbens;
    /**
     * Refilled in place by each search rather than replaced, since this object is the one handed
     * to the adapter in initData.
     */
    private ArrayList<WenbenBean> sousuos = new ArrayList<>();
    private WenbenAdapter wenbenAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_zwz_sousuo;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("搜索");
    }

    @Override
    protected void initView() {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        wenbens = (ArrayList<WenbenBean>) getIntent().getSerializableExtra("wenbens");
        wenbenAdapter = new WenbenAdapter(getCurrentContext(), sousuos, this, this);
        rv_data.setAdapter(wenbenAdapter);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_sousuo)
    void sousuo() {
        // Trimming makes a keyword of only spaces count as empty; matching is a case-sensitive
        // substring test, so "ab" matches "xabx" but not "XAB".
        String guanjianci = et_sousuo.getText().toString().trim();
        if (guanjianci.isEmpty()) {
            ToastUtil.showToast(getCurrentContext(), "请输入关键字");
            return;
        }
        // Clearing first means each search shows only its own matches, never those of an earlier
        // keyword.
        sousuos.clear();
        for (WenbenBean wenben : wenbens) {
            if (StringUtil.getUIStr(wenben.getContent()).contains(guanjianci)) {
                sousuos.add(wenben);
            }
        }
        wenbenAdapter.notifyDataSetChanged();
    }

    /**
     * Row taps do nothing here; only the copy button acts.
     */
    @Override
    public void itemClickListener(View view, Class clazz, int position, Object data) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_itemfuzhi) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The tag indexes sousuos, the rows on screen, not the full wenbens list.
            clipboard.setPrimaryClip(ClipData.newPlainText("simple text", sousuos.get((int) v.getTag()).getContent()));
            ToastUtil.showToast(getCurrentContext(), "复制成功");
        }
    }
}
