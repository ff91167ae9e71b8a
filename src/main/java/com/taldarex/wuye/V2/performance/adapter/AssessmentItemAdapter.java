/*
 * Binds each appraisal item to a row with its name, full score and lead's score, plus an EditText
 * for the self score that is enabled only when the adapter was built editable. Each EditText keeps
 * its current TextWatcher in its view tag. convert removes the old watcher before setting text, so
 * refilling a recycled row neither writes into the previous item nor runs onScoreChanged. It then
 * attaches a new watcher bound to this item.
 */
package com.taldarex.wuye.V2.performance.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean.ItemBean;

/**
 * Appraisal items: name, full score, my score (typed in while self-evaluating) and the lead's score.
 */
public class AssessmentItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {
    private final boolean editable;
    private final Runnable onScoreChanged;

    public AssessmentItemAdapter(boolean editable, Runnable onScoreChanged) {
        super(R.layout.item_assessment_layout);
        this.editable = editable;
        this.onScoreChanged = onScoreChanged;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemBean item) {
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.full_score_tv, "满分" + item.fullScore)
                .setText(R.id.lead_score_tv, item.leadScore == null ? "" : "评分" + item.leadScore);
        EditText scoreEt = helper.getView(R.id.score_et);
        Object old = scoreEt.getTag();
        if (old instanceof TextWatcher) {
            scoreEt.removeTextChangedListener((TextWatcher) old);
        }
        scoreEt.setText(item.selfScore == null ? "" : item.selfScore);
        scoreEt.setEnabled(editable);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the typed text in the ItemBean this row was bound to, so the adapter's
                // data carries the score. Trimming turns " 8 " into "8".
                item.selfScore = s.toString().trim();
                if (onScoreChanged != null) {
                    onScoreChanged.run();
                }
            }
        };
        scoreEt.addTextChangedListener(watcher);
        scoreEt.setTag(watcher);
    }
}
