/*
 * Binds the views of JobsManagerActivity's layout onto its fields and clears them again. Each view
 * is looked up by id under a root view and cast to its field's type. With ButterKnife's Utils, a
 * missing id or a wrong type throws at bind time, and the message names the field. unbind() nulls
 * the same eight fields so the activity no longer holds the views. The binder keeps its target
 * only between these two calls.
 */
package com.taldarex.wuye.sas.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.SpinnerView.NiceSpinnerMaxHeight;

public class JobsManagerActivity_ViewBinding implements Unbinder {
    private JobsManagerActivity target;

    public JobsManagerActivity_ViewBinding(JobsManagerActivity target) {
        // Without an explicit root, the activity's window decor view is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public JobsManagerActivity_ViewBinding(JobsManagerActivity target, View source) {
        this.target = target;
        target.mBack = Utils.findRequiredViewAsType(source, R.id.taldarex_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.taldarex_title, "field 'mTitle'", NiceSpinnerMaxHeight.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.jobs_content, "field 'mContentLayout'", LinearLayout.class);
        target.mNoRecordLayout = Utils.findRequiredViewAsType(source, R.id.no_record_layout, "field 'mNoRecordLayout'", LinearLayout.class);
        target.mPositionRecord = Utils.findRequiredViewAsType(source, R.id.recycler_jobs_detail, "field 'mPositionRecord'", RecyclerView.class);
        target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_counselor_name, "field 'mTvName'", TextView.class);
        target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    }

    @Override
    public void unbind() {
        JobsManagerActivity target = this.target;
        // A second unbind() throws here, because target is cleared on the first call; each binding
        // can be undone only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mContentLayout = null;
        target.mNoRecordLayout = null;
        target.mPositionRecord = null;
        target.mTvAverage = null;
        target.mTvName = null;
        target.mTvEvaluation = null;
    }
}
