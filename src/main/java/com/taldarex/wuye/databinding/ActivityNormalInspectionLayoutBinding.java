/*
 * Binds the activity_normal_inspection_layout tree, whose root is a DrawerLayout, to named fields
 * for a MagicIndicator, a ViewPager, several containers and two text buttons. The inflate
 * overloads create the tree and hand its root to bind. bind resolves each child by id, stops at
 * the first one not found and throws a NullPointerException with that id's resource name;
 * otherwise it builds the binding. The drawer is exposed twice, as the private root and the public
 * drawerLayout field, and both point at the same object.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNormalInspectionLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final TextView cardViewOrderProcess;

  /**
   * Same instance as rootView; bind takes it from the root itself rather than through an id
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout menuGroupLayout;

  @NonNull
  public final MagicIndicator normalInspectionMagicIndicator;

  @NonNull
  public final ViewPager normalInspectionViewPage;

  @NonNull
  public final LinearLayout scanBtn;

  @NonNull
  public final TextView submitNormalInspectionData;

  private ActivityNormalInspectionLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull TextView cardViewOrderProcess,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout menuGroupLayout,
      @NonNull MagicIndicator normalInspectionMagicIndicator,
      @NonNull ViewPager normalInspectionViewPage, @NonNull LinearLayout scanBtn,
      @NonNull TextView submitNormalInspectionData) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cardViewOrderProcess = cardViewOrderProcess;
    this.drawerLayout = drawerLayout;
    this.menuGroupLayout = menuGroupLayout;
    this.normalInspectionMagicIndicator = normalInspectionMagicIndicator;
    this.normalInspectionViewPage = normalInspectionViewPage;
    this.scanBtn = scanBtn;
    this.submitNormalInspectionData = submitNormalInspectionData;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalInspectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalInspectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately means bind is handed the DrawerLayout root itself,
    // not parent, which both casts in bind depend on.
    View root = inflater.inflate(R.layout.activity_normal_inspection_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalInspectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so after a break it names the view that was not found.
    missingId: {
      // These first two ids are read from com.taldarex.saas.R, the rest from com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.card_view_order_process;
      TextView cardViewOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrderProcess == null) {
        break missingId;
      }

      // The drawer is the root, and findChildViewById searches only below the root, so the drawer
      // is taken by cast instead of by lookup. This cast runs after the two saas ids are found, so
      // a root of the wrong type fails here with ClassCastException, not with the missing-id
      // message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_group_layout;
      LinearLayout menuGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupLayout == null) {
        break missingId;
      }

      id = R.id.normal_inspection_magic_indicator;
      MagicIndicator normalInspectionMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionMagicIndicator == null) {
        break missingId;
      }

      id = R.id.normal_inspection_view_page;
      ViewPager normalInspectionViewPage = ViewBindings.findChildViewById(rootView, id);
      if (normalInspectionViewPage == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      LinearLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.submit_normal_inspection_data;
      TextView submitNormalInspectionData = ViewBindings.findChildViewById(rootView, id);
      if (submitNormalInspectionData == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; the first and fourth arguments are
      // the same DrawerLayout.
      return new ActivityNormalInspectionLayoutBinding((DrawerLayout) rootView, bottomBtnLayout,
          cardViewOrderProcess, drawerLayout, menuGroupLayout, normalInspectionMagicIndicator,
          normalInspectionViewPage, scanBtn, submitNormalInspectionData);
    }
    // id can hold only one of the seven looked-up ids here, because the drawer cast never assigns
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
