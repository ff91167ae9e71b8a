/*
 * Binds the activity_add_check_condition layout to four typed fields. The inflate methods inflate
 * the layout and hand its root to bind, which looks up the button, text input, title and picture
 * list by id. It returns a binding only when all four are found, and throws a NullPointerException
 * naming the first missing id otherwise.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityAddCheckConditionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btn_confirm is bound as a Button here, so a layout holding a non-Button under that id fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText checkConditionTv;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final RecyclerView picListView;

    private ActivityAddCheckConditionBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConfirm, @NonNull EditText checkConditionTv,
            @NonNull CustomTitle mTitleLayout, @NonNull RecyclerView picListView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.checkConditionTv = checkConditionTv;
        this.mTitleLayout = mTitleLayout;
        this.picListView = picListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCheckConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCheckConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens by hand so bind receives
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_add_check_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCheckConditionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id still set to the view that was missing.
        missingId: {
            // btn_confirm, check_condition_tv and pic_list_view come from com.taldarex.saas.R, while
            // mTitle_layout comes from com.taldarex.wuye.R.
            id = com.taldarex.saas.R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.check_condition_tv;
            EditText checkConditionTv = ViewBindings.findChildViewById(rootView, id);
            if (checkConditionTv == null) {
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

            // Casting the root requires the layout's outermost element to be a LinearLayout.
            return new ActivityAddCheckConditionBinding((LinearLayout) rootView, btnConfirm,
                    checkConditionTv, mTitleLayout, picListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
