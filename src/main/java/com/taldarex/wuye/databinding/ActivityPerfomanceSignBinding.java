/*
 * Gives typed, final access to the seven child views of the activity_perfomance_sign layout and to
 * its LinearLayout root. The inflate methods build the tree and call bind, and bind can also wrap
 * a tree built elsewhere. bind looks up the views in a fixed order, mixing ids from
 * com.taldarex.saas.R and com.taldarex.wuye.R, and creates an instance only once all of them are
 * found.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityPerfomanceSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button, so if the view with this id is not a Button, bind throws ClassCastException.
   */
  @NonNull
  public final Button btnSign;

  @NonNull
  public final TextView leadEvaluateTv;

  @NonNull
  public final TextView leadGradeTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView selfEvaluateTv;

  @NonNull
  public final TextView selfGradeTv;

  private ActivityPerfomanceSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign,
      @NonNull TextView leadEvaluateTv, @NonNull TextView leadGradeTv,
      @NonNull RecyclerView mRecyclerView, @NonNull CustomTitle mTitleLayout,
      @NonNull TextView selfEvaluateTv, @NonNull TextView selfGradeTv) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.leadEvaluateTv = leadEvaluateTv;
    this.leadGradeTv = leadGradeTv;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.selfEvaluateTv = selfEvaluateTv;
    this.selfGradeTv = selfGradeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfomanceSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfomanceSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, whose result with true would be parent rather than
    // the layout root that bind expects. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_perfomance_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfomanceSignBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id for the message
    // below. With btn_sign found but lead_evaluate_tv absent, the block stops there, and
    // lead_grade_tv and the later ids are never looked up.
    missingId: {
      id = com.taldarex.saas.R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.lead_evaluate_tv;
      TextView leadEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (leadEvaluateTv == null) {
        break missingId;
      }

      id = R.id.lead_grade_tv;
      TextView leadGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (leadGradeTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.self_evaluate_tv;
      TextView selfEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (selfEvaluateTv == null) {
        break missingId;
      }

      id = R.id.self_grade_tv;
      TextView selfGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (selfGradeTv == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root that is not a LinearLayout
      // still throws ClassCastException even when every view is present.
      return new ActivityPerfomanceSignBinding((LinearLayout) rootView, btnSign, leadEvaluateTv,
          leadGradeTv, mRecyclerView, mTitleLayout, selfEvaluateTv, selfGradeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
