package com.taldarex.wuye.V2.normalInspection.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.FileDownloader;
import com.taldarex.wuye.Utils.FileFormatUtils;
import com.taldarex.wuye.V2.ehs.PDFActivity;
import com.taldarex.wuye.V2.learn.bean.FileInfo;
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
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
        if (files != null) {
            for (FileDocs file : files) {
                names.add(file.getName());
            }
        }
        ListView list = findViewById(R.id.document_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
    }

    private void open(FileDocs doc) {
        FileInfo info = new FileInfo();
        info.name = doc.getName();
        info.filePath = info.getSaveFilePath(info.name);
        FileDownloader.getInstance().downloadFile(info.name, doc.getPath(), code -> {
            if (code != FileDownloader.CODE_DOWNLOADED && code != FileDownloader.CODE_EXISTS) {
                CommonToast.getInstance("当前文件无法下载").show();
            } else if (info.name.toLowerCase().endsWith("pdf")) {
                startActivity(new Intent(this, PDFActivity.class).putExtra("pdf_name", info.filePath));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(Uri.fromFile(new File(info.filePath)), FileFormatUtils.getFileFormat(info.name)));
            }
        });
    }
}
