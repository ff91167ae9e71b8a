/*
 * Wires a CoursePacksActivity's views into its fields and routes clicks on two buttons to its
 * methods, then undoes all of this in unbind. The constructor looks up each view by id under the
 * source view and assigns it to the matching activity field. The two clickable views are kept in
 * this object's own fields so that unbind can later detach their listeners. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class CoursePacksActivity_ViewBinding implements Unbinder {
  private CoursePacksActivity target;

  /**
   * Held only so that unbind can clear the back button's click listener, because this view is not
   * a field of the activity.
   */
  private View view7f090116;

  private View view7f090f18;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public CoursePacksActivity_ViewBinding(CoursePacksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePacksActivity_ViewBinding(final CoursePacksActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an error naming the quoted field when the id is missing or the view
    // has another type, rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_input_edit = Utils.findRequiredViewAsType(source, R.id.search_input_edit, "field 'search_input_edit'", EditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back_btn'");
    view7f090116 = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a double tap calls back_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search_btn'");
    view7f090f18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_btn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePacksActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at once instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.search_input_edit = null;
    target.search_layout = null;
    target.title_tv = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through the views.
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090f18.setOnClickListener(null);
    view7f090f18 = null;
  }
}
