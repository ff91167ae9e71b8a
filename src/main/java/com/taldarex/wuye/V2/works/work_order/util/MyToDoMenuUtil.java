/*
 * Builds the "my to-do" filter panel: grids of work-order states, projects and categories, each
 * collapsible to six rows, plus a search box and a confirm button. States are fixed, while
 * projects and categories are supplied later through setProjectData and setCategoryData.
 * setCategoryData keeps the per-project category sets so that tapping a project can swap the
 * category grid through putCategoryData. Search text goes straight to the listener, and confirm
 * hands it the three full lists with their check flags.
 */
package com.taldarex.wuye.V2.works.work_order.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.V2.works.work_order.adapter.WorkOrderFilterAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderStateBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentSetBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderFilterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我待办的条件菜单
 */

public class MyToDoMenuUtil extends IMenuUtil implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private List<CheckBean> stateSourceList;
    private WorkOrderFilterAdapter stateFilterAdapter;
    private WorkOrderFilterAdapter projectFilterAdapter;
    private List<CheckBean> projectSourceList;
    private WorkOrderFilterAdapter categoryFilterAdapter;
    /**
     * Category rows currently offered, with "全部" first; it is its own list, so adding that row
     * never touches allCategoryList or a project's set.
     */
    private List<CheckBean> categoryShowList;

    private TextView btn_state_open;
    private TextView btn_project_open;
    private TextView btn_category_open;

    private RecyclerView state_list;
    private RecyclerView project_list;
    private RecyclerView category_list;

    protected WorkOrderFilterListener workOrderFilterListener;
    /**
     * Parent beans carrying project ids; projectItemClick looks up a project's category set here.
     */
    private List<WorkTypeParentBean> workTypeSourceList;
    /**
     * Every project's categories merged with duplicate names removed; shown when the "全部" project
     * is picked.
     */
    private List<CheckBean> allCategoryList;


    public void setWorkOrderFilterListener(WorkOrderFilterListener workOrderFilterListener) {
        this.workOrderFilterListener = workOrderFilterListener;
    }

    public MyToDoMenuUtil(View contentView) {
        super(contentView);
    }

    @Override
    public void initMenu() {
        stateSourceList = new ArrayList<>();
        projectSourceList = new ArrayList<>();
        workTypeSourceList = new ArrayList<>();
        allCategoryList = new ArrayList<>();
        categoryShowList = new ArrayList<>();

        EditText search_tv = contentView.findViewById(R.id.search_tv);
        TextView btn_search = contentView.findViewById(R.id.btn_search);
        btn_state_open = contentView.findViewById(com.taldarex.wuye.R.id.btn_state_open);
        btn_project_open = contentView.findViewById(com.taldarex.wuye.R.id.btn_project_open);
        btn_category_open = contentView.findViewById(com.taldarex.wuye.R.id.btn_category_open);
        state_list = contentView.findViewById(com.taldarex.wuye.R.id.state_list);
        project_list = contentView.findViewById(com.taldarex.wuye.R.id.project_list);
        category_list = contentView.findViewById(com.taldarex.wuye.R.id.category_list);
        View btn_confirm = contentView.findViewById(R.id.btn_confirm);

        stateFilterAdapter = new WorkOrderFilterAdapter(com.taldarex.wuye.R.layout.item_work_order_filter_layout);
        state_list.setLayoutManager(new GridLayoutManager(context, 2));
        state_list.setAdapter(stateFilterAdapter);
        stateFilterAdapter.setOnItemClickListener(this);

        // Must follow the adapter's creation, since setSateData pushes its first six rows into it.
        setSateData();

        projectFilterAdapter = new WorkOrderFilterAdapter(com.taldarex.wuye.R.layout.item_work_order_filter_layout);
        project_list.setLayoutManager(new GridLayoutManager(context, 2));
        project_list.setAdapter(projectFilterAdapter);
        projectFilterAdapter.setOnItemClickListener(this);

        categoryFilterAdapter = new WorkOrderFilterAdapter(com.taldarex.wuye.R.layout.item_work_order_filter_layout);
        category_list.setLayoutManager(new GridLayoutManager(context, 2));
        // The project and category grids stay empty until setProjectData and setCategoryData are
        // called.
        category_list.setAdapter(categoryFilterAdapter);

        categoryFilterAdapter.setOnItemClickListener(this);


        btn_project_open.setOnClickListener(this);
        btn_state_open.setOnClickListener(this);
        btn_category_open.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        // The listener field is read when a search fires, so setWorkOrderFilterListener can be
        // called after construction.
        WatchSearchUtil.watchSearch(search_tv, btn_search, new WatchSearchUtil.OnSearchActionListener() {
            @Override
            public void search(String content) {
                if (workOrderFilterListener != null) {
                    workOrderFilterListener.search(content);
                }
            }
        });
    }

    private void setSateData() {
        stateSourceList.clear();
        WorkOrderStateBean all = new WorkOrderStateBean("全部");
        all.setTreeNodeChecked(true);
        stateSourceList.add(all);
        stateSourceList.add(new WorkOrderStateBean("待确认"));
        stateSourceList.add(new WorkOrderStateBean("待接单"));
        stateSourceList.add(new WorkOrderStateBean("待开始"));
        stateSourceList.add(new WorkOrderStateBean("进行中"));
        stateSourceList.add(new WorkOrderStateBean("已挂起"));
        stateSourceList.add(new WorkOrderStateBean("待审核"));
        stateSourceList.add(new WorkOrderStateBean("待评价"));
        stateSourceList.add(new WorkOrderStateBean("待回访"));
        stateSourceList.add(new WorkOrderStateBean("转单/增援待接单"));
        stateSourceList.add(new WorkOrderStateBean("待关闭"));
        List<CheckBean> data = getMenuData(stateSourceList, false);
        stateFilterAdapter.setNewData(data);
    }

    public void setProjectData(List<? extends CheckBean> projectList) {
        projectSourceList.clear();

        if (projectList != null && projectList.size() > 0) {
            projectSourceList.addAll(projectList);
        }

        HouseTreeBean all = new HouseTreeBean();
        all.setTreeNodeName("全部");
        all.setTreeNodeChecked(true);
        // "全部" is inserted at index 0 and checked; the supplied beans keep whatever check flags
        // they already had.
        projectSourceList.add(0, all);

        // The toggle appears only when the list, counting "全部", exceeds the six collapsed rows: 5
        // projects plus "全部" make 6 rows, all shown, with the toggle hidden.
        if (projectSourceList.size() > 6) {
            btn_project_open.setVisibility(View.VISIBLE);
        } else {
            btn_project_open.setVisibility(View.GONE);
        }

        List<CheckBean> data = getMenuData(projectSourceList, false);
        projectFilterAdapter.setNewData(data);
    }

    public void setCategoryData(List<WorkTypeParentBean> categoryAllData) {
        //categoryAllData为所有的分类

        workTypeSourceList.clear();
        if(categoryAllData!=null && categoryAllData.size()>0){
            workTypeSourceList.addAll(categoryAllData);
        }

        allCategoryList.clear();

        //获取每个分类下面的二级分类，添加到allCategoryList
        if (categoryAllData != null) {
            for (WorkTypeParentBean categoryBean : categoryAllData) {
                // Each parent must return a non-null set, since addAll rejects null.
                List<WorkTypeParentSetBean> subSetData = categoryBean.getOptionalTypeParentSet();

                allCategoryList.addAll(subSetData);
            }
        }


        //去除相同的分类
        for (int i = 0; i < allCategoryList.size() - 1; i++) {
            for (int j = allCategoryList.size()-1; j > i; j--) {
                if(allCategoryList.get(j).getTreeNodeName().equals(allCategoryList.get(i).getTreeNodeName())){

                    allCategoryList.remove(j);
                }
            }
        }

        //展示
        putCategoryData(allCategoryList);



    }

    /**
     * 刷新分类
     */
    public void putCategoryData(List<? extends CheckBean> categoryShowList) {
        // Copies into the field list, so the caller's list does not receive the "全部" row added
        // below.
        this.categoryShowList.clear();
        if(categoryShowList!=null && categoryShowList.size()>0){
            this.categoryShowList.addAll(categoryShowList);
        }

        // Counted before "全部" is added, so 6 categories give 7 rows and a visible toggle, while 5
        // give 6 rows and none.
        if(this.categoryShowList.size()>=6){
            btn_category_open.setVisibility(View.VISIBLE);
        }else {
            btn_category_open.setVisibility(View.GONE);
        }

        if(this.categoryShowList.size()==0){
            // A null or empty set shows nothing, not even "全部", and categoryShowList stays empty.
            categoryFilterAdapter.setNewData(null);
            return;
        }

        // The beans are shared with allCategoryList and workTypeSourceList, so this clears a
        // selection made under another project.
        for (CheckBean checkBean : this.categoryShowList) {
            checkBean.setTreeNodeChecked(false);
        }

        //添加全部
        WorkTypeParentSetBean all = new WorkTypeParentSetBean();
        all.setTreeNodeName("全部");
        all.setTreeNodeChecked(true);
        this.categoryShowList.add(0, all);
        List<CheckBean> data = getMenuData(this.categoryShowList, false);
        categoryFilterAdapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == stateFilterAdapter) {
            stateItemClick(position);
        } else if (adapter == projectFilterAdapter) {
            projectItemClick(position);
        } else if (adapter == categoryFilterAdapter) {
            categoryItemClick(position);
        }
    }

    private void stateItemClick(int position) {
        checkItemByPosition(stateSourceList, position);
        stateFilterAdapter.notifyDataSetChanged();
    }

    private void projectItemClick(int position) {
        // position indexes projectSourceList, as the shown rows are its leading slice.
        checkItemByPosition(projectSourceList, position);
        projectFilterAdapter.notifyDataSetChanged();
        //点击某个项目，获取新的分类
        CheckBean item = projectSourceList.get(position);
        String projectId = item.getTreeNodeId();
        String projectName = item.getTreeNodeName();

        // putCategoryData shows the collapsed list, so the label is reset to match it.
        btn_category_open.setText("更多");
        List<? extends CheckBean> categoryList = null;
        // "全部" gets the merged, deduplicated categories; any other project uses the set of the
        // first parent whose project id equals the tapped node id.
        if (projectName.equals("全部")) {
            categoryList = allCategoryList;
        }else {
            for (WorkTypeParentBean workTypeParentBean : workTypeSourceList) {
                if (workTypeParentBean.getProjectId().equals(projectId)) {
                    categoryList = workTypeParentBean.getOptionalTypeParentSet();
                    break;
                }
            }
        }
        //刷新展示分类
        putCategoryData(categoryList);


    }

    private void categoryItemClick(int position) {
        // Position 0 is the "全部" row that putCategoryData adds.
        checkItemByPosition(categoryShowList, position);
        categoryFilterAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.taldarex.wuye.R.id.btn_state_open:
                // Each toggle flips its label and rebuilds that grid from the full list: all rows
                // when opening, the first six when closing.
                List<CheckBean> state = getMenuData(stateSourceList, isOpen(btn_state_open));
                stateFilterAdapter.setNewData(state);
                break;
            case com.taldarex.wuye.R.id.btn_project_open:
                List<CheckBean> project = getMenuData(projectSourceList, isOpen(btn_project_open));
                projectFilterAdapter.setNewData(project);
                break;

            case com.taldarex.wuye.R.id.btn_category_open:
                List<CheckBean> category = getMenuData(categoryShowList, isOpen(btn_category_open));
                categoryFilterAdapter.setNewData(category);
                break;
            case R.id.btn_confirm:
                // These are the full source lists, so rows hidden by a collapsed section are
                // passed too. They are the same bean objects as the shown rows, so their check
                // states are current.
                List<CheckBean> state_all = stateSourceList;
                List<CheckBean> project_all = projectSourceList;
                List<CheckBean> category_all = categoryShowList;
                if (workOrderFilterListener != null) {

                    workOrderFilterListener.filterMyToDoBill(state_all, project_all, category_all);
                }
                break;
        }
    }
}
