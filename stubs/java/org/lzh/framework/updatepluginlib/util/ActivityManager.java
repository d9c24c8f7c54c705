// Stand-in helper of UpdatePlugin (org.lzh.framework.updatepluginlib; the library is not served): the library
// is given no Context, so it follows the app's resumed activity to find where to ask and which app to
// compare versions with. An activity resumed before it started following is looked up in the
// ActivityThread's records.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.Map;

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager sInstance;
    private Application mApplication;
    private Activity mTop;

    public static synchronized ActivityManager get() {
        Application current = null;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        // A host that starts the app afresh in the same process gets followed afresh.
        if (sInstance == null || (current != null && current != sInstance.mApplication)) {
            sInstance = new ActivityManager();
            sInstance.mApplication = current;
            if (current != null) {
                current.registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity resumed last, or null when none is alive. */
    public Activity topActivity() {
        if (mTop == null) {
            mTop = findResumed();
        }
        return mTop != null && !mTop.isFinishing() ? mTop : null;
    }

    private static Activity findResumed() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTop = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTop = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mTop == activity) {
            mTop = null;
        }
    }
}
