/*
 * Binds the audio playback screen to its activity. The constructor looks up au_player, v_bar and
 * tv_middle by id into the activity's fields and wires a debounced click on ib_back to back.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.ralrevel.dspbyg.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.view.MAudioPlayer;

public class YinpinBofangActivity_ViewBinding implements Unbinder {
  private YinpinBofangActivity target;

  private View view1699;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public YinpinBofangActivity_ViewBinding(YinpinBofangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinpinBofangActivity_ViewBinding(final YinpinBofangActivity target, View source) {
    this.target = target;

    View view;
    target.au_player = Utils.findRequiredViewAsType(source, R.id.au_player, "field 'au_player'", MAudioPlayer.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view1699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    YinpinBofangActivity target = this.target;
    // target is cleared on the first unbind, which is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.au_player = null;
    target.v_bar = null;
    target.tv_middle = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view1699.setOnClickListener(null);
    view1699 = null;
  }
}
