/*
 * Broadcast receiver that keeps clip audio in step with the device. On each broadcast it reads the
 * music-stream volume. When that differs from the saved volume, it stores the new value and
 * launches a MuteEmitter coroutine, muted when the volume is zero. When the settings theme asks to
 * respect the device silent toggle, it also passes the ringer state, the default-muted setting and
 * the enforcement flag to the global mute state manager. Nothing happens while the TabHolder has
 * no tab.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.torsano.cliprefactoring.domain.providers.TabHolder;
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabPresenter;
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipUiState;
import com.torsano.ui.pager.AudioFocusManager;
import com.torsano.cliprefactoring.presentation.clip.utils.MuteEmitter;
import com.torsano.data.settings.theme.SettingsTheme;
import com.torsano.data.settings.theme.ThemeSetting;
import com.torsano.domain.audio.AudioSource;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VolumeChangeReceiver extends BroadcastReceiver {
	public final TabHolder providers;

	public VolumeChangeReceiver(TabHolder tabHolder) {
		providers = tabHolder;
	}

	public final void onReceive(Context context, Intent intent) {
		ClipTabPresenter clipTabPresenter = providers.tab;
		// With a null tab, all work is skipped, including the update of the saved volume.
		if (clipTabPresenter != null) {
			AudioFocusManager audioFocusManager = clipTabPresenter.audioFocusManager;
			MutableStateFlow mutableStateFlow = clipTabPresenter.uiState;
			Lazy lazy = audioFocusManager.audioManager;
			int streamVolume = ((AudioManager) lazy.getValue()).getStreamVolume(AudioManager.STREAM_MUSIC);
			int i = audioFocusManager.savedVolume;
			boolean z = false;
			// Only a change starts the coroutine: with 5 saved, a new volume of 0 stores 0 and
			// emits muted true, and a later broadcast still at 0 emits nothing.
			if (streamVolume != i) {
				audioFocusManager.savedVolume = streamVolume;
				BuildersKt.c(audioFocusManager.scope, null, null, new MuteEmitter(audioFocusManager, streamVolume == 0, null), 3);
			}
			SettingsTheme settingsTheme = ((ClipUiState) mutableStateFlow.getValue()).settingsTheme;
			if (settingsTheme != null) {
				// Without a settings theme, z stays false, so default-muted falls back to false.
				z = settingsTheme.isDefaultMuted();
			}
			SettingsTheme settingsTheme2 = ((ClipUiState) mutableStateFlow.getValue()).settingsTheme;
			if (settingsTheme2 != null && settingsTheme2.getSilentModeSetting() == ThemeSetting.RESPECT_DEVICE_SILENT_TOGGLE) {
				Lazy lazy2 = audioFocusManager.audioManager;
				// Ringer modes 0 and 1 are silent and vibrate
				boolean z2 = ((AudioManager) lazy2.getValue()).getRingerMode() == 0 || ((AudioManager) lazy2.getValue()).getRingerMode() == 1;
				SettingsTheme settingsTheme3 = ((ClipUiState) mutableStateFlow.getValue()).settingsTheme;
				// Enforcement defaults to false when the theme has become null since the check
				// above.
				boolean d = settingsTheme3 != null ? settingsTheme3.isSilentToggleEnforced() : false;
				clipTabPresenter.globalMuteStateManager.setMuted(z2, AudioSource.CLIPS, z, d);
			}
		}
	}
}
