/*
 * Binds the activity's view fields to views found by id under a root view and clears them again on
 * unbind. A missing view or a view of the wrong type makes findRequiredViewAsType fail during
 * binding, with the field name in the message.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldarex.saas.R;

public class ClockInActionActivity_ViewBinding implements Unbinder {
  private ClockInActionActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set.
   */
  public ClockInActionActivity_ViewBinding(ClockInActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActionActivity_ViewBinding(ClockInActionActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.btn_photograph = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_photograph, "field 'btn_photograph'", ImageView.class);
    target.btn_delete_photograph = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_delete_photograph, "field 'btn_delete_photograph'", ImageView.class);
    target.input_remarks_tv = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.input_remarks_tv, "field 'input_remarks_tv'", EditText.class);
    target.btn_clock_in = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_clock_in, "field 'btn_clock_in'", Button.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.location_back = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.location_back, "field 'location_back'", Button.class);
  }

  /**
   * This can run only once: target is cleared first, so a second call throws
   * IllegalStateException. Afterwards every bound field on the activity is null.
   */
  @Override
  public void unbind() {
    ClockInActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btn_photograph = null;
    target.btn_delete_photograph = null;
    target.input_remarks_tv = null;
    target.btn_clock_in = null;
    target.address_tv = null;
    target.location_back = null;
  }
}
