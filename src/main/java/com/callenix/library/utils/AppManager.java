/*
 * Keeps one process-wide stack of activities, with the most recently added on top, behind a lazily
 * created singleton. Callers must add each activity themselves and remove it when it goes away.
 * Entries are dropped only by removeActivity, finishActivitys and closeApp. Lookups by class
 * iterate from the bottom of the stack, so the oldest matching instance is found first.
 */
package com.callenix.library.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * activity 管理类
 */
public class AppManager {
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * Creates the single instance on the first call, and every later call returns that same
     * object.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public boolean removeActivity(Activity activity) {
        return activityStack.remove(activity);
    }

    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    public Activity finishCurrActivity() {
        Activity activity = null;
        activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
        return activity;
    }

    /**
     * Finishes and pops the top activity, size times. For example, with four entries and size 2,
     * the top two are finished and removed and the bottom two remain. Once the stack is empty,
     * finishCurrActivity returns null and remove(null) leaves the stack unchanged.
     */
    public void finishActivitys(int size) {
        for (int i = 0; i < size; i++) {
            activityStack.remove(finishCurrActivity());
        }
    }

    /**
     * Finishes every activity of exactly this class but leaves them in the stack. Instances of
     * subclasses do not match.
     */
    public void finishActivityByCls(Class<?> cls) {
        if (cls != null) {
            for (Activity activity : activityStack) {
                if (activity != null && activity.getClass().equals(cls)) {
                    activity.finish();
                }
            }
        }
    }

    public boolean contains(Class<?> cls) {
        if (cls != null) {
            for (Activity activity : activityStack) {
                // Compares class names rather than Class objects.
                if (activity != null && activity.getClass().getName().equals(cls.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The cast is unchecked, so a caller whose T does not fit cls gets a ClassCastException where
     * the result is assigned.
     */
    public <T extends Activity> T getActivityByCls(Class cls) {
        if (cls != null) {
            for (Activity activity : activityStack) {
                if (activity != null && activity.getClass().equals(cls)) {
                    return (T) activity;
                }
            }
        }
        return null;
    }

    public void closeApp() {
        // Finishes every activity from the top down, then clears whatever entries remain.
        finishActivitys(activityStack.size());
        activityStack.clear();
    }
}
