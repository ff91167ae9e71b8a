/*
 * Binds the activity_add_cost layout, with its cancel and save buttons, charging-object widget,
 * three cost inputs, a total field and a title, to typed final fields. Callers obtain an instance
 * through inflate, which inflates the layout and calls bind, or through bind on an existing root.
 * bind checks each id in a fixed order and builds the binding only when all eight views exist,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.TextDeleteView;

public final class ActivityAddCostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextDeleteView chargingObjectTv;

    /**
     * laborCost, materialCost and otherCost are editable inputs while totalCost is a plain
     * TextView, so the binding gives callers direct text access to the three inputs and only
     * display access to the total.
     */
    @NonNull
    public final EditText laborCost;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final EditText materialCost;

    @NonNull
    public final EditText otherCost;

    @NonNull
    public final TextView totalCost;

    /**
     * Only bind calls this, after every lookup has returned non-null, which keeps every field
     * non-null.
     */
    private ActivityAddCostBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull TextDeleteView chargingObjectTv,
            @NonNull EditText laborCost, @NonNull CustomTitle mTitleLayout,
            @NonNull EditText materialCost, @NonNull EditText otherCost, @NonNull TextView totalCost) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.chargingObjectTv = chargingObjectTv;
        this.laborCost = laborCost;
        this.mTitleLayout = mTitleLayout;
        this.materialCost = materialCost;
        this.otherCost = otherCost;
        this.totalCost = totalCost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so bind receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_add_cost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCostBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out here and skips the return, leaving id holding the view that
        // was not found.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // btn_save resolves through com.taldarex.saas.R, while btn_cancel above uses
            // com.taldarex.wuye.R, so each button must be declared with the id from its own resource
            // package.
            id = com.taldarex.saas.R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Bound as TextDeleteView; a view of another type under charging_object_tv fails with
            // ClassCastException at this assignment.
            id = R.id.charging_object_tv;
            TextDeleteView chargingObjectTv = ViewBindings.findChildViewById(rootView, id);
            if (chargingObjectTv == null) {
                break missingId;
            }

            id = R.id.labor_cost;
            EditText laborCost = ViewBindings.findChildViewById(rootView, id);
            if (laborCost == null) {
                break missingId;
            }

            id = R.id.mTitle_layout;
            CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = R.id.material_cost;
            EditText materialCost = ViewBindings.findChildViewById(rootView, id);
            if (materialCost == null) {
                break missingId;
            }

            // For example, if the layout lacks other_cost, the six lookups before it succeed, id
            // is left as R.id.other_cost, and the exception message ends with id/other_cost.
            id = R.id.other_cost;
            EditText otherCost = ViewBindings.findChildViewById(rootView, id);
            if (otherCost == null) {
                break missingId;
            }

            id = R.id.total_cost;
            TextView totalCost = ViewBindings.findChildViewById(rootView, id);
            if (totalCost == null) {
                break missingId;
            }

            // Casting the root requires activity_add_cost to have a LinearLayout as its outermost
            // element.
            return new ActivityAddCostBinding((LinearLayout) rootView, btnCancel, btnSave,
                    chargingObjectTv, laborCost, mTitleLayout, materialCost, otherCost, totalCost);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
