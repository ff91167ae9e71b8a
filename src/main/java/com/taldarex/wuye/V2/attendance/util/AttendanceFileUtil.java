/*
 * Attachment helpers for attendance applications: one binds a RecyclerView to a new file adapter
 * and returns the adapter, the other opens the system file picker, whose choice comes back to the
 * activity's onActivityResult under REQUEST_SELECT_FILE.
 */
package com.taldarex.wuye.V2.attendance.util;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.V2.attendance.adapter.ApplyOvertimeFileAdapter;

/**
 * 考勤申请的附件：附件列表与本地文件选择（请求码 9004）
 */
public class AttendanceFileUtil {
    /**
     * Callers compare against this code in onActivityResult to pick out the picker's reply.
     */
    public static final int REQUEST_SELECT_FILE = 9004;

    public static ApplyOvertimeFileAdapter initFileRecyclerView(RecyclerView recyclerView, boolean editable) {
        ApplyOvertimeFileAdapter adapter = new ApplyOvertimeFileAdapter(editable);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public static void selectFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is allowed; CATEGORY_OPENABLE limits the choice to files that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_SELECT_FILE);
    }
}
