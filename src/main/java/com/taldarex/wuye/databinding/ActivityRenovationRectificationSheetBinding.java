/*
 * Ties the activity_renovation_rectification_sheet layout to typed fields: a Button, an EditText,
 * a RecyclerView, a CustomTitle and plain text views under a LinearLayout root. Callers obtain it
 * through inflate or bind. The inflate methods always finish by calling bind, which looks up each
 * required view in a fixed order. bind returns the filled holder or throws NullPointerException
 * naming the first id it could not find. All fields are final and non-null once an instance
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationRectificationSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only view here required to be a Button; the other tappable-looking views are a
     * LinearLayout and TextViews.
     */
    @NonNull
    public final Button btnComplete;

    @NonNull
    public final LinearLayout choiceTimeBtn;

    @NonNull
    public final TextView choiceTimeTv;

    /**
     * Uses the same house_name_tv id as ActivityRenovationInspectionPointBinding. The search runs
     * only below this layout's own root, so the shared id does not mix up the two screens.
     */
    @NonNull
    public final TextView houseNameTv;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final RecyclerView picListView;

    /**
     * Typed as EditText, so its text can be both read and set through this field.
     */
    @NonNull
    public final EditText rectifyContentTv;

    /**
     * Argument order must match the call in bind. choiceTimeTv and houseNameTv are adjacent
     * TextViews, so swapping them would compile and bind the wrong views.
     */
    private ActivityRenovationRectificationSheetBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnComplete, @NonNull LinearLayout choiceTimeBtn,
            @NonNull TextView choiceTimeTv, @NonNull TextView houseNameTv,
            @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView picListView,
            @NonNull EditText rectifyContentTv) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.choiceTimeBtn = choiceTimeBtn;
        this.choiceTimeTv = choiceTimeTv;
        this.houseNameTv = houseNameTv;
        this.mTitleLayout = mTitleLayout;
        this.picListView = picListView;
        this.rectifyContentTv = rectifyContentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenovationRectificationSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenovationRectificationSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that this call returns the inflated root itself. Attaching is
        // done below only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_renovation_rectification_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenovationRectificationSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Setting id before each search lets the break carry the failing id out of the block.
        // Lookups stop at the first null.
        missingId: {
            id = com.taldarex.saas.R.id.btn_complete;
            Button btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.choice_time_btn;
            LinearLayout choiceTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (choiceTimeBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.choice_time_tv;
            TextView choiceTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (choiceTimeTv == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.house_name_tv;
            TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
            if (houseNameTv == null) {
                break missingId;
            }

            id = R.id.mTitle_layout;
            CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.pic_list_view;
            RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
            if (picListView == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.rectify_content_tv;
            EditText rectifyContentTv = ViewBindings.findChildViewById(rootView, id);
            if (rectifyContentTv == null) {
                break missingId;
            }

            // Runs only if all seven lookups succeeded. The root must be a LinearLayout for the
            // cast to pass.
            return new ActivityRenovationRectificationSheetBinding((LinearLayout) rootView,
                    btnComplete, choiceTimeBtn, choiceTimeTv, houseNameTv, mTitleLayout, picListView,
                    rectifyContentTv);
        }
        // Example: if every view up to pic_list_view is found but rectify_content_tv is not, id
        // holds rectify_content_tv's id. The message then ends with a name of the form
        // package:id/rectify_content_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
