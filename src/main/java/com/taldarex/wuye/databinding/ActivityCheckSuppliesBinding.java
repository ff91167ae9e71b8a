/*
 * Holds typed references to the supplies-check layout: a LinearLayout root, a clickable build row
 * with its name text, a CustomTitle and a RecyclerView. The inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by id and calls the private constructor only
 * when all four are found, so every field of a returned binding is non-null. Nothing is cached, so
 * each call gives a new binding over its own view tree.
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

public final class ActivityCheckSuppliesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from the
   * interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCheckBuild;

  @NonNull
  public final TextView buildNameTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView suppliesList;

  private ActivityCheckSuppliesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCheckBuild, @NonNull TextView buildNameTv,
      @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView suppliesList) {
    this.rootView = rootView;
    this.btnCheckBuild = btnCheckBuild;
    this.buildNameTv = buildNameTv;
    this.mTitleLayout = mTitleLayout;
    this.suppliesList = suppliesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent from which to build layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it. Attaching is left to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_check_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSuppliesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.taldarex.saas.R.id.btn_check_build;
      LinearLayout btnCheckBuild = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBuild == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.build_name_tv;
      TextView buildNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buildNameTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.supplies_list;
      RecyclerView suppliesList = ViewBindings.findChildViewById(rootView, id);
      if (suppliesList == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type throws ClassCastException
      // here, after all four lookups have passed.
      return new ActivityCheckSuppliesBinding((LinearLayout) rootView, btnCheckBuild, buildNameTv,
          mTitleLayout, suppliesList);
    }
    // The failing id is turned into its full resource name for the message. For example, if
    // btn_check_build and supplies_list are both absent, only btn_check_build is named, because
    // its lookup runs first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
