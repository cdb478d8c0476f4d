/*
 * Tracks live activities in a static list with the most recently created or resumed one last, and
 * forwards each creation to the callback given to create. The instance from create must be
 * registered with the application; the static lookups read the list it keeps.
 */
package com.zlw.base.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, the one in front last, and tells the app of each one created.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface OnActivityCreated {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
    }

    /**
     * Static, so it is shared by every instance; an activity leaves it on destroy.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private final OnActivityCreated onCreated;

    private LifecycleCallbacks(OnActivityCreated onCreated) {
        this.onCreated = onCreated;
    }

    public static Application.ActivityLifecycleCallbacks create(OnActivityCreated onCreated) {
        return new LifecycleCallbacks(onCreated);
    }

    public static Activity getCurrentActivity() {
        // An empty list gives null, as before any activity is created.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity in front, else the application. */
    public static Context getContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : Utils.getApp();
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy so changes to the list cannot break the loop; subclasses of cls are
        // finished too.
        for (Activity activity : new ArrayList<>(activities)) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        onCreated.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Remove then add moves the resumed activity to the end: [A, B] with A resumed becomes [B,
        // A].
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
