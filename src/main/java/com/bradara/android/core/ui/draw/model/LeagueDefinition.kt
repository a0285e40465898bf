/*
 * Parcelable id and name pair, so it can travel in Android bundles.
 */
package com.bradara.android.core.ui.draw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueDefinition(val id: String, val name: String) : Parcelable
