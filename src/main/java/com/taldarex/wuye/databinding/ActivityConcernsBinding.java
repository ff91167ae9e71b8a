/*
 * Holds typed references to the concerns layout under a LinearLayout root: three concern rows,
 * each with a TextView label and a plain View line, plus an outer LinearLayout and a FrameLayout.
 * inflate builds the tree and passes it to bind. bind looks up all eleven ids in a fixed order and
 * constructs the binding only when each is found. The exception names the first id that is absent,
 * so the lookup order decides which one is reported when several are gone.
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

public final class ActivityConcernsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type under this id satisfies the lookup. The same holds for
   * concernThreeLine and concernTwoLine.
   */
  @NonNull
  public final View concernOneLine;

  @NonNull
  public final View concernThreeLine;

  @NonNull
  public final View concernTwoLine;

  /**
   * The only field whose id comes from com.taldarex.saas.R; the other ten use this package's R.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llConcern;

  @NonNull
  public final LinearLayout llConcernOne;

  @NonNull
  public final LinearLayout llConcernThree;

  @NonNull
  public final LinearLayout llConcernTwo;

  @NonNull
  public final TextView tvConcernOne;

  @NonNull
  public final TextView tvConcernThree;

  @NonNull
  public final TextView tvConcernTwo;

  private ActivityConcernsBinding(@NonNull LinearLayout rootView, @NonNull View concernOneLine,
      @NonNull View concernThreeLine, @NonNull View concernTwoLine,
      @NonNull FrameLayout content, @NonNull LinearLayout llConcern,
      @NonNull LinearLayout llConcernOne, @NonNull LinearLayout llConcernThree,
      @NonNull LinearLayout llConcernTwo, @NonNull TextView tvConcernOne,
      @NonNull TextView tvConcernThree, @NonNull TextView tvConcernTwo) {
    this.rootView = rootView;
    this.concernOneLine = concernOneLine;
    this.concernThreeLine = concernThreeLine;
    this.concernTwoLine = concernTwoLine;
    this.content = content;
    this.llConcern = llConcern;
    this.llConcernOne = llConcernOne;
    this.llConcernThree = llConcernThree;
    this.llConcernTwo = llConcernTwo;
    this.tvConcernOne = tvConcernOne;
    this.tvConcernThree = tvConcernThree;
    this.tvConcernTwo = tvConcernTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcernsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only derives layout params from the parent.
    // The optional addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_concerns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConcernsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in constructor-argument order: the three lines, then content and the four
      // LinearLayouts, then the three TextViews.
      id = R.id.concernOneLine;
      View concernOneLine = ViewBindings.findChildViewById(rootView, id);
      if (concernOneLine == null) {
        break missingId;
      }

      id = R.id.concernThreeLine;
      View concernThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (concernThreeLine == null) {
        break missingId;
      }

      id = R.id.concernTwoLine;
      View concernTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (concernTwoLine == null) {
        break missingId;
      }

      // A view with this id must be a FrameLayout. Another type throws ClassCastException at this
      // assignment instead of reaching the missing-view path.
      id = com.taldarex.saas.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llConcern;
      LinearLayout llConcern = ViewBindings.findChildViewById(rootView, id);
      if (llConcern == null) {
        break missingId;
      }

      id = R.id.llConcernOne;
      LinearLayout llConcernOne = ViewBindings.findChildViewById(rootView, id);
      if (llConcernOne == null) {
        break missingId;
      }

      id = R.id.llConcernThree;
      LinearLayout llConcernThree = ViewBindings.findChildViewById(rootView, id);
      if (llConcernThree == null) {
        break missingId;
      }

      id = R.id.llConcernTwo;
      LinearLayout llConcernTwo = ViewBindings.findChildViewById(rootView, id);
      if (llConcernTwo == null) {
        break missingId;
      }

      // For example, if tvConcernOne and tvConcernTwo are both absent, all LinearLayout lookups
      // pass, the block stops here, and only tvConcernOne is reported.
      id = R.id.tvConcernOne;
      TextView tvConcernOne = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernOne == null) {
        break missingId;
      }

      id = R.id.tvConcernThree;
      TextView tvConcernThree = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernThree == null) {
        break missingId;
      }

      id = R.id.tvConcernTwo;
      TextView tvConcernTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernTwo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root itself must be a LinearLayout or
      // this cast throws.
      return new ActivityConcernsBinding((LinearLayout) rootView, concernOneLine, concernThreeLine,
          concernTwoLine, content, llConcern, llConcernOne, llConcernThree, llConcernTwo,
          tvConcernOne, tvConcernThree, tvConcernTwo);
    }
    // The numeric id is turned into its resource name so the failure names the layout entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
