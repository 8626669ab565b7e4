/*
 * Binds the task list activity's views by id when constructed and releases them in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. That constructor fills the four view fields and wires ib_back to back() through a
 * debouncing listener. unbind clears those fields and the click listener.
 */
package com.ralrevel.dspbyg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YspjqLiebiaoActivity_ViewBinding implements Unbinder {
  private YspjqLiebiaoActivity target;

  private View view7f09010b;

  public YspjqLiebiaoActivity_ViewBinding(YspjqLiebiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YspjqLiebiaoActivity_ViewBinding(final YspjqLiebiaoActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The back view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    YspjqLiebiaoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
    target.v_bar = null;
    target.tv_middle = null;

    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
