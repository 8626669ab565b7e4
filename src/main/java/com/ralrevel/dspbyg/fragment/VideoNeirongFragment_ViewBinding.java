/*
 * Looks up VideoNeirongFragment's rv_data by id in the given view and assigns it. unbind sets it
 * back to null.
 */
package com.ralrevel.dspbyg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;

public class VideoNeirongFragment_ViewBinding implements Unbinder {
  private VideoNeirongFragment target;

  public VideoNeirongFragment_ViewBinding(VideoNeirongFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoNeirongFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
