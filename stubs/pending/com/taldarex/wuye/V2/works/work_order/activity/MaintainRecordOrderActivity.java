package com.taldarex.wuye.V2.works.work_order.activity;

import android.app.Activity;

/**
 * Temporary stand-in for the work-order screen MaintainRecordOrderActivity (job W6, missing from the
 * first commit, owned by the work-order module), which the maintenance point screen opens with
 * "RecordOrderInfo" and "EquipmentBean". The build compiles this copy only while no file of the
 * same path is in src/main/java.
 */
public class MaintainRecordOrderActivity extends Activity {
}
