/*
 * Binds the activity_mine_collection layout: three text views, a title bar, a MagicIndicator and a
 * ViewPager become final fields of one immutable object. inflate creates the tree, optionally adds
 * it to a parent, and delegates to bind. bind checks six IDs in declaration order and stops at the
 * first absent one. getRoot returns the same LinearLayout that bind received.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineCollectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView collection;

  public final CustomTitle mTitleLayout;

  public final MagicIndicator magicIndicator;

  public final TextView mineAnswer;

  public final TextView mineQuestions;

  public final ViewPager viewPager;

  private ActivityMineCollectionBinding(LinearLayout rootView, TextView collection,
      CustomTitle mTitleLayout, MagicIndicator magicIndicator, TextView mineAnswer,
      TextView mineQuestions, ViewPager viewPager) {
    this.rootView = rootView;
    this.collection = collection;
    this.mTitleLayout = mTitleLayout;
    this.magicIndicator = magicIndicator;
    this.mineAnswer = mineAnswer;
    this.mineQuestions = mineQuestions;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineCollectionBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMineCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMineCollectionBinding bind(View rootView) {
    int id;
    // Each step stores its ID before searching. For example, if collection and mTitle_layout are
    // found but magic_indicator is not, id still holds the magic_indicator ID when the block
    // exits. The exception names that ID, and mineAnswer, mineQuestions and viewPager are skipped.
    missingId: {
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.mTitle_layout;
      CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      // Resolved through com.taldarex.saas.R, while the neighbouring IDs use com.taldarex.wuye.R.
      id = com.taldarex.saas.R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mineAnswer;
      TextView mineAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mineAnswer == null) {
        break missingId;
      }

      id = R.id.mineQuestions;
      TextView mineQuestions = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestions == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, so no public field of
      // the binding is ever null.
      return new ActivityMineCollectionBinding((LinearLayout) rootView, collection, mTitleLayout,
          magicIndicator, mineAnswer, mineQuestions, viewPager);
    }
    // getResourceName turns the int ID into its full package:type/name form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
