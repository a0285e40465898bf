/*
 * Holds one filter choice with optional logo ids, tracking name and position, and is parcelable so
 * it can travel through a Bundle.
 */
package com.bradara.android.core.component.ui.compose.competition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterModel(
    val id: String,
    val title: String,
    val logoId: Int? = null,
    val logoSelectedId: Int? = null,
    val trackingName: String? = null,
    val startingPosition: Int? = null
) : Parcelable
