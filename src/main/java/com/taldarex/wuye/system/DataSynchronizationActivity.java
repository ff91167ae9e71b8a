/*
 * Forwards straight to SynchronizeDataActivity and closes itself, so it never shows a screen of
 * its own.
 */
package com.taldarex.wuye.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldarex.wuye.V2.mine.activity.SynchronizeDataActivity;

/**
 * 设置 → 数据同步。第一次提交只留下了类名；同步的选择与下载由 SynchronizeDataActivity /
 * SynchronizeDetailActivity 完成，这里转到选择页。
 */
public class DataSynchronizationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SynchronizeDataActivity.class));
        // Finishing right after the start keeps this empty screen out of the back stack, so
        // leaving the selection page does not land here.
        finish();
    }
}
