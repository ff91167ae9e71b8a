/*
 * Searches the knowledge base: the question typed in the search field is sent to KnowledgeManager,
 * page by page, and the entries found are listed by question and category. Tapping an entry opens
 * KnowledgeDetailActivity with its key; the category button opens KnowledgeTypeActivity. Replies of
 * the shared manager arrive in update, told apart by type.
 */
package com.taldarex.wuye.V2.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class KnowledgeActivity extends TaldarexBaseActivity implements Observer {

    private EditText etSearch;
    private BaseQuickAdapter<KnowledgeDetail, BaseViewHolder> mAdapter;
    /**
     * The page asked for last, 1-based.
     */
    private int page = 1;
    private final int pageSize = 10;
    private String question;
    /**
     * True while a further page is asked for and unanswered; the manager's other replies (other
     * screens use it too) leave the paging alone.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        ((TextView) findViewById(com.taldarex.saas.R.id.taldarex_title)).setText("知识库");
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search_knowledge);
        findViewById(R.id.tv_search_knowledge).setOnClickListener(v -> search());
        findViewById(R.id.tv_knowledge_type).setOnClickListener(
                v -> startActivity(new Intent(this, KnowledgeTypeActivity.class)));

        RecyclerView recyclerView = findViewById(R.id.recycler_knowledge);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<KnowledgeDetail, BaseViewHolder>(R.layout.item_knowledge) {
            @Override
            protected void convert(BaseViewHolder helper, KnowledgeDetail item) {
                helper.setText(R.id.tv_knowledge_question, item.getQuestion())
                        .setText(R.id.tv_knowledge_type_name, item.getType_name());
            }
        };
        mAdapter.setOnLoadMoreListener(() -> request(page + 1), recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(this, KnowledgeDetailActivity.class)
                        .putExtra("pk_knowledge", mAdapter.getItem(position).getPk_knowledge())));
        recyclerView.setAdapter(mAdapter);

        KnowledgeManager.getInstance().addObserver(this);
        search();
    }

    private void search() {
        question = etSearch.getText().toString().trim();
        request(1);
    }

    private void request(int page) {
        this.page = page;
        loadingMore = page > 1;
        showAtDialog();
        // the first commit names no source of the project key, so none is sent
        KnowledgeManager.getInstance().requestList(page, pageSize, question, null, "");
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!(o instanceof KnowledgeManager)) {
            return;
        }
        dismissAtDialog();
        if (arg instanceof KnowledgeItemBean) {
            loadingMore = false;
            List<KnowledgeDetail> datas = ((KnowledgeItemBean) arg).getDatas();
            if (page == 1) {
                mAdapter.setNewData(datas);
            } else if (datas != null) {
                mAdapter.addData(datas);
            }
            if (datas == null || datas.size() < pageSize) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else if (arg instanceof String) {
            if (loadingMore) {
                loadingMore = false;
                page--;
                mAdapter.loadMoreFail();
            }
            CommonToast.getInstance((String) arg).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KnowledgeManager.getInstance().deleteObserver(this);
    }
}
