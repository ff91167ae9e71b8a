/*
 * Wraps the inflated house list inspection layout, a ConstraintLayout root, and exposes its seven
 * required child views as final fields so callers skip repeated lookups. Both inflate overloads
 * end in bind. bind looks up each view by id in a fixed order and either builds the holder or
 * throws an exception naming the first id it could not find. Callers use getRoot to place the
 * tree, and the fields stay tied to that one view tree.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHouseListInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcelPanel mExcelPanel;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A ConstraintLayout Group has no children of its own; changing its visibility shows or hides
   * every view it references at once.
   */
  @NonNull
  public final Group selectHouseGroup;

  @NonNull
  public final LinearLayout titleLinearLayout;

  @NonNull
  public final TextView unitNameTv;

  @NonNull
  public final TextView unitSelectBtn;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityHouseListInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcelPanel mExcelPanel, @NonNull CustomTitle mTitleLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull Group selectHouseGroup,
      @NonNull LinearLayout titleLinearLayout, @NonNull TextView unitNameTv,
      @NonNull TextView unitSelectBtn) {
    this.rootView = rootView;
    this.mExcelPanel = mExcelPanel;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.selectHouseGroup = selectHouseGroup;
    this.titleLinearLayout = titleLinearLayout;
    this.unitNameTv = unitNameTv;
    this.unitSelectBtn = unitSelectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseListInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseListInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_list_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseListInspectionBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; reaching the
    // constructor call means all seven views were found.
    missingId: {
      id = com.taldarex.saas.R.id.mExcelPanel;
      ExcelPanel mExcelPanel = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.mExcelPanel);
      if (mExcelPanel == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.select_house_group;
      Group selectHouseGroup = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.select_house_group);
      if (selectHouseGroup == null) {
        break missingId;
      }

      id = R.id.title_linear_layout;
      LinearLayout titleLinearLayout = ViewBindings.findChildViewById(rootView, R.id.title_linear_layout);
      if (titleLinearLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.unit_name_tv;
      TextView unitNameTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.unit_name_tv);
      if (unitNameTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.unit_select_btn;
      TextView unitSelectBtn = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.unit_select_btn);
      if (unitSelectBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityHouseListInspectionBinding((ConstraintLayout) rootView, mExcelPanel,
          mTitleLayout, magicIndicator, selectHouseGroup, titleLinearLayout, unitNameTv,
          unitSelectBtn);
    }
    // For example, if only unit_select_btn is absent, id still holds its value and the message
    // ends with that view's full resource name. The String shares the label's name without a clash
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
