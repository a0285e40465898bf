/*
 * Holds three fixed snackbar payloads, each pairing a string resource with an icon. They are built
 * once per instance, and the empty constructor lets the class be injected.
 */
package com.bradara.feature.podcast.components

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import javax.inject.Inject

class AudioShowSnackbarMessages @Inject constructor() {
    val onlyEnglishMessage =
        SnackbarData(
            message = ComposeStringBuilder(R.string.audio_stream_only_english_available),
            iconResId = R.drawable.ic_support_information,
        )

    val playingMessage =
        SnackbarData(
            message = ComposeStringBuilder(R.string.audio_stream_playing),
            iconResId = R.drawable.ic_sound_up,
        )

    /**
     * Uses the warning icon, unlike the other two messages, which use information and sound icons.
     */
    val notAvailableMessage =
        SnackbarData(
            message =
                ComposeStringBuilder(R.string.audio_stream_not_available),
            iconResId = R.drawable.ic_warning,
        )
}
