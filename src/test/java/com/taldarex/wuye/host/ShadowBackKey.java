package com.taldarex.wuye.host;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The back key that no view, callback or override of the screen takes ends, on a phone, in the activity's
 * own finish() (the system asks it to finish); Robolectric's ShadowActivity only marks it finished.
 */
@Implements(Activity.class)
public class ShadowBackKey extends ShadowActivity {

    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
