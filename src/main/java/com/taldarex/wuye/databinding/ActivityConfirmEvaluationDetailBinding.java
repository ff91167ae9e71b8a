/*
 * Holds typed references to the evaluation-confirmation detail layout under a LinearLayout root: a
 * back ImageView, a title, name, type, status and time texts, a FrameLayout grade area holding a
 * level text, and a score LinearLayout with several score texts. inflate builds the tree and
 * passes it to bind. bind resolves all fourteen ids in declaration order and constructs the
 * binding only when each is present. Otherwise it throws with the first absent id. The binding
 * only stores references and sets no text, so filling these views is left to the caller.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

public final class ActivityConfirmEvaluationDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can add it to a container or pass it to
   * setContentView without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assessmentScoreTv;

  /**
   * An ImageView, unlike the TextView back buttons in some sibling layouts. The view under
   * btn_back here must be an ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView confirmDtTv;

  @NonNull
  public final TextView evaluationNameTv;

  @NonNull
  public final TextView evaluationStatusTv;

  @NonNull
  public final TextView evaluationTimeTv;

  @NonNull
  public final TextView evaluationTypeTv;

  @NonNull
  public final TextView taldarexTitle;

  @NonNull
  public final TextView levelTv;

  /**
   * Typed as FrameLayout, so the view found under my_grade_bg must be that type for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout myGradeBg;

  @NonNull
  public final TextView overallScoreTv;

  @NonNull
  public final TextView ringScoreTv;

  /**
   * The only container field besides the root. Its id, like ringScore_tv, resolves through this
   * package's R.
   */
  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView selfScoreTv;

  private ActivityConfirmEvaluationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assessmentScoreTv, @NonNull ImageView btnBack,
      @NonNull TextView confirmDtTv, @NonNull TextView evaluationNameTv,
      @NonNull TextView evaluationStatusTv, @NonNull TextView evaluationTimeTv,
      @NonNull TextView evaluationTypeTv, @NonNull TextView taldarexTitle, @NonNull TextView levelTv,
      @NonNull FrameLayout myGradeBg, @NonNull TextView overallScoreTv,
      @NonNull TextView ringScoreTv, @NonNull LinearLayout scoreLayout,
      @NonNull TextView selfScoreTv) {
    this.rootView = rootView;
    this.assessmentScoreTv = assessmentScoreTv;
    this.btnBack = btnBack;
    this.confirmDtTv = confirmDtTv;
    this.evaluationNameTv = evaluationNameTv;
    this.evaluationStatusTv = evaluationStatusTv;
    this.evaluationTimeTv = evaluationTimeTv;
    this.evaluationTypeTv = evaluationTypeTv;
    this.taldarexTitle = taldarexTitle;
    this.levelTv = levelTv;
    this.myGradeBg = myGradeBg;
    this.overallScoreTv = overallScoreTv;
    this.ringScoreTv = ringScoreTv;
    this.scoreLayout = scoreLayout;
    this.selfScoreTv = selfScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens once, through
    // addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmEvaluationDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Twelve of the fourteen ids come from com.taldarex.saas.R. Only ringScore_tv and score_layout
      // come from this package's R, and each lookup matches just the integer its constant holds.
      id = com.taldarex.saas.R.id.assessmentScore_tv;
      TextView assessmentScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (assessmentScoreTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.confirmDt_tv;
      TextView confirmDtTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmDtTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.evaluation_name_tv;
      TextView evaluationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.evaluation_status_tv;
      TextView evaluationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationStatusTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.evaluation_time_tv;
      TextView evaluationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTimeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.evaluation_type_tv;
      TextView evaluationTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTypeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.taldarex_title;
      TextView taldarexTitle = ViewBindings.findChildViewById(rootView, id);
      if (taldarexTitle == null) {
        break missingId;
      }

      // For example, if level_tv and selfScore_tv are both absent, the block stops here, and
      // level_tv is the one reported.
      id = com.taldarex.saas.R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.my_grade_bg;
      FrameLayout myGradeBg = ViewBindings.findChildViewById(rootView, id);
      if (myGradeBg == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.overallScore_tv;
      TextView overallScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (overallScoreTv == null) {
        break missingId;
      }

      // Switches to this package's R for this lookup and the next. A layout carrying the saas-side
      // id under the same name would not match.
      id = R.id.ringScore_tv;
      TextView ringScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (ringScoreTv == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.selfScore_tv;
      TextView selfScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (selfScoreTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The layout root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityConfirmEvaluationDetailBinding((LinearLayout) rootView, assessmentScoreTv,
          btnBack, confirmDtTv, evaluationNameTv, evaluationStatusTv, evaluationTimeTv,
          evaluationTypeTv, taldarexTitle, levelTv, myGradeBg, overallScoreTv, ringScoreTv,
          scoreLayout, selfScoreTv);
    }
    // The resource name makes the exception message point at the layout entry for the first absent
    // id, rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
