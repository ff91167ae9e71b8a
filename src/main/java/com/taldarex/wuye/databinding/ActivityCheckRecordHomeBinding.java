/*
 * Binds the activity_check_record_home tree: a FrameLayout container, a CustomTitle, a
 * LinearLayout and three tab TextViews. inflate creates the tree and calls bind. bind resolves the
 * six IDs in field order and constructs the binding only when every one is found. The first
 * missing ID ends the walk and is named in the thrown exception.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Typed handle to the views of the activity_check_record_home layout; only bind creates it.
 */
public final class ActivityCheckRecordHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, so the view with fragment_container must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CustomTitle mTitleLayout;

  @NonNull
  public final TextView tabDoing;

  @NonNull
  public final TextView tabDone;

  /**
   * tabLayout is the LinearLayout under R.id.tab_layout; it is looked up by ID like the tab
   * TextViews, not derived from them.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabWait;

  /**
   * bind is the only caller, and it passes each view only once it is known to be non-null.
   */
  private ActivityCheckRecordHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull CustomTitle mTitleLayout,
      @NonNull TextView tabDoing,
      @NonNull TextView tabDone,
      @NonNull LinearLayout tabLayout,
      @NonNull TextView tabWait) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mTitleLayout = mTitleLayout;
    this.tabDoing = tabDoing;
    this.tabDone = tabDone;
    this.tabLayout = tabLayout;
    this.tabWait = tabWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind must receive;
    // attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_check_record_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckRecordHomeBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each lookup, a layout lacking both tab_done and tab_wait reports only
    // tab_done, the earlier of the two in this order.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.tab_doing;
      TextView tabDoing = ViewBindings.findChildViewById(rootView, id);
      if (tabDoing == null) {
        break missingId;
      }

      id = R.id.tab_done;
      TextView tabDone = ViewBindings.findChildViewById(rootView, id);
      if (tabDone == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_wait;
      TextView tabWait = ViewBindings.findChildViewById(rootView, id);
      if (tabWait == null) {
        break missingId;
      }

      // After all six lookups pass, the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityCheckRecordHomeBinding((LinearLayout) rootView, fragmentContainer, mTitleLayout, tabDoing, tabDone, tabLayout, tabWait);
    }
    // id holds the first failing ID here, and getResourceName renders it as package:type/entry,
    // for example ending in id/tab_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
