/*
 * Holds typed references to the role-choice layout under a LinearLayout root: a CustomTitle, a
 * search row with a ClearEditText and a TextView button, a FrameLayout, and a RecyclerView of
 * roles. inflate builds the tree, adds it to a parent only when asked, and hands it to bind. bind
 * resolves the six children in a fixed order and builds the binding only if all are present;
 * otherwise it throws and names the first absent id. Each field is set once in the constructor and
 * never reassigned.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ClearEditText;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityChoiceRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * Typed as FrameLayout. The view found under R.id.linearLayout in bind must be a FrameLayout, or
   * the assignment there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView recyclerRoles;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ClearEditText searchTv;

  private ActivityChoiceRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull FrameLayout linearLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull RecyclerView recyclerRoles, @NonNull LinearLayout searchLayout,
      @NonNull ClearEditText searchTv) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.linearLayout = linearLayout;
    this.mTitleLayout = mTitleLayout;
    this.recyclerRoles = recyclerRoles;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot() to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the explicit addView below
    // does the attaching instead, and bind still receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_choice_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceRoleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids come from two R classes, com.taldarex.saas.R and this package's R. Each lookup
      // matches only the integer its constant resolves to, so the inflated layout must carry those
      // exact ids.
      id = com.taldarex.saas.R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.recycler_roles;
      RecyclerView recyclerRoles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoles == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_tv;
      ClearEditText searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have passed.
      return new ActivityChoiceRoleBinding((LinearLayout) rootView, btnSearch, linearLayout,
          mTitleLayout, recyclerRoles, searchLayout, searchTv);
    }
    // Only the first absent id reaches the message. For example, if recycler_roles and search_tv
    // are both absent, the exception names recycler_roles, because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
