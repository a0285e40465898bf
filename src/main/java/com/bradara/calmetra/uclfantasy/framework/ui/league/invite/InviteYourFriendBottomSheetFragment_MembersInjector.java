/*
 * Sets the three injected fields of InviteYourFriendBottomSheetFragment from Dagger providers. The
 * preference manager and the store are declared on ComposableBottomSheetFragment, so their
 * assignment is delegated to that class's injector, and only track is set here. Each injectMembers
 * call takes a new value from every provider.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InviteYourFriendBottomSheetFragment_MembersInjector implements MembersInjector<InviteYourFriendBottomSheetFragment> {
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<Store> storeProvider;

  private final Provider<Track> trackProvider;

  /**
   * Private; obtain instances through create.
   */
  private InviteYourFriendBottomSheetFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.trackProvider = trackProvider;
  }

  public static MembersInjector<InviteYourFriendBottomSheetFragment> create(
      Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
      Provider<Track> trackProvider) {
    return new InviteYourFriendBottomSheetFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider);
  }

  @Override
  public void injectMembers(InviteYourFriendBottomSheetFragment instance) {
    // Base-class fields are filled before this subclass's track field.
    ComposableBottomSheetFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    ComposableBottomSheetFragment_MembersInjector.injectStore(instance, storeProvider.get());
    injectTrack(instance, trackProvider.get());
  }

  /**
   * The setter writes the field directly, so track must not be private in the fragment. The
   * annotation names that exact field.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment.track")
  public static void injectTrack(InviteYourFriendBottomSheetFragment instance, Track track) {
    instance.track = track;
  }
}
