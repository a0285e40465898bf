/*
 * Fills the three injected fields of the dashboard fragment from providers supplied at creation.
 * injectMembers sets them superclass first: the preference manager through
 * SystemInsetAwareFragment's injector, the store through ComposableFragment's injector, and then
 * this class's own track field.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard;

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

@DaggerGenerated
@QualifierMetadata
public final class LeagueDashboardComposableFragment_MembersInjector implements MembersInjector<LeagueDashboardComposableFragment> {
   private final Provider<PreferenceManager> prefManagerProvider;
   private final Provider<Store> storeProvider;
   private final Provider<Track> trackProvider;

   /**
    * Private, so instances come only from create, which stores the providers without calling them.
    */
   private LeagueDashboardComposableFragment_MembersInjector(Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
      this.prefManagerProvider = prefManagerProvider;
      this.storeProvider = storeProvider;
      this.trackProvider = trackProvider;
   }

   public static MembersInjector<LeagueDashboardComposableFragment> create(Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
      return new LeagueDashboardComposableFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
   }

   /**
    * Writes the field directly, so track must not be private on the fragment. The method is
    * static, so it can run without an injector instance.
    */
   @InjectedFieldSignature
   public static void injectTrack(LeagueDashboardComposableFragment fragment, Track track) {
      fragment.track = track;
   }

   public void injectMembers(LeagueDashboardComposableFragment fragment) {
      // Each provider is asked for a value on every injectMembers call, so whether fragments share
      // one instance depends on that provider.
      SystemInsetAwareFragment_MembersInjector.injectPrefManager(fragment, (PreferenceManager)this.prefManagerProvider.get());
      ComposableFragment_MembersInjector.injectStore(fragment, (Store)this.storeProvider.get());
      injectTrack(fragment, (Track)this.trackProvider.get());
   }
}
