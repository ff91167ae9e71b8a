/*
 * Builds a typed holder for the work-order statistics screen. It covers a title section wrapped in
 * its own binding class, a DrawerLayout, a project name, day, week, month and year CheckBoxes, a
 * time row, an engineering-only toggle, a MagicIndicator, and two RecyclerViews with their open
 * buttons and a confirm view. inflate inflates the layout and passes the root to bind. bind
 * resolves each child in the order written and returns the binding only when all are present. The
 * first missing id ends the search and is reported by name, and the root must be a LinearLayout
 * because bind casts it.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taldarex.wuye.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handle to the views of the activity_work_order_statistics layout; only bind creates it.
 */
public final class ActivityWorkOrderStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View: bind finds the view under title_layout, passes it to
   * LayoutStatisticsTitleBinding.bind, and stores that result here.
   */
  @NonNull
  public final LayoutStatisticsTitleBinding titleLayout;

  /**
   * The DrawerLayout is a descendant of the LinearLayout root, not the root itself, so getRoot
   * returns its container.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final CheckBox dayBtn;

  @NonNull
  public final CheckBox weekBtn;

  @NonNull
  public final CheckBox monthBtn;

  @NonNull
  public final CheckBox yearBtn;

  /**
   * Typed as plain View, as are onlyEngineeringLayout and confirmBtn. Any view class under these
   * ids passes the lookup, and only View methods are reachable through these fields without a
   * cast.
   */
  @NonNull
  public final View selectTimeBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View onlyEngineeringLayout;

  @NonNull
  public final CheckBox onlyEngineering;

  /**
   * Indicator view from the net.lucode.hackware.magicindicator library; the view under
   * magic_indicator must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final TextView btnProjectOpen;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView btnCategoryOpen;

  @NonNull
  public final View confirmBtn;

  private ActivityWorkOrderStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LayoutStatisticsTitleBinding titleLayout, @NonNull DrawerLayout drawerLayout, @NonNull TextView projectNameTv, @NonNull CheckBox dayBtn, @NonNull CheckBox weekBtn, @NonNull CheckBox monthBtn, @NonNull CheckBox yearBtn, @NonNull View selectTimeBtn, @NonNull TextView timeTv, @NonNull View onlyEngineeringLayout, @NonNull CheckBox onlyEngineering, @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView projectList, @NonNull TextView btnProjectOpen, @NonNull RecyclerView categoryList, @NonNull TextView btnCategoryOpen, @NonNull View confirmBtn) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.drawerLayout = drawerLayout;
    this.projectNameTv = projectNameTv;
    this.dayBtn = dayBtn;
    this.weekBtn = weekBtn;
    this.monthBtn = monthBtn;
    this.yearBtn = yearBtn;
    this.selectTimeBtn = selectTimeBtn;
    this.timeTv = timeTv;
    this.onlyEngineeringLayout = onlyEngineeringLayout;
    this.onlyEngineering = onlyEngineering;
    this.magicIndicator = magicIndicator;
    this.projectList = projectList;
    this.btnProjectOpen = btnProjectOpen;
    this.categoryList = categoryList;
    this.btnCategoryOpen = btnCategoryOpen;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_order_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      // Looked up as a plain View, so any class is accepted at this id; the typed wrapping happens
      // in the nested bind call next.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this call throws, that exception leaves bind
      // directly instead of going through the missing-id path below, and drawer_layout and the
      // rest are then never checked.
      LayoutStatisticsTitleBinding binding_titleLayout = LayoutStatisticsTitleBinding.bind(titleLayout);
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }
      id = R.id.day_btn;
      // The four CheckBoxes are found one after another. E.g. if week_btn is absent, id ends as
      // R.id.week_btn, and month_btn and year_btn are never searched.
      CheckBox dayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayBtn == null) {
        break missingId;
      }
      id = R.id.week_btn;
      CheckBox weekBtn = ViewBindings.findChildViewById(rootView, id);
      if (weekBtn == null) {
        break missingId;
      }
      id = R.id.month_btn;
      CheckBox monthBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthBtn == null) {
        break missingId;
      }
      id = R.id.year_btn;
      CheckBox yearBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearBtn == null) {
        break missingId;
      }
      id = R.id.select_time_btn;
      View selectTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeBtn == null) {
        break missingId;
      }
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.only_engineering_layout;
      View onlyEngineeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyEngineeringLayout == null) {
        break missingId;
      }
      id = R.id.only_engineering;
      // onlyEngineering is searched separately from its row only_engineering_layout; both ids must
      // exist, and the toggle must be a CheckBox.
      CheckBox onlyEngineering = ViewBindings.findChildViewById(rootView, id);
      if (onlyEngineering == null) {
        break missingId;
      }
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.project_list;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }
      id = R.id.btn_project_open;
      TextView btnProjectOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectOpen == null) {
        break missingId;
      }
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }
      id = R.id.btn_category_open;
      TextView btnCategoryOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryOpen == null) {
        break missingId;
      }
      id = R.id.confirm_btn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      // The binding receives the nested LayoutStatisticsTitleBinding, not the raw title view found
      // earlier.
      return new ActivityWorkOrderStatisticsBinding((LinearLayout) rootView, binding_titleLayout, drawerLayout, projectNameTv, dayBtn, weekBtn, monthBtn, yearBtn, selectTimeBtn, timeTv, onlyEngineeringLayout, onlyEngineering, magicIndicator, projectList, btnProjectOpen, categoryList, btnCategoryOpen, confirmBtn);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
