/*
 * Looks up the work order list screen's views in the given root, stores them in the activity's
 * fields, and sends clicks on the filter, sort and left icon views to the activity's single
 * onClick(View), which must tell them apart by the clicked view. Every lookup is required, so the
 * layout must contain each id or construction throws. unbind() reverses this exactly once: it
 * clears the activity's fields, then detaches the listeners through the views kept in the three
 * private fields.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 映射布局与实际编写代码的activity
 */
public class WorkOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value marks the bindings as cleared, so
   * a second unbind() throws.
   */
  private WorkOrderListActivity target;

  /**
   * Kept so unbind() can still reach this view and remove its listener after the activity's own
   * field has been nulled.
   */
  private View view7f090190;

  private View view7f0906ca;

  private View view7f0901df;

  public WorkOrderListActivity_ViewBinding(WorkOrderListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderListActivity_ViewBinding(final WorkOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.btn_filter, "field 'btn_filter' and method 'onClick'");
    target.btn_filter = Utils.castView(view, com.taldarex.wuye.R.id.btn_filter, "field 'btn_filter'", ImageView.class);
    view7f090190 = view;
    // DebouncingOnClickListener ignores clicks until the reset posted by the previous click has
    // run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.btn_sort, "field 'btn_sort' and method 'onClick'");
    target.btn_sort = Utils.castView(view, com.taldarex.wuye.R.id.btn_sort, "field 'btn_sort'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_todo_menu_layout = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.my_todo_menu_layout, "field 'my_todo_menu_layout'", LinearLayout.class);
    target.my_handle_menu_layout = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.my_handle_menu_layout, "field 'my_handle_menu_layout'", LinearLayout.class);
    // The activity has no field for left_icon; only its listener is bound, so view7f0906ca is the
    // only way unbind() can reach this view.
    view = Utils.findRequiredView(source, com.taldarex.wuye.R.id.left_icon, "method 'onClick'");
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderListActivity target = this.target;
    // Guards against a second call, since the view fields below would already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.drawerLayout = null;
    target.btn_filter = null;
    target.btn_sort = null;
    target.my_todo_menu_layout = null;
    target.my_handle_menu_layout = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // activity.
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
  }
}
