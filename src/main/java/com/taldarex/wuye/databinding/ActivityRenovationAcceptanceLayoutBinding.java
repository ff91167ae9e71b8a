/*
 * Binds the renovation-acceptance list screen. inflate builds
 * R.layout.activity_renovation_acceptance_layout and hands the root to bind, which resolves seven
 * child views in a fixed order, among them a ViewPager, a MagicIndicator and a ClearEditText. The
 * private constructor runs only after every lookup succeeds, so the public fields are never null;
 * a missing view makes bind throw with the first absent id. The root must be a LinearLayout and is
 * returned by getRoot.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRenovationAcceptanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView dataIntroduce;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ClearEditText searchInputEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView syncBtn;

  /**
   * Private, so the fields can only be filled by bind, with views already checked for null.
   */
  private ActivityRenovationAcceptanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull ImageView dataIntroduce,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull ClearEditText searchInputEdit, @NonNull LinearLayout searchLayout,
      @NonNull ImageView syncBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dataIntroduce = dataIntroduce;
    this.mViewPager = mViewPager;
    this.magicIndicator = magicIndicator;
    this.searchInputEdit = searchInputEdit;
    this.searchLayout = searchLayout;
    this.syncBtn = syncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenovationAcceptanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenovationAcceptanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that a given parent only supplies layout parameters; the
    // addView below attaches it, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_renovation_acceptance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenovationAcceptanceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views after the first missing one are never searched, because the break skips the rest of
    // the block.
    missingId: {
      // Every id except data_introduce comes from com.taldarex.saas.R; data_introduce is read from
      // com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.data_introduce;
      ImageView dataIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (dataIntroduce == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_input_edit;
      // Taken as a ClearEditText; a view of another type under search_input_edit fails with
      // ClassCastException.
      ClearEditText searchInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchInputEdit == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.sync_btn;
      ImageView syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all seven views were found.
      return new ActivityRenovationAcceptanceLayoutBinding((LinearLayout) rootView, backBtn,
          dataIntroduce, mViewPager, magicIndicator, searchInputEdit, searchLayout, syncBtn);
    }
    // Example: if back_btn is found but data_introduce is not, id still holds
    // R.id.data_introduce, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
