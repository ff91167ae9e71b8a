/*
 * Shows each match as its line with the project in full-width brackets, above the point name and
 * its planned start and end times. A tap starts NormalInspectionPointActivity with the point,
 * billStatus "扫码" and the point's standard. The standard is looked up in local storage at tap
 * time. This chooser then closes.
 */
package com.taldarex.wuye.V2.normalInspection.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.normalInspection.bean.ScanMorePoint;
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper;
import com.taldarex.wuye.V2.normalInspection.util.IntentDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A scanned code matches points of several stored task bills ("points_key" via IntentDataHelper):
 * the user picks the bill, and that point opens for inspection as after a single match.
 */
public class ScanInspectionPointActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_more_point;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.taldarex_title)).setText("选择巡检任务");
        // The screen's own title bar: back simply closes the chooser.
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        // May be null when nothing is stored under the passed key; the list is then shown empty.
        List<ScanMorePoint> points = IntentDataHelper.getData(getIntent().getStringExtra("points_key"));
        BaseQuickAdapter<ScanMorePoint, BaseViewHolder> adapter =
                new BaseQuickAdapter<ScanMorePoint, BaseViewHolder>(R.layout.item_scan_more_point) {
                    @Override
                    protected void convert(BaseViewHolder helper, ScanMorePoint item) {
                        // For example, line "A" in project "B" reads "A（B）".
                        helper.setText(R.id.scan_more_line_tv, item.getLineName() + "（" + item.getProjectName() + "）");
                        helper.setText(R.id.scan_more_point_tv, item.getScanPoint().getObjName()
                                + "  " + item.getPlanstarttime() + " ~ " + item.getPlanendtime());
                    }
                };
        // An empty list keeps getData() non-null, so the click handler's lookup never meets null.
        adapter.setNewData(points == null ? new ArrayList<>() : points);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Reads from the adapter's own data, so the position maps to the tapped row.
            ScanMorePoint item = adapter.getData().get(position);
            // The standard is fetched by the point's standardId from NormalInspectionDbHelper's
            // single instance when the row is tapped.
            startActivity(new Intent(this, NormalInspectionPointActivity.class).putExtra("billStatus", "扫码")
                    .putExtra("standardBean", NormalInspectionDbHelper.getInstance()
                            .getNormalInspectionStandard(item.getScanPoint().getStandardId()))
                    .putExtra("pointBean", item.getScanPoint()));
            // Closing after the start means going back from the inspection screen skips this
            // chooser.
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.scan_more_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
