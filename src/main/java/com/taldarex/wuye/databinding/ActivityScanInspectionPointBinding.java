/*
 * Inflates a layout and binds a CustomTitle and a RecyclerView, both required, next to the
 * LinearLayout root. Both inflate overloads reach bind, the sole caller of the private
 * constructor, so a built instance always holds both views.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * description ： 扫一扫获取巡更点
 *  */
public final class ActivityScanInspectionPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final RecyclerView recyclerMorePoint;

  private ActivityScanInspectionPointBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView recyclerMorePoint) {
    this.rootView = rootView;
    this.mTitleLayout = mTitleLayout;
    this.recyclerMorePoint = recyclerMorePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanInspectionPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanInspectionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_scan_inspection_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanInspectionPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title is checked first, from com.taldarex.wuye.R, then recycler_more_point from
    // com.taldarex.saas.R. If the title is missing, the block exits before the list is searched, and
    // the error names mTitle_layout.
    missingId: {
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.recycler_more_point;
      RecyclerView recyclerMorePoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMorePoint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityScanInspectionPointBinding((LinearLayout) rootView, mTitleLayout,
          recyclerMorePoint);
    }
    // The failing id is converted to its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
