package com.taldarex.wuye.V2.works.work_order.activity;

import android.app.Activity;

/**
 * Temporary stand-in for the work-order screen InspectionRecordOrderActivity (job W5, missing from
 * the first commit, owned by the work-order module), which the inspection point screen opens with
 * "pointBean" and "RecordOrderInfo" (request 1122). The build compiles this copy only while no file
 * of the same path is in src/main/java.
 */
public class InspectionRecordOrderActivity extends Activity {
}
