/*
 * Binds the views of the activity_patch_card_list layout, rooted in a LinearLayout, into final
 * typed fields. Both inflate methods create the tree and end in bind, and bind can also wrap a
 * tree inflated elsewhere. bind finds five child views in order and only then calls the private
 * constructor, so every field is set and non-null.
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

public final class ActivityPatchCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastMonthTime;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView newDateTv;

  @NonNull
  public final TextView nextMonthTime;

  private ActivityPatchCardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastMonthTime, @NonNull RecyclerView mRecyclerView,
      @NonNull CustomTitle mTitleLayout, @NonNull TextView newDateTv,
      @NonNull TextView nextMonthTime) {
    this.rootView = rootView;
    this.lastMonthTime = lastMonthTime;
    this.mRecyclerView = mRecyclerView;
    this.mTitleLayout = mTitleLayout;
    this.newDateTv = newDateTv;
    this.nextMonthTime = nextMonthTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatchCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML layout_ attributes; use
    // the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatchCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because with true the inflater would return
    // parent instead of the layout root that bind needs. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_patch_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatchCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.last_month_time;
      TextView lastMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthTime == null) {
        break missingId;
      }

      // The RecyclerView id is read from com.taldarex.saas.R while the other ids come from
      // com.taldarex.wuye.R, so the tree must carry ids from both classes.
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

      id = R.id.new_date_tv;
      TextView newDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newDateTv == null) {
        break missingId;
      }

      id = R.id.next_month_time;
      TextView nextMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthTime == null) {
        break missingId;
      }

      return new ActivityPatchCardListBinding((LinearLayout) rootView, lastMonthTime, mRecyclerView,
          mTitleLayout, newDateTv, nextMonthTime);
    }
    // This is reached only through a break. id then holds the first missing view in lookup order;
    // for example, it is last_month_time when that view is absent, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
