/*
 * Fills UploadPhotosActivity's five annotated view fields by id and routes clicks on paozhao,
 * shangchuan and btn_answer to ondata through DebouncingOnClickListener. The constructor sets the
 * fields and keeps the three clickable views in its own fields. unbind clears all of them and can
 * run only once per binding.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldetra.millionteachers.R;

public class UploadPhotosActivity_ViewBinding implements Unbinder {
  private UploadPhotosActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the next two
   * fields.
   */
  private View paozhaoView;

  private View shangchuanView;

  private View btnAnswerView;

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target) {
    // Searches the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotosActivity_ViewBinding(final UploadPhotosActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw an exception that names the field, rather than
    // leaving it null.
    target.card_image = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'card_image'", RoundedImageView.class);
    // One local is reused for each clickable view: look it up, cast it to the field type, store
    // it, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.paozhao, "field 'paozhao'");
    target.paozhao = Utils.castView(view, R.id.paozhao, "field 'paozhao'", ImageView.class);
    paozhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangchuan, "field 'shangchuan'");
    target.shangchuan = Utils.castView(view, R.id.shangchuan, "field 'shangchuan'", ImageView.class);
    shangchuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btn_answer'");
    target.btn_answer = Utils.castView(view, R.id.btn_answer, "field 'btn_answer'", TextView.class);
    btnAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ondata(clicked);
      }
    });
    target.my_upcheckbox = Utils.findRequiredViewAsType(source, R.id.my_upcheckbox, "field 'my_upcheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotosActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_image = null;
    target.paozhao = null;
    target.shangchuan = null;
    target.btn_answer = null;
    target.my_upcheckbox = null;

    // Removing the listeners drops their references to the activity.
    paozhaoView.setOnClickListener(null);
    paozhaoView = null;
    shangchuanView.setOnClickListener(null);
    shangchuanView = null;
    btnAnswerView.setOnClickListener(null);
    btnAnswerView = null;
  }
}
