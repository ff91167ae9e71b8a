package com.taldarex.wuye.renovation.activity

import android.app.Activity

/**
 * Temporary stand-in for the screen that the home menu opens (R1, renovation inspection list), which no file of the project
 * holds yet. The build compiles this copy only while no real file stands at the same path.
 */
class RenovationInspectionListActivity : Activity()
