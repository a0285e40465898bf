package com.bradara.android.core.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.CoreContent

/**
 * The push channel of a game (fantasy, predictor, brackets, quiz, more or less) in one competition:
 * the game's content type, its competition, the channel id that the game's service knows, the
 * preference key of its on/off switch, and its title and icon in the notification settings.
 * The tree names none of the channels, so there are none: no game offers a push channel.
 */
enum class GamePushChannel(
    val type: CoreContent.Type,
    val competitionId: String,
    val channelId: String,
    val preferencesKey: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
)
