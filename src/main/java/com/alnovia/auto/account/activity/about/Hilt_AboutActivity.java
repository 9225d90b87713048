/*
 * Gives AboutActivity its activity component and injects it once. The constructor registers a
 * listener that calls inject. inject fetches the component from a lazily created
 * ActivityComponentManager and casts it to AboutActivity_GeneratedInjector, passing this activity.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package com.alnovia.auto.account.activity.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.alnovia.auto.account.activity.BaseCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * AboutActivity's Hilt base. Injection runs from a context-available listener registered in the
 * constructor, so fields are set during super.onCreate, before subclass code following it.
 */
public abstract class Hilt_AboutActivity extends BaseCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_AboutActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps two racing callers from each
                    // creating a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that runs at most once per activity, under componentManagerLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against a repeated context-available callback or an explicit call injecting
        // twice.
        if (!injected) {
            injected = true;
            ((AboutActivity_GeneratedInjector) generatedComponent()).injectAboutActivity(UnsafeCasts.<AboutActivity>unsafeCast(this));
        }
    }
}
