/*
 * Ties the activity_renovation_rectify_new_layout layout to typed fields under a LinearLayout
 * root. Besides plain views, it requires a ViewPager, a MagicIndicator and a ClearEditText. Both
 * inflate methods end in bind, which finds each view in a fixed order. bind returns the holder
 * only when all seven are present, and otherwise throws naming the first missing id. Unlike the
 * other renovation bindings, this layout has no CustomTitle lookup.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRenovationRectifyNewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backBtn;

    /**
     * Both this field and syncBtn are ImageViews. Only their ids tell them apart when bind looks
     * them up.
     */
    @NonNull
    public final ImageView dataIntroduce;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ClearEditText searchInputEdit;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final ImageView syncBtn;

    /**
     * Argument order must match the call in bind. backBtn and searchLayout are both LinearLayouts,
     * and dataIntroduce and syncBtn are both ImageViews, so a swap would compile and bind the
     * wrong views.
     */
    private ActivityRenovationRectifyNewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout backBtn, @NonNull ImageView dataIntroduce,
            @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicIndicator,
            @NonNull ClearEditText searchInputEdit, @NonNull LinearLayout searchLayout,
            @NonNull ImageView syncBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.dataIntroduce = dataIntroduce;
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        this.searchInputEdit = searchInputEdit;
        this.searchLayout = searchLayout;
        this.syncBtn = syncBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRenovationRectifyNewLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRenovationRectifyNewLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself reaches bind. Attaching is done
        // afterwards only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_renovation_rectify_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenovationRectifyNewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the current lookup's id, so a break carries the failing id to the throw below.
        missingId: {
            id = com.taldarex.saas.R.id.back_btn;
            LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // This id comes from com.taldarex.wuye.R, while the others here come from
            // com.taldarex.saas.R. It must still match a view in this layout.
            id = R.id.data_introduce;
            ImageView dataIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (dataIntroduce == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.search_input_edit;
            // The field must be a ClearEditText; a plain EditText carrying this id would not match
            // the declared type.
            ClearEditText searchInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchInputEdit == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.sync_btn;
            ImageView syncBtn = ViewBindings.findChildViewById(rootView, id);
            if (syncBtn == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a LinearLayout for
            // the cast to pass.
            return new ActivityRenovationRectifyNewLayoutBinding((LinearLayout) rootView, backBtn,
                    dataIntroduce, mViewPager, magicIndicator, searchInputEdit, searchLayout,
                    syncBtn);
        }
        // Example: if back_btn and data_introduce are found but mViewPager is not, id holds
        // mViewPager's id. The message then ends with a name of the form package:id/mViewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
