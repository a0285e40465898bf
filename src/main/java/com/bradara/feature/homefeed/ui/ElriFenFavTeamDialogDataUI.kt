/*
 * Holds the dialog's display strings, the team and an optional gender; being Parcelable, it can be
 * stored in a Bundle.
 */
package com.bradara.feature.homefeed.ui

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElriFenFavTeamDialogDataUI(
    val title: String,
    val content: String,
    val saveButton: String,
    val cancelButton: String,
    val team: ElrifenFavTeam,
    val gender: Gender?,
) : Parcelable
