/*
 * Connects the activity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view, stores it in the activity, and attaches debounced click
 * listeners that call the matching methods. It keeps its own references to the four clickable
 * views so unbind can remove their listeners. unbind then clears the activity's fields, and it may
 * run only once per binding.
 */
package com.ralrevel.dspbyg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.view.MVideoShowView;

public class SpzwzJisuTijiaoActivity_ViewBinding implements Unbinder {
  private SpzwzJisuTijiaoActivity target;

  /**
   * Clickable views are kept here because the activity holds no field for the back button, and
   * unbind still has to reach it.
   */
  private View view7f090086;

  private View view7f090081;

  private View view7f090348;

  private View view7f09010b;

  public SpzwzJisuTijiaoActivity_ViewBinding(SpzwzJisuTijiaoActivity target) {
    // Binding against the window's decor view lets ids be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SpzwzJisuTijiaoActivity_ViewBinding(final SpzwzJisuTijiaoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view with any of these ids makes the lookup throw at once, naming the field or
    // method that needed it.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_xuanzewenjian, "field 'bt_xuanzewenjian' and method 'xuanzewenjian'");
    target.bt_xuanzewenjian = Utils.castView(view, R.id.bt_xuanzewenjian, "field 'bt_xuanzewenjian'", Button.class);
    view7f090086 = view;
    // The debouncing listener drops clicks that come too close together, so one tap cannot start
    // the album or the upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanzewenjian();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kaishizhuanhuan, "field 'bt_kaishizhuanhuan' and method 'kaishizhuanhuan'");
    target.bt_kaishizhuanhuan = Utils.castView(view, R.id.bt_kaishizhuanhuan, "field 'bt_kaishizhuanhuan'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaishizhuanhuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'videoview'");
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", MVideoShowView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoview();
      }
    });
    target.tv_wodebi = Utils.findRequiredViewAsType(source, R.id.tv_wodebi, "field 'tv_wodebi'", TextView.class);
    target.tv_xiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tv_xiaohao'", TextView.class);
    // The back button is bound only for its click method, so no activity field is assigned.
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
    SpzwzJisuTijiaoActivity target = this.target;
    // Clearing the target first makes a second unbind call fail instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.bt_xuanzewenjian = null;
    target.bt_kaishizhuanhuan = null;
    target.video_view = null;
    target.tv_wodebi = null;
    target.tv_xiaohao = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
