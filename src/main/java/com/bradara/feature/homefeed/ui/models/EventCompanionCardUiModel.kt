/*
 * Describes one home feed card whose competition is handed up to HomeFeedCardUiModel through the
 * constructor.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Both content models default to null, isVisible to true and the onboarding flag to false;
 * ecCompetitionId and backgroundResId have no default, so every caller must pass them, even as
 * null.
 */
data class EventCompanionCardUiModel(
    override val relevancyCompetition: Competition,
    val spectatorCardModel: SpectatorCardModel? = null,
    val targetedMessageModel: TargetedMessageModel? = null,
    val eventCompanionOnboardingDone: Boolean = false,
    val ecCompetitionId: String?,
    val backgroundResId: Int?,
    val isVisible: Boolean = true,
) : HomeFeedCardUiModel(relevancyCompetition)
