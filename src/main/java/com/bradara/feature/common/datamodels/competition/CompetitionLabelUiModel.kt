package com.bradara.feature.common.datamodels.competition

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * The competition label of a card: the competition's logo and name, and whether the card shows it.
 */
@Parcelize
data class CompetitionLabelUiModel(
    @DrawableRes val competitionLogo: Int,
    val competitionName: String,
    val shouldDisplayCompetitionLabel: Boolean,
) : Parcelable
