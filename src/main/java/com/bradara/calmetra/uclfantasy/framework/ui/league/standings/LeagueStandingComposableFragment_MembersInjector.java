/*
 * Fills the injected fields of a LeagueStandingComposableFragment from three Dagger providers.
 * injectMembers asks each provider for one value and writes it in place. The preference manager
 * and store go through the static helpers of the inherited fragment injectors, and the Track goes
 * through this class's own injectTrack.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LeagueStandingComposableFragment_MembersInjector implements MembersInjector<LeagueStandingComposableFragment> {
   private final Provider<PreferenceManager> prefManagerProvider;
   private final Provider<Store> storeProvider;
   private final Provider<Track> trackProvider;

   /**
    * Private, so instances come only from create.
    */
   private LeagueStandingComposableFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
      this.prefManagerProvider = prefManagerProvider;
      this.storeProvider = storeProvider;
      this.trackProvider = trackProvider;
   }

   public static MembersInjector<LeagueStandingComposableFragment> create(Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
      return new LeagueStandingComposableFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
   }

   /**
    * The annotation names the fragment field that injectTrack assigns; because the method is
    * static, it can be called with any Track and no provider.
    */
   @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment.track")
   public static void injectTrack(LeagueStandingComposableFragment fragment, Track track) {
      fragment.track = track;
   }

   @Override
   public void injectMembers(LeagueStandingComposableFragment fragment) {
      // Superclass fields are set before the fragment's own track field, and each provider's get
      // is called once per injectMembers call.
      SystemInsetAwareFragment_MembersInjector.injectPrefManager(fragment, (PreferenceManager)this.prefManagerProvider.get());
      ComposableFragment_MembersInjector.injectStore(fragment, (Store)this.storeProvider.get());
      injectTrack(fragment, (Track)this.trackProvider.get());
   }
}
