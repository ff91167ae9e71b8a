/*
 * Ties the activity_renovation_inspection_point layout to typed fields, so callers reach its views
 * without looking them up by id. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required view in a fixed order. It then either builds the holder or throws,
 * naming the first view it could not find. The nested renovation info block is exposed as its own
 * binding object rather than as a bare view.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Every field is final and set once by the private constructor. Instances therefore only come from
 * bind, which has already checked that none of them is null.
 */
public final class ActivityRenovationInspectionPointBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. bind casts the root it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView abnormalReasonTv;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout explainGroup;

    @NonNull
    public final EditText explainTv;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout houseLayout;

    @NonNull
    public final TextView houseNameTv;

    @NonNull
    public final LinearLayout inspectionSituationLayout;

    @NonNull
    public final TextView inspectionSituationTv;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final TextView projectCloseBtn;

    @NonNull
    public final RecyclerView recyclerStandards;

    @NonNull
    public final TextView renovationInfoCloseBtn;

    /**
     * A child binding, not a view. bind finds the included block's root by id and wraps it with
     * RenovationInfoLayoutBinding.bind, so the views inside it are reached through this object.
     */
    @NonNull
    public final RenovationInfoLayoutBinding renovationInfoLayout;

    @NonNull
    public final RecyclerView renovationProjectList;

    @NonNull
    public final TextView reportBtn;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final FrameLayout saveLayout;

    /**
     * Only the base View type is required, so any widget carrying this id satisfies bind.
     */
    @NonNull
    public final View titleTag;

    /**
     * Private, so only bind can call it, and only after every lookup has succeeded. The argument
     * order must match the call at the end of bind: many parameters share a type, such as the
     * adjacent TextViews, so a swap would still compile.
     */
    private ActivityRenovationInspectionPointBinding(@NonNull LinearLayout rootView,
            @NonNull TextView abnormalReasonTv, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout explainGroup, @NonNull EditText explainTv,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout houseLayout,
            @NonNull TextView houseNameTv, @NonNull LinearLayout inspectionSituationLayout,
            @NonNull TextView inspectionSituationTv, @NonNull CustomTitle mTitleLayout,
            @NonNull TextView projectCloseBtn, @NonNull RecyclerView recyclerStandards,
            @NonNull TextView renovationInfoCloseBtn,
            @NonNull RenovationInfoLayoutBinding renovationInfoLayout,
            @NonNull RecyclerView renovationProjectList, @NonNull TextView reportBtn,
            @NonNull TextView saveBtn, @NonNull FrameLayout saveLayout, @NonNull View titleTag) {
        this.rootView = rootView;
        this.abnormalReasonTv = abnormalReasonTv;
        this.contentLayout = contentLayout;
        this.explainGroup = explainGroup;
        this.explainTv = explainTv;
        this.frameLayout = frameLayout;
        this.houseLayout = houseLayout;
        this.houseNameTv = houseNameTv;
        this.inspectionSituationLayout = inspectionSituationLayout;
        this.inspectionSituationTv = inspectionSituationTv;
        this.mTitleLayout = mTitleLayout;
        this.projectCloseBtn = projectCloseBtn;
        this.recyclerStandards = recyclerStandards;
        this.renovationInfoCloseBtn = renovationInfoCloseBtn;
        this.renovationInfoLayout = renovationInfoLayout;
        this.renovationProjectList = renovationProjectList;
        this.reportBtn = reportBtn;
        this.saveBtn = saveBtn;
        this.saveLayout = saveLayout;
        this.titleTag = titleTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenovationInspectionPointBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenovationInspectionPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. Passing parent still
        // lets the inflater build layout params for the root. Attaching afterwards keeps the
        // inflated root, not the parent, as the view handed to bind.
        View root = inflater.inflate(R.layout.activity_renovation_inspection_point, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenovationInspectionPointBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id in id before searching. When a lookup returns null, the break
        // therefore leaves id holding exactly the missing view's id. Lookups stop at the first
        // miss, so only one absent view is reported even if several are missing.
        missingId: {
            id = com.taldarex.saas.R.id.abnormal_reason_tv;
            // findChildViewById searches the views below this root and returns null when none has
            // the id.
            TextView abnormalReasonTv = ViewBindings.findChildViewById(rootView, id);
            if (abnormalReasonTv == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.explain_group;
            LinearLayout explainGroup = ViewBindings.findChildViewById(rootView, id);
            if (explainGroup == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.explain_tv;
            EditText explainTv = ViewBindings.findChildViewById(rootView, id);
            if (explainTv == null) {
                break missingId;
            }

            // This id comes from com.taldarex.wuye.R, while most others come from com.taldarex.saas.R.
            // Each one must still match a view inside this layout, or bind stops at that step.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.house_layout;
            LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.house_name_tv;
            TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
            if (houseNameTv == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.inspection_situation_layout;
            LinearLayout inspectionSituationLayout = ViewBindings.findChildViewById(rootView, id);
            if (inspectionSituationLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.inspection_situation_tv;
            TextView inspectionSituationTv = ViewBindings.findChildViewById(rootView, id);
            if (inspectionSituationTv == null) {
                break missingId;
            }

            id = R.id.mTitle_layout;
            CustomTitle mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.project_close_btn;
            TextView projectCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (projectCloseBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.recycler_standards;
            RecyclerView recyclerStandards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStandards == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.renovation_info_close_btn;
            TextView renovationInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (renovationInfoCloseBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.renovation_info_layout;
            View renovationInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (renovationInfoLayout == null) {
                break missingId;
            }
            // The include is first found as a plain View and only then bound. A missing include is
            // therefore reported here under renovation_info_layout, before any of its children are
            // looked up.
            RenovationInfoLayoutBinding binding_renovationInfoLayout = RenovationInfoLayoutBinding.bind(renovationInfoLayout);

            id = com.taldarex.saas.R.id.renovation_project_list;
            RecyclerView renovationProjectList = ViewBindings.findChildViewById(rootView, id);
            if (renovationProjectList == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.report_btn;
            TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
            if (reportBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.save_btn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.save_layout;
            FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.title_tag;
            View titleTag = ViewBindings.findChildViewById(rootView, id);
            if (titleTag == null) {
                break missingId;
            }

            // The cast requires the layout's outermost element to be a LinearLayout. Any other
            // root type would throw ClassCastException here, after all lookups have passed.
            return new ActivityRenovationInspectionPointBinding((LinearLayout) rootView,
                    abnormalReasonTv, contentLayout, explainGroup, explainTv, frameLayout,
                    houseLayout, houseNameTv, inspectionSituationLayout, inspectionSituationTv,
                    mTitleLayout, projectCloseBtn, recyclerStandards, renovationInfoCloseBtn,
                    binding_renovationInfoLayout, renovationProjectList, reportBtn, saveBtn,
                    saveLayout, titleTag);
        }
        // Reached only through a break. Example: if abnormal_reason_tv is found but content_layout
        // is not, id still holds content_layout's id. getResourceName turns it into a name of the
        // form package:id/content_layout, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
