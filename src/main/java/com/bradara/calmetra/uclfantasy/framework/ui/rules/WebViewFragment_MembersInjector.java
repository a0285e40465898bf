/*
 * Dagger members injector for WebViewFragment. create stores three providers, and injectMembers
 * calls get on each provider and writes the result into the fragment. The preference manager goes
 * through SystemInsetAwareFragment_MembersInjector, while track and store use the static setters
 * here, which can also be called directly with a ready value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<PreferenceManager> prefManagerProvider;
    private final Provider<Store> storeProvider;
    private final Provider<Track> trackProvider;

    /**
     * Providers arrive as preference manager, track, store, which is the order injectMembers
     * assigns them; the fields are declared in a different order, and create must pass arguments
     * in this order.
     */
    private WebViewFragment_MembersInjector(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<Store> provider3) {
        this.prefManagerProvider = provider;
        this.trackProvider = provider2;
        this.storeProvider = provider3;
    }

    public static MembersInjector<WebViewFragment> create(Provider<PreferenceManager> provider, Provider<Track> provider2, Provider<Store> provider3) {
        return new WebViewFragment_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment.store")
    public static void injectStore(WebViewFragment webViewFragment, Store store) {
        webViewFragment.store = store;
    }

    @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment.track")
    public static void injectTrack(WebViewFragment webViewFragment, Track track) {
        webViewFragment.track = track;
    }

    /**
     * Each call asks every provider for a value again, so injecting the same fragment twice
     * overwrites all three fields.
     */
    public void injectMembers(WebViewFragment webViewFragment) {
        SystemInsetAwareFragment_MembersInjector.injectPrefManager(webViewFragment, (PreferenceManager) this.prefManagerProvider.get());
        injectTrack(webViewFragment, (Track) this.trackProvider.get());
        injectStore(webViewFragment, (Store) this.storeProvider.get());
    }
}
