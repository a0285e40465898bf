package com.bradara.feature.pollgames.ui.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import kotlinx.parcelize.Parcelize

/**
 * UI model for a poll card: the poll, its nominees, an optional competition label,
 * whether the card is collapsed and the card's index.
 */
@Parcelize
data class PollCardModel(
    val pollInfo: PollInfo,
    val nominees: List<NomineeInfo>,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
    val isCardCollapsed: Boolean,
    val cardIndex: Int,
) : Parcelable
