/*
 * Lists the names of the FileDocs passed in the "files" extra and, on a tap, hands that file's
 * name and path to FileDownloader with an empty callback. The names are added in the same order as
 * the files, so a list position indexes both lists.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.FileDownloader;
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档查看：列出传入的文档（extra "files"，List<FileDocs>）的名称，点击下载并打开（同知识库附件）
 */
public class DocumentViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        List<FileDocs> files = (List<FileDocs>) getIntent().getSerializableExtra("files");
        List<String> names = new ArrayList<>();
        // With no "files" extra the list stays empty, so the click listener, which reads files,
        // never fires.
        if (files != null) {
            for (FileDocs file : files) {
                names.add(file.getName());
            }
        }
        ListView list = findViewById(R.id.document_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> FileDownloader.getInstance()
                .open(this, files.get(position).getName(), files.get(position).getPath(), () -> { }));
    }
}
