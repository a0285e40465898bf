/*
 * Dagger members injector that assigns seven injected fields of TransferSearchFilterFragment from
 * seven providers. create wraps the providers in an injector, and injectMembers calls get on each
 * provider once and hands the value to a static setter. The preference manager uses
 * SystemInsetAwareFragment_MembersInjector, and the other six fields use this class's own setters.
 * Those setters can also be called directly with a value, without an injector instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TransferSearchFilterFragment_MembersInjector implements MembersInjector<TransferSearchFilterFragment> {
    private final Provider<BottomPopupMessage> bottomPopupMessageProvider;
    private final Provider<PlayerListingPOTeamFilterToolTipHelper> playerListingPOTeamFilterToolTipHelperProvider;
    private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<Store> storeProvider;
    private final Provider<TeamManager> teamManagerProvider;
    private final Provider<Track> trackProvider;

    /**
     * Providers arrive in the order injectMembers uses them (preference manager, track, popup
     * message, tooltip helper, team manager, store, text formatter), which differs from the field
     * declaration order; each field keeps its matching provider.
     */
    private TransferSearchFilterFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<BottomPopupMessage> provider3, Provider<PlayerListingPOTeamFilterToolTipHelper> provider4, Provider<TeamManager> provider5, Provider<Store> provider6, Provider<PlayerViewTextFormatter> provider7) {
        this.prefManagerProvider = provider;
        this.trackProvider = provider2;
        this.bottomPopupMessageProvider = provider3;
        this.playerListingPOTeamFilterToolTipHelperProvider = provider4;
        this.teamManagerProvider = provider5;
        this.storeProvider = provider6;
        this.playerViewTextFormatterProvider = provider7;
    }

    /**
     * Same parameter order as the constructor; the returned injector holds the providers and calls
     * none of them until injectMembers runs.
     */
    public static MembersInjector<TransferSearchFilterFragment> create(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<BottomPopupMessage> provider3, Provider<PlayerListingPOTeamFilterToolTipHelper> provider4, Provider<TeamManager> provider5, Provider<Store> provider6, Provider<PlayerViewTextFormatter> provider7) {
        return new TransferSearchFilterFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Each static setter writes one field directly, and the annotation string names the exact
     * field it targets.
     */
    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.bottomPopupMessage")
    public static void injectBottomPopupMessage(TransferSearchFilterFragment transferSearchFilterFragment, BottomPopupMessage bottomPopupMessage) {
        transferSearchFilterFragment.bottomPopupMessage = bottomPopupMessage;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.playerListingPOTeamFilterToolTipHelper")
    public static void injectPlayerListingPOTeamFilterToolTipHelper(TransferSearchFilterFragment transferSearchFilterFragment, PlayerListingPOTeamFilterToolTipHelper playerListingPOTeamFilterToolTipHelper) {
        transferSearchFilterFragment.playerListingPOTeamFilterToolTipHelper = playerListingPOTeamFilterToolTipHelper;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.playerViewTextFormatter")
    public static void injectPlayerViewTextFormatter(TransferSearchFilterFragment transferSearchFilterFragment, PlayerViewTextFormatter playerViewTextFormatter) {
        transferSearchFilterFragment.playerViewTextFormatter = playerViewTextFormatter;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.store")
    public static void injectStore(TransferSearchFilterFragment transferSearchFilterFragment, Store store) {
        transferSearchFilterFragment.store = store;
    }

    /**
     * The ManageTeamManager qualifier marks that this field takes the qualified TeamManager
     * binding, so the provider passed to create must come from that qualified binding.
     */
    @ManageTeamManager
    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.teamManager")
    public static void injectTeamManager(TransferSearchFilterFragment transferSearchFilterFragment, TeamManager teamManager) {
        transferSearchFilterFragment.teamManager = teamManager;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment.track")
    public static void injectTrack(TransferSearchFilterFragment transferSearchFilterFragment, Track track) {
        transferSearchFilterFragment.track = track;
    }

    /**
     * Calls get on every provider each time it runs, so injecting the same fragment twice requests
     * values again and overwrites the fields; the preference manager is set first and the rest
     * follow constructor order.
     */
    public void injectMembers(TransferSearchFilterFragment transferSearchFilterFragment) {
        // The preference manager field is written through SystemInsetAwareFragment_MembersInjector
        // rather than a setter in this class.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(transferSearchFilterFragment, (PreferenceManager) this.prefManagerProvider.get());
        injectTrack(transferSearchFilterFragment, (Track) this.trackProvider.get());
        injectBottomPopupMessage(transferSearchFilterFragment, (BottomPopupMessage) this.bottomPopupMessageProvider.get());
        injectPlayerListingPOTeamFilterToolTipHelper(transferSearchFilterFragment, (PlayerListingPOTeamFilterToolTipHelper) this.playerListingPOTeamFilterToolTipHelperProvider.get());
        injectTeamManager(transferSearchFilterFragment, (TeamManager) this.teamManagerProvider.get());
        injectStore(transferSearchFilterFragment, (Store) this.storeProvider.get());
        injectPlayerViewTextFormatter(transferSearchFilterFragment, (PlayerViewTextFormatter) this.playerViewTextFormatterProvider.get());
    }
}
