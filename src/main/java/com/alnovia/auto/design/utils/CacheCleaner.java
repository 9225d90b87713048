/*
 * Clears cached resource values through reflection on private framework and AndroidX fields.
 * clearCachesForTheme removes the ResourcesCompat color state list entries whose key holds this
 * context's theme. It then calls clearAllCaches, which invokes clearAllCaches on the context's
 * ResourcesImpl. Failures are logged at debug level and otherwise swallowed, so callers get no
 * signal.
 */
package com.alnovia.auto.design.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class CacheCleaner {

    public static void clearAllCaches(Context context) {
        try {
            // A missing field or method on this platform lands in the catch, and all caches stay
            // as they were.
            Field resourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
            resourcesImplField.setAccessible(true);
            Object resourcesImpl = resourcesImplField.get(context.getResources());
            Method method = resourcesImpl.getClass().getDeclaredMethod("clearAllCaches");
            method.setAccessible(true);
            method.invoke(resourcesImpl);
        } catch (NoSuchFieldException | IllegalAccessException
                | InvocationTargetException | NoSuchMethodException e) {
            Log.d("CacheCleaner", "clearAllCaches Exception");
        }
    }

    public static void clearCachesForTheme(Context context) {
        try {
            Field colorStateCacheLockField = ResourcesCompat.class.getDeclaredField("sColorStateCacheLock");
            colorStateCacheLockField.setAccessible(true);
            // Both fields are static, hence get(null).
            Object colorStateCacheLock = colorStateCacheLockField.get(null);
            Field colorStateCacheField = ResourcesCompat.class.getDeclaredField("sColorStateCaches");
            colorStateCacheField.setAccessible(true);
            Map<Object, ?> cache = (Map<Object, ?>) colorStateCacheField.get(null);
            // Iteration and removal run under the lock object read from sColorStateCacheLock.
            synchronized (colorStateCacheLock) {
                Iterator<Object> keys = cache.keySet().iterator();
                while (keys.hasNext()) {
                    Object key = keys.next();
                    Field keyField = key.getClass().getDeclaredField("mTheme");
                    keyField.setAccessible(true);
                    Resources.Theme theme = (Resources.Theme) keyField.get(key);
                    // Theme equality decides removal, so entries cached for other themes stay.
                    if (key != null && context.getTheme().equals(theme)) {
                        // Removing through the iterator avoids ConcurrentModificationException
                        // while walking the key set.
                        keys.remove();
                    }
                }
            }
            // Reached only if the compat pass threw nothing; any exception there skips this call
            // too.
            clearAllCaches(context);
        } catch (Exception e) {
            Log.d("CacheCleaner", "clearCachesForTheme Exception");
        }
    }

}
