/*
 * Parcelable pair of a label resource id and a background colour value.
 */
package com.bradara.feature.pollgames.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollgamesStatusLabelUiModel(
    val labelResId: Int,
    val backgroundColor: Int,
) : Parcelable
