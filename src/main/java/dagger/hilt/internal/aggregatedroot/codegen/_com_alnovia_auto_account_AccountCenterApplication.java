package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedRoot(
    root = "com.alnovia.auto.account.AccountCenterApplication",
    rootPackage = "com.alnovia.auto.account",
    originatingRoot = "com.alnovia.auto.account.AccountCenterApplication",
    originatingRootPackage = "com.alnovia.auto.account",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "AccountCenterApplication",
    originatingRootSimpleNames = "AccountCenterApplication"
)
public class _com_alnovia_auto_account_AccountCenterApplication {
}
