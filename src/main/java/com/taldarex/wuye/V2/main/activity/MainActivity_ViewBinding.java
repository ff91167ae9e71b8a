/*
 * Looks up MainActivity's tab icons and tab layouts by id and assigns them to its fields, then
 * nulls them again on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor takes any root, which must contain every listed id. Unbinding works
 * once: it drops the stored target before clearing the fields, so a second call throws.
 */
package com.taldarex.wuye.V2.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * Binds MainActivity's tab icons, tab layouts and the 开工 button by id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view means the content view must already be set, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.main_works_imageview, "field 'mTab1'", ImageView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.main_message_imageview, "field 'mTab2'", ImageView.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.main_learn_imageview, "field 'mTab3'", ImageView.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.main_mine_imageview, "field 'mTab4'", ImageView.class);
    target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.main_more_imageview, "field 'mMoreImg'", ImageView.class);
    target.main_works_layout = Utils.findRequiredViewAsType(source, R.id.main_works_layout, "field 'main_works_layout'", LinearLayout.class);
    target.main_message_layout = Utils.findRequiredViewAsType(source, R.id.main_message_layout, "field 'main_message_layout'", LinearLayout.class);
    target.main_learn_layout = Utils.findRequiredViewAsType(source, R.id.main_learn_layout, "field 'main_learn_layout'", LinearLayout.class);
    target.main_mine_layout = Utils.findRequiredViewAsType(source, R.id.main_mine_layout, "field 'main_mine_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that touches these fields on the activity gets null.
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mMoreImg = null;
    target.main_works_layout = null;
    target.main_message_layout = null;
    target.main_learn_layout = null;
    target.main_mine_layout = null;
  }
}
