/*
 * Renders the "mine" tab for the signed-in user: avatar, name, tenant name, experience and credit
 * figures, sign-in state and a grid of entries that open other screens. initView binds click
 * listeners and registers with EventBus, initData fills the header from UserInfoUtil, and
 * LearnPresenter reports back through the LearnInfoView callbacks learnInfo and changeTenant.
 * Tenant switching runs from the tenant button through SelectTenantPopupWindow to onItemClick,
 * then to the presenter, and ends in changeTenant(boolean). EventBus string messages and
 * IntegralChangeEvent update the header while the fragment exists. Registration in initView is
 * paired with unregistration in onDestroyView.
 */
package com.taldarex.wuye.V2.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Activity.Setting.SettingActivity;
import com.taldarex.wuye.Base.BaseFragment;
import com.taldarex.wuye.Personal.MyPerformanceActivity;
import com.taldarex.wuye.Personal.PersonalInfoActivity;
import com.taldarex.wuye.Personal.PersonalSkillActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.LearnDialog;
import com.taldarex.wuye.Utils.LearnUtil;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.V2.learn.activity.EXPActivity;
import com.taldarex.wuye.V2.learn.activity.ExamListActivity;
import com.taldarex.wuye.V2.learn.activity.IntegralActivity;
import com.taldarex.wuye.V2.learn.activity.MineAttentionActivity;
import com.taldarex.wuye.V2.learn.activity.MineCollectionActivity;
import com.taldarex.wuye.V2.learn.activity.MineCourseActivity;
import com.taldarex.wuye.V2.learn.activity.MineDownloadActivity;
import com.taldarex.wuye.V2.learn.activity.MineQuestionAnswerActivity;
import com.taldarex.wuye.V2.learn.bean.IntegralAndExpBean;
import com.taldarex.wuye.V2.learn.bean.IntegralChangeEvent;
import com.taldarex.wuye.V2.learn.model.LearnInfoModel;
import com.taldarex.wuye.V2.learn.presenter.LearnPresenter;
import com.taldarex.wuye.V2.learn.view.LearnInfoView;
import com.taldarex.wuye.V2.login.activity.CompanyUserActivity;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.bean.TenantUserBean;
import com.taldarex.wuye.V2.mine.dialog.SelectTenantPopupWindow;
import com.taldarex.wuye.V2.works.work_order.activity.WorkOrderListActivity;
import com.taldarex.wuye.sas.daily.DailyActivity;
import com.taldarex.wuye.sas.jobs.JobsManagerActivity;
import com.taldarex.wuye.sas.jobs.JobsRecordActivity;
import com.taldarex.wuye.sas.mine.PersonDocumentActivity;
import com.taldarex.wuye.sas.mine.SalaryRankingActivity;
import com.taldarex.wuye.system.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment<LearnPresenter> implements View.OnClickListener, LearnInfoView,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(com.taldarex.saas.R.id.fit_layout)
    LinearLayout fit_layout;
    @BindView(R.id.header_bg_view)
    View header_bg_view;
    @BindView(R.id.grade_layout)
    FrameLayout grade_layout;
    @BindView(com.taldarex.saas.R.id.grade_tv)
    TextView grade_tv;
    @BindView(R.id.to_exp_btn)
    LinearLayout to_exp_btn;
    @BindView(R.id.to_integral_btn)
    LinearLayout to_integral_btn;
    @BindView(R.id.exp_tv)
    TextView exp_tv;
    @BindView(R.id.integral_tv)
    TextView integral_tv;
    @BindView(R.id.sign_in_btn)
    TextView sign_in_btn;
    @BindView(R.id.set_grxx)
    LinearLayout set_grxx;
    @BindView(R.id.set_sjtb)
    LinearLayout set_sjtb;
    @BindView(R.id.rl_mywork)
    LinearLayout rl_mywork;
    @BindView(R.id.rl_myjx)
    LinearLayout rl_myjx;
    @BindView(R.id.set_layout)
    LinearLayout set_layout;
    @BindView(R.id.mine_question)
    LinearLayout mine_question;
    @BindView(R.id.mine_course)
    LinearLayout mine_course;
    @BindView(R.id.mine_exam)
    LinearLayout mine_exam;
    @BindView(R.id.main_contacts_person_icon)
    ImageView mHeadIconImage;
    @BindView(R.id.main_contacts_person_name)
    TextView mNameText;
    @BindView(R.id.rl_my_download)
    LinearLayout rl_my_download;
    @BindView(R.id.rl_my_collection)
    LinearLayout rl_my_collection;
    @BindView(R.id.rl_my_attention)
    LinearLayout rl_my_attention;
    @BindView(R.id.company_user_layout)
    LinearLayout company_user_layout;
    @BindView(R.id.salary_ranking_layout)
    LinearLayout salary_ranking_layout;//工资排行布局
    @BindView(R.id.person_file_layout)
    LinearLayout person_file_layout;//电子档案
    @BindView(R.id.position_record_layout)
    LinearLayout position_record_layout;//岗位记录
    @BindView(R.id.job_manager_layout)
    LinearLayout job_manager_layout;//岗位管理
    @BindView(R.id.entry_days_tv)
    TextView entry_days_tv;//入职xx天
    @BindView(R.id.questions_and_answers_layout)
    LinearLayout questions_and_answers_layout;
    @BindView(R.id.exp_integral_layout)
    LinearLayout exp_integral_layout;
    @BindView(R.id.person_info_line)
    View person_info_line;
    @BindView(R.id.company_daily)
    LinearLayout company_daily;
    @BindView(R.id.btn_select_tenant)
    LinearLayout btn_select_tenant;
    @BindView(R.id.tenant_name_tv)
    TextView tenant_name_tv;

    /**
     * Last experience and credit values received in learnInfo; they are only written to exp_tv and
     * integral_tv.
     */
    private int expValuer;
    private int creditValue;
    /**
     * Set from learnInfo or from the "已签到" EventBus message, and passed to EXPActivity as the
     * "signInState" extra.
     */
    private boolean signInState;

    /**
     * Parsed by calculateEntryTime as yyyy-MM-dd; while it stays empty the entry-days text is left
     * untouched.
     */
    private String hireDate = "";
    /**
     * Drives both which rows initData shows and which view the tenant popup drops down from; with
     * the default false the extended rows are hidden.
     */
    private boolean showMoreFunction = false;
    private SelectTenantPopupWindow selectTenantPopupWindow;
    /**
     * Chosen once in initData by getPopupWindowAnchorView and used for every showAsDropDown call.
     */
    private View popupWindowAnchorView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_person;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must be unregistered in onDestroyView; registering here ties the subscription to the
        // view's lifetime rather than the fragment's.
        EventBus.getDefault().register(this);

        setFitsSystemWindows(fit_layout, true);
        to_exp_btn.setOnClickListener(this);
        to_integral_btn.setOnClickListener(this);
        set_grxx.setOnClickListener(this);
        set_sjtb.setOnClickListener(this);
        rl_mywork.setOnClickListener(this);
        rl_myjx.setOnClickListener(this);
        set_layout.setOnClickListener(this);
        mine_question.setOnClickListener(this);
        mine_course.setOnClickListener(this);
        mine_exam.setOnClickListener(this);
        rl_my_download.setOnClickListener(this);
        rl_my_collection.setOnClickListener(this);
        rl_my_attention.setOnClickListener(this);
        company_user_layout.setOnClickListener(this);
        salary_ranking_layout.setOnClickListener(this);
        person_file_layout.setOnClickListener(this);
        position_record_layout.setOnClickListener(this);
        job_manager_layout.setOnClickListener(this);
        sign_in_btn.setOnClickListener(this);
        company_daily.setOnClickListener(this);
        btn_select_tenant.setOnClickListener(this);
        // The popup is created once per view and reports row taps back to this fragment's
        // onItemClick.
        selectTenantPopupWindow = new SelectTenantPopupWindow(requireContext());
        selectTenantPopupWindow.setOnItemClickListener(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LearnPresenter();
        mPresenter.initPresenter(new LearnInfoModel(), this);
    }

    @Override
    public void initData() {
        // Header values all come from UserInfoUtil, so initData needs the login info to be loaded
        // already; getCurrentTenantUser must not return null for resetTenantData.
        setUserPhoto();
        setName();
        resetTenantData();
        showMoreFunction(showMoreFunction);
        popupWindowAnchorView = getPopupWindowAnchorView(showMoreFunction);
    }

    /**
     * One flag toggles every optional row together; person_info_line is the only view with
     * inverted visibility, so it shows exactly when the other rows are hidden.
     */
    private void showMoreFunction(boolean isShow) {
        exp_integral_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        questions_and_answers_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_my_collection.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_my_attention.setVisibility(isShow ? View.VISIBLE : View.GONE);
        set_sjtb.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_mywork.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_myjx.setVisibility(isShow ? View.VISIBLE : View.GONE);
        salary_ranking_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        person_file_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        job_manager_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        position_record_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        company_user_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        company_daily.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rl_my_download.setVisibility(isShow ? View.VISIBLE : View.GONE);
        person_info_line.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private View getPopupWindowAnchorView(boolean isShow) {
        return isShow ? fit_layout : header_bg_view;
    }

    /**
     * Rebuilds the popup list from the stored login info each time, so the popup always starts
     * from the stored checked flags rather than from earlier taps.
     */
    private void resetTenantData() {
        LoginInfoBean loginInfoBean = UserInfoUtil.getInstance().getLoginInfoBean();
        tenant_name_tv.setText(loginInfoBean.getCurrentTenantUser().getTenant());

        List<TenantUserBean> dataList = loginInfoBean.getTenantUser();
        List<TenantUserBean> tenantUserList = new ArrayList<>();
        //这里做属性复制
        for (TenantUserBean tenantUserBean : dataList) {
            try {
                tenantUserList.add((TenantUserBean) tenantUserBean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        selectTenantPopupWindow.putData(tenantUserList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<TenantUserBean> dataList = selectTenantPopupWindow.getData();
        TenantUserBean selectedBean = dataList.get(position);
        TenantUserBean checkedBean = null;
        // If several rows are checked, the last one in list order wins.
        for (TenantUserBean item : dataList) {
            if (item.isChecked()) {
                checkedBean = item;
            }
        }

        // Compares references, so only the tapped bean becomes checked even if others are equal by
        // value.
        for (TenantUserBean data : dataList) data.setChecked(selectedBean == data);
        selectTenantPopupWindow.refreshData();

        if (checkedBean != null && selectedBean != null && checkedBean != selectedBean) {
            changeTenant(selectedBean);
        }
    }

    private void changeTenant(TenantUserBean tenantUserBean) {
        // Called before the presenter request so the reset happens first, whatever the request's
        // outcome.
        resetToFirstLoad(true);
        mPresenter.changeTenant(tenantUserBean);
    }

    /**
     * An empty URL shows the default header directly; otherwise Glide shows it while loading and
     * again if loading fails, and crops the image to a circle.
     */
    public void setUserPhoto() {
        String photoUrl = UserInfoUtil.getInstance().getProfilePhoto();
        if (!TextUtils.isEmpty(photoUrl)) {
            Glide.with(mContext)
                    .load(photoUrl)
                    .circleCrop()
                    .placeholder(R.mipmap.default_header)
                    .error(R.mipmap.default_header)
                    .into(mHeadIconImage);
        } else {
            mHeadIconImage.setImageResource(R.mipmap.default_header);
        }
    }

    /**
     * An empty name writes "" so that, after a tenant switch, the previous user's name is cleared
     * rather than kept.
     */
    private void setName() {
        String name = UserInfoUtil.getInstance().getName();
        if (!Utils.isStringEmpty(name)) {
            mNameText.setText(name);
        } else {
            mNameText.setText("");
        }
    }

    /**
     * Whole days since the hire date, truncated. The parsed date is local midnight and the current
     * time includes the time of day, so a gap of 36 hours gives 129,600,000 / 86,400,000 = 1 day.
     * An unparsable date clears the text.
     */
    public void calculateEntryTime() {
        if (!TextUtils.isEmpty(hireDate)) {
            try {
                // The local variable shadows the field, hence the qualified
                // PersonFragment.this.hireDate for the source string.
                Date hireDate = new SimpleDateFormat("yyyy-MM-dd").parse(PersonFragment.this.hireDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(hireDate);
                long hireDateMillis = calendar.getTimeInMillis();
                calendar.setTime(new Date());
                long currentTimeMillis = calendar.getTimeInMillis();
                long days = (currentTimeMillis - hireDateMillis) / (24 * 60 * 60 * 1000);
                entry_days_tv.setText("您已入职" + days + "天");
            } catch (ParseException e) {
                e.printStackTrace();
                entry_days_tv.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Learning-related entries (experience, credit, questions, course, exam, collection) open
        // only when LearnUtil.isCompanyUser() is true; otherwise the identification dialog is
        // shown. The other entries open their screens directly.
        int id = v.getId();
        if (id == R.id.sign_in_btn) {
            startActivity(new Intent(getActivity(), IntegralActivity.class));
        } else if (id == R.id.to_exp_btn) {
            if (LearnUtil.isCompanyUser()) {
                Intent intent = new Intent(getActivity(), EXPActivity.class);
                intent.putExtra("signInState", signInState);
                startActivity(intent);
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.to_integral_btn) {
            if (LearnUtil.isCompanyUser()) {
                startActivity(new Intent(getActivity(), IntegralActivity.class));
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.set_grxx) {
            startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
        } else if (id == R.id.set_sjtb) {
            startActivity(new Intent(getActivity(), PersonalSkillActivity.class));
        } else if (id == R.id.rl_mywork) {
            startActivity(new Intent(getActivity(), WorkOrderListActivity.class));
        } else if (id == R.id.rl_myjx) {
            startActivity(new Intent(getActivity(), MyPerformanceActivity.class));
        } else if (id == R.id.set_layout) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.mine_question) {
            if (LearnUtil.isCompanyUser()) {
                startActivity(new Intent(getActivity(), MineQuestionAnswerActivity.class));
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.mine_course) {
            if (LearnUtil.isCompanyUser()) {
                Intent intent = new Intent(mContext, MineCourseActivity.class);
                // MineCourseActivity reads "mineCourseType" to pick its list; "课程" is the value
                // passed from here.
                intent.putExtra("mineCourseType", "课程");
                startActivity(intent);
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.mine_exam) {
            if (LearnUtil.isCompanyUser()) {
                startActivity(new Intent(getActivity(), ExamListActivity.class));
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.company_user_layout) {
            startActivity(new Intent(getActivity(), CompanyUserActivity.class));
        }else if (id == R.id.salary_ranking_layout){
            startActivity(new Intent(getActivity(), SalaryRankingActivity.class));
        }else if (id == R.id.person_file_layout){
            startActivity(new Intent(getActivity(), PersonDocumentActivity.class));
        }else if (id == R.id.position_record_layout){
            startActivity(new Intent(getActivity(), JobsRecordActivity.class));
        }else if (id == R.id.job_manager_layout){
            startActivity(new Intent(getActivity(), JobsManagerActivity.class));
        } else if (id == R.id.rl_my_collection) {
            if (LearnUtil.isCompanyUser()) {
                startActivity(new Intent(getActivity(), MineCollectionActivity.class));
            } else {
                LearnDialog.showIdentificationDialog(getContext());
            }
        } else if (id == R.id.rl_my_download) {
            Intent intent = new Intent(getActivity(), MineDownloadActivity.class);
            getActivity().startActivity(intent);
        } else if (id == R.id.rl_my_attention) {
            startActivity(new Intent(getActivity(), MineAttentionActivity.class));
        }else if (id == R.id.company_daily){
            startActivity(new Intent(getActivity(), DailyActivity.class));
        } else if (id == R.id.btn_select_tenant) {
            // A second tap closes the popup. Opening reloads tenant data first, so any earlier
            // unconfirmed check marks are discarded.
            if (selectTenantPopupWindow.isShowing()) {
                selectTenantPopupWindow.dismiss();
            } else {
                resetTenantData();
                selectTenantPopupWindow.showAsDropDown(popupWindowAnchorView);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Bound views are only present after the view is created, so hide or show events arriving
        // earlier are ignored.
        if (isViewCreated) {
            if (hidden) {
                // Window insets are applied only while this tab is visible, so a hidden fragment
                // does not affect the shared layout.
                setFitsSystemWindows(fit_layout, false);
            } else {
                setFitsSystemWindows(fit_layout, true);
                // Recomputed on every show so the day count stays current after the tab has been
                // hidden across midnight.
                calculateEntryTime();
            }
        }
    }

    @Override
    public void learnInfo(IntegralAndExpBean integralAndExpBean) {
        expValuer = integralAndExpBean.getExpValuer();
        creditValue = integralAndExpBean.getCreditValue();
        signInState = integralAndExpBean.isSignInState();
        String expRank = integralAndExpBean.getExpRank();
        exp_tv.setText(String.valueOf(expValuer));
        integral_tv.setText(String.valueOf(creditValue));
        grade_tv.setVisibility(View.VISIBLE);
        sign_in_btn.setVisibility(View.VISIBLE);
        grade_layout.setVisibility(View.VISIBLE);
        grade_tv.setText(expRank);
        if (signInState) {
            sign_in_btn.setClickable(false);
            sign_in_btn.setText("已签到");
        } else {
            sign_in_btn.setClickable(true);
            sign_in_btn.setText("去签到");
        }
    }

    @Override
    public void changeTenant(boolean changeSuccess) {
        resetTenantData();
        if (changeSuccess) {
            EventBus.getDefault().post("切换租户");
            setUserPhoto();
            setName();
        }
    }

    /**
     * Receives every String posted on EventBus, including this fragment's own "切换租户", which
     * matches neither branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(String message) {
        if ("已签到".equals(message)) {
            // Updates the state locally without asking the presenter, matching what learnInfo does
            // for a signed-in result.
            signInState = true;
            sign_in_btn.setClickable(false);
            sign_in_btn.setText("已签到");
        } else if ("更换头像".equals(message)) {
            // The new photo URL is read from SpUtils under "learn_user_photo" rather than from
            // UserInfoUtil, so the two sources can differ until setUserPhoto runs again.
            String photoUrl = SpUtils.readStrConfig("learn_user_photo", getActivity());
            Glide.with(mContext)
                    .load(photoUrl)
                    .circleCrop()
                    .placeholder(R.mipmap.default_header)
                    .error(R.mipmap.default_header)
                    .into(mHeadIconImage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralChange(IntegralChangeEvent event) {
        mPresenter.learnInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, so a recreated view registers again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
