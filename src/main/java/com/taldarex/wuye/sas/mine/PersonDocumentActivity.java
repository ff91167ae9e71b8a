/*
 * Shows a yearly points archive through the PersonDocumentManager singleton, which this screen
 * observes from initView to onDestroy. A query checks the year, stores it, and sends three
 * requests: ranking, point items and the first detail page. update() routes replies by runtime
 * type: a ranking bean, the item list, a detail page, or a string shown in the ranking line.
 * Clicking an item requests the detail page for that item in the stored year.
 */
package com.taldarex.wuye.sas.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.sas.mine.bean.DocumentDetailOutBean;
import com.taldarex.wuye.sas.mine.bean.DocumentTypeBean;
import com.taldarex.wuye.sas.mine.bean.IntegraRankingBean;
import com.taldarex.wuye.sas.mine.manager.PersonDocumentManager;
import com.taldarex.wuye.widget.CommonToast;

import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的 → 个人档案（入口隐藏）：输入年份，查我的年度积分排名、积分项和积分明细；点积分项只看该项的明细。
 */
public class PersonDocumentActivity extends BaseActivity implements Observer {

    /**
     * The page size is kept as a string, and every detail request asks for page "1" only.
     */
    private static final String PAGE_SIZE = "20";

    private EditText mYearView;
    private TextView mRankingView;
    /**
     * Year of the last valid query; item clicks reuse it instead of reading the edit box.
     */
    private String mYear;
    private BaseQuickAdapter<DocumentTypeBean, BaseViewHolder> mTypeAdapter;
    private BaseQuickAdapter<DocumentDetailOutBean.Detail, BaseViewHolder> mDetailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_document;
    }

    @Override
    public void initView() {
        titleLayout.setContentTitle("个人档案");
        mYearView = findViewById(R.id.document_year_et);
        mRankingView = findViewById(R.id.document_ranking_tv);
        // The current year is prefilled, but nothing loads until the query button is pressed.
        mYearView.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        RecyclerView typeList = findViewById(R.id.document_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new BaseQuickAdapter<DocumentTypeBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, DocumentTypeBean item) {
                helper.setText(android.R.id.text1, item.name);
            }
        };
        // Uses mYear, not the edit box, so editing the year without querying again keeps the
        // details on the queried year.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) ->
                PersonDocumentManager.getInstance().requestDetail(mYear, "1", PAGE_SIZE, mTypeAdapter.getItem(position).id));
        typeList.setAdapter(mTypeAdapter);
        RecyclerView detailList = findViewById(R.id.document_detail_list);
        detailList.setLayoutManager(new LinearLayoutManager(this));
        mDetailAdapter = new BaseQuickAdapter<DocumentDetailOutBean.Detail, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, DocumentDetailOutBean.Detail item) {
                helper.setText(android.R.id.text1, item.date + "  " + item.typeName + "  " + item.reason + "  +" + item.score);
            }
        };
        detailList.setAdapter(mDetailAdapter);
        findViewById(R.id.document_query_btn).setOnClickListener(v -> query());
        PersonDocumentManager.getInstance().addObserver(this);
    }

    private void query() {
        String year = mYearView.getText().toString().trim();
        // Accepts exactly four digits; "24" and "20a4" are refused. isDigitsOnly is true for an
        // empty string, and the length check rejects it.
        if (!TextUtils.isDigitsOnly(year) || year.length() != 4) {
            CommonToast.getInstance("请输入年份").show();
            return;
        }
        mYear = year;
        // Cleared so the previous year's ranking is not shown while the new one loads.
        mRankingView.setText("");
        PersonDocumentManager.getInstance().requestIntegraRanking(year);
        PersonDocumentManager.getInstance().requestTypeList(year);
        // An empty item id here, where the item click passes the clicked item's id.
        PersonDocumentManager.getInstance().requestDetail(year, "1", PAGE_SIZE, "");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        if (arg instanceof IntegraRankingBean) {
            IntegraRankingBean bean = (IntegraRankingBean) arg;
            mRankingView.setText("第" + bean.ranking + "名 / 共" + bean.total + "人  年度积分：" + bean.score);
        } else if (arg instanceof List) {
            mTypeAdapter.setNewData((List<DocumentTypeBean>) arg);
        } else if (arg instanceof DocumentDetailOutBean) {
            mDetailAdapter.setNewData(((DocumentDetailOutBean) arg).datas);
        } else if (arg instanceof String) {
            mRankingView.setText((String) arg);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps replies from reaching the closing screen.
        PersonDocumentManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
