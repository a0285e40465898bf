/*
 * Fills the injectable fields of a CreatePlayerFilterFragment from six Dagger providers. create
 * captures the providers once, and each injectMembers call asks every provider for a value and
 * passes it to a static setter that assigns one field. The preference manager goes through the
 * static setter of SystemInsetAwareFragment_MembersInjector, and the other five fields use this
 * class's own setters. The setters are public and static, so code holding a fragment can set one
 * field without building the injector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.PlayerListingPOTeamFilterToolTipHelper;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one provider per injected field; the constructor is private, so instances come only from
 * create.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePlayerFilterFragment_MembersInjector implements MembersInjector<CreatePlayerFilterFragment> {
  // Supplies the PreferenceManager, which is written through
  // SystemInsetAwareFragment_MembersInjector rather than through a setter in this class.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<Store> storeProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<PlayerListingPOTeamFilterToolTipHelper> poTeamFilterToolTipHelperProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until
  // injectMembers runs.
  private CreatePlayerFilterFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider,
      Provider<Track> trackProvider,
      Provider<PlayerListingPOTeamFilterToolTipHelper> poTeamFilterToolTipHelperProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.storeProvider = storeProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.trackProvider = trackProvider;
    this.poTeamFilterToolTipHelperProvider = poTeamFilterToolTipHelperProvider;
  }

  // Each call returns a new injector around the given providers; nothing is cached between calls.
  public static MembersInjector<CreatePlayerFilterFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<Store> storeProvider, Provider<TeamManager> teamManagerProvider,
      Provider<Track> trackProvider,
      Provider<PlayerListingPOTeamFilterToolTipHelper> poTeamFilterToolTipHelperProvider) {
    return new CreatePlayerFilterFragment_MembersInjector(prefManagerProvider, playerViewTextFormatterProvider, storeProvider, teamManagerProvider, trackProvider, poTeamFilterToolTipHelperProvider);
  }

  // Calls get on every provider anew on each call, so whether two fragments share an instance
  // depends on each provider's own scoping, not on this class. Fields are set in a fixed order:
  // preference manager, formatter, store, team manager, tracker, then tooltip helper; if a
  // provider throws, the fields before it stay set and the rest are left as they were.
  @Override
  public void injectMembers(CreatePlayerFilterFragment instance) {
    // Delegates to the other injector's setter so the preference manager field is set by the same
    // code for both classes.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPlayerViewTextFormatter(instance, playerViewTextFormatterProvider.get());
    injectStore(instance, storeProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectPoTeamFilterToolTipHelper(instance, poTeamFilterToolTipHelperProvider.get());
  }

  // Plain field assignment with no null check; passing null leaves the field null.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.playerViewTextFormatter")
  public static void injectPlayerViewTextFormatter(CreatePlayerFilterFragment instance,
      PlayerViewTextFormatter playerViewTextFormatter) {
    instance.playerViewTextFormatter = playerViewTextFormatter;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.poTeamFilterToolTipHelper")
  public static void injectPoTeamFilterToolTipHelper(CreatePlayerFilterFragment instance,
      PlayerListingPOTeamFilterToolTipHelper poTeamFilterToolTipHelper) {
    instance.poTeamFilterToolTipHelper = poTeamFilterToolTipHelper;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.store")
  public static void injectStore(CreatePlayerFilterFragment instance, Store store) {
    instance.store = store;
  }

  // The @CreateTeamManager qualifier marks which TeamManager binding this field takes, so the team
  // manager provider must come from that qualified binding rather than an unqualified one.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.teamManager")
  @CreateTeamManager
  public static void injectTeamManager(CreatePlayerFilterFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment.track")
  public static void injectTrack(CreatePlayerFilterFragment instance, Track track) {
    instance.track = track;
  }
}
