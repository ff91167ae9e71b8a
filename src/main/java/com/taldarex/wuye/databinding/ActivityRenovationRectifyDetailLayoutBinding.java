/*
 * Ties the activity_renovation_rectify_detail_layout layout to five typed views under a
 * LinearLayout root: a layout group, a RecyclerView, a CustomTitle and two TextViews. Both inflate
 * methods funnel into bind. bind looks up the views in order and either builds the holder or
 * throws on the first one missing.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationRectifyDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final TextView passBtn;

    @NonNull
    public final TextView refuseBtn;

    /**
     * Private, so only bind creates instances. passBtn and refuseBtn are both TextViews and
     * adjacent, so swapping them in the call from bind would compile silently.
     */
    private ActivityRenovationRectifyDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout editLayout, @NonNull RecyclerView mRecyclerView,
            @NonNull CustomTitle mTitleLayout, @NonNull TextView passBtn,
            @NonNull TextView refuseBtn) {
        this.rootView = rootView;
        this.editLayout = editLayout;
        this.mRecyclerView = mRecyclerView;
        this.mTitleLayout = mTitleLayout;
        this.passBtn = passBtn;
        this.refuseBtn = refuseBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenovationRectifyDetailLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenovationRectifyDetailLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_renovation_rectify_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenovationRectifyDetailLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found. Later lookups are skipped.
        missingId: {
            id = com.taldarex.saas.R.id.edit_layout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTitle_layout;
            CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.pass_btn;
            TextView passBtn = ViewBindings.findChildViewById(rootView, id);
            if (passBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.refuse_btn;
            TextView refuseBtn = ViewBindings.findChildViewById(rootView, id);
            if (refuseBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw after all
            // lookups have passed.
            return new ActivityRenovationRectifyDetailLayoutBinding((LinearLayout) rootView,
                    editLayout, mRecyclerView, mTitleLayout, passBtn, refuseBtn);
        }
        // Example: if edit_layout, mRecyclerView, mTitle_layout and pass_btn are found but
        // refuse_btn is not, id holds refuse_btn's id. The message then ends with a name of the
        // form package:id/refuse_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
