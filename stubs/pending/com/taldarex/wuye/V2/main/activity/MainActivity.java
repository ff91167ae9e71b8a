package com.taldarex.wuye.V2.main.activity;

import android.app.Activity;

/**
 * Temporary stand-in for the legacy main screen MainActivity (issue 17, still in src-excludes.txt),
 * which the points and experience screens open with "isToLearn" / "isToAnswer". The build compiles
 * this copy only while the real file is excluded.
 */
public class MainActivity extends Activity {
}
