/*
 * Fills the injectable fields of LeaderBoardFragment from three providers, with one get call per
 * field on each injectMembers run. The preference manager goes through SystemInsetAwareFragment's
 * injector because that field is written by the parent's injector, while the ad view helper and
 * track are set by this type's own static helpers. The helpers can also be used directly with
 * ready values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LeaderBoardFragment_MembersInjector implements MembersInjector<LeaderBoardFragment> {
    private final Provider<AdViewHelper> adViewHelperProvider;
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<Track> trackProvider;

    /**
     * Argument order is preference manager, ad view helper, track, which differs from the field
     * declaration order; create uses the same order.
     */
    public LeaderBoardFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<AdViewHelper> provider2, Provider<Track> provider3) {
        this.prefManagerProvider = provider;
        this.adViewHelperProvider = provider2;
        this.trackProvider = provider3;
    }

    public static MembersInjector<LeaderBoardFragment> create(Provider<PreferenceManager> provider, Provider<AdViewHelper> provider2, Provider<Track> provider3) {
        return new LeaderBoardFragment_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature
    public static void injectAdViewHelper(LeaderBoardFragment leaderBoardFragment, AdViewHelper adViewHelper) {
        leaderBoardFragment.adViewHelper = adViewHelper;
    }

    @InjectedFieldSignature
    public static void injectTrack(LeaderBoardFragment leaderBoardFragment, Track track) {
        leaderBoardFragment.track = track;
    }

    public void injectMembers(LeaderBoardFragment leaderBoardFragment) {
        // Parent field first, then ad helper, then track; a provider that throws leaves the later
        // fields unset.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(leaderBoardFragment, this.prefManagerProvider.get());
        injectAdViewHelper(leaderBoardFragment, this.adViewHelperProvider.get());
        injectTrack(leaderBoardFragment, this.trackProvider.get());
    }
}
