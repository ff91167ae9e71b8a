/*
 * Binds the renovation-acceptance edit screen. inflate builds
 * R.layout.activity_renovation_acceptance_edit and passes the root to bind. bind resolves seven
 * views by id, a Button, two FrameLayouts, a NotScrollViewPager, a TextView, a title view and a
 * RecyclerView, and only then builds the binding. A missing view makes bind throw with the first
 * absent id, so every public field is set; the root must be a LinearLayout and is returned by
 * getRoot.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.NotScrollViewPager;

public final class ActivityRenovationAcceptanceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final FrameLayout btnPrevious;

  @NonNull
  public final NotScrollViewPager cardView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView picListView;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private ActivityRenovationAcceptanceEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout btnNext, @NonNull FrameLayout btnPrevious,
      @NonNull NotScrollViewPager cardView, @NonNull TextView descriptionTv,
      @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView picListView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardView = cardView;
    this.descriptionTv = descriptionTv;
    this.mTitleLayout = mTitleLayout;
    this.picListView = picListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationAcceptanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationAcceptanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false regardless of attachToParent so the parent only lends layout parameters;
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_renovation_acceptance_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationAcceptanceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matters: the block exits at the first null, so if both btn_next and card_view
    // were absent the message would name btn_next.
    missingId: {
      // Six of the ids come from com.taldarex.saas.R and only mTitle_layout comes from
      // com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_next;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.btn_previous;
      FrameLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.card_view;
      // The view under card_view is taken as a NotScrollViewPager; a view of another type there
      // fails with ClassCastException.
      NotScrollViewPager cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.pic_list_view;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed.
      return new ActivityRenovationAcceptanceEditBinding((LinearLayout) rootView, btnConfirm,
          btnNext, btnPrevious, cardView, descriptionTv, mTitleLayout, picListView);
    }
    // Resolves the id to its resource name for the message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
