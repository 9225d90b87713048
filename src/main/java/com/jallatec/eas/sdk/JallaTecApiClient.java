/*
 * Callback contracts for reporting API readiness: Callback covers local readiness, SubCallback
 * adds a remote result with a description, and RemoteCallback carries only that remote result.
 */
package com.jallatec.eas.sdk;

import com.jallatec.eas.framework.sdk.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class JallaTecApiClient {

    @KeepForSdk
    public interface Callback {
        @KeepForSdk
        void onAPIReady(boolean isSuccessful);
    }

    @KeepForSdk
    public interface SubCallback extends Callback {
        @KeepForSdk
        void onRemoteAPIReady(boolean isSuccessful, String desc);
    }

    @KeepForSdk
    public interface RemoteCallback {
        @KeepForSdk
        void onAPIReady(boolean isSuccessful, String desc);
    }
}
