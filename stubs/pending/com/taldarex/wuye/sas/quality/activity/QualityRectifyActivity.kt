package com.taldarex.wuye.sas.quality.activity

import android.app.Activity

/**
 * Temporary stand-in for the project's sas/quality/activity/QualityRectifyActivity (job Q3), which
 * stays in src-excludes.txt until the people and dictionary screens it uses come in. The project
 * check detail opens it with "dataId". The build compiles this copy only while the real file is
 * excluded.
 */
class QualityRectifyActivity : Activity()
