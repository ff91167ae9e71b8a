package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity

/**
 * Temporary stand-in for the work-order materials screen (job W20), which the work-order detail
 * opens with "workOrderDetailBean". The real file still waits for its missing presenter, adapter and
 * the shared tree pickers; the build compiles this copy only while that file is excluded.
 */
class MaterialUpdateActivity : Activity()
