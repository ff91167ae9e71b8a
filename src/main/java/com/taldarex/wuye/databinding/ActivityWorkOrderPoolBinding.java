/*
 * Binds the work-order pool screen, whose root is a DrawerLayout. It exposes three image views,
 * two frame layouts, a MagicIndicator, and two included menu layouts that get their own nested
 * bindings. The inflate methods pass the inflated root to bind. bind searches children in a fixed
 * order, builds each nested binding as soon as its container view is found, and throws a
 * NullPointerException naming the first id it cannot find. The finished instance keeps only
 * references, and drawerLayout points to the same object as the root.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Two fields here are bindings themselves, so callers reach the views inside the menus through
 * myHandleMenuLayout and myTodoMenuLayout.
 */
public final class ActivityWorkOrderPoolBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnSort;

  /**
   * Same object as rootView; it is exposed publicly, while rootView stays private behind getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final FrameLayout menuGroupLayout;

  @NonNull
  public final MyHandleBillMenuLayoutBinding myHandleMenuLayout;

  @NonNull
  public final MyTodoBillMenuLayoutBinding myTodoMenuLayout;

  private ActivityWorkOrderPoolBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnFilter,
      @NonNull ImageView btnSort, @NonNull DrawerLayout drawerLayout, @NonNull ImageView leftIcon,
      @NonNull FrameLayout mFrameLayout, @NonNull MagicIndicator mMagicIndicator,
      @NonNull FrameLayout menuGroupLayout,
      @NonNull MyHandleBillMenuLayoutBinding myHandleMenuLayout,
      @NonNull MyTodoBillMenuLayoutBinding myTodoMenuLayout) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.drawerLayout = drawerLayout;
    this.leftIcon = leftIcon;
    this.mFrameLayout = mFrameLayout;
    this.mMagicIndicator = mMagicIndicator;
    this.menuGroupLayout = menuGroupLayout;
    this.myHandleMenuLayout = myHandleMenuLayout;
    this.myTodoMenuLayout = myTodoMenuLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_order_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderPoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up; findChildViewById
      // searches only beneath the root and would not return it. A root that is not a DrawerLayout
      // throws ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.mFrame_layout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.menu_group_layout;
      FrameLayout menuGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupLayout == null) {
        break missingId;
      }

      id = R.id.my_handle_menu_layout;
      View myHandleMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (myHandleMenuLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next lookup. Any exception it throws leaves this
      // method directly instead of going through the missing-id message below.
      MyHandleBillMenuLayoutBinding binding_myHandleMenuLayout = MyHandleBillMenuLayoutBinding.bind(myHandleMenuLayout);

      id = R.id.my_todo_menu_layout;
      View myTodoMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTodoMenuLayout == null) {
        break missingId;
      }
      // Same as above for the second included layout. Both containers must be present for
      // construction to proceed.
      MyTodoBillMenuLayoutBinding binding_myTodoMenuLayout = MyTodoBillMenuLayoutBinding.bind(myTodoMenuLayout);

      return new ActivityWorkOrderPoolBinding((DrawerLayout) rootView, btnFilter, btnSort,
          drawerLayout, leftIcon, mFrameLayout, mMagicIndicator, menuGroupLayout,
          binding_myHandleMenuLayout, binding_myTodoMenuLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null. Failures inside
    // a nested binding never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
