package com.taldarex.wuye.V2.ehs

import android.app.Activity

/**
 * Temporary stand-in for the screen that home menu app_0072 opens (EH3, special-work permits; SpecialWorkManager is its client), which no file of the project
 * holds yet. The build compiles this copy only while no real file stands at the same path.
 */
class SpecialWorkActivity : Activity()
