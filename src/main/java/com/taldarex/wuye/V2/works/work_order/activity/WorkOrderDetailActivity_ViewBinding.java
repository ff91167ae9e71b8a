/*
 * Fills WorkOrderDetailActivity's title, two right icons, list and tab indicator from the views
 * with matching ids. It sends taps on the back button and both icons to the activity's onClick.
 * unbind clears those fields and listeners and may run only once.
 */
package com.taldarex.wuye.V2.works.work_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;

/**
 * 映射布局与实际编写代码的activity（WorkOrderDetailActivity 的 @BindView 与 @OnClick）
 */
public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailActivity target;

  private View[] clickViews;

  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Uses the window's decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
    this.target = target;

    target.taldarex_title = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'taldarex_title'", TextView.class);
    // The field name differs from the layout id (taldarex_right_icon01), and the lookup goes by
    // the id.
    target.right_icon01 = Utils.findRequiredViewAsType(source, R.id.taldarex_right_icon01, "field 'right_icon01'", ImageView.class);
    target.right_icon02 = Utils.findRequiredViewAsType(source, R.id.taldarex_right_icon02, "field 'right_icon02'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // The two right icons are bound both as fields and as click targets, and the back button only
    // as a click target.
    int[] ids = {R.id.taldarex_back, R.id.taldarex_right_icon01, R.id.taldarex_right_icon02};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WorkOrderDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taldarex_title = null;
    target.right_icon01 = null;
    target.right_icon02 = null;
    target.mRecyclerView = null;
    target.magicIndicator = null;
    // The listeners hold target through the anonymous class, so removing them lets the activity be
    // released.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
