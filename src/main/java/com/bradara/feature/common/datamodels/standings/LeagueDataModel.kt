/*
 * Parcelable league id and name pair, passable between Android components.
 */
package com.bradara.feature.common.datamodels.standings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueDataModel(val id: String, val name: String) : Parcelable
