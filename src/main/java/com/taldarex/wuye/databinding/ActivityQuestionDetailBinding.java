/*
 * Binds the question-detail screen's views to typed fields. inflate builds the view tree from
 * R.layout.activity_question_detail, optionally adds it to a parent, and passes the root to bind.
 * bind looks up ten child views by id in a fixed order and only then calls the private
 * constructor, so an instance either holds every view or is never created. The root must be a
 * LinearLayout; it is kept privately, returned by getRoot, and also stored as
 * activityQuestionDetail.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments instead of searching for a separate child.
   */
  @NonNull
  public final LinearLayout activityQuestionDetail;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvQuestionComment;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final LinearLayout tvSendComment;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * returned a non-null view.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityQuestionDetail, @NonNull LinearLayout collectionLayout,
      @NonNull ImageView ivCollection, @NonNull ImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull CustomTitle mTitleLayout, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rlvQuestionComment, @NonNull TextView tvCollection,
      @NonNull TextView tvLike, @NonNull LinearLayout tvSendComment) {
    this.rootView = rootView;
    this.activityQuestionDetail = activityQuestionDetail;
    this.collectionLayout = collectionLayout;
    this.ivCollection = ivCollection;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.mTitleLayout = mTitleLayout;
    this.refresh = refresh;
    this.rlvQuestionComment = rlvQuestionComment;
    this.tvCollection = tvCollection;
    this.tvLike = tvLike;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent still supplies layout parameters for
    // the root while the attach itself is done explicitly below.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout activityQuestionDetail = (LinearLayout) rootView;

      // Every id is assigned before its lookup so that a break leaves it naming the missing view;
      // for example, if collection_layout is found but ivCollection is not, the block exits with
      // id set to R.id.ivCollection and the later views are never searched.
      id = R.id.collection_layout;
      // Returns null when no view with this id exists under the root, which is the case each null
      // check below handles.
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_question_comment;
      RecyclerView rlvQuestionComment = ViewBindings.findChildViewById(rootView, id);
      if (rlvQuestionComment == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      LinearLayout tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((LinearLayout) rootView, activityQuestionDetail,
          collectionLayout, ivCollection, ivLike, llLike, mTitleLayout, refresh, rlvQuestionComment,
          tvCollection, tvLike, tvSendComment);
    }
    // Converts the numeric id to its resource name so the exception message names the absent view;
    // bind never returns null, it throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
