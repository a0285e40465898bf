package com.galrefen.sdk.android.settings

import com.alletec.doris.common.ad.ui.AdLabels
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.SeekInterval

/**
 * The player's settings as the SDK resolves them for a realm: the ad options, the analytics keys,
 * the live watermark, autoplay, the seek steps, the audio-to-subtitle language pairs and the full
 * UI's options (share button, quality choice, translations, colours, starting quality). Only what
 * the source resolver and the player managers' builders read stands here.
 */
data class PlayerSettings(
    val palSdkEnabled: Boolean = false,
    val whyThisAdIconEnabled: Boolean = false,
    val omSdkEnabled: Boolean = false,
    val hideAdUiElements: Boolean = false,
    val adLabels: AdLabels? = null,
    val muxKey: String? = null,
    val showMuxTitles: Boolean = false,
    val convivaKey: String? = null,
    /** The watermark image shown over live streams. */
    val watermarkUrl: String? = null,
    /** Where the live watermark stands; top_right when unset. */
    val watermarkPosition: String? = null,
    /** Whether the queue plays its next item when one ends. */
    val autoPlayNextEnabled: Boolean = false,
    val seekIntervalVod: SeekInterval = SeekInterval(),
    val seekIntervalLive: SeekInterval = SeekInterval(),
    /** The subtitle language chosen for each audio language (the tracks policy). */
    val audioToSubtitleLanguages: Map<String, String>? = null,
    val shareButtonHidden: Boolean = false,
    /** Whether the viewer may pick the playback quality in the settings dialog. */
    val playbackQualityChangeAllowed: Boolean = true,
    /** The UI's texts by string id; null keeps the player's default texts. */
    val translations: Map<String, String>? = null,
    /** The controls' gradient, the time bar's played part and the spinner. */
    val primaryColor: Int = 0xFF1F7AE0.toInt(),
    val backgroundColor: Int = 0xFF000000.toInt(),
    /** The quality that playback starts at; null leaves the player's choice. */
    val playbackQuality: PlaybackQuality? = null,
)
