/*
 * Keeps an app-wide handle on the Application and a list of weak references to activities in
 * creation order, and stores a selected grade item as JSON in preferences. init(Application) must
 * run first: it sets the application and the list, then registers lifecycleCallbacks, whose
 * created and destroyed hooks append to and remove from that list. getTopActivity reads the last
 * entry and getPreviousActivity the one before it. The weak references do not keep activities from
 * being collected, and an entry whose activity was collected makes these getters return null.
 */
package com.jalrorix.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brirafen.common.bean.SysConfigGradeItem;

import app.support.AppPrefs;
import app.support.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityTracker {
    public static Application application;
    /**
     * Ordered oldest to newest by creation and null until init runs, so addActivity,
     * removeActivity and findIndexByClassName all need init to have run first.
     */
    public static List<WeakReference<Activity>> activityRefs;
    /**
     * Set once lifecycleCallbacks is registered, so a repeated init unregisters before registering
     * again and the callbacks stay registered only once.
     */
    public static boolean registered = false;

    public static Activity getPreviousActivity() {
        if (activityRefs != null && activityRefs.size() > 1) {
            // With entries A, B and C the index is size minus 2, which is 1, giving B; with fewer
            // than two entries the method returns null.
            WeakReference<Activity> prevActRef = activityRefs.get(activityRefs.size() - 2);
            if (prevActRef != null) {
                return prevActRef.get();
            }
        }
        return null;
    }

    public static List<WeakReference<Activity>> getActivityRefs() {
        return activityRefs;
    }

    public static Activity getTopActivity() {
        if (activityRefs != null && activityRefs.size() > 0) {
            WeakReference<Activity> mostRecentActivityRef
                = activityRefs.get(activityRefs.size() - 1);
            if (mostRecentActivityRef != null) {
                return mostRecentActivityRef.get();
            }
        }
        return null;
    }

    public static void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> ref = iterator.next();
            // Compares by identity; an entry whose activity was already collected returns null
            // here and is not matched.
            if (ref.get() == activity) {
                // The break right after list.remove is needed, because advancing the iterator
                // after the list changed would throw ConcurrentModificationException.
                activityRefs.remove(ref);
                break;
            }
        }
    }

    /**
     * Matches on the simple class name without its package and skips cleared entries, returning
     * the index of the oldest match or -1 when nothing matches.
     */
    public static int findIndexByClassName(String actName) {
        for (int i = 0; i < activityRefs.size(); i++) {
            WeakReference<Activity> ref = activityRefs.get(i);
            if (ref.get() == null) {
                continue;
            }
            if (TextUtils.equals(ref.get().getClass().getSimpleName(), actName)) {
                return i;
            }
        }
        return -1;
    }

    public static Application getApplication() {
        // Fails fast with NullPointerException until init has stored the application.
        if (application == null) {
            throw new NullPointerException("u should init first");
        }
        return application;
    }

    /**
     * The application as a context; throws until init(Application) has run.
     */
    public static Context getContext() {
        return getApplication();
    }

    public static Application getApp() {
        return getApplication();
    }

    /**
     * Only the created and destroyed hooks act, keeping activityRefs in step with activities that
     * exist; the other hooks are empty.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            addActivity(activity);

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            removeActivity(activity);

        }
    };


    public static SysConfigGradeItem getGradeItem(Context context) {
        // The same string is both the preference file name and the key; a missing value reads as
        // the empty string and yields null.
        String gradeItem = AppPrefs.getInstance(context).getPrefs("sp_select_grade_item").getString("sp_select_grade_item", "");
        if (!TextUtils.isEmpty(gradeItem)) {
            try {
                return new Gson().fromJson(gradeItem, SysConfigGradeItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(null, null, "xyz 年级选择数据转化异常 Exception = " + e.toString() + "    gradeItemStr =  " + gradeItem);
            }
        }
        return null;
    }

    /**
     * 保存年级
     */
    public static void saveGradeItem(Context context, SysConfigGradeItem gradeItem) {
        // Gson writes a null item as the text null, which getGradeItem parses back to null.
        String json = new Gson().toJson(gradeItem);
        AppPrefs.getInstance(context).getPrefs("sp_select_grade_item").edit().putString("sp_select_grade_item", json).apply();
    }

    public static void addActivity(Activity activity) {
        // Appended at the end, so the last entry is the newest activity still tracked.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        activityRefs.add(activityRef);
    }


    public static void init(Application app) {
        // Only the first call stores the application and creates the list; later calls keep both,
        // so a different Application passed later is ignored.
        if (application == null) {
            application = app;
            activityRefs = new ArrayList<>();
        }
        if (registered) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registered = true;
    }


}
