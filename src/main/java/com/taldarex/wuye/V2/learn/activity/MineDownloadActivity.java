/*
 * Lists the files in the app's document directory, opens PDFs in PDFActivity on tap, and deletes a
 * file from its row button. initData rereads the directory every time, so a deletion shows up
 * through a fresh listing rather than by removing the adapter row.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.config.FilePathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的下载：已下载到本地的课件，PDF点击打开，可删除
 */
public class MineDownloadActivity extends BaseActivity {

    private BaseQuickAdapter<File, BaseViewHolder> fileAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_download;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the question row layout: the title shows the file name and the content shows the
        // size in whole KB by integer division. For example, 2047 bytes shows 1KB, and files under
        // 1024 bytes show 0KB.
        fileAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_mine_question) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.question_title_tv, item.getName())
                        .setText(R.id.question_content_tv, item.length() / 1024 + "KB")
                        .setVisible(R.id.delete_tv, true)
                        .addOnClickListener(R.id.delete_tv);
            }
        };
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                File file = fileAdapter.getItem(position);
                // The extension check ignores case, so .PDF also opens. Taps on any other file
                // type do nothing.
                if (file.getName().toLowerCase().endsWith(".pdf")) {
                    Intent intent = new Intent(MineDownloadActivity.this, PDFActivity.class);
                    // PDFActivity gets the absolute path under the key pdf_name.
                    intent.putExtra("pdf_name", file.getAbsolutePath());
                    startActivity(intent);
                }
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is rebuilt from disk right after, so a file that could not be deleted
                // stays listed.
                fileAdapter.getItem(position).delete();
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // listFiles returns null when the directory is missing or unreadable, and an empty list is
        // shown in that case. The file order is whatever listFiles returns.
        File[] files = FilePathConfig.getDocumentFileDir(App.getMyApplication()).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        fileAdapter.setNewData(list);
    }
}
