package com.taldarex.wuye.sas.quality.activity

import android.app.Activity

/**
 * Temporary stand-in for the project's sas/quality/activity/QualityChangeActivity (job Q7), which
 * stays in src-excludes.txt until its tab fragments and the time filters come in. The quality home
 * page opens it with no extras. The build compiles this copy only while the real file is excluded.
 */
class QualityChangeActivity : Activity()
