/*
 * Binds EarnXPActivity's RecyclerView by id under the source view and nulls it again in unbind.
 * There are no click bindings here, because row clicks reach the activity through the adapter. A
 * second unbind throws.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

public class EarnXPActivity_ViewBinding implements Unbinder {
  private EarnXPActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public EarnXPActivity_ViewBinding(EarnXPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarnXPActivity_ViewBinding(EarnXPActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarnXPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
