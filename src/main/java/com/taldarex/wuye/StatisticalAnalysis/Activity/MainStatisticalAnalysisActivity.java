package com.taldarex.wuye.StatisticalAnalysis.Activity;

import com.taldarex.wuye.Base.BaseActivity;
import com.taldarex.wuye.R;

/**
 * 统计分析 (menu app_0028). The first commit keeps only this screen's name and its menu entry (no extras, no data calls),
 * so it shows its title and nothing more.
 */
public class MainStatisticalAnalysisActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_statistical_analysis;
    }

    @Override
    public void initView() {
    }
}
