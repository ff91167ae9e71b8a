/*
 * Looks up nine of the activity's views in a root view, assigns them to its fields, and sends
 * clicks on six views to choiceView; unbind reverses both. Every lookup is required, so a missing
 * id or a view of the wrong type fails in the constructor rather than later. The one-argument
 * constructor takes the window's decor view as the root, so the content must already be set.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldarex.saas.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires NormalInspectionListActivity to its layout with ButterKnife: the annotated views, and clicks
 * on the title icons, the transfer card, the scan button and submit to choiceView.
 */
public class NormalInspectionListActivity_ViewBinding implements Unbinder {
  private NormalInspectionListActivity target;

  /**
   * Keeps the six click views so unbind can take their listeners off; its size matches the ids
   * array below.
   */
  private final View[] clickViews = new View[6];

  public NormalInspectionListActivity_ViewBinding(NormalInspectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalInspectionListActivity_ViewBinding(final NormalInspectionListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.normal_inspection_view_page, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.normal_inspection_magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.bottom_btn_layout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottom_btn_layout'", LinearLayout.class);
    target.submit_normal_inspection_data = Utils.findRequiredViewAsType(source, R.id.submit_normal_inspection_data, "field 'submit_normal_inspection_data'", TextView.class);
    target.card_view_order_process = Utils.findRequiredViewAsType(source, R.id.card_view_order_process, "field 'card_view_order_process'", TextView.class);
    target.taldarex_right_icon = Utils.findRequiredViewAsType(source, R.id.taldarex_right_icon, "field 'taldarex_right_icon'", ImageView.class);
    target.taldarex_right_icon2 = Utils.findRequiredViewAsType(source, R.id.taldarex_right_icon2, "field 'taldarex_right_icon2'", ImageView.class);
    target.taldarex_title = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'taldarex_title'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The order here fixes each view's slot in clickViews; card_view_order_process and
    // submit_normal_inspection_data are both fields above and click sources here.
    int[] ids = { R.id.taldarex_back, R.id.card_view_order_process, R.id.scan_btn, R.id.taldarex_right_icon,
        R.id.submit_normal_inspection_data, R.id.taldarex_right_icon2 };
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'choiceView'");
      clickViews[i] = view;
      // DebouncingOnClickListener drops clicks that arrive before the previous one's re-enable
      // step has run on the main thread, so a quick double tap calls choiceView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choiceView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    NormalInspectionListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.bottom_btn_layout = null;
    target.submit_normal_inspection_data = null;
    target.card_view_order_process = null;
    target.taldarex_right_icon = null;
    target.taldarex_right_icon2 = null;
    target.taldarex_title = null;
    target.drawerLayout = null;

    // Relies on the constructor having filled all six slots; after the loop the views hold no
    // listener from this binding.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
