/*
 * Dagger members injector that fills HomeFragment's injectable fields from eight providers. create
 * captures the providers. Each injectMembers call pulls one value from every provider and writes
 * it through a static setter. It sets the prefManager field through
 * SystemInsetAwareFragment_MembersInjector first, then the seven fields this class's own setters
 * write. Each static inject method can also be called alone to set a single field.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.calmetra.uclfantasy.framework.helper.fragment.HomeFragmentManagerHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<BottomPopupMessage> bottomPopupMessageProvider;
    private final Provider<HomeFragmentManagerHelper> fragmentManagerHelperProvider;
    private final Provider<NotificationSettingChangedListener> notificationSettingChangedListenerProvider;
    /**
     * Two PreferenceManager providers are kept apart: prefManagerProvider feeds the
     * SystemInsetAwareFragment setter and preferenceManagerProvider feeds the HomeFragment field,
     * so the two may be bound to different instances.
     */
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<Store> storeProvider;
    private final Provider<TeamManager> teamManagerProvider;
    private final Provider<Track> trackProvider;

    /**
     * Parameters are positional and must match the order used by create and its caller. Swapping
     * the two PreferenceManager providers would still compile but would fill the wrong fields.
     */
    private HomeFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<Store> provider2, Provider<TeamManager> provider3, Provider<PreferenceManager> provider4, Provider<Track> provider5, Provider<NotificationSettingChangedListener> provider6, Provider<BottomPopupMessage> provider7, Provider<HomeFragmentManagerHelper> provider8) {
        this.prefManagerProvider = provider;
        this.storeProvider = provider2;
        this.teamManagerProvider = provider3;
        this.preferenceManagerProvider = provider4;
        this.trackProvider = provider5;
        this.notificationSettingChangedListenerProvider = provider6;
        this.bottomPopupMessageProvider = provider7;
        this.fragmentManagerHelperProvider = provider8;
    }

    public static MembersInjector<HomeFragment> create(Provider<PreferenceManager> provider, Provider<Store> provider2, Provider<TeamManager> provider3, Provider<PreferenceManager> provider4, Provider<Track> provider5, Provider<NotificationSettingChangedListener> provider6, Provider<BottomPopupMessage> provider7, Provider<HomeFragmentManagerHelper> provider8) {
        return new HomeFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @InjectedFieldSignature
    public static void injectBottomPopupMessage(HomeFragment homeFragment, BottomPopupMessage bottomPopupMessage) {
        homeFragment.bottomPopupMessage = bottomPopupMessage;
    }

    @InjectedFieldSignature
    public static void injectFragmentManagerHelper(HomeFragment homeFragment, HomeFragmentManagerHelper homeFragmentManagerHelper) {
        homeFragment.fragmentManagerHelper = homeFragmentManagerHelper;
    }

    @InjectedFieldSignature
    public static void injectNotificationSettingChangedListener(HomeFragment homeFragment, NotificationSettingChangedListener notificationSettingChangedListener) {
        homeFragment.notificationSettingChangedListener = notificationSettingChangedListener;
    }

    @InjectedFieldSignature
    public static void injectPreferenceManager(HomeFragment homeFragment, PreferenceManager preferenceManager) {
        homeFragment.preferenceManager = preferenceManager;
    }

    @InjectedFieldSignature
    public static void injectStore(HomeFragment homeFragment, Store store) {
        homeFragment.store = store;
    }

    /**
     * The ManageTeamManager qualifier marks which TeamManager binding this field expects, so the
     * provider passed to create must supply that binding.
     */
    @ManageTeamManager
    @InjectedFieldSignature
    public static void injectTeamManager(HomeFragment homeFragment, TeamManager teamManager) {
        homeFragment.teamManager = teamManager;
    }

    @InjectedFieldSignature
    public static void injectTrack(HomeFragment homeFragment, Track track) {
        homeFragment.track = track;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HomeFragment homeFragment) {
        // Every provider is asked once per injectMembers call, so unscoped bindings give each
        // injected fragment fresh objects. The superclass field is written before the fragment's
        // own fields.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(homeFragment, this.prefManagerProvider.get());
        injectStore(homeFragment, this.storeProvider.get());
        injectTeamManager(homeFragment, this.teamManagerProvider.get());
        injectPreferenceManager(homeFragment, this.preferenceManagerProvider.get());
        injectTrack(homeFragment, this.trackProvider.get());
        injectNotificationSettingChangedListener(homeFragment, this.notificationSettingChangedListenerProvider.get());
        injectBottomPopupMessage(homeFragment, this.bottomPopupMessageProvider.get());
        injectFragmentManagerHelper(homeFragment, this.fragmentManagerHelperProvider.get());
    }
}
