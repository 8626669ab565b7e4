package com.ralrevel.dspbyg.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrevel.dspbyg.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btJisuzwzView;

  private View btZwzView;

  private View btZypView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.stl_main = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stl_main'", SlidingTabLayout.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_jisuzwz, "method 'jisuzwz'");
    btJisuzwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jisuzwz();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zwz, "method 'zwz'");
    btZwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zwz();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zyp, "method 'zyp'");
    btZypView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zyp();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_main = null;
    target.vp_main = null;

    btJisuzwzView.setOnClickListener(null);
    btJisuzwzView = null;
    btZwzView.setOnClickListener(null);
    btZwzView = null;
    btZypView.setOnClickListener(null);
    btZypView = null;
  }
}
