/*
 * Screen for applying for a delay on one punch record. The record id and time come from the
 * launching intent, the user types a reason, and files can be attached. Each picked file is
 * checked and then uploaded through FileDocPresenter. The uploadFile callback appends the returned
 * document to the adapter. On confirm, the ids of all attached documents, the reason and the
 * normalised time go to ApplyDelayPresenter. Its delay callback closes the screen.
 */
package com.taldarex.wuye.V2.attendance.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldarex.saas.R;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Utils.FileChooseUtil;
import com.taldarex.wuye.V2.attendance.adapter.ApplyOvertimeFileAdapter;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.presenter.ApplyDelayPresenter;
import com.taldarex.wuye.V2.attendance.util.AttendanceFileUtil;
import com.taldarex.wuye.V2.attendance.view.ApplyDelayView;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.presenter.FileDocPresenter;
import com.taldarex.wuye.V2.works.work_order.view.FileDocView;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplyDelayActivity extends BaseActivity<ApplyDelayPresenter> implements ApplyDelayView, FileDocView {


    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(com.taldarex.wuye.R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.file_recyclerview)
    RecyclerView file_recyclerview;

    /**
     * Both parsing and formatting of the end time use this pattern, so the value sent always has
     * the form year-month-day hour:minute.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Set once in initData from the intent extra and sent with the delay request. It is null if
     * the launcher did not supply it.
     */
    private String punchRecordId;

    @Override
    public void initView() {
        // The adapter created here is the one that collects uploaded documents. Confirm reads its
        // data to build the file id list.
        fileAdapter = AttendanceFileUtil.initFileRecyclerView(file_recyclerview, true);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ApplyDelayPresenter();
        mPresenter.initPresenter(new ClockInModel(), this);

        fileDocPresenter = new FileDocPresenter();
        fileDocPresenter.initPresenter(new FileDocModel(), this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "time" extra is shown as is, and it is read back from the view on confirm. The
        // view's text is therefore the source of the end time.
        punchRecordId = intent.getStringExtra("punchRecordId");
        String time = intent.getStringExtra("time");
        time_tv.setText(time);
    }

    @Override
    public int getLayoutId() {
        return com.taldarex.wuye.R.layout.activity_application_for_delay;
    }

    @Override
    public void delay(String result) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        //选择失败 或选择的为空则不处理
        if(resultCode != Activity.RESULT_OK){return;}
        if(data == null) {return;}
        Uri uri = data.getData();
        switch (requestCode){
            // 文件选择返回
            case 9004:
                // Request code 9004 is handled as a file-pick result. A null URI is ignored
                // without any message.
                if(uri != null){
                    String filePath = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
                    if(!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        // Only a file that exists and is not empty is uploaded. A zero-length or
                        // missing file gets a toast and nothing is sent.
                        if(file.exists() && file.length() > 0){
                            // resetToFirstLoad is called just before the upload request, the same
                            // way ApplyDetailActivity calls it before its submit request.
                            resetToFirstLoad();
                            fileDocPresenter.uploadFile(filePath);
                        }else {
                            CommonToast.getInstance("文件已被删除或大小为0").show();
                        }
                    }else {
                        CommonToast.getInstance("未获取到文件路径!").show();
                    }
                }
                break;

            default:
                break;
        }

    }

    @OnClick({R.id.btn_add_file, R.id.btn_confirm})
    public void btn_confirm(View view){
        switch (view.getId()){
            case R.id.btn_confirm:
                String time = time_tv.getText().toString();
                String reason = reason_tv.getText().toString().trim();
                // Checked after trimming, so a reason made only of spaces counts as empty and
                // blocks the request.
                if(TextUtils.isEmpty(reason)){
                    CommonToast.getInstance("请填写延时原因").show();
                    return;
                }
                // Collects the server ids of every document uploaded so far, in the order they
                // were added.
                List<String> fileList = new ArrayList<>();
                List<FileDocBean> fileDocBeans = fileAdapter.getData();
                for (FileDocBean bean : fileDocBeans){
                    fileList.add(bean.getId());
                }
                Date date = null;
                try {
                    // parse ignores any text after the minutes, and format writes the result back
                    // in the same pattern. If the time text does not start with this pattern, a
                    // ParseException is thrown, caught and printed, and no request is sent.
                    date = sf.parse(time);
                    String endTime = sf.format(date);
                    mPresenter.delay(punchRecordId,reason,endTime,fileList);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_add_file:
                // 选择本地文件
                AttendanceFileUtil.selectFile(this);
                break;
            default:break;
        }
    }

    private FileDocPresenter fileDocPresenter;

    private ApplyOvertimeFileAdapter fileAdapter;

    @Override
    public void uploadFile(List<FileDocBean> data) {
        // Only the first returned document is added. A null or empty result leaves the list
        // unchanged.
        if(data != null && data.size() > 0){
            FileDocBean fileDocBean = data.get(0);
            fileAdapter.getData().add(fileDocBean);
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The file presenter is set up separately from mPresenter, so it is torn down here
        // explicitly.
        fileDocPresenter.onDestroy();
    }
}
