/*
 * Binds the twenty required child views of the activity_check_problem_submit tree: seven EditText
 * inputs, six TextViews, five LinearLayouts, a CustomTitle and a RecyclerView. inflate builds the
 * tree and calls bind. bind resolves every ID in field order and returns a binding only if all of
 * them exist with compatible classes. Several IDs match those of the problem detail layout but are
 * bound to different widget classes here, so the field types describe this layout alone. The first
 * absent ID stops the walk and becomes the exception message; later IDs are not examined.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Typed handle to the views of the activity_check_problem_submit layout; only bind creates it.
 */
public final class ActivityCheckProblemSubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only field not exposed directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText even though the field name ends in Tv; the view under advice_method_tv in
   * this layout must be an EditText or a subclass.
   */
  @NonNull
  public final EditText adviceMethodTv;

  @NonNull
  public final TextView btnExpandCollapse;

  /**
   * All four btnSelect fields are LinearLayout, not TextView, so any listener attached to them
   * sits on the whole container.
   */
  @NonNull
  public final LinearLayout btnSelectCustomer;

  @NonNull
  public final LinearLayout btnSelectHouse;

  @NonNull
  public final LinearLayout btnSelectProblemType;

  @NonNull
  public final LinearLayout btnSelectRiskLevel;

  /**
   * Unlike the btnSelect fields, this one is a TextView.
   */
  @NonNull
  public final TextView btnSubmitProblem;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final LinearLayout expandCollapseLayout;

  @NonNull
  public final TextView houseNameTv;

  /**
   * Same ID as the TextView in the problem detail binding, but bound here as EditText; the two
   * bindings cannot share these field types.
   */
  @NonNull
  public final EditText impactConsequenceTv;

  @NonNull
  public final EditText locationDetailTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final EditText memoTv;

  /**
   * picList is a RecyclerView under R.id.pic_list, a different ID from the recyclerView used by
   * other bindings.
   */
  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final EditText problemDescribedTv;

  @NonNull
  public final EditText problemEquipmentTv;

  @NonNull
  public final TextView problemTypeNameTv;

  @NonNull
  public final EditText referenceStandardsTv;

  @NonNull
  public final TextView riskLevelNameTv;

  /**
   * Private; bind is the single caller and passes only views already proven non-null, twenty of
   * them plus the root.
   */
  private ActivityCheckProblemSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adviceMethodTv,
      @NonNull TextView btnExpandCollapse,
      @NonNull LinearLayout btnSelectCustomer,
      @NonNull LinearLayout btnSelectHouse,
      @NonNull LinearLayout btnSelectProblemType,
      @NonNull LinearLayout btnSelectRiskLevel,
      @NonNull TextView btnSubmitProblem,
      @NonNull TextView customerNameTv,
      @NonNull LinearLayout expandCollapseLayout,
      @NonNull TextView houseNameTv,
      @NonNull EditText impactConsequenceTv,
      @NonNull EditText locationDetailTv,
      @NonNull CustomTitle mTitleLayout,
      @NonNull EditText memoTv,
      @NonNull RecyclerView picList,
      @NonNull EditText problemDescribedTv,
      @NonNull EditText problemEquipmentTv,
      @NonNull TextView problemTypeNameTv,
      @NonNull EditText referenceStandardsTv,
      @NonNull TextView riskLevelNameTv) {
    this.rootView = rootView;
    this.adviceMethodTv = adviceMethodTv;
    this.btnExpandCollapse = btnExpandCollapse;
    this.btnSelectCustomer = btnSelectCustomer;
    this.btnSelectHouse = btnSelectHouse;
    this.btnSelectProblemType = btnSelectProblemType;
    this.btnSelectRiskLevel = btnSelectRiskLevel;
    this.btnSubmitProblem = btnSubmitProblem;
    this.customerNameTv = customerNameTv;
    this.expandCollapseLayout = expandCollapseLayout;
    this.houseNameTv = houseNameTv;
    this.impactConsequenceTv = impactConsequenceTv;
    this.locationDetailTv = locationDetailTv;
    this.mTitleLayout = mTitleLayout;
    this.memoTv = memoTv;
    this.picList = picList;
    this.problemDescribedTv = problemDescribedTv;
    this.problemEquipmentTv = problemEquipmentTv;
    this.problemTypeNameTv = problemTypeNameTv;
    this.referenceStandardsTv = referenceStandardsTv;
    this.riskLevelNameTv = riskLevelNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckProblemSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckProblemSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: passing true would make LayoutInflater return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_check_problem_submit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckProblemSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id already set to that lookup's ID, which
    // skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.advice_method_tv;
      // The generic lookup casts to the declared type, so a plain TextView at this ID would throw
      // ClassCastException rather than produce null.
      EditText adviceMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (adviceMethodTv == null) {
        break missingId;
      }

      id = R.id.btn_expand_collapse;
      TextView btnExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapse == null) {
        break missingId;
      }

      id = R.id.btn_select_customer;
      LinearLayout btnSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCustomer == null) {
        break missingId;
      }

      id = R.id.btn_select_house;
      LinearLayout btnSelectHouse = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectHouse == null) {
        break missingId;
      }

      id = R.id.btn_select_problem_type;
      LinearLayout btnSelectProblemType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProblemType == null) {
        break missingId;
      }

      id = R.id.btn_select_risk_level;
      LinearLayout btnSelectRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRiskLevel == null) {
        break missingId;
      }

      id = R.id.btn_submit_problem;
      TextView btnSubmitProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitProblem == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.expand_collapse_layout;
      LinearLayout expandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseLayout == null) {
        break missingId;
      }

      id = R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.impact_consequence_tv;
      EditText impactConsequenceTv = ViewBindings.findChildViewById(rootView, id);
      if (impactConsequenceTv == null) {
        break missingId;
      }

      id = R.id.location_detail_tv;
      EditText locationDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      EditText memoTv = ViewBindings.findChildViewById(rootView, id);
      if (memoTv == null) {
        break missingId;
      }

      // Checked after memo_tv and before problem_described_tv; if both pic_list and
      // problem_described_tv were absent, only pic_list would be named.
      id = R.id.pic_list;
      RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.problem_described_tv;
      EditText problemDescribedTv = ViewBindings.findChildViewById(rootView, id);
      if (problemDescribedTv == null) {
        break missingId;
      }

      id = R.id.problem_equipment_tv;
      EditText problemEquipmentTv = ViewBindings.findChildViewById(rootView, id);
      if (problemEquipmentTv == null) {
        break missingId;
      }

      id = R.id.problem_type_name_tv;
      TextView problemTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeNameTv == null) {
        break missingId;
      }

      id = R.id.reference_standards_tv;
      EditText referenceStandardsTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceStandardsTv == null) {
        break missingId;
      }

      id = R.id.risk_level_name_tv;
      TextView riskLevelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (riskLevelNameTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws after all twenty
      // lookups have succeeded.
      return new ActivityCheckProblemSubmitBinding((LinearLayout) rootView, adviceMethodTv, btnExpandCollapse, btnSelectCustomer, btnSelectHouse, btnSelectProblemType, btnSelectRiskLevel, btnSubmitProblem, customerNameTv, expandCollapseLayout, houseNameTv, impactConsequenceTv, locationDetailTv, mTitleLayout, memoTv, picList, problemDescribedTv, problemEquipmentTv, problemTypeNameTv, referenceStandardsTv, riskLevelNameTv);
    }
    // getResourceName turns the failing int into its package:type/entry name; a missing
    // risk_level_name_tv gives a message ending in id/risk_level_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
