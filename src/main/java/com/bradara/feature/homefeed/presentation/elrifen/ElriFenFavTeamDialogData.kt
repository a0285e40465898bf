/*
 * The plugin builds this Parcelable holder of the four dialog texts and the resolved team id;
 * @Parcelize generates its parceling code.
 */
package com.bradara.feature.homefeed.presentation.elrifen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElriFenFavTeamDialogData(
    val title: String,
    val content: String,
    val saveButton: String,
    val cancelButton: String,
    val potentialFavouriteTeamId: String,
) : Parcelable
