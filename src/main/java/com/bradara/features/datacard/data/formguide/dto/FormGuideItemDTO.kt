/*
 * Pairs one match with its outcome for the form guide; Moshi parses it from JSON and Parcelize
 * lets it travel in Android bundles.
 */
package com.bradara.features.datacard.data.formguide.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.MatchOutcome
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FormGuideItemDTO(
    val outcome: MatchOutcome,
    val match: FormGuideMatchDTO,
): Parcelable
