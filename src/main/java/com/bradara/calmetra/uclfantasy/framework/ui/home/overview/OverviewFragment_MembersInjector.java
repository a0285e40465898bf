/*
 * Fills the injectable fields of an OverviewFragment from nine providers. injectMembers asks each
 * provider for one value and writes it through a static setter, first the prefManager field set
 * through SystemInsetAwareFragment's injector and then the eight fields OverviewFragment declares.
 * The static setters can also be called on their own, so one field can be set without building
 * this class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview;

import com.bradara.calmetra.uclfantasy.business.GameState;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.DismissibleCardPrefManager;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
    /**
     * Feeds the prefManager field set through SystemInsetAwareFragment_MembersInjector; the next
     * provider feeds OverviewFragment's own preferenceManager, so the two fields get the same or
     * different objects depending on how their bindings are scoped.
     */
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<AdViewHelper> adViewHelperProvider;

    private final Provider<Track> trackProvider;

    private final Provider<OverviewPageState> overviewPageStateProvider;

    private final Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider;

    private final Provider<Store> storeProvider;

    private final Provider<TeamManager> teamManagerProvider;

    private final Provider<GameState> gameStateProvider;

    /**
     * Private, so instances come only through create; two parameters share the PreferenceManager
     * type, so swapping them would still compile and would cross-wire the two fields.
     */
    private OverviewFragment_MembersInjector(
            Provider<PreferenceManager> prefManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AdViewHelper> adViewHelperProvider,
            Provider<Track> trackProvider,
            Provider<OverviewPageState> overviewPageStateProvider,
            Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider,
            Provider<Store> storeProvider,
            Provider<TeamManager> teamManagerProvider,
            Provider<GameState> gameStateProvider
    ) {
        this.prefManagerProvider = prefManagerProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.adViewHelperProvider = adViewHelperProvider;
        this.trackProvider = trackProvider;
        this.overviewPageStateProvider = overviewPageStateProvider;
        this.dismissibleCardPrefManagerProvider = dismissibleCardPrefManagerProvider;
        this.storeProvider = storeProvider;
        this.teamManagerProvider = teamManagerProvider;
        this.gameStateProvider = gameStateProvider;
    }

    /**
     * Stores the providers without calling them; no value is requested until injectMembers runs.
     */
    public static MembersInjector<OverviewFragment> create(
            Provider<PreferenceManager> prefManagerProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AdViewHelper> adViewHelperProvider,
            Provider<Track> trackProvider,
            Provider<OverviewPageState> overviewPageStateProvider,
            Provider<DismissibleCardPrefManager> dismissibleCardPrefManagerProvider,
            Provider<Store> storeProvider,
            Provider<TeamManager> teamManagerProvider,
            Provider<GameState> gameStateProvider
    ) {
        return new OverviewFragment_MembersInjector(prefManagerProvider,
                preferenceManagerProvider, adViewHelperProvider, trackProvider, overviewPageStateProvider, dismissibleCardPrefManagerProvider, storeProvider, teamManagerProvider, gameStateProvider);
    }

    /**
     * Each static setter assigns the field directly, so that field must be visible from this
     * package; the annotation string names the exact field written.
     */
    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.adViewHelper")
    public static void injectAdViewHelper(OverviewFragment instance, AdViewHelper adViewHelper) {
        // Overwrites whatever the field held, with no null check on the value passed.
        instance.adViewHelper = adViewHelper;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.dismissibleCardPrefManager")
    public static void injectDismissibleCardPrefManager(OverviewFragment instance,
                                                        DismissibleCardPrefManager dismissibleCardPrefManager) {
        instance.dismissibleCardPrefManager = dismissibleCardPrefManager;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.gameState")
    public static void injectGameState(OverviewFragment instance, GameState gameState) {
        instance.gameState = gameState;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.overviewPageState")
    public static void injectOverviewPageState(OverviewFragment instance,
                                               OverviewPageState overviewPageState) {
        instance.overviewPageState = overviewPageState;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.preferenceManager")
    public static void injectPreferenceManager(OverviewFragment instance,
                                               PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.store")
    public static void injectStore(OverviewFragment instance, Store store) {
        instance.store = store;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.teamManager")
    @ManageTeamManager
    public static void injectTeamManager(OverviewFragment instance, TeamManager teamManager) {
        instance.teamManager = teamManager;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment.track")
    public static void injectTrack(OverviewFragment instance, Track track) {
        instance.track = track;
    }

    @Override
    public void injectMembers(OverviewFragment instance) {
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
        injectAdViewHelper(instance, adViewHelperProvider.get());
        injectTrack(instance, trackProvider.get());
        injectOverviewPageState(instance, overviewPageStateProvider.get());
        injectDismissibleCardPrefManager(instance, dismissibleCardPrefManagerProvider.get());
        injectStore(instance, storeProvider.get());
        injectTeamManager(instance, teamManagerProvider.get());
        injectGameState(instance, gameStateProvider.get());
    }
}
