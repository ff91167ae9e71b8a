/*
 * Wraps the fragment_certificate_photo_layout view tree, exposing its RecyclerView as
 * mRecyclerView and its SwipeRefreshLayout. The single inflate overload takes the parent and
 * attach flag, inflates, optionally adds the root to the parent, and hands it to bind. bind finds
 * mRecyclerView, then swipeRefreshLayout, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;

/**
 * Typed handle to the views of the fragment_certificate_photo_layout layout; only bind creates it.
 */
public final class FragmentCertificatePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCertificatePhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificatePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so callers that must return
    // the view unattached can pass false, and addView attaches it otherwise, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_certificate_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificatePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id unchanged, so the message below names that view. A
    // root lacking mRecyclerView is reported as mRecyclerView even if swipeRefreshLayout is also
    // absent.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Both children exist by this point, but the cast to LinearLayout can still throw if the
      // layout's root element is of another class.
      return new FragmentCertificatePhotoLayoutBinding((LinearLayout) rootView, mRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
