/*
 * Butter Knife binder for VideoZimuFragment: the constructor finds rv_data in the inflated view
 * and assigns it to the fragment. unbind clears it and the target, and a second call throws
 * IllegalStateException.
 */
package com.ralrevel.dspbyg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;

public class VideoZimuFragment_ViewBinding implements Unbinder {
  private VideoZimuFragment target;

  public VideoZimuFragment_ViewBinding(VideoZimuFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoZimuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
