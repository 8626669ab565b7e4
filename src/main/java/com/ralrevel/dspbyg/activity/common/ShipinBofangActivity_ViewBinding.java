/*
 * Binds the video playback screen's views and click handlers to its activity. The constructor
 * looks up four views by id and stores them in the activity's fields. It then attaches debounced
 * click listeners that route ib_back, bt_shangchuanyunpan and bt_baocunshipin to the activity's
 * back, shangchuanyunpan and baocunshipin methods. unbind reverses all of this and may succeed
 * only once per instance.
 */
package com.ralrevel.dspbyg.activity.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.view.MVideoPlayer;

public class ShipinBofangActivity_ViewBinding implements Unbinder {
  private ShipinBofangActivity target;

  /**
   * Keeps the view whose listener was attached so unbind can detach it later; the next two fields
   * do the same for the other two buttons.
   */
  private View view1699;

  private View view2041;

  private View view199;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ShipinBofangActivity_ViewBinding(ShipinBofangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipinBofangActivity_ViewBinding(final ShipinBofangActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an error naming the quoted field or method if the id is
    // missing from the layout or has the wrong type.
    target.tx_videoview = Utils.findRequiredViewAsType(source, R.id.tx_videoview, "field 'tx_videoview'", MVideoPlayer.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The ll_action field is filled from the ll_action2 id, so the layout id and the field name
    // differ.
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action2, "field 'll_action'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view1699 = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shangchuanyunpan, "method 'shangchuanyunpan'");
    view2041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shangchuanyunpan();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_baocunshipin, "method 'baocunshipin'");
    view199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.baocunshipin();
      }
    });
  }

  @Override
  public void unbind() {
    ShipinBofangActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_videoview = null;
    target.v_bar = null;
    target.tv_middle = null;
    target.ll_action = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are cleared.
    view1699.setOnClickListener(null);
    view1699 = null;
    view2041.setOnClickListener(null);
    view2041 = null;
    view199.setOnClickListener(null);
    view199 = null;
  }
}
