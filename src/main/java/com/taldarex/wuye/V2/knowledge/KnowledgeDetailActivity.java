/*
 * Shows one knowledge entry: question, category, content, answer, time and attachments. The entry's
 * key comes in the "pk_knowledge" extra and its detail from KnowledgeManager. Tapping an attachment
 * downloads it and opens it: a PDF in PDFActivity, other files through FileFormatUtils.
 */
package com.taldarex.wuye.V2.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.FileDownloader;
import com.taldarex.wuye.V2.ehs.bean.AccessoryFileShowBean;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers with the KnowledgeManager singleton as an Observer in onCreate and leaves it in
 * onDestroy, so the detail or error message that manager publishes reaches this screen through
 * update.
 */
public class KnowledgeDetailActivity extends TaldarexBaseActivity implements Observer {

    @BindView(com.taldarex.saas.R.id.taldarex_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_knowledge)
    TextView tvType;
    @BindView(R.id.tv_content_knowledge)
    TextView tvContent;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_has_down_file)
    LinearLayout llDownFile;
    @BindView(R.id.recycler_detail_down_files)
    RecyclerView mRecyclerView;

    /**
     * Lists the attachments of the loaded entry; it stays empty until update receives a
     * KnowledgeDetail.
     */
    private BaseQuickAdapter<AccessoryFileShowBean, BaseViewHolder> mFileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFileAdapter = new BaseQuickAdapter<AccessoryFileShowBean, BaseViewHolder>(R.layout.item_knowledge_file) {
            @Override
            protected void convert(BaseViewHolder helper, AccessoryFileShowBean item) {
                helper.setText(R.id.tv_file_name, item.getFilename());
            }
        };
        // The tapped row is looked up by position in the adapter's current data, so the attachment
        // opened is the one that row shows.
        mFileAdapter.setOnItemClickListener((adapter, view, position) -> openFile(mFileAdapter.getItem(position)));
        mRecyclerView.setAdapter(mFileAdapter);

        // Registering before the request is sent means a reply the manager publishes right away is
        // not missed by this activity.
        KnowledgeManager.getInstance().addObserver(this);
        // This loading dialog stays up until update is called with a notification from
        // KnowledgeManager.
        showAtDialog();
        // If the extra is missing, null is passed as the entry key.
        KnowledgeManager.getInstance().requestKnowledgeDetail(getIntent().getStringExtra("pk_knowledge"));
    }

    @OnClick(com.taldarex.saas.R.id.taldarex_back)
    public void choiceView(View view) {
        finish();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications from any Observable other than KnowledgeManager are ignored, and the
        // loading dialog stays up for them.
        if (!(o instanceof KnowledgeManager)) {
            return;
        }
        // Dismissed for every KnowledgeManager notification, whether it carries a detail, a
        // message string or anything else, so a failed request does not leave the dialog showing.
        dismissAtDialog();
        if (arg instanceof KnowledgeDetail) {
            KnowledgeDetail detail = (KnowledgeDetail) arg;
            tvTitle.setText(detail.getQuestion());
            tvType.setText(detail.getType_name());
            tvContent.setText(detail.getContent());
            tvShowTime.setText(detail.getShow_time());
            tvAnswer.setText(detail.getAnswer());
            List<AccessoryFileShowBean> files = detail.getFiles();
            // The attachments block is hidden when files is null or empty; the adapter is still
            // given that same list.
            llDownFile.setVisibility(files == null || files.isEmpty() ? View.GONE : View.VISIBLE);
            mFileAdapter.setNewData(files);
        } else if (arg instanceof String) {
            // Any String argument is treated as a message for the user and shown as a toast.
            CommonToast.getInstance((String) arg).show();
        }
    }

    private void openFile(AccessoryFileShowBean bean) {
        showAtDialog();
        // FileDownloader is given dismissAtDialog as its last argument, which ends the loading
        // dialog shown just above.
        FileDownloader.getInstance().open(this, bean.getFilename(), bean.getSrcfile(), this::dismissAtDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the singleton manager would keep a reference to this activity and go on
        // calling update after it is destroyed.
        KnowledgeManager.getInstance().deleteObserver(this);
    }
}
