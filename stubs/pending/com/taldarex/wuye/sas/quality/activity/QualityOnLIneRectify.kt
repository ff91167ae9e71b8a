package com.taldarex.wuye.sas.quality.activity

import android.app.Activity

/**
 * Temporary stand-in for the project's sas/quality/activity/QualityOnLIneRectify (job Q7: rectify,
 * audit, supervise one bill), which stays in src-excludes.txt until its countdown, history and
 * supervise beans come in. The rectification tabs open it with "item" and "flag". The build compiles
 * this copy only while the real file is excluded.
 */
class QualityOnLIneRectify : Activity()
