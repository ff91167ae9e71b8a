/*
 * Binds the activity_order_questions layout, whose only required child is mTitle_layout, held as a
 * CustomTitle beside the LinearLayout root. Both inflate methods end in bind, which throws a
 * NullPointerException naming that id if the child is absent.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityOrderQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  private ActivityOrderQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does. With attachToParent true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_order_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    // With a single lookup the labelled block still sends the failure to the shared message code
    // after it.
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws a ClassCastException
      // here.
      return new ActivityOrderQuestionsBinding((LinearLayout) rootView, mTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without the child, the message reads "Missing required view with ID: " followed by
    // its package:id/mTitle_layout name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
