/*
 * Keeps one process-wide list of weak references to activities in the order addActivity received
 * them. Callers can finish the newest one, every activity of a class, everything above the newest
 * activity of a class, or all of them. Each operation first calls liveActivities, which prunes
 * entries that were collected or are finishing, then works on the snapshot it returns. The alias
 * methods each forward to one of these implementations.
 */
package com.telrodex.common;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开的Activity栈(后打开的在后面)。只保存弱引用,已finish或已回收的在每次访问时移除。
 */
public class AppManager {
    /**
     * Created eagerly when the class loads; both getters return this one instance.
     */
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Weak references keep the list from holding destroyed activities in memory. The last entry is
     * the newest.
     */
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public static AppManager getInstance() {
        return getAppManager();
    }

    /**
     * 还开着的Activity,栈底在前
     */
    private List<Activity> liveActivities() {
        List<Activity> live = new ArrayList<>();
        // Removing through the iterator avoids a ConcurrentModificationException. The returned
        // list is a separate copy, so callers can finish activities while looping over it.
        for (Iterator<WeakReference<Activity>> it = stack.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            } else {
                live.add(activity);
            }
        }
        return live;
    }

    public void addActivity(Activity activity) {
        // Pruning first stops dead entries from piling up. Adding the same activity twice stores
        // it twice.
        liveActivities();
        stack.add(new WeakReference<>(activity));
    }

    /**
     * 结束当前(最后打开的)Activity
     */
    public void finishActivity() {
        List<Activity> live = liveActivities();
        if (!live.isEmpty()) {
            // The last live entry is the most recently added activity.
            finishActivity(live.get(live.size() - 1));
        }
    }

    public void finishCurrentActivity() {
        finishActivity();
    }

    public void finishActivity(Activity activity) {
        // Null and already-finishing activities are skipped; the prune that follows drops the one
        // just finished.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        liveActivities();
    }

    public void killActivity(Activity activity) {
        finishActivity(activity);
    }

    /**
     * 结束该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over the snapshot, so the pruning inside finishActivity does not disturb the loop.
        // The class must match exactly, so subclasses are not finished.
        for (Activity activity : liveActivities()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishActivityOfClass(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishAllActivity() {
        for (Activity activity : liveActivities()) {
            activity.finish();
        }
        // Finishing entries would be pruned anyway, so the list is simply emptied.
        stack.clear();
    }

    /**
     * 回到该类最上面的一个Activity,关闭它之上的所有Activity;栈里没有该类时什么也不做
     */
    public void returnToActivity(Class<?> cls) {
        List<Activity> live = liveActivities();
        // Searches from the newest entry, then finishes those above the match, newest first. For
        // [A, B, A, C, D] and class A, the match is at index 2: D and C are finished and A, B, A
        // remain.
        for (int i = live.size() - 1; i >= 0; i--) {
            if (live.get(i).getClass().equals(cls)) {
                for (int j = live.size() - 1; j > i; j--) {
                    finishActivity(live.get(j));
                }
                return;
            }
        }
    }

    public void backToActivity(Class<?> cls) {
        returnToActivity(cls);
    }

    public void returnTo(Class<?> cls) {
        returnToActivity(cls);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : liveActivities()) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public boolean isActivityOpen(Class<?> cls) {
        return hasActivity(cls);
    }

    public boolean isActivityExist(Class<?> cls) {
        return hasActivity(cls);
    }

    /**
     * 退出应用:关闭所有Activity
     */
    public void exitApp() {
        finishAllActivity();
    }

    public void exitApp(Context context) {
        exitApp();
    }
}
