package com.taldarex.wuye.sas.jobs

import android.app.Activity

/**
 * Temporary stand-in for the screen that home menu app_0051 opens (PM1, node jobs; JobsManager is its client), which no file of the project
 * holds yet. The build compiles this copy only while no real file stands at the same path.
 */
class NodeJobsManagerActivity : Activity()
