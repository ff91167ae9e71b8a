/*
 * Looks up a yearly salary ranking and the list of salary items, observing two manager singletons
 * from initView to onDestroy. A query checks and stores the year, then asks SalaryRankingManager
 * for the ranking and SalaryTenantManager for the dictionary of type salaryType. update() routes
 * replies by runtime type, and lists and strings also by which manager sent them. Clicking an item
 * opens SalaryRankingDetailActivity with the stored year and the item's dictValue.
 */
package com.taldarex.wuye.sas.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.mine.bean.SalaryRankingBean;
import com.taldarex.wuye.sas.mine.bean.SalaryTenantBean;
import com.taldarex.wuye.sas.mine.manager.SalaryRankingManager;
import com.taldarex.wuye.sas.mine.manager.SalaryTenantManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的 → 薪资排名（入口隐藏）：输入年份，查我的年度工资排名和工资项；点工资项看该年各月明细。
 */
public class SalaryRankingActivity extends BaseActivity implements Observer {

    /** 租户字典里工资项的类型 */
    private static final String SALARY_DICT_TYPE = "salaryType";

    private EditText mYearView;
    private TextView mRankingView;
    /** 最近一次查询的年份，工资项明细按它查 */
    private String mYear;
    private BaseQuickAdapter<SalaryTenantBean, BaseViewHolder> mTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_salary_ranking;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("薪资排名");
        mYearView = findViewById(R.id.salary_year_et);
        mRankingView = findViewById(R.id.salary_ranking_tv);
        // Prefilled with the current year; nothing loads before a query.
        mYearView.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        RecyclerView typeList = findViewById(R.id.salary_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new BaseQuickAdapter<SalaryTenantBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, SalaryTenantBean item) {
                helper.setText(android.R.id.text1, item.dictValue);
            }
        };
        // The year is passed as an int and the item's dictValue as its type name; query() stores
        // mYear only after its four-digit check.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(this, SalaryRankingDetailActivity.class)
                        .putExtra("year", Integer.parseInt(mYear))
                        .putExtra("salaryTypename", mTypeAdapter.getItem(position).dictValue)));
        typeList.setAdapter(mTypeAdapter);
        findViewById(R.id.salary_query_btn).setOnClickListener(v -> query());
        SalaryRankingManager.getInstance().addObserver(this);
        SalaryTenantManager.getInstance().addObserver(this);
    }

    private void query() {
        String year = mYearView.getText().toString().trim();
        // Four digits only; isDigitsOnly accepts an empty string, so the length check is what
        // rejects it.
        if (!TextUtils.isDigitsOnly(year) || year.length() != 4) {
            CommonToast.getInstance("请输入年份").show();
            return;
        }
        mYear = year;
        // Cleared so the previous year's ranking is not shown beside the new year.
        mRankingView.setText("");
        SalaryRankingManager.getInstance().requestSalaryRanking(year);
        SalaryTenantManager.getInstance().requestLoadByTenant(SALARY_DICT_TYPE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        if (arg instanceof SalaryRankingBean) {
            SalaryRankingBean bean = (SalaryRankingBean) arg;
            mRankingView.setText("第" + bean.ranking + "名 / 共" + bean.total + "人  年度工资：" + bean.amount);
        } else if (arg instanceof List && o instanceof SalaryTenantManager) {
            mTypeAdapter.setNewData((List<SalaryTenantBean>) arg);
        } else if (arg instanceof String && o instanceof SalaryRankingManager) {
            mRankingView.setText((String) arg);
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations made in initView are removed.
        SalaryRankingManager.getInstance().deleteObserver(this);
        SalaryTenantManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
