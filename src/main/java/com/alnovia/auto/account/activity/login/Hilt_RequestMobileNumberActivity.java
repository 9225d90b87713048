/*
 * Gives RequestMobileNumberActivity its dependency injection. It lazily builds one
 * ActivityComponentManager for the activity and exposes that manager's generated component.
 * inject() casts the component to the activity's generated injector to set the subclass's fields.
 * The constructor only registers a listener, and the injection itself waits until the activity has
 * a context. The default ViewModel factory is wrapped so that ViewModels can be supplied from the
 * same component.
 */
package com.alnovia.auto.account.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.alnovia.auto.account.activity.BaseDialogActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * RequestMobileNumberActivity's Hilt base. Injection runs from a context-available listener registered in the
 * constructor, so fields are set during super.onCreate, before subclass code following it.
 */
public abstract class Hilt_RequestMobileNumberActivity extends BaseDialogActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() hands a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a repeated context-available callback or a direct inject()
     * call does not inject twice.
     */
    private boolean injected = false;

    public Hilt_RequestMobileNumberActivity() {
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
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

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
        if (!injected) {
            injected = true;
            ((RequestMobileNumberActivity_GeneratedInjector) generatedComponent()).injectRequestMobileNumberActivity(UnsafeCasts.<RequestMobileNumberActivity>unsafeCast(this));
        }
    }
}
