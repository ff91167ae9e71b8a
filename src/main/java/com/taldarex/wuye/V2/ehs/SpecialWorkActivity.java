/*
 * Special-work permit form and list, fed by two observed managers whose replies all arrive in
 * update. The lists follow their spinners or the approvers line index for index, and selection
 * listeners keep them in step: a project choice loads its safety duties and approvers, a work type
 * choice reloads the approvers. submit sends a new permit while editingPk is empty and a change of
 * that permit otherwise. edit sets editingPk and pendingDuty from a detail so that the next duties
 * reply can select the permit's duty. A success string resets the form and reloads the list.
 */
package com.taldarex.wuye.V2.ehs;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.ehs.adapter.SpecialWorkAdapter;
import com.taldarex.wuye.V2.ehs.bean.EhsProjectBean;
import com.taldarex.wuye.V2.ehs.bean.NotificationPersonBean;
import com.taldarex.wuye.V2.ehs.bean.SafetydutyBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialWorkBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialWorkDetailBean;
import com.taldarex.wuye.V2.ehs.bean.SpecialworktypeBean;
import com.taldarex.wuye.V2.ehs.manager.ContingencyPlanManager;
import com.taldarex.wuye.V2.ehs.manager.SpecialWorkManager;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * 特殊作业: apply for a special-work permit (project, work type, safety duty, content, reason, guardian,
 * principal; the approvers of the type are notified), list the permits, open one to approve or reject it
 * with an opinion, or to change and resubmit it. SpecialWorkManager (shared instance) and
 * ContingencyPlanManager (the projects) report through update.
 */
public class SpecialWorkActivity extends BaseActivity implements Observer {

    /**
     * Row count for refresh, the only list request.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Taken from getInstance rather than created here, so onDestroy has to unregister this
     * activity from it.
     */
    private SpecialWorkManager manager;
    private ContingencyPlanManager projectManager;
    private SpecialWorkAdapter adapter;
    /**
     * projects, types and duties have no leading extra entry, so selected() can index them by
     * spinner position.
     */
    private final List<EhsProjectBean.Project> projects = new ArrayList<>();
    private final List<SpecialworktypeBean.Type> types = new ArrayList<>();
    private final List<SafetydutyBean.Duty> duties = new ArrayList<>();
    /**
     * Replaced on every approvers reply; submit sends their user ids as the people to notify.
     */
    private final List<NotificationPersonBean.Person> approvers = new ArrayList<>();
    /** The permit being changed; empty for a new application. */
    private String editingPk = "";
    /** The duty to select once the duties of the changed permit's project arrive. */
    private String pendingDuty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_work;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.special_work_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialWorkAdapter(R.layout.item_special_work_layout);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                manager.querySpecialWorkDetail(adapter.getData().get(position).getPk_specialwork()));
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
        // A new project needs its own duties and approvers; the key sent is "" when no project
        // resolves.
        onSelected(R.id.project_spinner, () -> {
            EhsProjectBean.Project project = selected(R.id.project_spinner, projects);
            manager.querysafetyduty(project == null ? "" : project.getPk_project());
            queryApprovers();
        });
        // A work type change touches only the approvers, so the loaded duties stay.
        onSelected(R.id.work_type_spinner, this::queryApprovers);
    }

    @Override
    public void initPresenter() {
        manager = SpecialWorkManager.getInstance();
        manager.addObserver(this);
        projectManager = new ContingencyPlanManager();
        projectManager.addObserver(this);
    }

    @Override
    public void initData() {
        projectManager.getEhsProjects();
        manager.queryspecialworktype();
        refresh();
    }

    private void refresh() {
        // Fixed arguments: PAGE_SIZE, 1, and empty or null for the rest; the reply replaces the
        // rows.
        manager.getAccidentList("", null, PAGE_SIZE, 1, null, null, null, null);
    }

    /** The approvers of the chosen work type in the chosen project. */
    private void queryApprovers() {
        EhsProjectBean.Project project = selected(R.id.project_spinner, projects);
        SpecialworktypeBean.Type type = selected(R.id.work_type_spinner, types);
        // Both choices are needed; otherwise no request goes out and the last approvers list stays
        // in use.
        if (project != null && type != null) {
            manager.queryContingencyPlan(project.getPk_project(), type.getPk_datadictionary());
        }
    }

    private void submit() {
        EhsProjectBean.Project project = selected(R.id.project_spinner, projects);
        SpecialworktypeBean.Type type = selected(R.id.work_type_spinner, types);
        SafetydutyBean.Duty duty = selected(R.id.safety_duty_spinner, duties);
        String detail = text(R.id.work_detail_et);
        // selected() returns null for an empty spinner, so this also catches lists that have not
        // loaded yet.
        if (project == null || type == null || duty == null) {
            CommonToast.getInstance(getString(R.string.ehs_choose_work)).show();
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            CommonToast.getInstance(getString(R.string.ehs_work_detail_empty)).show();
            return;
        }
        // Empty when no approvers came back; the permit is still sent.
        List<String> push = new ArrayList<>();
        for (NotificationPersonBean.Person person : approvers) {
            push.add(person.getUserid());
        }
        // One instant gives both the timestamp and the plain date, so the two cannot fall on
        // different days.
        Date now = new Date();
        manager.addOrChangeSpecialWork(detail, "", UserInfoUtil.getInstance().getName(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now),
                text(R.id.guardian_et), type.getPk_datadictionary(), duty.getPk_safetyduty(), text(R.id.work_reason_et), "",
                text(R.id.principal_et), null, null, null, null, editingPk, project.getPk_project(), push);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof EhsProjectBean && ((EhsProjectBean) o).getList() != null) {
            EhsSpinners.fillProjects(this, (EhsProjectBean) o, projects);
        } else if (o instanceof SpecialworktypeBean && ((SpecialworktypeBean) o).getList() != null) {
            types.clear();
            types.addAll(((SpecialworktypeBean) o).getList());
            List<String> names = new ArrayList<>();
            for (SpecialworktypeBean.Type type : types) {
                names.add(type.getName());
            }
            EhsSpinners.fill(this, R.id.work_type_spinner, names);
        } else if (o instanceof SafetydutyBean && ((SafetydutyBean) o).getList() != null) {
            duties.clear();
            duties.addAll(((SafetydutyBean) o).getList());
            List<String> names = new ArrayList<>();
            // chosen takes names.size() before the matching name is added, which is that duty's
            // index. With no match or a null pendingDuty it stays 0. Example: duties A, B, C with
            // pendingDuty equal to B's key gives 1.
            int chosen = 0;
            for (SafetydutyBean.Duty duty : duties) {
                if (duty.getPk_safetyduty().equals(pendingDuty)) {
                    chosen = names.size();
                }
                names.add(duty.getName());
            }
            EhsSpinners.fill(this, R.id.safety_duty_spinner, names);
            ((Spinner) findViewById(R.id.safety_duty_spinner)).setSelection(chosen);
            // Cleared so that a later project change selects the first duty again.
            pendingDuty = null;
        } else if (o instanceof NotificationPersonBean) {
            // Cleared even when the reply's list is null, so the line goes empty and no one is
            // notified.
            approvers.clear();
            List<String> names = new ArrayList<>();
            if (((NotificationPersonBean) o).getList() != null) {
                approvers.addAll(((NotificationPersonBean) o).getList());
                for (NotificationPersonBean.Person person : approvers) {
                    names.add(person.getName());
                }
            }
            ((TextView) findViewById(R.id.approvers_tv)).setText(TextUtils.join("、", names));
        } else if (o instanceof SpecialWorkBean) {
            adapter.setNewData(((SpecialWorkBean) o).getDatas());
        } else if (o instanceof SpecialWorkDetailBean) {
            showDetail((SpecialWorkDetailBean) o);
        } else if (o instanceof String) {
            CommonToast.getInstance((String) o).show();
            // After a create or change, the form leaves edit mode and its four text fields are
            // emptied, while the spinners keep their choices. "提交成功" only reloads.
            if ("新增成功".equals(o) || "修改成功".equals(o)) {
                editingPk = "";
                for (int id : new int[]{R.id.work_detail_et, R.id.work_reason_et, R.id.guardian_et, R.id.principal_et}) {
                    ((EditText) findViewById(id)).setText("");
                }
                refresh();
            } else if ("提交成功".equals(o)) {
                refresh();
            }
        }
    }

    /** The permit's detail; approve or reject it with an opinion (a rejection needs one), or change it. */
    private void showDetail(SpecialWorkDetailBean detail) {
        // nonNull keeps absent fields from printing as "null"; the opinion follows a colon only
        // when present.
        View view = getLayoutInflater().inflate(R.layout.dialog_special_work_detail, null);
        ((TextView) view.findViewById(R.id.detail_tv)).setText(detail.getWorktype_name() + "\n" + detail.getWork_detail()
                + "\n" + nonNull(detail.getWork_reason()) + "\n" + nonNull(detail.getProposer()) + " " + nonNull(detail.getApply_date())
                + "\n" + detail.getFinish_state() + (TextUtils.isEmpty(detail.getOpinion()) ? "" : "：" + detail.getOpinion()));
        EditText opinion = view.findViewById(R.id.opinion_et);
        // The change button uses the builder's listener, so the dialog closes before edit fills
        // the form.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
                .setPositiveButton(R.string.ehs_approve, null)
                .setNegativeButton(R.string.ehs_reject, null)
                .setNeutralButton(R.string.ehs_change, (d, which) -> edit(detail))
                .show();
        // Approve and reject are wired after show() through getButton, replacing the default click
        // that closes the dialog; each handler dismisses the dialog itself, so a rejection without
        // an opinion can keep it open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Approval sends the opinion even when it is empty.
            manager.changeState(detail.getPk_specialwork(), "审批", "已通过", opinion.getText().toString().trim(), null, "");
            dialog.dismiss();
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (TextUtils.isEmpty(opinion.getText().toString().trim())) {
                CommonToast.getInstance(getString(R.string.ehs_opinion_empty)).show();
                return;
            }
            manager.changeState(detail.getPk_specialwork(), "审批", "已驳回", opinion.getText().toString().trim(), null, "");
            dialog.dismiss();
        });
    }

    /** Fills the form with the permit; the next submit changes it. */
    private void edit(SpecialWorkDetailBean detail) {
        editingPk = detail.getPk_specialwork();
        ((EditText) findViewById(R.id.work_detail_et)).setText(detail.getWork_detail());
        ((EditText) findViewById(R.id.work_reason_et)).setText(detail.getWork_reason());
        ((EditText) findViewById(R.id.guardian_et)).setText(detail.getSafety_guardian());
        ((EditText) findViewById(R.id.principal_et)).setText(detail.getPrincipal());
        // A matching type is selected, and changing it fires the listener that reloads the
        // approvers; with no match the current type stays.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getPk_datadictionary().equals(detail.getPk_datadictionary())) {
                ((Spinner) findViewById(R.id.work_type_spinner)).setSelection(i);
            }
        }
        boolean reselected = false;
        for (int i = 0; i < projects.size(); i++) {
            // The project is set only when it differs from the current one, since only then does
            // the listener fire and ask for its duties. Example: current position 2 and the
            // permit's project at 2 leave reselected false, so the duties are requested directly
            // below.
            if (projects.get(i).getPk_project().equals(detail.getPk_project()) && i != position(R.id.project_spinner)) {
                ((Spinner) findViewById(R.id.project_spinner)).setSelection(i);
                reselected = true;
            }
        }
        // Read by the next duties reply, whichever of the two paths asked for it.
        pendingDuty = detail.getPk_safetyduty();
        if (!reselected) {
            manager.querysafetyduty(detail.getPk_project());
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private int position(int spinnerId) {
        return ((Spinner) findViewById(spinnerId)).getSelectedItemPosition();
    }

    /**
     * Null for -1 or for a position beyond the list, for instance after a list was refilled with
     * fewer items.
     */
    private <T> T selected(int spinnerId, List<T> items) {
        int p = position(spinnerId);
        return p >= 0 && p < items.size() ? items.get(p) : null;
    }

    /**
     * Replaces any earlier listener on that spinner; losing the selection does nothing.
     */
    private void onSelected(int spinnerId, Runnable action) {
        ((Spinner) findViewById(spinnerId)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action.run();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both managers before teardown.
        manager.deleteObserver(this);
        projectManager.deleteObserver(this);
        super.onDestroy();
    }
}
