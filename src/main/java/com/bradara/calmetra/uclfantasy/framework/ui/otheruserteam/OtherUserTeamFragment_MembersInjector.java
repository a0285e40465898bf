/*
 * Fills the injectable fields of an OtherUserTeamFragment from six providers. create captures the
 * providers; injectMembers asks each for a value on every call and assigns them in a fixed order,
 * handing the preference manager to SystemInsetAwareFragment_MembersInjector and the other five to
 * the static inject methods here. Those static methods write straight to package-visible fields of
 * the fragment, so callers that already hold the values can use them without a provider.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OtherUserTeamFragment_MembersInjector implements MembersInjector<OtherUserTeamFragment> {
  // Feeds a field that injectMembers sets through SystemInsetAwareFragment_MembersInjector rather
  // than through a method of this class.
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  private final Provider<TeamManager> teamManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<OtherUserTeamTooltipHelper> otherUserTeamTooltipHelperProvider;

  // Private, so instances come only from create; the providers stay unresolved until injectMembers
  // runs.
  private OtherUserTeamFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider,
      Provider<Track> trackProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
      Provider<OtherUserTeamTooltipHelper> otherUserTeamTooltipHelperProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.trackProvider = trackProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    this.teamManagerProvider = teamManagerProvider;
    this.storeProvider = storeProvider;
    this.otherUserTeamTooltipHelperProvider = otherUserTeamTooltipHelperProvider;
  }

  public static MembersInjector<OtherUserTeamFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Track> trackProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider,
      Provider<TeamManager> teamManagerProvider, Provider<Store> storeProvider,
      Provider<OtherUserTeamTooltipHelper> otherUserTeamTooltipHelperProvider) {
    return new OtherUserTeamFragment_MembersInjector(prefManagerProvider, trackProvider, playerViewTextFormatterProvider, teamManagerProvider, storeProvider, otherUserTeamTooltipHelperProvider);
  }

  @Override
  public void injectMembers(OtherUserTeamFragment instance) {
    // Fields are set one by one in this order; if a provider throws midway, the fields set before
    // it keep their new values and the later ones are left untouched.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectPlayerViewTextFormatter(instance, playerViewTextFormatterProvider.get());
    injectTeamManager(instance, teamManagerProvider.get());
    injectStore(instance, storeProvider.get());
    injectOtherUserTeamTooltipHelper(instance, otherUserTeamTooltipHelperProvider.get());
  }

  // The signature string names the target field, so it has to follow any rename of
  // OtherUserTeamFragment's track field.
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.track")
  public static void injectTrack(OtherUserTeamFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.playerViewTextFormatter")
  public static void injectPlayerViewTextFormatter(OtherUserTeamFragment instance,
      PlayerViewTextFormatter playerViewTextFormatter) {
    instance.playerViewTextFormatter = playerViewTextFormatter;
  }

  // The @ManageTeamManager qualifier selects which TeamManager binding supplies this field; a
  // TeamManager bound without that qualifier does not reach it.
  @ManageTeamManager
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.teamManager")
  public static void injectTeamManager(OtherUserTeamFragment instance, TeamManager teamManager) {
    instance.teamManager = teamManager;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.store")
  public static void injectStore(OtherUserTeamFragment instance, Store store) {
    instance.store = store;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserTeamFragment.otherUserTeamTooltipHelper")
  public static void injectOtherUserTeamTooltipHelper(OtherUserTeamFragment instance,
      OtherUserTeamTooltipHelper otherUserTeamTooltipHelper) {
    // A plain field write with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.otherUserTeamTooltipHelper = otherUserTeamTooltipHelper;
  }
}
