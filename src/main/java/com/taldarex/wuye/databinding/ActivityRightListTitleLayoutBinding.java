/*
 * Inflates a title-bar layout and binds four required views beside its LinearLayout root: two
 * TextViews, a NicePopupSpinner and an ImageView. The one-argument inflate delegates to the
 * three-argument one, which calls bind. bind collects all four views before the private
 * constructor runs, so the public final fields are never null. The binding keeps no other state
 * and wires no listeners; callers set titles, spinner items and back-image clicks themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.SpinnerView.NicePopupSpinner;

/**
 * 我的工单Title 通用标题
 */
public final class ActivityRightListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taldarexRightHintTitle;

  /**
   * This spinner is stored as a NicePopupSpinner, so a view of another type under
   * taldarex_right_title makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final NicePopupSpinner taldarexRightTitle;

  @NonNull
  public final TextView taldarexTitle;

  @NonNull
  public final ImageView myOrderBackImage;

  private ActivityRightListTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taldarexRightHintTitle, @NonNull NicePopupSpinner taldarexRightTitle,
      @NonNull TextView taldarexTitle, @NonNull ImageView myOrderBackImage) {
    this.rootView = rootView;
    this.taldarexRightHintTitle = taldarexRightHintTitle;
    this.taldarexRightTitle = taldarexRightTitle;
    this.taldarexTitle = taldarexTitle;
    this.myOrderBackImage = myOrderBackImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so a parent only contributes layout params; a true flag
    // then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_right_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRightListTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and alternate between R classes: taldarex_right_hint_title
    // and my_order_back_image come from com.taldarex.wuye.R, while taldarex_right_title and
    // taldarex_title come from com.taldarex.saas.R. If taldarex_title is missing, the first two succeed,
    // the third breaks out, and my_order_back_image is never searched.
    missingId: {
      id = R.id.taldarex_right_hint_title;
      TextView taldarexRightHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (taldarexRightHintTitle == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.taldarex_right_title;
      NicePopupSpinner taldarexRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (taldarexRightTitle == null) {
        break missingId;
      }

      id = com.taldarex.saas.R.id.taldarex_title;
      TextView taldarexTitle = ViewBindings.findChildViewById(rootView, id);
      if (taldarexTitle == null) {
        break missingId;
      }

      id = R.id.my_order_back_image;
      ImageView myOrderBackImage = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBackImage == null) {
        break missingId;
      }

      return new ActivityRightListTitleLayoutBinding((LinearLayout) rootView, taldarexRightHintTitle,
          taldarexRightTitle, taldarexTitle, myOrderBackImage);
    }
    // The NullPointerException reports only that first missing id by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
