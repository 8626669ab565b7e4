/*
 * Connects a WdFragment to its inflated layout. The constructor looks up seven views in the source
 * view and stores them in the fragment's fields. It then finds nine more views and gives each a
 * click listener that calls one no-argument fragment method. Those nine views are kept in this
 * object's fields only so that unbind can later detach their listeners. The constructor runs
 * first, and unbind may run only once. After unbind, both the fragment's view fields and this
 * object's references are null.
 */
package com.ralrevel.dspbyg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrevel.dspbyg.R;

public class WdFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and uses that null to reject a second call.
     */
    private WdFragment target;

    /**
     * Clickable views, each paired in the constructor with one fragment method and held so that
     * unbind can clear its listener.
     */
    private View view2131230937;
    private View view2131231335;
    private View view2131230989;
    private View view2131230962;
    private View view2131230971;
    private View view2131230805;
    private View view2131230974;
    private View view2131231063;
    private View view2131230964;

    /**
     * source is the root view searched for every id. A missing id makes the lookup throw, with the
     * quoted field or method name in its message, and any fields assigned before that point stay
     * set on the fragment.
     */
    public WdFragment_ViewBinding(final WdFragment target, View source) {
        this.target = target;

        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // v_bar and v_banbentishi are plain View fields, so no type check is made for them, unlike
        // the ImageView and TextView lookups.
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
        target.tv_bi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tv_bi'", TextView.class);
        target.v_banbentishi = Utils.findRequiredView(source, R.id.v_banbentishi, "field 'v_banbentishi'");
        target.tv_yunpankongjian = Utils.findRequiredViewAsType(source, R.id.tv_yunpankongjian, "field 'tv_yunpankongjian'", TextView.class);
        // The quoted method name is used only in the error message when the view is absent; the
        // listener below is what actually calls wodeyunpan.
        view2131230937 = Utils.findRequiredView(source, R.id.ll_yunpan, "method 'wodeyunpan'");
        // A debouncing listener ignores a repeat tap that arrives before the previous one has been
        // handled, so a quick double tap runs wodeyunpan once.
        view2131230937.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wodeyunpan();
            }
        });
        view2131231335 = Utils.findRequiredView(source, R.id.tv_yunpanshengji, "method 'yunpanshengji'");
        view2131231335.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yunpanshengji();
            }
        });
        view2131230989 = Utils.findRequiredView(source, R.id.rl_yijianfankui, "method 'yijianfankui'");
        view2131230989.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yijianfankui();
            }
        });
        view2131230962 = Utils.findRequiredView(source, R.id.rl_huiyuanchongzhi, "method 'chongzhi'");
        view2131230962.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chongzhi();
            }
        });
        view2131230971 = Utils.findRequiredView(source, R.id.rl_banben, "method 'banben'");
        view2131230971.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.banben();
            }
        });
        view2131230805 = Utils.findRequiredView(source, R.id.tv_tuichudenglu, "method 'tuichudenglu'");
        view2131230805.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tuichudenglu();
            }
        });
        view2131230974 = Utils.findRequiredView(source, R.id.rl_yspjq, "method 'yspjq'");
        view2131230974.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yspjq();
            }
        });
        // The settings button follows the same pattern as the rows above: p0, the clicked view, is
        // not passed on to shezhi.
        view2131231063 = Utils.findRequiredView(source, R.id.ib_set, "method 'shezhi'");
        view2131231063.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shezhi();
            }
        });
        view2131230964 = Utils.findRequiredView(source, R.id.rl_kefu, "method 'kefu'");
        view2131230964.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kefu();
            }
        });
    }

    @Override
    public void unbind() {
        WdFragment target = this.target;
        // A second unbind finds target already null and throws, instead of silently clearing
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the layout; any fragment code
        // that reads them after unbind gets null.
        target.iv_head = null;
        target.tv_name = null;
        target.v_bar = null;
        target.tv_banben = null;
        target.tv_bi = null;
        target.v_banbentishi = null;
        target.tv_yunpankongjian = null;

        // Each listener is removed before the view reference is dropped, because the anonymous
        // listener holds the target fragment captured in the constructor and would otherwise keep
        // it reachable through the view.
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131231335.setOnClickListener(null);
        view2131231335 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230974.setOnClickListener(null);
        view2131230974 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
    }
}
