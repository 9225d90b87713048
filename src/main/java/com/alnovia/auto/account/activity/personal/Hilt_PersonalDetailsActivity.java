/*
 * Wires Hilt field injection into the personal-details activity. The constructor registers a
 * listener that calls inject() once a context is available. inject() then asks the component
 * manager for the activity component and casts it to the generated injector to fill the subclass's
 * fields. componentManager() creates that manager lazily, with double-checked locking, so every
 * caller shares a single instance. The default ViewModel factory is wrapped so that view models
 * can be supplied from the same Hilt graph.
 */
package com.alnovia.auto.account.activity.personal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.alnovia.auto.account.activity.BaseCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalDetailsActivity extends BaseCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager once
     * another thread has assigned it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so the fields are injected at most once, even if the context-available
     * callback fires again.
     */
    private boolean injected = false;

    public Hilt_PersonalDetailsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred to this callback rather than done in the constructor, so it runs
        // only once the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PersonalDetailsActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Checked a second time inside the lock so that two threads arriving together create only
        // one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so a subclass can override it to return a different manager;
     * componentManager() calls it at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so a call made during injection returns without
            // injecting a second time.
            this.injected = true;
            ((PersonalDetailsActivity_GeneratedInjector) generatedComponent()).injectPersonalDetailsActivity((PersonalDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback that the Hilt factory delegates to for view
        // models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
