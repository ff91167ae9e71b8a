/*
 * The patch-card form for one missed punch: the record id and punch time come from the launching
 * intent, the user gives a reason and may attach files (uploaded one by one through
 * FileDocPresenter); confirm sends the record id, reason, time and file ids.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.Utils.FileChooseUtil;
import com.taldarex.wuye.V2.attendance.adapter.ApplyOvertimeFileAdapter;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.PatchCardPresenter;
import com.taldarex.wuye.V2.attendance.util.AttendanceFileUtil;
import com.taldarex.wuye.V2.attendance.view.PatchCardView;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.presenter.FileDocPresenter;
import com.taldarex.wuye.V2.works.work_order.view.FileDocView;
import com.taldarex.wuye.databinding.ActivityCardReplacementBinding;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: PatchCardPresenter for the request and FileDocPresenter for
 * uploads. Each presenter's reply arrives in its own callback.
 */
public class PatchCardActivity extends BaseViewBindActivity<ActivityCardReplacementBinding, PatchCardPresenter>
        implements PatchCardView, FileDocView {
    /**
     * The id of the punch record being patched, taken from the intent and sent back unchanged on
     * confirm.
     */
    private String punchRecordId;
    /**
     * A second presenter, built in initPresenter beside mPresenter and torn down in onDestroy.
     */
    private FileDocPresenter fileDocPresenter;
    private ApplyOvertimeFileAdapter fileAdapter;

    @Override
    protected ActivityCardReplacementBinding getmViewBinding() {
        return ActivityCardReplacementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatchCardPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);
        fileDocPresenter = new FileDocPresenter();
        fileDocPresenter.initPresenter(new FileDocModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        punchRecordId = getIntent().getStringExtra("punchRecordId");
        // The punch time is shown from the intent and later read back from this view for the
        // request, so the request carries the text exactly as it was passed in.
        mViewBinding.timeTv.setText(getIntent().getStringExtra("time"));
        fileAdapter = AttendanceFileUtil.initFileRecyclerView(mViewBinding.fileRecyclerview, true);
        mViewBinding.btnAddFile.setOnClickListener(v -> AttendanceFileUtil.selectFile(this));
        mViewBinding.btnConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Only the reason is required. Files are optional and their ids follow the order of the list,
     * so an empty list is sent when nothing was uploaded.
     */
    private void confirm() {
        String reason = mViewBinding.reasonTv.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            CommonToast.getInstance("请填写补卡原因").show();
            return;
        }
        List<String> fileIds = new ArrayList<>();
        for (FileDocBean bean : fileAdapter.getData()) {
            fileIds.add(bean.getId());
        }
        resetToFirstLoad();
        mPresenter.patchCard(punchRecordId, reason, mViewBinding.timeTv.getText().toString(), fileIds);
    }

    @Override
    public void patchCard(String result) {
        CommonToast.getInstance("补卡申请成功，等待审核").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the file chooser, with data, is handled; other results are
        // ignored.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != AttendanceFileUtil.REQUEST_SELECT_FILE) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String filePath = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
        if (TextUtils.isEmpty(filePath)) {
            CommonToast.getInstance("未获取到文件路径!").show();
        } else if (new File(filePath).length() > 0) {
            resetToFirstLoad();
            // Each chosen file is uploaded on its own and joins the list only when uploadFile
            // receives the reply.
            fileDocPresenter.uploadFile(filePath);
        } else {
            CommonToast.getInstance("文件已被删除或大小为0").show();
        }
    }

    @Override
    public void uploadFile(List<FileDocBean> data) {
        if (data != null && data.size() > 0) {
            // Only the first returned document is kept, one per upload; an empty or null reply
            // adds nothing.
            fileAdapter.getData().add(data.get(0));
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload presenter after the activity's own teardown.
        fileDocPresenter.onDestroy();
    }
}
