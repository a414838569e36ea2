// Stand-in for the Hyphenate helpdesk UI kit: its helpers that the app calls.
package com.hyphenate.helpdesk.easeui.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CommonUtils {

    /** Whether the current task holds just one activity. */
    public static boolean isSingleActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = null;
        try {
            tasks = manager.getRunningTasks(1);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1;
    }
}
