/*
 * A Dagger members injector that fills SquadSelectionFragment's injected fields from seven
 * providers. create only stores the providers and calls none of them. Each injectMembers call then
 * asks every provider for a value and assigns it, so each provider's scoping decides whether
 * instances are shared. The preference manager is assigned through
 * SystemInsetAwareFragment_MembersInjector; the other six go through this class's own static
 * helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter.FragmentAwarePitchFilterPopupHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquadSelectionFragment_MembersInjector implements MembersInjector<SquadSelectionFragment> {
  // Each provider stays unresolved until injectMembers runs.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<FragmentAwarePitchFilterPopupHelper> fragmentAwarePitchFilterPopupHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<TeamManager> teamManagerProvider;

  // Private; instances come only from create, which takes the providers in the same order as the
  // fields.
  private SquadSelectionFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider, Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FragmentAwarePitchFilterPopupHelper> fragmentAwarePitchFilterPopupHelperProvider,
      Provider<Store> storeProvider, Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.fragmentAwarePitchFilterPopupHelperProvider = fragmentAwarePitchFilterPopupHelperProvider;
    this.storeProvider = storeProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.teamManagerProvider = teamManagerProvider;
  }

  public static MembersInjector<SquadSelectionFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FragmentAwarePitchFilterPopupHelper> fragmentAwarePitchFilterPopupHelperProvider,
      Provider<Store> storeProvider, Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider) {
    return new SquadSelectionFragment_MembersInjector(prefManagerProvider, trackProvider, bottomPopupMessageProvider, fragmentAwarePitchFilterPopupHelperProvider, storeProvider, playerViewTextFormatterProvider, teamManagerProvider);
  }

  // Every get() happens on each call, so repeated injection may receive fresh instances unless a
  // provider is scoped.
  @Override
  public void injectMembers(SquadSelectionFragment instance) {
    // This field is set by SystemInsetAwareFragment_MembersInjector's helper; this class has no
    // setter of its own for it.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectFragmentAwarePitchFilterPopupHelper(instance, fragmentAwarePitchFilterPopupHelperProvider.get());
    injectStore(instance, storeProvider.get());
    injectPlayerViewTextFormatter(instance, playerViewTextFormatterProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
  }

  // The static helpers write straight into the fragment's fields from another class, so those
  // fields cannot be private. The InjectedFieldSignature string names the field each helper
  // writes.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.track")
  public static void injectTrack(SquadSelectionFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(SquadSelectionFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.fragmentAwarePitchFilterPopupHelper")
  public static void injectFragmentAwarePitchFilterPopupHelper(SquadSelectionFragment instance,
      FragmentAwarePitchFilterPopupHelper fragmentAwarePitchFilterPopupHelper) {
    instance.fragmentAwarePitchFilterPopupHelper = fragmentAwarePitchFilterPopupHelper;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.store")
  public static void injectStore(SquadSelectionFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.playerViewTextFormatter")
  public static void injectPlayerViewTextFormatter(SquadSelectionFragment instance,
      PlayerViewTextFormatter playerViewTextFormatter) {
    instance.playerViewTextFormatter = playerViewTextFormatter;
  }

  // The CreateTeamManager qualifier marks which TeamManager binding this field expects. The
  // provider given to create must supply that qualified instance.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment.teamManager")
  @CreateTeamManager
  public static void injectTeamManager(SquadSelectionFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }
}
