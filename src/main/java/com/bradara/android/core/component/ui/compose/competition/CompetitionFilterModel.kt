/*
 * Holds one competition's id, title and optional normal and selected logo resource ids, parcelable
 * so it can travel in a Bundle.
 */
package com.bradara.android.core.component.ui.compose.competition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionFilterModel(
    val id: String,
    val title: String,
    val logoId: Int?,
    val logoSelectedId: Int?,
) : Parcelable
