/*
 * Binds the reinforcement-list screen. inflate builds R.layout.activity_reinforcement_list and
 * passes the root to bind, which finds a MagicIndicator, a title view and a ViewPager in that
 * order. Only when all three exist does the private constructor run, so the public fields are
 * never null; otherwise bind throws with the first missing id. getRoot returns the root, which
 * must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityReinforcementListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityReinforcementListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull CustomTitle mTitleLayout,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.mTitleLayout = mTitleLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReinforcementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReinforcementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, if any, only supplies layout parameters; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_reinforcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReinforcementListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Two of the three ids come from com.taldarex.saas.R and one from com.taldarex.wuye.R; each is
      // stored in id before its lookup so that a break reports the right one.
      id = com.taldarex.saas.R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActivityReinforcementListBinding((LinearLayout) rootView, mMagicIndicator,
          mTitleLayout, mViewPager);
    }
    // Example: with mMagicIndicator present and mTitle_layout absent, the block breaks at the
    // second check, and this resolves R.id.mTitle_layout to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
