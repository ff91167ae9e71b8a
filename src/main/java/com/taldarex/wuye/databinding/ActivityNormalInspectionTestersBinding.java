/*
 * Gives typed access to the four child views of activity_normal_inspection_testers: a title bar, a
 * text input, and cancel and save texts under a LinearLayout root. Both inflate overloads build
 * the tree and delegate to bind. bind looks up each id in turn and throws a NullPointerException
 * with the resource name of the first absent one.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityNormalInspectionTestersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView testersCancel;

  /**
   * Bound as an EditText, so a view with this id but of a different type fails in bind with
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final EditText testersInput;

  @NonNull
  public final TextView testersSave;

  private ActivityNormalInspectionTestersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView testersCancel,
      @NonNull EditText testersInput, @NonNull TextView testersSave) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.testersCancel = testersCancel;
    this.testersInput = testersInput;
    this.testersSave = testersSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalInspectionTestersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalInspectionTestersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_normal_inspection_testers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalInspectionTestersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so a break reports the first missing view.
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.testers_cancel;
      TextView testersCancel = ViewBindings.findChildViewById(rootView, id);
      if (testersCancel == null) {
        break missingId;
      }

      id = R.id.testers_input;
      EditText testersInput = ViewBindings.findChildViewById(rootView, id);
      if (testersInput == null) {
        break missingId;
      }

      id = R.id.testers_save;
      TextView testersSave = ViewBindings.findChildViewById(rootView, id);
      if (testersSave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityNormalInspectionTestersBinding((LinearLayout) rootView, mTitleLayout,
          testersCancel, testersInput, testersSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
