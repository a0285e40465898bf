/*
 * Fills the injectable fields of a how-to-score dialog fragment from two providers. injectMembers
 * first sets the preference manager through the base bottom sheet's injector, then sets the track
 * field through this class's static injectTrack.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HowToScoreDialogFragment_MembersInjector implements MembersInjector<HowToScoreDialogFragment> {

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<Track> trackProvider;

    /**
     * Private, so instances come only from create.
     */
    private HowToScoreDialogFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.trackProvider = trackProvider;
    }

    public static MembersInjector<HowToScoreDialogFragment> create(Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider) {
        return new HowToScoreDialogFragment_MembersInjector(
                preferenceManagerProvider, trackProvider);
    }

    @Override
    public void injectMembers(HowToScoreDialogFragment instance) {
        // Each call to injectMembers pulls a value from both providers. Whether those values are
        // shared or new depends on how the providers are bound.
        BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerProvider.get());
        injectTrack(instance, (Track) trackProvider.get());
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment.track")
    public static void injectTrack(HowToScoreDialogFragment instance, Track track) {
        // Assigns the field directly, so track must stay visible to this package.
        instance.track = track;
    }
}
