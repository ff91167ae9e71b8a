/*
 * Lists the attachments for the record given by the "pk_std" extra. The activity registers as an
 * observer of the shared EnclosureManager and asks it to load data for that key. In update,
 * delivered EnclosureBean items are appended to the adapter's list, and a String is shown as a
 * toast. Tapping a row opens EnclosureDetaileActivity with that item's billdocurl, and the
 * observer is removed again in onDestroy.
 */
package com.taldarex.wuye.V2.system.enclosure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EnclosureListActivity extends TaldarexBaseActivity implements View.OnClickListener, Observer {
    @SuppressWarnings("FieldCanBeLocal")
    private RecyclerView mRecyclerView;
    private EnclosureListAdapter mEnclosureListAdapter;
    private EnclosureManager mEnclosureManager;
    List<EnclosureItem> mEnclosureItemList;
    private String mPk_std;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_enclosure_list_activity);
        Intent intent = getIntent();
        if (intent != null) {
            mPk_std = intent.getStringExtra("pk_std");
        }
        initView();
    }

    private void initView() {
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        TextView taldarexTitle = (TextView) findViewById(com.taldarex.saas.R.id.taldarex_title);
        taldarexTitle.setText("附件");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mEnclosureItemList = new ArrayList<>();
        // The adapter holds this same list instance, so adding to mEnclosureItemList and calling
        // notifyDataSetChanged is enough to refresh the rows.
        mEnclosureListAdapter = new EnclosureListAdapter(R.layout.new_enclosure_list_item, mEnclosureItemList);
        mRecyclerView.setAdapter(mEnclosureListAdapter);
        mEnclosureManager = EnclosureManager.getInstance();
        // The activity is registered before checkDate is called, so a result for this request
        // reaches update.
        mEnclosureManager.addObserver(this);

        mEnclosureManager.checkDate(mPk_std);

        mEnclosureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EnclosureListActivity.this, EnclosureDetaileActivity.class);
                // The row position indexes mEnclosureItemList directly, because it is the list the
                // adapter displays.
                intent.putExtra("url", mEnclosureItemList.get(position).billdocurl);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.taldarex.saas.R.id.taldarex_back) {
            finish();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof EnclosureBean) {
            // Items are only appended, never cleared, so every EnclosureBean delivered while this
            // screen observes adds to the rows already shown.
            mEnclosureItemList.addAll(((EnclosureBean) arg).billdoclist);
            Log.i("HSL", "size == " + mEnclosureItemList.size());
            mEnclosureListAdapter.notifyDataSetChanged();
        } else if (arg instanceof String) {
            // Any String from the manager is treated as a message for the user.
            CommonToast.getInstance(arg.toString()).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEnclosureManager != null) {
            // The manager is a shared instance that outlives this screen, and removing the
            // observer stops it from calling update on a destroyed activity. The null check covers
            // the case where initView never ran.
            mEnclosureManager.deleteObserver(this);
        }
    }
}
