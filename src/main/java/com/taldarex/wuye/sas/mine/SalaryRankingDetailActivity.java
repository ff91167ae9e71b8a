/*
 * Shows one salary item's monthly amounts for a year, using the year and salaryTypename extras
 * that SalaryRankingActivity sets. It observes SalaryRankingManager and requests the list once in
 * onCreate. It fills the adapter from any List reply, with one "month  amount" row each.
 */
package com.taldarex.wuye.sas.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.mine.bean.SalaryListBean;
import com.taldarex.wuye.sas.mine.manager.SalaryRankingManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 一个工资项在一年里的各月工资（extras：year、salaryTypename）
 */
public class SalaryRankingDetailActivity extends TaldarexBaseActivity implements Observer {

    /**
     * No code in this class assigns these four views; they are read right after the binding is
     * built in onCreate.
     */
    ImageView taldarex_back;
    TextView taldarex_title;
    TextView tv_type;
    RecyclerView recyclerView;

    private BaseQuickAdapter<SalaryListBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_ranking_detail);
        // Built right after setContentView and before the view fields are read on the lines below.
        new SalaryRankingDetailActivity_ViewBinding(this);
        // A missing year extra falls back to 0, which gives the title "0年工资明细".
        int year = getIntent().getIntExtra("year", 0);
        String type = getIntent().getStringExtra("salaryTypename");
        taldarex_title.setText(year + "年工资明细");
        tv_type.setText(type);
        taldarex_back.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SalaryListBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, SalaryListBean item) {
                helper.setText(android.R.id.text1, item.month + "  " + item.amount);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Registered before the request so that its reply reaches this list.
        SalaryRankingManager.getInstance().addObserver(this);
        SalaryRankingManager.getInstance().requestSalaryRankingList(year, type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        // Any List from the manager is shown, with an unchecked cast.
        if (arg instanceof List) {
            mAdapter.setNewData((List<SalaryListBean>) arg);
        }
    }

    @Override
    protected void onDestroy() {
        SalaryRankingManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
