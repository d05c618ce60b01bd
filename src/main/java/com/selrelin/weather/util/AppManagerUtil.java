package com.selrelin.weather.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities, so that each one leaves through the same path.
 */
public class AppManagerUtil {
    private static AppManagerUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Created on the first call and then kept for the process. There is no locking.
     */
    public static AppManagerUtil instance() {
        if (instance == null) {
            instance = new AppManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Stack.add appends, so an activity added twice is held twice. A single remove drops only
        // the first entry.
        activityStack.add(activity);
    }

    /**
     * Forgets the activity and finishes it; a second call, or one for an activity that is already
     * finishing, does nothing more.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
