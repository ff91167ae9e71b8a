/*
 * Binds the activity_person_statistics layout, whose root is a LinearLayout, to two inner
 * LinearLayouts, a TextView, a CustomTitle header, a MagicIndicator and a RecyclerView. The static
 * inflate methods build the tree and delegate to bind. Bind resolves the six required children in
 * a fixed order. Any missing child aborts binding with a NullPointerException naming that child,
 * so a partially bound instance is never returned.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonStatisticsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView describeTv;

  public final LinearLayout linearLayout;

  public final CustomTitle mTitleLayout;

  public final MagicIndicator magicIndicator;

  public final RecyclerView personNumList;

  private ActivityPersonStatisticsBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextView describeTv, LinearLayout linearLayout, CustomTitle mTitleLayout,
      MagicIndicator magicIndicator, RecyclerView personNumList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.describeTv = describeTv;
    this.linearLayout = linearLayout;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.personNumList = personNumList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so that the parent only supplies layout parameters. Attaching is
   * then done with addView, which requires a non-null parent whenever attachToParent is true.
   */
  public static ActivityPersonStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonStatisticsBinding bind(View rootView) {
    int id;
    // The lookups run in field order, and the id variable keeps the last id tried. If
    // magic_indicator is absent, content_layout, describe_tv, linearLayout and mTitle_layout
    // resolve first, the break leaves id set to magic_indicator, and person_num_list is never
    // searched.
    missingId: {
      id = com.taldarex.saas.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.describe_tv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      // findChildViewById is generic, so a view that has this id but is not a MagicIndicator fails
      // with ClassCastException at this assignment rather than yielding null.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.person_num_list;
      RecyclerView personNumList = ViewBindings.findChildViewById(rootView, id);
      if (personNumList == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a LinearLayout for the cast to succeed.
      return new ActivityPersonStatisticsBinding((LinearLayout) rootView, contentLayout, describeTv,
          linearLayout, mTitleLayout, magicIndicator, personNumList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
