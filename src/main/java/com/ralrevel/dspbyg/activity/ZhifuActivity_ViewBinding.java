/*
 * Connects ZhifuActivity's fields and click methods to the views of its layout, and undoes that on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each required id in source, sets seven fields and wires five views to back, jihuoma,
 * kefu, fuzhiid and confirm. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.ralrevel.dspbyg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;

public class ZhifuActivity_ViewBinding implements Unbinder {
  private ZhifuActivity target;

  private View ibBackView;

  private View ivPayView;

  private View tvKefuView;

  private View llIdView;

  private View btSubmitView;

  public ZhifuActivity_ViewBinding(ZhifuActivity target) {
    // The decor view holds the whole window, so every id of the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ZhifuActivity_ViewBinding(final ZhifuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, naming the field or method in its
    // message; the AsType form also checks the view's class.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_huiyuanneirong = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanneirong, "field 'tv_huiyuanneirong'", TextView.class);
    target.rv_jiage = Utils.findRequiredViewAsType(source, R.id.rv_jiage, "field 'rv_jiage'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_xianzai = Utils.findRequiredViewAsType(source, R.id.tv_xianzai, "field 'tv_xianzai'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay, "method 'jihuoma'");
    ivPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jihuoma();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'kefu'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id, "method 'fuzhiid'");
    llIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiid();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'confirm'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ZhifuActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code in it that runs after unbinding
    // must not touch them.
    target.v_bar = null;
    target.tv_huiyuanneirong = null;
    target.rv_jiage = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_xianzai = null;
    target.tv_price = null;

    // Each listener refers to the activity, so removing it from the view and dropping the view
    // lets neither keep the other alive.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivPayView.setOnClickListener(null);
    ivPayView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    llIdView.setOnClickListener(null);
    llIdView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
