/*
 * Performs field injection of eight dependencies into PersonalDetailsFragment. The constructor
 * stores one Provider per dependency. injectMembers resolves each provider with get() and passes
 * the value to a static setter that assigns the fragment's field directly. Those fields are
 * assigned straight from this class, so they must stay non-private and visible from this package,
 * or the setters stop compiling. The static setters can also be called on their own to assign a
 * single field without an injector instance.
 */
package com.alnovia.auto.account.activity.personal.fragment;

import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer;
import com.alnovia.auto.geely.repository.IViewRepository;
import com.jallaza.account.data.local.ILocalKVRepository;
import com.jallaza.account.domain.cloudsync.GetCloudSyncDialogContentUseCase;
import com.jallaza.account.domain.cloudsync.GetCloudSyncSwitchStatusUseCase;
import com.jallaza.account.domain.cloudsync.GetCloudSyncTimeUseCase;
import com.jallaza.account.domain.cloudsync.SetCloudSyncSwitchStatusUseCase;
import com.jallaza.account.domain.cloudsync.UploadSettingsDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so one injector can be reused for many fragments, and each
 * injectMembers call fetches its values at that moment.
 */
public final class PersonalDetailsFragment_MembersInjector implements MembersInjector<PersonalDetailsFragment> {
    /**
     * Whether get() returns a fresh or shared instance depends on how each binding is scoped in
     * the component, not on this class.
     */
    private final Provider<GetCloudSyncDialogContentUseCase> getCloudSyncDialogContentUseCaseProvider;
    private final Provider<GetCloudSyncSwitchStatusUseCase> getCloudSyncSwitchStatusUseCaseProvider;
    private final Provider<GetCloudSyncTimeUseCase> getCloudSyncTimeUseCaseProvider;
    private final Provider<ILocalKVRepository> iLocalKVRepositoryProvider;
    private final Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider;
    private final Provider<SetCloudSyncSwitchStatusUseCase> setCloudSyncSwitchStatusUseCaseProvider;
    private final Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider;
    private final Provider<IViewRepository> viewRepositoryProvider;

    /**
     * The parameter order differs from the field declaration order; create and injectMembers use
     * this same constructor order. Each Provider has a distinct type argument, so a swapped
     * argument fails to compile.
     */
    public PersonalDetailsFragment_MembersInjector(Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider2, Provider<GetCloudSyncTimeUseCase> getCloudSyncTimeUseCaseProvider2, Provider<GetCloudSyncDialogContentUseCase> getCloudSyncDialogContentUseCaseProvider2, Provider<SetCloudSyncSwitchStatusUseCase> setCloudSyncSwitchStatusUseCaseProvider2, Provider<GetCloudSyncSwitchStatusUseCase> getCloudSyncSwitchStatusUseCaseProvider2, Provider<ILocalKVRepository> iLocalKVRepositoryProvider2, Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider2, Provider<IViewRepository> viewRepositoryProvider2) {
        this.uploadSettingsDataUseCaseProvider = uploadSettingsDataUseCaseProvider2;
        this.getCloudSyncTimeUseCaseProvider = getCloudSyncTimeUseCaseProvider2;
        this.getCloudSyncDialogContentUseCaseProvider = getCloudSyncDialogContentUseCaseProvider2;
        this.setCloudSyncSwitchStatusUseCaseProvider = setCloudSyncSwitchStatusUseCaseProvider2;
        this.getCloudSyncSwitchStatusUseCaseProvider = getCloudSyncSwitchStatusUseCaseProvider2;
        this.iLocalKVRepositoryProvider = iLocalKVRepositoryProvider2;
        this.multiPlatformFuncViewerProvider = multiPlatformFuncViewerProvider2;
        this.viewRepositoryProvider = viewRepositoryProvider2;
    }

    /**
     * Static factory with the same parameter order as the constructor, so a caller can build the
     * injector without naming the class's constructor.
     */
    public static MembersInjector<PersonalDetailsFragment> create(Provider<UploadSettingsDataUseCase> uploadSettingsDataUseCaseProvider2, Provider<GetCloudSyncTimeUseCase> getCloudSyncTimeUseCaseProvider2, Provider<GetCloudSyncDialogContentUseCase> getCloudSyncDialogContentUseCaseProvider2, Provider<SetCloudSyncSwitchStatusUseCase> setCloudSyncSwitchStatusUseCaseProvider2, Provider<GetCloudSyncSwitchStatusUseCase> getCloudSyncSwitchStatusUseCaseProvider2, Provider<ILocalKVRepository> iLocalKVRepositoryProvider2, Provider<IMultiPlatformFuncViewer> multiPlatformFuncViewerProvider2, Provider<IViewRepository> viewRepositoryProvider2) {
        return new PersonalDetailsFragment_MembersInjector(uploadSettingsDataUseCaseProvider2, getCloudSyncTimeUseCaseProvider2, getCloudSyncDialogContentUseCaseProvider2, setCloudSyncSwitchStatusUseCaseProvider2, getCloudSyncSwitchStatusUseCaseProvider2, iLocalKVRepositoryProvider2, multiPlatformFuncViewerProvider2, viewRepositoryProvider2);
    }

    /**
     * Assigns the fields one after another in constructor order; if any get() throws, the fields
     * before it stay set and the ones after it keep their old values.
     */
    public void injectMembers(PersonalDetailsFragment personalDetailsFragment) {
        // The resolved value is passed through the matching static setter, so injectMembers and
        // any direct caller assign the field in exactly the same way.
        injectUploadSettingsDataUseCase(personalDetailsFragment, this.uploadSettingsDataUseCaseProvider.get());
        injectGetCloudSyncTimeUseCase(personalDetailsFragment, this.getCloudSyncTimeUseCaseProvider.get());
        injectGetCloudSyncDialogContentUseCase(personalDetailsFragment, this.getCloudSyncDialogContentUseCaseProvider.get());
        injectSetCloudSyncSwitchStatusUseCase(personalDetailsFragment, this.setCloudSyncSwitchStatusUseCaseProvider.get());
        injectGetCloudSyncSwitchStatusUseCase(personalDetailsFragment, this.getCloudSyncSwitchStatusUseCaseProvider.get());
        // The local key-value repository is injected alongside the cloud-sync use cases, in the
        // same pass.
        injectILocalKVRepository(personalDetailsFragment, this.iLocalKVRepositoryProvider.get());
        injectMultiPlatformFuncViewer(personalDetailsFragment, this.multiPlatformFuncViewerProvider.get());
        // Last assignment; once it returns, all eight fields hold values from their providers,
        // assuming none of the providers returned null.
        injectViewRepository(personalDetailsFragment, this.viewRepositoryProvider.get());
    }

    /**
     * Plain assignment with no null check, and it overwrites any value already in the field.
     */
    public static void injectUploadSettingsDataUseCase(PersonalDetailsFragment personalDetailsFragment, UploadSettingsDataUseCase uploadSettingsDataUseCase) {
        personalDetailsFragment.uploadSettingsDataUseCase = uploadSettingsDataUseCase;
    }

    public static void injectGetCloudSyncTimeUseCase(PersonalDetailsFragment personalDetailsFragment, GetCloudSyncTimeUseCase getCloudSyncTimeUseCase) {
        personalDetailsFragment.getCloudSyncTimeUseCase = getCloudSyncTimeUseCase;
    }

    public static void injectGetCloudSyncDialogContentUseCase(PersonalDetailsFragment personalDetailsFragment, GetCloudSyncDialogContentUseCase getCloudSyncDialogContentUseCase) {
        personalDetailsFragment.getCloudSyncDialogContentUseCase = getCloudSyncDialogContentUseCase;
    }

    public static void injectSetCloudSyncSwitchStatusUseCase(PersonalDetailsFragment personalDetailsFragment, SetCloudSyncSwitchStatusUseCase setCloudSyncSwitchStatusUseCase) {
        personalDetailsFragment.setCloudSyncSwitchStatusUseCase = setCloudSyncSwitchStatusUseCase;
    }

    public static void injectGetCloudSyncSwitchStatusUseCase(PersonalDetailsFragment personalDetailsFragment, GetCloudSyncSwitchStatusUseCase getCloudSyncSwitchStatusUseCase) {
        personalDetailsFragment.getCloudSyncSwitchStatusUseCase = getCloudSyncSwitchStatusUseCase;
    }

    /**
     * Same pattern as the other setters: it writes the field directly and validates nothing.
     */
    public static void injectILocalKVRepository(PersonalDetailsFragment personalDetailsFragment, ILocalKVRepository iLocalKVRepository) {
        personalDetailsFragment.iLocalKVRepository = iLocalKVRepository;
    }

    /**
     * The field name differs from the parameter type; the fragment field is
     * multiPlatformFuncViewer, typed as IMultiPlatformFuncViewer.
     */
    public static void injectMultiPlatformFuncViewer(PersonalDetailsFragment personalDetailsFragment, IMultiPlatformFuncViewer iMultiPlatformFuncViewer) {
        personalDetailsFragment.multiPlatformFuncViewer = iMultiPlatformFuncViewer;
    }

    /**
     * The field is viewRepository, even though the type and parameter are named IViewRepository.
     */
    public static void injectViewRepository(PersonalDetailsFragment personalDetailsFragment, IViewRepository iViewRepository) {
        personalDetailsFragment.viewRepository = iViewRepository;
    }
}
