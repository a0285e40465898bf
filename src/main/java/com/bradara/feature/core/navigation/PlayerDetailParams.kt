/*
 * Parcelable per-competition options; phase defaults to null and season to "current".
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerDetailParams(val competitionId: String, val phase: String? = null, val season: String = "current") : Parcelable
