/*
 * Binds the inspection statistics list layout, exposing the custom title bar, a ViewPager2 and a
 * MagicIndicator under a LinearLayout root. Both inflate overloads feed bind. bind finds the three
 * views by id and either builds the holder or throws, naming the missing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityInspectionStatisticsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  /**
   * This holder only finds the ViewPager2; pages come from whatever adapter the caller sets.
   */
  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Looked up independently of mViewPager; any link between the indicator and the pager is left to
   * the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  private ActivityInspectionStatisticsListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout, @NonNull ViewPager2 mViewPager,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionStatisticsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionStatisticsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the view joins it depends solely on
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_inspection_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionStatisticsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      // This id and the indicator's come from com.taldarex.saas.R, while the title's comes from this
      // package's R. The lookup order stays title, pager, indicator either way.
      id = com.taldarex.saas.R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      return new ActivityInspectionStatisticsListBinding((LinearLayout) rootView, mTitleLayout,
          mViewPager, magicIndicator);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
