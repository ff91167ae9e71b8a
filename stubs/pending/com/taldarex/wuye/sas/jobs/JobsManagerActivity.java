package com.taldarex.wuye.sas.jobs;

import android.app.Activity;

/**
 * Temporary stand-in for the project's JobsManagerActivity (src/main/java, same path, still in
 * src-excludes.txt), which the home menu (MenusUtil), the Mine tab or push routing name. The build
 * compiles this copy only while the real file is excluded.
 */
public class JobsManagerActivity extends Activity {
}
