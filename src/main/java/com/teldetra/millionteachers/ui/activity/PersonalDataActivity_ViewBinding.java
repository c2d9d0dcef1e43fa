/*
 * Connects PersonalDataActivity's fields to the views of its layout and routes clicks on eleven of
 * them to target.ondata. The one-argument constructor searches the whole window's decor view. The
 * two-argument constructor searches the given source view, assigns each target field, and keeps
 * every clickable view in its own field. Keeping those views lets unbind remove their listeners
 * after the target's fields have been cleared. unbind may run only once; a second call throws. The
 * click handlers must not be used once unbind has detached them.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.widget.CircularImage;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a repeated call.
   */
  private PersonalDataActivity target;

  /**
   * Each clickable view is kept here as well as on the target, because unbind nulls the target's
   * fields before it detaches listeners.
   */
  private View sexView;
  private View rlMyJianzhiView;
  private View rlMySchoolworkView;
  private View rlMyHighxueliView;
  private View rlMyBirthView;
  private View rlMyGraduationView;
  private View rlMyNikenameView;
  private View memberImageView;
  private View rlMySchoolView;
  private View rlMyProfessionalView;
  private View btnSubmitView;

  /**
   * Binds against the decor view, so any view in the activity's window can be found by id.
   */
  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener.
    View view;
    // Fails with an error naming the field if the layout has no view with this id, so a missing id
    // shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex'");
    // Checks that the found view is a RelativeLayout before assigning it. The field-name text is
    // used only in the error message.
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", RelativeLayout.class);
    sexView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click goes to the same ondata method. ondata therefore has to tell the
        // source apart by clickedView's id.
        target.ondata(clickedView);
      }
    });
    // Views that need no listener are looked up and type-checked in a single call, and no copy is
    // kept for unbind.
    target.mysex = Utils.findRequiredViewAsType(source, R.id.mysex, "field 'mysex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_jianzhi, "field 'rl_my_jianzhi'");
    target.rl_my_jianzhi = Utils.castView(view, R.id.rl_my_jianzhi, "field 'rl_my_jianzhi'", RelativeLayout.class);
    rlMyJianzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_jianzhi = Utils.findRequiredViewAsType(source, R.id.tv_jianzhi, "field 'tv_jianzhi'", TextView.class);
    // Bound as a LinearLayout with no click handling.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_my_schoolwork, "field 'rl_my_schoolwork'");
    target.rl_my_schoolwork = Utils.castView(view, R.id.rl_my_schoolwork, "field 'rl_my_schoolwork'", RelativeLayout.class);
    rlMySchoolworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_schoolwork = Utils.findRequiredViewAsType(source, R.id.tv_my_schoolwork, "field 'tv_my_schoolwork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_highxueli, "field 'rl_my_highxueli'");
    target.rl_my_highxueli = Utils.castView(view, R.id.rl_my_highxueli, "field 'rl_my_highxueli'", RelativeLayout.class);
    rlMyHighxueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_highxueli = Utils.findRequiredViewAsType(source, R.id.tv_my_highxueli, "field 'tv_my_highxueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_birth, "field 'rl_my_birth'");
    target.rl_my_birth = Utils.castView(view, R.id.rl_my_birth, "field 'rl_my_birth'", RelativeLayout.class);
    rlMyBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_birth = Utils.findRequiredViewAsType(source, R.id.tv_my_birth, "field 'tv_my_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_graduation, "field 'rl_my_graduation'");
    target.rl_my_graduation = Utils.castView(view, R.id.rl_my_graduation, "field 'rl_my_graduation'", RelativeLayout.class);
    rlMyGraduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_graduation = Utils.findRequiredViewAsType(source, R.id.tv_my_graduation, "field 'tv_my_graduation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_nikename, "field 'rl_my_nikename'");
    target.rl_my_nikename = Utils.castView(view, R.id.rl_my_nikename, "field 'rl_my_nikename'", RelativeLayout.class);
    rlMyNikenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    // Clicks are bound on the RelativeLayout container, while the CircularImage inside it is bound
    // separately below as a plain field.
    view = Utils.findRequiredView(source, R.id.member_image, "field 'member_image'");
    target.member_image = Utils.castView(view, R.id.member_image, "field 'member_image'", RelativeLayout.class);
    memberImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.image_user = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'image_user'", CircularImage.class);
    target.tv_my_nikename = Utils.findRequiredViewAsType(source, R.id.tv_my_nikename, "field 'tv_my_nikename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_school, "field 'rl_my_school'");
    target.rl_my_school = Utils.castView(view, R.id.rl_my_school, "field 'rl_my_school'", RelativeLayout.class);
    rlMySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_school = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tv_my_school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_professional, "field 'rl_my_professional'");
    target.rl_my_professional = Utils.castView(view, R.id.rl_my_professional, "field 'rl_my_professional'", RelativeLayout.class);
    rlMyProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
    target.tv_my_professional = Utils.findRequiredViewAsType(source, R.id.tv_my_professional, "field 'tv_my_professional'", TextView.class);
    // The submit control is bound as a TextView but still routes its clicks to ondata, like the
    // rows above.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ondata(clickedView);
      }
    });
  }

  /**
   * Releases every view reference and listener set up by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call takes the error path above.
    this.target = null;

    // From here on the activity's view fields are null. Code in the activity that runs after
    // unbind must not dereference them.
    target.sex = null;
    target.mysex = null;
    target.rl_my_jianzhi = null;
    target.tv_jianzhi = null;
    target.refresh = null;
    target.rl_my_schoolwork = null;
    target.tv_my_schoolwork = null;
    target.rl_my_highxueli = null;
    target.tv_my_highxueli = null;
    target.rl_my_birth = null;
    target.tv_my_birth = null;
    target.rl_my_graduation = null;
    target.tv_my_graduation = null;
    target.rl_my_nikename = null;
    target.member_image = null;
    target.image_user = null;
    target.tv_my_nikename = null;
    target.rl_my_school = null;
    target.tv_my_school = null;
    target.rl_my_professional = null;
    target.tv_my_professional = null;
    target.btn_submit = null;

    // Listeners are detached through the kept copies, because the target's fields were already
    // nulled above.
    sexView.setOnClickListener(null);
    sexView = null;
    rlMyJianzhiView.setOnClickListener(null);
    rlMyJianzhiView = null;
    rlMySchoolworkView.setOnClickListener(null);
    rlMySchoolworkView = null;
    rlMyHighxueliView.setOnClickListener(null);
    rlMyHighxueliView = null;
    rlMyBirthView.setOnClickListener(null);
    rlMyBirthView = null;
    rlMyGraduationView.setOnClickListener(null);
    rlMyGraduationView = null;
    rlMyNikenameView.setOnClickListener(null);
    rlMyNikenameView = null;
    memberImageView.setOnClickListener(null);
    memberImageView = null;
    rlMySchoolView.setOnClickListener(null);
    rlMySchoolView = null;
    rlMyProfessionalView.setOnClickListener(null);
    rlMyProfessionalView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
