/*
 * Binds the activity_fixed_assets_record layout: a LinearLayout root with a title, a
 * MagicIndicator and a ViewPager2, exposed as final fields. inflate creates the tree, attaches it
 * only on request and passes it to bind. bind returns a binding only when all three views are
 * present.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generated class from folder: layout/activity_fixed_assets_record.xml
 */
public final class ActivityFixedAssetsRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTitle mTitleLayout;

  public final MagicIndicator magicIndicator;

  public final ViewPager2 viewpager;

  private ActivityFixedAssetsRecordBinding(LinearLayout rootView, CustomTitle mTitleLayout,
      MagicIndicator magicIndicator, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsRecordBinding inflate(LayoutInflater inflater) {
    // No parent is given, and attachToParent false keeps addView from running on null.
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fixed_assets_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsRecordBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // The three lookups run in order: title, indicator, pager. The first one that returns null
    // breaks out with id still set to its id.
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // magic_indicator comes from com.taldarex.saas.R and the other two ids from com.taldarex.wuye.R;
      // only the int values are compared.
      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This runs only when no lookup broke out, and the cast needs a LinearLayout root.
      return new ActivityFixedAssetsRecordBinding((LinearLayout) rootView, mTitleLayout,
          magicIndicator, viewpager);
    }
    // Example: with magic_indicator absent, the message is the fixed prefix plus that id's
    // package:id/magic_indicator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
