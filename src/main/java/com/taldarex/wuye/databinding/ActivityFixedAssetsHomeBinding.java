/*
 * Wraps the activity_fixed_assets_home layout: a LinearLayout root with two CardView children and
 * a CustomTitle, exposed as final fields. The inflate overloads inflate the layout and attach it
 * only on request, then hand it to bind. bind either builds the binding with all three views found
 * or throws for the first one that is missing.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Generated class from folder: layout/activity_fixed_assets_home.xml
 */
public final class ActivityFixedAssetsHomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView inventoryBtn;

  public final CardView ledgerBtn;

  public final CustomTitle mTitleLayout;

  private ActivityFixedAssetsHomeBinding(LinearLayout rootView, CardView inventoryBtn,
      CardView ledgerBtn, CustomTitle mTitleLayout) {
    this.rootView = rootView;
    this.inventoryBtn = inventoryBtn;
    this.ledgerBtn = ledgerBtn;
    this.mTitleLayout = mTitleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFixedAssetsHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFixedAssetsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. It is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fixed_assets_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFixedAssetsHomeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // Lookups run in field order, so when several views are missing the error reports only the
    // earliest absent one.
    missingId: {
      id = R.id.inventory_btn;
      CardView inventoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (inventoryBtn == null) {
        break missingId;
      }

      id = R.id.ledger_btn;
      CardView ledgerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ledgerBtn == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null, so no field of the
      // binding is ever null.
      return new ActivityFixedAssetsHomeBinding((LinearLayout) rootView, inventoryBtn, ledgerBtn,
          mTitleLayout);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
