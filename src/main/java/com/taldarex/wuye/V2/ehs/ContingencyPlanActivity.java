/*
 * Searches contingency plans by project and accident type through one ContingencyPlanManager,
 * which also supplies both spinner lists. Each spinner shows an extra first entry, so its position
 * is one more than the index into projects or types, and position 0, or -1 before filling, means
 * no filter. In update, list replies fill the spinners, plan lists replace the adapter rows, and a
 * detail reply opens a read-only dialog.
 */
package com.taldarex.wuye.V2.ehs;

import android.app.AlertDialog;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.ehs.adapter.ContingencyPlanAdapter;
import com.taldarex.wuye.V2.ehs.bean.ContingencyPlanBean;
import com.taldarex.wuye.V2.ehs.bean.ContingencyPlanDetailBean;
import com.taldarex.wuye.V2.ehs.bean.ContingencyTypeResultBean;
import com.taldarex.wuye.V2.ehs.bean.EhsProjectBean;
import com.taldarex.wuye.V2.ehs.manager.ContingencyPlanManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 应急预案: pick a project and an accident type (the first entry of each means "all"), query the
 * plans, tap one to read it. ContingencyPlanManager reports every result through update.
 */
public class ContingencyPlanActivity extends BaseActivity implements Observer {

    /**
     * Kept as a string because queryContingencyPlan takes it as one, next to the "1".
     */
    private static final String PAGE_SIZE = "50";

    private ContingencyPlanManager manager;
    private ContingencyPlanAdapter adapter;
    /**
     * Projects without the leading entry; spinner position p maps to index p - 1.
     */
    private final List<EhsProjectBean.Project> projects = new ArrayList<>();
    private final List<ContingencyTypeResultBean.Type> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_contingency_plan;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.plan_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContingencyPlanAdapter(R.layout.item_contingency_plan_layout);
        list.setAdapter(adapter);
        // Tapping a row requests that plan's detail by its key; the reply opens the dialog in
        // update.
        adapter.setOnItemClickListener((a, view, position) ->
                manager.queryContingencyPlanDetailByPk(adapter.getData().get(position).getPk_contingencyplan()));
        findViewById(R.id.query_btn).setOnClickListener(v -> query());
    }

    @Override
    public void initPresenter() {
        manager = new ContingencyPlanManager();
        manager.addObserver(this);
    }

    @Override
    public void initData() {
        manager.getEhsProjects();
        manager.queryprojectinfo();
        // While the spinners are still empty, both positions are -1 here, so the first search has
        // neither filter.
        query();
    }

    private void query() {
        int p = ((Spinner) findViewById(R.id.project_spinner)).getSelectedItemPosition();
        int t = ((Spinner) findViewById(R.id.type_spinner)).getSelectedItemPosition();
        // Example: type_spinner at position 2 picks types.get(1) and sends both of its keys;
        // position 0 or -1 sends null for both.
        ContingencyTypeResultBean.Type type = t > 0 ? types.get(t - 1) : null;
        manager.queryContingencyPlan(p > 0 ? projects.get(p - 1).getPk_project() : null,
                type == null ? null : type.getPk_onetype(), type == null ? null : type.getPk_accidenttype(), "1", PAGE_SIZE);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof EhsProjectBean && ((EhsProjectBean) o).getList() != null) {
            // The label goes first, which is what gives query its position - 1 offset.
            EhsSpinners.fillProjects(this, (EhsProjectBean) o, projects, getString(R.string.ehs_all_projects));
        } else if (o instanceof ContingencyTypeResultBean && ((ContingencyTypeResultBean) o).getList() != null) {
            types.clear();
            types.addAll(((ContingencyTypeResultBean) o).getList());
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.ehs_all_types));
            for (ContingencyTypeResultBean.Type type : types) {
                names.add(type.getName());
            }
            EhsSpinners.fill(this, R.id.type_spinner, names);
        } else if (o instanceof ContingencyPlanBean) {
            adapter.setNewData(((ContingencyPlanBean) o).getDatas());
        } else if (o instanceof ContingencyPlanDetailBean) {
            ContingencyPlanDetailBean detail = (ContingencyPlanDetailBean) o;
            new AlertDialog.Builder(this).setTitle(detail.getPlan_name()).setMessage(detail.getContent())
                    .setPositiveButton(R.string.ehs_close, null).show();
        } else if (o instanceof String) {
            // Any other string reply is only toasted.
            CommonToast.getInstance((String) o).show();
        }
    }

    @Override
    protected void onDestroy() {
        manager.deleteObserver(this);
        super.onDestroy();
    }
}
