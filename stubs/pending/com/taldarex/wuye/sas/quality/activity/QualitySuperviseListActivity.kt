package com.taldarex.wuye.sas.quality.activity

import android.app.Activity

/**
 * Temporary stand-in for the screen that the push quality.supervise opens (quality supervision list), which no file of the project
 * holds yet. The build compiles this copy only while no real file stands at the same path.
 */
class QualitySuperviseListActivity : Activity()
