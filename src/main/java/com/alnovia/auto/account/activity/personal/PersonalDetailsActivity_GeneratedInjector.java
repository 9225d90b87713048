/*
 * Entry point installed in the activity component; the base activity's inject() casts the
 * generated component to this type to inject PersonalDetailsActivity.
 */
package com.alnovia.auto.account.activity.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PersonalDetailsActivity.class)
public interface PersonalDetailsActivity_GeneratedInjector {
    void injectPersonalDetailsActivity(PersonalDetailsActivity personalDetailsActivity);
}
