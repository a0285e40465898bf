/*
 * Top-level form-guide response wrapping a required list of team entries.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormGuideResponseDTO(
    val data: List<TeamFormGuideDTO>
)
