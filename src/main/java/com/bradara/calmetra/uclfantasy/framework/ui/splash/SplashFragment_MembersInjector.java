/*
 * Fills SplashFragment's injected fields from four providers, including fields its superclasses
 * declare. Each injectMembers call pulls one value from every provider. The inherited fields are
 * handed to their own classes' injectors, and track and preferenceManager are then set directly.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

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
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
    /**
     * Feeds the prefManager field set through SystemInsetAwareFragment_MembersInjector. It is kept
     * apart from preferenceManagerProvider even though both yield PreferenceManager.
     */
    private final Provider<PreferenceManager> prefManagerProvider;

    private final Provider<Store> storeProvider;

    private final Provider<Track> trackProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    /**
     * Private, so instances come only from create.
     */
    private SplashFragment_MembersInjector(
            Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
            Provider<Track> trackProvider, Provider<PreferenceManager> preferenceManagerProvider) {
        this.prefManagerProvider = prefManagerProvider;
        this.storeProvider = storeProvider;
        this.trackProvider = trackProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<SplashFragment> create(
            Provider<PreferenceManager> prefManagerProvider, Provider<Store> storeProvider,
            Provider<Track> trackProvider, Provider<PreferenceManager> preferenceManagerProvider) {
        return new SplashFragment_MembersInjector(prefManagerProvider, storeProvider, trackProvider, preferenceManagerProvider);
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        // Inherited fields are filled through their declaring classes' injectors before the two
        // fields SplashFragment declares itself.
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        ComposableFragment_MembersInjector.injectStore(instance, storeProvider.get());
        injectTrack(instance, trackProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    /**
     * Static, so the field can be set without building an injector. The annotation records the
     * fully qualified name of the field it writes.
     */
    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment.preferenceManager")
    public static void injectPreferenceManager(SplashFragment instance,
                                               PreferenceManager preferenceManager) {
        // Writes the field directly from another class, so SplashFragment.preferenceManager cannot
        // be private.
        instance.preferenceManager = preferenceManager;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment.track")
    public static void injectTrack(SplashFragment instance, Track track) {
        instance.track = track;
    }
}
