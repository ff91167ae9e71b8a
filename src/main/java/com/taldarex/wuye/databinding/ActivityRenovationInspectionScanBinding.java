/*
 * Ties the activity_renovation_inspection_scan layout to three typed views under a LinearLayout
 * root. Both inflate methods end in bind, which finds each view by id in order. bind then either
 * builds the holder or throws, naming the first missing view.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

public final class ActivityRenovationInspectionScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final CustomTitle mTitleLayout;

    /**
     * Private, so instances exist only after bind has confirmed all three views.
     */
    private ActivityRenovationInspectionScanBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull RecyclerView mRecyclerView,
            @NonNull CustomTitle mTitleLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.mRecyclerView = mRecyclerView;
        this.mTitleLayout = mTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenovationInspectionScanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are generated and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenovationInspectionScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, goes to bind; addView
        // then attaches it separately. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_renovation_inspection_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenovationInspectionScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so on a break it holds the missing view's id.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityRenovationInspectionScanBinding((LinearLayout) rootView,
                    frameLayout, mRecyclerView, mTitleLayout);
        }
        // Example: if frameLayout and mRecyclerView are found but mTitle_layout is not, id holds
        // mTitle_layout's id. The message ends with its resource name, in the form
        // package:id/mTitle_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
