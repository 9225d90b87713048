/*
 * Supplies ActivityStackManager objects through the Provider interface. A single shared factory
 * lives in a holder class that the JVM initializes on first access, while each get call builds a
 * brand-new manager through newInstance, so no manager is cached between calls.
 */
package com.alnovia.auto.geely;

import javax.inject.Provider;

public final class ActivityStackManager_Factory implements Provider<ActivityStackManager> {

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first loaded through create, so every caller of
         * create receives this same factory.
         */
        private static final ActivityStackManager_Factory INSTANCE = new ActivityStackManager_Factory();

        private InstanceHolder() {
        }

        public static ActivityStackManager_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityStackManager_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ActivityStackManager newInstance() {
        return new ActivityStackManager();
    }

    @Override
    public ActivityStackManager get() {
        return newInstance();
    }
}
