/*
 * Stands in for the XFrame library (com.youth.xframe): the stack of open activities.
 */
package com.youth.xframe.common;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * XActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class XActivityStack {

    private static final XActivityStack INSTANCE = new XActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private XActivityStack() {
    }

    public static XActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void finishAllActivity() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Finishes every activity and ends the app's process.
     */
    public void appExit() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
