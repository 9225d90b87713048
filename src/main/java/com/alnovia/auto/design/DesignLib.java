/*
 * Installs a FlymeLayoutFactory as the LayoutInflater's Factory2 for the application and for each
 * activity, and tracks the most recently resumed activity. init registers the singleton for
 * activity lifecycle callbacks and installs a factory on the application context. Each activity
 * then gets its own factory in onActivityPreCreated, before its views are inflated. Factories are
 * kept per context in a WeakHashMap and removed when the activity is destroyed.
 */
package com.alnovia.auto.design;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.alnovia.auto.design.app.FlymeLayoutFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class DesignLib implements Application.ActivityLifecycleCallbacks {
    public static final DesignLib INSTANCE = new DesignLib();
    private static final String TAG = "DesignLib";
    /**
     * Created lazily in getSkinLayoutFactory; weak keys let a context be collected even if its
     * entry is never removed.
     */
    private static Map<Context, FlymeLayoutFactory> skinFactoryMap;
    /**
     * Starts empty, so isCurrentActivity returns false until an activity resumes.
     */
    private static WeakReference<Activity> curActivity = new WeakReference<>(null);

    private DesignLib() {
    }

    private Activity getCurActivity() {
        return curActivity.get();
    }

    /**
     * Returns the factory already stored for this context, or creates, stores and returns a new
     * one, so one context never gets two factories.
     */
    private FlymeLayoutFactory getSkinLayoutFactory(Context context) {
        if (skinFactoryMap == null) {
            skinFactoryMap = new WeakHashMap();
        }
        FlymeLayoutFactory flymeLayoutFactory = skinFactoryMap.get(context);
        if (flymeLayoutFactory != null) {
            return flymeLayoutFactory;
        }
        FlymeLayoutFactory factory = new FlymeLayoutFactory();
        skinFactoryMap.put(context, factory);
        return factory;
    }

    public static final void init(Application application) {
        DesignLib designLib = INSTANCE;
        application.registerActivityLifecycleCallbacks(designLib);
        designLib.installedLayoutFactory(application);
    }

    private void installedLayoutFactory(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        // A LayoutInflater accepts a factory only once, so an existing one is left in place and
        // the skip is only logged.
        if (from.getFactory() == null) {
            from.setFactory2(getSkinLayoutFactory(context));
        } else {
            Log.i(TAG, "The Activity's LayoutInflater already has a Factory installed so we can not install USkinFactory's");
        }
    }

    private void setCurActivity(Activity activity) {
        curActivity = new WeakReference<>(activity);
    }

    /**
     * Uses equals against the last resumed activity; false when none has resumed or that activity
     * has been collected.
     */
    public final boolean isCurrentActivity(Context context) {
        return context.equals(getCurActivity());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the destroyed activity's factory so the map stops holding it.
        skinFactoryMap.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Runs before the activity's onCreate, so the factory is in place before setContentView
        // inflates any views.
        installedLayoutFactory(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The weak reference lets the activity be collected after it is gone, even though it stays
        // the current one here.
        setCurActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
