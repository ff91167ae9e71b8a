/*
 * Binds the activity_check_record_detail tree, exposing nine required children: six TextViews, a
 * CustomTitle, a RecyclerView and a SwipeRefreshLayout. The inflate overloads create the tree
 * detached, optionally add it to a parent, and delegate to bind. bind walks the IDs in field order
 * and builds the binding only when each one resolves. Otherwise it throws, naming the first
 * unresolved ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Typed handle to the views of the activity_check_record_detail layout; only bind creates it.
 */
public final class ActivityCheckRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnStart is typed TextView, so click handling attaches to a TextView, not a Button.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView checkPlanNameTv;

  @NonNull
  public final TextView checkTypeNameTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView memoTv;

  /**
   * Paired in this layout with a SwipeRefreshLayout, both resolved by ID independently; neither
   * lookup depends on the other's nesting.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be the androidx SwipeRefreshLayout class or a subclass, or the lookup's implicit cast
   * fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind after every view has passed its null check.
   */
  private ActivityCheckRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStart,
      @NonNull TextView checkPlanNameTv,
      @NonNull TextView checkTypeNameTv,
      @NonNull TextView codeTv,
      @NonNull TextView dateTv,
      @NonNull CustomTitle mTitleLayout,
      @NonNull TextView memoTv,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.checkPlanNameTv = checkPlanNameTv;
    this.checkTypeNameTv = checkTypeNameTv;
    this.codeTv = codeTv;
    this.dateTv = dateTv;
    this.mTitleLayout = mTitleLayout;
    this.memoTv = memoTv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view as the layout root for
    // bind.
    View root = inflater.inflate(R.layout.activity_check_record_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds only the failing ID, never
    // an earlier one that was found.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.check_plan_name_tv;
      TextView checkPlanNameTv = ViewBindings.findChildViewById(rootView, id);
      if (checkPlanNameTv == null) {
        break missingId;
      }

      id = R.id.check_type_name_tv;
      TextView checkTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTypeNameTv == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      TextView memoTv = ViewBindings.findChildViewById(rootView, id);
      if (memoTv == null) {
        break missingId;
      }

      // If recyclerView and swipeRefreshLayout were both absent, the walk stops here and
      // swipeRefreshLayout is never checked or reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This cast succeeds only when the root view is a LinearLayout.
      return new ActivityCheckRecordDetailBinding((LinearLayout) rootView, btnStart, checkPlanNameTv, checkTypeNameTv, codeTv, dateTv, mTitleLayout, memoTv, recyclerView, swipeRefreshLayout);
    }
    // Reached only by a break; a missing date_tv gives a message ending in id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
