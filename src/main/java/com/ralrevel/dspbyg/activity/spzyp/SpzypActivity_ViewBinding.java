/*
 * Connects SpzypActivity's fields and click methods to its layout's views and releases them on
 * unbind. Lookups run against source, or against the window's decor view for the one-argument
 * constructor. Four views are both a field and a click target, so each is found once, cast to the
 * field's type and given a listener. Four more are plain fields, and ib_back only calls back. The
 * five clickable views are held here so unbind can detach their listeners after nulling the eight
 * fields.
 */
package com.ralrevel.dspbyg.activity.spzyp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.view.MVideoShowView;

public class SpzypActivity_ViewBinding implements Unbinder {
  private SpzypActivity target;

  private View ibBackView;

  private View btXuanzewenjianView;

  private View ibRightView;

  private View videoViewView;

  private View btKaishizhuanhuanView;

  public SpzypActivity_ViewBinding(SpzypActivity target) {
    // The decor view holds the whole window, so every id of the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public SpzypActivity_ViewBinding(final SpzypActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description string names both so
    // a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'ib_right' and method 'spzypliebiao'");
    // castView checks the found view against ImageButton before it is stored, naming the field if
    // the class differs; the same view then gets the listener.
    target.ib_right = Utils.castView(view, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    ibRightView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spzypliebiao();
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.bt_xuanzewenjian, "field 'bt_xuanzewenjian' and method 'xuanzewenjian'");
    target.bt_xuanzewenjian = Utils.castView(view, R.id.bt_xuanzewenjian, "field 'bt_xuanzewenjian'", Button.class);
    btXuanzewenjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanzewenjian();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kaishizhuanhuan, "field 'bt_kaishizhuanhuan' and method 'kaishizhuanhuan'");
    target.bt_kaishizhuanhuan = Utils.castView(view, R.id.bt_kaishizhuanhuan, "field 'bt_kaishizhuanhuan'", Button.class);
    btKaishizhuanhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaishizhuanhuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'videoview'");
    // The view is cast to MVideoShowView before storing; tapping it calls videoview.
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", MVideoShowView.class);
    videoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoview();
      }
    });
    target.tv_wodebi = Utils.findRequiredViewAsType(source, R.id.tv_wodebi, "field 'tv_wodebi'", TextView.class);
    target.tv_xiaohao = Utils.findRequiredViewAsType(source, R.id.tv_xiaohao, "field 'tv_xiaohao'", TextView.class);
    // ib_back has no field, so only this binding keeps the view, for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SpzypActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code in it that runs after unbinding
    // must not touch them.
    target.ib_right = null;
    target.tv_middle = null;
    target.v_bar = null;
    target.bt_xuanzewenjian = null;
    target.bt_kaishizhuanhuan = null;
    target.video_view = null;
    target.tv_wodebi = null;
    target.tv_xiaohao = null;

    // Each listener refers to the activity, so removing it and dropping the held view lets neither
    // keep the other alive.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btXuanzewenjianView.setOnClickListener(null);
    btXuanzewenjianView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    videoViewView.setOnClickListener(null);
    videoViewView = null;
    btKaishizhuanhuanView.setOnClickListener(null);
    btKaishizhuanhuanView = null;
  }
}
