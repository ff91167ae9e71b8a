/*
 * Shows a fixed sample tree of ServiceCategroyBean nodes in a RecyclerView through
 * MultiLevelAdapter. initView builds the tree under an open level-0 root and hands the root's
 * child list to the adapter. Each tap flips a node's open flag, reloads that list from the root
 * and redraws every row. No presenter is created and getTitle returns null.
 */
package com.taldarex.wuye.V2.works.work_order.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.HSFragment;
import com.taldarex.wuye.V2.works.work_order.adapter.MultiLevelAdapter;
import com.taldarex.wuye.V2.works.work_order.bean.MultiLevelBean;
import com.taldarex.wuye.V2.works.work_order.bean.ServiceCategroyBean;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelListFragment extends HSFragment {

    @Override
    protected int getLayoutId() {
        return com.taldarex.wuye.R.layout.frame_multilevel_list_layout;
    }

    @Override
    protected void initPresenter() {

    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MultiLevelAdapter multiLevelAdapter;

    @Override
    protected void initView() {
        // Built before it is attached and before the click listener is set. The listener reads
        // multiLevelAdapter when it runs.
        multiLevelAdapter = new MultiLevelAdapter(com.taldarex.wuye.R.layout.item_multilevel_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(multiLevelAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The root is never shown itself. It only holds the level-1 list, and it is marked open
        // with level 0.
        final MultiLevelBean parsenter = new ServiceCategroyBean();
        parsenter.setOpen(true);
        parsenter.setLevel(0);

        List<MultiLevelBean> child = new ArrayList<>();

        // Builds 3 level-1 nodes, each with 4 level-2 children, each of those with 2 level-3
        // children: 3 + 12 + 24 = 39 nodes. The names are the loop index plus a level word, for
        // example "2二级".
        for (int i = 0; i < 3; i++) {
            MultiLevelBean sec = new ServiceCategroyBean();
            sec.setLevel(1);
            sec.setName(i + "一级");

            for (int j = 0; j < 4; j++) {
                MultiLevelBean third = new ServiceCategroyBean();
                third.setName(j + "二级");
                third.setLevel(2);
                for (int k = 0; k < 2; k++) {
                    MultiLevelBean forth = new ServiceCategroyBean();
                    forth.setName(k + "三级");
                    forth.setLevel(3);
                    third.addChild(forth);
                }
                sec.addChild(third);
            }
            child.add(sec);
        }


        parsenter.setChild(child);

        // The adapter is given this list, and the click handler later refills the same list
        // object, so the adapter's data changes in place.
        final List<MultiLevelBean> data = parsenter.getChild();
        multiLevelAdapter.setNewData(data);

        multiLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list handed to setNewData.
                MultiLevelBean bean = data.get(position);
                bean.setOpen(!bean.isOpen());

                List<MultiLevelBean> total = parsenter.getChild();
                data.clear();
                data.addAll(total);

                // The whole list is redrawn because toggling open can change which rows the
                // adapter renders.
                multiLevelAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public String getTitle() {
        return null;
    }

}
