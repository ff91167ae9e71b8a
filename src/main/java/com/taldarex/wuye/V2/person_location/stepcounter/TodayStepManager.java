/*
 * Starts TodayStepService with an explicit intent; a second call while it runs only delivers
 * another start command.
 */
package com.taldarex.wuye.V2.person_location.stepcounter;

import android.content.Context;
import android.content.Intent;

/**
 * 启动计步服务
 */
public class TodayStepManager {

    public static void startStepService(Context context) {
        context.startService(new Intent(context, TodayStepService.class));
    }
}
