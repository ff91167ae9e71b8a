/*
 * Binds the activity_fixed_assets_inventory_detail layout. Its root LinearLayout holds filter,
 * menu, scan and search icons, a submit Button, a button row, a search field, a MagicIndicator and
 * a ViewPager2. inflate produces the tree, and bind turns it into one holder of all ten views.
 * bind checks each view in field order and fails on the first absent one, so a successful instance
 * never carries a null field.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generated class from folder: layout/activity_fixed_assets_inventory_detail.xml
 */
public final class ActivityFixedAssetsInventoryDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnFilter;

  public final ImageView btnMenu;

  public final ImageView btnScan;

  public final ImageView btnSearch;

  public final Button btnSubmit;

  public final LinearLayout buttonActionLayout;

  public final MagicIndicator magicIndicator;

  public final LinearLayout searchLayout;

  public final ClearEditText searchTv;

  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so instances only come from bind, which ensures every argument is
   * non-null.
   */
  private ActivityFixedAssetsInventoryDetailBinding(LinearLayout rootView, ImageView btnFilter,
      ImageView btnMenu, ImageView btnScan, ImageView btnSearch, Button btnSubmit,
      LinearLayout buttonActionLayout, MagicIndicator magicIndicator, LinearLayout searchLayout,
      ClearEditText searchTv, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.buttonActionLayout = buttonActionLayout;
    this.magicIndicator = magicIndicator;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsInventoryDetailBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsInventoryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fixed_assets_inventory_detail, parent, false);
    // Attaching is separate from inflating; with attachToParent true and parent null, this line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsInventoryDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // Any failed lookup leaves this block through break and skips the return; id then holds the id
    // of the view that failed.
    missingId: {
      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // From here through search_tv the ids come from com.taldarex.saas.R. btn_filter and viewpager
      // come from com.taldarex.wuye.R, and the lookup compares only the int values.
      id = com.taldarex.saas.R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.button_action_layout;
      LinearLayout buttonActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      // This is the last check. If only viewpager is missing, the first nine lookups succeed and
      // the message names the viewpager id.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException.
      return new ActivityFixedAssetsInventoryDetailBinding((LinearLayout) rootView, btnFilter,
          btnMenu, btnScan, btnSearch, btnSubmit, buttonActionLayout, magicIndicator, searchLayout,
          searchTv, viewpager);
    }
    // Example: a missing search_tv yields the fixed prefix followed by its package:id/search_tv
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
