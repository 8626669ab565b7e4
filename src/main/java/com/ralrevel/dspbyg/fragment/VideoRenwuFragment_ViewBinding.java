/*
 * Butter Knife binder for VideoRenwuFragment: the constructor looks up rv_data and rv_fenlei in
 * the inflated view and assigns them to the fragment's fields. unbind nulls those fields and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.ralrevel.dspbyg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;

public class VideoRenwuFragment_ViewBinding implements Unbinder {
  private VideoRenwuFragment target;

  public VideoRenwuFragment_ViewBinding(VideoRenwuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or is not a RecyclerView.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.rv_fenlei = Utils.findRequiredViewAsType(source, R.id.rv_fenlei, "field 'rv_fenlei'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoRenwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.rv_fenlei = null;
  }
}
