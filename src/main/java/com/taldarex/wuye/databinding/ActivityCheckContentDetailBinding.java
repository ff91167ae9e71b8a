/*
 * Wraps the activity_check_content_detail view tree in an object whose public final fields point
 * straight at its seven named child views. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up each ID in field order and constructs the binding only when every one is
 * found; otherwise it throws, naming the first absent ID. Because the fields are assigned once, a
 * binding stays tied to the single tree it was built from.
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

/**
 * Typed handle to the views of the activity_check_content_detail layout; only bind creates it.
 */
public final class ActivityCheckContentDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRecordProblems;

  @NonNull
  public final TextView checkRequirementTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Bound to R.id.recyclerview in lowercase, a resource ID distinct from the recyclerView used by
   * the problem detail and list layouts.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView standardMemoTv;

  @NonNull
  public final TextView standardNameTv;

  private ActivityCheckContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRecordProblems,
      @NonNull TextView checkRequirementTv,
      @NonNull CustomTitle mTitleLayout,
      @NonNull TextView nameTv,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView standardMemoTv,
      @NonNull TextView standardNameTv) {
    this.rootView = rootView;
    this.btnRecordProblems = btnRecordProblems;
    this.checkRequirementTv = checkRequirementTv;
    this.mTitleLayout = mTitleLayout;
    this.nameTv = nameTv;
    this.recyclerview = recyclerview;
    this.standardMemoTv = standardMemoTv;
    this.standardNameTv = standardNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's parent-dependent layout attributes, so
    // the caller must attach and size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attaching: with true, LayoutInflater would return the
    // parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_check_content_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding exactly the first
    // view not found.
    missingId: {
      id = R.id.btn_record_problems;
      TextView btnRecordProblems = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordProblems == null) {
        break missingId;
      }

      id = R.id.check_requirement_tv;
      TextView checkRequirementTv = ViewBindings.findChildViewById(rootView, id);
      if (checkRequirementTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.standard_memo_tv;
      TextView standardMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (standardMemoTv == null) {
        break missingId;
      }

      id = R.id.standard_name_tv;
      TextView standardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (standardNameTv == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even after every child lookup has succeeded.
      return new ActivityCheckContentDetailBinding((LinearLayout) rootView, btnRecordProblems, checkRequirementTv, mTitleLayout, nameTv, recyclerview, standardMemoTv, standardNameTv);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form, so
    // a tree lacking check_requirement_tv yields a message ending in id/check_requirement_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
