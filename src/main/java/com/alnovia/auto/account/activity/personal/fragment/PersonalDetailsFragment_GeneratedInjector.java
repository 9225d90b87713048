/*
 * Entry point installed in the fragment component; the generated component is cast to this type to
 * inject PersonalDetailsFragment's fields.
 */
package com.alnovia.auto.account.activity.personal.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PersonalDetailsFragment.class)
public interface PersonalDetailsFragment_GeneratedInjector {
    void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment);
}
