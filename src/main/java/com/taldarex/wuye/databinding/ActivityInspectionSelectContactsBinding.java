/*
 * Binds the inspection contact selection layout: a LinearLayout root containing the custom title
 * bar, a RecyclerView and a text view. Either inflate overload ends in bind. bind checks the three
 * views in order and returns the holder only when all are present.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityInspectionSelectContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * Only located here; the holder sets no adapter or layout manager, and a RecyclerView shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewInspectionContact;

  @NonNull
  public final TextView tvInspectionContactCon;

  private ActivityInspectionSelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout,
      @NonNull RecyclerView recyclerViewInspectionContact,
      @NonNull TextView tvInspectionContactCon) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.recyclerViewInspectionContact = recyclerViewInspectionContact;
    this.tvInspectionContactCon = tvInspectionContactCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, which
    // addView then uses.
    View root = inflater.inflate(R.layout.activity_inspection_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionSelectContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and then breaks out on null, so the error path always knows which
    // id failed.
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_inspection_contact;
      RecyclerView recyclerViewInspectionContact = ViewBindings.findChildViewById(rootView, R.id.recycler_view_inspection_contact);
      if (recyclerViewInspectionContact == null) {
        break missingId;
      }

      id = R.id.tv_inspection_contact_con;
      TextView tvInspectionContactCon = ViewBindings.findChildViewById(rootView, R.id.tv_inspection_contact_con);
      if (tvInspectionContactCon == null) {
        break missingId;
      }

      return new ActivityInspectionSelectContactsBinding((LinearLayout) rootView, mTitleLayout,
          recyclerViewInspectionContact, tvInspectionContactCon);
    }
    // If mTitle_layout is present but recycler_view_inspection_contact is not, the second lookup
    // breaks with id set to the RecyclerView's id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
