/*
 * Fills the activity's view fields by finding each view ID under a root view and casting it to the
 * expected type; a missing view fails with the given field description. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the same fields and the
 * stored target.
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

public class NewClockInActionActivity_ViewBinding  implements Unbinder {


    /**
     * Non-null while the fields are bound; unbind sets it to null, which marks the bindings as
     * released.
     */
    private NewClockInActionActivity target;


    public NewClockInActionActivity_ViewBinding(NewClockInActionActivity target) {
        // The decor view must already hold the content layout, so this constructor has to run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public NewClockInActionActivity_ViewBinding(NewClockInActionActivity  target, View source) {
        this.target = target;

        target.mapView      = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);



        target.btn_photograph = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_photograph, "field 'btn_photograph'", ImageView.class);
        target.btn_delete_photograph  = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_delete_photograph, "field 'btn_delete_photograph'", ImageView.class);
        target.input_remarks_tv    = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.input_remarks_tv, "field 'input_remarks_tv'", EditText.class);
        target.btn_clock_in        = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.btn_clock_in, "field 'btn_clock_in'", Button.class);


        target.address_tv        = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.location_back     = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.location_back, "field 'location_back'", Button.class);
        target.restart_location_button     = Utils.findRequiredViewAsType(source, com.taldarex.wuye.R.id.restart_location_button, "field 'restart_location_button'", Button.class);



    }

    @Override
    public void unbind() {
        NewClockInActionActivity target = this.target;
        // A second unbind call finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops them from holding views after unbinding; any later use of a
        // field then throws NullPointerException.
        target.mapView = null;
        target.btn_photograph = null;
        target.btn_delete_photograph = null;
        target.input_remarks_tv = null;
        target.btn_clock_in = null;
        target.address_tv = null;
        target.location_back = null;
        target.restart_location_button = null;

    }
}
