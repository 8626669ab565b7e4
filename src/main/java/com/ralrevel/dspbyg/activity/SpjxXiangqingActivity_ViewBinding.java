/*
 * Connects SpjxXiangqingActivity to its layout. It looks up five views into the activity's fields
 * and attaches click handlers to six views, each calling one of the activity's click methods. It
 * keeps those six views so that unbind can detach the handlers and clear the fields.
 */
package com.ralrevel.dspbyg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.view.MVideoShowView;

public class SpjxXiangqingActivity_ViewBinding implements Unbinder {
  private SpjxXiangqingActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View videoViewClickView;

  private View ibBackView;

  private View ibSousuoView;

  private View ibShanchuView;

  private View ibFuzhiView;

  private View ibDaochuView;

  public SpjxXiangqingActivity_ViewBinding(SpjxXiangqingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpjxXiangqingActivity_ViewBinding(final SpjxXiangqingActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // video_view is both a field and a click source: it is looked up once, cast to MVideoShowView
    // and wired to shipinbofang.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'shipinbofang'");
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", MVideoShowView.class);
    videoViewClickView = view;
    // The debouncing listener drops clicks that arrive back to back before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipinbofang();
      }
    });
    target.stl_data = Utils.findRequiredViewAsType(source, R.id.stl_data, "field 'stl_data'", SlidingTabLayout.class);
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.tv_shanchutixing = Utils.findRequiredViewAsType(source, R.id.tv_shanchutixing, "field 'tv_shanchutixing'", TextView.class);
    // The toolbar buttons are only click sources; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sousuo, "method 'sousuo'");
    ibSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sousuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shanchu, "method 'shanchu'");
    ibShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_fuzhi, "method 'fuzhi'");
    ibFuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_daochu, "method 'daochu'");
    ibDaochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daochu();
      }
    });
  }

  @Override
  public void unbind() {
    SpjxXiangqingActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.video_view = null;
    target.stl_data = null;
    target.vp_data = null;
    target.tv_shanchutixing = null;

    // Removes every click handler so the released views no longer call into the activity.
    videoViewClickView.setOnClickListener(null);
    videoViewClickView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibSousuoView.setOnClickListener(null);
    ibSousuoView = null;
    ibShanchuView.setOnClickListener(null);
    ibShanchuView = null;
    ibFuzhiView.setOnClickListener(null);
    ibFuzhiView = null;
    ibDaochuView.setOnClickListener(null);
    ibDaochuView = null;
  }
}
