/*
 * Flow collector that applies each emitted mute request to the clips audio source and reports real
 * mute changes to analytics. It reads the old mute state, then sets the new one together with the
 * settings theme's default-mute and video-mute flags. It requests audio focus when sound turns on.
 * When the state changed and a clip is current, it sends one mute-toggled event: through the ad
 * tracker for ads, otherwise through the clip tracker. Settings come from uiState; the clip and
 * key type come from uiStateFlow.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs;

import com.torsano.cliprefactoring.domain.model.clip.ClipKey;
import com.torsano.cliprefactoring.domain.model.clip.ClipModel;
import com.torsano.data.settings.theme.SettingsTheme;
import com.torsano.domain.audio.AudioSource;
import com.torsano.domain.audio.GlobalMuteStateManager;
import com.torsano.domain.usecases.analytics.AdAwareAnalyticsTracker;
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker;
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager;
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase;
import com.torsano.ui.common.CommonPatterns;
import com.torsano.ui.search.SearchInput;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ClipTabAnalyticsCollector implements FlowCollector {

    public final ClipTabViewModel viewModel;

    public ClipTabAnalyticsCollector(ClipTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        boolean shouldMute = ((Boolean)value).booleanValue();
        ClipTabViewModel viewModel = this.viewModel;

        GlobalMuteStateManager gmsManager = viewModel.globalMuteStateManager;
        ClipKey clipKey = viewModel.clipKey;
        StateFlow state = viewModel.uiStateFlow;
        AudioSource clips = AudioSource.CLIPS;
        // Read before setMuted so it holds the old state; the focus request and the analytics both
        // compare against it.
        boolean wasMuted = gmsManager.isMuted(clips);

        MutableStateFlow storyUiState = viewModel.uiState;
        boolean muteVideo = false;
        SettingsTheme settingsTheme = ((ClipUiState)storyUiState.getValue()).settingsTheme;
        // A missing settings theme makes this flag, and muteVideo below, false.
        boolean defaultMute = (settingsTheme != null) ? settingsTheme.isDefaultMuted() : false;

        SettingsTheme settingsTheme2 = ((ClipUiState)storyUiState.getValue()).settingsTheme;
        if (settingsTheme2 != null) {
            muteVideo = settingsTheme2.isVideoMuted();
        }
        // Runs on every emission, even with no change. For example, wasMuted false and shouldMute
        // false still calls setMuted, but requests no focus and tracks nothing.
        viewModel.globalMuteStateManager.setMuted(shouldMute, clips, defaultMute, muteVideo);

        // Only a muted-to-unmuted change requests audio focus; muting requests nothing.
        if (wasMuted && !shouldMute) {
               viewModel.audioFocusManager.requestAudioFocus();
        }

        // Both directions are tracked, so muting and unmuting each produce one event. A null
        // current clip produces none.
        if (wasMuted != shouldMute) {
            ClipModel clip = ((ClipUiState)state.getValue()).currentClip;
            if (clip != null) {
                // Ad clips go to the ad tracker with the clip's pendingLabel; other clips go to
                // the clip tracker with the clip's isSelected flag.
                if (clip.isAd) {
                       AdAwareAnalyticsTracker adsAnalytics = viewModel.clipAdsAnalytics;
                       ClipModel current = ((ClipUiState)state.getValue()).currentClip;
                       // Position is the current clip's index, handed to CommonPatterns.orDefault;
                       // it receives null if the state holds no current clip at this read.
                       int position = CommonPatterns.orDefault(current != null ? Integer.valueOf(current.index) : null);
                       String collection = clipKey.collection;
                       SearchInput searchInput = viewModel.feedSource;
                       ClipKey.Type type = ((ClipUiState)state.getValue()).keyType;
                       int cachedPosition = viewModel.getCachedClipPosition();
                       boolean audible = viewModel.isAudioAudible();
                       String pendingLabel = clip.pendingLabel;
                       // The next call casts clipAdsAnalytics to ClipAdsAnalyticsTracker; any
                       // other type throws ClassCastException after the mute has already been set.
                       HashMap extras = viewModel.extras;
                       ((ClipAdsAnalyticsTracker) adsAnalytics).trackMuteToggled(pendingLabel, collection, position, clip, searchInput, type, cachedPosition, audible, extras);
                } else {
                       ClipAnalyticsManager analyticsManager = viewModel.clipAnalytics;
                       ClipModel current = ((ClipUiState)state.getValue()).currentClip;
                       int position = CommonPatterns.orDefault(current != null ? Integer.valueOf(current.index) : null);
                       String collection = clipKey.collection;
                       SearchInput searchInput = viewModel.feedSource;
                       ClipKey.Type type = ((ClipUiState)state.getValue()).keyType;
                       int cachedPosition = viewModel.getCachedClipPosition();
                       boolean selected = clip.isSelected;
                       boolean audible = viewModel.isAudioAudible();
                       // The next call casts clipAnalytics to ClipAnalyticsUseCase. Its argument
                       // order differs from the ad call: clip first, then position before
                       // collection.
                       HashMap extras = viewModel.extras;
                       ((ClipAnalyticsUseCase) analyticsManager).trackMuteToggled(clip, position, collection, searchInput, type, cachedPosition, selected, audible, extras);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
