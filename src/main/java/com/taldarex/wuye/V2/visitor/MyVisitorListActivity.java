/*
 * Shows the current user's visitor records as a paged list. Pages are requested from the shared
 * MyVisitorListManger using pageNum and pageSize. As its observer, this activity receives either a
 * VisitorListOutInfo or an error String in update. setData merges each page into mList, which the
 * adapter shares, and advances pageNum only when a page has rows. The adapter's load-more callback
 * requests the next page with the same counters, and tapping a row opens VisitorDetailActivity.
 */
package com.taldarex.wuye.V2.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.saas.R;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.V2.visitor.bean.VisitorListInfo;
import com.taldarex.wuye.V2.visitor.bean.VisitorListOutInfo;
import com.taldarex.wuye.widget.CommonToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyVisitorListActivity extends TaldarexBaseActivity implements Observer {

    @BindView(com.taldarex.wuye.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.taldarex_back)
    ImageView taldarex_back;
    @BindView(R.id.taldarex_title)
    TextView taldarex_title;
    private VisitorListAdapter adapter;
    private MyVisitorListManger manger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taldarex.wuye.R.layout.activity_my_visitor_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private List<VisitorListInfo> mList;
    /**
     * This is the zero-based index of the next page to fetch. It only rises when a non-empty page
     * arrives, so a load-more before that asks for the same page again.
     */
    private int pageNum;
    private int pageSize = 10;

    private void initData() {
        pageNum = 0;
        manger = MyVisitorListManger.getInstance();
        // The observer is added before the first request so its reply is delivered here.
        manger.addObserver(this);
        manger.requestList(String.valueOf(pageNum), String.valueOf(pageSize));
    }

    private void initView() {
        taldarex_title.setText("我的");
        taldarex_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        adapter = new VisitorListAdapter(com.taldarex.wuye.R.layout.item_my_visitor_list, mList);
        adapter.setIsMy(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum was already advanced by setData for the last page received, so this asks
                // for the following page.
                manger.requestList(String.valueOf(pageNum), String.valueOf(pageSize));
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is passed as Serializable, so the cast relies on VisitorListInfo
                // implementing it. The string "N" is sent under the key VISITOE_IS_Y.
                startActivity(new Intent(MyVisitorListActivity.this, VisitorDetailActivity.class)
                                .putExtra("VISITOE_DATA", (Serializable) mList.get(position))
                                .putExtra("VISITOE_IS_Y", "N")
                );
            }


        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void update(Observable o, Object arg) {
        // The manager is shared, so only notifications from it are handled, and the payload type
        // decides between an error toast and new data.
        if (o instanceof MyVisitorListManger) {
            if (arg instanceof String) {
                CommonToast.getInstance((String) arg).show();
                adapter.loadMoreFail();
            } else if (arg instanceof VisitorListOutInfo) {
                setData(((VisitorListOutInfo) arg));
            }
        }
    }

    private void setData(VisitorListOutInfo arg) {
        List<VisitorListInfo> data = arg.data;
        if (data != null && data.size() > 0) {
            // A page shorter than pageSize is taken as the last one; for example, 7 rows with
            // pageSize 10 ends load-more, while a full 10-row page leaves it enabled.
            if (data.size() < pageSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // Page 0 replaces whatever is shown, and later pages are appended after it.
            if (pageNum == 0) {
                mList.clear();
            }
            mList.addAll(data);
            adapter.notifyDataSetChanged();
            pageNum++;
        } else {
            // An empty or missing first page clears the list to an empty state. An empty later
            // page leaves the existing rows and only ends load-more.
            if (pageNum == 0) {
                mList.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manger is assigned in initData during onCreate, so this assumes onCreate completed.
        manger.deleteObserver(this);
    }
}
