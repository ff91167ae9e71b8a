/*
 * Binds the views of the activity_order_project_statistics_layout layout to typed fields under a
 * ConstraintLayout root. Both inflate methods end in bind, which checks ten required children in a
 * fixed order; the first one missing ends the search and is named in a NullPointerException. The
 * table_title_layout view is wrapped in HeadOrderProjectStatisticsLayoutBinding rather than stored
 * directly. btnSelectTime and timeLayout are kept as plain View, so callers get only View methods
 * on them, such as listeners and visibility.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOrderProjectStatisticsLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the supplied view to ConstraintLayout, so any
   * other root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under btn_select_time passes the lookup without a narrowing
   * cast.
   */
  @NonNull
  public final View btnSelectTime;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A nested binding object built from the table_title_layout view, not the view itself.
   */
  @NonNull
  public final HeadOrderProjectStatisticsLayoutBinding tableTitleLayout;

  @NonNull
  public final View timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView timeTvArrow;

  /**
   * Private, so every instance comes from bind with all eleven references already checked for
   * null.
   */
  private ActivityOrderProjectStatisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSelectTime, @NonNull LinearLayout headLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull CustomTitle mTitleLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull HeadOrderProjectStatisticsLayoutBinding tableTitleLayout, @NonNull View timeLayout,
      @NonNull TextView timeTv, @NonNull ImageView timeTvArrow) {
    this.rootView = rootView;
    this.btnSelectTime = btnSelectTime;
    this.headLayout = headLayout;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.tableTitleLayout = tableTitleLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.timeTvArrow = timeTvArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProjectStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProjectStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it. A null parent with attachToParent
    // true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_project_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProjectStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id changes before every lookup, so the path after the block always reports the most recent,
    // failed id.
    missingId: {
      id = com.taldarex.saas.R.id.btn_select_time;
      View btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.magic_indicator;
      // Cast on assignment: a view under magic_indicator that is not a MagicIndicator throws a
      // ClassCastException here instead of yielding null.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.table_title_layout;
      View tableTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleLayout == null) {
        break missingId;
      }
      // Built in sequence, so if time_layout or a later view is missing, this nested bind has
      // already run before the exception.
      HeadOrderProjectStatisticsLayoutBinding binding_tableTitleLayout = HeadOrderProjectStatisticsLayoutBinding.bind(tableTitleLayout);

      id = R.id.time_layout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Last check, so a missing time_tv_arrow is reported only when every earlier view was found.
      id = R.id.time_tv_arrow;
      ImageView timeTvArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeTvArrow == null) {
        break missingId;
      }

      return new ActivityOrderProjectStatisticsLayoutBinding((ConstraintLayout) rootView,
          btnSelectTime, headLayout, mRecyclerView, mSwipeRefreshLayout, mTitleLayout,
          magicIndicator, binding_tableTitleLayout, timeLayout, timeTv, timeTvArrow);
    }
    // Example: if only time_tv is absent, id equals com.taldarex.saas.R.id.time_tv and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, raised at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
