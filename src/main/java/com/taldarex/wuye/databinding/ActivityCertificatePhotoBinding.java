/*
 * Holds typed references to the views of the activity_certificate_photo layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves nine required children in a fixed order and either returns a fully populated holder or
 * throws an exception naming the first absent view. The public final fields are set once, in the
 * private constructor, and nothing else can create an instance.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCertificatePhotoBinding implements ViewBinding {
  /**
   * The declared type matches the ConstraintLayout cast in bind and the return type of getRoot,
   * which hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView btnAdd;

  /**
   * Declared as plain View, so any widget that carries btn_select_project in the layout is
   * accepted; bind checks only that the view exists.
   */
  @NonNull
  public final View btnSelectProject;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView projectNameTv;

  /**
   * Also a plain View. Only its presence is required; bind reads nothing from it.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCertificatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull CardView btnAdd, @NonNull View btnSelectProject,
      @NonNull LinearLayout linearLayout, @NonNull CustomTitle mTitleLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView projectNameTv,
      @NonNull View titleLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.btnAdd = btnAdd;
    this.btnSelectProject = btnSelectProject;
    this.linearLayout = linearLayout;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.projectNameTv = projectNameTv;
    this.titleLine = titleLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is inflated detached and, if
    // requested, added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certificate_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // arrow_icon and project_name_tv resolve through com.taldarex.saas.R; the others resolve
      // through com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // findChildViewById returns a generic type, so a view of the wrong class under btn_add fails
      // with ClassCastException at this assignment instead of producing null and the missing-view
      // error.
      CardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_select_project;
      View btnSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProject == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, not the
      // missing-view NullPointerException.
      return new ActivityCertificatePhotoBinding((ConstraintLayout) rootView, arrowIcon, btnAdd,
          btnSelectProject, linearLayout, mTitleLayout, magicIndicator, projectNameTv, titleLine,
          viewPager);
    }
    // id still holds the value from the lookup that broke out. If arrow_icon is absent, the
    // message names arrow_icon, and the eight later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
