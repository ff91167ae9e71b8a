/*
 * Builds a typed holder for the fixed-asset detail screen's view tree. inflate inflates the layout
 * and passes the root to bind, which resolves every required child by id and hands them all to the
 * private constructor. The constructor only stores them, and every field is final, so the
 * references never change after construction. Lookups run in the order written in bind, from
 * assetCode_tv to warrantyDate_tv, and stop at the first absent view, which is reported by name in
 * a NullPointerException. The root must be a LinearLayout, and each child must match its field's
 * declared type, or bind fails with a ClassCastException instead.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Binding of layout/activity_fixed_assets_detail.xml: the asset's fields, its recipient and
 * stock-take blocks, and the bottom buttons.
 */
public final class ActivityFixedAssetsDetailBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts the passed view to LinearLayout before it reaches this
   * field.
   */
  private final LinearLayout rootView;

  public final TextView assetCodeTv;

  public final TextView assetNameTv;

  public final TextView assetTypeNameTv;

  public final TextView belongOrgNameTv;

  /**
   * Declared as LinearLayout, like inventoryInfoLayout and recipientInfoLayout. The view under
   * bottom_btn_layout must therefore be a LinearLayout or a subclass, because the generic lookup's
   * result is cast on assignment in bind.
   */
  public final LinearLayout bottomBtnLayout;

  public final TextView brandTv;

  public final TextView checkResultTv;

  public final TextView depositPointTv;

  public final TextView enableDateTv;

  public final LinearLayout inventoryInfoLayout;

  /**
   * leftBtn and rightBtn are typed as TextView, so any TextView subclass, a Button for instance,
   * also satisfies their lookups.
   */
  public final TextView leftBtn;

  /**
   * The lookup for this field needs the view under mTitle_layout to be a CustomTitle or a subclass
   * of it.
   */
  public final CustomTitle mTitleLayout;

  public final TextView modelNumberTv;

  public final TextView monthlyRateTv;

  public final TextView positionNameTv;

  public final TextView priceTv;

  public final TextView projectNameTv;

  public final TextView purchaseDateTv;

  public final TextView receiveDateTv;

  public final LinearLayout recipientInfoLayout;

  public final TextView recipientNameTv;

  public final TextView remarksTv;

  public final TextView residualValueTv;

  public final TextView responsiblePersonTv;

  public final TextView rightBtn;

  public final TextView statusTv;

  public final TextView submitterNameTv;

  public final TextView submitterTimeTv;

  public final TextView useLifeTv;

  public final TextView useOrgNameTv;

  public final TextView warrantyDateTv;

  /**
   * Only bind calls this. Each argument is stored unchanged, so the argument order at the call in
   * bind must match this parameter list exactly; two swapped TextViews would compile and silently
   * point fields at the wrong views.
   */
  private ActivityFixedAssetsDetailBinding(LinearLayout rootView, TextView assetCodeTv, TextView assetNameTv, TextView assetTypeNameTv, TextView belongOrgNameTv, LinearLayout bottomBtnLayout, TextView brandTv, TextView checkResultTv, TextView depositPointTv, TextView enableDateTv, LinearLayout inventoryInfoLayout, TextView leftBtn, CustomTitle mTitleLayout, TextView modelNumberTv, TextView monthlyRateTv, TextView positionNameTv, TextView priceTv, TextView projectNameTv, TextView purchaseDateTv, TextView receiveDateTv, LinearLayout recipientInfoLayout, TextView recipientNameTv, TextView remarksTv, TextView residualValueTv, TextView responsiblePersonTv, TextView rightBtn, TextView statusTv, TextView submitterNameTv, TextView submitterTimeTv, TextView useLifeTv, TextView useOrgNameTv, TextView warrantyDateTv) {
    this.rootView = rootView;
    this.assetCodeTv = assetCodeTv;
    this.assetNameTv = assetNameTv;
    this.assetTypeNameTv = assetTypeNameTv;
    this.belongOrgNameTv = belongOrgNameTv;
    this.bottomBtnLayout = bottomBtnLayout;
    this.brandTv = brandTv;
    this.checkResultTv = checkResultTv;
    this.depositPointTv = depositPointTv;
    this.enableDateTv = enableDateTv;
    this.inventoryInfoLayout = inventoryInfoLayout;
    this.leftBtn = leftBtn;
    this.mTitleLayout = mTitleLayout;
    this.modelNumberTv = modelNumberTv;
    this.monthlyRateTv = monthlyRateTv;
    this.positionNameTv = positionNameTv;
    this.priceTv = priceTv;
    this.projectNameTv = projectNameTv;
    this.purchaseDateTv = purchaseDateTv;
    this.receiveDateTv = receiveDateTv;
    this.recipientInfoLayout = recipientInfoLayout;
    this.recipientNameTv = recipientNameTv;
    this.remarksTv = remarksTv;
    this.residualValueTv = residualValueTv;
    this.responsiblePersonTv = responsiblePersonTv;
    this.rightBtn = rightBtn;
    this.statusTv = statusTv;
    this.submitterNameTv = submitterNameTv;
    this.submitterTimeTv = submitterTimeTv;
    this.useLifeTv = useLifeTv;
    this.useOrgNameTv = useOrgNameTv;
    this.warrantyDateTv = warrantyDateTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsDetailBinding inflate(LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; a given parent is used only to derive layout params, and
    // the explicit addView below does the attaching. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fixed_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere; the same checks and casts apply.
   */
  public static ActivityFixedAssetsDetailBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block.
    // After the block, id names exactly the view that was missing, and later views are never
    // searched.
    missingId: {
      id = R.id.assetCode_tv;
      // findChildViewById searches the descendants of rootView. Its result is cast to TextView at
      // this assignment, so a view of another class under assetCode_tv throws ClassCastException
      // instead of reaching the missing-id path.
      TextView assetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (assetCodeTv == null) {
        break missingId;
      }

      id = R.id.assetName_tv;
      TextView assetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTv == null) {
        break missingId;
      }

      id = R.id.assetTypeName_tv;
      TextView assetTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTypeNameTv == null) {
        break missingId;
      }

      id = R.id.belongOrgName_tv;
      TextView belongOrgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (belongOrgNameTv == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      // The first lookup typed as LinearLayout: a TextView or any other non-LinearLayout under
      // this id fails with a cast error, not with the missing-id message.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.brand_tv;
      TextView brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
        break missingId;
      }

      id = R.id.checkResult_tv;
      TextView checkResultTv = ViewBindings.findChildViewById(rootView, id);
      if (checkResultTv == null) {
        break missingId;
      }

      id = R.id.depositPoint_tv;
      TextView depositPointTv = ViewBindings.findChildViewById(rootView, id);
      if (depositPointTv == null) {
        break missingId;
      }

      id = R.id.enableDate_tv;
      TextView enableDateTv = ViewBindings.findChildViewById(rootView, id);
      if (enableDateTv == null) {
        break missingId;
      }

      id = R.id.inventory_info_layout;
      LinearLayout inventoryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryInfoLayout == null) {
        break missingId;
      }

      // Example: if the layout has every id up to inventory_info_layout but lacks left_btn, the
      // block breaks here with id equal to R.id.left_btn. The lookups from mTitle_layout onward
      // never run.
      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.modelNumber_tv;
      TextView modelNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberTv == null) {
        break missingId;
      }

      id = R.id.monthlyRate_tv;
      TextView monthlyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRateTv == null) {
        break missingId;
      }

      id = R.id.positionName_tv;
      TextView positionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (positionNameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.projectName_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.purchaseDate_tv;
      TextView purchaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTv == null) {
        break missingId;
      }

      id = R.id.receiveDate_tv;
      TextView receiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTv == null) {
        break missingId;
      }

      id = R.id.recipient_info_layout;
      LinearLayout recipientInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientInfoLayout == null) {
        break missingId;
      }

      id = R.id.recipientName_tv;
      TextView recipientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTv == null) {
        break missingId;
      }

      id = R.id.remarks_tv;
      TextView remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.residualValue_tv;
      TextView residualValueTv = ViewBindings.findChildViewById(rootView, id);
      if (residualValueTv == null) {
        break missingId;
      }

      id = R.id.responsiblePerson_tv;
      TextView responsiblePersonTv = ViewBindings.findChildViewById(rootView, id);
      if (responsiblePersonTv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submitterName_tv;
      TextView submitterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (submitterNameTv == null) {
        break missingId;
      }

      id = R.id.submitterTime_tv;
      TextView submitterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitterTimeTv == null) {
        break missingId;
      }

      id = R.id.useLife_tv;
      TextView useLifeTv = ViewBindings.findChildViewById(rootView, id);
      if (useLifeTv == null) {
        break missingId;
      }

      id = R.id.useOrgName_tv;
      TextView useOrgNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useOrgNameTv == null) {
        break missingId;
      }

      id = R.id.warrantyDate_tv;
      TextView warrantyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDateTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast still throws
      // ClassCastException if the root is not a LinearLayout, even though all children were found.
      return new ActivityFixedAssetsDetailBinding((LinearLayout) rootView, assetCodeTv, assetNameTv, assetTypeNameTv, belongOrgNameTv, bottomBtnLayout, brandTv, checkResultTv, depositPointTv, enableDateTv, inventoryInfoLayout, leftBtn, mTitleLayout, modelNumberTv, monthlyRateTv, positionNameTv, priceTv, projectNameTv, purchaseDateTv, receiveDateTv, recipientInfoLayout, recipientNameTv, remarksTv, residualValueTv, responsiblePersonTv, rightBtn, statusTv, submitterNameTv, submitterTimeTv, useLifeTv, useOrgNameTv, warrantyDateTv);
    }
    // getResourceName maps the int id back to a name of the form package:id/entry, ending in
    // id/left_btn for the example above. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Carrying the resource name makes the failure point at the layout's missing id, not at a
    // later null dereference of a field in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
