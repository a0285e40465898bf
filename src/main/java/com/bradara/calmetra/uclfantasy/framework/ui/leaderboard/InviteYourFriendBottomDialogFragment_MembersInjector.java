/*
 * Fills the injectable fields of InviteYourFriendBottomDialogFragment from three providers,
 * calling get once per field on each injectMembers call. The preference manager is set through
 * BaseVBBottomSheetDialogFragment's injector because that field is written by the parent's
 * injector; store and track are set by this type's own static helpers. The static helpers can also
 * be called directly with ready values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InviteYourFriendBottomDialogFragment_MembersInjector implements MembersInjector<InviteYourFriendBottomDialogFragment> {
    private final Provider<PreferenceManager> preferenceManagerProvider;
    private final Provider<Store> storeProvider;
    private final Provider<Track> trackProvider;

    /**
     * Argument order is preference manager, store, track; each provider is stored as given.
     */
    public InviteYourFriendBottomDialogFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<Store> provider2, Provider<Track> provider3) {
        this.preferenceManagerProvider = provider;
        this.storeProvider = provider2;
        this.trackProvider = provider3;
    }

    /**
     * Builds a new injector each call, with the same argument order as the constructor.
     */
    public static MembersInjector<InviteYourFriendBottomDialogFragment> create(Provider<PreferenceManager> provider, Provider<Store> provider2, Provider<Track> provider3) {
        return new InviteYourFriendBottomDialogFragment_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature
    public static void injectStore(InviteYourFriendBottomDialogFragment inviteYourFriendBottomDialogFragment, Store store) {
        inviteYourFriendBottomDialogFragment.store = store;
    }

    @InjectedFieldSignature
    public static void injectTrack(InviteYourFriendBottomDialogFragment inviteYourFriendBottomDialogFragment, Track track) {
        inviteYourFriendBottomDialogFragment.track = track;
    }

    public void injectMembers(InviteYourFriendBottomDialogFragment inviteYourFriendBottomDialogFragment) {
        // Parent field first, then store, then track; if a provider throws, the fields after it
        // stay unset.
        BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(inviteYourFriendBottomDialogFragment, this.preferenceManagerProvider.get());
        injectStore(inviteYourFriendBottomDialogFragment, this.storeProvider.get());
        injectTrack(inviteYourFriendBottomDialogFragment, this.trackProvider.get());
    }
}
