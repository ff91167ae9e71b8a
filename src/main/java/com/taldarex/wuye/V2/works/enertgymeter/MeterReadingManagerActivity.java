package com.taldarex.wuye.V2.works.enertgymeter;

import android.os.Bundle;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.databinding.ActivityMeterReadingManagerBinding;

/**
 * 抄表管理 (menu app_0073). The first commit keeps only this screen's name and its menu entry
 * (no extras, no data calls), so it shows its title and nothing more.
 */
public class MeterReadingManagerActivity extends BaseViewBindActivity<ActivityMeterReadingManagerBinding, BasePresenter<?, ?>> {

    @Override
    protected ActivityMeterReadingManagerBinding getmViewBinding() {
        return ActivityMeterReadingManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
