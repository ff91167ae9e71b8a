/*
 * Reporting form and list of accidents, driven by two observed managers. initData asks for the
 * projects, the accident types and the list, and update puts each reply into the matching spinner
 * list or the adapter. The projects and types lists follow their spinners index for index, which
 * is what lets submit turn spinner positions into primary keys. A tapped row requests its detail,
 * and the detail reply opens the dialog; string replies in update decide when the list is
 * reloaded.
 */
package com.taldarex.wuye.V2.ehs;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.adapter.AccidentAdapter;
import com.taldarex.wuye.V2.ehs.bean.AccidentBean;
import com.taldarex.wuye.V2.ehs.bean.AccidentDetailBean;
import com.taldarex.wuye.V2.ehs.bean.ContingencyTypeResultBean;
import com.taldarex.wuye.V2.ehs.bean.EhsProjectBean;
import com.taldarex.wuye.V2.ehs.manager.AccidentManager;
import com.taldarex.wuye.V2.ehs.manager.ContingencyPlanManager;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * 事故: report an accident (project, accident type, place, course), list the accidents, open one
 * and close it with a reform measure and a reason. AccidentManager and ContingencyPlanManager (for
 * the projects) report through update.
 */
public class AccidentActivity extends BaseActivity implements Observer {

    /**
     * Row count for refresh, the only list request, which always passes 1 alongside it.
     */
    private static final int PAGE_SIZE = 50;

    private AccidentManager accidentManager;
    private ContingencyPlanManager projectManager;
    private AccidentAdapter adapter;
    /**
     * Projects in project_spinner order, with no leading extra entry, so a spinner position is
     * directly an index here.
     */
    private final List<EhsProjectBean.Project> projects = new ArrayList<>();
    private final List<ContingencyTypeResultBean.Type> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.accident_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccidentAdapter(R.layout.item_accident_layout);
        list.setAdapter(adapter);
        // The tapped row's primary key requests its detail; the reply reaches update as an
        // AccidentDetailBean.
        adapter.setOnItemClickListener((a, view, position) ->
                accidentManager.getAccidentDetail(adapter.getData().get(position).getPk_accidentevent()));
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
    }

    @Override
    public void initPresenter() {
        accidentManager = new AccidentManager();
        accidentManager.addObserver(this);
        projectManager = new ContingencyPlanManager();
        projectManager.addObserver(this);
    }

    @Override
    public void initData() {
        projectManager.getEhsProjects();
        accidentManager.getAccidentTypes();
        refresh();
    }

    private void refresh() {
        // Fixed arguments: PAGE_SIZE, 1, and empty or null for the rest; the reply replaces the
        // adapter rows rather than appending.
        accidentManager.getAccidentList("", null, null, PAGE_SIZE, 1, null, null, null, null);
    }

    private void submit() {
        int p = ((Spinner) findViewById(R.id.project_spinner)).getSelectedItemPosition();
        int t = ((Spinner) findViewById(R.id.type_spinner)).getSelectedItemPosition();
        String address = ((EditText) findViewById(R.id.address_et)).getText().toString().trim();
        String pass = ((EditText) findViewById(R.id.pass_et)).getText().toString().trim();
        // Blocks sending until both lists have loaded: a spinner with no entries reports -1.
        // Example: with 3 projects and no types yet, t is -1 and only the toast shows.
        if (p < 0 || p >= projects.size() || t < 0 || t >= types.size()) {
            CommonToast.getInstance(getString(R.string.ehs_choose_project_type)).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            CommonToast.getInstance(getString(R.string.ehs_address_empty)).show();
            return;
        }
        // The accident date is the moment of submitting, on a 24-hour clock.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        accidentManager.addAccident(projects.get(p).getPk_project(), types.get(t).getPk_accidenttype(), date, address,
                pass, "", "", "N", null, "N", null, null, null, null, null, null);
    }

    @Override
    public void update(Observable observable, Object o) {
        // A reply with a null list is ignored, so the spinner keeps its earlier entries.
        if (o instanceof EhsProjectBean && ((EhsProjectBean) o).getList() != null) {
            EhsSpinners.fillProjects(this, (EhsProjectBean) o, projects);
        } else if (o instanceof ContingencyTypeResultBean && ((ContingencyTypeResultBean) o).getList() != null) {
            types.clear();
            types.addAll(((ContingencyTypeResultBean) o).getList());
            List<String> names = new ArrayList<>();
            for (ContingencyTypeResultBean.Type type : types) {
                names.add(type.getName());
            }
            EhsSpinners.fill(this, R.id.type_spinner, names);
        } else if (o instanceof AccidentBean) {
            adapter.setNewData(((AccidentBean) o).getDatas());
        } else if (o instanceof AccidentDetailBean) {
            showDetail((AccidentDetailBean) o);
        } else if (o instanceof String) {
            CommonToast.getInstance((String) o).show();
            // Every string is shown first. Only these two exact texts do more: "提交成功" clears the
            // place and course fields, keeps the spinner choices and reloads; "事件完成" only reloads.
            if ("提交成功".equals(o)) {
                ((EditText) findViewById(R.id.address_et)).setText("");
                ((EditText) findViewById(R.id.pass_et)).setText("");
                refresh();
            } else if ("事件完成".equals(o)) {
                refresh();
            }
        }
    }

    private void showDetail(AccidentDetailBean detail) {
        View view = getLayoutInflater().inflate(R.layout.dialog_accident_detail, null);
        ((TextView) view.findViewById(R.id.detail_tv)).setText(detail.getAccident_date() + "\n"
                + detail.getAccident_address() + "\n" + detail.getAccident_pass());
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view);
        // finish_state "1" is the closed test AccidentAdapter also uses. A closed accident adds
        // its measure and reason, hides the closing fields and gets only a close button.
        if ("1".equals(detail.getFinish_state())) {
            ((TextView) view.findViewById(R.id.detail_tv)).append("\n" + detail.getReform_measure() + "\n" + detail.getReason_analysis());
            view.findViewById(R.id.finish_layout).setVisibility(View.GONE);
            builder.setPositiveButton(R.string.ehs_close, null);
        } else {
            builder.setNegativeButton(R.string.ehs_close, null);
            // Both fields must be filled before finishAccident is sent; if either is empty, only a
            // toast shows.
            builder.setPositiveButton(R.string.ehs_finish, (dialog, which) -> {
                String measure = ((EditText) view.findViewById(R.id.reform_et)).getText().toString().trim();
                String reason = ((EditText) view.findViewById(R.id.reason_et)).getText().toString().trim();
                if (TextUtils.isEmpty(measure) || TextUtils.isEmpty(reason)) {
                    CommonToast.getInstance(getString(R.string.ehs_finish_empty)).show();
                    return;
                }
                accidentManager.finishAccident(detail.getPk_accidentevent(), measure, reason, "", "", null);
            });
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both managers before teardown so their later replies no longer reach
        // this activity's views.
        accidentManager.deleteObserver(this);
        projectManager.deleteObserver(this);
        super.onDestroy();
    }
}
