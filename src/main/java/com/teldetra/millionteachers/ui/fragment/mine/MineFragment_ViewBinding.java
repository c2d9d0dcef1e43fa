/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by id under the
 * given root, stores it in a field of the fragment, and for nineteen of them installs a click
 * listener that forwards the clicked view to the fragment's setmView. unbind reverses this by
 * nulling every fragment field and detaching the listeners it installed. The binding holds the
 * fragment reference as its only state besides the listener-bearing views. It must be created
 * after the layout exists and unbound at most once, because a second unbind throws.
 */
package com.teldetra.millionteachers.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

/**
 * Each instance serves exactly one fragment and one view tree; a fresh instance is needed for
 * every new layout inflation because unbind leaves this one unusable.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until unbind, then null, which
     * is how a repeated unbind is detected.
     */
    private MineFragment target;
    /**
     * These view fields exist only so unbind can remove the click listeners later; each holds the
     * same object also stored in one of the fragment's fields, and the listenerless views get no
     * such field.
     */
    private View view2131297222;
    private View view2131297975;
    private View view2131297560;
    private View view2131297546;
    private View view2131297974;
    private View view2131297953;
    private View view2131297573;
    private View view2131297957;
    private View view2131297971;
    private View view2131297958;
    private View view2131297992;
    private View view2131297951;
    private View view2131297558;
    private View view2131297982;
    private View view2131297964;
    private View view2131297961;
    private View view2131298527;
    private View view2131296376;
    private View view2131298340;

    /**
     * Must run on the main thread because it calls setOnClickListener on live views.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Lookup and cast happen in one call here since no listener is attached; the quoted text
        // only feeds the exception message when the id is missing or the class does not match.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One local is reused for every clickable view: it is needed both for the typed field and
        // for the listener, so lookup and cast are split into two calls.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait' and method 'setmView'");
        target.iv_portrait = Utils.castView(view, R.id.iv_portrait, "field 'iv_portrait'", CircularImage.class);
        // Keeps the raw view reachable from the binding itself, so unbind can still detach the
        // listener after the fragment field has been set to null.
        view2131297222 = view;
        // The debouncing listener drops a second click arriving before the main thread re-enables
        // clicks, so a quick double tap reaches setmView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nineteen listeners call the same handler, so setmView learns which item was
                // tapped only from v, the clicked view.
                target.setmView(v);
            }
        });
        // Bound without a listener; clicks on this layout are not routed through this class.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_my_personal, "field 'rl_my_personal' and method 'setmView'");
        target.rl_my_personal = Utils.castView(view, R.id.rl_my_personal, "field 'rl_my_personal'", RelativeLayout.class);
        view2131297975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Same pattern as above: required lookup, cast to RelativeLayout, reference kept for
        // unbind, clicks forwarded to setmView.
        view = Utils.findRequiredView(source, R.id.my_member_card, "field 'my_member_card' and method 'setmView'");
        target.my_member_card = Utils.castView(view, R.id.my_member_card, "field 'my_member_card'", RelativeLayout.class);
        view2131297560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect, "field 'my_collect' and method 'setmView'");
        target.my_collect = Utils.castView(view, R.id.my_collect, "field 'my_collect'", RelativeLayout.class);
        view2131297546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rl_my_order' and method 'setmView'");
        target.rl_my_order = Utils.castView(view, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
        view2131297974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Any new clickable row added here also needs its own view field and a matching detach
        // pair in unbind, or its listener would outlive the binding.
        view = Utils.findRequiredView(source, R.id.rl_my_appointment, "field 'rl_my_appointment' and method 'setmView'");
        target.rl_my_appointment = Utils.castView(view, R.id.rl_my_appointment, "field 'rl_my_appointment'", RelativeLayout.class);
        view2131297953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_shopping_cart, "field 'my_shopping_cart' and method 'setmView'");
        target.my_shopping_cart = Utils.castView(view, R.id.my_shopping_cart, "field 'my_shopping_cart'", RelativeLayout.class);
        view2131297573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_by_stages, "field 'rl_my_by_stages' and method 'setmView'");
        target.rl_my_by_stages = Utils.castView(view, R.id.rl_my_by_stages, "field 'rl_my_by_stages'", RelativeLayout.class);
        view2131297957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // A missing id in the layout for any of these rows makes the whole constructor throw,
        // leaving earlier fields set and no binding object returned.
        view = Utils.findRequiredView(source, R.id.rl_my_manage_money, "field 'rl_my_manage_money' and method 'setmView'");
        target.rl_my_manage_money = Utils.castView(view, R.id.rl_my_manage_money, "field 'rl_my_manage_money'", RelativeLayout.class);
        view2131297971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_calendar, "field 'rl_my_calendar' and method 'setmView'");
        target.rl_my_calendar = Utils.castView(view, R.id.rl_my_calendar, "field 'rl_my_calendar'", RelativeLayout.class);
        view2131297958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myapp_manage_share, "field 'rl_myapp_manage_share' and method 'setmView'");
        target.rl_myapp_manage_share = Utils.castView(view, R.id.rl_myapp_manage_share, "field 'rl_myapp_manage_share'", RelativeLayout.class);
        view2131297992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_alltask, "field 'rl_my_alltask' and method 'setmView'");
        target.rl_my_alltask = Utils.castView(view, R.id.rl_my_alltask, "field 'rl_my_alltask'", RelativeLayout.class);
        view2131297951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Bound as RelativeLayout, so the element with this id must be a RelativeLayout or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.my_learnc, "field 'my_learnc' and method 'setmView'");
        target.my_learnc = Utils.castView(view, R.id.my_learnc, "field 'my_learnc'", RelativeLayout.class);
        view2131297558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_study, "field 'rl_my_study' and method 'setmView'");
        target.rl_my_study = Utils.castView(view, R.id.rl_my_study, "field 'rl_my_study'", RelativeLayout.class);
        view2131297982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_giftcertificate, "field 'rl_my_giftcertificate' and method 'setmView'");
        target.rl_my_giftcertificate = Utils.castView(view, R.id.rl_my_giftcertificate, "field 'rl_my_giftcertificate'", RelativeLayout.class);
        view2131297964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_feedback, "field 'rl_my_feedback' and method 'setmView'");
        target.rl_my_feedback = Utils.castView(view, R.id.rl_my_feedback, "field 'rl_my_feedback'", RelativeLayout.class);
        view2131297961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Despite its prefix this field is cast to ImageView; the layout element must therefore be
        // an ImageView or castView throws.
        view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'setmView'");
        target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", ImageView.class);
        view2131298527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Display-only text views: bound for the fragment to write into, with no click handling.
        target.tv_gold_member = Utils.findRequiredViewAsType(source, R.id.tv_gold_member, "field 'tv_gold_member'", TextView.class);
        target.my_fragment_tv_check_all_shopping = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_check_all_shopping, "field 'my_fragment_tv_check_all_shopping'", TextView.class);
        // Wired the same way as the rows above, sharing the single setmView handler.
        view = Utils.findRequiredView(source, R.id.alerts, "field 'alerts' and method 'setmView'");
        target.alerts = Utils.castView(view, R.id.alerts, "field 'alerts'", RelativeLayout.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // Bound under the names as they appear in the layout ids, without listeners.
        target.meaasgepoint = Utils.findRequiredViewAsType(source, R.id.meaasgepoint, "field 'meaasgepoint'", TextView.class);
        target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_account_sign, "field 'tv_account_sign' and method 'setmView'");
        // A TextView that also receives clicks, handled like the layouts through setmView.
        target.tv_account_sign = Utils.castView(view, R.id.tv_account_sign, "field 'tv_account_sign'", TextView.class);
        view2131298340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setmView(v);
            }
        });
        // These three are cast to TextView despite their prefix, so the layout must declare text
        // views for these ids.
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", TextView.class);
        target.iv_class_cart = Utils.findRequiredViewAsType(source, R.id.iv_class_cart, "field 'iv_class_cart'", TextView.class);
        target.iv_my_collect = Utils.findRequiredViewAsType(source, R.id.iv_my_collect, "field 'iv_my_collect'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the reference so the member can be cleared immediately while the fragment fields
        // are still reachable through the local.
        MineFragment target = this.target;
        // Guards against double unbind; callers must make sure unbind runs once per binding,
        // typically when the fragment's view is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the binding reads as unbound from this point on.
        this.target = null;

        // After this block any fragment code touching these fields must expect null, for example
        // callbacks that arrive after the view is gone.
        target.recyclerView = null;
        target.iv_portrait = null;
        target.refresh = null;
        target.rl_my_personal = null;
        target.my_member_card = null;
        target.my_collect = null;
        target.rl_my_order = null;
        target.rl_my_appointment = null;
        target.my_shopping_cart = null;
        target.rl_my_by_stages = null;
        target.rl_my_manage_money = null;
        target.rl_my_calendar = null;
        target.rl_myapp_manage_share = null;
        target.rl_my_alltask = null;
        target.my_learnc = null;
        target.rl_my_study = null;
        target.rl_my_giftcertificate = null;
        target.rl_my_feedback = null;
        target.tv_remind = null;
        target.tv_gold_member = null;
        target.my_fragment_tv_check_all_shopping = null;
        target.alerts = null;
        target.meaasgepoint = null;
        target.kecheng = null;
        target.tv_account_sign = null;
        target.iv_coupon = null;
        target.iv_class_cart = null;
        target.iv_my_collect = null;
        target.tv_username = null;

        // Each listener captures the fragment, so leaving it on the view would let the view tree
        // keep the fragment reachable; removing it and then dropping the binding's own reference
        // releases both directions.
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297975.setOnClickListener(null);
        view2131297975 = null;
        view2131297560.setOnClickListener(null);
        view2131297560 = null;
        view2131297546.setOnClickListener(null);
        view2131297546 = null;
        view2131297974.setOnClickListener(null);
        view2131297974 = null;
        view2131297953.setOnClickListener(null);
        view2131297953 = null;
        view2131297573.setOnClickListener(null);
        view2131297573 = null;
        view2131297957.setOnClickListener(null);
        view2131297957 = null;
        view2131297971.setOnClickListener(null);
        view2131297971 = null;
        view2131297958.setOnClickListener(null);
        view2131297958 = null;
        view2131297992.setOnClickListener(null);
        view2131297992 = null;
        view2131297951.setOnClickListener(null);
        view2131297951 = null;
        // Pairs follow the order of the fields, one detach and one clear per clickable view
        // installed in the constructor.
        view2131297558.setOnClickListener(null);
        view2131297558 = null;
        view2131297982.setOnClickListener(null);
        view2131297982 = null;
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
        view2131297961.setOnClickListener(null);
        view2131297961 = null;
        view2131298527.setOnClickListener(null);
        view2131298527 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        // Last pair; once it runs the binding holds no views and no fragment, and any further
        // unbind call only throws.
        view2131298340.setOnClickListener(null);
        view2131298340 = null;
    }
}
