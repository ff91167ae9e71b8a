/*
 * Read-only detail screen for one approval record passed in the intent. initView fills the header
 * from the originator, and maps the record state to a label, a colour and the visibility of the
 * submit bar. It turns the record's JSON form values into key and value rows, shows an approval
 * stamp for approved records and lists any attached files. For a record that is still waiting to
 * be submitted, the submit button sends its record id through ApplyRecordPresenter. The
 * submitAudit callback confirms, returns RESULT_OK and closes the screen.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.attendance.adapter.ApplyOvertimeFileAdapter;
import com.taldarex.wuye.V2.attendance.bean.MapBean;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.bean.UserViewBean;
import com.taldarex.wuye.V2.attendance.model.ApplyRecordModel;
import com.taldarex.wuye.V2.attendance.presenter.ApplyRecordPresenter;
import com.taldarex.wuye.V2.attendance.util.AttendanceFileUtil;
import com.taldarex.wuye.V2.attendance.view.ApplyDetailView;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.CustomTitle;
import com.taldarex.wuye.widget.RoundImageView;

import java.lang.reflect.Type;
import java.util.List;

public class ApplyDetailActivity extends BaseActivity<ApplyRecordPresenter> implements ApplyDetailView {

    @BindView(R.id.user_img)
    RoundImageView user_img;
    @BindView(R.id.applicant_tv)
    TextView applicant_tv;
    @BindView(R.id.leave_state_tv)
    TextView leave_state_tv;
    @BindView(R.id.info_detail_layout)
    LinearLayout info_detail_layout;
    @BindView(R.id.state_img)
    ImageView state_img;
    @BindView(R.id.mTitle_layout)
    CustomTitle customTitle;
    @BindView(com.taldarex.saas.R.id.file_recyclerview)
    RecyclerView file_recyclerview;
    @BindView(com.taldarex.saas.R.id.file_layout)
    LinearLayout file_layout;
    @BindView(R.id.submit_layout)
    LinearLayout submit_layout;

    private MyLeaveApprovalBean myLeaveApprovalBean;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The whole screen is built from this serialized bean, so it must be present under
        // "LeaveRecordDetail".
        myLeaveApprovalBean = (MyLeaveApprovalBean) intent.getSerializableExtra("LeaveRecordDetail");
        String businessType = myLeaveApprovalBean.getBusinessType();
        UserViewBean originator = myLeaveApprovalBean.getOriginator();

        customTitle.setContentTitle(businessType);
        Glide.with(this).asBitmap().load(originator.getProfilePhoto()).placeholder(R.mipmap.user_default_head).error(R.mipmap.user_default_head).into(user_img);
        applicant_tv.setText(originator.getUsername());
        String state = myLeaveApprovalBean.getState();
        submit_layout.setVisibility(View.GONE);
        // States other than these four keep the view's default colour and show their raw text. The
        // submit bar stays hidden unless the state is "待提交".
        if(state.equals("待审批")){
            leave_state_tv.setTextColor(ActivityCompat.getColor(this,R.color.color_FAAD14));
            // Only the label changes. The check for the approval stamp below uses the new value,
            // and "审批中" is never "已通过", so the stamp stays hidden for this state.
            state = "审批中";
        }else if(state.equals("已通过")){
            leave_state_tv.setTextColor(ActivityCompat.getColor(this,R.color.color_37CBA2));
        }else if(state.equals("已拒绝")){
            leave_state_tv.setTextColor(ActivityCompat.getColor(this,R.color.color_FC243E));
        }else if(state.equals("待提交")){
            submit_layout.setVisibility(View.VISIBLE);
            leave_state_tv.setTextColor(ActivityCompat.getColor(this,R.color.color_FAAD14));
        }
        leave_state_tv.setText(state);
        // Any rows already in the container are cleared before the form rows are added, so only
        // this record's fields appear.
        info_detail_layout.removeAllViews();
        String formComponentValues = myLeaveApprovalBean.getFormComponentValues();
        Type type = new TypeToken<List<MapBean>>() {}.getType();
        // formComponentValues is a JSON array of MapBean entries. Each entry becomes one inflated
        // row whose key and value fill the two text views, in array order.
        List<MapBean> mapBeans = GsonUtils.getGsson().fromJson(formComponentValues,type);
        for (MapBean bean : mapBeans){
            View view = LayoutInflater.from(this).inflate(R.layout.attendance_record_detail_layout,info_detail_layout,false);
            TextView key_tv = view.findViewById(R.id.key_tv);
            TextView value_tv = view.findViewById(R.id.value_tv);
            key_tv.setText(bean.getKey());
            value_tv.setText(bean.getValue());
            info_detail_layout.addView(view);
        }

        // The stamp image is shown only for approved records and is hidden for every other state.
        if(state.equals("已通过")){
            state_img.setVisibility(View.VISIBLE);
            state_img.setImageResource(R.mipmap.approval_icon);
        }else {
            state_img.setVisibility(View.GONE);
        }
        initFileRecyclerView(myLeaveApprovalBean.getFileDocs());
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApplyRecordPresenter();
        mPresenter.initPresenter(new ApplyRecordModel(),this);
    }

    private void initFileRecyclerView(List<FileDocBean> fileDocBeans) {
        // A fresh read-only adapter (passing false) is created only when files exist. A null or
        // empty list leaves no adapter attached.
        if(fileDocBeans != null && fileDocBeans.size() != 0){
            file_layout.setVisibility(View.VISIBLE);
            ApplyOvertimeFileAdapter mAdapter = AttendanceFileUtil.initFileRecyclerView(file_recyclerview,false);
            mAdapter.setNewData(fileDocBeans);
        }else {
            // INVISIBLE rather than GONE, so the file section keeps its space in the layout even
            // when there are no files.
            file_layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @OnClick({com.taldarex.saas.R.id.btn_submit})
    public void onClick(View view){
        // resetToFirstLoad is called before the submit request, as in ApplyDelayActivity before
        // its upload.
        resetToFirstLoad();
        mPresenter.submitAudit(myLeaveApprovalBean.getRecordId());
    }

    @Override
    public void submitAudit(String result) {
        CommonToast.getInstance("提交成功").show();
        // RESULT_OK tells the activity that started this screen that the record was submitted, so
        // it can react to the change.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
