package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCard
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageComponent
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel

/**
 * The feed's event companion card: the spectator card of the user's host city, or a targeted
 * message with its start and skip buttons (the feed's card model holds one of the two).
 */
@Composable
internal fun EventCompanionCard(
    modifier: Modifier = Modifier,
    spectatorCardModel: SpectatorCardModel?,
    targetedMessageModel: TargetedMessageModel?,
    iconRes: Int?,
    onSpectatorCardClick: () -> Unit,
    onTargetedMessageStart: (TargetedMessageModel) -> Unit,
    onTargetedMessageSkip: (TargetedMessageModel) -> Unit,
) {
    if (spectatorCardModel != null) {
        SpectatorCard(modifier = modifier, iconRes = iconRes, data = spectatorCardModel, onClick = onSpectatorCardClick)
    } else if (targetedMessageModel != null) {
        TargetedMessageComponent(
            modifier = modifier,
            backgroundImage = iconRes,
            data = targetedMessageModel,
            onStartClick = { onTargetedMessageStart(targetedMessageModel) },
            onSkipClick = { onTargetedMessageSkip(targetedMessageModel) },
        )
    }
}
