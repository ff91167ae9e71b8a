/*
 * Gives typed, non-null access to the eighteen child views of the activity_check_problem_detail
 * tree: fifteen TextViews, a CustomTitle, a RecyclerView and one LinearLayout. Callers obtain an
 * instance through inflate, which creates the tree and then defers to bind, or through bind
 * directly on an existing tree. bind walks the IDs in the same order as the fields. On the first
 * ID it cannot resolve, it leaves the labeled block and throws with that ID's resource name, so a
 * partial binding never exists. The same IDs appear in the submit layout with different widget
 * classes, so each binding's field types describe only its own layout.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handle to the views of the activity_check_problem_detail layout; only bind creates it.
 */
public final class ActivityCheckProblemDetailBinding implements ViewBinding {
  /**
   * Holds the exact view bind received; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here advice_method_tv is typed TextView, whereas the submit binding types the same ID as
   * EditText, so the declared class follows each layout rather than the ID.
   */
  @NonNull
  public final TextView adviceMethodTv;

  @NonNull
  public final TextView btnExpandCollapse;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView createDateTv;

  @NonNull
  public final TextView createNameTv;

  @NonNull
  public final TextView customerNameTv;

  /**
   * Declared as LinearLayout, so the view carrying expand_collapse_layout in this layout must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout expandCollapseLayout;

  @NonNull
  public final TextView impactConsequenceTv;

  @NonNull
  public final TextView locationDetailTv;

  /**
   * mTitle_layout is a single app-wide R.id constant, so the same int is resolved here and in the
   * sibling layouts.
   */
  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView memoTv;

  @NonNull
  public final TextView problemDescribedTv;

  @NonNull
  public final TextView problemEquipmentTv;

  @NonNull
  public final TextView problemTypeNameTv;

  /**
   * Uses R.id.recyclerView with a capital V, which is not the same ID as the lowercase
   * recyclerview of the content detail layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView referenceStandardsTv;

  @NonNull
  public final TextView sourceNameTv;

  @NonNull
  public final TextView stateTv;

  private ActivityCheckProblemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adviceMethodTv,
      @NonNull TextView btnExpandCollapse,
      @NonNull TextView codeTv,
      @NonNull TextView createDateTv,
      @NonNull TextView createNameTv,
      @NonNull TextView customerNameTv,
      @NonNull LinearLayout expandCollapseLayout,
      @NonNull TextView impactConsequenceTv,
      @NonNull TextView locationDetailTv,
      @NonNull CustomTitle mTitleLayout,
      @NonNull TextView memoTv,
      @NonNull TextView problemDescribedTv,
      @NonNull TextView problemEquipmentTv,
      @NonNull TextView problemTypeNameTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView referenceStandardsTv,
      @NonNull TextView sourceNameTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.adviceMethodTv = adviceMethodTv;
    this.btnExpandCollapse = btnExpandCollapse;
    this.codeTv = codeTv;
    this.createDateTv = createDateTv;
    this.createNameTv = createNameTv;
    this.customerNameTv = customerNameTv;
    this.expandCollapseLayout = expandCollapseLayout;
    this.impactConsequenceTv = impactConsequenceTv;
    this.locationDetailTv = locationDetailTv;
    this.mTitleLayout = mTitleLayout;
    this.memoTv = memoTv;
    this.problemDescribedTv = problemDescribedTv;
    this.problemEquipmentTv = problemEquipmentTv;
    this.problemTypeNameTv = problemTypeNameTv;
    this.recyclerView = recyclerView;
    this.referenceStandardsTv = referenceStandardsTv;
    this.sourceNameTv = sourceNameTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; passing false keeps the return value as
    // the layout root, which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.activity_check_problem_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckProblemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label and the later String share the name missingId without clashing, because Java keeps
    // statement labels in a separate namespace from variables.
    missingId: {
      id = R.id.advice_method_tv;
      // findChildViewById yields null when the ID is absent under rootView; assigning the result
      // to TextView also casts it, so a view of an unrelated class throws ClassCastException
      // instead of returning null.
      TextView adviceMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (adviceMethodTv == null) {
        break missingId;
      }

      id = R.id.btn_expand_collapse;
      TextView btnExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapse == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.create_date_tv;
      TextView createDateTv = ViewBindings.findChildViewById(rootView, id);
      if (createDateTv == null) {
        break missingId;
      }

      id = R.id.create_name_tv;
      TextView createNameTv = ViewBindings.findChildViewById(rootView, id);
      if (createNameTv == null) {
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

      id = R.id.impact_consequence_tv;
      TextView impactConsequenceTv = ViewBindings.findChildViewById(rootView, id);
      if (impactConsequenceTv == null) {
        break missingId;
      }

      id = R.id.location_detail_tv;
      TextView locationDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      TextView memoTv = ViewBindings.findChildViewById(rootView, id);
      if (memoTv == null) {
        break missingId;
      }

      id = R.id.problem_described_tv;
      TextView problemDescribedTv = ViewBindings.findChildViewById(rootView, id);
      if (problemDescribedTv == null) {
        break missingId;
      }

      id = R.id.problem_equipment_tv;
      TextView problemEquipmentTv = ViewBindings.findChildViewById(rootView, id);
      if (problemEquipmentTv == null) {
        break missingId;
      }

      id = R.id.problem_type_name_tv;
      TextView problemTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeNameTv == null) {
        break missingId;
      }

      // The recyclerView ID is checked after problem_type_name_tv; if both were absent, only
      // problem_type_name_tv would be reported, because the first failure wins.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reference_standards_tv;
      TextView referenceStandardsTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceStandardsTv == null) {
        break missingId;
      }

      id = R.id.source_name_tv;
      TextView sourceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceNameTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityCheckProblemDetailBinding((LinearLayout) rootView, adviceMethodTv, btnExpandCollapse, codeTv, createDateTv, createNameTv, customerNameTv, expandCollapseLayout, impactConsequenceTv, locationDetailTv, mTitleLayout, memoTv, problemDescribedTv, problemEquipmentTv, problemTypeNameTv, recyclerView, referenceStandardsTv, sourceNameTv, stateTv);
    }
    // Here id still holds the failing ID; if state_tv alone is absent, the message ends in
    // id/state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
