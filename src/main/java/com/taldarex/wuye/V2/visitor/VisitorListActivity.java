/*
 * 访客 (menu app_0048, no extras): the visitor records of one statistics period. The period is a
 * day or a month ("statisticsType" day / month) given by the date field; MyVisitorListManger
 * .checkVisitorListData asks for one page at a time. The title's right text opens the user's own
 * visitors (MyVisitorListActivity); a row opens VisitorDetailActivity with the receiving staff shown.
 */
package com.taldarex.wuye.V2.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.visitor.bean.VisitorListInfo;
import com.taldarex.wuye.V2.visitor.bean.VisitorListOutInfo;
import com.taldarex.wuye.widget.CommonToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class VisitorListActivity extends TaldarexBaseActivity implements Observer {

    private final List<VisitorListInfo> mList = new ArrayList<>();
    private VisitorListAdapter adapter;
    private MyVisitorListManger manger;
    private EditText dateEt;
    private String statisticsType = "day";
    /** Zero-based index of the next page; it rises only when a page has rows. */
    private int pageNum;
    private final int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        ((TextView) findViewById(R.id.taldarex_title)).setText("访客");
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        findViewById(R.id.taldarex_right_tv).setOnClickListener(
                v -> startActivity(new Intent(this, MyVisitorListActivity.class)));
        dateEt = findViewById(R.id.visit_date_et);
        dateEt.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        RadioGroup group = findViewById(R.id.statistics_type_group);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            statisticsType = checkedId == R.id.type_month_rb ? "month" : "day";
            String date = dateEt.getText().toString();
            // a month is the first seven characters of a date (yyyy-MM)
            if ("month".equals(statisticsType) && date.length() > 7) {
                dateEt.setText(date.substring(0, 7));
            }
        });
        findViewById(R.id.query_btn).setOnClickListener(v -> query(0));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitorListAdapter(R.layout.item_my_visitor_list, mList);
        adapter.setOnLoadMoreListener(() -> query(pageNum), recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, VisitorDetailActivity.class)
                        .putExtra("VISITOE_DATA", mList.get(position))
                        .putExtra("VISITOE_IS_Y", "Y")));
        recyclerView.setAdapter(adapter);
        manger = MyVisitorListManger.getInstance();
        manger.addObserver(this);
        query(0);
    }

    private void query(int page) {
        pageNum = page;
        manger.checkVisitorListData("", statisticsType, dateEt.getText().toString().trim(), page, pageSize);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof String) {
            CommonToast.getInstance((String) arg).show();
        } else if (arg instanceof VisitorListOutInfo) {
            List<VisitorListInfo> data = ((VisitorListOutInfo) arg).data;
            if (pageNum == 0) {
                mList.clear();
            }
            if (data != null && !data.isEmpty()) {
                mList.addAll(data);
                pageNum++;
            }
            if (data == null || data.size() < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manger.deleteObserver(this);
    }
}
