/*
 * Lists course packs found by name and lets the user start a course from a pack only when the
 * tenant has paid. CoursePacksPresenter loads the list, and CoursePackDetailPresenter loads one
 * pack into a dialog and starts learning. The CourseQueryPermissionManager singleton reports paid
 * status to update. Starting a course is a two-step handshake: the tap stores the pack and course
 * ids in pendingLearn and asks for permission, and update consumes those ids when the answer
 * arrives. The first load, pull to refresh and the search button all rerun the same list query
 * with the current search text.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.bean.CourseMoreItemBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackDetailBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackLearnBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.bean.TenantPaidStatusBean;
import com.taldarex.wuye.V2.learn.manager.CourseQueryPermissionManager;
import com.taldarex.wuye.V2.learn.model.CoursePacksModel;
import com.taldarex.wuye.V2.learn.presenter.CoursePackDetailPresenter;
import com.taldarex.wuye.V2.learn.presenter.CoursePacksPresenter;
import com.taldarex.wuye.V2.learn.view.CoursePackDetailView;
import com.taldarex.wuye.V2.learn.view.CoursePacksView;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Observable;
import java.util.Observer;

import butterknife.BindView;

/**
 * 课程包：按名称搜索课程包，查看课程包中的课程，从课程包开始学习某门课程（企业已付费时）
 */
public class CoursePacksActivity extends BaseActivity<CoursePacksPresenter> implements CoursePacksView,
        CoursePackDetailView, SwipeRefreshLayout.OnRefreshListener, Observer {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.search_input_edit)
    EditText search_input_edit;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Second presenter for pack details and starting a course; it is released in onDestroy.
     */
    private CoursePackDetailPresenter detailPresenter;
    private BaseQuickAdapter<CoursePackBean, BaseViewHolder> packAdapter;
    /**
     * Replaced by a new dialog on each detail load. beginLearnFromCoursePackage dismisses
     * whichever dialog is stored here last.
     */
    private Dialog detailDialog;
    /*** 等待付费状态后开始学习的课程包和课程*/
    private String[] pendingLearn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_packs;
    }

    @Override
    public void initView() {
        title_tv.setText("课程包");
        packAdapter = new BaseQuickAdapter<CoursePackBean, BaseViewHolder>(R.layout.item_learn_course) {
            @Override
            protected void convert(BaseViewHolder helper, CoursePackBean item) {
                helper.setText(R.id.course_name_tv, item.getPackageName())
                        .setText(R.id.course_info_tv, item.getCourseNum() + "门课程");
            }
        };
        packAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a pack only requests its detail. The dialog is built later, when
                // courePackDetail is called back.
                detailPresenter.courePackDetail(packAdapter.getItem(position).getId());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(packAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Observable notifies every registered observer, so a paid-status answer asked for
        // elsewhere also reaches update. pendingLearn decides whether it acts on it.
        CourseQueryPermissionManager.getInstance().addObserver(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CoursePacksPresenter();
        mPresenter.initPresenter(new CoursePacksModel(), this);
        detailPresenter = new CoursePackDetailPresenter();
        detailPresenter.initPresenter(new CoursePacksModel(), this);
    }

    /**
     * Every trigger reloads page 1 with at most 50 packs, so the list is replaced rather than
     * extended.
     */
    @Override
    public void initData() {
        // 参数依次为搜索内容、每页数量、页码
        mPresenter.courePackagelist(search_input_edit.getText().toString().trim(), "50", "1");
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reruns the search with whatever text is in the box.
        initData();
    }

    public void back_btn(View view) {
        finish();
    }

    /**
     * Search shares initData with refresh and the first load.
     */
    public void search_btn(View view) {
        initData();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Also stops the pull-to-refresh spinner, besides the base loading state.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void courePacklist(PagingBean<CoursePackBean> data) {
        packAdapter.setNewData(data.getDatas());
    }

    @Override
    public void courePackDetail(final CoursePackDetailBean bean) {
        // A fresh dialog is built for every pack opened.
        detailDialog = new Dialog(this, R.style.widget_dialog);
        detailDialog.setContentView(R.layout.dialog_course_pack);
        ((TextView) detailDialog.findViewById(R.id.pack_name_tv)).setText(bean.getPackageName());
        ((TextView) detailDialog.findViewById(R.id.pack_description_tv)).setText(bean.getDescription());
        RecyclerView courseList = detailDialog.findViewById(R.id.pack_course_list);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with the pack's course list and reuses the lecturer row layout;
        // concern_tv is relabelled as the start button.
        final BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder> courseAdapter =
                new BaseQuickAdapter<CourseMoreItemBean, BaseViewHolder>(R.layout.item_learn_lecturer, bean.getCourseList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CourseMoreItemBean item) {
                        helper.setText(R.id.lecturer_name_tv, item.getCourseName())
                                .setText(R.id.lecturer_profession_tv, item.getLecturerName())
                                .setText(R.id.concern_tv, "开始学习")
                                .addOnClickListener(R.id.concern_tv);
                    }
                };
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 课程包是付费内容：先查企业是否已付费
                pendingLearn = new String[]{bean.getId(), courseAdapter.getItem(position).getId()};
                // The ids are stored before the request so update can find them. A second tap
                // before the answer overwrites them, so only the latest course is started.
                CourseQueryPermissionManager.getInstance().request();
            }
        });
        courseList.setAdapter(courseAdapter);
        detailDialog.show();
    }

    @Override
    public void beginLearnFromCoursePackage(CoursePackLearnBean bean) {
        detailDialog.dismiss();
        CommonToast.getInstance("已加入学习").show();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The pending ids are taken and cleared on every notification, whatever it carries. So one
        // answer starts at most one course, and an error string also drops the pending start.
        String[] learn = pendingLearn;
        pendingLearn = null;
        // A paid-status answer that arrives with nothing pending is ignored.
        if (arg instanceof TenantPaidStatusBean && learn != null) {
            if (((TenantPaidStatusBean) arg).isPaid()) {
                // The pack id goes first and the course id second, matching the order stored in
                // pendingLearn.
                detailPresenter.beginLearnFromCoursePackage(learn[0], learn[1]);
            } else {
                CommonToast.getInstance("企业未开通付费课程，无法学习").show();
            }
        } else if (arg instanceof String && !TextUtils.isEmpty((String) arg)) {
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CourseQueryPermissionManager.getInstance().deleteObserver(this);
        // Releases the detail presenter created in initPresenter.
        detailPresenter.onDestroy();
    }
}
