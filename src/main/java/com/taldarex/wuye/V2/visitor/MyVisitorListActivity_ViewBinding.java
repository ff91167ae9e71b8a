/*
 * Assigns the three views of MyVisitorListActivity to its fields by looking each id up in the
 * given root view, or, with the one-argument constructor, in the window's decor view. unbind
 * clears those fields and the stored target. A second call to unbind throws IllegalStateException.
 */
package com.taldarex.wuye.V2.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class MyVisitorListActivity_ViewBinding implements Unbinder {
  private MyVisitorListActivity target;

  public MyVisitorListActivity_ViewBinding(MyVisitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVisitorListActivity_ViewBinding(MyVisitorListActivity target, View source) {
    this.target = target;

    // The string argument names the field, so a missing view or one of the wrong type is reported
    // against taldarex_back.
    target.taldarex_back = Utils.findRequiredViewAsType(source, R.id.taldarex_back, "field 'taldarex_back'", ImageView.class);
    target.taldarex_title = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'taldarex_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVisitorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taldarex_back = null;
    target.taldarex_title = null;
    target.recyclerView = null;
  }
}
