/*
 * Wraps the announcement details layout, which holds a comment list inside a pull-to-refresh
 * container, a comment input card, a progress bar and a send control, in a typed holder. inflate
 * creates the views, and bind checks the seven required children in a fixed order before building
 * the immutable binding. A missing child stops bind with an exception that names it. Most ids come
 * from com.taldarex.saas.R, and mTitle_layout and tvSendComment come from com.taldarex.wuye.R.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * All fields are final and are filled only by the private constructor, which bind calls after
 * every lookup has returned non-null.
 */
public final class ActivityAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final CardView inputCommentLayout;

  @NonNull
  public final TextView inputCommentTv;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tvSendComment;

  /**
   * Arguments are stored as given. Non-null values are guaranteed only because bind is the sole
   * caller.
   */
  private ActivityAnnouncementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentList, @NonNull CardView inputCommentLayout,
      @NonNull TextView inputCommentTv, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull CustomTitle mTitleLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout tvSendComment) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.inputCommentLayout = inputCommentLayout;
    this.inputCommentTv = inputCommentTv;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mTitleLayout = mTitleLayout;
    this.progressBar = progressBar;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the root itself is
    // always what bind receives and what getRoot later returns.
    View root = inflater.inflate(R.layout.activity_announcement_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id of the first missing
    // view. If progressBar is the first null, for instance, tvSendComment is never looked up.
    missingId: {
      id = com.taldarex.saas.R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.comment_list);
      if (commentList == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.input_comment_layout;
      CardView inputCommentLayout = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.input_comment_layout);
      if (inputCommentLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.input_comment_tv;
      TextView inputCommentTv = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.input_comment_tv);
      if (inputCommentTv == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.mSwipeRefreshLayout);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      // The id class of com.taldarex.wuye.R is used here instead of the saas one used by the
      // neighbouring lookups.
      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, R.id.mTitle_layout);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.taldarex.saas.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      LinearLayout tvSendComment = ViewBindings.findChildViewById(rootView, R.id.tvSendComment);
      if (tvSendComment == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, otherwise
      // the cast throws ClassCastException.
      return new ActivityAnnouncementDetailsBinding((LinearLayout) rootView, commentList,
          inputCommentLayout, inputCommentTv, mSwipeRefreshLayout, mTitleLayout, progressBar,
          tvSendComment);
    }
    // Converts the failing id into its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
