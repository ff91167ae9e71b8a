/*
 * Subclasses supply the binding. This base builds the presenter over a PerformanceModel and binds
 * mRecyclerView to an item adapter. In initData it asks for the appraisal named by the intent's
 * "id" extra. The presenter answers through getDetails, which sets the title and fills the list.
 * Subclasses that override getDetails call super so that both still happen.
 */
package com.taldarex.wuye.V2.performance.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.performance.adapter.AssessmentItemAdapter;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.presenter.AssessmentDetailPresenter;
import com.taldarex.wuye.V2.performance.view.AssessmentDetailView;

/**
 * One appraisal ("id") under its name, with its scored items (mRecyclerView): what the signing and the
 * confirming screens share.
 */
public abstract class AssessmentDetailActivity<V extends ViewBinding> extends BaseViewBindActivity<V, AssessmentDetailPresenter>
        implements AssessmentDetailView {

    /**
     * SelfEvaluationActivity builds this adapter with true and a total callback. Here it gets
     * false and no callback, so no score change is reported back to this screen.
     */
    private final AssessmentItemAdapter adapter = new AssessmentItemAdapter(false, null);

    @Override
    public void initPresenter() {
        mPresenter = new AssessmentDetailPresenter();
        // Passing this as the view lets the presenter's answers reach getDetails below, and the
        // sign or confirm methods in subclasses that implement those views.
        mPresenter.initPresenter(new PerformanceModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Looked up by id because the base only knows V as a ViewBinding. Each subclass layout
        // needs an mRecyclerView, or setLayoutManager fails on null.
        RecyclerView list = findViewById(R.id.mRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mPresenter.getDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetails(AssessmentDetailBean bean) {
        // titleLayout comes from the base activity. setNewData replaces the whole list on every
        // answer.
        titleLayout.setContentTitle(bean.name);
        adapter.setNewData(bean.items);
    }
}
