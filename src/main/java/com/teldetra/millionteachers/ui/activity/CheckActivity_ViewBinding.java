/*
 * Connects CheckActivity's fields and click handlers to views in its layout and undoes that in
 * unbind. The constructor looks up the value text, puts debounced click listeners on seven radio
 * views and seven checkbox views, then gathers those same views into the radios and checkBoxes
 * lists. Each clicked view is cast to CheckBox before being handed to changeRadios or
 * changeCheckBoxs. The view fields keep references only so unbind can detach each listener, and
 * unbind may run once.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;

public class CheckActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; null afterwards marks the bindings as already released.
	 */
	private CheckActivity target;
	/**
	 * Holds the radio1 view so unbind can remove its listener; the following fields do the same
	 * for radio2 to radio7 and checkbox1 to checkbox7, in that order.
	 */
	private View view2131297832;
	private View view2131297833;
	private View view2131297834;
	private View view2131297835;
	private View view2131297836;
	private View view2131297837;
	private View view2131297838;
	private View view2131296591;
	private View view2131296592;
	private View view2131296593;
	private View view2131296594;
	private View view2131296595;
	private View view2131296596;
	private View view2131296597;

	@UiThread
	public CheckActivity_ViewBinding(CheckActivity target) {
		// Uses the window's decor view as the search root, so every bound id must exist somewhere
		// in the activity's window content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CheckActivity_ViewBinding(final CheckActivity target, View source) {
		this.target = target;

		View view;
		// Fails with an exception if the id is missing or the view is not a TextView; the quoted
		// text names the field in that error.
		target.tvValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'tvValue'"
				, TextView.class);


		// The same radio views are fetched again further down for the radios list, so the listener
		// and the list entry refer to one view.
		view = Utils.findRequiredView(source, R.id.radio1, "method 'changeRadios'");
		// DebouncingOnClickListener ignores further clicks on any debounced view until the current
		// click has been posted back, so a quick double tap calls the handler once.
		view2131297832 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// castParam checks that the clicked view is a CheckBox before the call; the
				// strings and zeros only describe the call for its error message.
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.radio2, "method 'changeRadios'");
		view2131297833 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.radio3, "method 'changeRadios'");
		view2131297834 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.radio4, "method 'changeRadios'");
		view2131297835 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});

		// Radios 5 to 7 repeat the pattern, each passing itself to changeRadios.
		view = Utils.findRequiredView(source, R.id.radio5, "method 'changeRadios'");
		view2131297836 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.radio6, "method 'changeRadios'");
		view2131297837 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.radio7, "method 'changeRadios'");
		view2131297838 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeRadios(Utils.castParam(clickedView, "doClick", 0, "changeRadios", 0, CheckBox.class));
			}
		});

		// Checkbox listeners route to changeCheckBoxs instead; otherwise the wiring matches the
		// radios.
		view = Utils.findRequiredView(source, R.id.checkbox1, "method 'changeCheckBoxs'");
		view2131296591 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox2, "method 'changeCheckBoxs'");
		view2131296592 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox3, "method 'changeCheckBoxs'");
		view2131296593 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox4, "method 'changeCheckBoxs'");
		view2131296594 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox5, "method 'changeCheckBoxs'");
		view2131296595 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox6, "method 'changeCheckBoxs'");
		view2131296596 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.checkbox7, "method 'changeCheckBoxs'");
		view2131296597 = view;
		(view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.changeCheckBoxs(Utils.castParam(clickedView, "doClick", 0, "changeCheckBoxs", 0, CheckBox.class));
			}
		});
		// Built after the listeners, in id order, so index 0 is radio1 and index 6 is radio7.
		target.radios = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radios'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.radio7, "field 'radios'", CheckBox.class));
		// Same layout for checkboxes: position i holds checkbox i plus 1, e.g. index 3 is
		// checkbox4.
		target.checkBoxes = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkBoxes'", CheckBox.class),
				Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'checkBoxes'", CheckBox.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckActivity target = this.target;
		// A second unbind throws instead of silently doing nothing, because target is already
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is dropped first, so if a later step throws, a retry still hits the guard above.
		this.target = null;
		// Nulls the activity's bound fields so they stop keeping views alive after unbind.
		target.tvValue = null;
		target.radios = null;
		target.checkBoxes = null;
		// Each listener is removed before its reference is dropped, so the view can no longer call
		// back into the released activity.
		view2131297832.setOnClickListener(null);
		view2131297832 = null;
		view2131297833.setOnClickListener(null);
		view2131297833 = null;
		view2131297834.setOnClickListener(null);
		view2131297834 = null;
		view2131297835.setOnClickListener(null);
		view2131297835 = null;
		view2131297836.setOnClickListener(null);
		view2131297836 = null;
		view2131297837.setOnClickListener(null);
		view2131297837 = null;
		view2131297838.setOnClickListener(null);
		view2131297838 = null;
		// Same release steps for the seven checkbox views, in the order they were bound.
		view2131296591.setOnClickListener(null);
		view2131296591 = null;
		view2131296592.setOnClickListener(null);
		view2131296592 = null;
		view2131296593.setOnClickListener(null);
		view2131296593 = null;
		view2131296594.setOnClickListener(null);
		view2131296594 = null;
		view2131296595.setOnClickListener(null);
		view2131296595 = null;
		view2131296596.setOnClickListener(null);
		view2131296596 = null;
		view2131296597.setOnClickListener(null);
		view2131296597 = null;
	}
}
