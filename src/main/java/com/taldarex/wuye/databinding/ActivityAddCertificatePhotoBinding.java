/*
 * Binds the activity_add_certificate_photo layout to typed, final fields so callers reach its
 * views without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order. Only when all twenty-seven are found
 * does it pass them, with the root, to the private constructor. The first one that is absent stops
 * the lookups and raises a NullPointerException naming that id, so one instance always wraps one
 * complete view tree.
 */
package com.taldarex.wuye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CustomTitle;

/**
 * Implements the ViewBinding contract, whose single method getRoot hands back the view that bind
 * received.
 */
public final class ActivityAddCertificatePhotoBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to LinearLayout, so this is the same object that
     * was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout annualReviewDateLayout;

    @NonNull
    public final TextView annualReviewDateTv;

    /**
     * Found under annualReview_layout; the two RadioButtons below are looked up separately by
     * their own ids, so all three references must be present even though they are read
     * independently.
     */
    @NonNull
    public final RadioGroup annualReviewLayout;

    @NonNull
    public final RadioButton annualReviewNo;

    @NonNull
    public final RadioButton annualReviewYes;

    /**
     * bottom_btn_layout and btn_confirm, like mRecyclerView, resolve through com.taldarex.saas.R
     * rather than com.taldarex.wuye.R, so the layout must carry views under those ids.
     */
    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final RadioGroup isPermanentLayout;

    @NonNull
    public final RadioButton isPermanentNo;

    @NonNull
    public final RadioButton isPermanentYes;

    /**
     * The EditText fields let callers read and change entered text directly, while the paired
     * *_layout and *_tv fields for the dates, type name, responsible and validity period are plain
     * LinearLayout and TextView references.
     */
    @NonNull
    public final EditText issuAuthorityTv;

    @NonNull
    public final LinearLayout issuDateLayout;

    @NonNull
    public final TextView issuDateTv;

    @NonNull
    public final EditText licenseCodeTv;

    @NonNull
    public final EditText licenseNameTv;

    @NonNull
    public final LinearLayout licenseTypeNameLayout;

    @NonNull
    public final TextView licenseTypeNameTv;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final CustomTitle mTitleLayout;

    @NonNull
    public final TextView projectNameTv;

    @NonNull
    public final EditText remarkTv;

    @NonNull
    public final LinearLayout responsibleLayout;

    @NonNull
    public final TextView responsibleTv;

    @NonNull
    public final EditText storageLocationTv;

    @NonNull
    public final LinearLayout validityPeriodLayout;

    @NonNull
    public final TextView validityPeriodTv;

    /**
     * Private, and only bind calls it after every lookup has succeeded, so no instance ever holds
     * a null field despite having no checks here.
     */
    private ActivityAddCertificatePhotoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout annualReviewDateLayout, @NonNull TextView annualReviewDateTv,
            @NonNull RadioGroup annualReviewLayout, @NonNull RadioButton annualReviewNo,
            @NonNull RadioButton annualReviewYes, @NonNull LinearLayout bottomBtnLayout,
            @NonNull TextView btnConfirm, @NonNull RadioGroup isPermanentLayout,
            @NonNull RadioButton isPermanentNo, @NonNull RadioButton isPermanentYes,
            @NonNull EditText issuAuthorityTv, @NonNull LinearLayout issuDateLayout,
            @NonNull TextView issuDateTv, @NonNull EditText licenseCodeTv,
            @NonNull EditText licenseNameTv, @NonNull LinearLayout licenseTypeNameLayout,
            @NonNull TextView licenseTypeNameTv, @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView mRecyclerView, @NonNull CustomTitle mTitleLayout,
            @NonNull TextView projectNameTv, @NonNull EditText remarkTv,
            @NonNull LinearLayout responsibleLayout, @NonNull TextView responsibleTv,
            @NonNull EditText storageLocationTv, @NonNull LinearLayout validityPeriodLayout,
            @NonNull TextView validityPeriodTv) {
        this.rootView = rootView;
        this.annualReviewDateLayout = annualReviewDateLayout;
        this.annualReviewDateTv = annualReviewDateTv;
        this.annualReviewLayout = annualReviewLayout;
        this.annualReviewNo = annualReviewNo;
        this.annualReviewYes = annualReviewYes;
        this.bottomBtnLayout = bottomBtnLayout;
        this.btnConfirm = btnConfirm;
        this.isPermanentLayout = isPermanentLayout;
        this.isPermanentNo = isPermanentNo;
        this.isPermanentYes = isPermanentYes;
        this.issuAuthorityTv = issuAuthorityTv;
        this.issuDateLayout = issuDateLayout;
        this.issuDateTv = issuDateTv;
        this.licenseCodeTv = licenseCodeTv;
        this.licenseNameTv = licenseNameTv;
        this.licenseTypeNameLayout = licenseTypeNameLayout;
        this.licenseTypeNameTv = licenseTypeNameTv;
        this.linearLayout = linearLayout;
        this.mRecyclerView = mRecyclerView;
        this.mTitleLayout = mTitleLayout;
        this.projectNameTv = projectNameTv;
        this.remarkTv = remarkTv;
        this.responsibleLayout = responsibleLayout;
        this.responsibleTv = responsibleTv;
        this.storageLocationTv = storageLocationTv;
        this.validityPeriodLayout = validityPeriodLayout;
        this.validityPeriodTv = validityPeriodTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root, and keeps the return value the inflated root itself; with true, the inflater would
        // return the parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_add_certificate_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel into bind, so a layout missing a required id fails here just
        // as a direct bind call would.
        return bind(root);
    }

    @NonNull
    public static ActivityAddCertificatePhotoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the id of the
        // lookup that failed.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and falling through to
        // the throw; the order of lookups decides which missing view is reported when several are
        // absent.
        missingId: {
            id = R.id.annualReviewDate_layout;
            // findChildViewById is generic and its result is cast implicitly to the declared type,
            // so a view that exists under this id but is not a LinearLayout fails with
            // ClassCastException rather than being skipped.
            LinearLayout annualReviewDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (annualReviewDateLayout == null) {
                break missingId;
            }

            id = R.id.annualReviewDate_tv;
            TextView annualReviewDateTv = ViewBindings.findChildViewById(rootView, id);
            if (annualReviewDateTv == null) {
                break missingId;
            }

            id = R.id.annualReview_layout;
            RadioGroup annualReviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (annualReviewLayout == null) {
                break missingId;
            }

            id = R.id.annualReview_no;
            RadioButton annualReviewNo = ViewBindings.findChildViewById(rootView, id);
            if (annualReviewNo == null) {
                break missingId;
            }

            id = R.id.annualReview_yes;
            RadioButton annualReviewYes = ViewBindings.findChildViewById(rootView, id);
            if (annualReviewYes == null) {
                break missingId;
            }

            // Taken from com.taldarex.saas.R, so the value matches only if the layout uses that
            // package's id for this view.
            id = com.taldarex.saas.R.id.bottom_btn_layout;
            LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = com.taldarex.saas.R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.isPermanent_layout;
            RadioGroup isPermanentLayout = ViewBindings.findChildViewById(rootView, id);
            if (isPermanentLayout == null) {
                break missingId;
            }

            id = R.id.isPermanent_no;
            RadioButton isPermanentNo = ViewBindings.findChildViewById(rootView, id);
            if (isPermanentNo == null) {
                break missingId;
            }

            id = R.id.isPermanent_yes;
            RadioButton isPermanentYes = ViewBindings.findChildViewById(rootView, id);
            if (isPermanentYes == null) {
                break missingId;
            }

            id = R.id.issuAuthority_tv;
            EditText issuAuthorityTv = ViewBindings.findChildViewById(rootView, id);
            if (issuAuthorityTv == null) {
                break missingId;
            }

            id = R.id.issuDate_layout;
            LinearLayout issuDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (issuDateLayout == null) {
                break missingId;
            }

            id = R.id.issuDate_tv;
            TextView issuDateTv = ViewBindings.findChildViewById(rootView, id);
            if (issuDateTv == null) {
                break missingId;
            }

            id = R.id.licenseCode_tv;
            EditText licenseCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (licenseCodeTv == null) {
                break missingId;
            }

            id = R.id.licenseName_tv;
            EditText licenseNameTv = ViewBindings.findChildViewById(rootView, id);
            if (licenseNameTv == null) {
                break missingId;
            }

            id = R.id.licenseTypeName_layout;
            LinearLayout licenseTypeNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (licenseTypeNameLayout == null) {
                break missingId;
            }

            id = R.id.licenseTypeName_tv;
            TextView licenseTypeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (licenseTypeNameTv == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Another com.taldarex.saas.R id; a RecyclerView declared with a com.taldarex.wuye-only id
            // would not be found and would stop binding here.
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

            id = R.id.projectName_tv;
            TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            EditText remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.responsible_layout;
            LinearLayout responsibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (responsibleLayout == null) {
                break missingId;
            }

            id = R.id.responsible_tv;
            TextView responsibleTv = ViewBindings.findChildViewById(rootView, id);
            if (responsibleTv == null) {
                break missingId;
            }

            id = R.id.storageLocation_tv;
            EditText storageLocationTv = ViewBindings.findChildViewById(rootView, id);
            if (storageLocationTv == null) {
                break missingId;
            }

            id = R.id.validityPeriod_layout;
            LinearLayout validityPeriodLayout = ViewBindings.findChildViewById(rootView, id);
            if (validityPeriodLayout == null) {
                break missingId;
            }

            id = R.id.validityPeriod_tv;
            TextView validityPeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (validityPeriodTv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException even after every child was found.
            return new ActivityAddCertificatePhotoBinding((LinearLayout) rootView,
                    annualReviewDateLayout, annualReviewDateTv, annualReviewLayout, annualReviewNo,
                    annualReviewYes, bottomBtnLayout, btnConfirm, isPermanentLayout, isPermanentNo,
                    isPermanentYes, issuAuthorityTv, issuDateLayout, issuDateTv, licenseCodeTv,
                    licenseNameTv, licenseTypeNameLayout, licenseTypeNameTv, linearLayout,
                    mRecyclerView, mTitleLayout, projectNameTv, remarkTv, responsibleLayout,
                    responsibleTv, storageLocationTv, validityPeriodLayout, validityPeriodTv);
        }
        // Reached only by a break. For example, if every view except validityPeriod_tv is present,
        // all twenty-seven earlier checks pass, id holds R.id.validityPeriod_tv, and the message
        // ends with the package:type/entry name id/validityPeriod_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch by type must catch that rather
        // than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
