package com.taldarex.wuye.V2.earlywarning.activity

import android.app.Activity

/**
 * Temporary stand-in for the project's CallPoliceActivity (src/main/java, same path, still in
 * src-excludes.txt), which the home menu (MenusUtil), the Mine tab or push routing name. The build
 * compiles this copy only while the real file is excluded.
 */
class CallPoliceActivity : Activity()
