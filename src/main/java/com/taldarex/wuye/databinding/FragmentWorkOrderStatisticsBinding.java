/*
 * Gives a screen typed access to the pie chart and recycler view of the work order statistics
 * layout. inflate inflates unattached, adds the root to the parent only when asked and hands it to
 * bind, which finds the chart first and the list second and throws with the resource name of the
 * first id not found; the root is cast to LinearLayout.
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
import com.github.mikephil.charting.charts.PieChart;
import com.taldarex.wuye.R;

/**
 * Typed handle to the views of the fragment_work_order_statistics layout; only bind creates it.
 */
public final class FragmentWorkOrderStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart mPieChart;

  @NonNull
  public final RecyclerView mRecyclerView;

  private FragmentWorkOrderStatisticsBinding(@NonNull LinearLayout rootView, @NonNull PieChart mPieChart, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mPieChart = mPieChart;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, since attaching happens separately below, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_order_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. with no chart, the list is never searched and
    // the message names mPieChart.
    missingId: {
      id = R.id.mPieChart;
      PieChart mPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mPieChart == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      return new FragmentWorkOrderStatisticsBinding((LinearLayout) rootView, mPieChart, mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
