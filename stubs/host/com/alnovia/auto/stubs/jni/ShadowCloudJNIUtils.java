package com.alnovia.auto.stubs.jni;

import com.alnovia.auto.account.cloud.jni.JNIUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for libauto_account behind cloud's JNIUtils: the library is not loaded, and the client,
 * consumer, privacy and usage-stats values are local ones (LocalCredentials), the same for either
 * value of the flag.
 */
@Implements(JNIUtils.class)
public class ShadowCloudJNIUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getClientId(boolean z) {
        return LocalCredentials.get("clientId");
    }

    @Implementation
    protected static String getClientSecret(boolean z) {
        return LocalCredentials.get("clientSecret");
    }

    @Implementation
    protected static String getConsumerKey(boolean z) {
        return LocalCredentials.get("consumerKey");
    }

    @Implementation
    protected static String getConsumerSecret(boolean z) {
        return LocalCredentials.get("consumerSecret");
    }

    @Implementation
    protected static String getPrivacyAppId() {
        return LocalCredentials.get("privacyAppId");
    }

    @Implementation
    protected static String getPrivacyAppSecret() {
        return LocalCredentials.get("privacyAppSecret");
    }

    @Implementation
    protected static String getUsageStatsKey() {
        return LocalCredentials.get("usageStatsKey");
    }
}
