/*
 * Sets the fragment's injected fields from three providers. injectMembers gets a
 * PreferenceManager, a Store and a Track from their providers and assigns them. It reuses the base
 * bottom sheet's injector for the preference manager and this class's static helpers for the store
 * and track. Instances come only from create, because the constructor is private.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationChannelSettingsDialogFragment_MembersInjector implements MembersInjector<NotificationChannelSettingsDialogFragment> {
	private final Provider<PreferenceManager> preferenceManagerProvider;
	private final Provider<Store> storeProvider;
	private final Provider<Track> trackProvider;

	private NotificationChannelSettingsDialogFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
		this.preferenceManagerProvider = preferenceManagerProvider;
		this.storeProvider = storeProvider;
		this.trackProvider = trackProvider;
	}

	public static MembersInjector<NotificationChannelSettingsDialogFragment> create(Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider, Provider<Track> trackProvider) {
		return new NotificationChannelSettingsDialogFragment_MembersInjector(preferenceManagerProvider, storeProvider, trackProvider);
	}

	@InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment.store")
	public static void injectStore(NotificationChannelSettingsDialogFragment fragment, Store store) {
		// Assigns the field directly, so store must not be private to
		// NotificationChannelSettingsDialogFragment.
		fragment.store = store;
	}

	@InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment.track")
	public static void injectTrack(NotificationChannelSettingsDialogFragment fragment, Track track) {
		fragment.track = track;
	}

	public void injectMembers(NotificationChannelSettingsDialogFragment fragment) {
		// Base-class fields are set first; each provider's get runs once per injection, so whether
		// instances are shared depends on how the providers are scoped.
		BaseVBBottomSheetDialogFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager)this.preferenceManagerProvider.get());
		injectStore(fragment, (Store)this.storeProvider.get());
		injectTrack(fragment, (Track)this.trackProvider.get());
	}
}
