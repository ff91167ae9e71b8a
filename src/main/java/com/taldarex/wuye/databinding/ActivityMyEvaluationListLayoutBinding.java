/*
 * Binds the activity_my_evaluation_list_layout layout to a title bar, a ViewPager2, a
 * MagicIndicator and a FrameLayout. inflate creates the tree and forwards it to bind. bind needs
 * all four children and reports the first missing one by resource name.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyEvaluationListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTitle mTitleLayout;

  public final ViewPager2 mViewPager;

  public final MagicIndicator magicIndicator;

  public final FrameLayout titleLinearLayout;

  private ActivityMyEvaluationListLayoutBinding(LinearLayout rootView, CustomTitle mTitleLayout,
      ViewPager2 mViewPager, MagicIndicator magicIndicator, FrameLayout titleLinearLayout) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyEvaluationListLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityMyEvaluationListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the parent must be non-null, or the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_evaluation_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyEvaluationListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The first check. If the title view is absent, the error names mTitle_layout regardless of
      // which other views are missing.
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // The pager is a ViewPager2, and its ID comes from com.taldarex.saas.R.
      id = com.taldarex.saas.R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // magic_indicator is also taken from com.taldarex.saas.R, while title_linear_layout below uses
      // this package's R.
      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_linear_layout;
      FrameLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // Only reached with all four lookups non-null. The root is cast to LinearLayout, so a layout
      // with another root type fails here.
      return new ActivityMyEvaluationListLayoutBinding((LinearLayout) rootView, mTitleLayout,
          mViewPager, magicIndicator, titleLinearLayout);
    }
    // Maps the int ID left by the last break to its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
