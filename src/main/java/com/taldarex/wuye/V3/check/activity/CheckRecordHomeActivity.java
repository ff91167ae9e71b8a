/*
 * Hosts one CheckRecordFragment per status behind three tab labels and swaps them in a single
 * container. The presenter owns the status list, the tab titles and the current project.
 * getProjectData, setProjectData, restTitleCount and notifyRefreshData are view callbacks that
 * read or change that shared state.
 */
package com.taldarex.wuye.V3.check.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.TabUtils;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V3.check.fragment.CheckRecordFragment;
import com.taldarex.wuye.V3.check.model.CheckRecordModel;
import com.taldarex.wuye.V3.check.presenter.CheckRecordHomePresenter;
import com.taldarex.wuye.V3.check.view.CheckRecordHomeView;
import com.taldarex.wuye.databinding.ActivityCheckRecordHomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查记录: one tab (CheckRecordFragment) per status, titled with its count. The project is the
 * one the first tab's query settled on (null until then, so the fragment asks for the user's
 * projects).
 */
public class CheckRecordHomeActivity extends BaseViewBindActivity<ActivityCheckRecordHomeBinding, CheckRecordHomePresenter>
        implements CheckRecordHomeView {

    private final List<CheckRecordFragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();

    @Override
    protected ActivityCheckRecordHomeBinding getmViewBinding() {
        return ActivityCheckRecordHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new CheckRecordHomePresenter();
        mPresenter.initPresenter(new CheckRecordModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab order here must match the presenter's status and title lists, because index i
        // ties a tab, a fragment, a status and a title together.
        tabs.add(mViewBinding.tabWait);
        tabs.add(mViewBinding.tabDoing);
        tabs.add(mViewBinding.tabDone);
        // The loop runs once per tab, three times, so each presenter list needs at least three
        // entries.
        for (int i = 0; i < tabs.size(); i++) {
            // Copied to a final local so the click lambda captures this pass's index.
            final int index = i;
            fragments.add(CheckRecordFragment.Companion.newInstance(mPresenter.getStatusList().get(i)));
            tabs.get(i).setText(mPresenter.getTitles().get(i));
            tabs.get(i).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        TabUtils.switchFragment(getSupportFragmentManager(), fragments, R.id.fragment_container, index);
        for (int i = 0; i < tabs.size(); i++) {
            // Only the chosen tab is marked selected, so only its selected-state styling applies.
            tabs.get(i).setSelected(i == index);
        }
    }

    @Override
    public HouseTreeBean getProjectData() {
        return mPresenter.getCurrProject();
    }

    @Override
    public void setProjectData(HouseTreeBean houseTreeBean) {
        mPresenter.setCurrProject(houseTreeBean);
        // A null project is still stored, but the title keeps its previous text.
        if (houseTreeBean != null) {
            mViewBinding.mTitleLayout.setContentTitle(houseTreeBean.name);
        }
    }

    /**
     * A record left the tab of status (it was started): the other tabs reload.
     */
    @Override
    public void notifyRefreshData(String status) {
        for (CheckRecordFragment fragment : fragments) {
            if (!fragment.getStatus().equals(status)) {
                fragment.resetDataByProjectId();
            }
        }
    }

    @Override
    public void restTitleCount(String status, int count) {
        // A status missing from the list gives -1 and is ignored. For a status S at index 1 with
        // count 4, title 1 and tab 1 both become S(4), replacing any earlier count.
        int index = mPresenter.getStatusList().indexOf(status);
        if (index >= 0) {
            mPresenter.getTitles().set(index, status + "(" + count + ")");
            tabs.get(index).setText(mPresenter.getTitles().get(index));
        }
    }
}
