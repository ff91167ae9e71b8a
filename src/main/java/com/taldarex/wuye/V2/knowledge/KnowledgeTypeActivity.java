/*
 * Shows the knowledge categories in a vertical list. On create it binds the views, sets up the
 * adapter, registers with the shared KnowledgeManager, and asks for the category list while a
 * progress dialog is shown. The manager's reply arrives through update, which fills the adapter.
 * The activity unregisters when it is destroyed.
 */
package com.taldarex.wuye.V2.knowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.RecycleViewItemDeRection;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 知识库类别
 */
public class KnowledgeTypeActivity extends TaldarexBaseActivity implements Observer {

    @BindView(com.taldarex.saas.R.id.taldarex_title)
    TextView tvTitle;
    @BindView(R.id.recycler_type)
    RecyclerView mRecyclerView;
    KnowledgeTypeAdapter mTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_type);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Registering before the request ensures the asynchronous reply cannot arrive before this
        // activity is listening.
        KnowledgeManager.getInstance().addObserver(this);
        showAtDialog();
        KnowledgeManager.getInstance().requestKnowledgeType();
    }

    private void initView() {
        tvTitle.setText("知识库类别");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new KnowledgeTypeAdapter(R.layout.activity_type);
        mRecyclerView.setAdapter(mTypeAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewItemDeRection(this,1));
    }

    @OnClick(com.taldarex.saas.R.id.taldarex_back)
    public void choiceView(View view){
        switch (view.getId()){
            case com.taldarex.saas.R.id.taldarex_back:
                finish();
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The dialog is dismissed on every notification, including error strings and payloads from
        // other requests, which are otherwise ignored here.
        dismissAtDialog();
        if (o instanceof KnowledgeManager){
            if (arg instanceof List){
                @SuppressWarnings("unchecked")
                List<KnowledgeType> list = (List<KnowledgeType>) arg;
                mTypeAdapter.setNewData(list);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the singleton would keep a reference to the destroyed activity and keep
        // calling update on it.
        KnowledgeManager.getInstance().deleteObserver(this);
    }
}
