package com.taldarex.wuye.V2.login.activity;

import android.app.Activity;

/**
 * Temporary stand-in for the project's NewLoginActivity (src/main/java, same path), which reaches
 * NewMainActivity and so every module. Base.LogoutUtil and HttpResultObserver name it; the build
 * compiles this copy only while the real file is listed in src-excludes.txt.
 */
public class NewLoginActivity extends Activity {
}
